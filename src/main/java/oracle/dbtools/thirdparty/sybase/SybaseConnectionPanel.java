/*
 * Hosts the Sybase connection form: one BasicPanel as the only card of a CardLayout, beside the
 * authentication panel the superclass creates through createAuthenticationPanel. getInput merges
 * authentication details, fixed subtype, driver and type, then the BasicPanel's host, port and URL
 * into one Properties. updatePrompts, setDefaultPrompts and clear pass through to both panels.
 * BasicPanel calls back here for the connection name, credentials and authentication properties
 * when fetching databases.
 */
package oracle.dbtools.thirdparty.sybase;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dbtools.common.utils.PlatformUtils;
import oracle.dbtools.raptor.connections.AuthenticationPanel;
import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;

/**
 * Connection panel for Sybase connections using the jTDS driver.
 */
public class SybaseConnectionPanel extends IConnectionPanel {
    
    /**
     * Evaluated once at class load. It switches the authentication UI, the saved properties and
     * the fetch checks between Windows and domain login.
     */
    static final boolean OS_WINDOWS = PlatformUtils.isWindows(); 
    
    private static final long serialVersionUID = 1L;
    private JPanel _panel;
    private BasicPanel _basicPanel;
    private CardLayout _layout;
    
    public static final String DRIVER_CLASSNAME = "net.sourceforge.jtds.jdbc.Driver";
    public static final String HOST = "localhost";
    /**
     * Defaults shown in a new form through BasicPanel's default host and port getters.
     */
    public static final String PORT = "5000";
  
    // Windows Authentication Support                                             
    public static String SYBASE_WINDOWS_AUTHENTICATION = "sybase_windows_authentication";                    
    public static String SYBASE_DEFAULT_PASSWORD = "sybase_default_password";
    public static String SYBASE_DOMAIN = "sybase_domain"; 

    public SybaseConnectionPanel() {
        super();
        setLayout(new GridBagLayout());
        // createBasicPanel is a factory hook for subclasses. init(this) must run before the panel
        // is used, because its fetch button calls back into this panel.
        _basicPanel = createBasicPanel();
        _basicPanel.init(this);
        _layout = new CardLayout(0, 0);
        _panel = new JPanel(_layout);
        ResourceUtils.resLabel(new JLabel(), null, ConnectionDialogArb.getString("CONNECTION_TYPE"));
        _panel.add(_basicPanel, "Basic");
        add(_panel, new GridBagConstraints(0, // col
                                           2, // row
                                           8, // colspan
                                           1, // rowspan
                                           1.0, // weightx
                                           4.0, // weighty
                                           GridBagConstraints.NORTHWEST, //anchor
                                           GridBagConstraints.NONE, //fill
                                           new Insets(10, 5, 0, 0), // insets
                                           0, // ipadx
                                           0) // ipady
            );
        // "Basic" is the only card, so it is always the one shown.
        _layout.show(_panel, "Basic");
    }

    protected BasicPanel createBasicPanel() {
        return new BasicPanel();
    }

    /**
     * Authentication details go in first, then subtype, driver and type, and last the BasicPanel's
     * hostname, port and customUrl. A later put overwrites an earlier one with the same key.
     */
    protected Properties getInput(Properties details) {
        details.putAll(getAuthenticationPanel().getConnectionDetails());
        details.setProperty("subtype", getConnectionSubtype());
        details.setProperty("driver", getDriver());
        details.setProperty("RaptorConnectionType",
                            getConnectionType());
        getPanel().generateProperties(details);
        return details;
    }

    protected String getConnectionSubtype() {
        return SybaseBrowserAddin.SUBTYPE_SYBASE;
    }

    private CDComponentView getPanel() {
        return _basicPanel;
    }
    
    public void clear() {
        getAuthenticationPanel().clear();
        _basicPanel.clear();
    }

    public void updatePrompts(Properties props) {
        getAuthenticationPanel().setConnectionDetails(props);
        _basicPanel.updatePrompts(props);
        // Records the current connection name in the properties, then seeds the database list from
        // the saved customUrl without connecting.
        props.setProperty("ConnName", getConnectionName());
        _basicPanel.retrieveDatabase(props);
    }

    public String getDriver() {
        return DRIVER_CLASSNAME;
    }

    public void setDefaultPrompts() {
        getAuthenticationPanel().initializeToDefaults();
        _basicPanel.setDefaultPrompts();
    }

    public String getConnectionType() {
        return "Sybase";
    }

  /**
   * BasicPanel casts getAuthenticationPanel() to SybaseAuthenticationPanel, so this factory must
   * return that class or a subclass.
   */
  protected AuthenticationPanel createAuthenticationPanel() {
     return new SybaseAuthenticationPanel();
  }

    /**
     * Retrieves the Properties describing the authentication information defined
     * for this ConnectionPanel.  This will include the Windows Authentication
     * selected, Default Password (if any), and any Domain specified.
     * @return Properties containing authentication information for this connection.
     */
    Properties getAuthenticationProperties() {
        // Reflects the checkboxes and fields at call time; BasicPanel uses them to validate input
        // and build the fetch connection.
        return getAuthenticationPanel().getConnectionDetails();
    }

}
