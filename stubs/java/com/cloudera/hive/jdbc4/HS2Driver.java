// Stand-in for the vendor's Hive JDBC 4.0 driver (not served): it accepts
// "jdbc:hive2://host:port/db;k=v..." and hands on to an in-memory H2 database named after db
// ("default" when the URL names none). Its connections are of a class in com.cloudera.hive, as
// the real driver's are.
package com.cloudera.hive.jdbc4;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import org.apache.commons.dbcp2.DelegatingConnection;

public class HS2Driver implements Driver {
    private static final String PREFIX = "jdbc:hive2://";

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String location = url.substring(PREFIX.length()).split(";", 2)[0];
        int slash = location.indexOf('/');
        String database = slash < 0 ? "" : location.substring(slash + 1).trim();
        if (database.isEmpty()) {
            database = "default";
        }
        return new HS2Connection(DriverManager.getConnection("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", "sa", ""));
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 2;
    }

    public int getMinorVersion() {
        return 5;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** The driver's connection: the H2 connection under a class of the vendor's package. */
    public static class HS2Connection extends DelegatingConnection<Connection> {
        HS2Connection(Connection connection) {
            super(connection);
        }
    }
}
