/*
 * Lets the user choose between the JDBC-ODBC bridge and a third-party JDBC driver, showing one of
 * two CardLayout cards, and converts that choice to and from connection properties. The
 * constructor builds both cards, fills the DSN combo box from the local-machine registry list of
 * ODBC data sources, and shows the bridge card first. The flag m_JdbcOdbcSelected mirrors the
 * radio buttons and the shown card, and the getters and setters check it, so setters for the
 * hidden card do nothing. updatePrompts restores a saved connection by choosing the card before
 * calling the setters, and generateProperties writes the visible card back.
 */
package oracle.dbtools.thirdparty.jdbc;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.conntypes.RaptorClassLoader;
import oracle.ide.natives.NativeHandler;
import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryNotAvailableException;

public class JDBCBasicPanel extends JPanel implements CDComponentView
{

  private static final long serialVersionUID = -3381627083207173706L;

  private JRadioButton m_JdbcOdbcBridge; // radio button to select JDBC-ODBC bridge
  private JRadioButton m_ThirdPartyDriver; // radio button to select third-party driver
  private ButtonGroup m_DrvTypeGroup; // hold the two new radio buttons
  private JPanel m_DrvTypePanel; // sole purpose is to hold these radio-buttons
  private JPanel m_ContainerPanel; // container panel for changing components
  private JPanel m_JdbcOdbcPanel;

  private JLabel m_lblDataSource;
  /**
   * Holds the DSN names added by populateDsn; setDsn can only select a name already in this list.
   */
  private JComboBox m_cbxDSNs;
  private JLabel m_lblExtraParams;
  /**
   * Optional text that getThirdPartyJdbcUrl appends after a ';' and generateProperties stores
   * under "parameters".
   */
  private JTextField m_txtExtraParams;

  // components for JDBC-ODBC bridge url: jdbc:odbc:<datasource>[;<other-params>]
  // where <datasource> is the selected dsn from the combo-box at run-time and
  // <other-params> is the optional extra parameters that can be specified in another
  // text-box. If the extra-params text-box is empty, then just <datasource> is
  // specified in the url

  private JPanel m_ThirdPartyDrvPanel; // for third-party JDBC driver stuff
  // components for the third-party driver card
  private JLabel m_lblJdbcUrl;
  /**
   * URL typed for the third-party card, copied into customUrl when it is not blank.
   */
  private JTextField m_txtJdbcUrl;
  
  private CardLayout m_CardLayout = new CardLayout(0, 0); // layout manager
  /**
   * Starts true to match the bridge button, which is created selected, and Card1, which is shown
   * first; the radio listeners and setDriverType keep the three in step.
   */
  private boolean m_JdbcOdbcSelected = true; // which driver type is selected?
  /**
   * initialize() is called first in the constructor, before any registry lookup.
   */
  private final NativeHandler m_NativeHandler = new NativeHandler();
  // necessary for registry access
  private JLabel m_lblDrvClassName;
  private JTextField m_txtDrvClassName;
  /**
   * clear() forwards to this parent rather than resetting fields here.
   */
  private JDBCConnectionPanel m_connPanel; // parent panel

  /**
   * Bridge driver class written to "driver" by the bridge card, and used by updatePrompts to
   * recognise a bridge connection that has no customUrl.
   */
  private static final String DRIVER_CLASSNAME = "sun.jdbc.odbc.JdbcOdbcDriver";

  /**
   * Appends the value names under the local-machine ODBC data sources key to the DSN combo box, in
   * the order the registry iterator returns them. Items are added, not replaced, so the
   * constructor is its only caller. Without a registry the combo stays empty; errors from opening
   * the key propagate to the constructor.
   */
  private void populateDsn()
    throws RegistryException,
           RegistryNotAvailableException
  {
    // what if unix?
    String SUBKEY = "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources";

    // A lookup that throws is treated the same as a null registry, leaving the list empty.
    Object registry = null;
    try
    {
      registry = NativeHandler.getRegistry();
    }
    catch(Exception ex)
    {
    }

    if(registry != null)
    {
      // 131097 = KEY_READ
      Iterator valIter = NativeHandler.getRegistry().getLocalMachineKey().openKey(SUBKEY,
                                                  131097L).iterateValues();
      // A null iterator adds nothing.
      while((valIter != null) && valIter.hasNext())
        m_cbxDSNs.addItem(valIter.next().toString());
    }
  }
  
