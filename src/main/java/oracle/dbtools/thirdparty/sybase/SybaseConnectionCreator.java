package oracle.dbtools.thirdparty.sybase;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

/**
 * Create a connection for Sybase but ensure NoPasswordConnection is true. 
 *
 */
public class SybaseConnectionCreator extends CustomConnectionCreator {

@Override
protected boolean allowNullPassword() {
  // Lets a connection go ahead with a null password.
  return true;
} 

@Override
public Connection getConnection(Properties props)throws SQLException  {
    // Allow no password.
    props.setProperty("NoPasswordConnection", "TRUE");
        // This changes the caller's props: NoPasswordConnection is forced to TRUE on every
        // connect, replacing any FALSE the authentication panel stored.
        return super.getConnection(props);
    }
}
