/*
 * Drives the generic JDBC connection panel through its Swing components, found by label or button
 * text. The tests check that its cards yield properties the JDBC creator turns into live
 * connections, that editing restores each card, and which recognizer claims which connection. The
 * third-party card connects to the PostgreSQL server at TestSupport's host and port. The ODBC
 * bridge card is checked with JdbcOdbcConnection wrappers and with an Access file written through
 * UCanAccess and listed in a temporary odbc.ini. One test changes two system properties and the
 * registry's recognizer list, and restores all of them in its finally block.
 */
package oracle.dbtools.thirdparty.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.thirdparty.TestSupport;
import oracle.dbtools.thirdparty.access.AccessRecognizer;
import sun.jdbc.odbc.JdbcOdbcConnection;

class JdbcConnectionTest {
    /**
     * Built from TestSupport's constants and compared with the URL reported by the connected
     * driver's metadata, so it must be exactly the form the driver reports back.
     */
    static final String URL = "jdbc:postgresql://" + TestSupport.HOST + ":" + TestSupport.PG_PORT + "/" + TestSupport.DATABASE;
    /**
     * A bridge URL naming the Access driver; wrapped around any connection, it lets the tests tell
     * Access bridge connections from other bridge connections by URL alone.
     */
    static final String ACCESS_URL = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=a.mdb;DriverID=22;READONLY=false}";

    /** The component that follows the label with that text, or the button with that text. */
    static Component find(Container c, String text, boolean field) {
        // Depth-first search: each child is tested before its subtree, so the first match in
        // component order wins. With field true it returns the sibling just after the matching
        // label, so the layout must put each field directly after its label. With field false it
        // returns the button itself.
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (field && children[i] instanceof JLabel && text.equals(((JLabel) children[i]).getText())) {
                return children[i + 1];
            }
            if (!field && children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())) {
                return children[i];
            }
            // The search only descends when the child did not match; a null from the subtree means
            // scanning goes on with the next sibling.
            Component found = children[i] instanceof Container ? find((Container) children[i], text, field) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a panel named "generic" with the test credentials. It clicks the card button whose
     * text is JDBCBasicPanel.3, then types the PostgreSQL URL and driver class into the fields
     * found by their resource labels.
     */
    static JDBCConnectionPanel thirdPartyPanel() {
        JDBCConnectionPanel panel = new JDBCConnectionPanel();
        panel.getConnectionNameField().setText("generic");
        Properties login = new Properties();
        login.setProperty("user", TestSupport.USER);
        login.setProperty("password", TestSupport.PASSWORD);
        panel.getAuthenticationPanel().setConnectionDetails(login);
        ((AbstractButton) find(panel, Messages.getString("JDBCBasicPanel.3"), false)).doClick();
        ((JTextField) find(panel, JDBCNavigatorResource.get("JDBC_URL"), true)).setText(URL);
        ((JTextField) find(panel, JDBCNavigatorResource.get("DRV_CLASS"), true)).setText("org.postgresql.Driver");
        return panel;
    }

    @Test
    void thirdPartyCardConnectsThroughTheJdbcCreator() throws Exception {
        TestSupport.loadExtension();
        // The properties come from the panel alone; the creator is chosen by the subtype the panel
        // wrote.
        Properties props = thirdPartyPanel().getConnectionProperties();
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        assertInstanceOf(JdbcConnectionCreator.class, creator);
        try (Connection c = creator.getConnection(props)) {
            assertEquals(URL, c.getMetaData().getURL());
            // The recognizer gives null for this direct PostgreSQL connection, as it does for the
            // plain H2 connection in bridgeConnectionsAreSplitByTheirUrl.
            assertNull(new JdbcConnectionRecognizer().createConnectionInfo("generic", c));
        }
    }

    @Test
    void editingRestoresTheCardAndItsFields() {
        // Only panel round trips are tested here and no creator is looked up, so the extension is
        // not loaded.
        Properties kept = thirdPartyPanel().getConnectionProperties();
        JDBCConnectionPanel edit = new JDBCConnectionPanel();
        edit.showConnection("generic", kept);
        assertEquals(URL, ((JTextField) find(edit, JDBCNavigatorResource.get("JDBC_URL"), true)).getText());
        assertEquals("org.postgresql.Driver", ((JTextField) find(edit, JDBCNavigatorResource.get("DRV_CLASS"), true)).getText());
        // The driver class typed on the first panel comes back out of the edit panel's properties.
        assertEquals("org.postgresql.Driver", edit.getConnectionProperties().getProperty("driver"));

        // Kept from the bridge card with no data source: no customUrl, the bridge driver.
        Properties noDsn = new Properties();
        // Only the bridge driver is kept; with no customUrl, showConnection must still pick the
        // bridge card from the driver alone.
        noDsn.setProperty("driver", "sun.jdbc.odbc.JdbcOdbcDriver");
        // The same edit panel is reused for each kept set, so every showConnection call has to
        // choose the card from the new properties rather than keep the previous one.
        edit.showConnection("nodsn", noDsn);
        assertTrue(((AbstractButton) find(edit, Messages.getString("JDBCBasicPanel.1"), false)).isSelected());

        Properties bridge = new Properties();
        // A jdbc:odbc customUrl is enough for the bridge card to be chosen.
        bridge.setProperty("customUrl", "jdbc:odbc:Sales");
        bridge.setProperty("parameters", "a=1");
        edit.showConnection("bridge", bridge);
        assertTrue(((AbstractButton) find(edit, Messages.getString("JDBCBasicPanel.1"), false)).isSelected());
        // The kept parameters string reappears in the extra-parameters field.
        assertEquals("a=1", ((JTextField) find(edit, JDBCNavigatorResource.get("EXTRA_PARAM"), true)).getText());
        // The bridge driver class is reported although the kept set names no driver.
        assertEquals("sun.jdbc.odbc.JdbcOdbcDriver", edit.getConnectionProperties().getProperty("driver"));
    }

    @Test
    void standAloneGenericJdbcTakesThePanelsDriverAndIsRecognizedAsJdbc() throws Exception {
        TestSupport.loadExtension();
        JDBCConnectionPanel panel = thirdPartyPanel();
        // Before the add-in runs with generic.jdbc set, the panel reports "DRIVER.MISSING" instead
        // of the class typed into it.
        assertEquals("DRIVER.MISSING", panel.getDriver());
        List<ConnectionRecognizer> recognizers = ObjectFactoryRegistry.getDatabaseNavigatorRegistry().getRecognizers();
        // The copy lets the test compare the live list after initialize and later remove whatever
        // was added.
        List<ConnectionRecognizer> before = new ArrayList<>(recognizers);
        System.setProperty("standalone", "true");
        try {
            new JDBCBrowserAddin().initialize();
            // With only standalone set, initialize leaves the recognizer list unchanged.
            assertEquals(before, recognizers);
            System.setProperty("generic.jdbc", "true");
            new JDBCBrowserAddin().initialize();
            // After the second initialize, the panel built earlier reports the driver class typed
            // into it.
            assertEquals("org.postgresql.Driver", panel.getDriver());
            // The new recognizer is expected at the end of the list.
            ConnectionRecognizer added = recognizers.get(recognizers.size() - 1);
            assertInstanceOf(JdbcRealConnectionRecognizer.class, added);
            Properties props = panel.getConnectionProperties();
            try (Connection c = DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props)) {
                assertEquals("JDBC", added.createConnectionInfo("generic", c).getConnectionType());
                // The added recognizer names the PostgreSQL connection JDBC but gives null for an
                // Access bridge wrapper.
                assertNull(added.createConnectionInfo("access", new JdbcOdbcConnection(c, ACCESS_URL)));
            }
        } finally {
            System.clearProperty("standalone");
            System.clearProperty("generic.jdbc");
            // retainAll keeps only elements equal to ones in the copy, which drops the recognizer
            // added by initialize so later tests see the original list.
            recognizers.retainAll(before);
        }
    }

    @Test
    void bridgeConnectionsAreSplitByTheirUrl() throws Exception {
        // One in-memory H2 connection backs both wrappers, so only the URL passed to each wrapper
        // differs.
        try (Connection plain = DriverManager.getConnection("jdbc:h2:mem:bridge")) {
            Connection access = new JdbcOdbcConnection(plain, ACCESS_URL);
            Connection other = new JdbcOdbcConnection(plain, "jdbc:odbc:Sales");
            JdbcConnectionRecognizer bridge = new JdbcConnectionRecognizer();
            AccessRecognizer accessRecognizer = new AccessRecognizer();
            // The bridge recognizer claims the non-Access bridge connection and gives null for the
            // Access one and the plain one. The Access recognizer does the opposite for the two
            // wrappers and also gives null for the plain one.
            assertEquals("ODBCBridge", bridge.createConnectionInfo("other", other).getConnectionType());
            assertNull(bridge.createConnectionInfo("access", access));
            assertNull(bridge.createConnectionInfo("plain", plain));
            assertEquals("ACCESS", accessRecognizer.createConnectionInfo("access", access).getConnectionType());
            assertNull(accessRecognizer.createConnectionInfo("other", other));
            assertNull(accessRecognizer.createConnectionInfo("plain", plain));
        }
    }

    @Test
    void bridgeCardListsTheOdbcDataSourcesAndConnectsAsOdbcBridge(@TempDir Path dir) throws Exception {
        TestSupport.loadExtension();
        String file = dir.resolve("sales.accdb").toString();
        // UCanAccess creates the .accdb file with one table. The connection is closed before the
        // bridge card opens the same file.
        try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + file + ";newdatabaseversion=V2010")) {
            c.createStatement().execute("CREATE TABLE ORDERS (ID INTEGER PRIMARY KEY)");
        }
        // The data-source list names Sales. Its section holds a semicolon comment line, a driver
        // and a DBQ path to the file just written.
        Path ini = Files.writeString(dir.resolve("odbc.ini"), "[ODBC Data Sources]\nSales = Access\n\n[Sales]\n; the orders\n"
                + "driver = Microsoft Access Driver (*.mdb, *.accdb)\nDBQ = " + file + "\n");
        // Set before the panel is built, because the data-source combo is read straight after
        // construction.
        System.setProperty("odbc.ini", ini.toString());
        try {
            JDBCConnectionPanel panel = new JDBCConnectionPanel();
            // The only data source in the file, Sales, is the item selected.
            assertEquals("Sales", ((JComboBox<?>) find(panel, JDBCNavigatorResource.get("DSN_LBL"), true)).getSelectedItem());
            Properties login = new Properties();
            login.setProperty("user", "admin");
            login.setProperty("password", "secret");
            panel.getAuthenticationPanel().setConnectionDetails(login);
            Properties props = panel.getConnectionProperties();
            try (Connection c = DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props)) {
                ConnectionInfo info = ObjectFactoryRegistry.getDatabaseNavigatorRegistry().recognize("sales", c);
                // Through the registry, the connection made from the bridge card is recognized as
                // ODBCBridge, and its URL is built from the data-source name.
                assertEquals("ODBCBridge", info.getConnectionType());
                assertEquals("jdbc:odbc:Sales", JdbcConnectionRecognizer.getURL(c));
                try (ResultSet tables = c.getMetaData().getTables(null, null, "%", new String[] {"TABLE"})) {
                    // Listing tables reaches the Access file, so the ORDERS table created above
                    // must be found.
                    assertTrue(tables.next());
                    assertEquals("ORDERS", tables.getString("TABLE_NAME"));
                }
            }
        } finally {
            // Cleared in finally so later tests are not pointed at this temporary file.
            System.clearProperty("odbc.ini");
        }
    }
}
