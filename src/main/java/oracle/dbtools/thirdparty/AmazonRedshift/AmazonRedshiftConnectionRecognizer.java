/*
 * Claims an open JDBC connection for Redshift when the connection object's class name starts with
 * com.amazon.redshift. It wraps such a connection in a ConnectionInfo with the Redshift subtype,
 * its catalog and the metadata user name. Any other driver, or a SQLException from the metadata,
 * version or catalog calls, yields null.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

public class AmazonRedshiftConnectionRecognizer implements ConnectionRecognizer {

    public ConnectionInfo createConnectionInfo(String connectionName, Connection connection) {
        ConnectionInfo ret = null;
        DatabaseMetaData md = null;

        try {
            md = connection.getMetaData();
            String connClass = connection.getClass().getName();
            // Metadata and version are read before the class-name check, so they are fetched for
            // non-Redshift connections too.
            Version version = RaptorVersionTracker.getDbVersion(connection);
            if (connClass.startsWith("com.amazon.redshift")) {
                ret = new ConnectionInfo(connectionName, connection, version,
                        AmazonRedshiftAddin.SUBTYPE_REDSHIFT, connection.getCatalog(), md.getUserName());
            }

        } catch (SQLException e) {

        }

        return ret;
    }
   
    
}
