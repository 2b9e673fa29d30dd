/*
 * Connection creator for the JDBC subtype that leaves opening connections to the base creator and
 * always asks for a password.
 */
package oracle.dbtools.thirdparty.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class JdbcConnectionCreator extends CustomConnectionCreator {
    @Override
    public Connection getConnection(Properties parms) throws SQLException {
    	return super.getConnection(parms);
    }    

    public boolean shouldPromptForPassword(Properties p) {
        return true;
    }

}
