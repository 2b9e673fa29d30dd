/*
 * Exercises the Copy to Oracle actions both end to end and in parts. launch gives an action a
 * navigator selection as its context and runs it on the event thread; the test then drives the
 * copy dialog, chooses options and reads the result and log dialogs through CopyFixture. Other
 * tests call the action's pieces directly. getArrayListOfBridges supplies the BRIDGE statement
 * each source type writes, and getSummaryTreeModel the summary tree. ResultsManager with
 * LogManager produces the finished, failed and cancelled counts. Each test that copies first
 * clears the target.
 */
package oracle.dbtools.thirdparty.copy;

import static oracle.dbtools.thirdparty.TestSupport.*;
import static oracle.dbtools.thirdparty.copy.CopyFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorMultiTask;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskManager;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.extract.models.ExtractConnectionAccessCatalog;
import oracle.dbtools.raptor.extract.models.ExtractListModel;
import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.newscriptrunner.ScriptExecutorTask;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.Context;
import oracle.ide.model.Element;

class CopyToOracleTest {
    @BeforeAll
    static void connections() throws Exception {
        keepConnections();
    }

    static void launch(CopyToOracle action, Element... selection) {
        // The first element becomes the context node and the whole array the selection; an empty
        // selection fails on selection[0].
        action.setContext(new Context(selection[0], selection));
        // launch opens modal dialogs, so it is queued on the event thread and the test thread
        // stays free to wait for them.
        SwingUtilities.invokeLater(action::launch);
    }

    @Test
    void copiesPostgresTablesWithTheChosenOptions() throws Exception {
        // ITEMS is pre-created with one old row so truncation shows: after the copy the count must
        // be 3, not 4.
        clearTarget("CREATE TABLE ITEMS (ID NUMBER, NAME VARCHAR2(20)); INSERT INTO ITEMS VALUES (9, 'old')");
        launch(new CopyToOracleSDPostgreSQL(), table("items"), table("order lines"));
        JDialog dialog = copyDialog();
        // The data option is clicked by its label before the summary is read, so the summary
        // already reflects it.
        press(dialog, "Truncate and copy data");
        String summary = onEdt(() -> {
            JComboBox<?> destinations = find(dialog.getContentPane(), JComboBox.class);
            // Every destination offered must be an Oracle connection; TARGET is selected among
            // them.
            for (int i = 0; i < destinations.getItemCount(); i++) {
                String name = destinations.getItemAt(i).toString();
                assertTrue(Connections.getInstance().isOracle(name), name);
                if (name.equals(TARGET)) {
                    destinations.setSelectedIndex(i);
                }
            }
            find(dialog.getContentPane(), JTabbedPane.class).setSelectedIndex(1);
            return treeText(find(dialog.getContentPane(), JTree.class).getModel());
        });
        assertTrue(summary.contains("Copy Data: Yes\n      Truncate and copy data"), summary);
        // Tables are listed as schema.name with the source's own names, space included.
        assertTrue(summary.contains("Tables\n      copy_src.items\n      copy_src.order lines"), summary);
        press(dialog, "OK");
        String[] results = answerResults();
        assertTrue(results[0].contains("The copy to Oracle has finished.\n\nTables copied: 2"), results[0]);
        assertTrue(results[1].contains(SOURCE + ".copy_src.TABLE.order lines\nDestination: " + TARGET), results[1]);
        // The log expects the existing items table only filled, while "order lines" is created
        // under the name order_lines.
        assertTrue(results[1].contains("Copy Data: Yes\nTruncate existing objects\nThe copy to Oracle has finished.\n\n"
                + "Tables copied: 2\n    Table items: 3 rows inserted\n    Table order_lines created: 2 rows inserted"), results[1]);
        assertEquals(3, rows("ITEMS"));
        assertEquals(2, rows("ORDER_LINES"));
    }

    @Test
    void copiesAnAccessConnectionsTables(@TempDir Path dir) throws Exception {
        clearTarget();
        // A new database file in a temporary directory; the bracketed "[Order Details]" below
        // checks a name with a space.
        String url = "jdbc:ucanaccess://" + dir.resolve("shop.accdb") + ";newdatabaseversion=V2010";
        Connection access = keep("CopyAccess", url, "ACCESS");
        try (Statement s = access.createStatement()) {
            for (String sql : new String[] {"CREATE TABLE Customers (ID LONG, Name TEXT(20))", "INSERT INTO Customers VALUES (1, 'A')",
                    "INSERT INTO Customers VALUES (2, 'B')", "CREATE TABLE [Order Details] (ID LONG)", "INSERT INTO [Order Details] VALUES (1)"}) {
                s.execute(sql);
            }
        }
        Element node = new DatabaseConnection("CopyAccess");
        // Boolean order, as in bridge below: data, append, replace, truncate, skip. Without data
        // the select gets "where 1=2", and append adds "append". Entry 1 is the second table, with
        // its space turned into an underscore on the target side.
        assertEquals("BRIDGE T(Order_Details) AS (SELECT * FROM [Order Details] where 1=2)append;\n", new CopyToOracleAccessConnection()
                .getArrayListOfBridges("T", false, true, false, false, false, new Element[] {node}).get(1));
        // With data, append and truncate both set, only truncate is written, and "where 1=1"
        // selects every row.
        assertTrue(new CopyToOracleAccessConnection().getArrayListOfBridges("T", true, false, false, true, false, new Element[] {node})
                .get(0).endsWith(" where 1=1)truncate;\n"));
        launch(new CopyToOracleAccessConnection(), node);
        press(copyDialog(), "OK");
        assertTrue(answerResults()[0].contains("Tables copied: 2"));
        assertEquals(2, rows("CUSTOMERS"));
        assertEquals(1, rows("ORDER_DETAILS"));
    }

