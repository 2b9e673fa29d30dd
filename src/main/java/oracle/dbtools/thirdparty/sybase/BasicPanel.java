/*
 * Collects host, port and database for a Sybase connection and turns them into a jTDS URL. The
 * owning SybaseConnectionPanel calls init once. It then calls clear, setDefaultPrompts,
 * updatePrompts and retrieveDatabase to fill the fields, and generateProperties to write hostname,
 * port and customUrl back out. The retrieve button reads the owner's connection name, credentials
 * and authentication flags. It then connects without a database, runs getListDatabasesQuery and
 * fills the combo box. Subclasses can override the URL prefix, the default host and port, the
 * listing query and the fetch error text.
 */
package oracle.dbtools.thirdparty.sybase;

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

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.common.utils.ModelUtil;
import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.conntypes.RaptorClassLoader;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;

/**
 * Basic connection details for Sybase: host, port and the database to use.
 */
public class BasicPanel extends JPanel implements CDComponentView
{
  private static final long serialVersionUID = 428751755326227573L;
  /** The connection details panel hierarchy */
  private SybaseConnectionPanel _connPanel;

  private JLabel _hostLbl = new JLabel();
  protected JTextField tfdHost = new JTextField(15);
  private JLabel _portLbl = new JLabel();
  protected JTextField tfdPort = new JTextField(15);
  // lets the user pick the desired database
  private JComboBox<String> _SybaseDbComboBox = new JComboBox<String>();
  private JButton _retrieveDatabaseButton = new JButton();


  /**
   * Builds no components. init must follow before the panel is shown or its button pressed,
   * because the button's listener dereferences _connPanel.
   */
  protected BasicPanel() {
    super();

  }
  /**
   * Stores the owner first, then lays out the components. jbInit calls the overridable default
   * host and port getters, so a subclass override already takes effect here.
   */
  protected final void init(SybaseConnectionPanel connPanel) {
    _connPanel = connPanel;
    jbInit();
  }

  /**
   * Builds the server's URL, without a database part.  Feel free to adjust
   * the prefix used if your need warrants.
   * @param hostname hostname/ip address of the server
   * @param port port number of the server
   * @return String url
   */
  protected String getBasicURL(String hostname, String port) {
    return "jdbc:jtds:sybase://" + hostname + ":" + port;
  }

  @Override
  public void clear() {
    tfdHost.setText("");
    tfdPort.setText("");
    _SybaseDbComboBox.removeAllItems();
  }

  @Override
  public void generateProperties(Properties props) {
    // An empty name stands for both "no item selected" and "empty item selected"; either way the
    // URL gets no database part.
    String dbName = "";
    String url = "";
    
    props.setProperty("hostname", tfdHost.getText().trim());
    props.setProperty("port", tfdPort.getText().trim());    
 
    Object item = _SybaseDbComboBox.getSelectedItem();
    if (item != null) {
      dbName = item.toString();
    }
    
    if (dbName.length() < 1) {
      url = getBasicURL(tfdHost.getText().trim(), tfdPort.getText().trim())+"/;maxStatements=0";
    } else {
      url = getBasicURL(tfdHost.getText().trim(), tfdPort.getText().trim()) + "/" +
        dbName + ";maxStatements=0";
    }
    props.setProperty("customUrl", url);
  }

