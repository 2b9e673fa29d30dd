// Stand-in for the host IDE's Connections: the named connections, with their properties and
// their open JDBC connection.
package oracle.dbtools.raptor.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.db.LockManager;
import oracle.jdeveloper.db.ConnectionException;

public class Connections {
    private static final String PROVIDER = "IdeConnections";
    private static final Connections INSTANCE = new Connections();

    private final Map<String, Properties> properties = new ConcurrentHashMap<>();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    public static Connections getInstance() {
        return INSTANCE;
    }

    /** Keeps a connection under its name. */
    public void addConnection(String name, Properties props, Connection connection) {
        properties.put(name, props);
        connections.put(name, connection);
    }

    public Properties getConnectionInfo(String name) {
        return properties.get(getConnectionName(name));
    }

    public String[] getConnNames() {
        return properties.keySet().stream().map(name -> ConnectionKey.createConnectionKey(PROVIDER, name).getQualifiedName())
                .sorted().toArray(String[]::new);
    }

    public boolean isOracle(String name) {
        Properties props = getConnectionInfo(name);
        return props != null && "Oracle".equals(props.getProperty("RaptorConnectionType"));
    }

    /** The plain name of a qualified connection name. */
    public static String getConnectionName(String name) {
        return name != null && name.startsWith(PROVIDER + "#") ? name.substring(PROVIDER.length() + 1) : name;
    }

    public static String getDisplayName(String name) {
        return getConnectionName(name);
    }

    /**
     * Returns only a connection kept through addConnection, else null; this stub opens nothing on
     * demand, unlike the host, which connects a named connection when asked.
     */
    public Connection getConnection(String name) {
        return connections.get(getConnectionName(name));
    }

    /** A new JDBC connection opened with the kept connection's properties. */
    public Connection cloneConnection(String name) throws ConnectionException {
        Properties props = getConnectionInfo(name);
        if (props == null) {
            throw new ConnectionException("No connection named " + name, null);
        }
        try {
            CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
            if (creator != null) {
                return creator.getConnection((Properties) props.clone());
            }
            return DriverManager.getConnection(props.getProperty("customUrl"), props.getProperty("user"),
                    props.getProperty("password"));
        } catch (SQLException e) {
            throw new ConnectionException(e.getMessage(), e);
        }
    }

    public Connection getUniqueConnection(String name) throws ConnectionException {
        return cloneConnection(name);
    }

    public boolean lock(Connection connection) {
        return LockManager.lock(connection);
    }

    public void unlock(Connection connection) {
        LockManager.unlock(connection);
    }

    public static class ConnectionKey {
        private final String qualifiedName;

        private ConnectionKey(String qualifiedName) {
            this.qualifiedName = qualifiedName;
        }

        public static ConnectionKey createConnectionKey(String provider, String name) {
            return new ConnectionKey(provider + "#" + getConnectionName(name));
        }

        public String getQualifiedName() {
            return qualifiedName;
        }
    }
}
