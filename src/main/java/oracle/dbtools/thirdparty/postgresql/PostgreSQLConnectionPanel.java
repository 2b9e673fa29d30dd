/*
 * Top-level PostgreSQL connection dialog panel that wraps a single basic panel in a card layout
 * and forwards the clear, prompt and property calls to it. getInput stamps the subtype, driver
 * class and connection type onto the properties and lets the basic panel add host, port and URL.
 * When no password is entered, getInput also tries a test connection to flag a password-less
 * login. updatePrompts restores the fields from saved properties and records the connection name
 * before the database is read back.
 */
package oracle.dbtools.thirdparty.postgresql;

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

public class PostgreSQLConnectionPanel extends IConnectionPanel {

    private static final long serialVersionUID = 1L;
    private JPanel _panel;
    private PostgreSQLBasicPanel _basicPanel;
 
    private CardLayout _layout;
    private static final String DRIVER_CLASSNAME = "org.postgresql.Driver";

    /**
     * Defaults shown by the basic panel for a new connection; the port default is also used when a
     * saved connection has no port.
     */
    public static final String HOST = "localhost";
    public static final String PORT = "5432";

	
    public PostgreSQLConnectionPanel() {
        setLayout(new GridBagLayout());
 
        _basicPanel = new PostgreSQLBasicPanel(this);
        _layout = new CardLayout(0, 0);
        _panel = new JPanel(_layout);
       

    
        ResourceUtils.resLabel(new JLabel(), null, ConnectionDialogArb.getString("CONNECTION_TYPE"));//$NON-NLS-1$ 

        
        _panel.add(_basicPanel, PostgreSQLNavigatorResource.getString(PostgreSQLNavigatorResource.PostgreSQLConnectionPanel_3));

      
        
        // The card panel sits at row 2, spans 8 columns and is the only component given vertical
        // weight.
        add(_panel, new GridBagConstraints(0, 2, 8, 1, 1.0, 4.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));

  

        _layout.show(_panel, PostgreSQLNavigatorResource.getString(PostgreSQLNavigatorResource.PostgreSQLConnectionPanel_4));
      
    }

    /**
     * build properties
     * @param props
     * @return the properties created
     */
    protected Properties getInput(Properties props) {
        // subtype must equal the key the add-in registered the connection creator under, or this
        // creator is not matched to the connection.
        props.setProperty("subtype", PostgreSQLAddin.SUBTYPE_POSTGRES);
        props.setProperty("driver", DRIVER_CLASSNAME);
        props.setProperty("RaptorConnectionType", "SDPostgreSQL");
      

        // The basic panel adds hostname, port and customUrl to the same properties object.
        getPanel().generateProperties(props);
        // With no password a test connection is tried. If it succeeds NoPasswordConnection is set
        // to "true"; if it fails the properties are returned as the basic panel built them.
        if (this.getPassword() == null || this.getPassword().length() == 0) {
            try {
                testConnection(props);
                props.setProperty("NoPasswordConnection", true + "");
            } catch (ConnectionException e1) {
                // connection without a password failed; leave the properties as they are
            }
        }
        return props;
    }

    private CDComponentView getPanel() {
        return _basicPanel;
    }

    public void clear() {
        _basicPanel.clear();
    }

    public void updatePrompts(Properties props)
    {
        _basicPanel.updatePrompts(props);
        // ConnName is written into the passed properties from the dialog's connection name; the
        // database list is then rebuilt from customUrl.
        props.setProperty("ConnName", this.getConnectionName());
        
        _basicPanel.retrieveDatabase(props);
       
    }

    public String getDriver() {
        return DRIVER_CLASSNAME;
    }

    public void setDefaultPrompts() {
        _basicPanel.setDefaultPrompts();
    }

	public String getConnectionType() {
	
		 return "SDPostgreSQL";
	}


}
