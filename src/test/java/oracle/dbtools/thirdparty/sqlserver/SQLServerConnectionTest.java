/*
 * Tests the SQL Server panel and creator. Its components are found by type and index with helpers
 * shared from SybaseConnectionTest. The tests check the jTDS URL and driver the panel writes, and
 * the error that Connect and Retrieve Database both give for a closed local port. They also check
 * that the default-password, Windows-authentication and domain choices round-trip, and what
 * password, if any, the creator hands the driver.
 */
package oracle.dbtools.thirdparty.sqlserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dbtools.thirdparty.sybase.SybaseConnectionTest.FAILURE;
import static oracle.dbtools.thirdparty.sybase.SybaseConnectionTest.closedPort;
import static oracle.dbtools.thirdparty.sybase.SybaseConnectionTest.find;

import java.awt.Container;
import java.lang.reflect.Proxy;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.dbtools.thirdparty.TestSupport;
import oracle.dbtools.thirdparty.sybase.Messages;

class SQLServerConnectionTest {
    /**
     * The first two text fields of the authentication component get the user and the secret, and
     * the panel's second text field gets the port; the host is left as the panel sets it.
     */
    static SQLServerConnectionPanel panel(int port) {
        SQLServerConnectionPanel panel = new SQLServerConnectionPanel();
        panel.getConnectionNameField().setText("mssql");
        Container auth = panel.getAuthenticationPanel().getComponent();
        find(auth, JTextField.class, 0).setText("sa");
        find(auth, JTextField.class, 1).setText("secret");
        find(panel, JTextField.class, 1).setText(String.valueOf(port));
        return panel;
    }

    /** An unreachable server on this machine: Connect and Retrieve Database both name the host. */
    @Test
    void unreachableHostIsNamedByConnectAndRetrieve() throws Exception {
        TestSupport.loadExtension();
        int port = closedPort();
        SQLServerConnectionPanel panel = panel(port);
        Properties props = panel.getConnectionProperties();
        // The host was never typed, yet the URL names localhost and ends in "/;maxStatements=0".
        assertEquals("jdbc:jtds:sqlserver://localhost:" + port + "/;maxStatements=0", props.getProperty("customUrl"));
        assertEquals("net.sourceforge.jtds.jdbc.Driver", props.getProperty("driver"));
        assertEquals("Microsoft SQL Server", props.getProperty("RaptorConnectionType"));
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        assertInstanceOf(SQLServerConnectionCreator.class, creator);
        String message = ConnectionDialogArb.format("SQL_SERVER_CONNECTION_ERROR", "localhost");
        // Connecting to the closed port fails with the SQL_SERVER_CONNECTION_ERROR text formatted
        // with the host name.
        assertEquals(message, assertThrows(SQLException.class, () -> creator.getConnection(props)).getMessage());
        // The panel's first button, Retrieve Database, reports the same text after the FAILURE
        // prefix.
        find(panel, JButton.class, 0).doClick();
        assertEquals(FAILURE + message, panel.getStatusLabel().getText());
    }

    /**
     * Default password, Windows authentication and domain go into the properties and come back;
     * Retrieve Database checks them too.
     */
    @Test
    void authenticationChoicesAreKeptAndRestored() throws Exception {
        SQLServerConnectionPanel panel = panel(1433);
        Container auth = panel.getAuthenticationPanel().getComponent();
        // The second and third check boxes and the third text field of the authentication
        // component are default password, Windows authentication and domain.
        find(auth, JCheckBox.class, 1).doClick();
        find(auth, JCheckBox.class, 2).doClick();
        find(auth, JTextField.class, 2).setText("CORP");
        Properties props = panel.getConnectionProperties();
        assertEquals("true", props.getProperty(SQLServerConnectionPanel.SQLSERVER_DEFAULT_PASSWORD));
        // With the default password chosen, the password property is empty even though a secret
        // was typed.
        assertEquals("", props.getProperty("password"));
        assertEquals("true", props.getProperty(SQLServerConnectionPanel.SQLSERVER_WINDOWS_AUTHENTICATION));
        assertEquals("CORP", props.getProperty(SQLServerConnectionPanel.SQLSERVER_DOMAIN));

        SQLServerConnectionPanel edit = new SQLServerConnectionPanel();
        edit.showConnection("mssql", props);
        // The whole property set, not just some keys, must come back equal after showConnection.
        assertEquals(props, edit.getConnectionProperties());

        find(auth, JTextField.class, 2).setText("");
        find(panel, JButton.class, 0).doClick();
        // Clearing the domain while Windows authentication stays chosen makes Retrieve Database
        // fail with the BasicPanel.4 message.
        assertEquals(FAILURE + Messages.getString("BasicPanel.4"), panel.getStatusLabel().getText());
    }

    /** With the default password chosen the driver gets an empty password, else none. */
    @Test
    void defaultPasswordSendsAnEmptyPassword() {
        List<Properties> seen = new ArrayList<>();
        // The proxy Driver records the Properties passed as the second argument, then refuses, so
        // no real server is needed.
        Driver driver = (Driver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Driver.class}, (p, m, a) -> {
            seen.add((Properties) a[1]);
            throw new SQLException("refused");
        });
        // Overriding getDriver hands the creator the recording proxy instead of a real driver.
        SQLServerConnectionCreator creator = new SQLServerConnectionCreator() {
            @Override
            protected Driver getDriver(Properties connectionProperties) {
                return driver;
            }
        };
        for (String defaultPassword : new String[] {"true", "false"}) {
            Properties props = new Properties();
            props.setProperty(SQLServerConnectionPanel.SQLSERVER_DEFAULT_PASSWORD, defaultPassword);
            assertThrows(SQLException.class, () -> creator.getConnection(props));
        }
        // The first run, with the default password set to "true", passed an empty password. The
        // second run, with "false" and no password in the properties, passed no password key at
        // all.
        assertEquals("", seen.get(0).getProperty("password"));
        assertFalse(seen.get(1).containsKey("password"));
    }
}
