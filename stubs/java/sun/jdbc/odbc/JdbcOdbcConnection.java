// Stand-in for the JDBC-ODBC bridge's connection, gone from Java: a connection to an Access file
// opened by JdbcOdbcDriver, which answers with the ODBC URL it was opened with (getURL, and the
// metadata's URL).
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.apache.commons.dbcp2.DelegatingConnection;
import org.apache.commons.dbcp2.DelegatingDatabaseMetaData;

public class JdbcOdbcConnection extends DelegatingConnection<Connection> {
    private final String url;

    public JdbcOdbcConnection(Connection connection, String url) {
        super(connection);
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        return new DelegatingDatabaseMetaData(this, getDelegate().getMetaData()) {
            @Override
            public String getURL() {
                return url;
            }
        };
    }
}
