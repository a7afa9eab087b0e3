/*
 * Drives the main installer panel through its named components and checks what reaches the
 * Installer behind it. Before each test, user.home points to a fresh temporary folder, so each
 * panel starts from an empty home unless the test writes a settings file there first. Actions that
 * open a modal popup or chooser start with later or click; the test thread then answers with
 * answer or choose. An empty onEdt call afterwards waits until the event queue has run the work
 * queued by that answer, before asserting. Each test covers one group of controls: port, text
 * fields and check boxes, compilers, Apache paths and the apache2 instance.
 */
package selreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selreto.Gui.answer;
import static selreto.Gui.choose;
import static selreto.Gui.find;
import static selreto.Gui.later;
import static selreto.Gui.onEdt;
import static selreto.Gui.touch;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Compilers.CompilerFilters;

public class InstallerGuiTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File home;

    @Before
    public void setHome() throws Exception {
        // A new folder for each test, so a settings file written by one test is never seen by
        // another.
        home = tmp.newFolder("home");
        System.setProperty("user.home", home.getPath());
    }

    private String text(InstallerGui gui, String name) {
        return find(gui, name, JTextField.class).getText();
    }

    private void click(InstallerGui gui, String name) {
        AbstractButton button = find(gui, name, AbstractButton.class);
        // Started with later because most of these buttons open a modal chooser, which would block
        // the test thread.
        later(button::doClick);
    }

    @Test
    public void portCommitRederivesPathsAndPort80AsksFirst() throws Exception {
        InstallerGui gui = onEdt(InstallerGui::new);
        Installer installer = gui.getInstaller();
        JFormattedTextField port = find(gui, "portFormattedTextField", JFormattedTextField.class);
        // With no earlier installation in home, the port field starts at 8080.
        assertEquals(8080, ((Number) port.getValue()).intValue());

        // Setting the value commits at once, and the port's dependent paths are derived again from
        // the new number.
        onEdt(() -> port.setValue(8081));
        assertEquals(8081, installer.getPort());
        assertTrue(text(gui, "pidFileTextField").endsWith("httpd-8081.pid"));
        assertTrue(text(gui, "docLocationTextFiled").endsWith("bayes-8081"));

        later(() -> port.setValue(80));
        // Port 80 needs confirmation; answering No must leave both the field and the installer at
        // the previous 8081.
        assertTrue(answer(JOptionPane.NO_OPTION).contains("80"));
        // Flushes the event queue, so the reset of the field has run before the assertions read
        // it.
        onEdt(() -> { });
        assertEquals(8081, ((Number) port.getValue()).intValue());
        assertEquals(8081, installer.getPort());

        later(() -> port.setValue(80));
        answer(JOptionPane.YES_OPTION);
        onEdt(() -> { });
        assertEquals(80, installer.getPort());
    }

    @Test
    public void reinstallWarningNamesThePortOfTheInstallationFound() throws Exception {
        // A settings file in home, written before the panel is built, makes the panel start from
        // that installation's port, 8090, and report an update.
        Files.write(touch(home, InstallationInfo.CONFIG_FILE).toPath(), "port=8090\n".getBytes());
        InstallerGui gui = onEdt(InstallerGui::new);
        JFormattedTextField port = find(gui, "portFormattedTextField", JFormattedTextField.class);
        assertEquals(8090, ((Number) port.getValue()).intValue());
        assertTrue(gui.getInstaller().getInstallMessage().startsWith("Update"));

        later(() -> port.setValue(8081));
        assertTrue(answer(JOptionPane.OK_OPTION).contains("port 8090 is"));
        // A second change still names the installed port, not the one stored by the first.
        later(() -> port.setValue(8082));
        // Both warnings name 8090, the installed port, and neither blocks the change, so the final
        // port is 8082.
        assertTrue(answer(JOptionPane.OK_OPTION).contains("port 8090 is"));
        onEdt(() -> { });
        assertEquals(8082, gui.getInstaller().getPort());
    }

    @Test
    public void queueEmailAndCheckBoxesAreStoredAndApacheTabsFollowSetup() throws Exception {
        InstallerGui gui = onEdt(InstallerGui::new);
        Installer installer = gui.getInstaller();
        onEdt(() -> {
            JTextField queue = find(gui, "queueTextFiled", JTextField.class);
            queue.setText("long");
            // postActionEvent fires the field's action listeners as if Enter were pressed, which
            // is when these fields hand their text to the installer.
            queue.postActionEvent();
            JTextField email = find(gui, "emailTextFiled", JTextField.class);
            email.setText("ab.c@tx.gov");
            email.postActionEvent();
            find(gui, "passwordProtectedCheckBox", JCheckBox.class).doClick();
            find(gui, "emailSubscribeCheckBox", JCheckBox.class).doClick();
        });
        assertEquals("long", installer.getServerQueue());
        assertEquals("ab.c@tx.gov", installer.email);
        assertTrue(installer.isPasswordProtected());
        assertTrue(installer.isEmailSubscribe());

        JCheckBox setup = find(gui, "setupApacheCheckBox", JCheckBox.class);
        // Clicking the setup check box once sets skip to true and disables the Apache buttons; the
        // second click restores both.
        onEdt(() -> setup.doClick());
        assertTrue(installer.isSkipApacheSetup());
        assertFalse(find(gui, "modifyServerRootButton", JButton.class).isEnabled());
        assertFalse(find(gui, "modifyApache2Button", JButton.class).isEnabled());
        onEdt(() -> setup.doClick());
        assertFalse(installer.isSkipApacheSetup());
        assertTrue(find(gui, "modifyServerRootButton", JButton.class).isEnabled());
        assertTrue(find(gui, "modifyApache2Button", JButton.class).isEnabled());
    }

    @Test
    public void fortranSetButtonFillsBothCompilersOfTheVendor() throws Exception {
        File bin = tmp.newFolder("bin");
        File gfortran = touch(bin, "gfortran");
        // gcc sits next to gfortran, so choosing the Fortran compiler is expected to fill the C
        // compiler from the same folder.
        touch(bin, "gcc");
        InstallerGui gui = onEdt(InstallerGui::new);

        click(gui, "setFCompilerPathButton");
        JFileChooser chooser = choose(gfortran);
        // The chooser must be limited by the Fortran filter.
        assertTrue(chooser.getFileFilter() instanceof CompilerFilters.FortranFileFilter);
        onEdt(() -> { });
        assertEquals(gfortran.getAbsolutePath(), text(gui, "fCompilerTextField"));
        assertEquals(new File(bin, "gcc").getAbsolutePath(), text(gui, "cCompilerTextField"));
    }

    @Test
    public void intelCompilerNeedsItsSetupScriptAndUnknownNamesChangeNothing() throws Exception {
        File withScript = tmp.newFolder("intel");
        // The setup script next to ifort is what makes this Intel compiler acceptable.
        touch(withScript, "ifortvars_intel64.csh");
        File ifort = touch(withScript, "ifort");
        File withoutScript = tmp.newFolder("intel-bare");
        File bareIfort = touch(withoutScript, "ifort");
        InstallerGui gui = onEdt(InstallerGui::new);

        // Called directly on the event thread to read the boolean result; no popup is expected
        // here.
        assertTrue(onEdt(() -> gui.setFortranCompler(ifort)));
        assertEquals(ifort.getAbsolutePath(), text(gui, "fCompilerTextField"));

        // An unknown name returns false and leaves the field as it was.
        assertFalse(onEdt(() -> gui.setFortranCompler(touch(withoutScript, "f2c"))));
        assertEquals(ifort.getAbsolutePath(), text(gui, "fCompilerTextField"));

        later(() -> gui.setFortranCompler(bareIfort));
        // An Intel compiler without its script shows a popup naming the script, and afterwards the
        // Fortran compiler is cleared to NONE and counts as not set.
        assertTrue(answer(JOptionPane.OK_OPTION).contains("ifortvars_intel64.csh"));
        onEdt(() -> { });
        assertEquals(Installer.NONE, text(gui, "fCompilerTextField"));
        assertFalse(gui.getInstaller().isFortanCompilerSet());
    }

    @Test
    public void apacheSetButtonsStoreAndShowTheChoice() throws Exception {
        File apache = tmp.newFolder("apache");
        File conf = touch(apache, "conf/httpd.conf");
        File startStop = touch(apache, "init/httpd");
        InstallerGui gui = onEdt(InstallerGui::new);
        Installer installer = gui.getInstaller();

        // With no template set, the start/stop chooser opens in the run-level directory.
        click(gui, "modifyStartStopButton");
        // The chooser is inspected before it is answered, because choose would close it.
        File openedIn = Gui.waitForDialog(JFileChooser.class).getCurrentDirectory();
        assertEquals(new File(installer.getPlatform().getRunLevelDirecotries()), openedIn);
        choose(startStop);

        // Each row: button to press, file to choose, field to read, expected text. The document
        // root and PID rows append names built from the default port 8080 to the chosen folder.
        String[][] buttons = {
            {"modifyServerRootButton", apache.getPath(), "serverrootTextField", apache.getPath()},
            {"modifyDocumentRootButton", apache.getPath(), "docLocationTextFiled", apache.getPath() + "/bayes-8080"},
            {"modifyServerExecutableButton", conf.getPath(), "httpdTextField", conf.getPath()},
            {"modifyPIDFileButton", apache.getPath(), "pidFileTextField", apache.getPath() + "/httpd-8080.pid"},
            {"modifyLogsDirButton", apache.getPath(), "logsdirTextField", apache.getPath()},
            {"modifyConfigFileLocationButton", conf.getPath(), "configFileLocationTextFiled", conf.getPath()},
        };
        for (String[] b : buttons) {
            click(gui, b[0]);
            choose(new File(b[1]));
            onEdt(() -> { });
            // The button name is the assertion message, so a failure tells which row broke.
            assertEquals(b[0], b[3], text(gui, b[2]));
        }
        // The start/stop choice made before the loop is still shown, and the configuration file
        // choice becomes the installer's configuration template.
        assertEquals(startStop.getPath(), text(gui, "startStopTextFiled"));
        assertEquals(startStop, installer.getVirginStartStopFile());
        assertEquals(conf, installer.getVirginConfFile());
        assertEquals(apache.getPath(), installer.getLogsDir());
    }

    @Test
    public void apache2DirectoryIsKeptOnlyWhenItIsAnInstance() throws Exception {
        File notInstance = tmp.newFolder("apache2-empty");
        File instance = tmp.newFolder("apache2-bayes");
        // These five entries make a folder count as an apache2 instance; the empty folder lacks
        // them all.
        for (String name : new String[]{"apache2.conf", "ports.conf", "envvars", "mods-enabled/a", "sites-enabled/b"}) {
            touch(instance, name);
        }
        InstallerGui gui = onEdt(InstallerGui::new);
        String before = text(gui, "apache2PathTextField");

        click(gui, "modifyApache2Button");
        choose(notInstance);
        // The refusal names the missing apache2.conf, and the field keeps its earlier text.
        assertTrue(answer(JOptionPane.OK_OPTION).contains("apache2.conf\" is missing"));
        onEdt(() -> { });
        assertEquals(before, text(gui, "apache2PathTextField"));

        click(gui, "modifyApache2Button");
        choose(instance);
        onEdt(() -> { });
        // An accepted instance is shown and also stored in the installer.
        assertEquals(instance.getPath(), text(gui, "apache2PathTextField"));
        assertEquals(instance.getPath(), gui.getInstaller().getApache2().getPath());
    }
}
