/*
 * Decides whether a live connection is a Sybase one and, if so, describes it to the navigator. The
 * connection class, product version and URL are checked in turn. Only when all three match does it
 * return a ConnectionInfo typed "Sybase", with the current catalog and the metadata user name;
 * otherwise it returns null.
 */
package oracle.dbtools.thirdparty.sybase;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Locale;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class SybaseConnectionRecognizer implements ConnectionRecognizer {

    public SybaseConnectionRecognizer() {
    }

    public ConnectionInfo createConnectionInfo(String connName,
                                               Connection conn) {
        ConnectionInfo info = null;
        try {
            final DatabaseMetaData dbMetaData = conn.getMetaData();
            final String connClassName = conn.getClass().getName();
            Version dbVer = RaptorVersionTracker.getDbVersion(conn);
           
            // recognize only jTDS connections to Sybase 12.x or 15.x
            if(connClassName.startsWith("net.sourceforge.jtds")) {
            	if((dbMetaData.getDatabaseProductVersion().startsWith("12")
            			|| dbMetaData.getDatabaseProductVersion().startsWith("15"))) {
	                // Lower-casing with Locale.US makes "JDBC:JTDS:SYBASE" match whatever the
	                // default locale.
	                if(dbMetaData.getURL() != null && dbMetaData.getURL().toLowerCase(Locale.US).startsWith("jdbc:jtds:sybase")) {
	                    info = new ConnectionInfo(connName, conn, dbVer, "Sybase", conn.getCatalog(),
	                                              dbMetaData.getUserName());
	                }
            	}
            }
        } catch (SQLException exc) {
            // A metadata failure is treated like an unrecognized connection.
            return null;
        }

        return info;
    }
}
