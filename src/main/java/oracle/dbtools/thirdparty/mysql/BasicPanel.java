/*
 * Builds the MySQL connection form, with host, port, database list and zero-date option, and
 * converts between its fields and a connection's Properties. MySQLConnectionPanel owns one
 * instance. It calls generateProperties to save the form, and calls updatePrompts and then
 * retrieveDatabase to load a saved connection. The choose-database button connects to the server
 * with the owning panel's user name, password and driver class, runs "show databases" and fills
 * the combo box. The zero-date choice made with the two radio buttons is stored under
 * KEY_ZERODATE_BEHAVIOUR, which MySQLConnectionCreator copies into the properties it hands to the
 * driver.
 */
package oracle.dbtools.thirdparty.mysql;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.conntypes.RaptorClassLoader;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;

class BasicPanel extends JPanel implements CDComponentView {
    private static final long serialVersionUID = 1L;

    private JButton m_chooseDatabaseButton = new JButton();
    private JComboBox m_mysqlDbComboBox = new JComboBox();

    private final MySQLConnectionPanel m_connPanel;

    private JLabel m_hostLbl = new JLabel();

    protected JTextField m_tfdHost = new JTextField(15);

    private JLabel m_portLbl = new JLabel();

    /**
     * generateProperties always writes this key with one of the two values below, and
     * updatePrompts reads it back.
     */
    public static final String KEY_ZERODATE_BEHAVIOUR = "zeroDateTimeBehavior";

    public static final String ZERODATE_BEHAVIOUR_NULL = "convertToNull";

    /**
     * An empty or blank stored value is also read back as this option; see setZeroDateOption.
     */
    public static final String ZERODATE_BEHAVIOUR_ROUND = "round";

    protected JTextField m_tfdPort = new JTextField(15);

    /**
     * Groups the two zero-date radio buttons so that selecting one deselects the other;
     * setZeroDateOption still sets both buttons explicitly.
     */
    protected ButtonGroup m_group = new ButtonGroup();

    private JLabel m_zeroDateLbl = new JLabel();

    private JRadioButton m_optionNull = new JRadioButton();

    private JRadioButton m_optionRound = new JRadioButton();

    /**
     * The panel keeps connPanel so that the choose-database button can read the user name,
     * password, connection name and driver class, and can report status there.
     */
    public BasicPanel(final MySQLConnectionPanel connPanel) {
        m_connPanel = connPanel;

        try {
            this.jbInit();
        } catch (Exception ex) {
            // A failure while building the form is only logged, with the first stack frame as the
            // message, so the constructor still returns and the components built so far stay in
            // place.
            Logger.getLogger(getClass().getName()).log(Level.WARNING, ex.getStackTrace()[0].toString(), ex);
        }
    }

    /* (non-Javadoc)
     * @see oracle.dbtools.raptor.connections.CDComponentView#clear()
     */
    public void clear() {
        // Empties host, port and the database list but leaves the zero-date option unchanged;
        // setDefaultPrompts refills host and port instead of blanking them.
        m_tfdHost.setText("");
        m_tfdPort.setText("");
        m_mysqlDbComboBox.removeAllItems();
    }
    
    /**
     * Selects a radio button from a stored property value. For example, "round", "" or "  " select
     * round, while "convertToNull" or any other string selects null. A null or non-String value
     * also selects null, which is the default that jbInit sets.
     */
    public void setZeroDateOption(Object value) {
        if (value instanceof String) {
            String option = (String) value;
            boolean isRound = option.trim().length() == 0 || option.equals(ZERODATE_BEHAVIOUR_ROUND);
            m_optionRound.setSelected(isRound);
            m_optionNull.setSelected(!isRound);
        } else {
            m_optionNull.setSelected(true);
            m_optionRound.setSelected(false);
        }
    }

