/*
 * Recognizes any generic JDBC connection by reading its URL from standard metadata, and wraps it
 * in a ConnectionInfo of type JDBC for the navigator. No reflection is needed, so any driver that
 * reports a URL qualifies, except Microsoft Access sources, which yield null.
 */
package oracle.dbtools.thirdparty.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class JdbcRealConnectionRecognizer implements ConnectionRecognizer {

	/**
	 * Returns the URL reported by the connection's metadata.
	 * @param con
	 * @return
	 */
	  public static String getURL(Connection con) {
		    String databaseURL = null;
		    try {
		        // isInstance is false for a null con, so a null connection returns null without
		        // touching the metadata.
		        if(Class.forName("java.sql.Connection").isInstance(con)){
			        databaseURL = con.getMetaData().getURL();
		        }
		    } catch (Exception e) {
		      // The first stack frame becomes the log message, and a driver failure inside
		      // getMetaData or getURL ends here with a null result.
		      Logger.getLogger(JDBCBasicPanel.class.getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		    }
		    return databaseURL;
		  }

	/**
	 * Returns null when the URL is null, contains "Microsoft Access", or the metadata call throws
	 * SQLException.
	 */
	public ConnectionInfo createConnectionInfo(String name, Connection connection) {
		ConnectionInfo ci=null;
		
		try {
			DatabaseMetaData metaData = connection.getMetaData();
			Version dbVersion = RaptorVersionTracker.getDbVersion(connection);
			String url = JdbcRealConnectionRecognizer.getURL(connection);
			boolean isMsAccess=((url==null)||(url.indexOf("Microsoft Access")==-1))?false:true;
			if (url != null && !isMsAccess) {
				ci= new ConnectionInfo(name, connection, dbVersion, "JDBC", null, metaData.getUserName());
			}
		} catch (SQLException e) {
			Logger.getLogger(JDBCBasicPanel.class.getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
		return ci;
	}

}
