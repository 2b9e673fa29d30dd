/*
 * Bundles a connection name, a schema name and a JDBC Connection, and derives a combined key from
 * the two names.
 */
package oracle.dbtools.thirdparty.copy;

import java.sql.Connection;

public class ConnectionSchema {
    String _cName = null;
    String _sName = null;
    Connection _conn = null;

    public ConnectionSchema(String cName, String sName, Connection conn) {
        _cName = cName;
        _sName = sName;
        _conn = conn;
    }

    public String getConnectionName() {
        return _cName;
    }

    public String getSchemaName() {
        return _sName;
    }

    public Connection getConnection() {
        return _conn;
    }

    /**
     * Joins the names with an underscore, so "dev" and "hr" give "dev_hr"; a null name appears as
     * "null".
     */
    public String getKey() {
        return _cName + "_" + _sName;
    }

    @Override
    public String toString() {
        return _cName;
    }
}
