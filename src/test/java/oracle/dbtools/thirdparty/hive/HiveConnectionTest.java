/*
 * Tests the Hive connection page. Filling its form builds a jdbc:hive2 URL and a driver class.
 * Connecting through the subtype's creator gives a connection recognised as Hive, with full table
 * permissions. Optional parameters added or deleted through dialogs change the URL, and editing a
 * kept connection restores its fields. Components are found by their labels, either through
 * JLabel.getLabelFor or as the next component in the same parent. Dialogs are driven as a user
 * would, with button clicks queued on the event thread.
 */
package oracle.dbtools.thirdparty.hive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.dbtools.thirdparty.TestSupport;
import oracle.dbtools.util.objectpriv.IObjectCheck;
import oracle.dbtools.util.objectpriv.PermissionRegistry;

class HiveConnectionTest {
    @BeforeAll
    static void load() throws Exception {
        TestSupport.loadExtension();
    }

    /** The panel's form, filled as a user fills it. */
    private static HiveConnectionPanel panel(String host, String port, String database, String user) {
        HiveConnectionPanel panel = new HiveConnectionPanel();
        panel.getConnectionNameField().setText("hive");
        ((JTextField) labelled(panel, "Hostname")).setText(host);
        ((JTextField) labelled(panel, "Port")).setText(port);
        ((JTextField) labelled(panel, "Database")).setText(database);
        Properties auth = new Properties();
        auth.setProperty("user", user);
        // An empty user gets an empty password, so a blank form carries no credentials.
        auth.setProperty("password", user.isEmpty() ? "" : "tiger");
        panel.getAuthenticationPanel().setConnectionDetails(auth);
        return panel;
    }

    /**
     * Only labels tied to a component by setLabelFor count, so a same-text heading is skipped; a
     * name with no such label ends in a NullPointerException.
     */
    private static Component labelled(Container container, String label) {
        return ((JLabel) find(container, c -> c instanceof JLabel && label.equals(((JLabel) c).getText())
                && ((JLabel) c).getLabelFor() != null)).getLabelFor();
    }

    /**
     * Depth-first in component order; the first accepted component wins, and an accepted container
     * is returned without searching inside it.
     */
    private static Component find(Container container, Predicate<Component> accept) {
        for (Component child : container.getComponents()) {
            Component found = accept.test(child) ? child : child instanceof Container ? find((Container) child, accept) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void connectsAsHiveAndAllowsChangesToHiveTables() throws Exception {
        HiveConnectionPanel panel = panel("localhost", "10000", "sales", "scott");
        ((JComboBox<?>) labelled(panel, "Driver")).setSelectedIndex(1);
        // With the second driver chosen, the test expects the HS2Driver class and UID and PWD
        // appended to the URL.
        Properties props = panel.getConnectionProperties();
        assertEquals("jdbc:hive2://localhost:10000/sales;UID=scott;PWD=tiger", props.getProperty("customUrl"));
        assertEquals("com.cloudera.hive.jdbc41.HS2Driver", props.getProperty("driver"));

        // Connects through whatever creator the panel's subtype maps to, then runs DDL on that
        // connection.
        try (Connection connection = DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props)) {
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE TABLE orders (id INT)");
            }
            // Recognising the live connection must give type Hive, whose TABLE handler must allow
            // create, alter and drop.
            ConnectionInfo info = ObjectFactoryRegistry.getDatabaseNavigatorRegistry().recognize("hive", connection);
            assertEquals("Hive", info.getConnectionType());
            IObjectCheck check = PermissionRegistry.getHandler(info.getConnectionType(), "TABLE");
            DBObject table = new DBObject(new ObjectNode("hive", null, "PUBLIC", "TABLE", "ORDERS"));
            assertTrue(check.canCreate(table) && check.canAlter(table) && check.canDrop(table));
        }
    }

