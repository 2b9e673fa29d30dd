// Stand-in for the host IDE's Databases: the navigator's connection nodes.
package oracle.dbtools.raptor.navigator;

import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.utils.Connections;

public class Databases {
    public static DatabaseConnection getConnectionNode(String connectionName, boolean create) {
        return new DatabaseConnection(Connections.getConnectionName(connectionName));
    }
}
