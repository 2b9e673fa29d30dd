// Part of the stand-in for the JDBC-ODBC bridge: reads the ODBC data sources file, in unixODBC's
// odbc.ini format, that the setting "odbc.ini" names (default /etc/odbc.ini): "[name]" starts a
// section, "key = value" lines fill it, lines starting with ';' or '#' are comments. Section
// names and keys match case-insensitively. JdbcOdbcDriver reads its data sources from it, and the
// host stand-in's NativeHandler the names of its [ODBC Data Sources] section.
package sun.jdbc.odbc;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

public final class OdbcIni {
    private OdbcIni() {
    }

    /** The keys and values of the named section; empty when the file or the section is missing. */
    public static Map<String, String> section(String name) throws IOException {
        Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Path file = Path.of(System.getProperty("odbc.ini", "/etc/odbc.ini"));
        if (!Files.exists(file)) {
            return values;
        }
        boolean inSection = false;
        for (String line : Files.readAllLines(file)) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                inSection = line.substring(1, line.length() - 1).trim().equalsIgnoreCase(name);
            } else if (inSection && eq > 0 && !line.startsWith(";") && !line.startsWith("#")) {
                values.putIfAbsent(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return values;
    }
}