    /** Opens the Add or Delete dialog, chooses the names given and presses OK (Cancel when none); gives the names offered. */
    private static List<String> choose(HiveConnectionPanel panel, String button, String... names) throws Exception {
        // doClick opens a modal dialog, so it is queued on the event thread and the dialog is then
        // awaited by its title prefix.
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(panel, c -> c instanceof AbstractButton
                && ((AbstractButton) c).getText().startsWith(button))).doClick());
        JDialog dialog = TestSupport.awaitDialog(d -> d.getTitle().startsWith(button), 10);
        List<String> offered = TestSupport.onEdt(() -> {
            JList<?> list = (JList<?>) find(dialog, c -> c instanceof JList);
            List<String> values = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                values.add((String) list.getModel().getElementAt(i));
            }
            for (String name : names) {
                // Selects each requested name by its index among the offered values; a name not
                // offered gives index -1.
                list.addSelectionInterval(values.indexOf(name), values.indexOf(name));
            }
            return values;
        });
        // With no names the dialog is cancelled, so the call only reports what is offered.
        TestSupport.press(dialog, names.length > 0 ? "OK" : "Cancel");
        return offered;
    }

    /** The editor in the row of a shown parameter: the component after its label. */
    private static Component editor(HiveConnectionPanel panel, String name) {
        Component label = find(panel, c -> c instanceof JLabel && name.equals(((JLabel) c).getText()));
        // Relies on the editor directly following its label in the parent's component order.
        return label.getParent().getComponent(label.getParent().getComponentZOrder(label) + 1);
    }

    @Test
    void parametersAddedAndDeletedThroughTheirDialogsFormTheUrl() throws Exception {
        HiveConnectionPanel panel = panel("hive1", "10000", "sales", "scott");
        // Adds four parameters; KrbHostFQDN stays empty and so must appear neither in the URL nor
        // in the properties.
        choose(panel, "Add", "AuthMech", "KrbHostFQDN", "KrbRealm", "SocketTimeout");
        Properties props = TestSupport.onEdt(() -> {
            ((JComboBox<?>) editor(panel, "AuthMech")).setSelectedItem("3");
            ((JTextField) editor(panel, "KrbRealm")).setText("a,b");
            ((JTextField) editor(panel, "SocketTimeout")).setText("30");
            return panel.getConnectionProperties();
        });
        // Expected: parameters in the order added, a value with a comma wrapped in single quotes,
        // and UID and PWD last.
        assertEquals("jdbc:hive2://hive1:10000/sales;AuthMech=3;KrbRealm='a,b';SocketTimeout=30;UID=scott;PWD=tiger",
                props.getProperty("customUrl"));
        assertEquals("a,b", props.getProperty("KrbRealm"));
        assertNull(props.getProperty("KrbHostFQDN"));

        List<String> offered = choose(panel, "Add");
        // Parameters already added are no longer offered, while UID still is.
        assertFalse(offered.contains("AuthMech") || offered.contains("KrbRealm"));
        assertTrue(offered.contains("UID"));
        choose(panel, "Delete", "KrbRealm");
        assertEquals("jdbc:hive2://hive1:10000/sales;AuthMech=3;SocketTimeout=30;UID=scott;PWD=tiger",
                TestSupport.onEdt(() -> panel.getConnectionProperties().getProperty("customUrl")));
        // After deletion KrbRealm is offered again.
        assertTrue(choose(panel, "Add").contains("KrbRealm"));
    }

    @Test
    void editingAKeptConnectionRestoresItsValues() throws Exception {
        // Properties from a blank form, with server values then set by hand as a kept connection
        // would hold them.
        Properties kept = panel("", "", "", "").getConnectionProperties();
        kept.setProperty("hostname", "hive2");
        kept.setProperty("port", "10001");
        kept.setProperty("DATABASE", "sales");
        kept.setProperty("driver", "com.cloudera.hive.jdbc41.HS2Driver");
        kept.setProperty("AuthMech", "2");
        // The blank user is expected back as three spaces.
        assertEquals("   ", kept.getProperty("user"));

        HiveConnectionPanel panel = new HiveConnectionPanel();
        panel.showConnection("hive", kept);
        Properties props = panel.getConnectionProperties();
        // With the blank user no UID or PWD part is expected; the restored AuthMech stays both in
        // the URL and in the properties.
        assertEquals("jdbc:hive2://hive2:10001/sales;AuthMech=2", props.getProperty("customUrl"));
        assertEquals("com.cloudera.hive.jdbc41.HS2Driver", props.getProperty("driver"));
        assertEquals("2", props.getProperty("AuthMech"));
    }
}
