// Stand-in for the host IDE's ObjectFactoryRegistry: the registered connection recognizers,
// asked in turn to recognize a live connection.
package oracle.dbtools.raptor.navigator;

import java.sql.Connection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObjectFactoryRegistry {
    private static final ObjectFactoryRegistry DATABASE_NAVIGATOR_REGISTRY = new ObjectFactoryRegistry();

    private final List<ConnectionRecognizer> recognizers = new CopyOnWriteArrayList<>();

    public static ObjectFactoryRegistry getDatabaseNavigatorRegistry() {
        return DATABASE_NAVIGATOR_REGISTRY;
    }

    public void registerRecognizer(ConnectionRecognizer recognizer) {
        recognizers.add(recognizer);
    }

    public List<ConnectionRecognizer> getRecognizers() {
        return recognizers;
    }

    public ConnectionInfo recognize(String connectionName, Connection connection) {
        for (ConnectionRecognizer recognizer : recognizers) {
            ConnectionInfo info = recognizer.createConnectionInfo(connectionName, connection);
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