  /**
   * Builds the radio row and both cards. Any exception raised while building, including registry
   * errors from populateDsn, is caught and logged at WARNING with its first stack frame as the
   * message.
   */
  public JDBCBasicPanel(JDBCConnectionPanel connPanel) 
  {
    // remember the parent
    m_connPanel = connPanel;
    try
    {
      m_NativeHandler.initialize();

      // create components
      setLayout(new BorderLayout());
      // Created selected, matching the initial flag value and the first card shown.
      m_JdbcOdbcBridge = new JRadioButton(Messages.getString("JDBCBasicPanel.1"), true);
      m_JdbcOdbcBridge.addActionListener(new ActionListener() 
        {
          public void actionPerformed(ActionEvent ae) 
          {
            // "Card1" and "Card2" must match the names used when the panels are added to
            // m_ContainerPanel, or show() switches nothing.
            m_CardLayout.show(m_ContainerPanel, "Card1");
            m_JdbcOdbcSelected = true;
          }
        }
      );
      m_ThirdPartyDriver = new JRadioButton(Messages.getString("JDBCBasicPanel.3"));
      m_ThirdPartyDriver.addActionListener(new ActionListener() 
        {
          public void actionPerformed(ActionEvent ae) 
          {
            m_CardLayout.show(m_ContainerPanel, "Card2");
            m_JdbcOdbcSelected = false;
          }
        }
      );
      // The group makes the two buttons mutually exclusive, so only one of the listeners' flag
      // values can hold at a time.
      m_DrvTypeGroup = new ButtonGroup();
      m_DrvTypeGroup.add(m_JdbcOdbcBridge);
      m_DrvTypeGroup.add(m_ThirdPartyDriver);
      m_DrvTypePanel = new JPanel();
      m_DrvTypePanel.setLayout(new GridBagLayout());
      // The bridge button sits in column 0 with no horizontal weight, while the third-party button
      // takes the remaining columns and all extra width.
      m_DrvTypePanel.add(m_JdbcOdbcBridge, 
                         new GridBagConstraints(0, 0, 1, 1, 0, 1,
                                                GridBagConstraints.NORTHWEST, 
                                                GridBagConstraints.NONE, 
                                                new Insets(10, 5, 10, 5), 
                                                0, 0)
                        );
      m_DrvTypePanel.add(m_ThirdPartyDriver, 
                         new GridBagConstraints(1, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                                                GridBagConstraints.NORTHEAST, 
                                                GridBagConstraints.HORIZONTAL, 
                                                new Insets(10, 5, 10, 5), 
                                                0, 0)
                        );
      
      m_JdbcOdbcPanel = new JPanel();
      m_ThirdPartyDrvPanel = new JPanel();
      // set layout
      m_ContainerPanel = new JPanel();
      m_ContainerPanel.setLayout(m_CardLayout);
      // create the necessary components
      m_lblJdbcUrl = new JLabel(JDBCNavigatorResource.get("JDBC_URL"));
      m_txtJdbcUrl = new JTextField();

      m_lblDrvClassName = new JLabel(JDBCNavigatorResource.get("DRV_CLASS"));
      m_txtDrvClassName = new JTextField();

      m_lblDataSource = new JLabel(JDBCNavigatorResource.get("DSN_LBL"));
      m_cbxDSNs = new JComboBox();
      // Must run after m_cbxDSNs is created. A registry exception here jumps to the catch, so the
      // layout steps after it are skipped.
      populateDsn();

      m_lblExtraParams = new JLabel(JDBCNavigatorResource.get("EXTRA_PARAM"));
      m_txtExtraParams = new JTextField();

      m_JdbcOdbcPanel.setLayout(new GridBagLayout());

      // Each card is a two-row grid: labels in column 0 at natural size and inputs in column 1
      // stretching horizontally. The second row's vertical weight of 1 sends spare height below
      // its input, which stays anchored at the top.
      m_JdbcOdbcPanel.add(m_lblDataSource, 
                          new GridBagConstraints(0, 0, 1, 1, 0, 0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 5, 5, 5),
                                                 0, 0)
                        );
      m_JdbcOdbcPanel.add(m_cbxDSNs, 
                          new GridBagConstraints(1, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5),
                                                 0, 0)
                         );
      m_JdbcOdbcPanel.add(m_lblExtraParams, 
                          new GridBagConstraints(0, 1, 1, 1, 0, 0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 5, 5, 5),
                                                 0, 0)
                         );
      m_JdbcOdbcPanel.add(m_txtExtraParams, 
                          new GridBagConstraints(1, 1, GridBagConstraints.REMAINDER, 1, 1, 1,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5),
                                                 0, 0)
                         );

      m_ThirdPartyDrvPanel.setLayout(new GridBagLayout());
      m_ThirdPartyDrvPanel.add(m_lblJdbcUrl,
                               new GridBagConstraints(0, 0, 1, 1, 0, 0,
                                                      GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, 5, 5, 5),
                                                      0, 0)
                              );
      m_ThirdPartyDrvPanel.add(m_txtJdbcUrl,
                               new GridBagConstraints(1, 0, GridBagConstraints.REMAINDER, 1, 1, 0,
                                                      GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(5, 5, 5, 5),
                                                      0, 0)
                             );
      m_ThirdPartyDrvPanel.add(m_lblDrvClassName, 
                               new GridBagConstraints(0, 1, 1, 1, 0, 0,
                                                      GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, 5, 5, 5),
                                                      0, 0)
                             );
      m_ThirdPartyDrvPanel.add(m_txtDrvClassName, 
                               new GridBagConstraints(1, 1, GridBagConstraints.REMAINDER, 1, 1, 1,
                                                      GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(5, 5, 5, 5),
                                                      0, 0)
                             );
      // These names are the keys the radio listeners and setDriverType pass to show().
      m_ContainerPanel.add(m_JdbcOdbcPanel, "Card1");
      m_ContainerPanel.add(m_ThirdPartyDrvPanel, "Card2");
      m_CardLayout.show(m_ContainerPanel, "Card1");
      add(m_DrvTypePanel, BorderLayout.NORTH);
      add(m_ContainerPanel, BorderLayout.CENTER);
      
    }
    catch(Exception ex)
    { 
      Logger.getLogger(JDBCBasicPanel.class.getName())
            .log(Level.WARNING, ex.getStackTrace()[0].toString(), ex);
    }
  }

  public void clear()
  {
    m_connPanel.clear();
  }
  
  /**
   * Writes only the visible card's settings into info; keys belonging to the other card keep
   * whatever values they already had.
   */
  public void generateProperties(Properties info)
  {
    if( m_JdbcOdbcSelected )
    {
      String dsn; // dsn that was selected from the combobox
      String extraParams; // extra parameters from the corresponding textbox
      
      // sun.jdbc.odbc.JdbcOdbcDriver and jdbc:odbc driver-class and jdbc-url respectively
      info.setProperty("driver", DRIVER_CLASSNAME);
      
      dsn = (String) m_cbxDSNs.getSelectedItem();
	    extraParams = m_txtExtraParams.getText();
      // A blank or missing DSN removes both dataSourceName and customUrl, so no earlier bridge URL
      // stays behind. DSN "Sales" gives customUrl "jdbc:odbc:Sales".
      if( (dsn != null) && (dsn.trim().length() > 0) )
      {
        info.setProperty("dataSourceName", dsn);
        info.setProperty("customUrl", "jdbc:odbc:" + dsn);
      }
      else
      {
        info.remove("dataSourceName");
        info.remove("customUrl");
      }
      
      // Extra parameters go under their own key and are not added to customUrl here. A blank field
      // leaves any existing "parameters" value untouched.
      if( (extraParams != null) && (extraParams.trim().length() > 0) )
        info.setProperty("parameters", extraParams);
    }
    else // generate properties from the text-fields from the third-party driver panel/card
    {
      String drvClassName; // third-party driver class name
      String jdbcUrl; // third-party driver JDBC-URL
      drvClassName = m_txtDrvClassName.getText();

      jdbcUrl = m_txtJdbcUrl.getText();
      
      // A blank class-name or URL field leaves the existing driver or customUrl value unchanged
      // instead of removing it.
      if( (drvClassName != null) && (drvClassName.trim().length() > 0) )
        info.setProperty("driver", drvClassName);

      if( (jdbcUrl != null) && (jdbcUrl.trim().length() > 0) )
        info.setProperty("customUrl", jdbcUrl);
    }
  }

  public void setDefaultPrompts()
  {
  }

  private String getDsn() 
  { 
    // Returns null while the third-party card is active.
    return m_JdbcOdbcSelected ? (String) m_cbxDSNs.getSelectedItem() : null; 
  }
  
  public void setDsn(String dsn) 
  { 
    // Ignored for null or while the third-party card is showing.
    if( (dsn == null) || !m_JdbcOdbcSelected )
      return;
      
    int size = m_cbxDSNs.getItemCount();
    String dsnFromCombo = null;
    // Selects the first entry equal to dsn. A name not in the registry list leaves the current
    // selection as it was.
    for( int idx = 0; idx < size; idx++ )
    {
      // Items are the strings added by populateDsn, so the cast holds.
      dsnFromCombo = (String) m_cbxDSNs.getItemAt(idx); 
      if( dsnFromCombo.equals(dsn) )
      {
        m_cbxDSNs.setSelectedIndex(idx);
        break;
      }
    }
    
  }
  
  private String getExtraParams() 
  { 
    String text = m_txtExtraParams.getText(); 
    // Trimmed text; getThirdPartyJdbcUrl checks its length to decide whether to append it.
    return (text != null) ? text.trim() : text;
  }
  
  public void setExtraParams(String extraParams) 
  {
    // Ignored unless the bridge card is active, which is why updatePrompts calls setDriverType
    // first; null becomes an empty field.
    if( m_JdbcOdbcSelected )
      m_txtExtraParams.setText((extraParams != null) ? extraParams : "");
  }
  
  public String getDriverClass() 
  { 
    String drv = null;
    // On the third-party card this returns the trimmed field text, so an empty field yields an
    // empty string, not null.
    if( !m_JdbcOdbcSelected )
    {
      String text = m_txtDrvClassName.getText(); 
      drv = (text != null) ? text.trim() : text;
    }
    else
      drv = DRIVER_CLASSNAME;
      
    return drv;
  }
  
  public void setDriverClass(String drv) 
  {
    if( !m_JdbcOdbcSelected )
    {
        // Fills the class-name field, then tries to load the class through the loader
        // RaptorClassLoader finds for it. The loaded class is discarded and failures are only
        // printed, so the field keeps the text either way.
        m_txtDrvClassName.setText((drv != null) ? drv : "");
      // check the driver
      try
      {
        ClassLoader drvClLoader = RaptorClassLoader.findClassLoader(drv);
        if(drvClLoader != null)
          drvClLoader.loadClass(drv);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }
  
  public String getThirdPartyJdbcUrl() 
  { 
    String url = null;
    if( !m_JdbcOdbcSelected )
    {
      String text = m_txtJdbcUrl.getText(); 
      url = (text != null) ? text.trim() : text;
    }
    else
    {
      // On the bridge card the URL is built from the selected DSN and the trimmed extra
      // parameters. DSN "Sales" with params "a=1" gives "jdbc:odbc:Sales;a=1"; with empty params
      // it gives "jdbc:odbc:Sales".
      String dsn = getDsn();
      String extraParams = getExtraParams();
      url = "jdbc:odbc:" + ( ( (extraParams != null) && (extraParams.length() > 0) ) ? dsn + ';' + extraParams : dsn);
    }
    
    return url;
  }

  
  public void setThirdPartyJdbcUrl(String jdbcUrl) 
  {
    // Ignored on the bridge card; null clears the field.
    if( !m_JdbcOdbcSelected )
      m_txtJdbcUrl.setText((jdbcUrl != null) ? jdbcUrl : "");
  }
  
  public boolean isJdbcOdbc() 
  { 
    return m_JdbcOdbcSelected; 
  }
  
  public void setDriverType(boolean jdbcOdbcSelected) 
  { 
    // setSelected does not fire the radio buttons' action listeners, so the flag and the shown
    // card are set here explicitly.
    if( jdbcOdbcSelected )
    {
      m_JdbcOdbcBridge.setSelected(true);
      m_JdbcOdbcSelected = true;
      m_CardLayout.show(m_ContainerPanel, "Card1");
    }
    else
    {
      m_ThirdPartyDriver.setSelected(true);
      m_JdbcOdbcSelected = false;
      m_CardLayout.show(m_ContainerPanel, "Card2");
    }
  }
  
  /**
   * The "jdbc:odbc" prefix of "customUrl" decides which card the stored connection uses. Without a
   * "customUrl", as the bridge card keeps a connection with no DSN, the bridge driver class decides.
   */
  public void updatePrompts(Properties info) 
  {
    boolean jdbcOdbc = false;
    String customUrl = info.getProperty("customUrl");
    String drvClassName = "";
    String dsn = "";
    String extraParams = "";
    String jdbcUrl = "";
    // For example, customUrl "jdbc:odbc:Sales" picks the bridge card, and a missing customUrl with
    // driver equal to the bridge class also picks it. customUrl "jdbc:x:db" picks the third-party
    // card even when driver is the bridge class.
    if( (customUrl == null) ? DRIVER_CLASSNAME.equals(info.getProperty("driver")) : customUrl.startsWith("jdbc:odbc") )
      jdbcOdbc = true;
    
    if( jdbcOdbc )
    {
      // Bridge connections keep the DSN and extra parameters under separate keys, the same ones
      // generateProperties writes; either may be null when absent.
      dsn = info.getProperty("dataSourceName");
      extraParams = info.getProperty("parameters");
    }
    else
    {
      drvClassName = info.getProperty("driver");
      jdbcUrl = customUrl;
    }
    // setDriverType must run before the setters, because each setter returns early unless the flag
    // already matches its card.
    if( jdbcOdbc )
    {
      setDriverType(true);
      // A null dsn here leaves the combo selection unchanged.
      setDsn(dsn);
      setExtraParams(extraParams);
    }
    else
    {
      setDriverType(false);
      setDriverClass(drvClassName);
      setThirdPartyJdbcUrl(jdbcUrl);
    }
  }
}
