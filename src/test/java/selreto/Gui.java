/*
 * Helpers that let the GUI tests drive Swing from the test thread. Work that touches components
 * runs through onEdt, which blocks until the event thread is done. Work that opens a modal dialog
 * goes through later instead, because the call would block until the dialog closes. The test
 * thread then polls with waitForDialog for the showing dialog and answers it with answer or
 * choose. waitUntil and waitForDialog share one timeout and poll every 50 ms. startKitServer sets
 * a system property that the installer reads, so it must run before the installer builds its kit
 * URL.
 */
package selreto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers for the GUI tests: components by name, the event thread, and answering the modal
 * dialogs the installer opens.
 */
class Gui {

    /**
     * Twenty seconds; shared by waitForDialog and waitUntil, which fail with AssertionError once
     * it passes.
     */
    static final long TIMEOUT_MS = 20000;

    /** Returns the component with the given name under root, or null. */
    static <T extends Component> T find(Container root, String name, Class<T> type) {
        // Depth-first search in component order; the first component with both the name and the
        // type wins, so duplicate names return the earliest one.
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName()) && type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        // A JMenu's items live in its popup menu, not among its children, so the popup is searched
        // only after the ordinary children found nothing.
        if (root instanceof javax.swing.JMenu) {
            return find(((javax.swing.JMenu) root).getPopupMenu(), name, type);
        }
        return null;
    }

    /** Runs code on the event thread and returns its result. */
    static <T> T onEdt(Callable<T> code) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        // invokeAndWait would wrap an exception from the code in InvocationTargetException;
        // catching it inside and rethrowing it afterwards gives the caller the original exception.
        // Like invokeAndWait itself, this must not be called from the event thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(code.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    static void onEdt(Runnable code) throws Exception {
        SwingUtilities.invokeAndWait(code);
    }

    /** Starts code on the event thread without waiting, for code that opens a modal dialog. */
    static void later(Runnable code) {
        // invokeAndWait would block the test thread until the modal dialog closed, which cannot
        // happen before the test answers it.
        SwingUtilities.invokeLater(code);
    }

    /** Waits for a showing dialog that holds a component of the given type and returns it. */
    static <T extends Component> T waitForDialog(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                // isShowing skips dialogs that were hidden or disposed, so a chooser closed by an
                // earlier step is not found again.
                if (w instanceof JDialog && w.isShowing()) {
                    T found = findType((Container) w, type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with a " + type.getSimpleName() + " appeared");
    }

    /**
     * Same walk as find but matching by type only, because dialog contents have no names the tests
     * set.
     */
    private static <T extends Component> T findType(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = findType((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a JOptionPane popup, answers it with option and returns its message. */
    static String answer(int option) throws Exception {
        JOptionPane pane = waitForDialog(JOptionPane.class);
        // The message is read before answering, because setting the value closes the dialog the
        // JOptionPane static methods built.
        String message = String.valueOf(pane.getMessage());
        onEdt(() -> pane.setValue(option));
        return message;
    }

    /** Waits for a file chooser, approves file in it and returns the chooser. */
    static JFileChooser choose(File file) throws Exception {
        // Selecting the file and then approving makes the chooser's show method return
        // APPROVE_OPTION with that file, as if the user had pressed the approve button.
        JFileChooser chooser = waitForDialog(JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        return chooser;
    }

    /** Waits until the condition holds on the event thread. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        // The condition is evaluated on the event thread at each poll. The deadline is checked
        // only after a false result, so a condition already true never times out.
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(50);
        }
    }

    /** Makes an empty file (and its directories) under dir. */
    static File touch(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // The parent is never null here, since the file was built from dir. createNewFile leaves
        // an existing file untouched, so touching twice keeps the content.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /**
     * Starts the kit server stand-in from stubs/ on a free port, as the README does, and points
     * the installer's kit address at it.
     */
    static Process startKitServer() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs the single Java source file directly with the same JVM. "0" asks for a free port
        // and "stubs/kit" is the directory it serves.
        Process server = new ProcessBuilder(java, "stubs/kitserver/KitServer.java", "0", "stubs/kit")
                .redirectErrorStream(true).start();
        // Blocks until the server prints its first line and takes the URL from "http" onward; with
        // errors merged into the same stream, an early failure message is read here instead.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty(Installer.KIT_URL_PROPERTY, line.substring(line.indexOf("http")));
        return server;
    }
}
