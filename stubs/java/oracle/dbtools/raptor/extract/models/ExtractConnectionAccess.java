// Stand-in for the host IDE's ExtractConnectionAccess: a connection, catalog and schema that a
// copy reads from.
package oracle.dbtools.raptor.extract.models;

import java.util.Objects;

public class ExtractConnectionAccess {
    private final String connectionName;
    private final String dbName;
    private final String schemaName;

    public ExtractConnectionAccess(String connectionName, String dbName, String schemaName) {
        this.connectionName = connectionName;
        this.dbName = dbName;
        this.schemaName = schemaName;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public String getDbName() {
        return dbName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public boolean equals(Object other) {
        return other instanceof ExtractConnectionAccess
                && Objects.equals(connectionName, ((ExtractConnectionAccess) other).connectionName)
                && Objects.equals(dbName, ((ExtractConnectionAccess) other).dbName)
                && Objects.equals(schemaName, ((ExtractConnectionAccess) other).schemaName);
    }

    public int hashCode() {
        return Objects.hash(connectionName, dbName, schemaName);
    }
}
