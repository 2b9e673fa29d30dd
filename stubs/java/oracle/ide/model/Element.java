// Stand-in for the host IDE's Element: a node of the navigator. Here each node carries the
// connection name, catalog, schema, object type and object name that it stands for.
package oracle.ide.model;

public class Element {
    private final String connectionName;
    private final String catalog;
    private final String schema;
    private final String objectType;
    private final String objectName;
    private final String label;

    protected Element(String connectionName, String catalog, String schema, String objectType, String objectName,
                      String label) {
        this.connectionName = connectionName;
        this.catalog = catalog;
        this.schema = schema;
        this.objectType = objectType;
        this.objectName = objectName;
        this.label = label;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getSchema() {
        return schema;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getShortLabel() {
        return label;
    }

    public String toString() {
        return label;
    }
}
