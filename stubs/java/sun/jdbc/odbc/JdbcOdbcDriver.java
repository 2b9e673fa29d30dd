// Stand-in for the JDBC-ODBC bridge driver, gone from Java. There is no ODBC driver manager here:
// only the Access driver is served, by opening its DBQ file through UCanAccess, for an Access
// driver URL ("jdbc:odbc:Driver={Microsoft Access Driver ...};DBQ=file;...") or for "jdbc:odbc:NAME"
// where NAME is a data source of the ODBC data sources file (OdbcIni) whose Driver is the Access
// driver; every other ODBC URL is refused.
package sun.jdbc.odbc;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import net.ucanaccess.jdbc.UcanaccessDriver;

public class JdbcOdbcDriver implements Driver {
    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String[] attributes = url.substring(PREFIX.length()).split(";");
        // A first attribute without '=' names a data source of the ODBC data sources file.
        Map<String, String> dataSource = attributes[0].contains("=") ? Map.of() : dataSource(attributes[0].trim());
        String file = dataSource.get("DBQ");
        boolean access = isAccessDriver(dataSource.getOrDefault("Driver", ""));
        for (String attribute : attributes) {
            int eq = attribute.indexOf('=');
            String key = eq < 0 ? "" : attribute.substring(0, eq).trim();
            if (key.equalsIgnoreCase("Driver")) {
                access = isAccessDriver(attribute.substring(eq + 1).trim());
            } else if (key.equalsIgnoreCase("DBQ")) {
                file = attribute.substring(eq + 1).trim();
            }
        }
        if (!access || file == null) {
            throw new SQLException("Data source not found: no ODBC driver manager here, only the Microsoft Access driver is served: " + url, "IM002");
        }
        // The user and password of the ODBC URL are not those of UCanAccess's own database.
        return new JdbcOdbcConnection(new UcanaccessDriver().connect("jdbc:ucanaccess://" + file, new Properties()), url);
    }

    private static boolean isAccessDriver(String driver) {
        return (driver.startsWith("{") ? driver : "{" + driver).startsWith("{Microsoft Access Driver");
    }

    private static Map<String, String> dataSource(String name) throws SQLException {
        try {
            return OdbcIni.section(name);
        } catch (IOException e) {
            throw new SQLException("Cannot read the ODBC data sources: " + e, e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 2;
    }

    public int getMinorVersion() {
        return 1;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
