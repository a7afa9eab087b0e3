/*
 * A Swing panel that reports install progress: a checklist of five stage labels sits above a
 * picture, a message, a note and a progress bar. updateInstallationStatus takes a
 * Constants.INSTALLATION value and gives each stage label one of three marker icons (not started,
 * running or done), then picks the picture beside the message. Callers set the message and note
 * text themselves and drive the bar through setIndeterminate or getProgressBar. The icons are
 * loaded once per instance, before initComponents, which uses them. main shows the panel in its
 * starting state.
 */
package selreto;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPane extends JPanel {

    /**
     * Instance field initializers run before the constructor body, so these icons exist when
     * initComponents reads unSelectIcon and downloadIcon. The leading slash resolves each path
     * from the classpath root. If a file is missing, getResource gives null and the ImageIcon
     * constructor throws, so the panel cannot be created.
     */
    ImageIcon unSelectIcon = new ImageIcon(getClass().getResource("/selreto/resources/buttons/rb.gif"));
    /**
     * Marks a stage as finished.
     */
    ImageIcon selectedIcon = new ImageIcon(getClass().getResource("/selreto/resources/buttons/rbs.gif"));
    /**
     * Marks the stage that is running now.
     */
    ImageIcon progressIcon = new ImageIcon(getClass().getResource("/selreto/resources/buttons/rbrs.gif"));
    /**
     * Shown beside the message for START, DOWNLOAD and any value without its own case.
     */
    ImageIcon downloadIcon = new ImageIcon(getClass().getResource("/selreto/resources/icons/installation-progress.png"));
    /**
     * Shown for UNARCHIVE.
     */
    ImageIcon unzipIcon = new ImageIcon(getClass().getResource("/selreto/resources/icons/unzip.png"));
    /**
     * Shown for INSTALL and COMPLETE.
     */
    ImageIcon configureIcon = new ImageIcon(getClass().getResource("/selreto/resources/icons/configure.png"));

    /**
     * Message text for the start stage while it runs, paired with START_DONE below.
     */
    public static final String START_INPROGRESS = "Stating Installation";
    
    public static final String START_DONE = "Installation Has Started";
    
    /**
     * Message pair for the download stage, while it runs and once it is done.
     */
    public static final String DOWNLOAD_INPROGRESS = "Downloading Installation Files";
    
    public static final String DOWNLOAD_DONE = "Installation Files Downloaded";
    

    public ProgressPane() {
        initComponents();
    }

    /**
     * True animates the bar with no value. False shows the model's value, which callers set
     * through getProgressBar. The bar starts indeterminate.
     */
    public void setIndeterminate(boolean isIndertm){
        progreeBar.setIndeterminate(isIndertm);
    }

    /**
     * The note is the single line just above the progress bar.
     */
    public void setNote(String note){
        noteLabel.setText(note);
    }
    
    /**
     * The message sits to the right of the stage picture.
     */
    public void setMessage(String message){
        messageLabel.setText(message);
    }
    
    /**
     * Each case sets all five markers and the picture, so the result never depends on earlier
     * calls. For example, UNARCHIVE gives stages 1 and 2 done, stage 3 running and 4 and 5 not
     * started, with the unzip picture. A null argument makes the enum switch throw
     * NullPointerException.
     */
    public void updateInstallationStatus(Constants.INSTALLATION installation) {

        switch (installation) {
            case START:
                i1Icon.setIcon(progressIcon);
                i2Icon.setIcon(unSelectIcon);
                i3Icon.setIcon(unSelectIcon);
                i4Icon.setIcon(unSelectIcon);
                i5Icon.setIcon(unSelectIcon);
                iconLabel.setIcon(downloadIcon);
                break;
            case DOWNLOAD:
                i1Icon.setIcon(selectedIcon);
                i2Icon.setIcon(progressIcon);
                i3Icon.setIcon(unSelectIcon);
                i4Icon.setIcon(unSelectIcon);
                i5Icon.setIcon(unSelectIcon);
                iconLabel.setIcon(downloadIcon);
                break;
            case UNARCHIVE:
                i1Icon.setIcon(selectedIcon);
                i2Icon.setIcon(selectedIcon);
                i3Icon.setIcon(progressIcon);
                i4Icon.setIcon(unSelectIcon);
                i5Icon.setIcon(unSelectIcon);
                iconLabel.setIcon(unzipIcon);
                break;
            // INSTALL shows the first four stages as done and the fifth as running. No case shows
            // the fourth stage as running.
            case INSTALL:
                i1Icon.setIcon(selectedIcon);
                i2Icon.setIcon(selectedIcon);
                i3Icon.setIcon(selectedIcon);
                i4Icon.setIcon(selectedIcon);
                i5Icon.setIcon(progressIcon);
                iconLabel.setIcon(configureIcon);
                break;

            case COMPLETE:
                i1Icon.setIcon(selectedIcon);
                i2Icon.setIcon(selectedIcon);
                i3Icon.setIcon(selectedIcon);
                i4Icon.setIcon(selectedIcon);
                i5Icon.setIcon(selectedIcon);
                iconLabel.setIcon(configureIcon);
                break;
            // Any other value resets the whole list to not started with the download picture, the
            // same look as a new panel.
            default:
                i1Icon.setIcon(unSelectIcon);
                i2Icon.setIcon(unSelectIcon);
                i3Icon.setIcon(unSelectIcon);
                i4Icon.setIcon(unSelectIcon);
                i5Icon.setIcon(unSelectIcon);
                iconLabel.setIcon(downloadIcon);
        }

    }

    /**
     * Lets callers set the bar's range and value directly. None of the methods here change them.
     */
    public JProgressBar getProgressBar(){
        return progreeBar;
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Every component is created before any is configured, so the layout code below can refer
        // to any of them.
        stageListPane = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        i2Icon = new javax.swing.JLabel();
        i1Icon = new javax.swing.JLabel();
        i3Icon = new javax.swing.JLabel();
        i4Icon = new javax.swing.JLabel();
        i5Icon = new javax.swing.JLabel();
        stagePane = new javax.swing.JPanel();
        progreeBar = new javax.swing.JProgressBar();
        noteLabel = new javax.swing.JLabel();
        iconLabel = new javax.swing.JLabel();
        messageLabel = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        stageListPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(153, 153, 153), null));
        stageListPane.setName("stageListPane"); // NOI18N

        // Style 1 is Font.BOLD, at 18 points for the title.
        titleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18)); // NOI18N
        titleLabel.setText("Bayesian Server Sowatware Installation Progress");
        titleLabel.setName("titleLabel"); // NOI18N

        // Each stage label keeps this fixed caption. updateInstallationStatus changes only its
        // icon, and every label starts with the not-started marker.
        i2Icon.setFont(new java.awt.Font("Lucida Grande", 0, 16)); // NOI18N
        i2Icon.setIcon(unSelectIcon);
        i2Icon.setText("Installation Files Downloaded");
        i2Icon.setName("i2Icon"); // NOI18N

        i1Icon.setFont(new java.awt.Font("Lucida Grande", 0, 16)); // NOI18N
        i1Icon.setIcon(unSelectIcon);
        i1Icon.setText("Installation Started");
        i1Icon.setName("i1Icon"); // NOI18N

        i3Icon.setFont(new java.awt.Font("Lucida Grande", 0, 16)); // NOI18N
        i3Icon.setIcon(unSelectIcon);
        i3Icon.setText("Installation Files Unzipped");
        i3Icon.setName("i3Icon"); // NOI18N

        i4Icon.setFont(new java.awt.Font("Lucida Grande", 0, 16)); // NOI18N
        i4Icon.setIcon(unSelectIcon);
        i4Icon.setText("Configuration Completed");
        i4Icon.setName("i4Icon"); // NOI18N

        i5Icon.setFont(new java.awt.Font("Lucida Grande", 0, 16)); // NOI18N
        i5Icon.setIcon(unSelectIcon);
        i5Icon.setText("Installation Completed");
        i5Icon.setName("i5Icon"); // NOI18N

        org.jdesktop.layout.GroupLayout stageListPaneLayout = new org.jdesktop.layout.GroupLayout(stageListPane);
        stageListPane.setLayout(stageListPaneLayout);
        // The stage labels are indented 31 pixels, and a fixed 289-pixel gap follows them on the
        // right.
        stageListPaneLayout.setHorizontalGroup(
            stageListPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(stageListPaneLayout.createSequentialGroup()
                .add(stageListPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(stageListPaneLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(titleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(org.jdesktop.layout.GroupLayout.LEADING, stageListPaneLayout.createSequentialGroup()
                        .add(31, 31, 31)
                        .add(stageListPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(i2Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 174, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(i3Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 174, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(i4Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 174, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(i5Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 174, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(i1Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 263, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .add(289, 289, 289))
        );

        // Linked labels all take the widest preferred size, so each is 263 pixels wide, the size
        // given to i1Icon.
        stageListPaneLayout.linkSize(new java.awt.Component[] {i1Icon, i2Icon, i3Icon, i4Icon, i5Icon}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        // From the top: 20 pixels, the title, 18 pixels, then five 31-pixel rows with 18-pixel
        // gaps, which is 5 × 31 + 4 × 18 = 227 pixels for the stage list.
        stageListPaneLayout.setVerticalGroup(
            stageListPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(stageListPaneLayout.createSequentialGroup()
                .add(20, 20, 20)
                .add(titleLabel)
                .add(18, 18, 18)
                .add(i1Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(i2Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(i3Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(i4Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(i5Icon, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The checklist goes in NORTH and keeps its preferred height, and stagePane in CENTER
        // takes the rest.
        add(stageListPane, java.awt.BorderLayout.NORTH);

        stagePane.setName("stagePane"); // NOI18N

        // Starts animated because no progress value is known yet.
        progreeBar.setIndeterminate(true);
        progreeBar.setName("progreeBar"); // NOI18N

        noteLabel.setFont(new java.awt.Font("Lucida Grande", 0, 14)); // NOI18N
        noteLabel.setName("noteLabel"); // NOI18N

        // The starting picture is downloadIcon, which START and DOWNLOAD also show.
        iconLabel.setIcon(downloadIcon);
        iconLabel.setName("iconLabel"); // NOI18N

        messageLabel.setFont(new java.awt.Font("Lucida Grande", 1, 13)); // NOI18N
        messageLabel.setName("messageLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout stagePaneLayout = new org.jdesktop.layout.GroupLayout(stagePane);
        stagePane.setLayout(stagePaneLayout);
        // The picture and message share the first row. The note and the bar stretch across the
        // full width, with 26 pixels left to the right of the bar.
        stagePaneLayout.setHorizontalGroup(
            stagePaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(stagePaneLayout.createSequentialGroup()
                .addContainerGap()
                .add(stagePaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(stagePaneLayout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(iconLabel)
                        .add(18, 18, 18)
                        .add(messageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 429, Short.MAX_VALUE)
                        .addContainerGap())
                    .add(stagePaneLayout.createSequentialGroup()
                        .add(progreeBar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 541, Short.MAX_VALUE)
                        .add(26, 26, 26))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, stagePaneLayout.createSequentialGroup()
                        .add(noteLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        // The picture row sits 42 pixels down, then a flexible gap of at least 142 pixels pushes
        // the note and the bar to the bottom, with 8 pixels below the bar.
        stagePaneLayout.setVerticalGroup(
            stagePaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(stagePaneLayout.createSequentialGroup()
                .add(42, 42, 42)
                .add(stagePaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(iconLabel)
                    .add(messageLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 142, Short.MAX_VALUE)
                .add(noteLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 19, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(progreeBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(8, 8, 8))
        );

        add(stagePane, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows a new panel alone in a frame, with no status applied.
     */
    public static void createAndShowGUI() {


        JFrame frame = new JFrame(" Bayes Analyze ");
        
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {




                @Override
                public void windowClosing(WindowEvent evt) {

                }
            });
        
        // No status update is made, so the frame shows every stage as not started and an animated
        // bar.
        ProgressPane pane = new ProgressPane();
        frame.add(pane);

        frame.pack();

        frame.setVisible(true);
       
    }

    public static void main(String args[]) {
        
        // invokeLater builds the frame on the Swing event dispatch thread.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                createAndShowGUI();

            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel i1Icon;
    /**
     * i1Icon to i5Icon are the stage rows in order, top to bottom, and all five are set on every
     * updateInstallationStatus call.
     */
    private javax.swing.JLabel i2Icon;
    private javax.swing.JLabel i3Icon;
    private javax.swing.JLabel i4Icon;
    private javax.swing.JLabel i5Icon;
    /**
     * The picture beside messageLabel, changed by updateInstallationStatus.
     */
    private javax.swing.JLabel iconLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JPanel stageListPane;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JLabel noteLabel;
    /**
     * Starts indeterminate, and is reached from outside through getProgressBar.
     */
    private javax.swing.JProgressBar progreeBar;
    private javax.swing.JPanel stagePane;
    // End of variables declaration//GEN-END:variables
}
