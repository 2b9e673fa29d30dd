// Stand-in for the host IDE's SchemaFolder: the navigator node of a schema.
package oracle.dbtools.raptor.navigator.impl;

import oracle.ide.model.Element;

public class SchemaFolder extends Element {
    public SchemaFolder(String connectionName, String catalog, String schema) {
        super(connectionName, catalog, schema, null, null, schema != null ? schema : catalog);
    }
}
