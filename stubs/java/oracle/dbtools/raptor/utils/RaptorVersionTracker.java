// Stand-in for the host IDE's RaptorVersionTracker: the version of a connection's database.
package oracle.dbtools.raptor.utils;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.dbtools.common.utils.Version;

public class RaptorVersionTracker {
    public static Version getDbVersion(Connection connection) {
        try {
            return new Version(connection.getMetaData().getDatabaseProductVersion());
        } catch (SQLException | RuntimeException e) {
            return null;
        }
    }
}
