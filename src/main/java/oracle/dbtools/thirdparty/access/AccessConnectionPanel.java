/*
 * Supplies the connection dialog page for Access files over the JDBC-ODBC bridge. The constructor
 * shows a single BasicPanel card. getInput fills in fixed credentials, subtype, driver and
 * connection type, then lets that panel add the URLs built from the chosen file. clear,
 * updatePrompts and setDefaultPrompts all forward to the same panel. testConnection runs the base
 * check and then tries to open the primary URL, falling back to the alternate one.
 */
package oracle.dbtools.thirdparty.access;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dbtools.raptor.connections.AuthenticationPanel;
import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.connections.NullAuthenticationPanel;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.db.ConnectionException;

public class AccessConnectionPanel extends IConnectionPanel
{
  private BasicPanel m_basicPanel;
  private JPanel m_panel;
  private static final String DRIVER_CLASSNAME = "sun.jdbc.odbc.JdbcOdbcDriver"; //$NON-NLS-1$
  /**
   * Property key under which BasicPanel stores the fallback URL and from which testConnection
   * reads it back.
   */
  public static final String ALTERNATE_URL = "access.alternate.url";

  public AccessConnectionPanel() {
      super();
      setLayout(new GridBagLayout());
      this.m_basicPanel = new BasicPanel(this);
      final CardLayout cardlayout = new CardLayout(0, 0);
      this.m_panel = new JPanel(cardlayout);
      final JLabel jlabel1 = new JLabel();
      ResourceUtils.resLabel(jlabel1, null, ConnectionDialogArb.getString("CONNECTION_TYPE")); //$NON-NLS-1$
      this.m_panel.add(this.m_basicPanel, "Basic"); //$NON-NLS-1$
      // The card panel sits in grid row 2, spans 8 columns, is anchored top-left and does not
      // fill, so it keeps its preferred size.
      this.add(this.m_panel, new GridBagConstraints(0, 2, 8, 1, 1.0, 4.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
      cardlayout.show(this.m_panel, "Basic"); //$NON-NLS-1$
  }

  protected Properties getInput(final Properties inputPropertiesP)
  {
    // These values are written before BasicPanel.generateProperties runs, so any key that panel
    // also sets wins; it overwrites "password" with a single space. createAuthenticationPanel
    // returns the null panel, so nothing here collects a real user or password.
    inputPropertiesP.setProperty("user", "  ");
    inputPropertiesP.setProperty("password", "  ");
    inputPropertiesP.put("SavePassword", Boolean.toString(true));
    inputPropertiesP.put("subtype", "ODBCBridge");
    inputPropertiesP.put("driver", DRIVER_CLASSNAME);

    // Set the connecion-type
    inputPropertiesP.put("RaptorConnectionType", "ACCESS");

    // Get the basic parameters
    this.getPanel().generateProperties(inputPropertiesP);
    return inputPropertiesP;
  }

  /**
   * The connection is opened only to show that one of the URLs works, and is then closed. A
   * missing bridge driver shows an information dialog but still goes on to the URL attempts. If
   * both attempts fail, or the primary fails with no alternate, the exception is caught and the
   * method simply returns, so it never raises an error to testConnection.
   */
  private void testAccessTablesAvailable(final String databaseUrl, String alternateUrl) {
      try {
          Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
          // Ensure the driver is loaded
      } catch (ClassNotFoundException e) {
          final String msg =
            Messages.getString("AccessConnectionPanel.8"); //$NON-NLS-1$
          final String msgTitle =
            Messages.getString("AccessConnectionPanel.9"); //$NON-NLS-1$
          MessageDialog.information(Ide.getMainWindow(), msg, msgTitle, null);
      }
      Connection jdbcConn = null;
      try {
          try {
              jdbcConn = DriverManager.getConnection(databaseUrl, "", "");
              // user/password is ""
          } catch (SQLException e) {
              // alternateUrl is null when the properties lack access.alternate.url; in that case
              // the first failure is rethrown to the outer catch.
              if (alternateUrl!=null) {
                  jdbcConn = DriverManager.getConnection(alternateUrl, "", "");

              }
              else {
                  throw e;
              }
          }
      } catch (SQLException e) {
          return;
      } finally {
          if (jdbcConn != null) {
              // Notice that we only try to close the connection if it opened successfully
              try {
                  jdbcConn.close();
              } catch (SQLException e) {
                  // Nothing to do here
              }
          }
      }
  }

  @Override
  public void clear() {
      this.getPanel().clear();
  }

  @Override
  public void updatePrompts(Properties connPropsP) {
      this.getPanel().updatePrompts(connPropsP);
  }

  private CDComponentView getPanel() {
      return this.m_basicPanel;
  }

  public String getDriver() {
      return DRIVER_CLASSNAME;
  }

  /**
   * The base test runs first; if it throws ConnectionException, the Access URL probe is never
   * reached.
   */
  protected void testConnection(final Properties conProps) throws ConnectionException {
      super.testConnection(conProps);
      testAccessTablesAvailable(conProps.getProperty("customUrl"), conProps.getProperty(ALTERNATE_URL));
  }



@Override
public void setDefaultPrompts() {
 getPanel().setDefaultPrompts();

}

@Override
public String getConnectionType() {
  return "ACCESS";
}

@Override
protected AuthenticationPanel createAuthenticationPanel() {
  return NullAuthenticationPanel.NULL_PANEL;
}

}
