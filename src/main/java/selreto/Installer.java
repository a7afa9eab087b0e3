/*
 * Holds the values the installer's form shows and edits, and runs the installation. The
 * constructor gathers host facts by running uname and id and reading release files, detects the
 * platform, reads an earlier installation's port from the home directory, and seeds the Apache
 * paths from the platform. The form then calls the setters and isReadyToInstall checks them.
 * install moves the volatile installation field through its stages while it downloads and unpacks
 * the kit, rewrites its server.properties and, unless Apache setup is skipped or the host is
 * Ubuntu, writes port-stamped Apache files. The end-screen methods then describe what root still
 * has to do.
 */
package selreto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import utilities.DisplayText;
import utilities.Downloader;

/**
 * Model behind the start form: the facts found on the host, the settings the user enters, and the
 * install run that downloads the kit, unpacks it in the user's home directory and configures it.
 */
public class Installer implements Constants {

    /** System property that overrides the address of the installation kit. */
    public static final String KIT_URL_PROPERTY = "selreto.kitUrl";
    /** Address of the installation kit when KIT_URL_PROPERTY is not set. */
    public static final String DEFAULT_KIT_URL = "http://downloads.example/kit/bayes-server.zip";
    /** Port used when no earlier installation is found. */
    public static final int DEFAULT_PORT = 8080;
    /** Value of a compiler, script or template that is not set. */
    public static final String NONE = "None";
    /** Email format described by the email field's tooltip: abc@xyz.net, ab.c@tx.gov. */
    private static final String EMAIL_PATTERN = "[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+";
    /** Variables of a start/stop template that name the httpd command and the PID file. */
    private static final Pattern START_STOP_VARIABLE = Pattern.compile("\\s*(httpd|pidfile)=.*", Pattern.CASE_INSENSITIVE);

    /**
     * Host facts filled once by the constructor and never recomputed. osarch and group stay empty
     * when uname or id cannot be run.
     */
    public String serverHostName;
    public String osrelease;
    public String osarch;
    public String group;
    public String installDir;
    /**
     * Starts empty, so the settings check rejects it until an address is entered.
     */
    public String email = "";

    /** Stage of the install run; the main window polls it while the run goes on. */
    public volatile INSTALLATION installation = INSTALLATION.START;
    /** Why the install run failed; set before installation becomes FAILED. */
    public volatile String installationErrorMessage = null;

    /**
     * Chosen once in the constructor. Its paths seed the Apache fields below, and Platform.UBUNTU
     * switches the settings check to the Apache2 instance.
     */
    private final Platform platform;
    private final InstallationInfo installInfo;
    /**
     * Taken from the earlier installation, or else DEFAULT_PORT. It names the PID file, document
     * root, log files and written files, so change it through setPortAndUpdateDependencies to keep
     * the PID file name in step.
     */
    private int port;
    private String serverQueue = NONE;
    private boolean emailSubscribe = false;
    private boolean passwordProtected = false;
    private boolean skipApacheSetup = false;

    /**
     * The directory and file name are kept apart. pathOf joins them only when the name is not
     * NONE, and setNoFortanCompiler resets all three together.
     */
    private String fortanDir = null;
    private String fortanCompilerName = NONE;
    private String fortanConfigScript = NONE;
    private String cDir = null;
    private String cCompilerName = NONE;
    private String cConfigScript = NONE;

    private String serveroot;
    private String documentRootParentDir;
    private String httpdCommandPath;
    private String pidFileDirPath;
    /**
     * Always httpd-<port>.pid, rebuilt by syncPidFileNameWithPort.
     */
    private String pidFileName;
    private String logsDir;
    /**
     * The templates the Apache files are made from. They are null when the platform names none,
     * which shows as None and fails the settings check.
     */
    private File virginConfFile;
    private File virginStartStopFile;
    /**
     * Used for the Ubuntu settings check, the apache2.instance entry of server.properties and the
     * end-screen text.
     */
    private Apache2 apache2 = new Apache2(new File("/etc/apache2"));

