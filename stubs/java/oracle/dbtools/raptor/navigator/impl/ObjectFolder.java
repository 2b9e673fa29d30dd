// Stand-in for the host IDE's ObjectFolder: the navigator node that holds the objects of one
// type in a schema.
package oracle.dbtools.raptor.navigator.impl;

import oracle.dbtools.raptor.ddl.DDLTypes;
import oracle.ide.model.Element;

public class ObjectFolder extends Element {
    public ObjectFolder(String connectionName, String catalog, String schema, String objectType) {
        super(connectionName, catalog, schema, objectType, null, DDLTypes.getFolderLabel(objectType));
    }
}
