/*
 * Makes a PostgreSQL connection through the PostgreSQL panel against TestSupport's server. It
 * checks the URL built from host, port and chosen database, and that the connection is recognized
 * as SDPostgreSQL. It also checks that editing restores the values and that listing databases
 * fails without a user name.
 */
package oracle.dbtools.thirdparty.postgresql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.thirdparty.TestSupport;

/** A PostgreSQL connection made through the PostgreSQL panel, recognized as SDPostgreSQL. */
class PostgreSQLConnectionTest {

    @BeforeAll
    static void load() throws Exception {
        TestSupport.loadExtension();
    }

    /**
     * Every panel from this helper has already pressed Choose Database with its user and
     * TestSupport's password, so the combo is filled or the status reports a failure.
     */
    private static PostgreSQLConnectionPanel panel(String user) {
        PostgreSQLConnectionPanel panel = new PostgreSQLConnectionPanel();
        panel.getConnectionNameField().setText("pg");
        Properties credentials = new Properties();
        credentials.setProperty("user", user);
        credentials.setProperty("password", TestSupport.PASSWORD);
        panel.getAuthenticationPanel().setConnectionDetails(credentials);
        // Host and port are written into the first PostgreSQL basic panel found, through its
        // package-visible fields.
        PostgreSQLBasicPanel basic = TestSupport.find(panel, PostgreSQLBasicPanel.class, b -> true);
        basic.m_tfdHost.setText(TestSupport.HOST);
        basic.m_tfdPort.setText(TestSupport.PG_PORT);
        TestSupport.find(panel, JButton.class, b -> b.getText().equals("Choose Database")).doClick();
        return panel;
    }

    @SuppressWarnings("unchecked")
    private static JComboBox<String> databases(PostgreSQLConnectionPanel panel) {
        // The first combo box in the panel is taken as the database list.
        return TestSupport.find(panel, JComboBox.class, c -> true);
    }

    @Test
    void connectsToTheChosenDatabaseAndIsRecognized() throws Exception {
        PostgreSQLConnectionPanel panel = panel(TestSupport.USER);
        databases(panel).setSelectedItem(TestSupport.DATABASE);
        Properties props = panel.getConnectionProperties();
        assertEquals("jdbc:postgresql://" + TestSupport.HOST + ":" + TestSupport.PG_PORT + "/" + TestSupport.DATABASE,
                props.getProperty("customUrl"));
        try (Connection connection = DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props)) {
            // The catalog of the opened connection is the database chosen in the combo.
            assertEquals(TestSupport.DATABASE, connection.getCatalog());
            assertEquals("SDPostgreSQL",
                    ObjectFactoryRegistry.getDatabaseNavigatorRegistry().recognize("pg", connection).getConnectionType());
        }

        PostgreSQLConnectionPanel edit = new PostgreSQLConnectionPanel();
        edit.showConnection("pg", props);
        Properties again = edit.getConnectionProperties();
        // These keys must come back unchanged after showConnection; the password is not compared.
        for (String key : new String[] {"hostname", "port", "customUrl", "user"}) {
            assertEquals(props.getProperty(key), again.getProperty(key), key);
        }
    }

    @Test
    void chooseDatabaseListsPgDatabaseAndNeedsAUserName() {
        JComboBox<String> databases = databases(panel(TestSupport.USER));
        boolean listed = false;
        for (int i = 0; i < databases.getItemCount(); i++) {
            // The loop goes through every item, so the database counts as listed wherever it
            // appears.
            listed |= TestSupport.DATABASE.equals(databases.getItemAt(i));
        }
        assertTrue(listed);

        PostgreSQLConnectionPanel blank = panel("");
        // With a blank user name, the failure shows in the status label and the combo stays empty.
        assertTrue(blank.getStatusLabel().getText().startsWith("Status : Failure"), blank.getStatusLabel().getText());
        assertEquals(0, databases(blank).getItemCount());
    }
}
