/*
 * Checks that the Informix panel, given only a name and a login, yields exactly seven properties
 * with no URL, host or port. It also checks that the subtype it writes maps to the Informix
 * creator, and that connecting then fails with a message naming the configured driver class. Last,
 * it checks that the recogniser returns null for an in-memory H2 connection.
 */
package oracle.dbtools.thirdparty.informix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.thirdparty.TestSupport;

class InformixConnectionTest {

    /** The placeholder form gives subtype, driver and type only; the creator answers without a URL. */
    @Test
    void panelGivesSubtypeDriverAndTypeOnly() throws Exception {
        // The extension has to be loaded before DatabaseProvider can map the panel's subtype to a
        // creator.
        TestSupport.loadExtension();
        InformixConnectionPanel panel = new InformixConnectionPanel();
        panel.getConnectionNameField().setText("ifx");
        Properties login = new Properties();
        login.setProperty("user", "informix");
        login.setProperty("password", "secret");
        panel.getAuthenticationPanel().setConnectionDetails(login);
        Properties props = panel.getConnectionProperties();
        // The set must match exactly, so any extra key from the panel fails the test.
        assertEquals(Set.of("ConnName", "user", "password", "SavePassword", "subtype", "driver", "RaptorConnectionType"),
                props.stringPropertyNames());
        assertEquals("Informix", props.getProperty("RaptorConnectionType"));
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        assertInstanceOf(InformixConnectionCreator.class, creator);
        SQLException e = assertThrows(SQLException.class, () -> creator.getConnection(props));
        // The message is passed as the assertion text, so a failure shows what the creator
        // actually reported.
        assertTrue(e.getMessage().contains(props.getProperty("driver")), e.getMessage());
        // The H2 connection is only something of another kind to offer the recogniser;
        // try-with-resources closes it.
        try (Connection other = DriverManager.getConnection("jdbc:h2:mem:")) {
            assertNull(new InformixConnectionRecogniser().createConnectionInfo("other", other));
        }
    }
}
