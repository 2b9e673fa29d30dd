/*
 * Recognizes a JDBC connection as Mongo when its implementation class name contains "mongo"
 * (case-sensitive). It then returns ConnectionInfo of type MONGODB carrying the database version;
 * for any other connection it returns null.
 */
package oracle.dbtools.thirdparty.mongodb;

import java.sql.Connection;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class MongoConnectionRecognizer implements ConnectionRecognizer {

public MongoConnectionRecognizer() {
	super();
}
@Override
public ConnectionInfo createConnectionInfo(String name,
		Connection conn) {
	ConnectionInfo ci = null;
	if (conn.getClass().getName().indexOf("mongo") != -1) {
		Version dbVersion = RaptorVersionTracker.getDbVersion(conn);
		ci = new ConnectionInfo(name, conn, dbVersion, "MONGODB", null, null);
	}
	return ci;
}

}
