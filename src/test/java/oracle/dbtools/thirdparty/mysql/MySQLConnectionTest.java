/*
 * Makes MySQL connections through the MySQL panel against TestSupport's MariaDB server. The host
 * and port are set directly in the basic panel's fields, and the Choose Database button fills the
 * database combo. The tests check the URL, the zero-date option and the round trip through
 * showConnection, and that listing databases fails without a user name. The extension is loaded
 * once before all tests so subtypes map to creators.
 */
package oracle.dbtools.thirdparty.mysql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.thirdparty.TestSupport;

/** A MySQL connection to the local MariaDB, made through the MySQL panel. */
class MySQLConnectionTest {

    @BeforeAll
    static void load() throws Exception {
        TestSupport.loadExtension();
    }

    /**
     * Fills the first BasicPanel found by writing its package-visible host and port fields
     * directly.
     */
    private static MySQLConnectionPanel panel(String user, String password) {
        MySQLConnectionPanel panel = new MySQLConnectionPanel();
        panel.getConnectionNameField().setText("mysql");
        Properties credentials = new Properties();
        credentials.setProperty("user", user);
        credentials.setProperty("password", password);
        panel.getAuthenticationPanel().setConnectionDetails(credentials);
        BasicPanel basic = TestSupport.find(panel, BasicPanel.class, b -> true);
        basic.m_tfdHost.setText(TestSupport.HOST);
        basic.m_tfdPort.setText(TestSupport.MYSQL_PORT);
        return panel;
    }

    private static void chooseDatabase(MySQLConnectionPanel panel) {
        // Clicking Choose Database queries the server with the panel's current credentials and
        // fills the database combo.
        TestSupport.find(panel, JButton.class, b -> b.getText().equals("Choose Database")).doClick();
    }

    @SuppressWarnings("unchecked")
    private static JComboBox<String> databases(MySQLConnectionPanel panel) {
        // The first combo box found in the panel is taken as the database list.
        return TestSupport.find(panel, JComboBox.class, c -> true);
    }

    @Test
    void connectsWithTheChosenDatabaseAndZeroDateBehaviour() throws Exception {
        MySQLConnectionPanel panel = panel(TestSupport.USER, TestSupport.PASSWORD);
        chooseDatabase(panel);
        databases(panel).setSelectedItem(TestSupport.DATABASE);
        // Choosing Round is what puts zeroDateTimeBehavior=round into the properties checked
        // below.
        TestSupport.find(panel, JRadioButton.class, b -> b.getText().equals("Round")).setSelected(true);

        Properties props = panel.getConnectionProperties();
        assertEquals("jdbc:mysql://" + TestSupport.HOST + ":" + TestSupport.MYSQL_PORT + "/" + TestSupport.DATABASE,
                props.getProperty("customUrl"));
        assertEquals("round", props.getProperty("zeroDateTimeBehavior"));
        try (Connection connection = DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props);
             Statement statement = connection.createStatement()) {
            assertEquals(TestSupport.DATABASE, connection.getCatalog());
            statement.execute("CREATE TEMPORARY TABLE zero_date (d DATETIME)");
            // The server stores the all-zero datetime in this temporary table, which goes away
            // with the connection.
            statement.execute("INSERT INTO zero_date VALUES ('0000-00-00 00:00:00')");
            try (ResultSet rows = statement.executeQuery("SELECT d FROM zero_date")) {
                rows.next();
                // With round, the zero date is read back as the earliest valid timestamp,
                // 0001-01-01 00:00:00.0.
                assertEquals("0001-01-01 00:00:00.0", rows.getTimestamp(1).toString());
            }
        }

        // Editing the kept connection shows its values again.
        MySQLConnectionPanel edit = new MySQLConnectionPanel();
        edit.showConnection("mysql", props);
        Properties again = edit.getConnectionProperties();
        // These keys must survive showConnection unchanged; the password is not compared.
        for (String key : new String[] {"hostname", "port", "customUrl", "zeroDateTimeBehavior", "user"}) {
            assertEquals(props.getProperty(key), again.getProperty(key), key);
        }

        // A connection kept without the zero-date option connects too.
        props.remove("zeroDateTimeBehavior");
        // Without the key the connection still opens; it is closed at once.
        DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props).close();
    }

    @Test
    void chooseDatabaseListsTheServersDatabasesAndNeedsAUserName() {
        MySQLConnectionPanel panel = panel(TestSupport.USER, TestSupport.PASSWORD);
        chooseDatabase(panel);
        JComboBox<String> databases = databases(panel);
        assertTrue(indexOf(databases, TestSupport.DATABASE) >= 0);
        assertTrue(indexOf(databases, "mysql") >= 0);

        MySQLConnectionPanel blank = panel("", "");
        chooseDatabase(blank);
        // A blank user name makes Choose Database report a failure in the status label, and the
        // combo stays empty.
        assertTrue(blank.getStatusLabel().getText().startsWith("Status : Failure"), blank.getStatusLabel().getText());
        assertEquals(0, databases(blank).getItemCount());
    }

    private static int indexOf(JComboBox<String> box, String item) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (item.equals(box.getItemAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void anEmptyPasswordIsTestedFirst() {
        // An empty password with user "nopassword" sets NoPasswordConnection to "true"; with the
        // test user and an empty password the key is absent.
        assertEquals("true", panel("nopassword", "").getConnectionProperties().getProperty("NoPasswordConnection"));
        assertNull(panel(TestSupport.USER, "").getConnectionProperties().getProperty("NoPasswordConnection"));
    }
}
