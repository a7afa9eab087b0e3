/*
 * Maps each supported platform to its default Apache paths and picks a platform for a host. Each
 * constant passes eight paths in a fixed order to the constructor, which stores them in final
 * fields: server root, document root parent, httpd binary, PID directory, logs directory,
 * configuration template, start/stop template, run-level directory. Code in the package reads most
 * fields directly, while the run-level directory is only reachable through its getter.
 */
package selreto;

/**
 * Platforms the installer knows, each with its default Apache locations.
 */
public enum Platform {

    /** Red Hat style Linux such as CentOS. */
    LINUX("/etc/httpd", "/var/www", "/usr/sbin/httpd", "/var/run", "/var/log/httpd",
            "/etc/httpd/conf/httpd.conf", null, "/etc/rc5.d"),
    /** Sun Solaris. */
    SUN("/usr/apache", "/var/apache", "/usr/apache/bin/httpd", "/var/run", "/var/apache/logs",
            "/etc/apache/httpd.conf", "/usr/apache/bin/apachectl", "/etc/rc3.d"),
    /** Ubuntu, whose Apache2 server instances are set up by hand. */
    UBUNTU("/etc/apache2", "/var/www", "/usr/sbin/apache2", "/var/run/apache2", "/var/log/apache2",
            "/etc/apache2/apache2.conf", "/etc/init.d/apache2", "/etc/rc2.d");

    final String serverRoot;
    final String documentRootParentDir;
    final String httpd;
    final String pidFileDir;
    final String logsDir;
    /** Default configuration template; null where there is none. */
    final String confFile;
    /** Default start/stop template; null where there is none. */
    final String startStopFile;
    /**
     * Private, unlike the other paths, so it is read only through getRunLevelDirecotries, for
     * example to open the start/stop chooser in this directory.
     */
    private final String runLevelDirectory;

    Platform(String serverRoot, String documentRootParentDir, String httpd, String pidFileDir,
            String logsDir, String confFile, String startStopFile, String runLevelDirectory) {
        this.serverRoot = serverRoot;
        this.documentRootParentDir = documentRootParentDir;
        this.httpd = httpd;
        this.pidFileDir = pidFileDir;
        this.logsDir = logsDir;
        this.confFile = confFile;
        this.startStopFile = startStopFile;
        this.runLevelDirectory = runLevelDirectory;
    }

    /** Returns the directory where this platform keeps its start/stop scripts. */
    public String getRunLevelDirecotries() {
        return runLevelDirectory;
    }

    /** Returns the platform of a host from its OS name and its release line. */
    public static Platform detect(String osName, String osrelease) {
        // The Solaris check runs first, so a SunOS or Solaris name wins whatever the release line
        // says. Both arguments must be non-null, or startsWith and toLowerCase throw
        // NullPointerException.
        if (osName.startsWith("SunOS") || osName.startsWith("Solaris")) {
            return SUN;
        }
        // The release text is matched case-insensitively anywhere in the line, so "Ubuntu 22.04.3
        // LTS" gives UBUNTU, while "CentOS release 5.4 (Final)" falls through to LINUX.
        if (osrelease.toLowerCase().contains("ubuntu")) {
            return UBUNTU;
        }
        return LINUX;
    }
}
