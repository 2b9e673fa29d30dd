// Stand-in for the host IDE's AuthenticationPanel: the user and password part of the
// connection dialog.
package oracle.dbtools.raptor.connections;

import java.util.Properties;

import javax.swing.JComponent;

public abstract class AuthenticationPanel {
    private JComponent component;

    public JComponent getComponent() {
        if (component == null) {
            component = createUI();
        }
        return component;
    }

    protected abstract JComponent createUI();

    public abstract Properties getConnectionDetails();

    public abstract void setConnectionDetails(Properties props);

    public abstract void initializeToDefaults();

    public abstract void clear();
}
