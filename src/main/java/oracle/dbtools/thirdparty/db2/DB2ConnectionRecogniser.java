/*
 * Navigator recognizer that treats a JDBC connection as DB2 when the connection object's class
 * name starts with com.ibm.db2. For such a connection it returns a ConnectionInfo with the
 * database version, the type DB2 and the metadata user name.
 */
package oracle.dbtools.thirdparty.db2;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class DB2ConnectionRecogniser implements ConnectionRecognizer {
	public DB2ConnectionRecogniser() {
		super();
	}

	public ConnectionInfo createConnectionInfo(String connectionName, Connection jdbcConnection) {
		ConnectionInfo retval = null;
		DatabaseMetaData dbmd = null;
		try {
			dbmd = jdbcConnection.getMetaData();
			String classname = jdbcConnection.getClass().getName();
			Version dbVersion = RaptorVersionTracker.getDbVersion(jdbcConnection);
			if (classname.startsWith("com.ibm.db2")) {
				retval = new ConnectionInfo(connectionName, jdbcConnection, dbVersion, "DB2", null, dbmd
						.getUserName());
			}
		} catch (SQLException e) {
		}
		// Stays null for any other connection class, or when reading the metadata or version
		// throws SQLException.
		return retval;	
	}
}
