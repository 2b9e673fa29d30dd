/*
 * Opens SQL Server JDBC connections through the shared custom connection creator. It allows
 * connections without a password and turns socket-level connect failures into a message naming the
 * host. setCustomProperties maps the default-password option to an empty password property on the
 * connection properties.
 */
package oracle.dbtools.thirdparty.sqlserver;

import java.net.ConnectException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;

public class SQLServerConnectionCreator extends CustomConnectionCreator {
    
    /**
     * The flag is static and getConnection sets it without ever resetting it, so after the first
     * call every instance reports that null passwords are allowed.
     */
    private static boolean canHaveNullPassword = false;

    @Override
    protected boolean allowNullPassword() {
        return canHaveNullPassword;
    }
    
    @Override
    public Connection getConnection(Properties newProps) throws SQLException {       
        newProps.setProperty("NoPasswordConnection", "TRUE");
        canHaveNullPassword = true;
        try {
            return super.getConnection(newProps);
        } catch (SQLException e) {
            // Only a ConnectException cause gets the host-naming message, and that message keeps
            // the original SQL state and error code. Any other failure is rethrown unchanged.
            if(e.getCause() instanceof ConnectException){
                throw new SQLException(ConnectionDialogArb.format("SQL_SERVER_CONNECTION_ERROR", new Object[]{newProps.getProperty("hostname")}), e.getSQLState(), e.getErrorCode());
            } else {
                throw e;
            }
        }
    }

    @Override
    protected void setCustomProperties(Properties customProperties, Properties connectionProperties) {
        super.setCustomProperties(customProperties, connectionProperties);
        final String value = customProperties.getProperty(SQLServerConnectionPanel.SQLSERVER_DEFAULT_PASSWORD);
        if (null != value && value.equals(Boolean.TRUE.toString())) {
            // add an empty string when using default password                
            connectionProperties.setProperty("password", "");
        }
    }
}
