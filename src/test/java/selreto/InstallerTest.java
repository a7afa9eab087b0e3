/*
 * Covers the Installer without its panel: validation before installing, a full install against a
 * local kit server, download failures, platform detection and the apache2 instance check. Before
 * each test, user.home points to a fresh temporary folder, so settings and generated Apache files
 * are written there and read back. Validation runs on the event thread, because a refusal shows a
 * modal popup that the test thread closes. The install test reads the downloaded kit, the saved
 * settings, the rewritten httpd configuration and the start/stop script. It also reads the command
 * text shown at the end of the installation. The server process started by a test is destroyed
 * after it.
 */
package selreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selreto.Gui.answer;
import static selreto.Gui.later;
import static selreto.Gui.onEdt;
import static selreto.Gui.touch;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utilities.Downloader;

public class InstallerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File home;
    private Process kitServer;

    @Before
    public void setHome() throws Exception {
        home = tmp.newFolder("home");
        System.setProperty("user.home", home.getPath());
    }

    @After
    public void stopKitServer() {
        if (kitServer != null) {
            kitServer.destroy();
        }
    }

    /** Runs isReadyToInstall, closes the popup it must show and returns the popup's message. */
    private String refusal(Installer installer) throws Exception {
        // A FutureTask runs the check on the event thread and keeps its result. get waits for the
        // check to finish after the popup is answered, and rethrows anything the check threw.
        FutureTask<Boolean> ready = new FutureTask<>(installer::isReadyToInstall);
        later(ready);
        String message = answer(JOptionPane.OK_OPTION);
        assertFalse(ready.get());
        return message;
    }

    @Test
    public void firstFailingSettingIsNamedBeforeInstalling() throws Exception {
        Installer installer = new Installer();
        // A new installer has no email, so the email check is the first to fail.
        assertTrue(refusal(installer).contains("email"));
        installer.email = "abc@xyz";
        // The refused address is quoted back in the message.
        assertTrue(refusal(installer).contains("abc@xyz"));
        installer.email = "ab.c@tx.gov";

        String missing = new File(tmp.getRoot(), "missing").getPath();
        File dir = tmp.newFolder("apache");
        File file = touch(dir, "httpd.conf");
        // Every path starts invalid and is corrected one at a time; each refusal names the next
        // check, proving the order: server root, logs directory, httpd, PID directory, document
        // root, configuration template, start/stop template.
        installer.setServeroot(missing);
        installer.setLogsDir(missing);
        installer.setHttpdCommandPath(missing);
        installer.setPidFileDirPath(missing);
        installer.setDocumentRootParentDir(missing);
        installer.setVirginConfFile(new File(missing));
        installer.setVirginStartStopFile(null);
        assertTrue(refusal(installer).contains("server root"));
        installer.setServeroot(dir.getPath());
        assertTrue(refusal(installer).contains("logs directory"));
        installer.setLogsDir(dir.getPath());
        assertTrue(refusal(installer).contains("httpd"));
        installer.setHttpdCommandPath(file.getPath());
        assertTrue(refusal(installer).contains("PID file"));
        installer.setPidFileDirPath(dir.getPath());
        assertTrue(refusal(installer).contains("document root"));
        installer.setDocumentRootParentDir(dir.getPath());
        assertTrue(refusal(installer).contains("configuration template"));
        installer.setVirginConfFile(file);
        // A null start/stop template is shown as "None" in the message.
        assertTrue(refusal(installer).contains("start/stop template \"None\""));
        installer.setVirginStartStopFile(file);
        // Run with onEdt, not refusal, because no popup is expected once every setting passes.
        assertTrue(onEdt(installer::isReadyToInstall));

        installer.setSkipApacheSetup(true);
        installer.setServeroot(missing);
        // With Apache setup skipped, a missing server root no longer blocks installing.
        assertTrue(onEdt(installer::isReadyToInstall));
    }

    @Test
    public void installUnpacksTheKitAndWritesSettingsAndApacheFiles() throws Exception {
        kitServer = Gui.startKitServer();
        File apache = tmp.newFolder("apache");
        File conf = touch(apache, "conf/httpd.conf");
        // Five lines to be rewritten: server root, listen port, two log directives with different
        // case, and one line to keep.
        Files.write(conf.toPath(), List.of("ServerRoot \"/etc/httpd\"", "Listen 80",
                "CustomLog logs/access_log combined", "customlog logs/other_log common", "User apache"));
        File startStop = touch(apache, "rc5.d/S85httpd");
        Files.write(startStop.toPath(), List.of("#!/bin/sh", "HTTPD=/usr/sbin/httpd",
                "pidfile=${PIDFILE-/var/run/httpd.pid}", "$HTTPD -k \"$1\""));

        Installer installer = new Installer();
        installer.email = "ab.c@tx.gov";
        installer.setPortAndUpdateDependencies(8081);
        installer.setServerQueue("long");
        installer.setPasswordProtected(true);
        installer.setServeroot(apache.getPath());
        installer.setLogsDir(apache.getPath());
        installer.setPidFileDirPath(apache.getPath());
        installer.setHttpdCommandPath("/opt/httpd");
        installer.setVirginConfFile(conf);
        installer.setVirginStartStopFile(startStop);
        installer.install();
        // The error message becomes the assertion message, so a failed install explains itself.
        assertEquals(installer.installationErrorMessage, Constants.INSTALLATION.COMPLETE, installer.installation);
        assertTrue(Downloader.contentWritten > 0);
        // The kit server sends a length, so the full download must match it.
        assertEquals(Downloader.contentLength, Downloader.contentWritten);

        Installer next = new Installer();
        // A new Installer reads the settings saved in home and takes the installed port from them.
        assertTrue(next.getInstallInfo().isLoaded());
        assertEquals(8081, next.getPort());
        String settings = new String(Files.readAllBytes(new File(home, InstallationInfo.CONFIG_FILE).toPath()));
        assertTrue(settings.contains("queue=long"));
        assertTrue(settings.contains("email=ab.c@tx.gov"));

        // The generated configuration is written into home as httpd-<port>.conf.
        File newConf = new File(home, "httpd-8081.conf");
        List<String> lines = Files.readAllLines(newConf.toPath());
        assertEquals("ServerRoot \"" + apache.getPath() + "\"", lines.get(0));
        assertEquals("Listen 8081", lines.get(1));
        // The first CustomLog becomes a common log in the logs directory named after the port, and
        // the lower-case customlog line after it is commented out.
        assertEquals("CustomLog \"" + apache.getPath() + "/access-8081\" common", lines.get(2));
        assertEquals("#customlog logs/other_log common", lines.get(3));
        assertEquals("User apache", lines.get(4));
        assertTrue(lines.contains("PidFile \"" + apache.getPath() + "/httpd-8081.pid\""));
        assertTrue(lines.contains("ServerAdmin ab.c@tx.gov"));
        // Password protection adds an AuthUserFile under home's system folder.
        assertTrue(lines.contains("    AuthUserFile \"" + home.getPath() + "/system/users\""));

        // The script gets the template's name plus "-<port>" and must be executable.
        File script = new File(home, "S85httpd-8081");
        assertTrue(script.canExecute());
        // The HTTPD line becomes the chosen command with -f and the new configuration, and the
        // pidfile line is replaced by the port's PID file; the other lines stay as they are.
        assertEquals(List.of("#!/bin/sh", "HTTPD=\"/opt/httpd -f " + newConf.getPath() + "\"",
                "pidfile=\"" + apache.getPath() + "/httpd-8081.pid\"", "$HTTPD -k \"$1\""),
                Files.readAllLines(script.toPath()));

        String commands = installer.getInstallationCompeteMessage();
        // The shown commands copy the configuration into the server root's conf folder and make
        // the script executable in the template's folder.
        assertTrue(commands.contains("cp " + newConf + " " + apache + "/conf/httpd-8081.conf\n"));
        assertTrue(commands.contains("chmod 755 " + apache + "/rc5.d/S85httpd-8081"));
        installer.setSkipApacheSetup(true);
        // With Apache setup skipped, there are no commands, and the final header says SKIPPED.
        assertEquals("", installer.getInstallationCompeteMessage());
        assertTrue(installer.getFinaleStageHeader().contains("SKIPPED"));
    }

    @Test
    public void failedDownloadEndsInFailedWithItsError() throws Exception {
        int closedPort;
        // The socket is closed before the download, so nothing listens on that port and the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(Installer.KIT_URL_PROPERTY, "http://localhost:" + closedPort + "/kit/bayes-server.zip");
        Installer installer = new Installer();
        installer.install();
        assertEquals(Constants.INSTALLATION.FAILED, installer.installation);
        assertTrue(installer.installationErrorMessage.contains("Connection refused"));

        kitServer = Gui.startKitServer();
        String kitUrl = System.getProperty(Installer.KIT_URL_PROPERTY);
        // The server has no file under that name, so it answers with an error status, which the
        // connection reports as FileNotFoundException.
        System.setProperty(Installer.KIT_URL_PROPERTY, kitUrl.replace("bayes-server", "other"));
        // The same installer runs a second install, so a failure must again end in FAILED with the
        // new error.
        installer.install();
        assertEquals(Constants.INSTALLATION.FAILED, installer.installation);
        assertTrue(installer.installationErrorMessage.contains("FileNotFoundException"));
    }

    @Test
    public void platformAndApache2InstanceRules() {
        assertEquals(Platform.SUN, Platform.detect("SunOS", "Solaris 10 5/09 s10s_u7wos_08 SPARC"));
        assertEquals(Platform.UBUNTU, Platform.detect("Linux", "Ubuntu 22.04.3 LTS"));
        assertEquals(Platform.LINUX, Platform.detect("Linux", "CentOS release 5.4 (Final)"));

        Apache2 missing = new Apache2(new File(tmp.getRoot(), "apache2-none"));
        assertFalse(missing.checkApache2InstanceIntegrity());
        // A folder that does not exist fails the instance check with "is not a directory".
        assertTrue(missing.getInegrityCheckError().contains("is not a directory"));
    }
}
