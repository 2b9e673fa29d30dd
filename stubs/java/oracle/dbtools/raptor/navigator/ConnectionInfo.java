// Stand-in for the host IDE's ConnectionInfo: what a recognizer tells of a live connection. This
// host reads only its connection type.
package oracle.dbtools.raptor.navigator;

import java.sql.Connection;

import oracle.dbtools.common.utils.Version;

public class ConnectionInfo {
    private final String connectionType;

    public ConnectionInfo(String connectionName, Connection connection, Version version, String connectionType,
                          String catalog, String user) {
        this.connectionType = connectionType;
    }

    public String getConnectionType() {
        return connectionType;
    }
}
