/*
 * Creates MySQL connections for DatabaseProvider, under the registration made by
 * MySQLBrowserAddin. It adds the panel's zeroDateTimeBehavior setting to the driver properties,
 * accepts a null password, and turns driver communication failures into a message that names the
 * host.
 */
package oracle.dbtools.thirdparty.mysql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;

public class MySQLConnectionCreator extends CustomConnectionCreator {
    @Override
    protected void setCustomProperties(Properties props, Properties customProps){
        super.setCustomProperties(props, customProps);
        // Passes the panel's zeroDateTimeBehavior value, where the connection has one, on to the
        // properties given to the driver.
        Object zeroDateBehaviour = props.get(BasicPanel.KEY_ZERODATE_BEHAVIOUR);
        if (zeroDateBehaviour != null) {
            customProps.put(BasicPanel.KEY_ZERODATE_BEHAVIOUR, zeroDateBehaviour);
        }
    }
    
    @Override
    protected boolean allowNullPassword() {
        return true;
    }
    
    @Override
    public Connection getConnection(Properties info) throws SQLException {
        try {
            return super.getConnection(info);
        } catch (SQLException e) {
            // Matched by class name, so the driver class is not needed at compile time. The new
            // exception carries the localized text with the hostname property and keeps the SQL
            // state and vendor code. Any other SQLException is rethrown unchanged.
            if (e.getClass().getName().equals("com.mysql.jdbc.CommunicationsException"))  {
                throw new SQLException(ConnectionDialogArb.format("MYSQL_CONNECTION_ERROR", new Object[]{info.getProperty("hostname")}), e.getSQLState(), e.getErrorCode());
            } else {
                throw e;
            }
        }
    }
}
