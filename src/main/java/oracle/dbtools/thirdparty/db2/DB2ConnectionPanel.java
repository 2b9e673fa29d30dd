/*
 * Top-level DB2 connection panel that holds a single DB2BasicPanel card and forwards clear, driver
 * and prompt calls to it. getInput tags the properties with the DB2 subtype and database name,
 * then lets the basic panel add host, port, platform, URL and driver. updatePrompts loads the
 * basic panel and writes the connection name and database name back into the same properties. HOST
 * and PORT are the defaults the basic panel shows.
 */
package oracle.dbtools.thirdparty.db2;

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

public class DB2ConnectionPanel extends IConnectionPanel {
	private static final long serialVersionUID = -9116356172775367840L;

	private DB2BasicPanel m_basicPanel;
	private JPanel m_panel;
	private CardLayout m_layout;
	
	public final static String HOST = "localhost";
	public final static String PORT = "50000";
	
    public DB2ConnectionPanel() {
        super();
        setLayout(new GridBagLayout());
		m_basicPanel = new DB2BasicPanel(this);
        m_layout = new CardLayout(0, 0);
        m_panel = new JPanel(m_layout);
        JLabel jLblType = new JLabel();
        ResourceUtils.resLabel(jLblType, null, ConnectionDialogArb.getString("CONNECTION_TYPE"));
        m_panel.add(m_basicPanel, "Basic");
        // The card holder sits in row 2, spans eight columns and has weighty 4, so it takes the
        // spare vertical space.
        add(m_panel, new GridBagConstraints(0, 2, 8, 1, 1.0, 4, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        m_layout.show(m_panel, "Basic");
    }

    private CDComponentView getPanel() {
    	return m_basicPanel;
	}

    public void clear() {
    	m_basicPanel.clear();
    }

	public String getConnectionType() {
		return "DB2";
	}

	public String getDriver() {
		return m_basicPanel.getDriver();
	}

	public String[] getSupportedDrivers() {
        return new String[]
         { DB2BasicPanel.DRIVER_CLASSNAME, DB2BasicPanel.ISER_DRIVER_CLASSNAME };
	}

	public void setDefaultPrompts() {
		m_basicPanel.setDefaultPrompts();
	}

	public void updatePrompts(Properties params) {
    	m_basicPanel.updatePrompts(params);
        params.setProperty("ConnName", this.getConnectionName());
    	// Read back from the field after the basic panel is loaded. If params had no
    	// dataSourceName, this stores whatever text the field already held.
    	params.setProperty("dataSourceName", m_basicPanel.m_db2DataSource.getText());
	}

	protected Properties getInput(Properties params) {
		params.setProperty("subtype", DB2BrowserAddin.SUBTYPE_DB2);
		params.setProperty("RaptorConnectionType", DB2BrowserAddin.SUBTYPE_DB2);
 		params.setProperty("dataSourceName", m_basicPanel.m_db2DataSource.getText());
        // Runs after the subtype keys are set. The keys it writes (hostname, port, Platform,
        // customUrl, driver) differ from those set above, so nothing set above is overwritten.
        getPanel().generateProperties(params);

        return params;
	}
}
