/*
 * Represents a candidate Apache2 instance directory and checks it. checkApache2InstanceIntegrity
 * tests that the directory exists and that five fixed entries are inside it, and it records a
 * readable message for the first failure. Callers run the check and then read the message, which
 * describes only the most recent check.
 */
package selreto;

import java.io.File;

/**
 * An Apache2 server instance directory, as Ubuntu and Debian set them up (e.g. /etc/apache2-bayes).
 */
public class Apache2 {

    /** Files and directories every Apache2 server instance holds. */
    private static final String[] INSTANCE_FILES = {"apache2.conf", "ports.conf", "envvars", "mods-enabled", "sites-enabled"};

    private final File dir;
    private String integrityCheckError = null;

    public Apache2(File dir) {
        this.dir = dir;
    }

    public String getPath() {
        return dir.getAbsolutePath();
    }

    /**
     * Tells whether the directory is an Apache2 server instance: it exists and holds the
     * instance's configuration files. When it is not, getInegrityCheckError says why.
     */
    public boolean checkApache2InstanceIntegrity() {
        // The message is cleared first, so a passing check never leaves an older message behind.
        integrityCheckError = null;
        if (!dir.isDirectory()) {
            integrityCheckError = String.format("\"%s\" is not a directory.", getPath());
            return false;
        }
        for (String name : INSTANCE_FILES) {
            // The check uses exists rather than isFile because mods-enabled and sites-enabled are
            // directories. The loop stops at the first missing entry in list order.
            if (!new File(dir, name).exists()) {
                integrityCheckError = String.format("\"%s\" is not an Apache2 server instance:\n\"%s\" is missing.", getPath(), name);
                return false;
            }
        }
        return true;
    }

    /** Returns what the last integrity check found wrong, or null when it passed. */
    public String getInegrityCheckError() {
        return integrityCheckError;
    }
}
