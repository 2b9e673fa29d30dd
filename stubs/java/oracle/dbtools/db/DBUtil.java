// Stand-in for the host IDE's DBUtil: queries on one connection. Its only caller,
// CopyToOracleOracle, is not joined to the program.
package oracle.dbtools.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DBUtil {
    private final Connection connection;

    private DBUtil(Connection connection) {
        this.connection = connection;
    }

    public static DBUtil getInstance(Connection connection) {
        return new DBUtil(connection);
    }

    /** The first column of the query's first row, or null without a row; ":NAME" takes the value bound to NAME. */
    public String executeOracleReturnOneCol(String sql, Map<?, ?> binds) {
        List<Object> values = new ArrayList<>();
        StringBuffer jdbcSql = new StringBuffer();
        Matcher bind = Pattern.compile(":(\\w+)").matcher(sql);
        while (bind.find()) {
            values.add(binds.get(bind.group(1)));
            bind.appendReplacement(jdbcSql, "?");
        }
        bind.appendTail(jdbcSql);
        try (PreparedStatement statement = connection.prepareStatement(jdbcSql.toString())) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            try (ResultSet rows = statement.executeQuery()) {
                return rows.next() ? rows.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
