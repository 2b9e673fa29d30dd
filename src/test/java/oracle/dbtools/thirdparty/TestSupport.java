/*
 * Shared by the connection tests: the extension is loaded once by initializing the manifest's
 * addins, server settings come from system properties with local defaults, and dialog helpers let
 * the test thread drive Swing dialogs a job opens. The helpers are meant for a thread other than
 * the event thread: awaitDialog polls while the event thread shows the dialog, and onEdt and press
 * hand work to that thread and block until it is done.
 */
package oracle.dbtools.thirdparty;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ide.ExtensionManifest;

/**
 * What the tests share: the extension loaded as the host loads it, the local servers' settings
 * (system properties, defaulting to this machine), and a hand for the dialogs a job shows.
 */
public final class TestSupport {
    /**
     * Each value can be overridden with -D on the test JVM, e.g. -Dtest.pg.port=5433 changes
     * PG_PORT.
     */
    public static final String HOST = System.getProperty("test.db.host", "localhost");
    public static final String MYSQL_PORT = System.getProperty("test.mysql.port", "3306");
    public static final String PG_PORT = System.getProperty("test.pg.port", "5432");
    public static final String USER = System.getProperty("test.db.user", "thirdparty");
    public static final String PASSWORD = System.getProperty("test.db.password", "thirdparty");
    public static final String DATABASE = System.getProperty("test.db.name", "thirdparty");

    private static boolean loaded;

    private TestSupport() {
    }

    /** Initializes every addin of the manifest, once. */
    public static synchronized void loadExtension() throws Exception {
        // The flag under synchronized makes initializeAddins run once per JVM even when several
        // test classes call this; if it throws, the flag stays false and the next call tries
        // again.
        if (!loaded) {
            new ExtensionManifest().initializeAddins();
            loaded = true;
        }
    }

    /** Runs on the event thread and gives the result. */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        // One-element arrays carry result and failure out of the lambda, which can capture only
        // effectively final locals; invokeAndWait returns only after the lambda ran, so both are
        // settled by then.
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        // Calling onEdt from the event thread itself makes invokeAndWait throw an Error, and an
        // Error raised inside the call, such as press's AssertionError, reaches the caller wrapped
        // in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** Waits for a showing dialog that the predicate accepts. */
    public static JDialog awaitDialog(Predicate<JDialog> accept, long seconds) throws InterruptedException {
        // nanoTime is monotonic; with seconds = 10 the windows are scanned about 200 times, 50 ms
        // apart, before the AssertionError.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && accept.test((JDialog) window)) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No dialog showed within " + seconds + " s");
    }

    /** The texts of the dialog: its title, labels, message and text fields. */
    public static String text(JDialog dialog) {
        StringBuilder text = new StringBuilder(dialog.getTitle()).append('\n');
        collect(dialog.getContentPane(), text);
        return text.toString();
    }

    private static void collect(Container container, StringBuilder text) {
        if (container instanceof JOptionPane) {
            text.append(((JOptionPane) container).getMessage()).append('\n');
        }
        for (Component child : container.getComponents()) {
            if (child instanceof javax.swing.JLabel) {
                text.append(((javax.swing.JLabel) child).getText()).append('\n');
            } else if (child instanceof JTextComponent) {
                text.append(((JTextComponent) child).getText()).append('\n');
            }
            if (child instanceof Container) {
                collect((Container) child, text);
            }
        }
    }

    /** Presses the dialog's button with that text, on the event thread. */
    public static void press(JDialog dialog, String buttonText) throws Exception {
        onEdt(() -> {
            // The first button in depth-first order with matching text is clicked; doClick runs
            // its listeners at once on the event thread.
            for (AbstractButton button : buttons(dialog.getContentPane(), new ArrayList<>())) {
                if (buttonText.equals(button.getText())) {
                    button.doClick();
                    return null;
                }
            }
            throw new AssertionError("No button " + buttonText + " in " + dialog.getTitle());
        });
    }

    /** The first component of that class in the container that the predicate accepts. */
    public static <T extends Component> T find(Container container, Class<T> type, Predicate<T> accept) {
        // Depth-first: a matching child is returned before its own children are searched, and null
        // comes back only after the whole tree fails.
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && accept.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, accept);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<AbstractButton> buttons(Container container, List<AbstractButton> found) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton) {
                found.add((AbstractButton) child);
            }
            if (child instanceof Container) {
                buttons((Container) child, found);
            }
        }
        return found;
    }
}
