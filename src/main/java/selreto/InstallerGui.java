/*
 * Builds one Swing panel where a user reviews detected host facts and edits the settings an
 * Installer object will use: server port, queue and email, Fortran and C compiler paths, Apache
 * paths and three option check boxes. The panel owns one Installer, which is read while the
 * widgets are built to seed the value fields and written back by the event handlers, so the two
 * stay in step only through those handlers. Events from the interactive widgets all reach one
 * FormListener, which picks a handler by comparing the event source with each widget field.
 * Handlers either copy the plain values over in one batch, or open a file chooser, store the
 * chosen path in the Installer and redraw the field from the Installer's getter. The ValidlySet
 * and Exist methods read the displayed paths back for callers to check, and main builds the frame
 * on the event dispatch thread.
 */
package selreto;

import Compilers.CompilerFilters;
import Compilers.GnuCompiler;
import Compilers.IntelCompiler;
import Compilers.SunCompiler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import utilities.DisplayText;

/**
 * Panel whose widgets mirror one Installer. The widgets are kept as fields so FormListener can
 * compare event sources against them, and so the getters and validity checks can read their text
 * after construction; the Installer field is the only state that is not a widget.
 */
public class InstallerGui extends javax.swing.JPanel implements Constants {

    /**
     * Created by the field initializer, which runs before the constructor body, so initComponents
     * can already call getInstaller() to seed the widgets. Replacing it later through setInstaller
     * leaves the widgets showing values read from this first object until a handler redraws them.
     */
    private Installer installer = new Installer();
    
