package oracle.dbtools.thirdparty.teradata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;

/**
 *         Enables Oracle SQL Developer to check to see if the connection is a Teradata connection.
 */
public class TeradataConnectionRecognizer implements ConnectionRecognizer {
    @Override
    public ConnectionInfo createConnectionInfo(String internalConnectionName, Connection conn) {
        ConnectionInfo connInfo = null;
        Version version = null;

        try {
            DatabaseMetaData metaData = conn.getMetaData();
            String className = conn.getClass().getName();
            version = RaptorVersionTracker.getDbVersion(conn);

            // Recognition relies only on the connection's class name, so a connection wrapped by a
            // pool or proxy class outside this package yields null.
            if (className.startsWith("com.teradata.jdbc")) {
                String username = null;

                try (Statement stmt = conn.createStatement();
                     ResultSet rs = stmt.executeQuery("select database")) {
                    // The current default database becomes the shown user name. An empty result
                    // makes getString throw, which lands in the fallback below.
                    rs.next();
                    username = rs.getString(1);
                }catch(Throwable ex) {
                    // fall back to the JDBC user name if the current database can't be queried
                    username = metaData.getUserName();
                }

                connInfo =
                        new ConnectionInfo(internalConnectionName, conn, version, "Teradata", null,
                            username);
            }
        } catch (SQLException e) {
            //Intentionally Empty Do Nothing.
        }

        // Null means either not Teradata or a failed metadata lookup.
        return connInfo;
    }
}
