/*
 * Connection creator whose null-password rule and connection opening both pass straight through to
 * CustomConnectionCreator, so these two overrides are where subtype-specific handling would go.
 */
package oracle.dbtools.thirdparty.informix;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class InformixConnectionCreator extends CustomConnectionCreator {
  public InformixConnectionCreator() {
    super();
  }

  protected boolean allowNullPassword() {
      return super.allowNullPassword();
  }

  public Connection getConnection( Properties info ) throws SQLException {
	  return super.getConnection( info );
  }
  
}
