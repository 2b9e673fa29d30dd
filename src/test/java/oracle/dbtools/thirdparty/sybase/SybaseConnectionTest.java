/*
 * Tests the Sybase connection page, its connection creator and its connection recognizer, and
 * holds static helpers that other tests reuse. panel builds a SybaseConnectionPanel and types a
 * name, user and port into Swing fields, which find and all pick out by class and tree order.
 * closedPort gives a local port with no listener, so a connection attempt ends with a network
 * error instead of reaching a server. connection fakes a JDBC Connection and its DatabaseMetaData
 * with dynamic proxies that answer only a few method names.
 */
package oracle.dbtools.thirdparty.sybase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import net.sourceforge.jtds.test.JtdsNamedConnection;
import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.dbtools.thirdparty.TestSupport;

/** Also the SQL Server page's helpers: that page is a Sybase page with its own URL and keys. */
public class SybaseConnectionTest {
    /**
     * The failure prefix of the status label, read from the dialog's resources; the Retrieve
     * checks below expect the status text to start with it.
     */
    public static final String FAILURE = ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE");

    public static int closedPort() throws Exception {
        // Port 0 lets the system choose a free port; the socket closes as the try block ends,
        // after the port is read, so nothing is left listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The component of that class at that index, in tree order. */
    public static <T extends Component> T find(Container container, Class<T> type, int index) {
        // The whole matching list is collected on every call before indexing, so an index past the
        // last match throws IndexOutOfBoundsException.
        return all(container, type, new ArrayList<>()).get(index);
    }

    /**
     * Depth-first and pre-order: a child is added before its own descendants, so a page holding
     * [panel{field A}, field B] gives A index 0 and B index 1.
     */
    static <T extends Component> List<T> all(Container container, Class<T> type, List<T> found) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            // Every Swing component is a Container, so the walk also goes inside components that
            // matched.
            if (child instanceof Container) {
                all((Container) child, type, found);
            }
        }
        return found;
    }

    static SybaseConnectionPanel panel(String name, String user, int port) {
        SybaseConnectionPanel panel = new SybaseConnectionPanel();
        panel.getConnectionNameField().setText(name);
        // The authentication panel gets empty properties before its first text field is filled,
        // and that field is then taken as the user name.
        panel.getAuthenticationPanel().setConnectionDetails(new Properties());
        find(panel.getAuthenticationPanel().getComponent(), JTextField.class, 0).setText(user);
        // The second text field of the whole page, in tree order, is taken as the port field.
        find(panel, JTextField.class, 1).setText(String.valueOf(port));
        return panel;
    }

    /** The Sybase page to an unreachable server on this machine: jTDS answers. */
    @Test
    void panelPropertiesReachTheJtdsDriver() throws Exception {
        TestSupport.loadExtension();
        int port = closedPort();
        Properties props = panel("sybase", "sa", port).getConnectionProperties();
        assertEquals("jdbc:jtds:sybase://localhost:" + port + "/;maxStatements=0", props.getProperty("customUrl"));
        assertEquals("net.sourceforge.jtds.jdbc.Driver", props.getProperty("driver"));
        // The creator is looked up by the subtype that the page wrote into its properties.
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        assertInstanceOf(SybaseConnectionCreator.class, creator);
        // The closed port makes the connect fail inside jTDS, so a message starting with "Network
        // error" shows that the creator handed the URL to that driver.
        SQLException e = assertThrows(SQLException.class, () -> creator.getConnection(props));
        assertTrue(e.getMessage().startsWith("Network error"), e.getMessage());
    }

    /** Retrieve Database checks connection name, user name and domain before it connects. */
    @Test
    void retrieveChecksNameUserAndDomainFirst() throws Exception {
        int port = closedPort();
        // Each case is connection name, user, domain and the expected message key; the first three
        // cases each leave out one more field, and null means all checks pass, so the attempt
        // reaches the network.
        String[][] cases = {{"", "sa", "", "BasicPanel.2"}, {"s", "", "", "BasicPanel.3"}, {"s", "sa", "", "BasicPanel.4"},
            {"s", "sa", "CORP", null}};
        for (String[] c : cases) {
            SybaseConnectionPanel panel = panel(c[0], c[1], port);
            // The third check box of the authentication panel is clicked before its third text
            // field gets the domain.
            find(panel.getAuthenticationPanel().getComponent(), JCheckBox.class, 2).doClick();
            find(panel.getAuthenticationPanel().getComponent(), JTextField.class, 2).setText(c[2]);
            // The first button on the page is taken as Retrieve Database.
            find(panel, JButton.class, 0).doClick();
            String status = panel.getStatusLabel().getText();
            assertTrue(status.startsWith(FAILURE + (c[3] == null ? "Network error" : Messages.getString(c[3]))), status);
        }
    }

    /** Editing a kept connection lists its database again, read from the kept URL. */
    @Test
    void keptUrlGivesTheDatabaseBack() {
        Properties kept = new Properties();
        kept.setProperty("customUrl", "jdbc:jtds:sybase://sybhost:5000/pubs2;maxStatements=0");
        SybaseConnectionPanel panel = new SybaseConnectionPanel();
        panel.showConnection("kept", kept);
        // Only the end is checked, so the host part of the rebuilt URL is not compared.
        assertTrue(panel.getConnectionProperties().getProperty("customUrl").endsWith(":5000/pubs2;maxStatements=0"));
    }

    static Connection connection(String version, String url) {
        // Any method not named in the map returns null, so a proxy method with a primitive return
        // type would fail on unboxing; Map.of also throws NullPointerException if version or url
        // is null.
        DatabaseMetaData md = (DatabaseMetaData) Proxy.newProxyInstance(SybaseConnectionTest.class.getClassLoader(),
                new Class<?>[] {DatabaseMetaData.class}, (p, m, a) -> Map.of("getDatabaseProductVersion", version,
                        "getURL", url, "getUserName", "sa").get(m.getName()));
        return (Connection) Proxy.newProxyInstance(SybaseConnectionTest.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (p, m, a) -> Map.of("getMetaData", md, "getCatalog", "pubs2").get(m.getName()));
    }

    /** Only jTDS connections to Sybase 12 or 15 are claimed. */
    @Test
    void recognizerClaimsJtdsSybase12And15Only() {
        SybaseConnectionRecognizer recognizer = new SybaseConnectionRecognizer();
        String url = "jdbc:jtds:sybase://sybhost:5000/pubs2";
        assertEquals("Sybase", recognizer.createConnectionInfo("s", new JtdsNamedConnection(connection("15.7", url))).getConnectionType());
        assertEquals("Sybase", recognizer.createConnectionInfo("s", new JtdsNamedConnection(connection("12.5.4", url))).getConnectionType());
        // Version 16.0 is refused even though the URL is a jTDS Sybase one.
        assertNull(recognizer.createConnectionInfo("s", new JtdsNamedConnection(connection("16.0", url))));
        assertNull(recognizer.createConnectionInfo("s", new JtdsNamedConnection(connection("15.7", "jdbc:jtds:sqlserver://h:1433/"))));
        // The same metadata without the JtdsNamedConnection wrapper is not claimed.
        assertNull(recognizer.createConnectionInfo("s", connection("15.7", url)));
    }
}
