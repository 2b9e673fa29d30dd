// Stand-in for the host IDE's CustomConnectionCreator: opens a JDBC connection from the
// connection properties that a connection panel builds.
package oracle.dbtools.connections.db;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.raptor.conntypes.RaptorClassLoader;

public class CustomConnectionCreator {

    public Connection getConnection(Properties connectionProperties) throws SQLException {
        String url = getConnectionURL(connectionProperties);
        Properties jdbcProperties = getJDBCProperties(connectionProperties);
        Connection connection = getDriver(connectionProperties).connect(url, jdbcProperties);
        if (connection == null) {
            throw new SQLException("The driver does not accept the URL " + url);
        }
        return connection;
    }

    protected String getConnectionURL(Properties connectionProperties) {
        return connectionProperties.getProperty("customUrl");
    }

    protected Driver getDriver(Properties connectionProperties) throws SQLException {
        return loadDriver(connectionProperties.getProperty("driver"));
    }

    protected Driver loadDriver(String driverClassName) throws SQLException {
        try {
            ClassLoader loader = RaptorClassLoader.findClassLoader(driverClassName);
            Class<?> driverClass = loader != null ? loader.loadClass(driverClassName) : Class.forName(driverClassName);
            return driverClass.asSubclass(Driver.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new SQLException("Cannot load the driver " + driverClassName + ": " + e, e);
        }
    }

    protected Properties getJDBCProperties(Properties connectionProperties) throws SQLException {
        Properties jdbcProperties = new Properties();
        String user = connectionProperties.getProperty("user");
        String password = connectionProperties.getProperty("password");
        if (user != null) {
            jdbcProperties.setProperty("user", user);
        }
        if ((password == null || password.isEmpty()) && !allowNullPassword()
                && !Boolean.parseBoolean(connectionProperties.getProperty("NoPasswordConnection"))) {
            throw new SQLException("A password is required");
        }
        if (password != null) {
            jdbcProperties.setProperty("password", password);
        }
        setCustomProperties(connectionProperties, jdbcProperties);
        return jdbcProperties;
    }

    protected void setCustomProperties(Properties connectionProperties, Properties jdbcProperties) {
    }

    protected boolean allowNullPassword() {
        return false;
    }

    public boolean shouldPromptForPassword(Properties connectionProperties) {
        return !allowNullPassword();
    }
}