    @Override
    public void generateProperties(final Properties props) {
        String dbNameStr = "";
        String dbUrlStr = "";
        final Object dbName = m_mysqlDbComboBox.getSelectedItem();

        final String hostAddr = m_tfdHost.getText().trim();
        props.setProperty("hostname", hostAddr);
        props.put("port", m_tfdPort.getText().trim());
        if (dbName != null) {
            dbNameStr = dbName.toString();
        }
        if (dbNameStr.length() < 1) {
            dbUrlStr =
                       "jdbc:mysql://" + m_tfdHost.getText().trim() + ":" + m_tfdPort.getText().trim() + "/";
        } else {
            dbUrlStr =
                       "jdbc:mysql://" + m_tfdHost.getText().trim() + ":" + m_tfdPort.getText().trim() + "/" +
                       dbNameStr;
        }
        // retrieveDatabase later takes the text after the last '/' of this URL as the database
        // name.
        props.setProperty("customUrl", dbUrlStr);
        //How the JDBC driver treats zero dates, passed on to the connection.
        if(m_optionNull.isSelected()){
        	props.setProperty(KEY_ZERODATE_BEHAVIOUR, ZERODATE_BEHAVIOUR_NULL);
        }
        else{
        	props.setProperty(KEY_ZERODATE_BEHAVIOUR, ZERODATE_BEHAVIOUR_ROUND);
        }
    }

