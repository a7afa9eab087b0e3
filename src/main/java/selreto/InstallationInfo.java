/*
 * Reads system/server.properties under a given directory once, in the constructor, and reports
 * whether it loaded and the port it records. Installer uses it to pick its starting port and to
 * word the update message.
 */
package selreto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * What an earlier installation left in the install directory: the server configuration that the
 * install run writes there.
 */
public class InstallationInfo {

    /** The server configuration, relative to the install directory. */
    public static final String CONFIG_FILE = "system" + File.separator + "server.properties";

    private final Properties settings = new Properties();
    private boolean loaded = false;

    /** Reads the server configuration found in installDir, if there is one. */
    public InstallationInfo(File installDir) {
        File file = new File(installDir, CONFIG_FILE);
        // A missing file is the new-install case: loaded stays false and no error is raised.
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
            loaded = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Tells whether an earlier installation was found. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Returns the port the earlier installation was set up with. */
    public int getPort() {
        // Call this only when isLoaded is true. parseInt throws NumberFormatException if the port
        // entry is absent or is not a number.
        return Integer.parseInt(settings.getProperty("port"));
    }
}
