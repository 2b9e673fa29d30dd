/*
 * Connection-dialog panel for Redshift that holds an AmazonRedshiftBasicPanel as the only card of
 * a CardLayout and moves values between the dialog and a connection's Properties. getInput writes
 * the fixed subtype, driver and connection type, copies the URL from the basic panel and, when no
 * password was entered, runs a test connection to decide on NoPasswordConnection. updatePrompts,
 * clear and setDefaultPrompts pass through to the basic panel.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dbtools.common.utils.ModelUtil;
import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.db.ConnectionException;

public class AmazonRedshiftConnectionPanel extends IConnectionPanel {

	private static final long serialVersionUID = 1L;
	/**
     * Main panel
     */
    private JPanel _panel;

    /**
     * Basic panel: JDBC url
     */
    private AmazonRedshiftBasicPanel _basicPanel;

    /**
     * Card layout
     */
    private CardLayout _layout;
    
    private static final String DRIVER_CLASSNAME = "com.amazon.redshift.jdbc.Driver";

    public static final String HOST = "localhost";

    public static final String PORT = "5432";

    /**
     * Constructor
     */
    public AmazonRedshiftConnectionPanel() {
        this.setLayout(new GridBagLayout());

        _basicPanel = new AmazonRedshiftBasicPanel(this);

        _layout = new CardLayout(0, 0);
        _panel = new JPanel(_layout);

        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, null, ConnectionDialogArb.getString("CONNECTION_TYPE"));

        _panel.add(_basicPanel, AmazonRedshiftNavigatorResource.getString("AmazonRedshiftConnectionPanel.3"));

        // Add the card panel
        add(_panel, new GridBagConstraints(0, 2, 8, 1, 1.0, 4.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(10, 5, 0, 0), 0, 0));
        // Show it
        _layout.show(_panel, AmazonRedshiftNavigatorResource.getString("AmazonRedshiftConnectionPanel.4"));
    }

    /**
     * Fills the given Properties in place, fixed keys first and then customUrl from the basic
     * panel, and returns that same object.
     */
    protected Properties getInput(Properties properties) {
        properties.setProperty("subtype", AmazonRedshiftAddin.SUBTYPE_REDSHIFT);
        properties.setProperty("driver", DRIVER_CLASSNAME);
                  properties.setProperty("RaptorConnectionType", "SDAmazonRedshift");

         // Runs after the fixed keys are set, so the test connection below gets the full set
         // including the URL.
         getPanel().generateProperties(properties);

        // Runs only without a password. A successful test sets NoPasswordConnection to true, and
        // a failed test leaves the properties as they were.
        if (!ModelUtil.hasLength(getPassword())) {
            try {
                testConnection(properties);
                properties.setProperty("NoPasswordConnection",
                        Boolean.TRUE.toString());
            } catch (ConnectionException e2) {
            }

        }
        return properties;
    }

    /**
     * @return panel
     */
    private CDComponentView getPanel() {
        return _basicPanel;
    }

    

    public void clear() {
        _basicPanel.clear();
    }

    public void updatePrompts(Properties properties) {
        _basicPanel.updatePrompts(properties);
        // Writes the dialog's connection name into the passed properties after the basic panel has
        // read its URL from them.
        properties.setProperty("ConnName", getConnectionName());
  
    }

    public String getDriver() {
        return DRIVER_CLASSNAME;
    }

    public void setDefaultPrompts() {
        _basicPanel.setDefaultPrompts();
    }

    public String getConnectionType() {
        // Same text as AmazonRedshiftAddin.SUBTYPE_REDSHIFT and as the RaptorConnectionType value
        // written in getInput.
        return "SDAmazonRedshift";
    }

}
