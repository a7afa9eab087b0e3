/*
 * Exercises the installation end panel and the standalone mains of three panels. The first test
 * builds the panel on the event thread inside a frame, then copies through the button and through
 * the right-click menu, reading the system clipboard after each step. The second runs each panel's
 * main, waits until a showing frame holds that panel as its first content component, checks its
 * title and disposes it. All Swing work goes through onEdt so the test thread only asserts.
 */
package selreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static selreto.Gui.find;
import static selreto.Gui.onEdt;
import static selreto.Gui.waitUntil;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.Test;

public class InstallationEndPaneTest {

    private static String clipboard() throws Exception {
        // The copy actions are expected to put plain text there, so the string flavor is read and
        // cast.
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    public void copyButtonAndRightClickMenuPutTextOnTheClipboard() throws Exception {
        // The first line the end panel shows; the selection below is cut from it.
        String commands = "cp /home/u/httpd-8080.conf /etc/httpd/conf/httpd-8080.conf\n";
        InstallationEndPane pane = onEdt(() -> new InstallationEndPane(commands));
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.add(pane);
            f.pack();
            f.setVisible(true);
            return f;
        });
        try {
            onEdt(() -> find(pane, "copyCodeButton", JButton.class).doClick());
            assertEquals(commands, clipboard());

            onEdt(() -> {
                // Offsets 3 to 26 skip "cp " and cover the 23 characters of
                // "/home/u/httpd-8080.conf".
                pane.getTextPane().select(3, 26);
                // A right-button press with popupTrigger set to true at (5, 5), so the text pane's
                // mouse handling opens popupMenu over the selection.
                pane.getTextPane().dispatchEvent(new MouseEvent(pane.getTextPane(), MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), 0, 5, 5, 1, true, MouseEvent.BUTTON3));
            });
            // The items are searched in pane.popupMenu rather than the panel, because menu items
            // are not children of the panel.
            onEdt(() -> find(pane.popupMenu, "copySelectedTextMenuItem", JMenuItem.class).doClick());
            assertEquals("/home/u/httpd-8080.conf", clipboard());
            onEdt(() -> find(pane.popupMenu, "copyAllTextMenuItem", JMenuItem.class).doClick());
            assertEquals(commands, clipboard());
        } finally {
            // The frame is disposed even when an assertion fails, so it does not remain open for
            // the following tests.
            onEdt(frame::dispose);
        }
    }

    /** Waits for the frame a panel's main opens, checks it holds that panel, and closes it. */
    private static void opensInItsFrame(Runnable main, Class<? extends JPanel> panel) throws Exception {
        // main runs on the test thread; waitUntil then polls until its frame is showing, however
        // the main schedules its work.
        main.run();
        waitUntil(() -> findFrame(panel) != null);
        JFrame frame = onEdt(() -> findFrame(panel));
        assertEquals(" Bayes Analyze ", frame.getTitle());
        onEdt(frame::dispose);
    }

    /**
     * Only the first component of the content pane is checked, so the panel must be added directly
     * to the frame.
     */
    private static JFrame findFrame(Class<? extends JPanel> panel) {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && f instanceof JFrame
                    && panel.isInstance(((JFrame) f).getContentPane().getComponent(0))) {
                return (JFrame) f;
            }
        }
        return null;
    }

    @Test
    public void eachPanelsMainOpensItInAFrame() throws Exception {
        opensInItsFrame(() -> InstallerGui.main(new String[0]), InstallerGui.class);
        opensInItsFrame(() -> ProgressPane.main(new String[0]), ProgressPane.class);
        opensInItsFrame(() -> InstallationEndPane.main(new String[0]), InstallationEndPane.class);
        // The icon must be on the class path under that exact resource path.
        assertNotNull(ProgressPane.class.getResource("/selreto/resources/icons/unzip.png"));
    }
}
