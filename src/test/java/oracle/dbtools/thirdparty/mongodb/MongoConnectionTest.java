/*
 * Starts an in-memory MongoDB server on a free port for the whole class. The tests check that the
 * MongoDB panel builds a jdbc:mongodb URL from kept host, port and database, and that editing
 * keeps it. They check that the creator's connection is recognized as MONGODB, reports limited
 * metadata and rejects tables and statements. Other tests drive the basic panel's Add and Delete
 * parameter dialogs on the event thread, time a connection attempt to a closed port, and check the
 * zeroDateTimeBehavior default and override passed to the driver.
 */
package oracle.dbtools.thirdparty.mongodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.thirdparty.TestSupport;

class MongoConnectionTest {
    /**
     * Shared by every test: start binds the server before any test runs, and stop shuts it down
     * after all have run.
     */
    private static MongoServer server;
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        TestSupport.loadExtension();
        server = new MongoServer(new MemoryBackend());
        // Port 0 lets the system choose a free port; the real port is read back from the bound
        // address.
        server.bind("localhost", 0);
        port = server.getLocalAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.shutdownNow();
    }

    /**
     * Uses the keys a kept MongoDB connection holds: lowercase hostname, uppercase PORT and
     * DATABASE.
     */
    private static Properties kept(String host, String port, String database) {
        Properties props = new Properties();
        props.setProperty("hostname", host);
        props.setProperty("PORT", port);
        props.setProperty("DATABASE", database);
        return props;
    }

    @Test
    void connectsToTheServerAndIsRecognizedAsMongoDB() throws Exception {
        MongoConnectionPanel panel = new MongoConnectionPanel();
        panel.showConnection("mongo", kept("localhost", String.valueOf(port), "thirdparty"));
        Properties props = panel.getConnectionProperties();
        assertEquals("jdbc:mongodb://localhost:" + port + "/thirdparty", props.getProperty("customUrl"));

        // editing the kept connection shows its host and parameters again
        MongoConnectionPanel edit = new MongoConnectionPanel();
        // A clone, so anything the edit panel writes into its input stays out of props, which are
        // still used below.
        edit.showConnection("mongo", (Properties) props.clone());
        assertEquals(props.getProperty("customUrl"), edit.getConnectionProperties().getProperty("customUrl"));

        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        try (Connection connection = creator.getConnection(props)) {
            assertEquals("MONGODB", ObjectFactoryRegistry.getDatabaseNavigatorRegistry()
                    .recognize("mongo", connection).getConnectionType());
            DatabaseMetaData metaData = connection.getMetaData();
            assertEquals("MongoDB", metaData.getDatabaseProductName());
            assertNotNull(metaData.getDatabaseProductVersion());
            assertEquals(props.getProperty("customUrl"), metaData.getURL());
            // No user was given, so the metadata reports an empty user name.
            assertEquals("", metaData.getUserName());
            assertThrows(SQLFeatureNotSupportedException.class, () -> metaData.getTables(null, null, "%", null));
            assertThrows(SQLFeatureNotSupportedException.class, connection::createStatement);
            // Closed explicitly so isClosed can be checked; the try block's own close then runs on
            // a closed connection.
            connection.close();
            assertTrue(connection.isClosed());
        }
    }

    @Test
    void addAndDeleteSetThePortAndDatabaseOfTheUrl() throws Exception {
        // The basic panel is built on the event thread through TestSupport.onEdt.
        MongoBasicPanel panel = TestSupport.onEdt(MongoBasicPanel::new);
        panel.updatePrompts(kept("db.example", "27018", "a,b"));
        Properties props = new Properties();
        panel.generateProperties(props);
        // A database name containing a comma is quoted in the URL as 'a,b' but kept unquoted in
        // DATABASE.
        assertEquals("jdbc:mongodb://db.example:27018/'a,b'", props.getProperty("customUrl"));
        assertEquals("a,b", props.getProperty("DATABASE"));

        // Deleting every offered parameter leaves only the host in the URL and drops the PORT key.
        choose(panel, "Delete...", "Delete Connection Parameters");
        panel.generateProperties(props = new Properties());
        assertEquals("jdbc:mongodb://db.example", props.getProperty("customUrl"));
        assertFalse(props.containsKey("PORT"));

        choose(panel, "Add...", "Add Connection Parameters");
        panel.generateProperties(props = new Properties());
        // Adding every parameter back restores exactly the URL from before the delete.
        assertEquals("jdbc:mongodb://db.example:27018/'a,b'", props.getProperty("customUrl"));
    }

    /** Presses the panel's button and, in its dialog, chooses every parameter offered. */
    private static void choose(MongoBasicPanel panel, String button, String title) throws Exception {
        // The click is queued with invokeLater so the test thread is free to wait for the dialog
        // it opens.
        SwingUtilities.invokeLater(() -> find(panel, AbstractButton.class, button).doClick());
        // Waits for the dialog with the given title, passing 10 as awaitDialog's limit.
        JDialog dialog = TestSupport.awaitDialog(d -> title.equals(d.getTitle()), 10);
        TestSupport.onEdt(() -> {
            JList<?> list = find(dialog, JList.class, null);
            // Selects every row, from 0 to size minus one.
            list.setSelectionInterval(0, list.getModel().getSize() - 1);
            return null;
        });
        TestSupport.press(dialog, "OK");
        // An empty task on the event thread returns only after the events queued before it, such
        // as the dialog closing, have been handled.
        TestSupport.onEdt(() -> null);
    }

    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            // A null text matches the first component of the type. A text is only compared for
            // buttons, because the child is cast to AbstractButton.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void failsInBoundedTimeWhereNoServerAnswers() throws Exception {
        int closed;
        // The port is taken from a socket that is then closed, so no server is listening there
        // when the test connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // getInput builds the connection properties straight from the kept values.
        Properties props = new MongoConnectionPanel().getInput(kept("localhost", String.valueOf(closed), "thirdparty"));
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator("MONGODB");
        long start = System.nanoTime();
        assertThrows(SQLException.class, () -> creator.getConnection(props));
        // 15,000,000,000 nanoseconds is 15 seconds: the failure must come within that bound.
        assertTrue(System.nanoTime() - start < 15_000_000_000L);

        props.setProperty("driver", "no.such.Driver");
        // An unknown driver class also surfaces as SQLException.
        assertThrows(SQLException.class, () -> creator.getConnection(props));
    }

    @Test
    void passesTheZeroDateBehaviourOn() {
        Properties jdbc = new Properties();
        new MongoConnectionCreator().setCustomProperties(new Properties(), jdbc);
        // With no value in the connection details, the driver gets convertToNull.
        assertEquals("convertToNull", jdbc.getProperty("zeroDateTimeBehavior"));
        Properties cd = new Properties();
        cd.setProperty("zeroDateTimeBehavior", "round");
        new MongoConnectionCreator().setCustomProperties(cd, jdbc);
        // A value from the connection details replaces the default.
        assertEquals("round", jdbc.getProperty("zeroDateTimeBehavior"));
    }
}
