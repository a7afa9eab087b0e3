/*
 * Entry point: launches the Swing Application Framework with this class, whose startup hook builds
 * and shows the main window.
 */
package selreto;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The installer application: starts the program and shows its main window, SelreToView.
 */
public class SelreToApp extends SingleFrameApplication {

    /** Creates and shows the main window at start-up. */
    @Override
    protected void startup() {
        show(new SelreToView(this));
    }

    public static void main(String[] args) {
        Application.launch(SelreToApp.class, args);
    }
}
