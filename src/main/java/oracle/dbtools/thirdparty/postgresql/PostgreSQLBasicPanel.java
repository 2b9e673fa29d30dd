/*
 * Swing panel for the PostgreSQL connection dialog that holds the host, port and database fields
 * and turns them into connection properties. jbInit builds the grid layout and wires the
 * choose-database button, which connects with the owning panel's user name and password and fills
 * the combo box from pg_database. generateProperties writes hostname, port and a customUrl built
 * from host, port and the selected database. updatePrompts and retrieveDatabase read those same
 * keys back when a saved connection is edited. clear and setDefaultPrompts reset the fields, and
 * both of them empty the database list.
 */
package oracle.dbtools.thirdparty.postgresql;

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

class PostgreSQLBasicPanel extends JPanel implements CDComponentView {

    /**
     * Returns each database name on the server once; only the first column of the result is read
     * into the combo box.
     */
    String dbquery="select distinct pg_database.datname as \"Database\" from pg_database;";
     
    private static final long serialVersionUID = 1L;

    private JButton m_chooseDatabaseButton;
    private JComboBox<String> m_postgreSQLDbComboBox;
    /**
     * Owning dialog panel; it supplies the user name, password and connection name and receives
     * status and error messages.
     */
    private final PostgreSQLConnectionPanel m_connPanel;
  
    
    private JLabel m_hostLbl = new JLabel();
    protected JTextField m_tfdHost = new JTextField(15);

    private JLabel m_portLbl = new JLabel();
    protected JTextField m_tfdPort = new JTextField(15);
   
    /**
     * Makes the two zero-date radio buttons mutually exclusive.
     */
    protected ButtonGroup m_group = new ButtonGroup();
    private JLabel m_zeroDateLbl = new JLabel();
    private JRadioButton m_optionNull = new JRadioButton();
    private JRadioButton m_optionRound = new JRadioButton();
    
   
    

    /**
     * The button and combo box are created before jbInit runs, because jbInit lays them out and
     * attaches the listener. If jbInit throws, the failure is logged with its first stack frame
     * and the panel keeps whatever was built up to that point.
     */
    public PostgreSQLBasicPanel(PostgreSQLConnectionPanel connPanel) {
        m_connPanel = connPanel;
        m_chooseDatabaseButton = new JButton();
        m_postgreSQLDbComboBox = new JComboBox<String>();
      
    
       
        try
        {
            jbInit();
            
            
        }
        catch(Exception e)
        {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
        }
        
    }

    /**
     * Empties host and port and drops every listed database; unlike setDefaultPrompts, it does not
     * restore localhost and 5432.
     */
    public void clear() {
       
    
        
        m_tfdHost.setText("");
        m_tfdPort.setText("");
        m_postgreSQLDbComboBox.removeAllItems();
      
       
    }
    /**
     * builds URL from panel GUI settings
     * 
     * @param properties : current properties
     */
    public void generateProperties(Properties properties) {

        
        String dbname = "";
        
        // Null when the combo box is empty or nothing is selected; in that case the URL ends with
        // a bare slash.
        Object selectedDb = m_postgreSQLDbComboBox.getSelectedItem();
            
        properties.setProperty("hostname", m_tfdHost.getText().trim());
        properties.put("port", m_tfdPort.getText().trim());

          
        if (selectedDb != null) {
            dbname = selectedDb.toString();
        }
        String url;
        if (dbname.length() < 1) {
             url = "jdbc:postgresql://" + m_tfdHost.getText().trim() + ":"
                        + m_tfdPort.getText().trim() + "/" ;

        } else {

            url = "jdbc:postgresql://" + m_tfdHost.getText().trim() + ":"
                    + m_tfdPort.getText().trim() + "/" + dbname;

        }
       
        // retrieveDatabase later takes everything after the last slash of this customUrl to
        // recover the database name.
        properties.setProperty("customUrl", url); 
    }

