/*
 * Builds and drives the main window of a Swing installer. The constructor picks the Nimbus look
 * and feel, or Metal if Nimbus is missing, then lays out a central stage pane above QUIT and
 * INSTALL buttons and adds a menu bar. INSTALL asks the start pane's Installer whether it is
 * ready, swaps the main panel to a progress pane and starts a polling thread. That thread runs the
 * install on a worker thread and queues Update tasks to the event thread, which read the
 * installer's shared installation state and switch to the final pane on COMPLETE or back to the
 * start layout on FAILED. The Help items open a browser or mail client through java.awt.Desktop.
 */
package selreto;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Font;
import java.net.URI;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

import utilities.DisplayText;
import utilities.Downloader;

/**
 * As a FrameView, the view gets getFrame, setComponent and setMenuBar from the application
 * framework, and those calls below act on the single application frame.
 */
public class SelreToView extends FrameView implements Constants {

    public SelreToView(SingleFrameApplication app) {
        super(app);
        try {
            // Records whether Nimbus was found by display name, so the Metal fallback below runs
            // only when no installed look and feel is called "Nimbus".
            boolean foundnimbus = false;
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    foundnimbus = true;
                    // Stops at the first match, so at most one setLookAndFeel call is made for
                    // Nimbus.
                    break;
                }
            }
            if (!foundnimbus) {
                UIManager.setLookAndFeel(new MetalLookAndFeel());
            }
            // Tooltips font...
            Font tooltipFont = new Font("Dialog", Font.PLAIN, 14);
            // Stored as a FontUIResource in the UIManager defaults, so every tooltip created later
            // uses 14-point Dialog.
            UIManager.put("ToolTip.font", new FontUIResource(tooltipFont));

        } catch (Exception exp) {
            // A failure here is only printed, and construction goes on with whatever look and feel
            // is current; if the exception came before the put above, tooltips keep their default
            // font.
            exp.printStackTrace();

        }


        // Tooltips stay up for 30 seconds instead of the shorter default, which gives time to read
        // the long INSTALL tooltip.
        ToolTipManager.sharedInstance().setDismissDelay(30000);
        initComponents();
        String title = String.format("Bayesian Server Software Installation/Update %s", "1.10");
        getFrame().setTitle(title);
        // Refreshes the UI delegates of the whole frame tree, so parts of the frame created before
        // the look and feel was chosen match it.
        SwingUtilities.updateComponentTreeUI(getFrame());
        getFrame().validate();
        // Sizes the frame to its content's preferred size, which for mainPanel is 900 by 800.
        getFrame().pack();

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {

        mainPanel = new JPanel();
        buttonPane = new JPanel();
        cancelButton = new JButton();
        installButton = new JButton();
        // Reuses the InstallerGui held in startPane instead of creating a panel. Field
        // initializers run after super(app) and before the rest of the constructor, so startPane
        // is already non-null when this line runs.
        stagePane = startPane;
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        lookAndFeelMenu = new JMenu();
        NimbusLookAndFeelMenuItem = new JMenuItem();
        MetakLookAndFeelMenuItem = new JMenuItem();
        NativeLookAndFeelMenuItem = new JMenuItem();
        JMenuItem exitMenuItem = new JMenuItem();
        JMenu helpMenu = new JMenu();
        homepageMenuItem = new JMenuItem();
        installationInstructionsMenuItem = new JMenuItem();
        contactUsMenu = new JMenuItem();

        // One listener serves all buttons and menu items and routes each event by its source. The
        // exit item is not on this list, because it uses a framework action.
        FormListener formListener = new FormListener();

        mainPanel.setBackground(BGColor);
        mainPanel.setMinimumSize(new java.awt.Dimension(900, 600));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(900, 800));
        mainPanel.setLayout(new BorderLayout());

        buttonPane.setName("buttonPane"); // NOI18N

        cancelButton.setFont(new java.awt.Font("Lucida Grande 13", 1, 13));
        // Resource strings are looked up under keys of the form "<componentName>.text" in the
        // resource map for this class.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selreto.SelreToApp.class).getContext().getResourceMap(SelreToView.class);
        cancelButton.setText(resourceMap.getString("cancelButton.text")); // NOI18N
        cancelButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\nActivating the QUIT button will cause this Java application<br>\nto close and all data will be lost.\n\n</font></p></html>\n");
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.setPreferredSize(new java.awt.Dimension(90, 40));
        cancelButton.addActionListener(formListener);

        installButton.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        installButton.setText(resourceMap.getString("installButton.text")); // NOI18N
        installButton.setToolTipText("<html> <p style=\"margin: 6px;\"><font size=\"4\">\n\n     Activating the INSTALL button will cause the server installation <br>\n     kit to be downloaded from \"downloads.example\".  This installation  <br>\n     kit is unpacked, updated using the data entered on above, and  <br>\n      then installed.   <br>\n      <br>\n     Note that this application will configure the current  directory <br>\n     to run the Bayesian Analysis software.  However, there  are two<br>\n     files that are saved in this directory that must be copied to other<br>\n     locations and root permission is required to copy these files. <br>\n     Instructions on where these files must be copied are provided  at <br>\n     the end of the installation process.  If you do not wish to   install <br>\n     this software, the hit the QUIT button. <br>\n\n</font></p></html>\n");
        installButton.setName("installButton"); // NOI18N
        installButton.setPreferredSize(new java.awt.Dimension(90, 40));
        installButton.addActionListener(formListener);

        org.jdesktop.layout.GroupLayout buttonPaneLayout = new org.jdesktop.layout.GroupLayout(buttonPane);
        buttonPane.setLayout(buttonPaneLayout);
        // The leading container gap is at least 680 and can grow without limit, which pushes both
        // buttons, each 107 wide, against the right edge with a related gap between them.
        buttonPaneLayout.setHorizontalGroup(
                buttonPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING, buttonPaneLayout.createSequentialGroup().addContainerGap(680, Short.MAX_VALUE).add(cancelButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(installButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)));

        // Links the widths so both buttons always get the same width.
        buttonPaneLayout.linkSize(new java.awt.Component[]{cancelButton, installButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        buttonPaneLayout.setVerticalGroup(
                buttonPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(buttonPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(cancelButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 29, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(installButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)));

        // Links the heights too, so the two buttons match even though their vertical sizes are
        // declared as 29 and 23.
        buttonPaneLayout.linkSize(new java.awt.Component[]{cancelButton, installButton}, org.jdesktop.layout.GroupLayout.VERTICAL);

        // The same bottom and center arrangement is rebuilt by setStartPanel after a failed
        // install.
        mainPanel.add(buttonPane, java.awt.BorderLayout.PAGE_END);

        stagePane.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        stagePane.setName("stagePane"); // NOI18N
        mainPanel.add(stagePane, java.awt.BorderLayout.CENTER);

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        lookAndFeelMenu.setText(resourceMap.getString("lookAndFeelMenu.text")); // NOI18N
        lookAndFeelMenu.setName("lookAndFeelMenu"); // NOI18N

        NimbusLookAndFeelMenuItem.setText(resourceMap.getString("NimbusLookAndFeelMenuItem.text")); // NOI18N
        NimbusLookAndFeelMenuItem.setName("NimbusLookAndFeelMenuItem"); // NOI18N
        NimbusLookAndFeelMenuItem.addActionListener(formListener);
        lookAndFeelMenu.add(NimbusLookAndFeelMenuItem);

        MetakLookAndFeelMenuItem.setText(resourceMap.getString("MetakLookAndFeelMenuItem.text")); // NOI18N
        MetakLookAndFeelMenuItem.setName("MetakLookAndFeelMenuItem"); // NOI18N
        MetakLookAndFeelMenuItem.addActionListener(formListener);
        lookAndFeelMenu.add(MetakLookAndFeelMenuItem);

        NativeLookAndFeelMenuItem.setText(resourceMap.getString("NativeLookAndFeelMenuItem.text")); // NOI18N
        NativeLookAndFeelMenuItem.setName("NativeLookAndFeelMenuItem"); // NOI18N
        NativeLookAndFeelMenuItem.addActionListener(formListener);
        lookAndFeelMenu.add(NativeLookAndFeelMenuItem);

        fileMenu.add(lookAndFeelMenu);

        // The action map holds the framework actions for this view, and "quit" closes the
        // application through the framework rather than through FormListener.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(selreto.SelreToApp.class).getContext().getActionMap(SelreToView.class, this);
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        homepageMenuItem.setText(resourceMap.getString("homepageMenuItem.text")); // NOI18N
        homepageMenuItem.setName("homepageMenuItem"); // NOI18N
        homepageMenuItem.addActionListener(formListener);
        helpMenu.add(homepageMenuItem);

        installationInstructionsMenuItem.setText(resourceMap.getString("installationInstructionsMenuItem.text")); // NOI18N
        installationInstructionsMenuItem.setName("installationInstructionsMenuItem"); // NOI18N
        installationInstructionsMenuItem.addActionListener(formListener);
        helpMenu.add(installationInstructionsMenuItem);

        contactUsMenu.setText(resourceMap.getString("contactUsMenu.text")); // NOI18N
        contactUsMenu.setName("contactUsMenu"); // NOI18N
        contactUsMenu.addActionListener(formListener);
        helpMenu.add(contactUsMenu);

        menuBar.add(helpMenu);

        // Makes mainPanel the content of the frame and attaches the menu bar.
        setComponent(mainPanel);
        setMenuBar(menuBar);
    }

    // Code for dispatching events from components to event handlers.
    private class FormListener implements java.awt.event.ActionListener {

        FormListener() {
        }

        /**
         * Compares the source by identity with each field, so an event from any other component
         * falls through and is ignored.
         */
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            if (evt.getSource() == cancelButton) {
                SelreToView.this.cancelButtonActionPerformed(evt);
            } else if (evt.getSource() == installButton) {
                SelreToView.this.installButtonActionPerformed(evt);
            } else if (evt.getSource() == NimbusLookAndFeelMenuItem) {
                SelreToView.this.NimbusLookAndFeelMenuItemActionPerformed(evt);
            } else if (evt.getSource() == MetakLookAndFeelMenuItem) {
                SelreToView.this.MetakLookAndFeelMenuItemActionPerformed(evt);
            } else if (evt.getSource() == NativeLookAndFeelMenuItem) {
                SelreToView.this.NativeLookAndFeelMenuItemActionPerformed(evt);
            } else if (evt.getSource() == homepageMenuItem) {
                SelreToView.this.homepageMenuItemActionPerformed(evt);
            } else if (evt.getSource() == installationInstructionsMenuItem) {
                SelreToView.this.installationInstructionsMenuItemActionPerformed(evt);
            } else if (evt.getSource() == contactUsMenu) {
                SelreToView.this.contactUsMenuActionPerformed(evt);
            }
        }
    }// </editor-fold>                        

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Ends the JVM at once with status 0 and asks for no confirmation.
        System.exit(0);
    }                                            

    private void installButtonActionPerformed(java.awt.event.ActionEvent evt) {
        System.out.println("Starting installation");
        System.out.println("*****************************************");
   
        
        Installer installer = getInstaller();
        // Only a ready installer leads to the progress view; otherwise the form stays as it is.
        boolean canInstall = installer.isReadyToInstall();
        if(!canInstall) return;
        installInBackground();
    }                                             

    private void homepageMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        // Opens the project homepage in the default browser.
        launchLink("http://analysis-software.example");
    }                                                

    private void contactUsMenuActionPerformed(java.awt.event.ActionEvent evt) {                                              
        // Opens the mail client addressed to support.
        sendEmail("support@analysis-software.example");


    }                                             

    private void installationInstructionsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                           
        launchLink("http://analysis-software.example/install.html");
    }                                          

    private void NimbusLookAndFeelMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                          
        try {
            // Unlike the constructor, this loop does not break. If Nimbus is not installed, the
            // look and feel stays unchanged but the tree is still refreshed.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                }
            }

        } catch (Exception exp) {
            exp.printStackTrace();

        }
        // Existing components keep their old UI delegates until this refresh, so every look and
        // feel handler ends with it.
        SwingUtilities.updateComponentTreeUI(getFrame());
    }                                                         

    private void NativeLookAndFeelMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                          

        try {
            // Chooses the host platform's native look and feel class.
            String uiname = UIManager.getSystemLookAndFeelClassName();
            UIManager.setLookAndFeel(uiname);
            System.out.println(uiname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SwingUtilities.updateComponentTreeUI(getFrame());
    }                                                         

    private void MetakLookAndFeelMenuItemActionPerformed(java.awt.event.ActionEvent evt) {                                                         

        try {
            // Chooses the cross-platform look and feel, which is Metal in the standard JDK.
            String uiname = UIManager.getCrossPlatformLookAndFeelClassName();
            UIManager.setLookAndFeel(uiname);
            System.out.println(uiname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SwingUtilities.updateComponentTreeUI(getFrame());
    }                                                        

    // Variables declaration - do not modify                     
    private javax.swing.JMenuItem MetakLookAndFeelMenuItem;
    private javax.swing.JMenuItem NativeLookAndFeelMenuItem;
    private javax.swing.JMenuItem NimbusLookAndFeelMenuItem;
    private javax.swing.JPanel buttonPane;
    private javax.swing.JButton cancelButton;
    private javax.swing.JMenuItem contactUsMenu;
    private javax.swing.JMenuItem homepageMenuItem;
    private javax.swing.JButton installButton;
    private javax.swing.JMenuItem installationInstructionsMenuItem;
    private javax.swing.JMenu lookAndFeelMenu;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    /**
     * stagePane refers to the same InstallerGui as startPane. When it is re-added after a failure,
     * the components on the form keep the state they had.
     */
    private javax.swing.JPanel stagePane;

    /**
     * Opens the desktop mail client. For a non-empty address it builds a mailto URI with the
     * address as the scheme-specific part, which lets the URI constructor quote illegal
     * characters. A null or empty address opens a blank message. An unsupported action or a
     * missing mail client only prints a stack trace.
     */
    private void sendEmail(String email) {
        try {
            boolean isDesktop = Desktop.isDesktopSupported();
            if (!isDesktop) {
                DisplayText.popupErrorMessage("Java Desktop is not supported by your OS. Exit...");

            } else {
                Desktop desktop = Desktop.getDesktop();
                if (email != null && email.length() > 0) {
                    URI uriMailTo = new URI("mailto", email, null);
                    desktop.mail(uriMailTo);

                } else {
                    desktop.mail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the link in the default browser. A malformed link raises URISyntaxException, and a
     * failure to launch the browser raises an IOException; both are only printed.
     */
    private void launchLink(String link) {
        try {
            boolean isDesktop = Desktop.isDesktopSupported();

            if (!isDesktop) {
                DisplayText.popupErrorMessage("Java Desktop is not supported by your OS. Exit...");
            } else {
                Desktop desktop = Desktop.getDesktop();

                URI uri = new URI(link);
                desktop.browse(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Built when the view is constructed. It is the panel the user fills in and the source of the
     * Installer used for the whole run.
     */
    InstallerGui startPane = new InstallerGui();
    /**
     * Acts as the flag for Update. While it is null, queued updates do nothing. It is set by
     * setProgressPanel and cleared after a failure.
     */
    public ProgressPane progresspane = null;

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public Installer getInstaller() {
        // Every installer access in this class goes through here, so all of them reach the same
        // Installer owned by the start pane.
        return startPane.getInstaller();
    }

    /**
     * Called from the INSTALL handler on the event thread. The progress pane is therefore set
     * before the polling thread starts, so even the first Update finds a non-null progresspane.
     */
    public void installInBackground() {
        setProgressPanel();
        Thread installThread = new Thread(new InstallerThread());
        installThread.start();


    }

    public void setFinalMessagePanel() {
        // Clears everything, the button pane included, so QUIT and INSTALL are gone from the final
        // view.
        getMainPanel().removeAll();

        String header = getInstaller().getFinaleStageHeader();
        String message = getInstaller().getInstallationCompeteMessage();
        InstallationEndPane endPane = new InstallationEndPane();
        endPane.setHeaderMessage(header);
        endPane.setPostInstallationInstuctions(message);

        // Added with no constraint, so BorderLayout places the end pane in the center.
        getMainPanel().add(endPane);

        // Lays the panel out again after the swap. Unlike setStartPanel, it does not repaint the
        // frame.
        getMainPanel().revalidate();
    }

    public void setProgressPanel() {
        // Removing the stage and button panes takes QUIT and INSTALL away while an install runs.
        getMainPanel().removeAll();
        progresspane = new ProgressPane();
        getMainPanel().add(progresspane);
        getMainPanel().revalidate();
    }

    public void setStartPanel() {
        getMainPanel().removeAll();
        // Re-adds the same stage and button panes in the positions initComponents gave them.
        mainPanel.add(stagePane, BorderLayout.CENTER);
        mainPanel.add(buttonPane, BorderLayout.PAGE_END);
        getMainPanel().revalidate();
        // Repaints so the old progress pane does not stay visible after the components are
        // swapped.
        getFrame().repaint();
    }

    /**
     * Poller thread. It starts the worker, then posts an Update to the event thread every 50 ms
     * for as long as the worker is alive, and one more once it has ended.
     */
    class InstallerThread implements Runnable {

        public void run() {
            Thread installionTread = new Thread() {

                public void run() {
                   // Runs the whole install off both the event thread and the polling thread. The
                   // installer's installation field, which this call updates, is what each Update
                   // reads.
                   getInstaller().install();
                }
            };
            System.out.println("Starting Installation non-gui thread");
            installionTread.start(); // run the installation outside the GUI thread

            //keep updating the GUI thread 
            //as long as installation thread is running
            while (installionTread.isAlive()) {
                try {
                    // Sleeps before each post, so the first Update arrives about 50 ms after the
                    // worker starts.
                    Thread.sleep(50);
                    // Queues a fresh Update each pass. Each one reads the current state when it
                    // runs on the event thread, not the state at the time it was queued.
                    SwingUtilities.invokeLater(new Update());
                } catch (InterruptedException ex) {
                    // An interrupt is only printed, and polling goes on for as long as the worker
                    // is alive.
                    ex.printStackTrace();
                }
            }
            // The worker may set its last state after the last Update above has run, so one more
            // Update shows that state.
            SwingUtilities.invokeLater(new Update());

        } //end of run
    }

    /**
     * Runs on the event thread and turns the installer's current state into a change of view.
     */
    class Update implements Runnable {
        public Thread workerThread;

        public void run() {
            // After a failure the flag is cleared, so Updates still queued behind the failing one
            // return here and do not show the error popup again.
            if (progresspane == null) {
                System.out.println("Progress pane in not set. No gui update is needed.");
                return;
            }
            switch (getInstaller().installation) {
                // progresspane stays set here. Every queued Update that sees COMPLETE, including
                // the one posted after the worker ends, rebuilds the end pane.
                case COMPLETE:
                    System.out.println(" INSTALLATION IS COMPLETE. ");
                    setFinalMessagePanel();

                    break;
                case FAILED:
                    System.out.println("Update for failed installation.");
                    setStartPanel();
                    // Cleared after the start layout is restored, so later Updates return early.
                    progresspane = null;
                    // Falls back to "Unknown" when the installer left no error message.
                    String error = "Unknown";
                    if(getInstaller().installationErrorMessage != null){
                        error = getInstaller().installationErrorMessage;
                    }
                    String err = String.format("Installation has failed. Following error was encountered:\nError : %s", error);
                    DisplayText.popupErrorMessage(err);

                    break;
                default:
                    // Any other state counts as in progress. The pane gets a fixed heading, a
                    // state-specific note and the state itself.
                    progresspane.setMessage("Installation is in progress...");
                    progresspane.setNote(getProgressMessage());
                    progresspane.updateInstallationStatus(getInstaller().installation);
                    break;

            }
        }

        /**
         * Builds the note shown under the progress heading; only the DOWNLOAD state gets a
         * computed message.
         */
        private String getProgressMessage() {
            if (getInstaller().installation == INSTALLATION.DOWNLOAD) {
                // Reads the download totals from static counters on Downloader rather than from
                // the installer.
                int total = Downloader.contentLength;
                int cur = Downloader.contentWritten;
                // Multiplying by 1.0 first forces floating-point division. Without it, integer
                // division would give 0 until the download finished. For example, cur 512 and
                // total 2048 give 25.0.
                double percent = 1.0 * cur / total * 100;
                String msg = "Donwloading installation kit";
                // Only a positive total is shown. When the length is 0 or not yet known, the
                // percentage is discarded and the plain downloading text is kept. For 512 of 2048
                // bytes, the message reads "Downloaded 25.0% of 2048 B".
                if (total > 0) {
                    // The percent sign is passed in as an argument, so the only format specifiers
                    // are %.1f, %s and %d.
                    msg = String.format("Downloaded %.1f%s of %d B", percent, "%", total);
                }
                return msg;

            }

            // Each state other than DOWNLOAD supplies its own progress text through getMessage.
            return getInstaller().installation.getMessage();
        }
    }
}
