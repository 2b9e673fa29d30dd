/*
 * Swing form that collects host, port, platform and database name for a DB2 connection and turns
 * them into connection properties. jbInit lays out four GridBagLayout rows, with labels in column
 * 0 and inputs in column 2. Row 0 shows a fixed UDB label in place of the combo.
 * generateProperties reads the fields into hostname, port, Platform, customUrl and driver entries,
 * and updatePrompts does the reverse from saved Properties. The selected platform chooses the JDBC
 * URL form, the driver class and whether the port field is enabled.
 */
package oracle.dbtools.thirdparty.db2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;

public class DB2BasicPanel extends JPanel implements CDComponentView {
	/**
	 * Platform values compared against the combo selection; only the ISeries value switches the
	 * URL form, the driver and the port field.
	 */
	private static final String UDB = "UDB";
	private static final String ISERIES = "ISeries";

    /**
     * Property key under which generateProperties stores the selected platform and updatePrompts
     * reads it back.
     */
    public static final String PLATFORM = "Platform";
	public static final String DRIVER_CLASSNAME = "com.ibm.db2.jcc.DB2Driver";
	
	private static final long serialVersionUID = -8190519193576488547L;

	private JLabel m_chooseDataSource = new JLabel();    
	protected JTextField m_db2DataSource = new JTextField();
    private JLabel m_hostLbl = new JLabel();
    protected JTextField m_tfdHost = new JTextField(15);
    private JLabel m_portLbl = new JLabel();
    protected JTextField m_tfdPort = new JTextField(15);
    private JLabel m_platformLbl = new JLabel();
    protected JComboBox m_platformCmb = new JComboBox();

	public static final String ISER_DRIVER_CLASSNAME = "com.ibm.as400.access.AS400JDBCDriver";
    
    /**
     * The combo is filled before jbInit and the listener is attached after it, so the listener
     * only sees later selection changes. Any exception while building is printed and the panel is
     * left as far as it got.
     */
    public DB2BasicPanel(DB2ConnectionPanel panel) {
        super();
        try {
        	// only UDB is offered as a platform
        	m_platformCmb.addItem(UDB);
            
			jbInit();

			// listen for changes to the platform so we can enable/disable the port
			// field for ISeries
			m_platformCmb.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					// The port field is disabled only while the selection equals ISeries, because
					// the as400 URL built in generateProperties has no port part.
					if(ISERIES.equals(m_platformCmb.getSelectedItem())) {
						m_tfdPort.setEnabled(false);
					} else {
						m_tfdPort.setEnabled(true);
					}
				}
			});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() {
		setLayout(new GridBagLayout());
				
		// add the platform label
		ResourceUtils.resLabel(m_platformLbl, m_platformCmb, DB2NavigatorArb.getString(DB2NavigatorArb.DB2PLATFORM));
		add(m_platformLbl,
				new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));

        // add the label to be displayed
		add(new JLabel(UDB),
                new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

		// Start values are the DB2ConnectionPanel defaults, the same ones setDefaultPrompts
		// restores.
		m_tfdHost.setText(DB2ConnectionPanel.HOST);
		m_tfdPort.setText(DB2ConnectionPanel.PORT);
				
        ResourceUtils.resLabel(m_hostLbl, m_tfdHost, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_HOST"));
		ResourceUtils.resLabel(m_portLbl, m_tfdPort, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_PORT"));
        add(m_hostLbl,
                new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        // Host and port get weightx 1.0 so their column takes the spare width.
        add(m_tfdHost,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

		add(m_portLbl,
				new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
		add(m_tfdPort,
				new GridBagConstraints(2, 2, 1, 1, 1.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
	
        ResourceUtils.resLabel(m_chooseDataSource, m_db2DataSource, DB2ExplorerArb.getString(DB2ExplorerArb.LABEL_CHOOSEDATABASE));
        add(m_chooseDataSource,
                new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        add(m_db2DataSource,
                new GridBagConstraints(2, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
    }

	/**
	 * Empties all three text fields, while setDefaultPrompts puts localhost and 50000 back.
	 * Neither method changes the platform selection.
	 */
	@Override
	public void clear() {
        m_tfdHost.setText("");
        m_tfdPort.setText("");
        m_db2DataSource.setText("");
	}

	@Override
	public void generateProperties(Properties properties) {
    	String datasourcename = m_db2DataSource.getText();    	
        properties.setProperty("hostname", m_tfdHost.getText().trim());
		properties.put("port", m_tfdPort.getText().trim());
		properties.put(PLATFORM, m_platformCmb.getSelectedItem());

		String strUrl = null;
		if(ISERIES.equals(m_platformCmb.getSelectedItem())) {
			strUrl = "jdbc:as400:" + m_tfdHost.getText().trim() + "/" + datasourcename;
		} else {
			strUrl = "jdbc:db2://" + m_tfdHost.getText().trim() + ":" + m_tfdPort.getText().trim() + "/" + datasourcename;
		}
	
    	properties.setProperty("customUrl", strUrl);
        // Uses the same ISeries test as the URL branch above, so the driver class always matches
        // the URL form.
        properties.setProperty("driver", getDriver());
	}

	@Override
	public void setDefaultPrompts() {
        m_tfdHost.setText(DB2ConnectionPanel.HOST);
        m_tfdPort.setText(DB2ConnectionPanel.PORT);
        m_db2DataSource.setText("");
	}

	public String getDriver() {
		if(ISERIES.equals(m_platformCmb.getSelectedItem())) {
			return ISER_DRIVER_CLASSNAME;
		} else {
			return DRIVER_CLASSNAME;
		}
	}

	/**
	 * Fills the form from saved properties. A missing Platform selects index 0, which is UDB. A
	 * missing port falls back to 50000.
	 */
	public void updatePrompts(Properties properties) {
    	
        // platform
        String platform = properties.getProperty(PLATFORM);
		if(platform != null) {
			m_platformCmb.setSelectedItem(platform);
		} else {
			// by default, we select the first item.
			m_platformCmb.setSelectedIndex(0);
		}

		// The hostname is set even when the key is absent, whereas a missing dataSourceName below
		// leaves the field's current text in place.
		String hostname = properties.getProperty("hostname");
        m_tfdHost.setText(hostname);
        String port = properties.getProperty("port");
        if(port != null) {
        	m_tfdPort.setText(port);
        } else {
	        m_tfdPort.setText(DB2ConnectionPanel.PORT);
        }

        String datasourcename = properties.getProperty("dataSourceName");

        if (datasourcename != null) {
            m_db2DataSource.setText(datasourcename);
        }
	}	    
}