    @Test
    void copiesTheTablesOfTwoSourceConnectionsEachFromItsOwn() throws Exception {
        clearTarget();
        // An H2 connection holding a schema named like the source's, so each table must be read
        // from its own connection, not from the action's type.
        try (Statement s = keep("CopyOther", "jdbc:h2:mem:copyother;DB_CLOSE_DELAY=-1", "H2").createStatement()) {
            s.execute("CREATE SCHEMA \"copy_src\"; CREATE TABLE \"copy_src\".\"extra\" (ID INT); INSERT INTO \"copy_src\".\"extra\" VALUES (1), (2)");
        }
        launch(new CopyToOracleSDPostgreSQL(), table("items"), new ObjectNode("CopyOther", null, "copy_src", "TABLE", "extra"));
        press(copyDialog(), "OK");
        assertTrue(answerResults()[0].contains("Tables copied: 2"));
        assertEquals(3, rows("ITEMS"));
        assertEquals(2, rows("EXTRA"));
    }

    @Test
    void withoutAnOracleConnectionShowsTheNoTargetError() throws Exception {
        Connections connections = Connections.getInstance();
        // Collects every connection currently seen as Oracle, TARGET included.
        List<String> oracle = java.util.Arrays.stream(connections.getConnNames()).filter(connections::isOracle).toList();
        // Relabels them as H2 so the action finds no Oracle destination; the finally block turns
        // them back into Oracle even if the dialog never appears.
        oracle.forEach(name -> connections.getConnectionInfo(name).setProperty("RaptorConnectionType", "H2"));
        try {
            launch(new CopyToOracleSDPostgreSQL(), table("items"));
            JDialog error = awaitDialog(d -> d.getTitle().equals("No Oracle Connection"), 20);
            assertTrue(text(error).contains("There is no Oracle connection to copy to."));
            press(error, "OK");
        } finally {
            oracle.forEach(name -> connections.getConnectionInfo(name).setProperty("RaptorConnectionType", "Oracle"));
        }
    }

    /**
     * Option letters map to flags: a append, r replace, t truncate, s skip. "ORA" is the target
     * name, and only the bridge for the single element is returned.
     */
    static String bridge(CopyToOracle action, boolean withData, String options, Element element) {
        return action.getArrayListOfBridges("ORA", withData, options.contains("a"), options.contains("r"),
                options.contains("t"), options.contains("s"), new Element[] {element}).get(0);
    }

    @Test
    void bridgeStatementsQuoteQualifyAndWriteOneOptionPerSourceType() {
        // Catalog "Sales", schema " HR " with outer spaces and a table name with a space check
        // trimming, qualification and quoting per source type.
        Element hr = new ObjectNode("src", "Sales", " HR ", "TABLE", "Order Items");
        // Expected FROM references: double quotes for PostgreSQL and DB2, none for Redshift,
        // brackets for SQL Server and Sybase, and the bare bracketed table for an Access table.
        Object[][] types = {
            {new CopyToOracleSDPostgreSQL(), "\"Sales\".\"HR\".\"Order Items\""},
            {new CopyToOracleDB2(), "\"Sales\".\"HR\".\"Order Items\""},
            {new CopyToOracleAmazonRedshift(), "Sales.HR.Order Items"},
            {new CopyToOracleSQLServer(), "[Sales].[HR].[Order Items]"},
            {new CopyToOracleSybase(), "[Sales].[HR].[Order Items]"},
            {new CopyToOracleAccessTable(), "[Order Items]"}};
        for (Object[] type : types) {
            String statement = bridge((CopyToOracle) type[0], true, "a", hr);
            // The target side is Order_Items for every type, whatever the source quoting.
            assertTrue(statement.startsWith("BRIDGE ORA(Order_Items) AS ("), statement);
            assertTrue(statement.endsWith("SELECT * FROM " + type[1] + " where 1=1)append;\n"), statement);
        }
        String noSchema = bridge(new CopyToOracleSQLServer(), false, "", new ObjectNode("src", "Sales", null, "TABLE", "T"));
        // Without a schema the SQL Server reference keeps an empty part, [Sales]..[T], and without
        // data no option word follows the parenthesis.
        assertTrue(noSchema.endsWith("SELECT * FROM [Sales]..[T] where 1=2);\n"), noSchema);
        // Each row adds one flag of higher rank, showing the precedence replace over skip over
        // truncate over append.
        String[][] options = {{"rsta", "replace"}, {"sta", "skip"}, {"ta", "truncate"}, {"a", "append"}};
        for (String[] o : options) {
            assertTrue(bridge(new CopyToOracleSybase(), true, o[0], hr).endsWith(")" + o[1] + ";\n"), o[0]);
        }
    }