    /**
     * Finds the host facts and an earlier installation in the user's home directory, and takes
     * the Apache defaults of the host's platform.
     */
    public Installer() {
        // localHost falls back to the loopback address, so this never fails on an unresolvable
        // host name.
        serverHostName = localHost().getHostName();
        osrelease = findOsRelease();
        osarch = command("uname", "-m");
        group = command("id", "-gn");
        installDir = System.getProperty("user.home");
        // The platform is picked from the JVM's OS name and the release text found above, so
        // findOsRelease must run first.
        platform = Platform.detect(System.getProperty("os.name"), osrelease);
        installInfo = new InstallationInfo(new File(installDir));
        // Reusing the earlier port keeps an update on the same address; a new install gets 8080.
        port = installInfo.isLoaded() ? installInfo.getPort() : DEFAULT_PORT;

        serveroot = platform.serverRoot;
        documentRootParentDir = platform.documentRootParentDir;
        httpdCommandPath = platform.httpd;
        pidFileDirPath = platform.pidFileDir;
        // This must follow the port assignment because the name embeds the port: port 8080 gives
        // httpd-8080.pid.
        syncPidFileNameWithPort();
        logsDir = platform.logsDir;
        // The platform may name no template, and then null is kept rather than a File built from
        // null.
        virginConfFile = platform.confFile == null ? null : new File(platform.confFile);
        virginStartStopFile = platform.startStopFile == null ? null : new File(platform.startStopFile);
    }

