package oracle.dbtools.thirdparty.informix;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

/**
 * Claims a connection whose class lies in com.informix and whose metadata can be read. The
 * catalog is always null.
 */
public class InformixConnectionRecogniser implements ConnectionRecognizer {
    public ConnectionInfo createConnectionInfo(String connectionName, Connection conn) {
      ConnectionInfo connInfo = null;
      Version connVersion = null;
      DatabaseMetaData dbmd = null;
      try {
        dbmd = conn.getMetaData();
        String classname = conn.getClass().getName();
        connVersion = RaptorVersionTracker.getDbVersion(conn);		
        // Reached only if getMetaData and getDbVersion did not throw.
        if (classname.startsWith("com.informix")) {
          connInfo = new ConnectionInfo(connectionName, conn, connVersion, "Informix", null, dbmd.getUserName());
        }
	  } catch (SQLException e) {
		// can't be what we're looking for.
	  }
	  // could be null
	  return connInfo;
    }

    public static void main(String[] args) {
    }
}
