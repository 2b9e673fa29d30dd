// Stand-in for the host IDE's ObjectNode: the navigator node of a database object.
package oracle.dbtools.raptor.navigator.impl;

import oracle.ide.model.Element;

public class ObjectNode extends Element {
    public ObjectNode(String connectionName, String catalog, String schema, String objectType, String objectName) {
        super(connectionName, catalog, schema, objectType, objectName, objectName);
    }
}
