/*
 * A Swing panel for the end of an installation: an HTML header with instructions sits above a
 * read-only text pane holding commands, with Copy and Close buttons below it. Both constructors
 * build every component through initComponents, and text comes in through
 * setPostInstallationInstuctions and setHeaderMessage. Every copy path reads the text pane through
 * getTextPane and puts a StringSelection on the system clipboard, with a new TextTransfer as
 * owner. A right-click popup menu is built on first use and then reused. Close ends the whole JVM,
 * and main shows the panel in a frame.
 */
package selreto;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;

public class InstallationEndPane extends JPanel implements Constants{

    /** Creates new form Bayes Server */
    public InstallationEndPane() {
        // Leaves the text pane empty and the header at its built-in instructions until a caller
        // fills them in.
        initComponents();
    }
    
    /**
     * initComponents must run first, because textPane and headerLabel stay null until it has
     * created them.
     */
    public InstallationEndPane(String message) {
        initComponents();
        setPostInstallationInstuctions(message);
    }
    
    
    /**
     * Replaces the whole document. setEditable(false) blocks only user typing, so this still works
     * on the read-only pane.
     */
    public void setPostInstallationInstuctions(String message){
        getTextPane().setText(message);
    
    }
    /**
     * JLabel renders HTML only when the text starts with <html>, which is how the default header
     * gets its line breaks and colours; plain text is drawn on a single line.
     */
    public void setHeaderMessage(String message){
        headerLabel.setText(message);
    
    }
    public String getEntireText(){
        
        return getTextPane().getText();
    }
    
    /**
     * JTextComponent returns null here when nothing is highlighted, and
     * putSelectedTextIntoClipboard relies on that.
     */
    public String getSelectedText(){
        
        return getTextPane().getSelectedText();
    }
    
    /**
     * Backs the popup's Copy item. The owner given to setContents is the object the clipboard
     * informs when another program later replaces the contents.
     */
    public void putSelectedTextIntoClipboard(){
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        
        // Make a string selection, owned by a new TextTransfer.
        String txt = getSelectedText();
        // With nothing highlighted there is nothing to copy, so the clipboard keeps what it held.
        if (txt == null) {
            return;
        }
        clipboard.setContents(new StringSelection(txt), new TextTransfer());        
    }
    
    /**
     * Backs the Copy All item and copies the whole pane whether or not anything is selected.
     */
    public void putEntireTextIntoClipboard(){
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        
        // Make a string selection, owned by a new TextTransfer.
        String txt = getEntireText();
        clipboard.setContents(new StringSelection(txt), new TextTransfer());        
    }
    

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // All components are created before any is configured, so the listeners and layouts below
        // can refer to any of them. The two menu items are made here but are added to a menu only
        // by getJPopupMenu.
        copySelectedTextMenuItem = new javax.swing.JMenuItem();
        copyAllTextMenuItem = new javax.swing.JMenuItem();
        centerPane = new javax.swing.JPanel();
        textScrollPane = new javax.swing.JScrollPane();
        textPane = new AntiAliasedTextPane();
        headerLabel = new javax.swing.JLabel();
        bottomPane = new javax.swing.JPanel();
        exitButton = new javax.swing.JButton();
        copyCodeButton = new javax.swing.JButton();

