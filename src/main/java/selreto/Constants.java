/*
 * An interface of shared constants; classes implementing it, such as Installer, use BGColor and
 * INSTALLATION without qualification. INSTALLATION pairs each stage with its progress text, and
 * Installer.install sets the stages in declaration order, jumping to FAILED on any exception.
 */
package selreto;

import java.awt.Color;

/**
 * Values shared by the installer's views and its model.
 */
public interface Constants {

    /** Background colour of the main window. */
    Color BGColor = new Color(238, 238, 238);

    /**
     * Stages of an installation, in the order the install run goes through them. FAILED ends a run
     * that could not finish.
     */
    enum INSTALLATION {

        START("Starting installation"),
        DOWNLOAD("Downloading installation kit"),
        UNARCHIVE("Unpacking installation kit"),
        INSTALL("Configuring installation"),
        COMPLETE("Installation is complete"),
        FAILED("Installation has failed");

        private final String message;

        INSTALLATION(String message) {
            this.message = message;
        }

        /** Returns the note shown on the progress screen for this stage. */
        public String getMessage() {
            return message;
        }
    }
}
