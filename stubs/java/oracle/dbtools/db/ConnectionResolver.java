// Stand-in for the host IDE's ConnectionResolver: connections by qualified name.
package oracle.dbtools.db;

import java.sql.Connection;

import oracle.dbtools.raptor.utils.Connections;

public class ConnectionResolver {
    public static String getQualifiedConnectionName(String name) {
        return Connections.ConnectionKey.createConnectionKey("IdeConnections", name).getQualifiedName();
    }

    public static Connection getConnection(String qualifiedName) {
        return Connections.getInstance().getConnection(qualifiedName);
    }
}
