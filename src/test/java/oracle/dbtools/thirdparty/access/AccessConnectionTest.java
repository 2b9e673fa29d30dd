/*
 * Exercises the Access connection type against a real .accdb file that UCanAccess creates once in
 * a temporary directory: panel properties, the creator's alternate URL fallback, ACCESS
 * recognition, the file name check, editing a kept connection and the browse chooser. The first
 * text field and first button found in a panel serve as its file name field and browse button.
 */
package oracle.dbtools.thirdparty.access;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.thirdparty.TestSupport;
import sun.jdbc.odbc.JdbcOdbcConnection;

class AccessConnectionTest {
    @TempDir
    static Path dir;
    static String file;

    @BeforeAll
    static void makeFile() throws Exception {
        TestSupport.loadExtension();
        file = dir.resolve("orders.accdb").toString();
        // The V2010 option makes UCanAccess write a new .accdb file; its two ORDERS rows are what
        // the count check expects.
        try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + file + ";newdatabaseversion=V2010");
             Statement s = c.createStatement()) {
            s.execute("CREATE TABLE ORDERS (ID INTEGER PRIMARY KEY, ITEM VARCHAR(20))");
            s.execute("INSERT INTO ORDERS VALUES (1, 'pen')");
            s.execute("INSERT INTO ORDERS VALUES (2, 'ink')");
        }
    }

    /**
     * Returns the first component of the type in depth-first order, a parent before its children.
     */
    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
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

    static AccessConnectionPanel panel(String fileName) {
        AccessConnectionPanel panel = new AccessConnectionPanel();
        panel.getConnectionNameField().setText("orders");
        find(panel, JTextField.class).setText(fileName);
        return panel;
    }

    static Connection connect(Properties props) throws SQLException {
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        return creator.getConnection(props);
    }

    @Test
    void fileConnectsThroughTheBridgeAndIsRecognizedAsAccess() throws Exception {
        AccessConnectionPanel panel = panel(file);
        Properties props = panel.getConnectionProperties();
        assertEquals(file, props.getProperty(BasicPanel.MDB_FILENAME));
        try (Connection c = connect(props)) {
            // Recognition works from the open connection, so this shows the registered recognizers
            // identify the bridge connection as ACCESS.
            assertEquals("ACCESS", ObjectFactoryRegistry.getDatabaseNavigatorRegistry().recognize("orders", c).getConnectionType());
            try (ResultSet tables = c.getMetaData().getTables(null, null, "%", new String[] {"TABLE"})) {
                assertTrue(tables.next());
                assertEquals("ORDERS", tables.getString("TABLE_NAME"));
            }
            try (ResultSet rows = c.createStatement().executeQuery("SELECT COUNT(*) FROM ORDERS")) {
                rows.next();
                assertEquals(2, rows.getInt(1));
            }
        }
        panel.runTest();
        assertEquals("Status : Success", panel.getStatusLabel().getText());
    }

    @Test
    void creatorFallsBackToTheAlternateUrl() throws Exception {
        Properties props = panel(file).getConnectionProperties();
        // An ODBC source that does not exist makes the first attempt fail, so the creator retries
        // with the ALTERNATE_URL the panel put in the properties; the bridge connection's URL
        // shows which one opened.
        props.setProperty("customUrl", "jdbc:odbc:NoSuchSource");
        try (Connection c = connect(props)) {
            assertEquals(props.getProperty(AccessConnectionPanel.ALTERNATE_URL), ((JdbcOdbcConnection) c).getURL());
            assertEquals("ACCESS", new AccessRecognizer().createConnectionInfo("orders", c).getConnectionType());
        }
        // With no alternate URL the creator rethrows the first failure, whose message names the
        // missing source.
        props.remove(AccessConnectionPanel.ALTERNATE_URL);
        assertTrue(assertThrows(SQLException.class, () -> connect(props)).getMessage().contains("NoSuchSource"));
    }

    @Test
    void onlyAnExistingAccessFileIsKeptAndEditingShowsItAgain() throws Exception {
        Path text = Files.writeString(dir.resolve("notes.txt"), "x");
        BasicPanel basic = new BasicPanel(null);
        // A file holding only x passes under the name OLD.MDB, so checkMdb goes by an existing
        // file and its extension, .accdb or upper-case .MDB included, not by its contents.
        assertTrue(basic.checkMdb(file));
        assertTrue(basic.checkMdb(Files.writeString(dir.resolve("OLD.MDB"), "x").toString()));
        assertFalse(basic.checkMdb(text.toString()));
        assertFalse(basic.checkMdb(dir.resolve("missing.mdb").toString()));

        Properties kept = panel(file).getConnectionProperties();
        AccessConnectionPanel edit = new AccessConnectionPanel();
        edit.showConnection("orders", kept);
        assertEquals(file, find(edit, JTextField.class).getText());
        // A typed name that is no Access file leaves the kept file name in place.
        find(edit, JTextField.class).setText(text.toString());
        Properties changed = edit.getConnectionProperties();
        assertEquals(file, changed.getProperty(BasicPanel.MDB_FILENAME));
        // The URL still takes the typed text in its DBQ part, so only MDB_FILENAME keeps the
        // earlier file.
        assertTrue(changed.getProperty("customUrl").contains("DBQ=" + text + ";"));
    }

    @Test
    void browseRefusesAFileOfAnotherExtension() throws Exception {
        Path text = Files.writeString(dir.resolve("notes.txt"), "x");
        AccessConnectionPanel panel = TestSupport.onEdt(AccessConnectionPanel::new);
        JTextField field = find(panel, JTextField.class);

        choose(panel, text.toFile());
        // A file of another extension brings up an Invalid File Type dialog, and once it is closed
        // the field stays empty.
        TestSupport.press(TestSupport.awaitDialog(d -> "Invalid File Type".equals(d.getTitle()), 10), "OK");
        assertEquals("", TestSupport.onEdt(field::getText));

        choose(panel, new File(file));
        // The chosen name reaches the field after the chooser closes, so the test polls up to 100
        // times 50 ms, about 5 s.
        for (int i = 0; i < 100 && !file.equals(TestSupport.onEdt(field::getText)); i++) {
            Thread.sleep(50);
        }
        assertEquals(file, TestSupport.onEdt(field::getText));
        assertEquals(file, TestSupport.onEdt(panel::getConnectionProperties).getProperty(BasicPanel.MDB_FILENAME));
    }

    private static void choose(AccessConnectionPanel panel, File chosen) throws Exception {
        // invokeLater rather than onEdt, because the click opens a modal chooser and would hold
        // the event thread call until it closes; the test thread then finds the chooser and
        // approves the file on the event thread.
        SwingUtilities.invokeLater(find(panel, JButton.class)::doClick);
        JFileChooser chooser = find(TestSupport.awaitDialog(d -> find(d, JFileChooser.class) != null, 10), JFileChooser.class);
        TestSupport.onEdt(() -> {
            chooser.setSelectedFile(chosen);
            chooser.approveSelection();
            return null;
        });
    }
}