    /** Creates new form InstallerGui */
    public InstallerGui() {
        // initComponents must run first. updateGUIOnInitialization selects a tab of apacheTabPane
        // and reads setupApacheCheckBox, and both are created there.
        initComponents();
        updateGUIOnInitialization();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creating all widgets before configuring any lets later lines refer to one another, such
        // as the focus link from hardwareTextFiled to userNameTextFiled.
        formScrollPane = new javax.swing.JScrollPane();
        InstallStarPane = new javax.swing.JPanel();
        setupPane = new javax.swing.JPanel();
        hostSetupPane = new javax.swing.JPanel();
        osLabel = new javax.swing.JLabel();
        hardwareLabel = new javax.swing.JLabel();
        hardwareTextFiled = new javax.swing.JTextField();
        userLabel = new javax.swing.JLabel();
        userNameTextFiled = new javax.swing.JTextField();
        instDirLabel = new javax.swing.JLabel();
        instalDirTextFiled = new javax.swing.JTextField();
        serverHostLabel = new javax.swing.JLabel();
        serverIPTextFiled = new javax.swing.JTextField();
        serverIPLabel = new javax.swing.JLabel();
        userGroupTextFiled = new javax.swing.JTextField();
        serverHostNameTextFiled = new javax.swing.JTextField();
        groupLabel = new javax.swing.JLabel();
        osTextFiled = new javax.swing.JTextField();
        shellLabel = new javax.swing.JLabel();
        userShellTextField = new javax.swing.JTextField();
        ServerParamsPane = new javax.swing.JPanel();
        portLabel = new javax.swing.JLabel();
        portFormattedTextField = new javax.swing.JFormattedTextField();
        queueLabel = new javax.swing.JLabel();
        queueTextFiled = new javax.swing.JTextField();
        emailTextFiled = new javax.swing.JTextField();
        emailLabel = new javax.swing.JLabel();
        compilerSetupPane = new javax.swing.JPanel();
        fortCompilerLabel = new javax.swing.JLabel();
        cCompilerLabel = new javax.swing.JLabel();
        fCompilerTextField = new javax.swing.JTextField();
        cCompilerTextField = new javax.swing.JTextField();
        setFCompilerPathButton = new javax.swing.JButton();
        setcCompilerPathButton = new javax.swing.JButton();
        apacheTabPane = new javax.swing.JTabbedPane();
        centosApacheSetupPane = new javax.swing.JPanel();
        serverrootFileLabel = new javax.swing.JLabel();
        serverrootTextField = new javax.swing.JTextField();
        modifyServerRootButton = new javax.swing.JButton();
        modifyDocumentRootButton = new javax.swing.JButton();
        docRootLabel = new javax.swing.JLabel();
        docLocationTextFiled = new javax.swing.JTextField();
        // Stores a process-wide UIManager default rather than a property of one label, so it
        // applies to labels anywhere in the application whose look and feel reads
        // Label.disabledForeground. The labels that enableAllComponents greys in the Apache tabs
        // are the disabled labels this form shows.
        javax.swing.UIManager.put("Label.disabledForeground", new Color(100,100,100));
        serverExecLabel = new javax.swing.JLabel();
        modifyServerExecutableButton = new javax.swing.JButton();
        httpdTextField = new javax.swing.JTextField();
        pidFileLabel = new javax.swing.JLabel();
        modifyPIDFileButton = new javax.swing.JButton();
        pidFileTextField = new javax.swing.JTextField();
        logsDirLabel = new javax.swing.JLabel();
        modifyLogsDirButton = new javax.swing.JButton();
        modifyConfigFileLocationButton = new javax.swing.JButton();
        startStopLabel = new javax.swing.JLabel();
        confFileLabel = new javax.swing.JLabel();
        configFileLocationTextFiled = new javax.swing.JTextField();
        startStopTextFiled = new javax.swing.JTextField();
        logsdirTextField = new javax.swing.JTextField();
        modifyStartStopButton = new javax.swing.JButton();
        debianApacheSetupPane = new javax.swing.JPanel();
        apche2InstanceLabel = new javax.swing.JLabel();
        apache2PathTextField = new javax.swing.JTextField();
        modifyApache2Button = new javax.swing.JButton();
        btmFiller = new javax.swing.JPanel();
        fillerLabel = new javax.swing.JLabel();
        checkBoxPane = new javax.swing.JPanel();
        passwordProtectedCheckBox = new javax.swing.JCheckBox();
        emailSubscribeCheckBox = new javax.swing.JCheckBox();
        setupApacheCheckBox = new javax.swing.JCheckBox();
        bottomFiller = new javax.swing.JPanel();
        HeaderPane = new javax.swing.JPanel();
        messageLabel = new javax.swing.JLabel();

        // One listener object serves all the widgets below. It is registered widget by widget and
        // sorts events by source, so a widget reaches a handler only if it is registered here and
        // also has a branch in FormListener.
        FormListener formListener = new FormListener();

        // pack sizes the window from the preferred 650x900. Content taller than the window scrolls
        // inside formScrollPane.
        setMinimumSize(new java.awt.Dimension(650, 750));
        setName("Form"); // NOI18N
        setPreferredSize(new java.awt.Dimension(650, 900));
        // A one-row GridLayout with a single child makes the scroll pane fill this panel
        // completely in both directions.
        setLayout(new java.awt.GridLayout(1, 0));

        formScrollPane.setName("formScrollPane"); // NOI18N

        InstallStarPane.setName("InstallStarPane"); // NOI18N
        // The header goes to PAGE_START and setupPane to CENTER, so any extra width and height of
        // the viewport goes to setupPane.
        InstallStarPane.setLayout(new java.awt.BorderLayout(5, 0));

        setupPane.setName("setupPane"); // NOI18N
        // setupPane grid: column 0 holds Host Configuration at row 0 and Server Parameters at row
        // 1, and column 1 holds the Apache tabs at row 0 and Compilers at row 1. The check boxes
        // take row 3 across both columns and bottomFiller takes row 4. Row 2 has no cell.
        setupPane.setLayout(new java.awt.GridBagLayout());

        hostSetupPane.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(204, 204, 204), new java.awt.Color(204, 204, 204), null, null), "Host Configuration", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 0, 14)));
        hostSetupPane.setName("hostSetupPane"); // NOI18N
        // Rows here follow gridy, not the order of the add calls below: 0 Hostname, 1 Host IP, 2
        // Host OS, 3 Hardware, 4 User, 5 Group, 6 Shell, 7 Home Dir. Labels sit in column 0 and
        // values in column 1.
        hostSetupPane.setLayout(new java.awt.GridBagLayout());

        osLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        osLabel.setText("Host OS");
        osLabel.setName("osLabel"); // NOI18N
        // A new GridBagConstraints is made for each widget. Settings that are not set again, such
        // as insets, weights or ipadx, would otherwise carry over from the previous widget into
        // the next one.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(osLabel, gridBagConstraints);

        hardwareLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        hardwareLabel.setText("Hardware");
        hardwareLabel.setName("hardwareLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(hardwareLabel, gridBagConstraints);

        // The read-only host facts share this pattern: a grey background and setEditable(false),
        // with the value read once from the Installer here. No later method in this class updates
        // these fields.
        hardwareTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        hardwareTextFiled.setEditable(false);
        hardwareTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        hardwareTextFiled.setText(getInstaller().osarch);
        hardwareTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nIf your hardware is not x86_64, i686 or sun4<br> \nthis software cannot be installed on this machine. \n\n</font></p></html>");
        hardwareTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        hardwareTextFiled.setName("hardwareTextFiled"); // NOI18N
        // Tab focus from this field goes to the user name field. osTextFiled at row 2 sets the
        // same target, so both of them move focus to row 4.
        hardwareTextFiled.setNextFocusableComponent(userNameTextFiled);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Column 1 fields carry weightx 2.0 and the labels carry none, so all spare width in
        // hostSetupPane widens the value column while the labels keep their preferred width.
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(hardwareTextFiled, gridBagConstraints);

        userLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        userLabel.setText("User");
        userLabel.setName("userLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(userLabel, gridBagConstraints);

        userNameTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        userNameTextFiled.setEditable(false);
        userNameTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Unlike its neighbours, the user name comes from a static Installer method rather than
        // from the instance this panel holds.
        userNameTextFiled.setText(Installer.getUserName());
        userNameTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\nThe Bayesian Analysis software is installed in the home directory of the currently <br>\nlogged in user.<br>\n<br>\n\nIf this is not the correct user name, exit this installation procedure immediately.<br>\n\n\n</font></p></html>");
        userNameTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        userNameTextFiled.setName("userNameTextFiled"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(userNameTextFiled, gridBagConstraints);

        instDirLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        instDirLabel.setText("Home Dir");
        instDirLabel.setName("instDirLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(instDirLabel, gridBagConstraints);

        // Styled grey like the read-only fields but left editable. updateFromGui does not read it,
        // so typed text reaches other code only through getInstalDirTextFiled.
        instalDirTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        instalDirTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        instalDirTextFiled.setText(getInstaller().installDir);
        instalDirTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThe installation directory is the home directory of the current user.<br>\nThe Bayesian Analysis software will be installed in this directory and<br>\nit will uses this directory as temporary works space while running jobs.<br>\n<br>\nIf the directory shown, is not the correct working directory, exit this<br>\nsoftware immediately.<br>\n\n</font></p></html>\n\n\n");
        instalDirTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        instalDirTextFiled.setName("instalDirTextFiled"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(instalDirTextFiled, gridBagConstraints);

        serverHostLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        serverHostLabel.setText("Hostname");
        serverHostLabel.setName("serverHostLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(serverHostLabel, gridBagConstraints);

        serverIPTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        serverIPTextFiled.setEditable(false);
        serverIPTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        serverIPTextFiled.setText(getInstaller().getServerIP());
        serverIPTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThe IP address shown in this text field should be the IP address of the server <br>\nthat is to run the Bayesian Analysis software. <br>\n<br>\nIf this IP address is not correct, exit this installation software immediately<br>\n\n\n</font></p></html>");
        serverIPTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        serverIPTextFiled.setName("serverIPTextFiled"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(serverIPTextFiled, gridBagConstraints);

        serverIPLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        serverIPLabel.setText("Host IP");
        serverIPLabel.setName("serverIPLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(serverIPLabel, gridBagConstraints);

        userGroupTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        userGroupTextFiled.setEditable(false);
        userGroupTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        userGroupTextFiled.setText(getInstaller().group);
        userGroupTextFiled.setToolTipText("\n<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis is the group name for the user <br>\nshown in the previous line.\n\n\n</font></p></html>");
        userGroupTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        userGroupTextFiled.setName("userGroupTextFiled"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(userGroupTextFiled, gridBagConstraints);

        serverHostNameTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        serverHostNameTextFiled.setEditable(false);
        serverHostNameTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        serverHostNameTextFiled.setText(getInstaller().serverHostName);
        serverHostNameTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThe host name shown in this text field should be the name of <br>\nthe server that is to run the Bayesian Analysis software and that<br>\nhost name should be the name of the machine you are currently <br>\nlogged into.<br> \n<br>\n If this is not correct, exit this installation software immediately.<br>\n\n\n</font></p></html>\n\n");
        serverHostNameTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        serverHostNameTextFiled.setName("serverHostNameTextFiled"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // GridBagLayout takes a column's weight as the largest weightx among its single-column
        // cells. This 50.0 therefore makes column 1 weigh 50 against 0 for the label column, which
        // gives the same result as 2.0 would: all spare width goes to column 1.
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(serverHostNameTextFiled, gridBagConstraints);

        groupLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        groupLabel.setText("Group");
        groupLabel.setName("groupLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(groupLabel, gridBagConstraints);

        osTextFiled.setBackground(new java.awt.Color(204, 204, 204));
        osTextFiled.setEditable(false);
        osTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        osTextFiled.setText(getInstaller().osrelease);
        osTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis is the OS currently installed on your system. <br>\nWe currently support \"Cintos 4.7\" or higher and<br>\n\"Solaris 9.0\" or higher.  If the system OS shown is<br>\nnot one of these, you cannot install the Bayesian <br>\nAnalysis software on this system.<br>\n\n\n</font></p></html>");
        osTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        osTextFiled.setName("osTextFiled"); // NOI18N
        osTextFiled.setNextFocusableComponent(userNameTextFiled);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 0, 0);
        hostSetupPane.add(osTextFiled, gridBagConstraints);

        shellLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        shellLabel.setText("Shell");
        shellLabel.setName("shellLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        hostSetupPane.add(shellLabel, gridBagConstraints);

        userShellTextField.setBackground(new java.awt.Color(204, 204, 204));
        userShellTextField.setEditable(false);
        userShellTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        userShellTextField.setText(getInstaller().getShell());
        userShellTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nDefault shell for user performing installation.<br>\nOnly C-type shells (csh and tsch) are allowed.\n\n\n</font></p></html>");
        userShellTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true)));
        userShellTextField.setName("userShellTextField"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        hostSetupPane.add(userShellTextField, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 0, 0);
        // hostSetupPane fills cell (0,0) of setupPane, with 20 pixels of margin above and to the
        // left.
        setupPane.add(hostSetupPane, gridBagConstraints);

        ServerParamsPane.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(153, 153, 153), new java.awt.Color(204, 204, 204), null, null), "Server Parameters", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 0, 14)));
        ServerParamsPane.setName("ServerParamsPane"); // NOI18N
        ServerParamsPane.setLayout(new java.awt.GridBagLayout());

        portLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        portLabel.setText("Port");
        portLabel.setName("portLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        ServerParamsPane.add(portLabel, gridBagConstraints);

        portFormattedTextField.setBackground(java.awt.Color.white);
        portFormattedTextField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // DecimalFormat "###0" uses no grouping, so 8080 is shown and parsed as 8080 rather than
        // 8,080. Under JFormattedTextField's default commit-or-revert policy, text that does not
        // parse is reverted when focus leaves, so no new value reaches the handler.
        portFormattedTextField.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("###0"))));
        portFormattedTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nServer's receives messages addressed to a particular port.<br>\n So messages addressed to port1 and port2 go to two different servers.<br>\n<br>\n Normally the  Bayesian Analysis server listens to port 8080<br>\n and I would recommend you not change this.<br>\n<br> \n But if you wish to run two different servers that have<br>\n different user accounts so they can be billed separately,<br>\n then by all means change this port to, for example, 8081<br>\n or any other valid port number.<br>\n<br>\n However, we do no allow you change this port to 80,<br>\n which is the port for a normal web server.\n\n</font></p></html>\n\n\n");
        portFormattedTextField.setName("portFormattedTextField"); // NOI18N
        portFormattedTextField.setOpaque(true);
        // The starting port is set before the property listener is attached two lines below.
        // Building the form therefore fires no value change: there is no port-80 question and no
        // reinstall warning at start-up.
        portFormattedTextField.setValue(getInstaller().getPort());
        portFormattedTextField.addActionListener(formListener);
        // All port handling happens through this registration, because the action listener above
        // leads to an empty handler. FormListener passes on every property change of this field,
        // and the handler keeps only "value".
        portFormattedTextField.addPropertyChangeListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        ServerParamsPane.add(portFormattedTextField, gridBagConstraints);

        queueLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        queueLabel.setText("Queue");
        queueLabel.setName("queueLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        ServerParamsPane.add(queueLabel, gridBagConstraints);

        queueTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Queue text starts from the Installer and is saved back through updateFromGui.
        queueTextFiled.setText(getInstaller().getServerQueue());
        queueTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nServer queue. Default value is \"None\".\n\n\n</font></p></html>");
        queueTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        queueTextFiled.setName("queueTextFiled"); // NOI18N
        queueTextFiled.setOpaque(true);
        // Registered for both Enter and focus loss, so the queue text reaches the Installer
        // whether the user confirms it or moves to another field. The email field below is wired
        // the same way.
        queueTextFiled.addActionListener(formListener);
        queueTextFiled.addFocusListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        ServerParamsPane.add(queueTextFiled, gridBagConstraints);

        emailTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Seeded from the Installer's public email field, which updateFromGui later overwrites
        // with this field's text.
        emailTextFiled.setText(getInstaller().email);
        emailTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis email address has two uses, first it is used in configuring the www<br>\nserver administrator and so must be present.  Second, if your check<br>\n\"Subscribe\" widget this email address will be saved on the<br>\nupdates.example server and used to send you email notifications of<br>\nsoftware updates and potential problems.  If at any time you wish to be<br>\ntaken off of this lest send an email to admin@updates.example<br>\n<br>\nA valid email address must have following format:<br>\nBegins with word (alphanumeric) characters, folowed by '@' symbol.<br>\n'@' must follow by more word characters. This part must <br>\nalso have a \\\".\\\" to separate domain and subdomain names.<br>\nExamples: Following email addresses will pass validation <br>\nabc@xyz.net; ab.c@tx.gov\n\n\n</font></p></html>");
        emailTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        emailTextFiled.setName("emailTextFiled"); // NOI18N
        emailTextFiled.setOpaque(true);
        emailTextFiled.addActionListener(formListener);
        emailTextFiled.addFocusListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        ServerParamsPane.add(emailTextFiled, gridBagConstraints);

        emailLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        emailLabel.setText("Email");
        emailLabel.setName("emailLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        ServerParamsPane.add(emailLabel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 0, 0);
        // Server Parameters sits below the host pane at cell (0,1), with the same 20 pixel left
        // margin and no top margin.
        setupPane.add(ServerParamsPane, gridBagConstraints);

        compilerSetupPane.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(204, 204, 204), new java.awt.Color(204, 204, 204), null, null), "Compilers", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 1, 14)));
        compilerSetupPane.setName("compilerSetupPane"); // NOI18N
        compilerSetupPane.setLayout(new java.awt.GridBagLayout());

        fortCompilerLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        fortCompilerLabel.setText("Fortran");
        fortCompilerLabel.setName("fortCompilerLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        compilerSetupPane.add(fortCompilerLabel, gridBagConstraints);

        cCompilerLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        cCompilerLabel.setText("C");
        cCompilerLabel.setName("cCompilerLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        compilerSetupPane.add(cCompilerLabel, gridBagConstraints);

        // The compiler fields cannot be typed into. They change only through the Set buttons,
        // which store a file whose name matches a known compiler, or which show the Installer's
        // value after a failed Intel pick.
        fCompilerTextField.setBackground(java.awt.Color.white);
        fCompilerTextField.setEditable(false);
        fCompilerTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        fCompilerTextField.setText(getInstaller().getFortanCompilerAbsolutePath());
        fCompilerTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis is the fully qualified name of the Fortran compiler on your OS.<br>\nIf you do not have Fortran on your system, leave this field set to \"None\".<br>\nOtherwise use the \"Set\" button to navigate to and select the compiler <br>\nyou wish to use.\n\n</font></p></html>\n\n\n");
        fCompilerTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), null));
        fCompilerTextField.setName("fCompilerTextField"); // NOI18N
        fCompilerTextField.setOpaque(true);
        fCompilerTextField.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 0);
        compilerSetupPane.add(fCompilerTextField, gridBagConstraints);

        cCompilerTextField.setBackground(java.awt.Color.white);
        cCompilerTextField.setEditable(false);
        cCompilerTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        cCompilerTextField.setText(getInstaller().getCCompilerAbsolutePath());
        cCompilerTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis is the fully qualified name of the C compiler on your OS.<br>\nIf you do not have C on your system, leave this field set to \"None\".<br>\nOtherwise use the \"Set\" button to navigate to and select the compiler  <br>\nyou wish to use.\n\n</font></p></html>\n\n\n");
        cCompilerTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), null));
        cCompilerTextField.setName("cCompilerTextField"); // NOI18N
        cCompilerTextField.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 0);
        compilerSetupPane.add(cCompilerTextField, gridBagConstraints);

        setFCompilerPathButton.setText("Set");
        setFCompilerPathButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nUse this button to navigate to and then select <br>\nthe name of the Fortran compilers.\n\n</font></p></html>\n\n");
        setFCompilerPathButton.setName("setFCompilerPathButton"); // NOI18N
        setFCompilerPathButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        compilerSetupPane.add(setFCompilerPathButton, gridBagConstraints);

        setcCompilerPathButton.setText("Set");
        setcCompilerPathButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nUse this button to navigate to and then select <br>\nthe name of the C compilers.\n\n</font></p></html>\n\n");
        setcCompilerPathButton.setName("setcCompilerPathButton"); // NOI18N
        setcCompilerPathButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        compilerSetupPane.add(setcCompilerPathButton, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 0, 0);
        // Compilers sits in column 1 below the Apache tabs, at cell (1,1).
        setupPane.add(compilerSetupPane, gridBagConstraints);

        // The two tabs hold alternative Apache settings. CentOS/Sun has separate paths for server
        // root, document root, httpd, PID file, logs, config template and start/stop template, and
        // Ubuntu/Debian has a single instance directory. updateGUIOnInitialization chooses the
        // visible tab, and enableAllComponents greys both tabs at once.
        apacheTabPane.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(204, 204, 204), new java.awt.Color(204, 204, 204), null, java.awt.Color.white), "Apache Server", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 0, 14)));
        apacheTabPane.setName("apacheTabPane"); // NOI18N

        centosApacheSetupPane.setName("centosApacheSetupPane"); // NOI18N
        centosApacheSetupPane.setLayout(new java.awt.GridBagLayout());

        serverrootFileLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        serverrootFileLabel.setText("Server Root");
        serverrootFileLabel.setName("serverrootFileLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        centosApacheSetupPane.add(serverrootFileLabel, gridBagConstraints);

        serverrootTextField.setBackground(java.awt.Color.white);
        // The path fields in this tab are not editable. Each changes only through its Set button,
        // which stores the pick in the Installer and then redraws the field, mostly from the
        // Installer getter.
        serverrootTextField.setEditable(false);
        serverrootTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        serverrootTextField.setText(getInstaller().getServeroot());
        serverrootTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThe top of the directory tree under which the server's <br>\nconfiguration, executable, error, and log files are kept.\n\n\n\n</font></p></html>\n");
        serverrootTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        serverrootTextField.setName("serverrootTextField"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(serverrootTextField, gridBagConstraints);

        modifyServerRootButton.setText("Set");
        modifyServerRootButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n\nUse this button to select configuration file that will  <br>\nserver as a template to write configuation file for <br>\nBayesian Analysis Server<br>\n\n\n</font></p></html>\n\n");
        modifyServerRootButton.setName("modifyServerRootButton"); // NOI18N
        modifyServerRootButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyServerRootButton, gridBagConstraints);

        modifyDocumentRootButton.setText("Set");
        modifyDocumentRootButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n\nUse this button to select configuration file that will  <br>\nserver as a template to write configuation file for <br>\nBayesian Analysis Server<br>\n\n\n</font></p></html>\n\n");
        modifyDocumentRootButton.setName("modifyDocumentRootButton"); // NOI18N
        modifyDocumentRootButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyDocumentRootButton, gridBagConstraints);

        docRootLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        docRootLabel.setText("Doc. Root");
        docRootLabel.setName("docRootLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        centosApacheSetupPane.add(docRootLabel, gridBagConstraints);

        docLocationTextFiled.setBackground(java.awt.Color.white);
        docLocationTextFiled.setEditable(false);
        docLocationTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // The document root is also redrawn whenever a port value is committed, because the port
        // handler refreshes this field after updating the Installer.
        docLocationTextFiled.setText(getInstaller().getDocumentRootAbsolutePath());
        docLocationTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThe Document Root directory is the location where html files are placed<br>\nfor this server.  The directory shown is the default location for your<br>\nsystem OS.<br>\n<br>\nIf this directory does not exist, you must create it as root when this<br>\ninstallation program completes.<br>\n\n</font></p></html>\n\n");
        docLocationTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        docLocationTextFiled.setName("docLocationTextFiled"); // NOI18N
        docLocationTextFiled.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(docLocationTextFiled, gridBagConstraints);

        serverExecLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        serverExecLabel.setText("HTTPD");
        serverExecLabel.setToolTipText("");
        serverExecLabel.setName("serverExecLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        centosApacheSetupPane.add(serverExecLabel, gridBagConstraints);

        modifyServerExecutableButton.setText("Set");
        modifyServerExecutableButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n\nUse this button to select configuration file that will  <br>\nserver as a template to write configuation file for <br>\nBayesian Analysis Server<br>\n\n\n</font></p></html>\n\n");
        modifyServerExecutableButton.setName("modifyServerExecutableButton"); // NOI18N
        modifyServerExecutableButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyServerExecutableButton, gridBagConstraints);

        httpdTextField.setBackground(java.awt.Color.white);
        httpdTextField.setEditable(false);
        httpdTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        httpdTextField.setText(getInstaller().getHttpdCommandPath());
        httpdTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis is the name of the apache server executable that is to run<br>\nthe Bayesian Analysis software.  This fully qualified path name <br>\nis the default for your OS.  If this server does not exists, you must<br>\ninstall it in this location or manually set the location of the apache<br>\nserver in the startup files<br>\n\n</font></p></html>\n\n");
        httpdTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        httpdTextField.setName("httpdTextField"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(httpdTextField, gridBagConstraints);

        pidFileLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        pidFileLabel.setText("PID File");
        pidFileLabel.setName("pidFileLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        centosApacheSetupPane.add(pidFileLabel, gridBagConstraints);

        modifyPIDFileButton.setText("Set");
        modifyPIDFileButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n\nUse this button to select configuration file that will  <br>\nserver as a template to write configuation file for <br>\nBayesian Analysis Server<br>\n\n\n</font></p></html>\n\n");
        modifyPIDFileButton.setName("modifyPIDFileButton"); // NOI18N
        modifyPIDFileButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyPIDFileButton, gridBagConstraints);

        pidFileTextField.setBackground(java.awt.Color.white);
        pidFileTextField.setEditable(false);
        pidFileTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Redrawn after a port commit and after a new PID directory is picked. In both cases the
        // text comes from getPidFileAbsolutePath.
        pidFileTextField.setText(getInstaller().getPidFileAbsolutePath());
        pidFileTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThe PID file (process ID file) contains the process ID number <br>\nand is used by the OS system to start and stop the server. <br> \nThe value in this text field is the default location for PID files <br>\non your OS.<br>\n\n\n</font></p></html>\n\n");
        pidFileTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        pidFileTextField.setName("pidFileTextField"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(pidFileTextField, gridBagConstraints);

        logsDirLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        logsDirLabel.setText("Log Dir");
        logsDirLabel.setName("logsDirLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        centosApacheSetupPane.add(logsDirLabel, gridBagConstraints);

        modifyLogsDirButton.setText("Set");
        modifyLogsDirButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n\nUse this button to select configuration file that will  <br>\nserver as a template to write configuation file for <br>\nBayesian Analysis Server<br>\n\n\n</font></p></html>\n\n");
        modifyLogsDirButton.setName("modifyLogsDirButton"); // NOI18N
        modifyLogsDirButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyLogsDirButton, gridBagConstraints);

        modifyConfigFileLocationButton.setText("Set");
        modifyConfigFileLocationButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n\nUse this button to select configuration file that will  <br>\nserver as a template to write configuation file for <br>\nBayesian Analysis Server<br>\n\n\n</font></p></html>\n\n");
        modifyConfigFileLocationButton.setName("modifyConfigFileLocationButton"); // NOI18N
        modifyConfigFileLocationButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyConfigFileLocationButton, gridBagConstraints);

        startStopLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        startStopLabel.setText("Start/Stop File");
        startStopLabel.setName("startStopLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        centosApacheSetupPane.add(startStopLabel, gridBagConstraints);

        confFileLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        confFileLabel.setText("Config File");
        confFileLabel.setName("confFileLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        centosApacheSetupPane.add(confFileLabel, gridBagConstraints);

        configFileLocationTextFiled.setBackground(java.awt.Color.white);
        configFileLocationTextFiled.setEditable(false);
        configFileLocationTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Shows the template file that the new config is written from. After the Set button on
        // this row stores a chosen file, this field shows that file's absolute path directly
        // rather than rereading the Installer.
        configFileLocationTextFiled.setText(getInstaller().getVirginConfFileName());
        configFileLocationTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nPath to the file that will serve as a template to write new apache<br>\nconfiguration file for Bayesian Analysis Server. When this installation<br>\nprogram completes, the newly created apache configuration file,<br>\nlocated in the system directory, must be copied to the location <br>\nthat will be specified.This is the default location for this file for your<br>\nOS.  To copy this file you must have root privileges.<br>\n\n\n</font></p></html>\n");
        configFileLocationTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), null));
        configFileLocationTextFiled.setName("configFileLocationTextFiled"); // NOI18N
        configFileLocationTextFiled.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(configFileLocationTextFiled, gridBagConstraints);

        startStopTextFiled.setBackground(java.awt.Color.white);
        startStopTextFiled.setEditable(false);
        startStopTextFiled.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        startStopTextFiled.setText(getInstaller().getVirginStartStopFileName());
        startStopTextFiled.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis file will serve as a template to configure Start/Stop<br>\nscript  to run Bayesian Analysis Software server. <br> \nFor Linux platform, the template file is located at <br>\n/etc/rc5.d directory. For Sun platform this <br>\n file is /usr/apache/bin/apachectl script.<br>\n\n\n\n\n</font></p></html>\n");
        startStopTextFiled.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), null));
        startStopTextFiled.setName("startStopTextFiled"); // NOI18N
        startStopTextFiled.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(startStopTextFiled, gridBagConstraints);

        logsdirTextField.setBackground(java.awt.Color.white);
        logsdirTextField.setEditable(false);
        logsdirTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        logsdirTextField.setText(getInstaller().getLogsDir());
        logsdirTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis is the directory where the two log files are written.  These files<br>\nare named \"access\" and \"error\" with the port number appended to make<br>\nthem unique.  The directory shown is the default log file location for<br>\nyour OS.\n\n</font></p></html>\n\n");
        logsdirTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        logsdirTextField.setName("logsdirTextField"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        centosApacheSetupPane.add(logsdirTextField, gridBagConstraints);

        modifyStartStopButton.setText("Set");
        modifyStartStopButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nUse this button to navigate to and then select <br>\nthe template script that will be used to setup<br>\nBayesian Analysis Server.<br>\n\n</font></p></html>\n\n");
        modifyStartStopButton.setName("modifyStartStopButton"); // NOI18N
        modifyStartStopButton.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        // Unlike the other Set buttons, this one has no fill or weighty, so it keeps its preferred
        // size within its cell.
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        centosApacheSetupPane.add(modifyStartStopButton, gridBagConstraints);

        // CentOS/Sun becomes tab index 0 and Ubuntu/Debian, added below, becomes index 1.
        // updateGUIOnInitialization selects a tab by component, not by index.
        apacheTabPane.addTab("CentOS/Sun", centosApacheSetupPane);

        debianApacheSetupPane.setName("debianApacheSetupPane"); // NOI18N
        debianApacheSetupPane.setLayout(new java.awt.GridBagLayout());

        apche2InstanceLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        apche2InstanceLabel.setText("Apache2");
        apche2InstanceLabel.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\nPath to apache server.<br>\n</font></p></html>\n");
        apche2InstanceLabel.setName("apche2InstanceLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 10;
        debianApacheSetupPane.add(apche2InstanceLabel, gridBagConstraints);

        apache2PathTextField.setBackground(java.awt.Color.white);
        apache2PathTextField.setEditable(false);
        apache2PathTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Shows the Installer's current instance. After a Set pick the field is redrawn from the
        // Installer, so a directory that fails the integrity check leaves the previous path
        // displayed.
        apache2PathTextField.setText(getInstaller().getApache2().getPath());
        apache2PathTextField.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\nPath to apache server instance that will run the bayesian software.<br>\nLets say you want to install apache instance by name \u201capache-bayes.\u201d<br>\nFor standard apache installation execute following:<br>\nsudo sh /usr/share/doc/apache2.2-common/examples/setup-instance bayes<br>\nThis will create new \"/etc/apache2-bayes\" apache server instance.<br>\n\n\n\n</font></p></html>\n");
        apache2PathTextField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), null));
        apache2PathTextField.setName("apache2PathTextField"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
        debianApacheSetupPane.add(apache2PathTextField, gridBagConstraints);

        modifyApache2Button.setText("Set");
        modifyApache2Button.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\nSet path to apache server instance.<br>\nFor standard apache installation to create <br>\na new server instance, execute following:<br>\n<br>\nsudo sh /usr/share/doc/apache2.2-common/examples/setup-instance bayes<br>\n<br>\nThis will create new \"/etc/apache2-bayes\" apache server instance.<br>\n\n\n\n</font></p></htm\n");
        modifyApache2Button.setName("modifyApache2Button"); // NOI18N
        modifyApache2Button.addActionListener(formListener);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        debianApacheSetupPane.add(modifyApache2Button, gridBagConstraints);

        btmFiller.setName("btmFiller"); // NOI18N

        fillerLabel.setName("fillerLabel"); // NOI18N
        btmFiller.add(fillerLabel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        // The filler takes the remaining rows. With weighty 50 against 1.0 on the Apache2 row, it
        // absorbs most spare height: 102 spare pixels split as 2 to the Apache2 row and 100 to the
        // filler.
        gridBagConstraints.gridheight = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 50.0;
        debianApacheSetupPane.add(btmFiller, gridBagConstraints);

        // In this tab, Apache2 sits in row 0 and btmFiller starts at row 2 and takes the rest. Row
        // 1 has no cell.
        apacheTabPane.addTab("Ubuntu/Debian", debianApacheSetupPane);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 0, 0);
        // The Apache tabs take cell (1,0) beside the host pane, with the same 20 pixel top and
        // left margins.
        setupPane.add(apacheTabPane, gridBagConstraints);

        checkBoxPane.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(204, 204, 204), new java.awt.Color(204, 204, 204), null, null));
        checkBoxPane.setName("checkBoxPane"); // NOI18N
        // The Y_AXIS BoxLayout stacks the three check boxes in the order they are added:
        // passwords, email updates, Apache setup.
        checkBoxPane.setLayout(new javax.swing.BoxLayout(checkBoxPane, javax.swing.BoxLayout.Y_AXIS));

        passwordProtectedCheckBox.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        // Both option boxes start from the Installer flags, and updateFromGui writes them back
        // together after a click on either one.
        passwordProtectedCheckBox.setSelected(getInstaller().isPasswordProtected());
        passwordProtectedCheckBox.setText("Use Server Passwords");
        passwordProtectedCheckBox.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nThis check box is used to indicate that a password is required <br> \nwhen a job is sent to this server. <br>\n<br>\nThese passwords are assigned using the \"htpasswd\" command <br>\nand are are located in the \"users\" file in the \"system\" directory. <br>\n<br>\nThese passwords are used only to verify that a particular user has <br>\npermission to send jobs to this server.  <br>\n<br>\nThese passwords should not be the same as the clients login password <br>\nand they are not the same as the password used to log into this server.\n\n</font></p></html>\n\n");
        passwordProtectedCheckBox.setName("passwordProtectedCheckBox"); // NOI18N
        passwordProtectedCheckBox.addActionListener(formListener);
        checkBoxPane.add(passwordProtectedCheckBox);

        emailSubscribeCheckBox.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        emailSubscribeCheckBox.setSelected(getInstaller().isEmailSubscribe());
        emailSubscribeCheckBox.setText("Email Update Notifications");
        emailSubscribeCheckBox.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nWhen the \"Subscribe\" button is checked your admin email address is saved <br>\non updates.example and used to send you email notifications of software<br>\nupdates and potential problems with the software.  If at any time you<br>\nwish to be taken off of this list send an email to admin@updates.example<br>\n\n\n\n\n</font></p></html>\n");
        emailSubscribeCheckBox.setName("emailSubscribeCheckBox"); // NOI18N
        emailSubscribeCheckBox.setOpaque(true);
        emailSubscribeCheckBox.addActionListener(formListener);
        checkBoxPane.add(emailSubscribeCheckBox);

        setupApacheCheckBox.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        // The Installer stores the opposite flag, skip, so the box is inverted here on the way in
        // and again in updateFromGui and syncApacheSetup on the way out. For example,
        // isSkipApacheSetup returning true leaves the box clear.
        setupApacheCheckBox.setSelected(!getInstaller().isSkipApacheSetup());
        setupApacheCheckBox.setText("Setup Apache Server");
        setupApacheCheckBox.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nTurn on automatic apache server configuration. <br>\nIf you are installing software for the first time,  <br>\nleave this checkbox selected.  <br>\nFor software updates, reconfiguring <br>\napache server is not necessary. <br>\nNote: installation routines don't support automatic <br>\napache configuration for Ubuntu distributions.\n\n\n</font></p></html>\n\n");
        setupApacheCheckBox.setName("setupApacheCheckBox"); // NOI18N
        // Besides storing the flag, this box's handler enables or greys the whole Apache tab pane.
        setupApacheCheckBox.addActionListener(formListener);
        checkBoxPane.add(setupApacheCheckBox);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 20, 0, 0);
        // gridwidth 2 stretches the check box panel under both columns, with 10 pixels above it
        // and 20 to the left.
        setupPane.add(checkBoxPane, gridBagConstraints);

        bottomFiller.setName("bottomFiller"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        // This is the only cell in setupPane with a non-zero weighty, so it takes all spare height
        // and the setting panes stay packed at the top.
        gridBagConstraints.gridheight = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.weighty = 40.0;
        setupPane.add(bottomFiller, gridBagConstraints);

        InstallStarPane.add(setupPane, java.awt.BorderLayout.CENTER);

        HeaderPane.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(177, 185, 176), new java.awt.Color(204, 204, 204), null, null), "Installation Info", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 0, 14)));
        HeaderPane.setName("HeaderPane"); // NOI18N
        HeaderPane.setLayout(new java.awt.GridBagLayout());

        messageLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
        // The header text is read once from the Installer here. No later method in this class
        // changes it.
        messageLabel.setText(getInstaller().getInstallMessage());
        messageLabel.setName("messageLabel"); // NOI18N
        messageLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 5);
        HeaderPane.add(messageLabel, gridBagConstraints);

        InstallStarPane.add(HeaderPane, java.awt.BorderLayout.PAGE_START);

        formScrollPane.setViewportView(InstallStarPane);

        add(formScrollPane);
    }

    /**
     * Routes events by comparing references against the widget fields. The sources are distinct
     * objects, so at most one branch runs per event and the order of the branches does not matter.
     * A source with no branch is ignored.
     */
    private class FormListener implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.beans.PropertyChangeListener {
        FormListener() {}
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            if (evt.getSource() == portFormattedTextField) {
                InstallerGui.this.portFormattedTextFieldActionPerformed(evt);
            }
            else if (evt.getSource() == queueTextFiled) {
                InstallerGui.this.queueTextFiledActionPerformed(evt);
            }
            else if (evt.getSource() == emailTextFiled) {
                InstallerGui.this.emailTextFiledActionPerformed(evt);
            }
            else if (evt.getSource() == fCompilerTextField) {
                InstallerGui.this.fCompilerTextFieldActionPerformed(evt);
            }
            else if (evt.getSource() == setFCompilerPathButton) {
                InstallerGui.this.setFCompilerPathButtonActionPerformed(evt);
            }
            else if (evt.getSource() == setcCompilerPathButton) {
                InstallerGui.this.setcCompilerPathButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyServerRootButton) {
                InstallerGui.this.modifyServerRootButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyDocumentRootButton) {
                InstallerGui.this.modifyDocumentRootButtonActionPerformed(evt);
            }
            else if (evt.getSource() == docLocationTextFiled) {
                InstallerGui.this.docLocationTextFiledActionPerformed(evt);
            }
            else if (evt.getSource() == modifyServerExecutableButton) {
                InstallerGui.this.modifyServerExecutableButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyPIDFileButton) {
                InstallerGui.this.modifyPIDFileButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyLogsDirButton) {
                InstallerGui.this.modifyLogsDirButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyConfigFileLocationButton) {
                InstallerGui.this.modifyConfigFileLocationButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyStartStopButton) {
                InstallerGui.this.modifyStartStopButtonActionPerformed(evt);
            }
            else if (evt.getSource() == modifyApache2Button) {
                InstallerGui.this.modifyApache2ButtonActionPerformed(evt);
            }
            else if (evt.getSource() == passwordProtectedCheckBox) {
                InstallerGui.this.passwordProtectedCheckBoxActionPerformed(evt);
            }
            else if (evt.getSource() == emailSubscribeCheckBox) {
                InstallerGui.this.emailSubscribeCheckBoxActionPerformed(evt);
            }
            else if (evt.getSource() == setupApacheCheckBox) {
                InstallerGui.this.setupApacheCheckBoxActionPerformed(evt);
            }
        }

        public void focusGained(java.awt.event.FocusEvent evt) {
        }

        /**
         * Only the queue and email fields were given this listener for focus events, so these two
         * branches cover every focus loss that arrives here.
         */
        public void focusLost(java.awt.event.FocusEvent evt) {
            if (evt.getSource() == queueTextFiled) {
                InstallerGui.this.queueTextFiledFocusLost(evt);
            }
            else if (evt.getSource() == emailTextFiled) {
                InstallerGui.this.emailTextFiledFocusLost(evt);
            }
        }

        /**
         * JFormattedTextField fires property changes for many properties besides its value. This
         * method filters only by source and leaves the property name check to the handler.
         */
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getSource() == portFormattedTextField) {
                InstallerGui.this.portFormattedTextFieldPropertyChange(evt);
            }
        }
    }

    /**
     * Opens the chooser in the folder of the current template file, or in JFileChooser's default
     * directory when the Installer has none. Only single files can be chosen. Approving stores the
     * file in the Installer and shows its absolute path, while cancelling or closing the dialog
     * changes nothing. The file is not checked here; isConfigurationFileExist and
     * isConfigurationFileValidlySet read the field back later.
     */
    private void modifyConfigFileLocationButtonActionPerformed(java.awt.event.ActionEvent evt) {
        File startFile = getInstaller().getVirginConfFile();
        File startDir = null;
        // getParentFile can also return null for a bare file name, and then the chooser likewise
        // opens in its default directory.
        if (startFile != null) {
            startDir = startFile.getParentFile();
        }
        JFileChooser fc = new JFileChooser(startDir);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setMultiSelectionEnabled(false);
        // A null parent makes the dialog free-standing, centred on the screen rather than over the
        // installer window. showOpenDialog blocks until the user answers.
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setVirginConfFile(file);
            getConfigFileLocationTextFiled().setText(file.getAbsolutePath());
        }
    }

    /**
     * Same flow as the config template chooser, except that the fallback start folder is the
     * platform's run level directory rather than the chooser's default.
     */
    private void modifyStartStopButtonActionPerformed(java.awt.event.ActionEvent evt) {
        File startFile = getInstaller().getVirginStartStopFile();
        File startDir = null;
        if (startFile != null) {
            startDir = startFile.getParentFile();
        }
        else {
            // no template chosen yet: start browsing in the platform's run level directory
            String dir = getInstaller().getPlatform().getRunLevelDirecotries();
            startDir = new File(dir);
        }
        JFileChooser fc = new JFileChooser(startDir);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setVirginStartStopFile(file);
            getStartStopTextFiled().setText(file.getAbsolutePath());
        }
    }

    /**
     * Pushes the whole group of simple settings, not just this box, so a click here also saves
     * email and queue text that has not been confirmed yet.
     */
    private void passwordProtectedCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateFromGui();
    }

    /**
     * Runs for every property change on the port field, so it acts only on the "value" property.
     * JFormattedTextField changes that property when an edit is committed, for example on Enter or
     * when focus leaves with a valid number. The order inside matters. First the port-80 question
     * can veto the edit. Then the reinstall warning names the installed port. Only after that
     * is the new port stored and the paths derived from it redrawn.
     */
    private void portFormattedTextFieldPropertyChange(java.beans.PropertyChangeEvent evt) {
        if (evt.getPropertyName().equalsIgnoreCase("value")) {
            // Cast to Number rather than a particular boxed type, because the first value comes
            // from getPort and later values come from the formatter's parsing, and the two need
            // not produce the same class.
            int aport = ((Number)getPortFormattedTextField(). getValue()).intValue();
            if (aport == 80) {
                boolean proceed = DisplayText.popupDialog("Port number 80 is reserved for \nregular http server requests.\nAre you sure you want to proceed?");
                if (!proceed) {
                    // Putting the stored port back fires another value change on the same thread.
                    // This handler then runs again, nested, with the stored port and finishes the
                    // update for it before this outer call returns. Example: stored port 8080, the
                    // user enters 80 and declines; the nested call sees 8080, passes the 80 test
                    // and stores 8080 again.
                    getPortFormattedTextField().setValue(installer.getPort());
                    return;
                }
            }

            // The installation record is fetched on every commit, so the check uses whatever the
            // Installer reports at that moment.
            InstallationInfo ii = getInstaller().getInstallInfo();
            // Only a loaded installation record whose port differs triggers the warning. The
            // warning does not block anything: the new port is still stored below.
            if (ii.isLoaded() && ii.getPort() != aport ) {
               // The message names the port of the installation found, which stays the same
               // however often the port field is changed.
               String err = String.format(
                       "Bayesian Analysis Software server running on port %d is\n" +
                       "already installed on this account. We highly recommend\n" +
                       "you to reinstall software using the port %d. \n", ii.getPort(), ii.getPort());
               DisplayText.popupWarningMessage(err);
            }

            // Of the displayed paths, only the PID file and the document root are refreshed after
            // the port is stored. Other path fields, such as logs, httpd and server root, keep
            // their text.
            getInstaller().setPortAndUpdateDependencies (aport);

            // update other GUI components
            // PID file
            getPidFileTextField().setText(getInstaller().getPidFileAbsolutePath());

            // doc location
            getDocLocationTextFiled ().setText(getInstaller().getDocumentRootAbsolutePath());
        }
    }

    /**
     * Starts browsing in the Installer's C directory and shows only files that pass CFileFilter.
     * The boolean from setCCompiler is dropped, so a file whose name matches no known compiler
     * leaves everything as it was and shows no message.
     */
    private void setcCompilerPathButtonActionPerformed(java.awt.event.ActionEvent evt) {
            JFileChooser fc = new JFileChooser (getInstaller().getcDir());
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fc.setMultiSelectionEnabled(false);
            fc.setFileFilter(new CompilerFilters.CFileFilter());
            int returnVal = fc.showOpenDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                setCCompiler(fc.getSelectedFile());
            }
    }

    /**
     * Fortran counterpart of the C chooser above. It uses the Fortran directory and
     * FortranFileFilter, and drops setFortranCompler's result in the same way.
     */
    private void setFCompilerPathButtonActionPerformed(java.awt.event.ActionEvent evt) {
            JFileChooser fc = new JFileChooser (getInstaller().getFortanDir());
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fc.setMultiSelectionEnabled(false);
            fc.setFileFilter(new CompilerFilters.FortranFileFilter());
            int returnVal = fc.showOpenDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                setFortranCompler(fc.getSelectedFile());
            }
    }

    /**
     * Focus loss on the email field saves all simple settings through updateFromGui. The Enter
     * handler below does the same, so the address is stored whichever way the user leaves the
     * field.
     */
    private void emailTextFiledFocusLost(java.awt.event.FocusEvent evt) {
        updateFromGui();
    }

    private void emailTextFiledActionPerformed(java.awt.event.ActionEvent evt) {
        updateFromGui();
    }

    private void fCompilerTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Clicking the box flips its state before this runs, so updateFromGui reads the new state.
     */
    private void emailSubscribeCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        updateFromGui();
    }

    /**
     * Handles Enter in the queue field. Together with the focus-loss handler below, both ways of
     * leaving the field store the text.
     */
    private void queueTextFiledActionPerformed(java.awt.event.ActionEvent evt) {
        updateFromGui();
    }

    private void queueTextFiledFocusLost(java.awt.event.FocusEvent evt) {
        updateFromGui();
    }

    /**
     * Picks the server executable, starting in JFileChooser's default directory. The field is
     * redrawn from the Installer getter rather than from the chosen file, so it shows whatever
     * form of the path the Installer keeps.
     */
    private void modifyServerExecutableButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setHttpdCommandPath(file.getAbsolutePath());
            getHttpdTextField().setText(getInstaller().getHttpdCommandPath());
        }
    }

    /**
     * Picks a directory, not a file, because the PID file name is derived rather than chosen. The
     * directory is stored first and syncPidFileNameWithPort runs after it, so the displayed path
     * joins the new directory with a name that matches the current port.
     */
    private void modifyPIDFileButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setPidFileDirPath(file.getAbsolutePath());
            getInstaller().syncPidFileNameWithPort();
            getPidFileTextField().setText(getInstaller().getPidFileAbsolutePath());
        }
    }

    /**
     * Directory chooser for the server root. The stored value is read back from the Installer for
     * display.
     */
    private void modifyServerRootButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setServeroot(file.getAbsolutePath());
            getServerrootTextField().setText(getInstaller().getServeroot());
        }
    }

    /**
     * The chosen directory becomes the parent of the document root. The field then shows
     * getDocumentRootAbsolutePath, the full path the Installer derives from it, not the chosen
     * directory itself.
     */
    private void modifyDocumentRootButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setDocumentRootParentDir(file.getAbsolutePath());
            getDocLocationTextFiled().setText(getInstaller().getDocumentRootAbsolutePath());
        }
    }

    /**
     * Directory chooser for the log directory. The value is stored and then redisplayed from the
     * Installer.
     */
    private void modifyLogsDirButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            getInstaller().setLogsDir(file.getAbsolutePath());
            getLogsdirTextField().setText(getInstaller().getLogsDir());
        }
    }

    private void portFormattedTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void docLocationTextFiledActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Builds an Apache2 from the chosen directory and stores it only if
     * checkApache2InstanceIntegrity passes; otherwise the integrity error is shown and the
     * Installer keeps its previous instance. The field is redrawn from the Installer in both
     * cases, so it never shows a rejected directory.
     */
    private void modifyApache2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setMultiSelectionEnabled(false);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            Apache2 ap2 = new Apache2 ( file);
            boolean valid = ap2.checkApache2InstanceIntegrity ();
            if (!valid) {
                DisplayText.popupErrorMessage (ap2.getInegrityCheckError ());
            }
            else{
                getInstaller().setApache2 (ap2);
            }
            apache2PathTextField.setText (getInstaller().getApache2().getPath ());
        }
    }

    /**
     * Stores the inverted flag and greys or enables the Apache tabs in one step.
     */
    private void setupApacheCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        syncApacheSetup();
    }


    /**
     * Copies the five simple settings from the widgets to the Installer in one batch: email text,
     * subscription, passwords, queue text and the Apache setup flag. Port, compiler and path
     * settings are not touched here, because their own handlers store them as they change.
     * Repeated calls just overwrite the same five values.
     */
    public void updateFromGui() {
        getInstaller().email = getEmailTextFiled().getText();
        boolean isEmailSubscription = emailSubscribeCheckBox.isSelected();
        getInstaller().setEmailSubscribe( isEmailSubscription);
        boolean isPswrd = passwordProtectedCheckBox.isSelected();
        getInstaller().setPasswordProtected(isPswrd);
        String queue = getQueurTextFiled ().getText();
        getInstaller().setServerQueue (queue);
        boolean setupApache = setupApacheCheckBox.isSelected ();
        // The box means set up while the Installer flag means skip, which is why the value is
        // negated.
        getInstaller().setSkipApacheSetup (!setupApache);
    }

    /**
     * Chooses the vendor from the file name alone through three static name tests, then delegates
     * to the matching setter. The order decides priority when a name passes more than one test:
     * IntelCompiler first, then GnuCompiler, then SunCompiler. A name that passes none returns
     * false without touching the Installer, the field or the user.
     */
    public boolean setFortranCompler(File compilerFile) {
        boolean isSet = false;
        String comp = compilerFile.getName();
        boolean isIntel = IntelCompiler.isFCompiler(comp);
        boolean isGnu = GnuCompiler.isFCompiler(comp);
        boolean isSun = SunCompiler.isFCompiler(comp);

        if (isIntel) {
                isSet = setIntelFortanCompiler(compilerFile);
            }
        else if (isGnu) {
                isSet = setGnuFortanCompiler(compilerFile);
            }
        else if (isSun) {
                isSet = setSunFortranCompiler(compilerFile);
            }
        return isSet;
        }

    /**
     * C counterpart of setFortranCompler, with the same priority order and the same silent false
     * for an unknown name.
     */
    public boolean setCCompiler(File compilerFile) {
        boolean isSet = false;
        String comp = compilerFile.getName();
        boolean isIntel = IntelCompiler.isCCompiler(comp);
        boolean isGnu = GnuCompiler.isCCompiler(comp);
        boolean isSun = SunCompiler.isCCompiler(comp);

        if (isIntel) {
                isSet = setIntelCCompiler(compilerFile);
            }
        else if (isGnu) {
                isSet = setGnuCCompiler(compilerFile);
            }
        else if (isSun) {
                isSet = setSunCCompiler(compilerFile);
            }
        return isSet;
    }

     /**
      * Intel compilers need an environment script beside the executable, so the executable's
      * directory is scanned for one of three names, ignoring case, and the first match is kept. On
      * success the directory, compiler name and script are stored and shown. If no C compiler is
      * set yet, the first name from IntelCompiler.C_COMPILERS that exists in the same directory is
      * passed to setIntelCCompiler. Without a script, the user is told, the Fortran setting is
      * cleared and false is returned.
      */
     public boolean setIntelFortanCompiler(File compilerFile){
            String errorMessage = null;
            String compScript =  null;
            String compname = compilerFile.getName();
            File dir = compilerFile.getParentFile();
            String dirname = dir == null ? "": dir.getAbsolutePath();

            // java.io.File gives no order guarantee for listFiles, so when the directory holds
            // more than one accepted script name, which one is stored depends on the listing.
            File[] files = dir.listFiles();
            for (File file : files) {
                String curname = file.getName();
                if ( curname.equalsIgnoreCase("ifortvars_ia32.csh") ||
                     curname.equalsIgnoreCase("ifortvars_intel64.csh") ||
                     curname.equalsIgnoreCase("compilervars.csh")) {
                    compScript = curname;
                    break;
                }
            }

            if (compScript != null && !compScript.isEmpty()) {
                getInstaller().setFortanDir(dirname);
                getInstaller().setFortanCompilerName(compname);
                getInstaller().setFortanConfigSrcipt(compScript);
                getFCompilerTextField().setText( getInstaller().getFortanCompilerAbsolutePath());

                // The pairing calls setIntelCCompiler, which in turn tries the Fortran side only
                // when isFortanCompilerSet is false. With the Fortran compiler just stored, the
                // exchange ends after this one step.
                if (!getInstaller().isCCompilerSet()) {
                    for (String curCompiler : IntelCompiler.C_COMPILERS) {
                        File cf = new File (dir, curCompiler);
                        if (cf.exists ()) {
                            setIntelCCompiler (cf);
                            break;
                        }
                    }
                }

                return true;
            }

            else {
                errorMessage = String.format("Fortan configuration script in not\n"
                        +"found in the selected directory for \"%s\".\n"
                        + "The configuration script must have one of\n"
                        + "the following names\n"
                        + "\"%s\" or \n"
                        + "\"%s\" or \n"
                        + "\"%s\".", compname,
                        "ifortvars_ia32.csh",
                        "ifortvars_intel64.csh",
                        "compilervars.csh");
                DisplayText.popupMessage(errorMessage);
                // A failed pick clears any earlier Fortran choice rather than keeping it, and the
                // field is redrawn from the Installer to match.
                getInstaller().setNoFortanCompiler();
                getFCompilerTextField().setText( getInstaller().getFortanCompilerAbsolutePath());
                return false;
            }
        }

    /**
     * Mirror of setIntelFortanCompiler for C, accepting iccvars_ia32.csh, iccvars_intel64.csh or
     * compilervars.csh. compilervars.csh is accepted on both sides, so one directory that holds it
     * can serve both compilers. The failure case returns early and clears the C setting.
     */
    public boolean setIntelCCompiler(File compilerFile){
            String errorMessage = null;
            String compScript =  null;
            String compname = compilerFile.getName();
            File dir = compilerFile.getParentFile();
            String dirname = dir == null ? "": dir.getAbsolutePath();

            File[] files = dir.listFiles();
            for (File file : files) {
                String curname = file.getName();
                if (curname.equalsIgnoreCase("iccvars_ia32.csh") ||
                     curname.equalsIgnoreCase("iccvars_intel64.csh") ||
                     curname.equalsIgnoreCase("compilervars.csh")) {
                    compScript = curname;
                    break;
                }
            }

        if (compScript == null || compScript.isEmpty()) {
            errorMessage = String.format("C compiler configuration script in not\n"
                    +"found in the selected directory for \"%s\".\n"
                    + "The configuration script must have one of\n"
                    + "the following names\n"
                    + "\"%s\" or \n"
                    + "\"%s\" or \n"
                    + "\"%s\".", compname,
                    "iccvars_ia32.csh",
                    "iccvars_intel64.csh",
                    "compilervars.csh");
            DisplayText.popupMessage(errorMessage);
            getInstaller().setNoCCompiler();
            getCCompilerTextField().setText( getInstaller().getCCompilerAbsolutePath());
            return false;
          }

        getInstaller().setcDir(dirname);
        getInstaller().setcCompilerName(compname);
        getInstaller().setcConfigScript(compScript);
        getCCompilerTextField().setText( getInstaller().getCCompilerAbsolutePath());

        // Fills in a missing Fortran compiler from the same directory, trying
        // IntelCompiler.F_COMPILERS in order and taking the first name that exists.
        if (!getInstaller().isFortanCompilerSet()) {
                    for (String curCompiler : IntelCompiler.F_COMPILERS) {
                        File cf = new File (dir, curCompiler);
                        if (cf.exists ()) {
                            setIntelFortanCompiler (cf);
                            break;
                        }
                    }
                }
        return true;
        }

    /**
     * GNU compilers need no script, so Installer.NONE is stored as the script and the result is
     * always true. If no C compiler is set, the first name in GnuCompiler.C_COMPILERS that exists
     * in the same directory is set as well. Example: picking a Fortran compiler in a directory
     * that also holds a listed C compiler sets both with one choice.
     */
    public boolean setGnuFortanCompiler(File compilerFile){
            File dir = compilerFile.getParentFile();
            String dirname = dir == null ? "": dir.getAbsolutePath();
            String compname = compilerFile.getName();

            getInstaller().setFortanDir(dirname);
            getInstaller().setFortanCompilerName(compname);
            // Installer.NONE in place of a script name marks a compiler set up without an
            // environment script, whereas the Intel setters store a real file name here.
            getInstaller().setFortanConfigSrcipt(Installer.NONE);
            getFCompilerTextField().setText( getInstaller().getFortanCompilerAbsolutePath());

            if (!getInstaller().isCCompilerSet()) {
                for (String curCompiler : GnuCompiler.C_COMPILERS) {
                    File cf = new File (dir, curCompiler);
                    if (cf.exists ()) {
                        setGnuCCompiler (cf);
                        break;
                    }
                }
            }
            return true;
        }

    /**
     * C side of the GNU pair: it stores the compiler with no script and fills in Fortran from
     * GnuCompiler.F_COMPILERS when none is set.
     */
    public boolean setGnuCCompiler( File compilerFile){
            File dir = compilerFile.getParentFile();
            String dirname = dir == null ? "": dir.getAbsolutePath();
            String compname = compilerFile.getName();

            getInstaller().setcDir(dirname);
            getInstaller().setcCompilerName(compname);
            getInstaller().setcConfigScript(Installer.NONE);
            getCCompilerTextField().setText( getInstaller().getCCompilerAbsolutePath());

            if (!getInstaller().isFortanCompilerSet()) {
                for (String curCompiler : GnuCompiler.F_COMPILERS) {
                    File cf = new File (dir, curCompiler);
                    if (cf.exists ()) {
                        setGnuFortanCompiler (cf);
                        break;
                    }
                }
            }

            return true;
        }

    /**
     * Same scheme as the GNU methods, using SunCompiler's name lists to fill in a missing C
     * compiler.
     */
    public boolean setSunFortranCompiler(File compilerFile){
            File dir = compilerFile.getParentFile();
            String dirname = dir == null ? "": dir.getAbsolutePath();
            String compname = compilerFile.getName();

            getInstaller().setFortanDir(dirname);
            getInstaller().setFortanCompilerName(compname);
            getInstaller().setFortanConfigSrcipt(Installer.NONE);
            getFCompilerTextField().setText( getInstaller().getFortanCompilerAbsolutePath());

            if (!getInstaller().isCCompilerSet()) {
                        for (String curCompiler : SunCompiler.C_COMPILERS) {
                            File cf = new File (dir, curCompiler);
                            if (cf.exists ()) {
                                setSunCCompiler (cf);
                                break;
                            }
                        }
                    }

            return true;
        }

    /**
     * Sun C counterpart, which fills in a missing Fortran compiler from SunCompiler.F_COMPILERS.
     */
    public boolean setSunCCompiler(File compilerFile){
            File dir = compilerFile.getParentFile();
            String dirname = dir == null ? "": dir.getAbsolutePath();
            String compname = compilerFile.getName();

            getInstaller().setcDir(dirname);
            getInstaller().setcCompilerName(compname);
            getInstaller().setcConfigScript(Installer.NONE);
            getCCompilerTextField().setText( getInstaller().getCCompilerAbsolutePath());

            if (!getInstaller().isFortanCompilerSet()) {
                for (String curCompiler : SunCompiler.F_COMPILERS) {
                    File cf = new File (dir, curCompiler);
                    if (cf.exists ()) {
                        setSunFortranCompiler (cf);
                        break;
                    }
                }
            }

        return true;
        }

    /**
     * Shows the tab that matches the detected distribution, then applies the Apache check box
     * state, so the tabs start enabled or greyed to match the Installer's skip flag.
     */
    private void updateGUIOnInitialization ()
    {
        boolean isUbuntu = getInstaller().isUbuntu();
        if (isUbuntu) {
            apacheTabPane.setSelectedComponent(debianApacheSetupPane);
            }
        else {
            apacheTabPane.setSelectedComponent(centosApacheSetupPane);
            }

        // syncApacheSetup also writes the box state back into the Installer. At this point the
        // Installer already holds that value, because the box was seeded from it.
        syncApacheSetup();
    }

    /**
     * Valid means the shown path is an existing directory. Like the other checks, it reads the
     * text field rather than the Installer, so it tests exactly what the user sees.
     */
    public boolean isServerRootValidlySet() {
        String value = getServerrootTextField().getText();
        File dir = new File(value);
        boolean isDir = dir.exists() && dir.isDirectory();
        return isDir;
    }

    /**
     * For a file setting, valid means the file could be placed there: its parent directory must
     * exist, but the file itself need not. Example: /a/b/c.conf is valid if /a/b is a directory,
     * while a bare name such as c.conf has no parent and is invalid.
     */
    public boolean isConfigurationFileValidlySet() {
        String value = getConfigFileLocationTextFiled().getText();
        File file = new File(value);
        File dir = file.getParentFile();
        // A path without any separator has no parent, so the result is false rather than a test of
        // the current directory.
        if (dir == null) return false;
        boolean isDir = dir.exists() && dir.isDirectory();
        return isDir;
    }

    /**
     * Same parent-directory rule, applied to the start/stop template path.
     */
    public boolean isStartStopFileValidlySet() {
        String value = getStartStopTextFiled().getText();
        File file = new File(value);
        File dir = file.getParentFile();
        if (dir == null) return false;
        boolean isDir = dir.exists() && dir.isDirectory();
        return isDir;
    }

    /**
     * The document root is treated like a file: only its parent must exist, and the root itself
     * may still be missing.
     */
    public boolean isDocumentRootValidlySet() {
        String value = getDocLocationTextFiled().getText();
        File file = new File( value);
        File dir = file.getParentFile();
        if (dir == null) return false;
        boolean isDir = dir.exists() && dir.isDirectory();
        return isDir;
    }

    /**
     * For httpd, valid simply means the path exists. There is no check that it is a regular file
     * or that it can be executed.
     */
    public boolean isHttpdValidlySet() {
        String value = getHttpdTextField().getText();
        File file = new File( value);
        boolean isFileExist = file.exists();
        return isFileExist;
    }

    /**
     * An empty field returns false at once; otherwise the same parent-directory rule applies as
     * for the other file settings.
     */
    public boolean isPidFieValidlySet() {
        String value = getPidFileTextField().getText();
        if (value.isEmpty()) return false;
        File file = new File( value);
        File dir = file.getParentFile();
        if (dir == null) return false;
        boolean isDir = dir.exists() && dir.isDirectory();
        return isDir;
    }

    /**
     * The log directory must itself exist as a directory, as the server root must.
     */
    public boolean isLogsDirValidlySet() {
        String value = getLogsdirTextField().getText();
        File dir = new File(value);
        boolean isDir = dir.exists() && dir.isDirectory();
        return isDir;
    }

    /**
     * The Exist checks pair with the ValidlySet ones. These ask whether the shown path itself
     * exists as a file or directory, while several ValidlySet checks ask only about its parent. A
     * caller can therefore tell a usable location whose item is still missing from one where the
     * item is already in place.
     */
    public boolean isServerRootExist() {
        String value = getServerrootTextField().getText();
        File file = new File(value);
        boolean exist = file.exists();
        return exist;
    }

    public boolean isConfigurationFileExist() {
        String value = getConfigFileLocationTextFiled().getText();
        File file = new File(value);
        boolean exist = file.exists();
        return exist;
    }

    public boolean isStartStopFileExist() {
        String value = getStartStopTextFiled().getText();
        File file = new File(value);
        boolean exist = file.exists();
        return exist;
    }

    public boolean isDocumentRootExist() {
        String value = getDocLocationTextFiled().getText();
        File file = new File( value);
        boolean exist = file.exists();
        return exist;
    }

    public boolean isHttpdExist() {
        String value = getHttpdTextField().getText();
        File file = new File( value);
        boolean exist = file.exists();
        return exist;
    }

    public boolean isPidFileExist() {
        String value = getPidFileTextField().getText();
        File file = new File( value);
        boolean exist = file.exists();
        return exist;
    }

    public boolean isLogsDirExist() {
        String value = getLogsdirTextField().getText();
        File file = new File(value);
        boolean exist = file.exists();
        return exist;
    }


    /**
     * Greys or enables everything inside both Apache tabs while the tab strip stays usable. The
     * check box that calls this lives outside the tab pane, so this never disables it.
     */
    public void setApacheSetupEnabled(boolean enable){
        enableAllComponents(apacheTabPane, enable);
    }

    /**
     * Recurses only into containers holding more than one child. A container with zero or one
     * child is switched as a whole and its child is left alone; btmFiller, holding just
     * fillerLabel, is disabled itself while fillerLabel keeps its own state. Containers it recurses
     * into are never switched, so when called on apacheTabPane the tab strip stays active and both
     * tabs can still be viewed.
     */
    public void enableAllComponents(Container continer,  boolean enable){
       Component[] com = continer.getComponents();
       for (Component component : com) {
            // Every Swing component is a Container, so instanceof alone cannot tell panels from
            // leaves; the child count does. Called on apacheTabPane, the two tab panels, with 21
            // and 4 children, are recursed into, and each label, field and button inside them has
            // no children and is switched directly.
            if (component instanceof Container &&
                    ((Container)component).getComponentCount()>1) {
                    enableAllComponents((Container)component, enable);
            }
            else
                component.setEnabled(enable);
        }
    }

    /**
     * Reads the box once, stores the inverted flag and enables the tabs to match. Both effects
     * come from that one read, so they always agree.
     */
    private void syncApacheSetup() {
        boolean setupApache = setupApacheCheckBox.isSelected();
        getInstaller().setSkipApacheSetup( ! setupApache);
        setApacheSetupEnabled( setupApache);
    }


    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event dispatch thread.
     */
    public static void createAndShowGUI()
    {
        // Builds the top-level window around a new panel. EXIT_ON_CLOSE ends the process when the
        // window is closed.
        JFrame frame = new JFrame(" Bayes Analyze ");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.addWindowListener (new WindowAdapter (){
            @Override
            public void windowClosing(WindowEvent evt){
            }
        });
        // The panel's constructor builds every widget and reads the Installer here, on the calling
        // thread, which main makes the event dispatch thread.
        frame.add (new InstallerGui ());

        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {

        // invokeLater queues the build on the event dispatch thread and main returns at once. The
        // visible frame keeps the process running until it is closed.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                createAndShowGUI();
            }
        });
    }


    /**
     * Widget fields. Each is assigned in initComponents and never reassigned, so FormListener's
     * reference comparisons stay valid for the panel's lifetime.
     */
    private javax.swing.JPanel HeaderPane;
    private javax.swing.JPanel InstallStarPane;
    private javax.swing.JPanel ServerParamsPane;
    private javax.swing.JTextField apache2PathTextField;
    private javax.swing.JTabbedPane apacheTabPane;
    private javax.swing.JLabel apche2InstanceLabel;
    private javax.swing.JPanel bottomFiller;
    private javax.swing.JPanel btmFiller;
    private javax.swing.JLabel cCompilerLabel;
    private javax.swing.JTextField cCompilerTextField;
    private javax.swing.JPanel centosApacheSetupPane;
    private javax.swing.JPanel checkBoxPane;
    private javax.swing.JPanel compilerSetupPane;
    private javax.swing.JLabel confFileLabel;
    private javax.swing.JTextField configFileLocationTextFiled;
    private javax.swing.JPanel debianApacheSetupPane;
    private javax.swing.JTextField docLocationTextFiled;
    private javax.swing.JLabel docRootLabel;
    private javax.swing.JLabel emailLabel;
    private javax.swing.JCheckBox emailSubscribeCheckBox;
    private javax.swing.JTextField emailTextFiled;
    private javax.swing.JTextField fCompilerTextField;
    private javax.swing.JLabel fortCompilerLabel;
    private javax.swing.JLabel groupLabel;
    private javax.swing.JLabel hardwareLabel;
    private javax.swing.JTextField hardwareTextFiled;
    private javax.swing.JPanel hostSetupPane;
    private javax.swing.JTextField httpdTextField;
    private javax.swing.JLabel instDirLabel;
    private javax.swing.JTextField instalDirTextFiled;
    private javax.swing.JLabel fillerLabel;
    private javax.swing.JScrollPane formScrollPane;
    private javax.swing.JLabel logsDirLabel;
    private javax.swing.JTextField logsdirTextField;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JButton modifyApache2Button;
    private javax.swing.JButton modifyConfigFileLocationButton;
    private javax.swing.JButton modifyDocumentRootButton;
    private javax.swing.JButton modifyLogsDirButton;
    private javax.swing.JButton modifyPIDFileButton;
    private javax.swing.JButton modifyServerExecutableButton;
    private javax.swing.JButton modifyServerRootButton;
    private javax.swing.JButton modifyStartStopButton;
    private javax.swing.JLabel osLabel;
    private javax.swing.JTextField osTextFiled;
    private javax.swing.JCheckBox passwordProtectedCheckBox;
    private javax.swing.JLabel pidFileLabel;
    private javax.swing.JTextField pidFileTextField;
    private javax.swing.JFormattedTextField portFormattedTextField;
    private javax.swing.JLabel portLabel;
    private javax.swing.JLabel queueLabel;
    private javax.swing.JTextField queueTextFiled;
    private javax.swing.JLabel serverExecLabel;
    private javax.swing.JLabel serverHostLabel;
    private javax.swing.JTextField serverIPTextFiled;
    private javax.swing.JLabel serverIPLabel;
    private javax.swing.JTextField serverHostNameTextFiled;
    private javax.swing.JLabel serverrootFileLabel;
    private javax.swing.JTextField serverrootTextField;
    private javax.swing.JButton setFCompilerPathButton;
    private javax.swing.JButton setcCompilerPathButton;
    private javax.swing.JPanel setupPane;
    private javax.swing.JLabel shellLabel;
    private javax.swing.JCheckBox setupApacheCheckBox;
    private javax.swing.JLabel startStopLabel;
    private javax.swing.JTextField startStopTextFiled;
    private javax.swing.JTextField userGroupTextFiled;
    private javax.swing.JLabel userLabel;
    private javax.swing.JTextField userNameTextFiled;
    private javax.swing.JTextField userShellTextField;

    /**
     * The getters hand out the live widgets. Text set through them changes only the display; the
     * Installer is updated only if the matching handler or updateFromGui runs afterwards. The
     * validity checks above read paths through these same getters.
     */
    public javax.swing.JTextField getConfigFileLocationTextFiled() {
        return configFileLocationTextFiled;
    }

    public javax.swing.JTextField getInstalDirTextFiled() {
        return instalDirTextFiled;
    }

    public javax.swing.JTextField getOsTextFiled() {
        return osTextFiled;
    }

    public javax.swing.JTextField getServerHostNameTextFiled() {
        return serverHostNameTextFiled;
    }

    public javax.swing.JTextField getServerIPTextFiled() {
        return serverIPTextFiled;
    }

    public javax.swing.JTextField getUserNameTextFiled() {
        return userNameTextFiled;
    }

    public javax.swing.JTextField getUserGroupTextFiled() {
        return userGroupTextFiled;
    }

    public javax.swing.JTextField getUserShellTextFiled() {
        return userShellTextField;
    }

    public javax.swing.JTextField getEmailTextFiled() {
        return emailTextFiled;
    }

    public javax.swing.JTextField getDocLocationTextFiled() {
        return docLocationTextFiled;
    }

    public javax.swing.JTextField getCCompilerTextField() {
        return cCompilerTextField;
    }

    public javax.swing.JTextField getFCompilerTextField() {
        return fCompilerTextField;
    }

    public javax.swing.JTextField getHardwareTextFiled() {
        return hardwareTextFiled;
    }

   public javax.swing.JFormattedTextField getPortFormattedTextField() {
        return portFormattedTextField;
    }

    /**
     * Returns the queue field; updateFromGui reads the queue text through this getter.
     */
    public javax.swing.JTextField getQueurTextFiled() {
        return queueTextFiled;
    }

    public javax.swing.JTextField getLogsdirTextField() {
        return logsdirTextField;
    }

    public javax.swing.JLabel getHardwareLabel() {
        return hardwareLabel;
    }

    /**
     * Returns serverExecLabel, the label captioned HTTPD.
     */
    public javax.swing.JLabel getHttpdLabel() {
        return serverExecLabel;
    }

    public javax.swing.JTextField getHttpdTextField() {
        return httpdTextField;
    }

    /**
     * Returns modifyServerExecutableButton, the Set button beside the httpd field.
     */
    public javax.swing.JButton getModifyHttpdButton() {
        return modifyServerExecutableButton;
    }

    public javax.swing.JLabel getPidFileLabel() {
        return pidFileLabel;
    }

    public javax.swing.JTextField getPidFileTextField() {
        return pidFileTextField;
    }

    public javax.swing.JLabel getServerrootFileLabel() {
        return serverrootFileLabel;
    }

    public javax.swing.JTextField getServerrootTextField() {
        return serverrootTextField;
    }

    public javax.swing.JTextField getStartStopTextFiled() {
        return startStopTextFiled;
    }

    /**
     * Handlers reach the Installer through this getter. The port revert alone reads the field
     * directly, and it gets the same object.
     */
    public Installer getInstaller() {
        return installer;
    }

    /**
     * Swaps the model without redrawing any widget. After a call, the fields still show values
     * from the previous Installer until handlers redraw them, and updateFromGui would copy those
     * old values into the new one.
     */
    public void setInstaller(Installer installer) {
        this.installer = installer;
    }

}
