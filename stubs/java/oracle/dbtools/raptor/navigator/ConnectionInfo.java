// Stand-in for the host IDE's ConnectionInfo: what a recognizer tells of a live connection.
package oracle.dbtools.raptor.navigator;

import java.sql.Connection;

import oracle.dbtools.common.utils.Version;

public class ConnectionInfo {
    private final String connectionName;
    private final Connection connection;
    private final Version version;
    private final String connectionType;
    private final String catalog;
    private final String user;

    public ConnectionInfo(String connectionName, Connection connection, Version version, String connectionType,
                          String catalog, String user) {
        this.connectionName = connectionName;
        this.connection = connection;
        this.version = version;
        this.connectionType = connectionType;
        this.catalog = catalog;
        this.user = user;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public Connection getConnection() {
        return connection;
    }

    public Version getVersion() {
        return version;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getUser() {
        return user;
    }
}
