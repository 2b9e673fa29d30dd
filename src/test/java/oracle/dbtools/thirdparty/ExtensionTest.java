/*
 * Loads the extension and then inspects the host registries to confirm what the manifest
 * installed: a creator per subtype, the navigator recognizers, the Hive permission handler and the
 * copy drop helper, then the panel of every connection type. Both tests call loadExtension, which
 * initializes the addins only once per JVM, so they share one registration and can run in either
 * order.
 */
package oracle.dbtools.thirdparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;
import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.impl.ObjectFolder;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.navigator.impl.SchemaFolder;
import oracle.dbtools.thirdparty.copy.CopyToOracleDropHelper;
import oracle.dbtools.thirdparty.hive.HiveObjectCheck;
import oracle.dbtools.util.objectpriv.PermissionRegistry;
import oracle.ide.ExtensionManifest;
import oracle.ide.util.dnd.DragDropManager;

/** Loading the extension registers its creators, recognizers, object check and drop helpers. */
class ExtensionTest {

    @Test
    void loadingTheManifestRegistersEveryPart() throws Exception {
        TestSupport.loadExtension();
        // Class names are relative to oracle.dbtools.thirdparty; DB2 and DB2I map to the same
        // creator class, so one creator serves both subtypes.
        Map<String, String> creators = Map.ofEntries(Map.entry("ODBCBridge", "access.AccessConnectionCreator"),
                Map.entry("SDAmazonRedshift", "AmazonRedshift.AmazonRedshiftConnectionCreator"),
                Map.entry("CLOUD", "cloud.CloudConnectionCreator"), Map.entry("DB2", "db2.DB2ConnectionCreator"),
                Map.entry("DB2I", "db2.DB2ConnectionCreator"), Map.entry("Hive", "hive.HiveConnectionCreator"),
                Map.entry("Informix", "informix.InformixConnectionCreator"), Map.entry("JDBC", "jdbc.JdbcConnectionCreator"),
                Map.entry("MONGODB", "mongodb.MongoConnectionCreator"), Map.entry("MYSQL", "mysql.MySQLConnectionCreator"),
                Map.entry("SDPostgreSQL", "postgresql.PostgreSQLConnectionCreator"),
                Map.entry("SQLServer", "sqlserver.SQLServerConnectionCreator"), Map.entry("Sybase", "sybase.SybaseConnectionCreator"));
        // The subtype is the assertion message, so a failure names the subtype whose creator class
        // differs.
        creators.forEach((subtype, creator) -> assertEquals("oracle.dbtools.thirdparty." + creator,
                DatabaseProvider.getConnectionCreator(subtype).getClass().getName(), subtype));

        // Gathering simple names into a set ignores order and duplicates, and the equality check
        // fails if the registry holds any recognizer beyond, or lacks any of, the eight listed.
        Set<String> recognizers = new HashSet<>();
        for (ConnectionRecognizer recognizer : ObjectFactoryRegistry.getDatabaseNavigatorRegistry().getRecognizers()) {
            recognizers.add(recognizer.getClass().getSimpleName());
        }
        assertEquals(Set.of("AccessRecognizer", "AmazonRedshiftConnectionRecognizer", "DB2ConnectionRecogniser",
                "HiveConnectionRecognizer", "JdbcConnectionRecognizer", "MongoConnectionRecognizer",
                "PostgreSQLConnectionRecognizer", "SybaseConnectionRecognizer"), recognizers);

        assertInstanceOf(HiveObjectCheck.class, PermissionRegistry.getHandler("Hive", "TABLE"));
        // One drop helper is registered for connection nodes, object folders, object nodes and
        // schema folders, the targets CopyToOracleDropHelper works with.
        for (Class<?> node : new Class<?>[] {DatabaseConnection.class, ObjectFolder.class, ObjectNode.class, SchemaFolder.class}) {
            assertInstanceOf(CopyToOracleDropHelper.class, DragDropManager.getInstance().getDropHelper(node));
        }
    }

    @Test
    void everyConnectionTypeOfTheManifestHasAPanelAndACreatorForItsSubtype() throws Exception {
        TestSupport.loadExtension();
        for (ExtensionManifest.ConnectionType type : new ExtensionManifest().getConnectionTypes()) {
            // Each panel is built reflectively through its no-argument constructor, one per
            // connection type the manifest lists.
            IConnectionPanel panel = (IConnectionPanel) Class.forName(type.panelClass).getDeclaredConstructor().newInstance();
            // Empty login details and a name are all the input given, so the driver check below
            // shows each panel fills in a driver by itself.
            panel.getAuthenticationPanel().setConnectionDetails(new Properties());
            panel.getConnectionNameField().setText("manifest");
            Properties props = panel.getConnectionProperties();
            // The type's label is the message, naming the connection type that failed.
            assertEquals(type.subtype, props.getProperty("subtype"), type.label);
            assertNotNull(DatabaseProvider.getConnectionCreator(type.subtype), type.label);
            assertTrue(props.getProperty("driver", "").length() > 0, type.label);
        }
    }
}
