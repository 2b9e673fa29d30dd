/*
 * Sets up the shared fixtures the copy tests run against: a PostgreSQL connection whose copy_src
 * schema is rebuilt with two small tables, and an in-memory H2 database in Oracle mode registered
 * as the copy target. keepConnections must run before the target helpers, because clearTarget,
 * where and rows all use the static target connection it fills. where turns a table name into its
 * schema-qualified form through JDBC metadata, and rows counts through that name. The other
 * helpers drive the Swing dialogs a copy opens and flatten a summary tree into indented text for
 * assertions.
 */
package oracle.dbtools.thirdparty.copy;

import static oracle.dbtools.thirdparty.TestSupport.*;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.thirdparty.TestSupport;

/** The copy tests' PostgreSQL source (copy_src: items, 3 rows; "order lines", 2) and Oracle target (APP). */
final class CopyFixture {
    static final String SOURCE = "CopySource";
    static final String TARGET = "CopyTarget";
    /**
     * Null until the first keepConnections, so it also marks that setup has run and later test
     * classes reuse the same databases.
     */
    private static Connection target;

    /**
     * Synchronized so two callers at once cannot both rebuild the schema and register the
     * connections twice.
     */
    static synchronized void keepConnections() throws Exception {
        if (target == null) {
            TestSupport.loadExtension();
            Properties pg = new Properties();
            // The PostgreSQL settings go through the connection creator for the SDPostgreSQL
            // subtype rather than DriverManager.
            pg.putAll(Map.of("customUrl", "jdbc:postgresql://" + HOST + ":" + PG_PORT + "/" + DATABASE, "user", USER,
                    "password", PASSWORD, "driver", "org.postgresql.Driver", "subtype", "SDPostgreSQL",
                    "RaptorConnectionType", "SDPostgreSQL"));
            Connection source = DatabaseProvider.getConnectionCreator("SDPostgreSQL").getConnection(pg);
            try (Statement s = source.createStatement()) {
                // CASCADE then recreate, so each run starts with exactly 3 rows in items and 2 in
                // "order lines". The quoted name with a space lets the copy tests check name
                // conversion.
                s.execute("DROP SCHEMA IF EXISTS copy_src CASCADE; CREATE SCHEMA copy_src;"
                        + "CREATE TABLE copy_src.items (id int, name varchar(20));"
                        + "INSERT INTO copy_src.items VALUES (1, 'pen'), (2, 'ink'), (3, 'pad');"
                        + "CREATE TABLE copy_src.\"order lines\" (id int, qty numeric(5,2));"
                        + "INSERT INTO copy_src.\"order lines\" VALUES (1, 2.5), (2, 4)");
            }
            // Registered only after the data is in place, so SOURCE never names a half-built
            // schema.
            Connections.getInstance().addConnection(SOURCE, pg, source);
            // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after connections close, so
            // copied tables stay visible to later checks.
            target = keep(TARGET, "jdbc:h2:mem:copytarget;MODE=Oracle;DB_CLOSE_DELAY=-1", "Oracle");
        }
    }

    /** Keeps an H2 connection of that type under the name. */
    static Connection keep(String name, String url, String type) throws Exception {
        // Connects through DriverManager with user sa and an empty password, the same values
        // recorded in the properties; the type is stored as RaptorConnectionType.
        Properties props = new Properties();
        props.putAll(Map.of("customUrl", url, "user", "sa", "password", "", "RaptorConnectionType", type));
        Connection connection = DriverManager.getConnection(url, "sa", "");
        Connections.getInstance().addConnection(name, props, connection);
        return connection;
    }

    /** Empties the target, then runs the statements there. */
    static void clearTarget(String... sql) throws Exception {
        try (Statement s = target.createStatement()) {
            // Drops every object, then recreates APP as the schema copies land in; the given
            // statements then run in order on the same Statement.
            s.execute("DROP ALL OBJECTS; CREATE SCHEMA APP");
            for (String statement : sql) {
                s.execute(statement);
            }
        }
    }

    static ObjectNode table(String name) {
        return new ObjectNode(SOURCE, null, "copy_src", "TABLE", name);
    }

    /** The target's schema-qualified name of the table, or null where there is none. */
    static String where(String table) throws Exception {
        // The name is a pattern with no schema filter, so the first match in any schema is taken;
        // case must match how the target stores it, e.g. ITEMS rather than items.
        try (ResultSet t = target.getMetaData().getTables(null, null, table, null)) {
            return t.next() ? t.getString("TABLE_SCHEM") + "." + table : null;
        }
    }

    static int rows(String table) throws Exception {
        // If the table does not exist, where gives null, the query reads FROM null and fails, so
        // an absent copy shows as an exception rather than as zero.
        try (Statement s = target.createStatement(); ResultSet r = s.executeQuery("SELECT COUNT(*) FROM " + where(table))) {
            r.next();
            return r.getInt(1);
        }
    }

    static JDialog copyDialog() throws Exception {
        return awaitDialog(d -> d instanceof JEWTDialog, 20);
    }

    /** Answers the result dialog and then the log dialog; gives their texts. */
    static String[] answerResults() throws Exception {
        // The result dialog has the same title as the copy dialog, so JEWTDialog is excluded to
        // avoid picking up the copy dialog again.
        JDialog result = awaitDialog(d -> d.getTitle().equals("Copy to Oracle") && !(d instanceof JEWTDialog), 30);
        String[] texts = {text(result), null};
        press(result, "OK");
        // The log dialog is awaited only after OK has been pressed on the result dialog.
        JDialog log = awaitDialog(d -> d.getTitle().endsWith(".log"), 20);
        texts[1] = text(log);
        press(log, "OK");
        return texts;
    }

    /**
     * Depth-first in component order; a matching container is returned before its children are
     * searched. Gives null when nothing matches.
     */
    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One node a line, indented by depth. */
    static String treeText(TreeModel model) {
        // Preorder, so each node is followed by its subtree and indented two spaces per level;
        // e.g. root "Summary" with child "Connections" gives "Summary\n  Connections\n". Every
        // node must be a DefaultMutableTreeNode or the casts fail.
        StringBuilder b = new StringBuilder();
        for (TreeNode node : Collections.list(((DefaultMutableTreeNode) model.getRoot()).preorderEnumeration())) {
            Object o = ((DefaultMutableTreeNode) node).getUserObject();
            b.append("  ".repeat(((DefaultMutableTreeNode) node).getLevel())).append(o instanceof JLabel ? ((JLabel) o).getText() : o).append('\n');
        }
        return b.toString();
    }
}
