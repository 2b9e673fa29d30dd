/*
 * Builds a Hive ConnectionInfo for a JDBC connection only when the connection's runtime class name
 * starts with the checked package prefix, using its catalog and metadata user name. Otherwise it
 * returns null.
 */
package oracle.dbtools.thirdparty.hive;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class HiveConnectionRecognizer implements ConnectionRecognizer{

	public ConnectionInfo createConnectionInfo(String connName, Connection conn) {
		ConnectionInfo ci = null;
		Version version = null;
		DatabaseMetaData dbmd;
		try {
			dbmd = conn.getMetaData();
			String connClassName = conn.getClass().getName();
			// Metadata and version are read before the class test, so a SQLException from either
			// yields null even for a matching connection.
			version = RaptorVersionTracker.getDbVersion(conn);
			if (connClassName.startsWith("com.cloudera.hive")) {
				ci = new ConnectionInfo(connName, conn, version, "Hive", conn.getCatalog(),dbmd.getUserName());
			}
		} catch (SQLException e) {
		}
		return ci ;
	}

}
