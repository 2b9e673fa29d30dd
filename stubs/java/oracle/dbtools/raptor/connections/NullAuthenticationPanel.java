// Stand-in for the host IDE's NullAuthenticationPanel: a connection type without user and password.
package oracle.dbtools.raptor.connections;

import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class NullAuthenticationPanel extends AuthenticationPanel {
    public static final NullAuthenticationPanel NULL_PANEL = new NullAuthenticationPanel();

    protected JComponent createUI() {
        return new JPanel();
    }

    public Properties getConnectionDetails() {
        return new Properties();
    }

    public void setConnectionDetails(Properties props) {
    }

    public void initializeToDefaults() {
    }

    public void clear() {
    }
}
