/*
 * Wraps JOptionPane's static dialogs so callers show one modal popup per call, with a fixed title
 * per kind. Each call blocks until the user closes the popup. The null parent centres the popup on
 * the screen instead of over a window.
 */
package utilities;

import javax.swing.JOptionPane;

/**
 * Modal popups used by the installer to tell the user something or to ask a yes/no question.
 */
public class DisplayText {

    /** Shows an information message. */
    public static void popupMessage(String message) {
        JOptionPane.showMessageDialog(null, message, "Message", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Shows a warning message. */
    public static void popupWarningMessage(String message) {
        JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /** Shows an error message. */
    public static void popupErrorMessage(String message) {
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /** Asks a yes/no question; returns true when the user answers Yes. */
    public static boolean popupDialog(String question) {
        // Closing the window without choosing returns CLOSED_OPTION, so a closed popup counts as
        // No, the same as pressing No.
        int answer = JOptionPane.showConfirmDialog(null, question, "Question", JOptionPane.YES_NO_OPTION);
        return answer == JOptionPane.YES_OPTION;
    }
}
