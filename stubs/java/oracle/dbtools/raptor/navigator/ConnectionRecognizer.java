// Stand-in for the host IDE's ConnectionRecognizer: tells the type of a live connection, or null.
package oracle.dbtools.raptor.navigator;

import java.sql.Connection;

public interface ConnectionRecognizer {
    ConnectionInfo createConnectionInfo(String connectionName, Connection connection);
}
