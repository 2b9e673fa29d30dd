package oracle.dbtools.thirdparty.cloud;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.conntypes.RaptorClassLoader;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;

class BasicPanel
  extends JPanel
  implements CDComponentView
{
  private static final long serialVersionUID = 1L;
  /**
   * The owning dialog panel, kept so actionPerformed can read the credentials and connection name
   * and post status messages on it.
   */
  private final CloudConnectionPanel m_connPanel;
  private JLabel             m_hostLbl      = new JLabel();

  protected JTextField m_tfdHost     = new JTextField(15);
  
  private JLabel             m_schemaLbl   = new JLabel();
  
  protected JTextField m_tfdSchema     = new JTextField(15);
  
  /**
   * Property key for the schema, and the same literal that CloudConnectionCreator reads when it
   * opens a real connection.
   */
  public static final String SCHEMA = "schema";

  public BasicPanel(CloudConnectionPanel connPanel)
  {
    this.m_connPanel = connPanel;
    // A failure while building the layout is logged, not thrown, so the panel is still constructed
    // but may lack some components.
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      Logger.getLogger(getClass().getName()).log(Level.WARNING,
        e.getStackTrace()[0].toString(), e);
    }
  }

  @Override
  public void clear()
  {
    this.m_tfdHost.setText("");
    this.m_tfdSchema.setText("");
  }

  @Override
  public void generateProperties(Properties props)
  {
    // The host goes under "customUrl" and updatePrompts reads that same key, so the two must
    // change together; trimming drops stray spaces.
    props.setProperty("customUrl", m_tfdHost.getText().trim());
    props.setProperty(SCHEMA, m_tfdSchema.getText().trim());
  }

  private void jbInit()
    throws Exception
  {
    // These defaults match setDefaultPrompts: host "localhost" and an empty schema.
    m_tfdHost.setText(CloudConnectionPanel.HOST);
    m_tfdSchema.setText("");
    setLayout(new GridBagLayout());

    ResourceUtils.resLabel(this.m_hostLbl, this.m_tfdHost, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_HOST"));
    // Fields sit in column 2, so column 1 stays empty.
    add(this.m_hostLbl, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
    // weightx 1.0 lets the text field take the spare width.
    add(this.m_tfdHost, new GridBagConstraints(2, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
    
    ResourceUtils.resLabel(this.m_schemaLbl, this.m_tfdSchema, ConnectionDialogArb.getString("CONNECTION_DIALOG_DETAILS_SCHEMA"));
    // The schema row repeats the host row's constraints one row lower (gridy 1).
    add(this.m_schemaLbl, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
    add(this.m_tfdSchema, new GridBagConstraints(2, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      // An empty user name or connection name stops the test before any driver is loaded, leaving
      // an error status on the owning panel.
      if ((this.m_connPanel.getUserName().length() < 1) || (this.m_connPanel.getUserName().length() < 1)
          || (this.m_connPanel.getConnectionName().length() < 1)) {
        this.m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + Messages.getString("BasicPanel.0"));
        return;
      }
      // Clears any earlier status, so a successful test ends with an empty status line.
      this.m_connPanel.setStatus("");

      // When RaptorClassLoader finds no loader, Class.forName falls back to the loader of this
      // class.
      ClassLoader loader = RaptorClassLoader.findClassLoader("com.cloud.jdbc.Driver");
      Class<?> rawClass = null;
      if (loader != null) {
         rawClass = loader.loadClass("oracle.dbtools.jdbc.Driver");
      }
      else {
         rawClass = Class.forName("oracle.dbtools.jdbc.Driver");
      }
      // asSubclass checks that the loaded class implements java.sql.Driver and throws
      // ClassCastException if it does not.
      final Class<? extends Driver> driverClass = rawClass.asSubclass(Driver.class);

      Driver d = driverClass.newInstance();

      Properties props = new Properties();
      String username = this.m_connPanel.getUserName();
      String password = this.m_connPanel.getPassword();
      final String jdbc = "jdbc:cloud://" + this.m_tfdHost.getText().trim();

      // A null user or password is left out, because Properties, as a Hashtable, rejects null
      // values.
      if (null != username) {
         props.setProperty("user", username);
      }
      if (null != password) {
         props.setProperty("password", password);
      }

      try (Connection conn = d.connect(jdbc, props);
           PreparedStatement stmt = conn.prepareStatement("show databases")) {
        // A query is run so the test fails unless the server answers a statement, not just the
        // login. Closing the statement closes its result set.
        stmt.executeQuery();
      }
    }
    catch (SQLException ex)
    {
       // The exception type is matched by exact class name, so subclasses fall to the generic
       // branch; this branch puts the host into the localized connection error.
       if ( ex.getClass().getName().equals("com.cloud.jdbc.CommunicationsException") ) {
          this.m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + ConnectionDialogArb.format(Messages.getString("CLOUD_CONNECTION_ERROR"), new Object[]{this.m_tfdHost.getText().trim()}));  
       }
       else {
          this.m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + ex.getLocalizedMessage());    
       }
    }
    catch (InstantiationException e1)
    {
      // Reflection failures are reported the same way: the failure prefix followed by the
      // exception message.
      this.m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e1.getMessage());
    }
    catch (IllegalAccessException e1)
    {
      this.m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e1.getMessage());
    }
    catch (ClassNotFoundException e1)
    {
      this.m_connPanel.setErrorStatus(ConnectionDialogArb.getString("CONNECTION_DIALOG_STATUS_FAILURE") + e1.getMessage());
    }
  }

  @Override
  public void setDefaultPrompts()
  {
    this.m_tfdHost.setText(CloudConnectionPanel.HOST);
    this.m_tfdSchema.setText("");
  }

  /**
   * The reverse of generateProperties: it fills both fields from the saved "customUrl" and
   * "schema" values.
   */
  public void updatePrompts(Properties props)
  {
    String url = props.getProperty("customUrl");
    m_tfdHost.setText(url);

    String schema = props.getProperty(SCHEMA);
    m_tfdSchema.setText(schema);
  }

}
