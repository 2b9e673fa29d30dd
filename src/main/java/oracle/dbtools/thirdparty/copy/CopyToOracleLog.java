/*
 * Keeps the log of one copy to Oracle in a temporary file: openLog must run first to create it,
 * log appends lines to it, and showLogFile reads the whole file back into an information dialog
 * titled with its path. Each I/O failure is logged as a warning through java.util.logging and
 * otherwise ignored.
 */
package oracle.dbtools.thirdparty.copy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;

/**
 * The log of one copy to Oracle: a file that openLog starts, log adds lines to, and showLogFile
 * shows to the user. The file is left in place.
 */
public class CopyToOracleLog {
    private File logFile;

    public void openLog() {
        try {
            logFile = File.createTempFile("CopyToOracle", ".log");
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
        }
    }

    public void log(String line) {
        // Until openLog has created the file, or when creating it failed, lines are dropped
        // without notice.
        if (logFile == null) {
            return;
        }
        try {
            // APPEND without CREATE needs the file openLog made, and each line ends with the
            // platform line separator in UTF-8.
            Files.write(logFile.toPath(), (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.APPEND);
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
        }
    }

    public void showLogFile() {
        if (logFile == null) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
            MessageDialog.information(Ide.getMainWindow(), text, logFile.getAbsolutePath(), null);
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
        }
    }
}