    private void jbInit() throws Exception
    {
        ResourceUtils.resButton(m_chooseDatabaseButton, PostgreSQLNavigatorResource.getString(PostgreSQLNavigatorResource.LABEL_CHOOSEDATABASE));
      
        ResourceUtils.resButton(m_optionNull, PostgreSQLNavigatorResource.getString(PostgreSQLNavigatorResource.LABEL_OPTIONNULL));
        ResourceUtils.resButton(m_optionRound, PostgreSQLNavigatorResource.getString(PostgreSQLNavigatorResource.LABEL_OPTIONROUND));
        m_group.add(m_optionNull);
        m_group.add(m_optionRound);
        // The zero-date label is bound to the null option button as its target component.
        ResourceUtils.resLabel(m_zeroDateLbl,m_optionNull, PostgreSQLNavigatorResource.getString(PostgreSQLNavigatorResource.LABEL_ZERODATEBEHAVIOUR));
    
       
        // The fields start with the default host and port constants held by the connection panel.
        m_tfdHost.setText(PostgreSQLConnectionPanel.HOST);
        m_tfdPort.setText(PostgreSQLConnectionPanel.PORT); 

        
        setLayout(new GridBagLayout());
        ResourceUtils.resLabel(m_hostLbl, m_tfdHost, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_HOST"));
        ResourceUtils.resLabel(m_portLbl, m_tfdPort, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_PORT"));

        // Labels sit in column 0 and inputs in column 2. Only the two text fields get horizontal
        // weight, so they take any extra width, and the database row sits at gridy 4.
        add(m_hostLbl,      new GridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d ,
           GridBagConstraints.NORTHWEST , GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        add(m_tfdHost,		new GridBagConstraints(2, 0, 1, 1, 1.0d, 0.0d ,
            GridBagConstraints.NORTHWEST , GridBagConstraints.HORIZONTAL , new Insets(10, 5, 0, 0), 0, 0));
        add(m_portLbl,			    new GridBagConstraints(0, 1, 1, 1, 0.0d, 0.0d ,
            GridBagConstraints.NORTHWEST , GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        add(m_tfdPort,			 	new GridBagConstraints(2, 1, 1, 1, 1.0d, 0.0d ,
            GridBagConstraints.NORTHWEST , GridBagConstraints.HORIZONTAL , new Insets(10, 5, 0, 0), 0, 0));
        
        add(m_chooseDatabaseButton,			new GridBagConstraints(0, 4, 1, 1, 0.0d, 0.0d ,
            GridBagConstraints.NORTHWEST , GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        add(m_postgreSQLDbComboBox,			new GridBagConstraints(2, 4, 1, 1, 0.0d, 0.0d ,
            GridBagConstraints.NORTHWEST , GridBagConstraints.HORIZONTAL , new Insets(10, 5, 0, 0), 0, 0));
       

        
       
       
     
        m_chooseDatabaseButton.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    try
                    {
                        // A user name and a connection name are needed before connecting; without
                        // them, the failure status plus the BasicPanel.0 message is shown and no
                        // query runs.
                        if (m_connPanel.getUserName().length() < 1 || m_connPanel.getUserName().length() < 1 || m_connPanel.getConnectionName().length() < 1)
                        {
                        	m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + PostgreSQLNavigatorResource.getString("BasicPanel.0"));//$NON-NLS-1$
                            return;
                        }
                        // Clears any earlier status message before the attempt.
                        m_connPanel.setStatus("");
                        // Looks for the driver through the tool's class loader lookup and falls
                        // back to Class.forName when none is found; asSubclass casts the loaded
                        // class to a Driver type.
                        ClassLoader cl = RaptorClassLoader.findClassLoader("org.postgresql.Driver"); 
	                // Reflection call to  load driver class (optional)
	                     Driver drv = null;
	                     Class<? extends Driver> localDriverClass = null;
	                     if (cl != null) {
	                             localDriverClass = cl.loadClass("org.postgresql.Driver").asSubclass(Driver.class);
	                     } else {
	                             localDriverClass = Class.forName("org.postgresql.Driver").asSubclass(Driver.class);
	                     }	
	                     // The driver instance is used directly through connect rather than
	                     // through DriverManager.
	                     drv = localDriverClass.newInstance();	
	                    // create the connection properties
	                	  Properties props = new Properties(); 
	                	  String user=m_connPanel.getUserName();
	                	  String password=m_connPanel.getPassword();
	                	  String url = "jdbc:postgresql://" + m_tfdHost.getText().trim() + ":"+ m_tfdPort.getText().trim() + "/";
                    
	                	  // User and password are set only when non-null, so a null value is
	                	  // simply not sent to the driver.
	                	  if (null != user) {
	                		  props.setProperty("user", user);
	                        }
                   
	                	  if (null != password)
	                          {
	                        	  props.setProperty("password", password);
	                          }
                   
                        // try-with-resources closes the result set, the statement and the
                        // connection even when the query fails.
                        try (Connection connection = drv.connect(url, props);
                             PreparedStatement pstmt = connection.prepareStatement(dbquery);
                             ResultSet rs = pstmt.executeQuery()) {
                          // Old entries are removed only after the query has succeeded, so a
                          // failed attempt leaves the previous list in place.
                          m_postgreSQLDbComboBox.removeAllItems();
                          while(rs.next()) {
                            String mydb=rs.getString(1);
                            // Rows with a null name are skipped.
                            if (mydb != null) {
                          	  m_postgreSQLDbComboBox.addItem(mydb);
                            }
                          }
                        }
                    }
                    catch(SQLException e1)
                    {
                        // Each failure is reported in the dialog status behind the generic failure
                        // prefix instead of being thrown.
                        m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e1.getLocalizedMessage());//$NON-NLS-1$ 
                    } catch (InstantiationException e) {
                    	m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e.getMessage() );
					} catch (IllegalAccessException e) {
						m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e.getMessage() );
					} catch (ClassNotFoundException e) {
						m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e.getMessage() );
					}
                }
            }
        );
     
    }
    protected void retrieveDatabase(Properties props) {
    	m_postgreSQLDbComboBox.removeAllItems();
        String mydb=props.getProperty("customUrl");
        if (mydb != null) {
        	 mydb=mydb.substring(mydb.lastIndexOf('/')+1);
        } else {
        	return;
        }
        
        if (mydb != null) {
      	  m_postgreSQLDbComboBox.addItem(mydb);
      	  m_postgreSQLDbComboBox.setSelectedItem(mydb);
        }
        
    }

  

   


    /**
     * Restores localhost and 5432 and empties the database list, for a new connection.
     */
    public void setDefaultPrompts() {
    	m_tfdHost.setText(PostgreSQLConnectionPanel.HOST);
        m_tfdPort.setText(PostgreSQLConnectionPanel.PORT);
        m_postgreSQLDbComboBox.removeAllItems();
       
    }

    /**
     * Fills host and port from the saved hostname and port properties; the database is restored
     * separately, through retrieveDatabase.
     */
    public void updatePrompts(Properties props)
    {
        String host = props.getProperty("hostname");
        m_tfdHost.setText(host);
        String port = props.getProperty("port");
        // Only the port has a fallback, the default PORT; the host is taken as stored.
        m_tfdPort.setText(port != null ? port : PostgreSQLConnectionPanel.PORT );
        

      
    }

   

  
}
