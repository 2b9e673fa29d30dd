// Stand-in for the host IDE's Logger: writes to java.util.logging under the caller's class name.
package oracle.dbtools.util;

import java.util.logging.Level;

/**
 * Logs to java.util.logging under the source class name; ignore logs at FINE.
 */
public class Logger {
    public static void severe(Class<?> source, Object message) {
        log(source, Level.SEVERE, message);
    }

    public static void warn(Class<?> source, Object message) {
        log(source, Level.WARNING, message);
    }

    public static void ignore(Class<?> source, Object message) {
        log(source, Level.FINE, message);
    }

    private static void log(Class<?> source, Level level, Object message) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(source.getName());
        if (message instanceof Throwable) {
            logger.log(level, ((Throwable) message).getMessage(), (Throwable) message);
        } else {
            logger.log(level, String.valueOf(message));
        }
    }
}
