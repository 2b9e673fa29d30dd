// Stand-in for the cloud connection type's JDBC driver (the maker's, not served). It accepts
// "jdbc:cloud://host" and the host text itself, which CloudConnectionCreator passes as the URL,
// opens an in-memory H2 database named after the host and makes the "schema" property, when
// given, the current schema (creating it in the new database when it is absent).
package oracle.dbtools.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver {
    private static final String PREFIX = "jdbc:cloud://";

    public boolean acceptsURL(String url) {
        return url != null && (url.startsWith(PREFIX) || !url.startsWith("jdbc:"));
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String host = (url.startsWith(PREFIX) ? url.substring(PREFIX.length()) : url).trim();
        if (host.isEmpty() || host.contains(";")) {
            throw new SQLException("Not a cloud host: " + url);
        }
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + host + ";DB_CLOSE_DELAY=-1", "sa", "");
        String schema = info.getProperty("schema", "").trim();
        if (!schema.isEmpty()) {
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE SCHEMA IF NOT EXISTS " + statement.enquoteIdentifier(schema, true));
                connection.setSchema(schema);
            } catch (SQLException e) {
                connection.close();
                throw e;
            }
        }
        return connection;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
