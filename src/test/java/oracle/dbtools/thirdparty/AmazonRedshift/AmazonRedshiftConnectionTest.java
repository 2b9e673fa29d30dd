/*
 * Tests the Redshift panel and creator against a local port with no listener, so each connect
 * attempt ends in a connection-refused SQLException and no live cluster is needed. The panel
 * helper fills the form as a user would, and each test reads the properties it produces before
 * handing them to a creator.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.thirdparty.TestSupport;

class AmazonRedshiftConnectionTest {

    static String unreachableUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "jdbc:redshift://localhost:" + socket.getLocalPort() + "/dev";
        }
    }

    /**
     * The URL goes in through updatePrompts as if loaded from a kept connection, while user and
     * password go through the authentication panel.
     */
    static AmazonRedshiftConnectionPanel panel(String url, String password) {
        AmazonRedshiftConnectionPanel panel = new AmazonRedshiftConnectionPanel();
        panel.getConnectionNameField().setText("redshift");
        Properties login = new Properties();
        login.setProperty("user", "awsuser");
        login.setProperty("password", password);
        panel.getAuthenticationPanel().setConnectionDetails(login);
        Properties kept = new Properties();
        kept.setProperty("customUrl", url);
        panel.updatePrompts(kept);
        return panel;
    }

    /** The URL text reaches the Redshift driver, which answers for the unreachable server. */
    @Test
    void urlTextReachesTheRedshiftDriver() throws Exception {
        TestSupport.loadExtension();
        String url = unreachableUrl();
        Properties props = panel(url, "secret").getConnectionProperties();
        assertEquals(url, props.getProperty("customUrl"));
        assertEquals("com.amazon.redshift.jdbc.Driver", props.getProperty("driver"));
        assertFalse(props.containsKey("NoPasswordConnection"));
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        assertInstanceOf(AmazonRedshiftConnectionCreator.class, creator);
        SQLException e = assertThrows(SQLException.class, () -> creator.getConnection(props));
        // A refused message shows the driver itself tried the socket, so the properties were
        // accepted up to the network.
        assertTrue(e.getMessage().contains("refused"), e.getMessage());
    }

    /** An empty password is tried through the creator, which lets it on to the driver. */
    @Test
    void emptyPasswordIsTestedAndAllowed() throws Exception {
        TestSupport.loadExtension();
        Properties props = panel(unreachableUrl(), "").getConnectionProperties();
        assertEquals("true", props.getProperty("NoPasswordConnection"));
        // Removing the password and the flag hands the creator a login with no password at all,
        // which must still get as far as the driver and fail only on the socket.
        props.remove("password");
        props.remove("NoPasswordConnection");
        SQLException e = assertThrows(SQLException.class, () -> new AmazonRedshiftConnectionCreator().getConnection(props));
        assertTrue(e.getMessage().contains("refused"), e.getMessage());
    }
}
