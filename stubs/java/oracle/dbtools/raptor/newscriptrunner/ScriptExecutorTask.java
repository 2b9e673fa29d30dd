// Stand-in for the host IDE's ScriptExecutorTask: runs a script's statements on its connection.
// "BRIDGE dest(table) AS (query)option;" runs the query here and writes its rows into table on
// the connection named dest, creating the table from the result's columns when it is absent
// (append adds, truncate empties first, replace drops and re-creates, skip leaves an existing
// table alone). Other statements are executed as they are.
package oracle.dbtools.raptor.newscriptrunner;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.utils.Connections;

public class ScriptExecutorTask extends RaptorTask<Void> {
    private static final Pattern BRIDGE = Pattern.compile("(?is)\\s*BRIDGE\\s+(.+?)\\((.+?)\\)\\s+AS\\s+\\((.*)\\)\\s*(\\w*)\\s*");
    private static final Pattern SIMPLE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*");

    private ScriptRunnerContext context = new ScriptRunnerContext();
    private Connection connection;
    private String stmt;
    private String statementErrorMessage;

    public ScriptExecutorTask(String name, IRaptorTaskRunMode mode, boolean cancellable, boolean pausable) {
        super(name, cancellable, mode);
    }

    public void setScriptRunnerContext(ScriptRunnerContext context) {
        this.context = context;
    }

    public ScriptRunnerContext getScriptRunnerContext() {
        return context;
    }

    public void setStmt(String stmt) {
        this.stmt = stmt;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setOut(WrapListenBufferOutputStream out) {
    }

    protected void flushOut(boolean close) {
    }

    public boolean wasErrorEncountered() {
        return statementErrorMessage != null;
    }

    public String getStatementErrorMessage() {
        return statementErrorMessage;
    }

    protected void afterRunStatementProcessing() throws ExecutionException {
    }

    public void afterLoopProcessing() throws ExecutionException {
    }

    protected Void doWork() throws TaskException {
        ArrayList<ScriptResult> results = new ArrayList<>();
        context.putProperty("script.runner.results", results);
        try {
            for (String statement : stmt.split(";\\s*(\\n|$)")) {
                if (statement.trim().isEmpty()) {
                    continue;
                }
                try {
                    results.add(new ScriptResult(run(statement)));
                } catch (SQLException | RuntimeException e) {
                    statementErrorMessage = e.getMessage();
                }
                afterRunStatementProcessing();
            }
            afterLoopProcessing();
        } catch (ExecutionException e) {
            throw new TaskException(e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
        }
        return null;
    }

    private String run(String statement) throws SQLException {
        Connection source = getConnection();
        if (source == null) {
            throw new SQLException("No connection for " + getDescriptor().getName());
        }
        Matcher bridge = BRIDGE.matcher(statement);
        if (!bridge.matches()) {
            try (Statement s = source.createStatement()) {
                s.execute(statement);
            }
            return statement.trim();
        }
        String destination = bridge.group(1).trim();
        try (Connection target = Connections.getInstance().cloneConnection(destination)) {
            return copyTable(source, bridge.group(3), target, null, bridge.group(2).trim(), bridge.group(4));
        } catch (oracle.jdeveloper.db.ConnectionException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * Writes the rows of query, run on source, into table (in schema where one is given) on
     * target, and returns a report of what was done.
     */
    public static String copyTable(Connection source, String query, Connection target, String schema, String table,
                                   String option) throws SQLException {
        String name = (schema != null ? identifier(schema) + "." : "") + identifier(table);
        boolean exists = exists(target, schema, table);
        if (exists && "skip".equalsIgnoreCase(option)) {
            return "Table " + name + " exists: skipped";
        }
        try (Statement targetStatement = target.createStatement()) {
            if (exists && "replace".equalsIgnoreCase(option)) {
                targetStatement.execute("DROP TABLE " + name);
                exists = false;
            }
            try (Statement sourceStatement = source.createStatement(); ResultSet rows = sourceStatement.executeQuery(query)) {
                ResultSetMetaData columns = rows.getMetaData();
                if (!exists) {
                    targetStatement.execute(createTable(name, columns));
                } else if ("truncate".equalsIgnoreCase(option)) {
                    targetStatement.execute("TRUNCATE TABLE " + name);
                }
                int count = insert(rows, columns, target, name);
                return "Table " + name + (exists ? "" : " created") + ": " + count + " rows inserted";
            }
        }
    }

    private static String identifier(String name) {
        return SIMPLE_NAME.matcher(name).matches() ? name : "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String stored(String name) {
        return SIMPLE_NAME.matcher(name).matches() ? name.toUpperCase() : name;
    }

    private static boolean exists(Connection target, String schema, String table) throws SQLException {
        DatabaseMetaData metaData = target.getMetaData();
        try (ResultSet tables = metaData.getTables(null, schema == null ? null : stored(schema), stored(table), null)) {
            return tables.next();
        }
    }

    private static String createTable(String name, ResultSetMetaData columns) throws SQLException {
        StringBuilder ddl = new StringBuilder("CREATE TABLE ").append(name).append(" (");
        for (int i = 1; i <= columns.getColumnCount(); i++) {
            ddl.append(i > 1 ? ", " : "").append(identifier(columns.getColumnLabel(i))).append(' ').append(oracleType(columns, i));
        }
        return ddl.append(')').toString();
    }

    private static String oracleType(ResultSetMetaData columns, int i) throws SQLException {
        int precision = columns.getPrecision(i);
        int scale = columns.getScale(i);
        switch (columns.getColumnType(i)) {
            case Types.CHAR: case Types.NCHAR: case Types.VARCHAR: case Types.NVARCHAR:
            case Types.LONGVARCHAR: case Types.LONGNVARCHAR:
                return precision > 0 && precision <= 4000 ? "VARCHAR2(" + precision + " CHAR)" : "CLOB";
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
            case Types.NUMERIC: case Types.DECIMAL:
                return precision > 0 && precision <= 38 ? "NUMBER(" + precision + "," + Math.max(scale, 0) + ")" : "NUMBER";
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
                return "NUMBER";
            case Types.BIT: case Types.BOOLEAN:
                return "NUMBER(1)";
            case Types.DATE:
                return "DATE";
            case Types.TIME: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
                return "TIMESTAMP";
            case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
                return "BLOB";
            case Types.CLOB: case Types.NCLOB:
                return "CLOB";
            default:
                return "VARCHAR2(4000 CHAR)";
        }
    }

    private static int insert(ResultSet rows, ResultSetMetaData columns, Connection target, String name) throws SQLException {
        int count = columns.getColumnCount();
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(name).append(" VALUES (");
        for (int i = 1; i <= count; i++) {
            sql.append(i > 1 ? ", ?" : "?");
        }
        int inserted = 0;
        try (PreparedStatement insert = target.prepareStatement(sql.append(')').toString())) {
            while (rows.next()) {
                for (int i = 1; i <= count; i++) {
                    Object value = rows.getObject(i);
                    insert.setObject(i, value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : value);
                }
                insert.addBatch();
                inserted++;
            }
            insert.executeBatch();
        }
        return inserted;
    }
}
