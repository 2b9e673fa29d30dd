/*
 * Checks the DB2 connection page and its connection creator. The first test fills the panel as a
 * user would, pointing at a local port with nothing listening so connecting fails at once, and
 * follows its properties through the creator registered for its subtype. The second injects a
 * proxy driver to show the retry logic. The creator first passes progressiveStreaming=NO and,
 * after a NumberFormatException, tries again without it. The caller's properties stay unchanged
 * throughout.
 */
package oracle.dbtools.thirdparty.db2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Container;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.thirdparty.TestSupport;

class DB2ConnectionTest {

    /**
     * Binding port 0 gets a free port from the system; closing it at once leaves nothing listening
     * there.
     */
    static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The DB2 page as a user fills it: an unreachable server on this machine. */
    @Test
    void panelPropertiesReachTheDb2Driver() throws Exception {
        TestSupport.loadExtension();
        DB2ConnectionPanel panel = new DB2ConnectionPanel();
        panel.getConnectionNameField().setText("db2");
        Properties login = new Properties();
        login.setProperty("password", "secret");
        panel.getAuthenticationPanel().setConnectionDetails(login);
        int port = closedPort();
        DB2BasicPanel basic = (DB2BasicPanel) ((Container) panel.getComponent(0)).getComponent(0);
        // The spaces around the port check that it is trimmed before going into the URL.
        basic.m_tfdPort.setText(" " + port + " ");
        basic.m_db2DataSource.setText("SAMPLE");
        Properties props = panel.getConnectionProperties();
        assertEquals("jdbc:db2://localhost:" + port + "/SAMPLE", props.getProperty("customUrl"));
        assertEquals("com.ibm.db2.jcc.DB2Driver", props.getProperty("driver"));
        assertEquals("UDB", props.get(DB2BasicPanel.PLATFORM));

        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        assertInstanceOf(DB2ConnectionCreator.class, creator);
        // The cause being a ConnectException shows the properties reached the real driver, which
        // tried a socket.
        SQLException e = assertThrows(SQLException.class, () -> creator.getConnection(props));
        assertInstanceOf(ConnectException.class, e.getCause(), e.getMessage());
        // The progressive streaming setting must not stay in the caller's properties even after a
        // failed connect.
        assertFalse(props.containsKey(DB2ConnectionCreator.PROGRESSIVE_STREAMING));
        // The DB2 for i subtype resolves to the same creator class.
        assertSame(DB2ConnectionCreator.class, DatabaseProvider.getConnectionCreator(DB2IBrowserAddin.SUBTYPE_DB2I).getClass());
    }

    /**
     * The first try hands progressiveStreaming=NO to the driver; a NumberFormatException gives a
     * second try without it, and the caller's properties never keep it, also when connecting fails.
     */
    @Test
    void progressiveStreamingIsTriedFirstAndRemoved() {
        List<String> seen = new ArrayList<>();
        // The proxy records each attempt's progressiveStreaming value and fails with a
        // NumberFormatException when it is set and an SQLException when not, so the creator meets
        // both failures in turn.
        Driver driver = (Driver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Driver.class}, (p, m, a) -> {
            String value = ((Properties) a[1]).getProperty(DB2ConnectionCreator.PROGRESSIVE_STREAMING);
            seen.add(value);
            throw value != null ? new NumberFormatException(value) : new SQLException("refused");
        });
        DB2ConnectionCreator creator = new DB2ConnectionCreator() {
            @Override
            protected Driver getDriver(Properties connectionProperties) {
                return driver;
            }
        };
        Properties props = new Properties();
        props.setProperty("password", "secret");
        // The final SQLException reaches the caller unchanged after the retry.
        assertEquals("refused", assertThrows(SQLException.class, () -> creator.getConnection(props)).getMessage());
        // Exactly two attempts: first with NO, then without the property.
        assertEquals(Arrays.asList(DB2ConnectionCreator.NO, null), seen);
        assertFalse(props.containsKey(DB2ConnectionCreator.PROGRESSIVE_STREAMING));
    }
}
