/*
 * Fills the cloud connection form by its visible labels, builds its properties, connects through
 * the creator for the panel's subtype and checks that an unqualified CREATE TABLE lands in the
 * schema typed into the form.
 */
package oracle.dbtools.thirdparty.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.thirdparty.TestSupport;

class CloudConnectionTest {
    /**
     * Searches depth-first for a JLabel with exactly that text and returns the component it was
     * tied to with setLabelFor; a matching label with no such component is passed over and the
     * search goes on.
     */
    private static Component labelled(Container container, String label) {
        for (Component child : container.getComponents()) {
            Component found = child instanceof JLabel && label.equals(((JLabel) child).getText()) ? ((JLabel) child).getLabelFor()
                    : child instanceof Container ? labelled((Container) child, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void connectsInTheSchemaOfTheForm() throws Exception {
        TestSupport.loadExtension();
        CloudConnectionPanel panel = new CloudConnectionPanel();
        panel.getConnectionNameField().setText("cloud");
        ((JTextField) labelled(panel, "Hostname")).setText("cloudhost");
        ((JTextField) labelled(panel, "Schema")).setText("sales");
        Properties auth = new Properties();
        auth.setProperty("user", "scott");
        panel.getAuthenticationPanel().setConnectionDetails(auth);
        Properties props = panel.getConnectionProperties();
        assertEquals("oracle.dbtools.jdbc.Driver", props.getProperty("driver"));
        // Only a user is given, so the properties carry NoPasswordConnection instead of a
        // password.
        assertEquals("true", props.getProperty("NoPasswordConnection"));

        try (Connection connection = DatabaseProvider.getConnectionCreator(props.getProperty("subtype")).getConnection(props);
             Statement statement = connection.createStatement()) {
            statement.execute("CREATE TABLE orders (id INT)");
            try (ResultSet tables = connection.getMetaData().getTables(null, null, "ORDERS", null)) {
                tables.next();
                // The table was created without a schema, so finding it under sales shows the
                // connection opened in the form's schema.
                assertEquals("sales", tables.getString("TABLE_SCHEM"));
            }
        }
    }
}
