// Stand-in for the JDBC-ODBC bridge driver, gone from Java. There is no ODBC driver manager here:
// only an Access driver URL ("jdbc:odbc:Driver={Microsoft Access Driver ...};DBQ=file;...") is
// served, by opening the file through UCanAccess; every other ODBC URL is refused.
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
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
        String file = null;
        boolean access = false;
        for (String attribute : url.substring(PREFIX.length()).split(";")) {
            int eq = attribute.indexOf('=');
            String key = eq < 0 ? "" : attribute.substring(0, eq).trim();
            if (key.equalsIgnoreCase("Driver")) {
                access = attribute.substring(eq + 1).trim().startsWith("{Microsoft Access Driver");
            } else if (key.equalsIgnoreCase("DBQ")) {
                file = attribute.substring(eq + 1).trim();
            }
        }
        if (!access || file == null) {
            throw new SQLException("Data source not found: no ODBC driver manager here, only Microsoft Access driver URLs are served: " + url, "IM002");
        }
        // The user and password of the ODBC URL are not those of UCanAccess's own database.
        return new JdbcOdbcConnection(new UcanaccessDriver().connect("jdbc:ucanaccess://" + file, new Properties()), url);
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