  private void jbInit() {
    this.setLayout(new GridBagLayout());
    ResourceUtils.resLabel(_hostLbl, tfdHost, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_HOST"));
    ResourceUtils.resLabel(_portLbl, tfdPort, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_PORT"));

    // Host and port sit in rows 2 and 3, with labels in column 0 and fields in column 1. Only the
    // fields have horizontal weight, so they take the extra width.
    add(_hostLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                         new Insets(10, 5, 0, 0), 0, 0));
    add(tfdHost, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                        new Insets(10, 5, 0, 0), 0, 0));
    add(_portLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                         new Insets(10, 5, 0, 0), 0, 0));
    add(tfdPort, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                        new Insets(10, 5, 0, 0), 0, 0));

    // Glue in row 6 takes all extra vertical space (weighty 1.0), keeping the rows above pinned to
    // the top.
    this.add(Box.createVerticalGlue(), new GridBagConstraints(0, // col
                                                              6, // row
                                                              1, // colspan
                                                              1, // rowspan
                                                              1.0, // weightx
                                                              1.0, // weighty
                                                              GridBagConstraints.NORTHWEST, //anchor
                                                              GridBagConstraints.HORIZONTAL, //fill
                                                              new Insets(10, 5, 0, 0), // insets
                                                              0, // ipadx
                                                              0) // ipady
             );

    
    

    // The defaults come from getDefaultHostname and getDefaultPort, which the SQL Server page
    // overrides.
    tfdHost.setText(getDefaultHostname());
    tfdPort.setText(getDefaultPort());

    ResourceUtils.resButton(_retrieveDatabaseButton, Messages.getString("BasicPanel.1"));
    ActionListener listener =
      new ActionListener() {
      @Override public void actionPerformed(ActionEvent e) {
        try {
          // The flags come from the owner's current authentication details. A key absent from them
          // parses as false, since Boolean.parseBoolean(null) is false.
          Properties securityProperties =
            _connPanel.getAuthenticationProperties();
          SybaseAuthenticationPanel authPanel = (SybaseAuthenticationPanel) _connPanel.getAuthenticationPanel();
          boolean useEmbeddedAuthentication = Boolean.parseBoolean(securityProperties.getProperty(authPanel.getAuthenticationKey()));
          boolean useDefaultPassword = Boolean.parseBoolean(securityProperties.getProperty(authPanel.getDefaultPasswordKey()));
          String domain = securityProperties.getProperty(authPanel.getDomainKey());
          // Windows authentication only counts on Windows; elsewhere the same checkbox means
          // domain authentication.
          boolean useWindowsAuth = useEmbeddedAuthentication && SybaseConnectionPanel.OS_WINDOWS;

          // Checks run in order and stop at the first failure. A connection name is required, a
          // user name is required unless Windows authentication is active, and a domain is
          // required for domain authentication.
          if(_connPanel.getConnectionName().length() < 1) {
              _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+Messages.getString("BasicPanel.2"));
              return;
          } else if (!ModelUtil.hasLength(_connPanel.getUserName()) && (!useEmbeddedAuthentication || 
              (useEmbeddedAuthentication && !useWindowsAuth))) {
              _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+Messages.getString("BasicPanel.3"));
              return;
          }
          else if(useEmbeddedAuthentication && !useWindowsAuth && !ModelUtil.hasLength(domain)) {
              _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+Messages.getString("BasicPanel.4"));
              return;
          }
          
          // Clears an earlier error message before trying to connect.
          _connPanel.setStatus("");
          
          // Prefers a class loader that knows the jTDS driver class, falling back to Class.forName
          // when none is found.
          ClassLoader cl =RaptorClassLoader.findClassLoader(SybaseConnectionPanel.DRIVER_CLASSNAME);
          Class<?> driverClass = cl != null ? cl.loadClass(SybaseConnectionPanel.DRIVER_CLASSNAME)
                                            : Class.forName(SybaseConnectionPanel.DRIVER_CLASSNAME);
          Driver driverInstance =
            driverClass.asSubclass(Driver.class).newInstance();
          
          Properties connectionProperties = new Properties();
          String username = _connPanel.getUserName();
          String password = _connPanel.getPassword();

          String basicURL = getBasicURL(tfdHost.getText().trim(), tfdPort.getText().trim());                    
          if(useEmbeddedAuthentication && !useWindowsAuth) {
              // domain authentication on non-Windows platforms
              basicURL += ";domain="+domain; 
          }
          
          if (null != username) {
            connectionProperties.setProperty("user", username);
          }
          
          // The default-password option sends an empty password in place of the typed one;
          // otherwise a null password is left unset.
          if(useDefaultPassword) {
            connectionProperties.put("password", "");
          } else if (null != password) {
              connectionProperties.setProperty("password", password);
          }
          // Connection, statement and result set are all closed when the block ends, including
          // when an exception is thrown.
          try (Connection c =
                 driverInstance.connect(basicURL, connectionProperties);
               PreparedStatement stmt =
                 c.prepareStatement(getListDatabasesQuery());
               ResultSet rs = stmt.executeQuery()) {
            // The combo is emptied only after the query has run, so a failed connection or query
            // leaves the previous list in place. Rows with a null name are skipped.
            _SybaseDbComboBox.removeAllItems();
            String dbName = "";
            while (rs.next()) {
              dbName = rs.getString("name");
              if (dbName != null) {
                _SybaseDbComboBox.addItem(dbName);
              }
            }
          }
        } catch (SQLException sqle) {
          
          // SQL errors go through getFetchDatabaseErrorMessage so subclasses can reword them. The
          // other caught failures show their message after the failure prefix.
          _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+getFetchDatabaseErrorMessage(sqle));
        } catch (InstantiationException inste) {
          _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+inste.getMessage());

        } catch(IllegalAccessException ie) {
          _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+ie.getMessage());
        } catch(ClassNotFoundException cnfe) {
          _connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE")+cnfe.getMessage());
        }
      }
    };
    _retrieveDatabaseButton.addActionListener(listener);
    // The combo goes in column 1 and the button in column 0, both in row 5 below the port.
    GridBagConstraints gridBagConstraintsDatabase = new GridBagConstraints();
    gridBagConstraintsDatabase.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraintsDatabase.insets = new Insets(10, 5, 0, 0);
    gridBagConstraintsDatabase.anchor = GridBagConstraints.NORTH;
    gridBagConstraintsDatabase.gridy = 5;
    gridBagConstraintsDatabase.gridx = 1;
    
    GridBagConstraints gridBagConstraintsDatabaseButton = new GridBagConstraints();
    gridBagConstraintsDatabaseButton.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraintsDatabaseButton.insets = new Insets(10, 0, 0, 0);
    gridBagConstraintsDatabaseButton.anchor = GridBagConstraints.NORTH;
    gridBagConstraintsDatabaseButton.gridy = 5;
    gridBagConstraintsDatabaseButton.gridx = 0;
    
    add(_retrieveDatabaseButton, gridBagConstraintsDatabaseButton);
    add(_SybaseDbComboBox, gridBagConstraintsDatabase);
  }


  /**
   * Default wording is the driver's own message.
   */
  protected String getFetchDatabaseErrorMessage(SQLException sqlError) {
    return sqlError.getMessage();
  }
  
  /**
   * The result must have a column called name, which the fetch loop reads.
   */
  protected String getListDatabasesQuery() {
    return "select name from master..sysdatabases ORDER by name";
  }

  /**
   * Seeds the combo with the database in a saved customUrl without connecting, taking the text
   * after the last '/' up to ";maxStatements=". ".../db1:5000/sales;maxStatements=0" gives
   * "sales", and one ending in "/;maxStatements=0" gives an empty entry. With no customUrl the
   * list ends empty.
   */
  protected void retrieveDatabase(Properties props) {
    _SybaseDbComboBox.removeAllItems();
    String url = props.getProperty("customUrl");
    if (url != null) {
      String dbName = url.substring(url.lastIndexOf('/') + 1);
      if (dbName != null) {
        if( dbName.indexOf(";maxStatements=") != -1)
          dbName = dbName.substring(0, dbName.indexOf(";maxStatements="));
        _SybaseDbComboBox.addItem(dbName);
        _SybaseDbComboBox.setSelectedItem(dbName);
      }
    }
  }
  @Override
  public void setDefaultPrompts() {
    tfdHost.setText(getDefaultHostname());
    tfdPort.setText(getDefaultPort());
    _SybaseDbComboBox.removeAllItems();
  }

  protected String getDefaultPort() {
    return SybaseConnectionPanel.PORT;
  }

  protected String getDefaultHostname() {
    return SybaseConnectionPanel.HOST;
  }

  /**
   * The host is copied as stored, while a missing port falls back to the default port. The
   * database is restored separately by retrieveDatabase.
   */
  public void updatePrompts(Properties props) {
    String host = props.getProperty("hostname");
    tfdHost.setText(host);

    String port = props.getProperty("port");
    tfdPort.setText((port != null) ? port : getDefaultPort());
  }
}
