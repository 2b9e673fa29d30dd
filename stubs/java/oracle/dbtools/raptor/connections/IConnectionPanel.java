// Stand-in for the host IDE's IConnectionPanel: the part of the connection dialog that a
// connection type fills. It holds the connection name, the authentication panel and the status
// line, and tests a connection through the creator registered for the properties' subtype.
package oracle.dbtools.raptor.connections;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.connections.db.CustomConnectionCreator;
import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.jdeveloper.db.ConnectionException;

public abstract class IConnectionPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JTextField connectionNameField = new JTextField(20);
    private final JLabel statusLabel = new JLabel(" ");
    private AuthenticationPanel authenticationPanel;

    protected abstract Properties getInput(Properties props);

    public abstract void updatePrompts(Properties props);

    public abstract void clear();

    public abstract void setDefaultPrompts();

    public abstract String getConnectionType();

    public abstract String getDriver();

    protected AuthenticationPanel createAuthenticationPanel() {
        return new DefaultAuthenticationPanel();
    }

    public AuthenticationPanel getAuthenticationPanel() {
        if (authenticationPanel == null) {
            authenticationPanel = createAuthenticationPanel();
        }
        return authenticationPanel;
    }

    /** The properties of the dialog: name, user and password, then those of the panel. */
    public Properties getConnectionProperties() {
        Properties props = new Properties();
        props.setProperty("ConnName", getConnectionName());
        props.putAll(getAuthenticationPanel().getConnectionDetails());
        return getInput(props);
    }

    /** Shows a kept connection's properties. */
    public void showConnection(String name, Properties props) {
        connectionNameField.setText(name);
        getAuthenticationPanel().setConnectionDetails(props);
        updatePrompts(props);
    }

    public JTextField getConnectionNameField() {
        return connectionNameField;
    }

    public JLabel getStatusLabel() {
        return statusLabel;
    }

    public String getConnectionName() {
        return connectionNameField.getText();
    }

    public String getUserName() {
        return getConnectionValue("user");
    }

    public String getPassword() {
        return getConnectionValue("password");
    }

    private String getConnectionValue(String key) {
        return getAuthenticationPanel().getConnectionDetails().getProperty(key, "");
    }

    public void setStatus(String status) {
        statusLabel.setForeground(Color.BLACK);
        statusLabel.setText(status);
    }

    public void setErrorStatus(String status) {
        statusLabel.setForeground(Color.RED);
        statusLabel.setText(status);
    }

    /** The dialog's Test button: tests the dialog's properties and shows the outcome. */
    public void runTest() {
        try {
            testConnection(getConnectionProperties());
            setStatus("Status : Success");
        } catch (ConnectionException e) {
            setErrorStatus("Status : Failure - " + e.getMessage());
        }
    }

    protected void testConnection(Properties props) throws ConnectionException {
        CustomConnectionCreator creator = DatabaseProvider.getConnectionCreator(props.getProperty("subtype"));
        if (creator == null) {
            throw new ConnectionException("No connection type is registered for " + props.getProperty("subtype"), null);
        }
        try (Connection connection = creator.getConnection(props)) {
            // opened and closed
        } catch (SQLException e) {
            throw new ConnectionException(e.getMessage(), e);
        }
    }
}