    private static InetAddress localHost() {
        try {
            // getLocalHost throws UnknownHostException when the host name does not resolve; the
            // loopback address is used then.
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    /** Returns the OS name and release as the host's release file gives them. */
    private static String findOsRelease() {
        try {
            Path osRelease = Paths.get("/etc/os-release");
            if (Files.exists(osRelease)) {
                for (String line : Files.readAllLines(osRelease)) {
                    // The text after PRETTY_NAME= is returned with every double quote removed.
                    // Without such a line the older release files below are tried.
                    if (line.startsWith("PRETTY_NAME=")) {
                        return line.substring("PRETTY_NAME=".length()).replace("\"", "");
                    }
                }
            }
            // These files are tried in order and only the first line of the first existing one is
            // used.
            for (String name : new String[]{"/etc/redhat-release", "/etc/release"}) {
                Path release = Paths.get(name);
                if (Files.exists(release)) {
                    return Files.readAllLines(release).get(0).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no release file exists or reading one failed; it reports the JVM's OS name
        // and version instead.
        return System.getProperty("os.name") + " " + System.getProperty("os.version");
    }

    /** Returns the first line a command prints, or "" when it cannot be run. */
    private static String command(String... command) {
        try {
            // Standard error is merged into standard output, so the first line read may come from
            // either stream. Only that line is read, and the process is not waited for.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            }
        } catch (IOException e) {
            // Also covers a command that is not installed, which ProcessBuilder.start reports as
            // an IOException.
            return "";
        }
    }

    public static String getUserName() {
        return System.getProperty("user.name");
    }

    /** Returns the login shell of the current user. */
    public String getShell() {
        String shell = System.getenv("SHELL");
        return shell == null ? "" : shell;
    }

    /**
     * Returns this host's IP address. Where the host name resolves to a loopback address, the
     * first IPv4 address of a network interface is taken instead.
     */
    public String getServerIP() {
        InetAddress address = localHost();
        // A loopback result is replaced by the first non-loopback IPv4 address across all
        // interfaces, in enumeration order; IPv6 addresses are skipped.
        if (address.isLoopbackAddress()) {
            try {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                        if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                            return a.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        // Also reached when no interface has such an address or the scan failed, and then the
        // loopback address itself is returned.
        return address.getHostAddress();
    }

    public Platform getPlatform() {
        return platform;
    }

    /** Tells whether the host runs Ubuntu, where Apache is not configured automatically. */
    public boolean isUbuntu() {
        return platform == Platform.UBUNTU;
    }

    /** Returns what an earlier installation left in the install directory. */
    public InstallationInfo getInstallInfo() {
        return installInfo;
    }

    /** Returns the line on top of the form: a new installation, or an update of the one found. */
    public String getInstallMessage() {
        if (installInfo.isLoaded()) {
            // This reports the port recorded by the earlier installation, which may differ from
            // the port now set in the form.
            return String.format("Update of the installation found in %s (port %d)", installDir, installInfo.getPort());
        }
        return String.format("New installation in %s", installDir);
    }

    public int getPort() {
        return port;
    }

    /** Stores the port and re-derives the PID file name from it; the document root follows it too. */
    public void setPortAndUpdateDependencies(int port) {
        this.port = port;
        syncPidFileNameWithPort();
    }

    /** Names the PID file after the current port. */
    public void syncPidFileNameWithPort() {
        pidFileName = "httpd-" + port + ".pid";
    }

    public String getServerQueue() {
        return serverQueue;
    }

    public void setServerQueue(String serverQueue) {
        this.serverQueue = serverQueue;
    }

    public boolean isEmailSubscribe() {
        return emailSubscribe;
    }

    public void setEmailSubscribe(boolean emailSubscribe) {
        this.emailSubscribe = emailSubscribe;
    }

    public boolean isPasswordProtected() {
        return passwordProtected;
    }

    public void setPasswordProtected(boolean passwordProtected) {
        this.passwordProtected = passwordProtected;
    }

    public boolean isSkipApacheSetup() {
        return skipApacheSetup;
    }

    public void setSkipApacheSetup(boolean skipApacheSetup) {
        this.skipApacheSetup = skipApacheSetup;
    }

    public String getFortanDir() {
        return fortanDir;
    }

    public void setFortanDir(String fortanDir) {
        this.fortanDir = fortanDir;
    }

    public void setFortanCompilerName(String fortanCompilerName) {
        this.fortanCompilerName = fortanCompilerName;
    }

    public void setFortanConfigSrcipt(String fortanConfigScript) {
        this.fortanConfigScript = fortanConfigScript;
    }

    public boolean isFortanCompilerSet() {
        return !NONE.equals(fortanCompilerName);
    }

    /** Returns the Fortran compiler's full path, or "None". */
    public String getFortanCompilerAbsolutePath() {
        return pathOf(fortanDir, fortanCompilerName);
    }

    /** Returns the full path of a compiler or script in dir, or "None" when name is "None". */
    private static String pathOf(String dir, String name) {
        // For example, dir /usr/bin and name gfortran give /usr/bin/gfortran. A null dir leaves
        // the name to resolve against the working directory, as File treats a null parent as
        // absent.
        return NONE.equals(name) ? NONE : new File(dir, name).getAbsolutePath();
    }

    public void setNoFortanCompiler() {
        // All three are cleared together so that pathOf yields None for both the compiler and its
        // script.
        fortanDir = null;
        fortanCompilerName = NONE;
        fortanConfigScript = NONE;
    }

    public String getcDir() {
        return cDir;
    }

    public void setcDir(String cDir) {
        this.cDir = cDir;
    }

    public void setcCompilerName(String cCompilerName) {
        this.cCompilerName = cCompilerName;
    }

    public void setcConfigScript(String cConfigScript) {
        this.cConfigScript = cConfigScript;
    }

    public boolean isCCompilerSet() {
        return !NONE.equals(cCompilerName);
    }

    /** Returns the C compiler's full path, or "None". */
    public String getCCompilerAbsolutePath() {
        return pathOf(cDir, cCompilerName);
    }

    public void setNoCCompiler() {
        cDir = null;
        cCompilerName = NONE;
        cConfigScript = NONE;
    }

    public String getServeroot() {
        return serveroot;
    }

    public void setServeroot(String serveroot) {
        this.serveroot = serveroot;
    }

    /** Sets the directory the document root is made in. */
    public void setDocumentRootParentDir(String documentRootParentDir) {
        this.documentRootParentDir = documentRootParentDir;
    }

    /** Returns the document root: a directory named after the port in the chosen parent. */
    public String getDocumentRootAbsolutePath() {
        // Recomputed on every call: parent /var/www and port 8080 give /var/www/bayes-8080, and a
        // later port change moves it.
        return new File(documentRootParentDir, "bayes-" + port).getAbsolutePath();
    }

    public String getHttpdCommandPath() {
        return httpdCommandPath;
    }

    public void setHttpdCommandPath(String httpdCommandPath) {
        this.httpdCommandPath = httpdCommandPath;
    }

    public void setPidFileDirPath(String pidFileDirPath) {
        this.pidFileDirPath = pidFileDirPath;
    }

    public String getPidFileAbsolutePath() {
        // Joins the chosen directory with the port-named file, e.g. /var/run and port 8080 give
        // /var/run/httpd-8080.pid.
        return new File(pidFileDirPath, pidFileName).getAbsolutePath();
    }

    public String getLogsDir() {
        return logsDir;
    }

    public void setLogsDir(String logsDir) {
        this.logsDir = logsDir;
    }

    /** Returns the Apache configuration template, or null when none is set. */
    public File getVirginConfFile() {
        return virginConfFile;
    }

    public void setVirginConfFile(File virginConfFile) {
        this.virginConfFile = virginConfFile;
    }

    public String getVirginConfFileName() {
        return virginConfFile == null ? NONE : virginConfFile.getAbsolutePath();
    }

    /** Returns the start/stop script template, or null when none is set. */
    public File getVirginStartStopFile() {
        return virginStartStopFile;
    }

    public void setVirginStartStopFile(File virginStartStopFile) {
        this.virginStartStopFile = virginStartStopFile;
    }

    public String getVirginStartStopFileName() {
        return virginStartStopFile == null ? NONE : virginStartStopFile.getAbsolutePath();
    }

    public Apache2 getApache2() {
        return apache2;
    }

    public void setApache2(Apache2 apache2) {
        this.apache2 = apache2;
    }

    /**
     * Checks the settings the install needs. The first one that fails is named in a popup and
     * false is returned.
     */
    public boolean isReadyToInstall() {
        String error = getSettingsError();
        if (error != null) {
            DisplayText.popupErrorMessage(error);
            return false;
        }
        return true;
    }

    /** Returns what is wrong with the first failing setting, or null when all pass. */
    private String getSettingsError() {
        if (email == null || !email.matches(EMAIL_PATTERN)) {
            return String.format("The email address \"%s\" is not valid.\nA valid address looks like abc@xyz.net", email);
        }
        // Skipping Apache setup leaves only the email to check.
        if (skipApacheSetup) {
            return null;
        }
        // On Ubuntu only the Apache2 instance directory is checked, not the platform paths below.
        if (isUbuntu()) {
            return apache2.checkApache2InstanceIntegrity() ? null : apache2.getInegrityCheckError();
        }
        // The checks run in this order and stop at the first failure, so the user sees one problem
        // at a time.
        if (!new File(serveroot).isDirectory()) {
            return String.format("The server root directory \"%s\" does not exist.", serveroot);
        }
        if (!new File(logsDir).isDirectory()) {
            return String.format("The logs directory \"%s\" does not exist.", logsDir);
        }
        // The check uses exists rather than isFile, so any existing path passes for the httpd
        // command.
        if (!new File(httpdCommandPath).exists()) {
            return String.format("The httpd command \"%s\" does not exist.", httpdCommandPath);
        }
        if (!new File(pidFileDirPath).isDirectory()) {
            return String.format("The PID file directory \"%s\" does not exist.", pidFileDirPath);
        }
        if (!new File(documentRootParentDir).isDirectory()) {
            return String.format("The directory \"%s\" of the document root does not exist.", documentRootParentDir);
        }
        // A null template is reported by its None name, since it has no path.
        if (virginConfFile == null || !virginConfFile.isFile()) {
            return String.format("The configuration template \"%s\" does not exist.", getVirginConfFileName());
        }
        if (virginStartStopFile == null || !virginStartStopFile.isFile()) {
            return String.format("The start/stop template \"%s\" does not exist.", getVirginStartStopFileName());
        }
        return null;
    }

    /** Tells whether the install writes the Apache configuration and start/stop script. */
    private boolean isApacheConfigured() {
        // The same condition decides whether the settings check covers the Apache paths, whether
        // install writes Apache files, and which end-screen text appears.
        return !skipApacheSetup && !isUbuntu();
    }

    /**
     * Runs the installation: downloads the kit into the install directory, unpacks it there and
     * writes the entered settings into it, plus the Apache files when Apache is to be set up.
     * installation follows the stages; a failure sets installationErrorMessage and FAILED.
     */
    public void install() {
        try {
            // Reset first so that a run after a failed one starts clean.
            installationErrorMessage = null;
            installation = INSTALLATION.START;
            File dir = new File(installDir);
            installation = INSTALLATION.DOWNLOAD;
            // The address comes from the selreto.kitUrl system property when set, else
            // DEFAULT_KIT_URL. The returned file is the one unpacked next.
            File kit = Downloader.download(System.getProperty(KIT_URL_PROPERTY, DEFAULT_KIT_URL), dir);
            installation = INSTALLATION.UNARCHIVE;
            // Unpacking must come first: writeServerConfiguration loads the server.properties the
            // kit supplies, and FileInputStream throws if it is absent.
            unarchive(kit, dir);
            installation = INSTALLATION.INSTALL;
            writeServerConfiguration();
            if (isApacheConfigured()) {
                writeApacheConfiguration();
                writeStartStopScript();
            }
            installation = INSTALLATION.COMPLETE;
        } catch (Exception e) {
            e.printStackTrace();
            installationErrorMessage = e.toString();
            installation = INSTALLATION.FAILED;
        }
    }

    private static void unarchive(File kit, File dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(kit))) {
            // Entries come in archive order, and each names a path relative to dir.
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // The parent is created for every file entry because an archive need not list
                    // directories before their files.
                    file.getParentFile().mkdirs();
                    // Files.copy reads the ZipInputStream only to the end of the current entry and
                    // leaves it open, so the loop can go on. Files from an earlier installation
                    // are overwritten.
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Writes the entered settings into the unpacked server's configuration. */
    private void writeServerConfiguration() throws IOException {
        File file = new File(installDir, InstallationInfo.CONFIG_FILE);
        Properties settings = new Properties();
        // The kit's file is loaded first so that entries this method does not set survive the
        // rewrite.
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
        }
        settings.setProperty("port", String.valueOf(port));
        settings.setProperty("queue", serverQueue);
        settings.setProperty("email", email);
        settings.setProperty("email.subscribe", String.valueOf(emailSubscribe));
        settings.setProperty("password.protected", String.valueOf(passwordProtected));
        settings.setProperty("fortran.compiler", getFortanCompilerAbsolutePath());
        // The script is joined with the compiler's directory, so it must sit beside the compiler.
        // Unset values are written as the literal None.
        settings.setProperty("fortran.script", pathOf(fortanDir, fortanConfigScript));
        settings.setProperty("c.compiler", getCCompilerAbsolutePath());
        settings.setProperty("c.script", pathOf(cDir, cConfigScript));
        settings.setProperty("host", serverHostName);
        // Resolved again at install time rather than taken from the constructor.
        settings.setProperty("ip", getServerIP());
        settings.setProperty("apache2.instance", apache2.getPath());
        try (OutputStream out = new FileOutputStream(file)) {
            // store writes the whole file anew, with this comment and a timestamp line. The
            // template's own comments and key order are not kept.
            settings.store(out, "Settings entered in the installer");
        }
    }

    /** Inserts "-port" before a file name's extension: httpd.conf gives httpd-8080.conf. */
    private String withPort(String name) {
        // With port 8080, httpd.conf gives httpd-8080.conf and apachectl gives apachectl-8080. The
        // last dot is used, so a.b.conf gives a.b-8080.conf; .htconf, whose only dot is at index
        // 0, gives .htconf-8080.
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) + "-" + port + name.substring(dot) : name + "-" + port;
    }

    /** The Apache configuration the install writes in the install directory. */
    private File getApacheConfFile() {
        // Needs a non-null template. The file sits directly in the install directory.
        return new File(installDir, withPort(virginConfFile.getName()));
    }

    /** The start/stop script the install writes in the install directory. */
    private File getStartStopFile() {
        return new File(installDir, withPort(virginStartStopFile.getName()));
    }

    /**
     * Writes the Apache configuration made from the template. The first line of each directive
     * set here is replaced, later ones are commented out, and those the template lacks are added
     * at the end, followed by the password protection of the document root when it is chosen.
     */
    private void writeApacheConfiguration() throws IOException {
        // Keys are lowercase directive names, so template directives match in any case.
        // LinkedHashMap keeps this order for the directives appended at the end.
        Map<String, String> directives = new LinkedHashMap<>();
        directives.put("listen", "Listen " + port);
        directives.put("serverroot", "ServerRoot \"" + serveroot + "\"");
        directives.put("documentroot", "DocumentRoot \"" + getDocumentRootAbsolutePath() + "\"");
        directives.put("pidfile", "PidFile \"" + getPidFileAbsolutePath() + "\"");
        // Log files are named per port: logsDir /var/log/httpd and port 8080 give
        // /var/log/httpd/error-8080.
        directives.put("errorlog", "ErrorLog \"" + new File(logsDir, "error-" + port) + "\"");
        directives.put("customlog", "CustomLog \"" + new File(logsDir, "access-" + port) + "\" common");
        directives.put("serveradmin", "ServerAdmin " + email);

        List<String> lines = new ArrayList<>();
        Set<String> written = new HashSet<>();
        // ISO-8859-1 maps every byte to one char, so any template bytes pass through unchanged
        // when written back with the same charset.
        for (String line : Files.readAllLines(virginConfFile.toPath(), StandardCharsets.ISO_8859_1)) {
            // The directive is the first word of the trimmed line, lowercased: "  Listen 80" gives
            // listen. A commented "#Listen 80" gives #listen, matches no key and is copied as is.
            String directive = line.trim().split("\\s+")[0].toLowerCase();
            if (!directives.containsKey(directive)) {
                lines.add(line);
            } else {
                // written.add is true only the first time, so with two Listen lines the first
                // becomes Listen 8080 and the second is kept as #Listen 80.
                lines.add(written.add(directive) ? directives.get(directive) : "#" + line);
            }
        }
        // Removing the replaced keys leaves only the directives the template lacked, which are
        // appended in insertion order.
        directives.keySet().removeAll(written);
        lines.addAll(directives.values());
        if (passwordProtected) {
            // This block comes after every directive and points at the users file under the
            // install's system directory.
            lines.add("<Directory \"" + getDocumentRootAbsolutePath() + "\">");
            lines.add("    AuthType Basic");
            lines.add("    AuthName \"Bayesian Analysis Server\"");
            lines.add("    AuthUserFile \"" + new File(installDir, "system" + File.separator + "users") + "\"");
            lines.add("    Require valid-user");
            lines.add("</Directory>");
        }
        Files.write(getApacheConfFile().toPath(), lines, StandardCharsets.ISO_8859_1);
    }

    /**
     * Writes the start/stop script made from its template: the template's httpd variable runs the
     * chosen httpd with the new configuration, and its pidfile variable names the new PID file.
     */
    private void writeStartStopScript() throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(virginStartStopFile.toPath(), StandardCharsets.ISO_8859_1)) {
            // matches needs the whole line to be optional leading whitespace, then httpd= or
            // pidfile= in any case. A line such as "export HTTPD=..." or a commented one is left
            // alone.
            Matcher m = START_STOP_VARIABLE.matcher(line);
            if (m.matches()) {
                String variable = m.group(1);
                // httpd becomes the chosen command run with -f and the written configuration, e.g.
                // /usr/sbin/httpd -f /home/u/httpd-8080.conf; pidfile becomes the port-named PID
                // file.
                String value = variable.equalsIgnoreCase("httpd") ? httpdCommandPath + " -f " + getApacheConfFile() : getPidFileAbsolutePath();
                // The variable keeps its template case, while its old value and leading whitespace
                // are dropped; the new value is double-quoted.
                line = variable + "=\"" + value + "\"";
            }
            lines.add(line);
        }
        File script = getStartStopFile();
        Files.write(script.toPath(), lines, StandardCharsets.ISO_8859_1);
        // setExecutable(true) makes the script executable for its owner only; the end-screen
        // commands set 755 on root's copy.
        script.setExecutable(true);
    }

    /** Returns the end screen's header. */
    public String getFinaleStageHeader() {
        String next;
        // There are three cases: the Apache files were written, so root must copy them; Apache
        // setup was skipped; or the host is Ubuntu, and the Apache2 instance is named for manual
        // setup.
        if (isApacheConfigured()) {
            next = "TO FINISH, EXECUTE THE FOLLOWING COMMANDS AS ROOT";
        } else if (skipApacheSetup) {
            next = "APACHE SERVER SETUP WAS SKIPPED: NO COMMANDS NEED TO BE RUN AS ROOT";
        } else {
            next = "CONFIGURE THE APACHE SERVER INSTANCE " + apache2.getPath() + " MANUALLY, FOLLOWING THE INSTRUCTIONS ONLINE";
        }
        return String.format("<html>CONGRATULATIONS - BAYESIAN SOFTWARE WAS SUCCESSFULLY %s IN %s<br><br>%s</html>",
                installInfo.isLoaded() ? "UPDATED" : "INSTALLED", installDir, next);
    }

    /**
     * Returns the commands root runs to copy the Apache configuration and the start/stop script
     * beside their templates; none when the install wrote no Apache files.
     */
    public String getInstallationCompeteMessage() {
        if (!isApacheConfigured()) {
            // No Apache files were written, so root has nothing to copy.
            return "";
        }
        // The copies go beside their templates under the port-stamped names: template
        // /etc/httpd/conf/httpd.conf and port 8080 give /etc/httpd/conf/httpd-8080.conf.
        File conf = new File(virginConfFile.getParentFile(), getApacheConfFile().getName());
        File script = new File(virginStartStopFile.getParentFile(), getStartStopFile().getName());
        // The sources are the files install wrote in the install directory. chmod 755 lets
        // everyone run the copied script.
        return String.format("cp %s %s\ncp %s %s\nchmod 755 %s\n",
                getApacheConfFile(), conf, getStartStopFile(), script, script);
    }
}
