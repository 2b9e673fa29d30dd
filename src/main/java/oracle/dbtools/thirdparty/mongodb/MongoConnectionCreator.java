/*
 * Adapts the generic custom connection creator to the Mongo driver. When building driver
 * properties it fills in a default for zeroDateTimeBehavior, and it accepts a null password
 * without prompting for one. Failures from getConnection and loadDriver are rethrown as
 * SQLException.
 */
package oracle.dbtools.thirdparty.mongodb;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;

public class MongoConnectionCreator extends CustomConnectionCreator {
  @Override
  protected void setCustomProperties(Properties cd, Properties props) {
    super.setCustomProperties(cd, props);
    // Runs after the superclass has filled props, so this key is always set here. It is copied
    // from the dialog properties when present, or set to convertToNull when absent.
    if (cd.get("zeroDateTimeBehavior") == null) {
      props.put("zeroDateTimeBehavior", "convertToNull");
    } else {
      props.put("zeroDateTimeBehavior", cd.get("zeroDateTimeBehavior"));
    }    
  }

  @Override
  protected boolean allowNullPassword() {
    return true;
  }

  public boolean shouldPromptForPassword(Properties props) {
    return false;
  }

@Override
public Connection getConnection(Properties props) throws SQLException {
  try {
    return super.getConnection(props);
  } catch (SQLException e) {
    // The driver's communications failure is matched by class name and gets a localized message
    // naming the hostname property, keeping its SQLState and error code. Every other SQLException
    // is rethrown unchanged.
    if (e.getClass().getName().equals("com.mongo.jdbc.CommunicationsException")) {
       throw new SQLException(
          ConnectionDialogArb.format(
             "MONGO_CONNECTION_ERROR", new Object[] { props.getProperty("hostname")}),
   	      e.getSQLState(),
   	      e.getErrorCode());
    }
    throw e;
  }
}


@Override 
protected Driver loadDriver(String driverClazzName) throws SQLException {
  SQLException connectException;
  try {
    return super.loadDriver(driverClazzName);
  } catch (ThreadDeath t) {
    throw t;
  } catch (Throwable t) {
    connectException = new SQLException(t.getLocalizedMessage());
    connectException.initCause( t );
    throw connectException;      
  }     
}

}
