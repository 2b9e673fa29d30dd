// Stand-in for the host IDE's DatabaseConnection: the navigator node of a connection.
package oracle.dbtools.raptor.navigator.db;

import oracle.ide.model.Element;

public class DatabaseConnection extends Element {
    public DatabaseConnection(String connectionName) {
        super(connectionName, null, null, null, null, connectionName);
    }
}
