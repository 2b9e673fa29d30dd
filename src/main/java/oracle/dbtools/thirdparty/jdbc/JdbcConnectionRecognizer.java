/*
 * Recognizes connections opened through the JDBC-ODBC bridge so the navigator can list them with
 * the ODBCBridge type. getURL reads the URL by reflection on the bridge's connection class, which
 * may not exist in the runtime. createConnectionInfo uses that URL to decide between building a
 * ConnectionInfo and returning null.
 */
package oracle.dbtools.thirdparty.jdbc;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;
import oracle.dbtools.util.Logger;

public class JdbcConnectionRecognizer implements ConnectionRecognizer {


	  /**
	   * Returns null unless the bridge class loads and con is an instance of it; any reflection
	   * failure is logged and also yields null.
	   */
	  public static String getURL(Connection con) {
		    String databaseURL = null;
		    try {
		      Class bridgeClass = null;
		      try {
		        // A ClassNotFoundException leaves bridgeClass null, which skips the lookup on
		        // runtimes without the bridge.
		        bridgeClass = Class.forName("sun.jdbc.odbc.JdbcOdbcConnection").asSubclass(Connection.class);
		      } catch (ClassNotFoundException e) {
		      }
		      if (bridgeClass != null && bridgeClass.isAssignableFrom(con.getClass())) {
		        Method m = bridgeClass.getDeclaredMethod("getURL");
		        if (m != null) {
			      databaseURL = (String) m.invoke(con);
		        }
		      }
		    } catch (Exception e) {
		      Logger.warn(JDBCBasicPanel.class, e);
		    }
		    return databaseURL;
		  }
	
	
	
	/**
	 * Returns null for non-bridge connections, for Microsoft Access sources, or when reading the
	 * metadata throws.
	 */
	public ConnectionInfo createConnectionInfo(String name, Connection connection) {
		ConnectionInfo ci=null;
		
		try {
			DatabaseMetaData metaData = connection.getMetaData();
			Version dbVersion = RaptorVersionTracker.getDbVersion(connection);
			String url = JdbcConnectionRecognizer.getURL(connection);
			// True only for a non-null URL containing "Microsoft Access", so an Access data source
			// reached through the bridge is not recognized here.
			boolean isMsAccess=((url==null)||(url.indexOf("Microsoft Access")==-1))?false:true;
			// ODBC Bridge name
			if (url != null && !isMsAccess) {
				ci= new ConnectionInfo(name, connection, dbVersion, "ODBCBridge", null, metaData.getUserName());
			}
		} catch (SQLException e) {
			Logger.warn(JDBCBasicPanel.class, e);
		}
		return ci;
	}

}
