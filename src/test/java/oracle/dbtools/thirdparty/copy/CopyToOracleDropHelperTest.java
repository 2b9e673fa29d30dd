/*
 * Checks drag and drop of source tables onto Oracle navigator nodes through the drop helper that
 * DragDropManager registers for each target node class. drop asserts canDrop and starts the drop
 * on the event thread. It then reads the copy dialog's summary tab and confirms it; the tests
 * afterwards answer the result and log dialogs. Accepted drops are verified by the rows in the
 * target. For refused drops, canDrop must be false, drop must return promptly and no table may
 * appear.
 */
package oracle.dbtools.thirdparty.copy;

import static oracle.dbtools.thirdparty.TestSupport.*;
import static oracle.dbtools.thirdparty.copy.CopyFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.impl.ObjectFolder;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.navigator.impl.SchemaFolder;
import oracle.ide.model.Element;
import oracle.ide.util.dnd.DragDropManager;

class CopyToOracleDropHelperTest {
    @BeforeAll
    static void connections() throws Exception {
        // Besides the shared fixture, registers an Oracle-mode H2 source with a PARTS table and a
        // Hive-typed H2 connection used only in refused drops. DELETE before INSERT keeps PARTS at
        // 2 rows when the named in-memory database is reused.
        keepConnections();
        Connection oracle = keep("CopyOracleSource", "jdbc:h2:mem:copysource;MODE=Oracle;DB_CLOSE_DELAY=-1", "Oracle");
        try (Statement s = oracle.createStatement()) {
            s.execute("CREATE TABLE IF NOT EXISTS PARTS (ID NUMBER); DELETE FROM PARTS; INSERT INTO PARTS VALUES (1), (2)");
        }
        keep("CopyHive", "jdbc:h2:mem:copyhive", "Hive");
    }

    /** The helper for the target's class, as the window's tree finds it. */
    static DragDropManager.DropHelper helper(Element target) {
        // Looks the helper up by the node's runtime class, so each test exercises whatever helper
        // is registered for that node type.
        return DragDropManager.getInstance().getDropHelper(target.getClass());
    }

    /** Drops, checks there is no choice of destination, presses OK; gives the summary. */
    static String drop(Element target, Element... dropped) throws Exception {
        assertTrue(helper(target).canDrop(target, dropped));
        // drop opens a modal dialog, so it is queued on the event thread while this thread waits
        // for the dialog with copyDialog.
        SwingUtilities.invokeLater(() -> helper(target).drop(target, dropped));
        JDialog dialog = copyDialog();
        String summary = onEdt(() -> {
            // No combo box means the drop target fixes the destination instead of offering a
            // choice.
            assertNull(find(dialog.getContentPane(), JComboBox.class));
            find(dialog.getContentPane(), JTabbedPane.class).setSelectedIndex(1);
            return treeText(find(dialog.getContentPane(), JTree.class).getModel());
        });
        press(dialog, "OK");
        return summary;
    }

    @Test
    void postgresTablesDroppedOnTheOracleConnectionOrASchemaOfItCopyThere() throws Exception {
        clearTarget();
        String summary = drop(new DatabaseConnection(TARGET), table("items"));
        // A connection drop names only the destination; Copy Options follows directly, with no
        // Schema line.
        assertTrue(summary.contains("    Destination: " + TARGET + "\n  Copy Options\n"), summary);
        assertTrue(answerResults()[0].contains("Tables copied: 1"));
        assertEquals(3, rows("ITEMS"));
        // Dropping on a schema folder must add "Schema: APP" under the destination.
        summary = drop(new SchemaFolder(TARGET, null, "APP"), table("order lines"));
        assertTrue(summary.contains("    Destination: " + TARGET + "\n      Schema: APP\n"), summary);
        assertTrue(answerResults()[1].contains("Destination: " + TARGET), summary);
        // The space in "order lines" is expected to become an underscore in the target table name.
        assertEquals(2, rows("ORDER_LINES"));
    }

    @Test
    void oracleTablesDroppedOnAnotherOracleConnectionCopyIntoTheSchema() throws Exception {
        clearTarget();
        String summary = drop(new ObjectFolder(TARGET, null, "APP", "TABLE"),
                new ObjectNode("CopyOracleSource", null, "PUBLIC", "TABLE", "PARTS"));
        // For an Oracle-to-Oracle copy the summary expects DDL copied without replacing, and data
        // appended.
        assertTrue(summary.contains("Schema: APP\n  Copy Options\n    Copy DDL: Yes\n      Replace existing objects in the "
                + "destination: No\n    Copy Data: Yes\n      Append data\n"), summary);
        // No result dialog is awaited here, so the test polls every 100 ms for up to 20 seconds
        // until PARTS exists before checking where it landed.
        long end = System.currentTimeMillis() + 20000;
        while (where("PARTS") == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals("APP.PARTS", where("PARTS"));
        assertEquals(2, rows("PARTS"));
    }

    @Test
    void dropsTheHelperDoesNotTakeChangeNothing() throws Exception {
        clearTarget();
        Element oracle = new DatabaseConnection(TARGET);
        Element hiveTable = new ObjectNode("CopyHive", null, "PUBLIC", "TABLE", "T");
        // Each row is a drop target followed by what is dropped: a non-Oracle target, a source
        // schema, a table of the target's own connection, a Hive table alone or mixed with a valid
        // one, a view, and folder, schema or connection nodes instead of tables.
        Element[][] refused = {
            {new DatabaseConnection("CopyHive"), table("items")},
            {new SchemaFolder(SOURCE, null, "copy_src"), table("items")},
            {new SchemaFolder(TARGET, null, "APP"), new ObjectNode(TARGET, null, "PUBLIC", "TABLE", "X")},
            {oracle, hiveTable},
            {oracle, table("items"), hiveTable},
            {oracle, new ObjectNode(SOURCE, null, "copy_src", "VIEW", "v")},
            {oracle, new ObjectFolder(SOURCE, null, "copy_src", "TABLE")},
            {oracle, new SchemaFolder(SOURCE, null, "copy_src")},
            {oracle, new DatabaseConnection(SOURCE)}};
        for (Element[] drop : refused) {
            // Everything after the first entry is the dropped selection.
            Element[] dropped = java.util.Arrays.copyOfRange(drop, 1, drop.length);
            assertFalse(helper(drop[0]).canDrop(drop[0], dropped), drop[0] + " <- " + drop[1]);
            // Calling drop after a refused canDrop must neither open a dialog nor block; the
            // 5-second preemptive timeout fails the test if it does.
            assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> helper(drop[0]).drop(drop[0], dropped));
        }
        // ITEMS could only exist here if one of the refused drops had copied it.
        assertNull(where("ITEMS"));
    }
}
