/*
 * Opens connections for the cloud subtype. It takes the URL, JDBC properties and driver from the
 * inherited CustomConnectionCreator methods, adds the saved schema, and connects. It accepts
 * connections that have no password.
 */
package oracle.dbtools.thirdparty.cloud;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class CloudConnectionCreator extends CustomConnectionCreator {

    @Override
    protected void setCustomProperties(Properties jdbcProperties,
            Properties connectionProperties) {
        // Only the generic properties are set here; the schema is added in getConnection
        super.setCustomProperties(jdbcProperties, connectionProperties);
    }
    
    @Override
    protected boolean allowNullPassword() {
        return true;
    }

    @Override
    public Connection getConnection(Properties connectionProperties)
            throws SQLException {
        Connection c = null;
        try {
            String url = getConnectionURL(connectionProperties);
            Properties jdbcProperties = getJDBCProperties(connectionProperties);
            Driver d = getDriver(connectionProperties);
        	// If the connection properties have no schema, getProperty returns null, and
        	// Properties, being a Hashtable, rejects a null value with NullPointerException.
        	jdbcProperties.put("schema", connectionProperties.getProperty("schema"));
            // Under the JDBC contract, connect returns null when the driver does not accept the
            // URL, so the caller can receive null.
            c = d.connect(url, jdbcProperties);    
        } catch (SQLException e) {
            throw e;
        }
        return c;
    }

}