    /**
     * Labels the components from the resource bundles and sets the defaults: localhost,
     * MySQLConnectionPanel.PORT and the null zero-date option. It then lays out a grid with labels
     * in column 0 and inputs in column 2, and installs the choose-database action.
     */
    private void jbInit() throws Exception {
        ResourceUtils.resButton(m_chooseDatabaseButton,
                                MySQLExplorerResource.getString(MySQLExplorerResource.LABEL_CHOOSEDATABASE));
        ResourceUtils.resButton(m_optionNull,
                MySQLExplorerResource.getString(MySQLExplorerResource.LABEL_OPTIONNULL));
        ResourceUtils.resButton(m_optionRound,
                MySQLExplorerResource.getString(MySQLExplorerResource.LABEL_OPTIONROUND));
        m_group.add(m_optionNull);
        m_group.add(m_optionRound);
        ResourceUtils.resLabel(m_zeroDateLbl,
                m_optionNull,
                MySQLExplorerResource.getString(MySQLExplorerResource.LABEL_ZERODATEBEHAVIOUR));

        m_tfdHost.setText("localhost");
        m_tfdPort.setText(MySQLConnectionPanel.PORT);
        
        setZeroDateOption(null);
        this.setLayout(new GridBagLayout());

        ResourceUtils.resLabel(m_hostLbl, m_tfdHost, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_HOST"));
        ResourceUtils.resLabel(m_portLbl, m_tfdPort, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_PORT"));

        this.add(m_hostLbl,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        new Insets(10, 5, 0, 0), 0, 0));
        // The host and port fields carry weightx 1.0, which gives column 2 the extra width; the
        // combo box, filling horizontally in that column, widens with it.
        this.add(m_tfdHost,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 5, 0, 0), 0, 0));
        this.add(m_portLbl,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        new Insets(10, 5, 0, 0), 0, 0));
        this.add(m_tfdPort,
                 new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                        new Insets(10, 5, 0, 0), 0, 0));
        this.add(m_chooseDatabaseButton,
                 new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        new Insets(10, 5, 0, 0), 0, 0));
        this.add(m_mysqlDbComboBox,
                 new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                        new Insets(10, 5, 0, 0), 0, 0));

        this.add(m_zeroDateLbl,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                       new Insets(10, 5, 0, 0), 0, 0));
        
        this.add(m_optionNull,
                 new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        new Insets(10, 5, 0, 0), 0, 0));
        this.add(m_optionRound,
                new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                       new Insets(5, 5, 0, 0), 0, 0));

        // Checks the required names, loads the driver, connects to the server URL with no
        // database, and replaces the list with each non-null row of "show databases". SQL,
        // instantiation, access and class-lookup failures are shown through setErrorStatus,
        // prefixed with the failure text.
        m_chooseDatabaseButton.addActionListener(new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        try {
                            if ((m_connPanel.getUserName().length() < 1) ||
                                (m_connPanel.getUserName().length() < 1) ||
                                (m_connPanel.getConnectionName().length() < 1)) {
                                m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") +
                                                            Messages.getString("BasicPanel.0")); //$NON-NLS-1$
                                return;
                            }
                            m_connPanel.setStatus("");
                            
                            final String JDBC_DRIVER_CLASSNAME =
                                m_connPanel.getDriver();
                        	// The driver class is loaded through the class loader the platform
                        	// finds for it, and through Class.forName when none is found.
                        	// asSubclass throws ClassCastException if the class is not a
                        	// java.sql.Driver.
                        	ClassLoader cl = RaptorClassLoader.findClassLoader(JDBC_DRIVER_CLASSNAME);

                            Class<?> driverClass;
                            if ((cl != null)) {
								driverClass = cl.loadClass(JDBC_DRIVER_CLASSNAME);
                            	driverClass = driverClass.asSubclass(Driver.class);

                            } else {
                            	driverClass = Class.forName(JDBC_DRIVER_CLASSNAME);
                            	driverClass = driverClass.asSubclass(Driver.class);

                            }
	           	 			Driver driver = (Driver)driverClass.newInstance();

                            final Properties props = new Properties();
                            final String user = m_connPanel.getUserName();
                            final String password = m_connPanel.getPassword();
                            final String url =
                                "jdbc:mysql://" + m_tfdHost.getText().trim() + ":" + m_tfdPort.getText().trim() + "/";
                            // A null user or password is left out of props rather than set.
                            if (null != user) {
                                props.setProperty("user", user); //$NON-NLS-1$
                            }
                            if (null != password) {
                                props.setProperty("password", password); //$NON-NLS-1$
                            }

                            // try-with-resources closes the result set, the statement and the
                            // connection, in that order, even when reading fails.
                            try (final Connection conn = driver.connect(url, props);
                                 final PreparedStatement st =
                                                         conn.prepareStatement("show databases"); //$NON-NLS-1$
                                 final ResultSet rs = st.executeQuery()) {
                                // The list is emptied only after the query has run, so a failed
                                // connection or query keeps the earlier entries.
                                m_mysqlDbComboBox.removeAllItems();
                                while (rs.next()) {
                                    final String db = rs.getString(1);
                                    if (db != null) {
                                        m_mysqlDbComboBox.addItem(db);
                                    }
                                }
                            }
                        } catch (final SQLException sqle) {
                        	// The driver's communications failure is matched by class name, so no
                        	// driver class is needed at compile time. It gets a message naming the
                        	// host instead of the driver's own text.
                        	if(sqle.getClass().getName().equals("com.mysql.jdbc.CommunicationsException")) {
                        		m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + 
                        				ConnectionDialogArb.format("MYSQL_CONNECTION_ERROR", new Object[]{m_tfdHost.getText().trim()}));
                        	}
                        	else {
                        		m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + 
                        				sqle.getLocalizedMessage());
                        	}                            
                        } catch (final InstantiationException ie) {
                            m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") +
                                                        ie.getMessage());
                        } catch (final IllegalAccessException iae) {
                        	m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") +
                                                        iae.getMessage());
                        } catch (final ClassNotFoundException cne) {
                        	m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") +
                                                        cne.getMessage());
                        }
                    }
                });

    }

    /**
     * Fills the database list with the database named at the end of the stored URL.
     * 
     * @param props
     *            the connection properties
     */
    protected void retrieveDatabase(final Properties props) {
        m_mysqlDbComboBox.removeAllItems();
        // Keeps the text after the last '/' in customUrl. If there is none, lastIndexOf returns -1
        // and the whole string is kept.
        final String customUrl = props.getProperty("customUrl");
        if (customUrl != null) {
            final String dbName = customUrl.substring(customUrl.lastIndexOf('/') + 1);
            if (dbName != null) {
                m_mysqlDbComboBox.addItem(dbName);
                m_mysqlDbComboBox.setSelectedItem(dbName);
            }

        }
    }

    /**
     * Resets host to localhost and port to MySQLConnectionPanel.PORT, and empties the database
     * list; the zero-date option is left as it is.
     */
    public void setDefaultPrompts() {
        m_tfdHost.setText("localhost");
        m_tfdPort.setText(MySQLConnectionPanel.PORT);
        m_mysqlDbComboBox.removeAllItems();
    }

    /**
     * Shows the stored connection properties in the fields.
     * 
     * @param props
     *            the connection properties
     */
    public void updatePrompts(final Properties props) {
        // The host is copied as stored; the database list is filled separately by
        // retrieveDatabase.
        final String host = props.getProperty("hostname");
        m_tfdHost.setText(host);
        String port = props.getProperty("port");
        // A connection saved without a port shows the default port 3306.
        if (port == null) {
            port = MySQLConnectionPanel.PORT;
        }
        m_tfdPort.setText(port);
        
        // A missing key passes null, which selects the null option.
        setZeroDateOption(props.getProperty(KEY_ZERODATE_BEHAVIOUR));
       
    }
}
