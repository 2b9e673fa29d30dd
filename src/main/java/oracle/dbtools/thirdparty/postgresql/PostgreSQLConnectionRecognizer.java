/*
 * Lets the navigator recognize PostgreSQL connections. createConnectionInfo checks whether the
 * JDBC connection's class name starts with org.postgresql and, if so, builds a ConnectionInfo
 * carrying the PostgreSQL subtype, the database version, the current catalog and the metadata user
 * name. Any other connection yields null.
 */
package oracle.dbtools.thirdparty.postgresql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class PostgreSQLConnectionRecognizer implements ConnectionRecognizer{

    public ConnectionInfo createConnectionInfo(String connectionName,
            Connection connection) {
        ConnectionInfo ci = null;
        DatabaseMetaData dbmd = null;
        try {
            dbmd = connection.getMetaData();
            String clsname = connection.getClass().getName();
            // Metadata and version are read before the class check, so an SQLException here yields
            // null even for a PostgreSQL connection.
            Version dbVer = RaptorVersionTracker.getDbVersion(connection);
            boolean isPostgres = false;
            if (clsname.startsWith("org.postgresql")) {
                isPostgres = true;
            } 

            if (isPostgres) {        
                ci = new ConnectionInfo(connectionName,  
                        connection,
                        
                        dbVer,
                        PostgreSQLAddin.SUBTYPE_POSTGRES,
                        
                        connection.getCatalog(),
                        
                        dbmd.getUserName());

            } 
        } catch (SQLException e) {
            
        }
        return ci;
    }
}
