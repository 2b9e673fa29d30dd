// Stand-in for the host IDE's DBUtil. Compile only: nothing in this build calls it.
package oracle.dbtools.db;

import java.util.Map;

public class DBUtil {
    public String executeOracleReturnOneCol(String sql, Map<?, ?> binds) {
        throw new UnsupportedOperationException("DBUtil is not part of this host stand-in");
    }
}
