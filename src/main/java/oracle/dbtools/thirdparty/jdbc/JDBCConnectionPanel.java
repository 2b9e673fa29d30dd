/*
 * Connection-dialog panel for the JDBC subtype. It hosts one basic panel and delegates property
 * generation and prompt updates to it, stamping the subtype on each property set it produces.
 */
package oracle.dbtools.thirdparty.jdbc;

import java.awt.BorderLayout;
import java.util.Properties;

import oracle.dbtools.raptor.RaptorExtensionConstants;
import oracle.dbtools.raptor.connections.IConnectionPanel;

public class JDBCConnectionPanel extends IConnectionPanel
{
  private static final long serialVersionUID = -2722778367897023975L;

  private JDBCBasicPanel m_basicPanel;

  /**
   * Sentinel returned by getDriver whenever the driver class is not read from the basic panel.
   */
  private final String DRIVER_MISSING = "DRIVER.MISSING";

  public JDBCConnectionPanel()
  {

    setLayout(new BorderLayout());

    m_basicPanel = new JDBCBasicPanel(this);

    add(m_basicPanel, BorderLayout.CENTER);


  }

  public void clear() {
  }

  protected Properties getInput(Properties p)
  {
    // Both subtype keys are written before the basic panel runs, so the basic panel's value wins
    // for any key they share.
    p.setProperty("subtype", JDBCBrowserAddin.SUBTYPE_JDBC);
    p.setProperty("RaptorConnectionType", JDBCBrowserAddin.SUBTYPE_JDBC);
    // The caller's Properties object is filled in place and returned, so the returned object and p
    // are the same instance.
    m_basicPanel.generateProperties(p);
    return p;
  }

  public String getConnectionType()
  {
    return JDBCBrowserAddin.SUBTYPE_JDBC;
  }

  public String getDriver()
  {
	  // the driver class is only taken from the panel for generic JDBC in stand-alone mode
	  if (System.getProperty("generic.jdbc", "false").equals("true") && 
			  RaptorExtensionConstants.isStandAlone()){
		  return m_basicPanel.getDriverClass();
	  }
	  else {
		  return DRIVER_MISSING;
	  }
  }

  public void setDefaultPrompts()
  {
  }

  public void updatePrompts(Properties info) {
      m_basicPanel.updatePrompts(info);
  }

}
