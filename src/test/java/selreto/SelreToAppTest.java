/*
 * End-to-end tests that start the real installer entry point and inspect the Swing window it
 * opens. The first test runs SelreToApp.main in this JVM with user.home pointed at a temporary
 * folder. It polls until a showing frame with the expected title appears, then looks components up
 * by name through Gui.find and checks their labels and default field values. The exit test cannot
 * run in-process, because the program ends with System.exit. It therefore launches ExitDriver in a
 * child JVM on the same classpath and reads the exit code: 0 means the clicked control ended the
 * program, and 3 means the driver's own fallback fired.
 */
package selreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selreto.Gui.find;
import static selreto.Gui.onEdt;
import static selreto.Gui.waitUntil;

import java.awt.Frame;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SelreToAppTest {

    private static final String TITLE = "Bayesian Server Software Installation/Update 1.10";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Requires both isShowing and the exact title, so disposed frames and frames with other titles
     * are skipped; the null result before the window is up is what waitUntil polls on.
     */
    private static JFrame mainFrame() {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && TITLE.equals(f.getTitle())) {
                return (JFrame) f;
            }
        }
        return null;
    }

    @Test
    public void startOpensTheMainWindowWithItsFormButtonsAndMenus() throws Exception {
        // Set before main runs, because the install-directory field is asserted below to default
        // to this property, and the temporary folder gives it a known value.
        System.setProperty("user.home", tmp.getRoot().getPath());
        SelreToApp.main(new String[0]);
        waitUntil(() -> mainFrame() != null);
        JFrame frame = onEdt(SelreToAppTest::mainFrame);
        JMenuBar menus = frame.getJMenuBar();
        String[][] names = {
            {"cancelButton", "QUIT"}, {"installButton", "INSTALL"}, {"fileMenu", "File"}, {"helpMenu", "Help"},
            {"NimbusLookAndFeelMenuItem", "Nimbus"}, {"MetakLookAndFeelMenuItem", "Metal"},
            {"NativeLookAndFeelMenuItem", "Native"}, {"exitMenuItem", "Exit"}, {"homepageMenuItem", "Homepage"},
            {"installationInstructionsMenuItem", "Installation Instructions"}, {"contactUsMenu", "Contact Us"},
        };
        for (String[] n : names) {
            // Buttons sit in the content pane and menu items in the menu bar, so the content pane
            // is searched first and the menu bar second; the name doubles as the assertion message
            // so a mismatch says which control was wrong.
            AbstractButton b = find(frame.getContentPane(), n[0], AbstractButton.class);
            b = b != null ? b : find(menus, n[0], AbstractButton.class);
            assertEquals(n[0], n[1], b.getText());
        }
        // getValue returns an Object, so casting to Number compares the default port whatever
        // numeric type the formatter holds.
        assertEquals(8080, ((Number) find(frame, "portFormattedTextField", JFormattedTextField.class).getValue()).intValue());
        assertEquals(tmp.getRoot().getPath(), find(frame, "instalDirTextFiled", JTextField.class).getText());
        assertEquals(System.getProperty("user.name"), find(frame, "userNameTextFiled", JTextField.class).getText());
        assertTrue(find(frame, "messageLabel", JLabel.class).getText().startsWith("New installation"));
        // Once disposed the frame stops showing, so a later mainFrame lookup will not return this
        // window.
        onEdt(frame::dispose);
    }

    /** Runs ExitDriver in its own JVM and returns its exit code. */
    private static int exitCodeOf(String action) throws Exception {
        // The child uses this JVM's java binary and classpath so ExitDriver and the application
        // classes resolve exactly as they do here.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                ExitDriver.class.getName(), action).inheritIO().start();
        // waitFor returns false on timeout; asserting it turns a child that never ends into a test
        // failure named by its action.
        assertTrue(action, p.waitFor(60, TimeUnit.SECONDS));
        return p.exitValue();
    }

    @Test
    public void quitButtonExitMenuAndEndScreenCloseEndTheProgram() throws Exception {
        // Each action needs a fresh JVM, since a successful one ends its process through
        // System.exit.
        for (String action : new String[]{"cancelButton", "exitMenuItem", "exitButton"}) {
            assertEquals(action, 0, exitCodeOf(action));
        }
    }

    /** Starts the installer (or the end screen, for its Close button) and clicks one button. */
    public static class ExitDriver {

        /**
         * exitButton belongs to InstallationEndPane, which has its own main, so that screen is
         * started alone; other names are looked up once the installer frame shows. The click is
         * queued on the event thread, then the driver sleeps 30 seconds and exits with 3, so a
         * click that fails to end the JVM yields 3 instead of 0, well inside the 60-second wait.
         */
        public static void main(String[] args) throws Exception {
            String button = args[0];
            if (button.equals("exitButton")) {
                InstallationEndPane.main(args);
                waitUntil(() -> findButton(button) != null);
            } else {
                SelreToApp.main(args);
                waitUntil(() -> mainFrame() != null && findButton(button) != null);
            }
            SwingUtilities.invokeLater(() -> findButton(button).doClick());
            Thread.sleep(30000);
            System.exit(3);
        }

        private static AbstractButton findButton(String name) {
            for (Frame f : Frame.getFrames()) {
                JFrame frame = (JFrame) f;
                AbstractButton b = find(frame.getContentPane(), name, AbstractButton.class);
                // A frame without a menu bar is searched through its content pane only.
                if (b == null && frame.getJMenuBar() != null) {
                    b = find(frame.getJMenuBar(), name, AbstractButton.class);
                }
                if (b != null) {
                    return b;
                }
            }
            return null;
        }
    }
}