    /**
     * Sets and initialises the context, then builds a catalog from the first list of the action's
     * list model. summary takes replace, append, truncate while getSummaryTreeModel takes append,
     * replace, truncate.
     */
    static String summary(CopyToOracle action, boolean replace, boolean append, boolean truncate, Element... elements) {
        action.setContext(new Context(elements[0], elements));
        action.initContext(action.getContext());
        ExtractConnectionAccessCatalog catalog = new ExtractConnectionAccessCatalog(action.getListModel(elements).getList(0));
        return treeText(action.getSummaryTreeModel("Summary", true, true, append, replace, truncate, elements, catalog));
    }

    @Test
    void summaryTreeShowsSourcesDestinationOptionsAndTablesByType() {
        // One source: catalog and schema appear under Source, replacing shows Yes, and there is no
        // Destination line.
        String one = summary(new CopyToOracleSQLServer(), true, true, false, new ObjectNode("src", "Sales", "HR", "TABLE", "EMP"));
        assertEquals("Summary\n  Connections\n    Source: src\n      Catalog: Sales\n      Schema: HR\n"
                + "  Copy Options\n    Copy DDL: Yes\n      Replace existing objects in the destination: Yes\n    Copy Data: Yes\n"
                + "  Objects to Copy\n    Tables\n      HR.EMP\n", one);
        CopyToOracle dropped = new CopyToOracleSDPostgreSQL();
        // A target connection and schema, set as a drop sets them, make the summary show
        // Destination with its schema.
        dropped.setTargetConnection(new ConnectionNames("ORA", "IdeConnections#ORA"));
        dropped.setSchemaName("APP");
        // Two sources list each connection with its schema; with append and truncate both off the
        // data option reads "Do not copy data".
        String two = summary(dropped, false, false, false, table("items"), new ObjectNode("other", null, "public", "TABLE", "t"));
        assertTrue(two.contains("  Connections\n    Source\n      " + SOURCE + "\n        Schema: copy_src\n"
                + "      other\n        Schema: public\n    Destination: ORA\n      Schema: APP\n"), two);
        assertTrue(two.contains("    Copy Data: Yes\n      Do not copy data\n"), two);
        assertTrue(two.contains("    Tables\n      copy_src.items\n      public.t\n"), two);
    }

    static ScriptExecutorTask task(String name, String statement) throws Exception {
        // The subclass turns a statement error into an ExecutionException in afterLoopProcessing,
        // so the failing SELECT counts as a failed task.
        ScriptExecutorTask task = new ScriptExecutorTask(name, IRaptorTaskRunMode.TASKVIEWER, true, true) {
            public void afterLoopProcessing() throws ExecutionException {
                if (wasErrorEncountered()) {
                    throw new ExecutionException(new TaskException(getStatementErrorMessage()));
                }
            }
        };
        task.setConnection(Connections.getInstance().getConnection(TARGET));
        task.setStmt(statement);
        return task;
    }

    @Test
    void resultsCountFinishedFailedAndCancelledTablesAndTheLogNamesThem() throws Exception {
        clearTarget();
        RaptorMultiTask<ScriptExecutorTask> tasks = new RaptorMultiTask<>("Copy", IRaptorTaskRunMode.TASKVIEWER);
        tasks.addTask(task("Copy a", "CREATE TABLE A (ID INT)"));
        tasks.addTask(task("Copy b", "SELECT * FROM NO_SUCH_TABLE"));
        ScriptExecutorTask cancelled = task("Copy c", "CREATE TABLE C (ID INT)");
        // Cancelled before being added, so the multi-task holds one finished, one failed and one
        // cancelled task.
        cancelled.cancel();
        tasks.addTask(cancelled);
        RaptorTaskManager.getInstance().addTask(tasks);
        // Waits for all three tasks before the results are reported.
        tasks.getResult();
        ExtractListModel model = new ExtractListModel(List.of(new DBObject(table("items"))));
        model.setDestConnName("IdeConnections#" + TARGET);
        CopyToOracle.LogManager log = new CopyToOracle.LogManager(model, false, false, false, false);
        // Reporting with the cancelled message key makes the result read as cancelled while still
        // counting each outcome; the log names copied tasks by statement, cancelled ones by task
        // name and failed ones by table.
        new CopyToOracle.ResultsManager(null, tasks, null, log).reportResults(null, "COPY_TO_ORACLE_TASK_CANCELLED");
        String[] results = answerResults();
        assertTrue(results[0].contains("The copy to Oracle was cancelled.\n\nTables cancelled: 1\n\nTables failed: 1\n\n"
                + "Tables copied: 1\n"), results[0]);
        assertTrue(results[1].contains("Tables cancelled: 1\n    Copy c\n\nTables failed: 1\n    Table \"NO_SUCH_TABLE\""), results[1]);
        assertTrue(results[1].contains("Tables copied: 1\n    CREATE TABLE A (ID INT)\n"), results[1]);
    }
}
