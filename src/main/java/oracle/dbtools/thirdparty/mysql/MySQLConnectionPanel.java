/*
 * Hosts the MySQL connection editor as the IConnectionPanel the platform calls, showing a single
 * BasicPanel inside a CardLayout. getInput tags the properties with subtype MYSQL, the driver
 * class and the connection type, then lets the BasicPanel add its fields. When the password is
 * empty, getInput also records whether a test connection works. updatePrompts, clear and
 * setDefaultPrompts forward to the BasicPanel, and the BasicPanel calls back here for user name,
 * password, connection name, driver and status.
 */
package oracle.dbtools.thirdparty.mysql;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.db.ConnectionException;

public class MySQLConnectionPanel extends IConnectionPanel {
    private static final long serialVersionUID = 1L;

    private JPanel _panel;

    private BasicPanel _basicPanel;

    private CardLayout _layout;

    /**
     * The driver class that BasicPanel loads for its choose-database button and that getInput
     * stores under "driver".
     */
    private static final String DRIVER_CLASSNAME = "com.mysql.jdbc.Driver";

    public static final String HOST = "localhost";

    /**
     * Default port, used when a saved connection has none and when the form is reset.
     */
    public static final String PORT = "3306";

    /**
     * Constructor
     */
    public MySQLConnectionPanel() {
        setLayout(new GridBagLayout());

        _basicPanel = new BasicPanel(this);


        _layout = new CardLayout(0, 0);
        _panel = new JPanel(_layout);
        ResourceUtils.resLabel(new JLabel(), null, ConnectionDialogArb.getString("CONNECTION_TYPE"));
        _panel.add(_basicPanel, Messages.getString("MySQLConnectionPanel.3")); //$NON-NLS-1$

        add(_panel,
            new GridBagConstraints(0, 2, 8, 1, 1.0, 4.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                   new Insets(10, 5, 0, 0), 0, 0));
        _layout.show(_panel, Messages.getString("MySQLConnectionPanel.4")); //$NON-NLS-1$
    }

    /**
     * @return props
     * @param props
     *            
     */
    protected Properties getInput(final Properties props) {
        props.setProperty("subtype", MySQLBrowserAddin.SUBTYPE_MYSQL);
        props.setProperty("driver", getDriver());
        props.setProperty("RaptorConnectionType", "MySQL");
        // Must run before the test connection below, so that the test sees the current host, port
        // and customUrl.
        getPanel().generateProperties(props);

        

        // Only when the password is null or empty, a test connection is tried. On success
        // NoPasswordConnection is set to "true". On ConnectionException it is left unset.
        if ((getPassword() == null) || (getPassword().length() == 0)) {

            try {
                testConnection(props);
                props.setProperty("NoPasswordConnection", Boolean.TRUE.toString());
            } catch (ConnectionException ce) {
                // A failed test without password leaves the property unset.
            }
        }

        return props;
    }

    /**
     * Returns the BasicPanel typed as CDComponentView, the view through which generateProperties
     * is called.
     */
    private CDComponentView getPanel() {
        return this._basicPanel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.dbtools.raptor.connections.IConnectionPanel#clear()
     */
    public void clear() {
        _basicPanel.clear();
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.dbtools.raptor.connections.IConnectionPanel#updatePrompts(java.util.Properties)
     */
    public void updatePrompts(Properties props) {
        _basicPanel.updatePrompts(props);
        // Writes the current connection name into the caller's props, after the fields are filled
        // and before the database list is loaded.
        props.setProperty("ConnName", getConnectionName());
        _basicPanel.retrieveDatabase(props);
    }

    public String getDriver() {
        return DRIVER_CLASSNAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.dbtools.raptor.connections.IConnectionPanel#setDefaultPrompts()
     */
    public void setDefaultPrompts() {
        _basicPanel.setDefaultPrompts();
    }
    
    public String getConnectionType() {
    	return "MySQL";
    }

}
