/*
 * Drives SelreToView through its own components to check the install flow, failure handling,
 * look-and-feel switching and help links. Before each test a fresh view is built on the event
 * thread against the SelreToApp instance, with user.home redirected to a temporary folder. After
 * each test the frame is disposed and any kit server process is destroyed. Clicks are queued with
 * Gui.later so the test thread stays free to answer the modal option pane through Gui.answer,
 * whose returned text the assertions search. An empty onEdt call then lets events queued by the
 * dismissal run before the panel is inspected.
 */
package selreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selreto.Gui.answer;
import static selreto.Gui.find;
import static selreto.Gui.later;
import static selreto.Gui.onEdt;
import static selreto.Gui.touch;
import static selreto.Gui.waitUntil;

import java.awt.AWTEvent;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.jdesktop.application.Application;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SelreToViewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File home;
    private SelreToView view;
    /**
     * Started only by the successful-install test and null otherwise, which is why closeView
     * checks it before destroying it.
     */
    private Process kitServer;

    @Before
    public void openView() throws Exception {
        home = tmp.newFolder("home");
        System.setProperty("user.home", home.getPath());
        view = onEdt(() -> new SelreToView(Application.getInstance(SelreToApp.class)));
        onEdt(() -> view.getFrame().setVisible(true));
    }

    @After
    public void closeView() throws Exception {
        onEdt(() -> view.getFrame().dispose());
        if (kitServer != null) {
            kitServer.destroy();
        }
    }

    private void click(String name) {
        JButton button = find(view.getMainPanel(), name, JButton.class);
        // The click is queued rather than run through onEdt because it may open a modal dialog,
        // which would block the test thread before answer could dismiss it.
        later(button::doClick);
    }

    private void setEmail(String email) throws Exception {
        onEdt(() -> {
            JTextField field = find(view.startPane, "emailTextFiled", JTextField.class);
            field.setText(email);
            // postActionEvent fires the field's action listeners as Enter would; setText alone
            // does not, so without it the view would not react to the new address.
            field.postActionEvent();
        });
    }

    @Test
    public void installChecksSettingsThenWalksTheStagesToTheEndScreen() throws Exception {
        // With no email entered, the click must be refused with a message mentioning email and
        // leave the start pane showing.
        click("installButton");
        assertTrue(answer(JOptionPane.OK_OPTION).contains("email"));
        onEdt(() -> { });
        assertTrue(Arrays.asList(view.getMainPanel().getComponents()).contains(view.startPane));

        // Every Apache path points into one temporary folder, and httpd, httpd.conf and apachectl
        // are created there through Gui.touch, so the install has files to read and copy.
        File apache = tmp.newFolder("apache");
        Installer installer = view.getInstaller();
        installer.setServeroot(apache.getPath());
        installer.setLogsDir(apache.getPath());
        installer.setPidFileDirPath(apache.getPath());
        installer.setDocumentRootParentDir(apache.getPath());
        installer.setHttpdCommandPath(touch(apache, "httpd").getPath());
        installer.setVirginConfFile(touch(apache, "httpd.conf"));
        installer.setVirginStartStopFile(touch(apache, "apachectl"));
        setEmail("abc@xyz.net");
        // The kit server starts only after the refused first click and is kept in the field so
        // closeView can destroy it.
        kitServer = Gui.startKitServer();
        click("installButton");
        // The install runs off the test thread, so the test polls until the end pane has replaced
        // the form as the panel's first component.
        waitUntil(() -> view.getMainPanel().getComponent(0) instanceof InstallationEndPane);

        InstallationEndPane end = (InstallationEndPane) view.getMainPanel().getComponent(0);
        // The end text must start with a cp command copying the generated httpd-8080.conf from the
        // home folder into the Apache folder, 8080 being the default port.
        assertTrue(end.getEntireText().startsWith("cp " + home.getPath() + "/httpd-8080.conf " + apache.getPath()));
        assertTrue(new File(home, InstallationInfo.CONFIG_FILE).isFile());
        assertTrue(new File(home, "httpd-8080.conf").isFile());
        assertTrue(new File(home, "apachectl-8080").isFile());
    }

    @Test
    public void failedInstallGoesBackToTheFormWithItsError() throws Exception {
        // Port 1 on localhost normally has no listener, so the kit download fails with Connection
        // refused.
        System.setProperty(Installer.KIT_URL_PROPERTY, "http://localhost:1/kit/bayes-server.zip");
        onEdt(() -> find(view.startPane, "setupApacheCheckBox", JCheckBox.class).doClick());
        setEmail("abc@xyz.net");
        click("installButton");
        assertTrue(answer(JOptionPane.OK_OPTION).contains("Connection refused"));
        onEdt(() -> { });
        assertTrue(Arrays.asList(view.getMainPanel().getComponents()).contains(view.startPane));
    }

    @Test
    public void installThatEndsRightAfterAnUpdateStillShowsItsOutcome() throws Exception {
        // A kit server that answers 404 only when told to.
        ServerSocket kit = new ServerSocket(0);
        // Holds back the fake server's 404 until the event queue hook below counts down, so the
        // download fails only at the moment the test picks.
        CountDownLatch answer = new CountDownLatch(1);
        new Thread(() -> {
            // Serves one connection: reads the request, waits on the latch, then writes a bare 404
            // status with no body.
            try (Socket s = kit.accept()) {
                s.getInputStream().read(new byte[8192]);
                answer.await();
                s.getOutputStream().write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        System.setProperty(Installer.KIT_URL_PROPERTY, "http://localhost:" + kit.getLocalPort() + "/kit/bayes-server.zip");
        onEdt(() -> find(view.startPane, "setupApacheCheckBox", JCheckBox.class).doClick());
        setEmail("abc@xyz.net");
        // Holds the poller after its first Update until that Update has run, the install has
        // failed and its thread has ended.
        AtomicBoolean held = new AtomicBoolean();
        // Pushing a subclass makes it the system queue, so every later postEvent, from any thread,
        // goes through this override.
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(new EventQueue() {
            @Override
            public void postEvent(AWTEvent event) {
                super.postEvent(event);
                // The stack trace marks events posted from InstallerThread, and compareAndSet lets
                // only the first take the hold. The posting thread waits until that event has run,
                // releases the 404, waits for the FAILED state and 500 ms more for its thread to
                // finish, so the outcome must still be shown after an already-run update.
                if (Arrays.stream(new Throwable().getStackTrace()).anyMatch(f -> f.getClassName().endsWith("InstallerThread"))
                        && held.compareAndSet(false, true)) {
                    try {
                        onEdt(() -> { });
                        answer.countDown();
                        waitUntil(() -> view.getInstaller().installation == Constants.INSTALLATION.FAILED);
                        Thread.sleep(500);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
        click("installButton");
        // java.net's HTTP connection raises FileNotFoundException when the body of a 404 response
        // is read.
        assertTrue(answer(JOptionPane.OK_OPTION).contains("FileNotFoundException"));
        kit.close();
    }

    @Test
    public void lookAndFeelItemsRestyleTheWindow() throws Exception {
        JButton install = find(view.getMainPanel(), "installButton", JButton.class);
        // Each pair is a menu item name and the look-and-feel class that clicking it should
        // install.
        String[][] items = {
            {"MetakLookAndFeelMenuItem", UIManager.getCrossPlatformLookAndFeelClassName()},
            {"NimbusLookAndFeelMenuItem", "javax.swing.plaf.nimbus.NimbusLookAndFeel"},
            {"NativeLookAndFeelMenuItem", UIManager.getSystemLookAndFeelClassName()},
        };
        for (String[] item : items) {
            onEdt(() -> find(view.getMenuBar(), item[0], JMenuItem.class).doClick());
            assertEquals(item[1], UIManager.getLookAndFeel().getClass().getName());
            // The delegate UIManager would give the button now is compared with the one it has,
            // and they match only if the window's components were updated after the switch.
            assertEquals(UIManager.getUI(install).getClass(), install.getUI().getClass());
        }
    }

    @Test
    public void helpItemsHandTheLinkToTheDesktopOrSayItIsNotSupported() throws Exception {
        for (String item : new String[]{"homepageMenuItem", "installationInstructionsMenuItem", "contactUsMenu"}) {
            JMenuItem menuItem = find(view.getMenuBar(), item, JMenuItem.class);
            // With Desktop support the link goes to the desktop and no dialog may be left showing;
            // without it the view must show an option pane saying so, which is answered here.
            if (Desktop.isDesktopSupported()) {
                // Run through onEdt rather than queued, since no modal dialog is expected to block
                // the click.
                onEdt(() -> menuItem.doClick());
                for (Window w : Window.getWindows()) {
                    assertFalse(item, w instanceof JDialog && w.isShowing());
                }
            } else {
                later(menuItem::doClick);
                assertTrue(answer(JOptionPane.OK_OPTION).contains("Desktop is not supported"));
            }
        }
    }
}
