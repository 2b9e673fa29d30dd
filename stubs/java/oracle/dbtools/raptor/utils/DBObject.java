// Stand-in for the host IDE's DBObject: the database object behind a navigator node.
package oracle.dbtools.raptor.utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;

import oracle.ide.model.Element;

public class DBObject {
    private final Element element;

    public DBObject(Element element) {
        this.element = element;
    }

    public String getConnectionName() {
        return element.getConnectionName();
    }

    /** The schema, or "" where the node has none. */
    public String getSchemaName() {
        return element.getSchema() == null ? "" : element.getSchema();
    }

    public String getObjectName() {
        return element.getObjectName();
    }

    public String getObjectType() {
        return element.getObjectType();
    }

    public String getObjectFolderType() {
        return element.getObjectType();
    }

    /** db://connection/catalog/schema/type/name, with empty parts where the node has none. */
    public URI getURL() {
        try {
            return new URI("db", element.getConnectionName(), "/" + part(element.getCatalog()) + "/" + part(element.getSchema())
                    + "/" + part(element.getObjectType()) + "/" + part(element.getObjectName()), null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String part(String value) {
        return value == null ? "" : value;
    }

    public Connection getConnection() {
        return Connections.getInstance().getConnection(element.getConnectionName());
    }
}