        copySelectedTextMenuItem.setText("Copy");
        copySelectedTextMenuItem.setName("copySelectedTextMenuItem");
        // Each listener only forwards to a private handler further down, which keeps the behaviour
        // out of the layout code.
        copySelectedTextMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copySelectedTextMenuItemActionPerformed(evt);
            }
        });

        copyAllTextMenuItem.setText("Copy All");
        copyAllTextMenuItem.setName("copyAllTextMenuItem");
        copyAllTextMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyAllTextMenuItemActionPerformed(evt);
            }
        });

        setName("Form"); // NOI18N
        // BorderLayout puts centerPane (header and text) in the middle and bottomPane (the
        // buttons) at the page end.
        setLayout(new java.awt.BorderLayout());

        centerPane.setName("centerPane"); // NOI18N
        centerPane.setLayout(new java.awt.GridBagLayout());

        textScrollPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(new java.awt.Color(153, 153, 153), new java.awt.Color(204, 204, 204)));
        textScrollPane.setName("textScrollPane"); // NOI18N

        // The titled border draws its caption above the commands, inside the scroll pane's etched
        // border.
        textPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Code to be executed by Root", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP));
        // Users can still select and copy text, which the popup and Copy button depend on, but
        // they cannot change it.
        textPane.setEditable(false);
        // Style 1 is Font.BOLD.
        textPane.setFont(new java.awt.Font("Lucida Grande", 1, 14));
        textPane.setMargin(new java.awt.Insets(10, 10, 10, 10));
        textPane.setName("textPane"); // NOI18N
        // Only presses are watched, and textPaneMousePressed checks whether the press is the
        // platform's popup trigger.
        textPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                textPaneMousePressed(evt);
            }
        });
        textScrollPane.setViewportView(textPane);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The text sits in row 1 under the header in row 0 and spans 17 grid rows.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 17;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        // Spare height is shared by weight, 20 for the text against 2 for the header, so of 220
        // spare pixels about 200 go to the text.
        gridBagConstraints.weighty = 20.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 0, 20);
        centerPane.add(textScrollPane, gridBagConstraints);

        headerLabel.setFont(new java.awt.Font("Palatino", 1, 16)); // NOI18N
        // <br> gives the line breaks and FONT tags give the red and blue words. setHeaderMessage
        // replaces all of this text.
        headerLabel.setText("<html>CONGRATULATIONS - BAYESIAN SOFWARE WAS SUCCESSFULLY CONFIGURED!<br> <br>IF YOU ARE<FONT COLOR=RED> UPDATING </FONT>THE BAYESIAN SOFTWARE, THE UPDATE IS COMPLETED AND NO MORE ACTION IS  REQUIRED<br> <br>IF YOU ARE<FONT COLOR=RED> INSTALLING </FONT>THE BAYESIAN SOFTWARE FOR THE FIRST TIME, YOU HAVE TO FINISH INSTALLATION BY CONFIGURING APACHE SERVER.<br><br><FONT COLOR=BLUE> UBUNTU</FONT>USERS - CONFIGURE APACHE SERVER MANUALLY FOLLOWING INSTRUCTIONS ONLINE<br><br>FOR ALL OTHER SUPPORTED OPERATING SYSTEMS, EXCUTE FOLLOWING SET OF COMMANDS AS ROOT<br><FONT COLOR=BLUE>(No instuctions are present, if you opted to skip apache configuration)</FONT></html>");
        // Keeps the header text at the top when its cell grows taller than the text needs.
        headerLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        headerLabel.setName("headerLabel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 2.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 10, 20);
        centerPane.add(headerLabel, gridBagConstraints);

        add(centerPane, java.awt.BorderLayout.CENTER);

        bottomPane.setName("bottomPane"); // NOI18N

        exitButton.setFont(new java.awt.Font("Lucida Grande", 1, 14)); // NOI18N
        exitButton.setText("Close");
        exitButton.setName("exitButton"); // NOI18N
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        copyCodeButton.setFont(new java.awt.Font("Lucida Grande", 1, 14)); // NOI18N
        copyCodeButton.setText("Copy");
        copyCodeButton.setName("copyCodeButton"); // NOI18N
        copyCodeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyCodeButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout bottomPaneLayout = new org.jdesktop.layout.GroupLayout(bottomPane);
        bottomPane.setLayout(bottomPaneLayout);
        // The leading gap is at least 769 pixels and can stretch without limit, so the buttons
        // stay against the right edge, 18 pixels apart, with Close at 96 wide.
        bottomPaneLayout.setHorizontalGroup(
            bottomPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, bottomPaneLayout.createSequentialGroup()
                .addContainerGap(769, Short.MAX_VALUE)
                .add(copyCodeButton)
                .add(18, 18, 18)
                .add(exitButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 96, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        // Both buttons take the larger of their two widths, so Copy is at least as wide as Close.
        bottomPaneLayout.linkSize(new java.awt.Component[] {copyCodeButton, exitButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        bottomPaneLayout.setVerticalGroup(
            bottomPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(bottomPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(exitButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 38, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(copyCodeButton))
        );

        // Likewise both buttons get the larger height, at least Close's 38 pixels.
        bottomPaneLayout.linkSize(new java.awt.Component[] {copyCodeButton, exitButton}, org.jdesktop.layout.GroupLayout.VERTICAL);

        add(bottomPane, java.awt.BorderLayout.PAGE_END);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * System.exit stops the whole JVM, not just this window, so any program hosting the panel ends
     * too.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        System.exit(0);

    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Does the same as putEntireTextIntoClipboard: it copies the whole pane and ignores any
     * selection.
     */
    private void copyCodeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyCodeButtonActionPerformed
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        
        // Make a string selection, owned by a new TextTransfer.
        String message = getEntireText();
        clipboard.setContents(new StringSelection(message), new TextTransfer());

    }//GEN-LAST:event_copyCodeButtonActionPerformed

    private void textPaneMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_textPaneMousePressed
        // The menu appears at the click point in the text pane's own coordinates only when the
        // press counts as the platform's popup gesture.
        if (evt.isPopupTrigger()) {
            JPopupMenu popup = getJPopupMenu();
            popup.show(getTextPane(),evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_textPaneMousePressed

    private void copySelectedTextMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copySelectedTextMenuItemActionPerformed
    
    putSelectedTextIntoClipboard();
    
    }//GEN-LAST:event_copySelectedTextMenuItemActionPerformed

    private void copyAllTextMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyAllTextMenuItemActionPerformed
        putEntireTextIntoClipboard();
    }//GEN-LAST:event_copyAllTextMenuItemActionPerformed

    /**
     * The menu is built lazily on the first popup and kept in popupMenu.
     */
    private JPopupMenu getJPopupMenu() {

        // Later calls return the same menu, so the two items are never added twice.
        if (popupMenu == null) {
            popupMenu = new JPopupMenu();
            popupMenu.add(copySelectedTextMenuItem);
            popupMenu.add(copyAllTextMenuItem);
            
        }

        return popupMenu;
    }

    /**
     * Shows the panel alone in a frame, filled with sample text.
     */
    public static void createAndShowGUI() {


        JFrame frame = new JFrame(" Bayes Analyze ");
        
        // With EXIT_ON_CLOSE, closing the window ends the JVM. The added windowClosing body does
        // nothing, so it does not change that.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {




                @Override
                public void windowClosing(WindowEvent evt) {

                }
            });
        
        // The no-argument constructor followed by the setter gives the same result as the String
        // constructor.
        InstallationEndPane pane = new InstallationEndPane();
        
        pane.setPostInstallationInstuctions("snaslnlsan nsalknlsadn nmaldmnsldnasl nalskdnlsadn aslkdnlasdn  ");
        frame.add(pane);

        // pack sizes the frame to preferred sizes, so it is at least as wide as the bottom bar's
        // 769-pixel gap plus both buttons.
        frame.pack();

        frame.setVisible(true);
       
    }

    public static void main(String args[]) {
       

        // invokeLater runs the frame construction on the Swing event dispatch thread.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                createAndShowGUI();

            }
        });
    }
           


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel bottomPane;
    private javax.swing.JPanel centerPane;
    private javax.swing.JMenuItem copyAllTextMenuItem;
    private javax.swing.JButton copyCodeButton;
    private javax.swing.JMenuItem copySelectedTextMenuItem;
    private javax.swing.JButton exitButton;
    private javax.swing.JLabel headerLabel;
    private javax.swing.JScrollPane textScrollPane;
    private javax.swing.JTextPane textPane;
    // End of variables declaration//GEN-END:variables
    JPopupMenu popupMenu = null;

    /**
     * Every read and write of the text in this class goes through this getter.
     */
    public JTextPane getTextPane() {
        return textPane;
    }   
}
