/*
 * Builds a Swing form for a Hive connection: host, port, database and driver fields, plus a
 * scrolling list of optional driver parameters that the user moves in and out through Add and
 * Delete dialogs. The optional names live in usedParameters and availableParameters, and the add,
 * delete and clear paths keep each name in only one of them, then call refreshPanel to rebuild the
 * rows. updatePrompts loads a Properties object into the form, and generateProperties writes the
 * form back, including a jdbc:hive2 URL under the customUrl key. Each parameter keeps one editor
 * for the life of the panel, so its value survives removal and re-adding.
 */
package oracle.dbtools.thirdparty.hive;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;

public class HiveBasicPanel extends JPanel
  implements CDComponentView
{
  private static final String DRIVER_CLASSNAME = "com.cloudera.hive.jdbc4.HS2Driver";
  private static final String DRIVER_CLASSNAME_41 = "com.cloudera.hive.jdbc41.HS2Driver";
  /**
   * Index i here pairs with index i of driverNames; getSelectedDriver and generateProperties map
   * the combo's selected index into this array, so both arrays must keep the same length and
   * order.
   */
  private static final String[] drivers = { "com.cloudera.hive.jdbc4.HS2Driver", "com.cloudera.hive.jdbc41.HS2Driver" }; 
  private static final String DRIVER_NAME = "CLOUDERA HIVE JDBC 4.0";
  private static final String DRIVER_NAME_41 = "CLOUDERA HIVE JDBC 4.1";
  private static final String[] driverNames = { "CLOUDERA HIVE JDBC 4.0", "CLOUDERA HIVE JDBC 4.1" };

  /**
   * Start of the URL built in generateProperties, followed by host, ':', port, '/' and database.
   */
  private static final String URL_PREFIX = "jdbc:hive2://";

  /**
   * Names of optional driver settings; each is used both as a Properties key and, in the URL, as
   * the text before '='.
   */
  public static final String PARAM_AUTHMECH                    = "AuthMech";
  public static final String PARAM_UID                         = "UID";
  public static final String PARAM_PWD                         = "PWD";
  public static final String PARAM_SSLKEYSTORE                 = "SSLKeyStore";
  public static final String PARAM_SSLKEYSTOREPWD              = "SSLKeyStorePwd";
  public static final String PARAM_ALLOWSELFSIGNEDCERTS        = "AllowSelfSignedCerts";
  public static final String PARAM_CAISSUEDCERTNAMESMISMATCH   = "CAIssuedCertNamesMismatch";
  public static final String PARAM_DECIMALCOLUMNSCALE          = "DecimalColumnScale";
  public static final String PARAM_DEFAULTSTRINGCOLUMNLENGTH   = "DefaultStringColumnLength";
  public static final String PARAM_SOCKETTIMEOUT               = "SocketTimeout";
  public static final String PARAM_ROWSFETCHEDPERBLOCK         = "RowsFetchedPerBlock";
  public static final String PARAM_KRBSERVICENAME              = "KrbServiceName";
  public static final String PARAM_KRBREALM                    = "KrbRealm";
  public static final String PARAM_KRBHOSTFQDN                 = "KrbHostFQDN";
  public static final String PARAM_DELEGATIONUID               = "DelegationUID";
  public static final String PARAM_USENATIVEQUERY              = "UseNativeQuery";
  public static final String PARAM_CATALOGSCHEMASWITCH         = "CatalogSchemaSwitch";
  public static final String PARAM_PREPAREDMETALIMITZERO       = "PreparedMetaLimitZero";

  // JDBC custom connection parameters
  public static final String PARAM_DATABASE = "DATABASE";
  /**
   * Used only as a key into parameterDefaults and for addParameter; the connection property itself
   * is read and written under "port".
   */
  public static final String PARAM_PORT = "DBS_PORT"; 

  public static final String JDBC40="JDBC4.0";
  public static final String JDBC41="JDBC4.1";

  /**
   * Port is stored as an Integer; updatePrompts shows it with toString. It has no editor, so
   * addParameter ignores it.
   */
  private Map<String, Object> parameterDefaults = new TreeMap<String, Object>() {{ 
                                          put(PARAM_PORT, 10000);
                                          put(PARAM_DATABASE, "default");
                                        }};

  /**
   * Only names with an editor here can be added, and every name of availableParameters has one.
   * addParameter ignores any other name.
   */
  private Map<String, JComponent> parameterEditors = new TreeMap<String, JComponent>()
  {{
    // Combo editors offer a fixed list; because they are not editable, setValue with a string
    // outside the list leaves the current selection unchanged.
    put(PARAM_AUTHMECH,    new JComboBox(new String[]{"0","1","2","3","4"}));
    JSpinner spinner = new JSpinner(new SpinnerNumberModel(10000,1,Integer.MAX_VALUE,1));
     spinner.setEditor(new JSpinner.NumberEditor(spinner, "#0"));
    // Text editors hold whatever the user types; getValue trims it, and an empty result keeps the
    // name out of the generated properties and URL.
    put(PARAM_UID,         new JTextField());
    put(PARAM_PWD,         new JTextField());
    put(PARAM_SSLKEYSTORE, new JTextField());
    put(PARAM_SSLKEYSTOREPWD, new JTextField());
    put(PARAM_KRBSERVICENAME, new JTextField());
    put(PARAM_KRBREALM, new JTextField());
    put(PARAM_KRBHOSTFQDN, new JTextField());
    put(PARAM_ALLOWSELFSIGNEDCERTS, new JComboBox(new String[]{"0","1"}));
    put(PARAM_CAISSUEDCERTNAMESMISMATCH, new JComboBox(new String[]{"0","1"}));
    put(PARAM_CATALOGSCHEMASWITCH, new JComboBox(new String[]{"0","1"}));
    put(PARAM_USENATIVEQUERY, new JComboBox(new String[]{"0","1"}));
    put(PARAM_PREPAREDMETALIMITZERO, new JComboBox(new String[]{"0","1"}));
    put(PARAM_DECIMALCOLUMNSCALE, new JTextField());
    put(PARAM_DEFAULTSTRINGCOLUMNLENGTH, new JTextField());
    put(PARAM_SOCKETTIMEOUT, new JTextField());
    put(PARAM_ROWSFETCHEDPERBLOCK, new JTextField());
    put(PARAM_DELEGATIONUID, new JTextField());
  }

  };

  /**
   * Names shown as rows, in the order they were added; this order sets both the row order and the
   * order of name=value pairs in the URL.
   */
  private List<String> usedParameters = new Vector<String>();
  /**
   * Names that can still be added; being a TreeSet, it gives the Add dialog an alphabetical list.
   */
  private Set<String> availableParameters = new TreeSet<String>()
  {{
    add(PARAM_ALLOWSELFSIGNEDCERTS);
    add(PARAM_AUTHMECH);
    add(PARAM_CAISSUEDCERTNAMESMISMATCH);
    add(PARAM_CATALOGSCHEMASWITCH);
    add(PARAM_DECIMALCOLUMNSCALE);
    add(PARAM_DEFAULTSTRINGCOLUMNLENGTH);
    add(PARAM_DELEGATIONUID);
    add(PARAM_KRBHOSTFQDN);
    add(PARAM_KRBREALM);
    add(PARAM_KRBSERVICENAME);
    add(PARAM_PREPAREDMETALIMITZERO);
    add(PARAM_PWD);
    add(PARAM_ROWSFETCHEDPERBLOCK);
    add(PARAM_SOCKETTIMEOUT);
    add(PARAM_SSLKEYSTORE);
    add(PARAM_SSLKEYSTOREPWD);
    add(PARAM_UID);
    add(PARAM_USENATIVEQUERY);
}};
  
  private JLabel hostNameLabel         = new JLabel();
  private JLabel portLabel             = new JLabel();
  private JLabel databaseLabel         = new JLabel();
  private JLabel driverLabel           = new JLabel();
  private JTextField hostNameTextField = new JTextField();
  /**
   * Free text: generateProperties copies it untrimmed into "port" but trims it for the URL, and
   * nothing checks that it is numeric.
   */
  private JTextField portField         = new JTextField();
  private JTextField databaseTextField = new JTextField();
  private JComboBox<String> driverCombo= new JComboBox<String>();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JPanel connectionParametersPanel = new JPanel();
  private JPanel jPanel1 = new JPanel();
  private JButton addButton = new JButton();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JButton deleteButton = new JButton();
  private JLabel connectionParametersLabel = new JLabel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JPanel fillerPanel = new JPanel();

  /**
   * Constructor
   */
  public HiveBasicPanel()
  {
    // Any exception while building the UI is swallowed, leaving a partly built panel instead of
    // failing the caller.
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
    }
  }

  //GUI initialization
  private void jbInit() throws Exception
  {
    setLayout(gridBagLayout1);

    ResourceUtils.resLabel(hostNameLabel, hostNameTextField, Messages.getString("HiveBasicPanel.hostNameLabel")); //$NON-NLS-1$
    ResourceUtils.resLabel(portLabel, portField,             Messages.getString("HiveBasicPanel.PortLabel"));  //$NON-NLS-1$
    ResourceUtils.resLabel(databaseLabel, databaseTextField, Messages.getString("HiveBasicPanel.databaseLabel")); //$NON-NLS-1$
    ResourceUtils.resLabel(driverLabel,   driverCombo, Messages.getString("HiveBasicPanel.driverLabel")); //$NON-NLS-1$
    ResourceUtils.resButton(addButton, Messages.getString("HiveBasicPanel.addButton")); //$NON-NLS-1$
    ResourceUtils.resButton(deleteButton, Messages.getString("HiveBasicPanel.deleteButton")); //$NON-NLS-1$
    ResourceUtils.resLabel(connectionParametersLabel,
                           connectionParametersPanel,
                           Messages.getString("HiveBasicPanel.connectionParametersLabel")); //$NON-NLS-1$


    //include drivers
    for ( String driverName:driverNames){
      // The combo's index order follows driverNames, which is what lets drivers[selectedIndex]
      // give the matching class name.
      driverCombo.addItem(driverName);
    }
    //default the selected driver to be JDBC4.0
    driverCombo.setSelectedIndex(0);


    connectionParametersPanel.setLayout(gridBagLayout3);
    jPanel1.setLayout(gridBagLayout2);
    addButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          addButton_actionPerformed(e);
        }
      });
    deleteButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          deleteButton_actionPerformed(e);
        }
      });

    // Rows 0 to 3 hold host, port, database and driver; row 4 holds the scrolling parameter area;
    // row 5 holds the parameters label with the Add and Delete buttons.
    int row = 0;
    add(hostNameLabel,
        new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    add(hostNameTextField,
        new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

    add(portLabel,
        new GridBagConstraints(0, ++row, 1, 1, 0.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    add(portField,
        new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

    add(databaseLabel,
        new GridBagConstraints(0, ++row, 1, 1, 0.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    add(databaseTextField,
        new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

    add(driverLabel,
        new GridBagConstraints(0, ++row, 1, 1, 0.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    add(driverCombo,
        new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

    // Placeholder at row 200; refreshPanel removes it and re-adds it directly below the last
    // parameter row.
    connectionParametersPanel.add(fillerPanel, new GridBagConstraints(0, 200, 2, 1, 0.0, 1.0
                                                                      ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    jScrollPane1.getViewport().add(connectionParametersPanel, null);
    // Only this row has weighty 1.0, so any extra height of the panel goes to the parameter area.
    add(jScrollPane1,
        new GridBagConstraints(0, ++row, 2, 1, 1.0, 1.0
                               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 4, 4, 4), 0, 0));

    jPanel1.add(addButton,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                       ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    jPanel1.add(deleteButton,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    // The button panel starts in column 1 so the parameters label can share its row in column 0.
    add(jPanel1,
        new GridBagConstraints(1, ++row, 2, 1, 0.0, 0.0
                               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
    add(connectionParametersLabel,
        new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
  }


  /**
   * Returns the trimmed text of a combo's selection, a text field or a spinner; any other
   * component type, and a null component, give null.
   */
  private String getValue(JComponent component)
  {
    if (component instanceof JComboBox)
    {
      Object selected = ((JComboBox)component).getSelectedItem();
      return selected.toString().trim();
    }
    if (component instanceof JTextField)
    {
      return ((JTextField)component).getText().trim();
    }
    if (component instanceof JSpinner)
    {
      Object value = ((JSpinner)component).getValue();
      return value.toString().trim();
    }
    return null;
  }


  private void setValue(JComponent component,
                        String value)
  {
    // A null component or value leaves the editor as it is, so addParameter(name, null) from the
    // Add dialog keeps whatever the editor held before.
    if (component == null || value == null)
      return;

    if (component instanceof JComboBox)
    {
      ((JComboBox)component).setSelectedItem(value);
    }
    if (component instanceof JTextField)
    {
      ((JTextField)component).setText(value);
    }
    if (component instanceof JSpinner)
    {
       ((JSpinner)component).setValue(Integer.valueOf(value));
    }
  }


  //refresh panel
  private void refreshPanel()
  {
    // Rebuilds every row from usedParameters: one label and the name's shared editor at a grid row
    // equal to its list index, then the filler below with weighty 1.0 to push the rows to the top.
    Runnable code = new Runnable()
      {
        public void run()
        {
          connectionParametersPanel.removeAll();
          for (int index = 0; index < usedParameters.size(); index++)
          {
            String name = usedParameters.get(index);
            JComponent ed = parameterEditors.get(name);

            JLabel label = new JLabel(name);
            int fillCriteria = GridBagConstraints.NONE;
            // Text fields stretch across the column; combos keep their preferred width.
            if (ed instanceof JTextField)
            {
              fillCriteria = GridBagConstraints.HORIZONTAL;
            }
            
            connectionParametersPanel.add(label,
                                          new GridBagConstraints(0, index, 1, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
            connectionParametersPanel.add(ed,
                                          new GridBagConstraints(1, index, 1, 1, 1.0, 0.0
                                                                 ,GridBagConstraints.WEST, fillCriteria, new Insets(4, 4, 4, 4), 0, 0));
          }
          connectionParametersPanel.add(fillerPanel, new GridBagConstraints(0, usedParameters.size(), 2, 1, 0.0, 1.0
                                                                            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

          // After removeAll and add, validate and repaint are needed for the scroll pane to pick
          // up the new rows and size.
          connectionParametersPanel.validate();
          jScrollPane1.validate();
          connectionParametersPanel.repaint();
        }
      };

    try
    {
      // Swing components must be changed on the event dispatch thread; from any other thread
      // invokeAndWait blocks until the rebuild is done, so callers continue with the finished
      // layout. Exceptions, including interruption, are swallowed.
      if (EventQueue.isDispatchThread())
      {
        code.run();
      }
      else
      {
        EventQueue.invokeAndWait(code);
      }
    }
    catch (Exception ex)
    {
    }
  }


  private void addParameter(String paramName,
                            Object value)
  {
    // A name without an editor returns here before anything changes.
    if (parameterEditors.get(paramName) == null)
    {
      return;
    }
    
    // The value is applied even when the name is already in use, which is how updatePrompts sets
    // the value of an existing row without adding a duplicate.
    setValue(parameterEditors.get(paramName), value == null ? null : value.toString());

    // Checking both collections keeps each name in exactly one of them. Example: adding UID twice
    // yields one row holding the second value.
    if (!usedParameters.contains(paramName) && availableParameters.contains(paramName))
    {
      availableParameters.remove(paramName);
      usedParameters.add(paramName);

      refreshPanel();
    }
  }


  private void deleteParameter(String paramName)
  {
    // Moves a used name back to the available set; its editor keeps its value, so re-adding it
    // later shows the old value, and generateProperties ignores it only because it has left
    // usedParameters.
    if (usedParameters.contains(paramName) && !availableParameters.contains(paramName))
    {
      availableParameters.add(paramName);
      usedParameters.remove(paramName);

      refreshPanel();
    }
  }

  //return supported drivers
  public String[] getSupportedDrivers()
  {
    return drivers;
  }

  //return driver selected by user
  public String getSelectedDriver()
  {
    if(driverCombo==null)      
      return drivers[0];
    else
      return drivers[driverCombo.getSelectedIndex()];
  }


  //generate connection properties
  public void generateProperties(Properties connProps)
  {
    // Plain fields go under fixed keys: hostname and DATABASE are trimmed, while port is copied as
    // typed.
    connProps.setProperty("hostname", hostNameTextField.getText().trim());
    connProps.setProperty("port", portField.getText());
    connProps.setProperty("DATABASE", databaseTextField.getText().trim());

    connProps.setProperty("driver", drivers[driverCombo.getSelectedIndex()]);

    String hiveJdbcUrl = URL_PREFIX + hostNameTextField.getText().trim();
    String customUrl = hiveJdbcUrl + ":" + portField.getText().trim() + "/" + databaseTextField.getText().trim();

    //JDBC connection properties
    for (int index = 0; index < usedParameters.size(); index++)
    {
      String name = usedParameters.get(index);
      String value = getValue(parameterEditors.get(name));
      if (value != null && value.length() != 0)
      {
        connProps.setProperty(name, value);
      }
    }

    if (usedParameters.size() > 0)
    {
      for (int index = 0; index < usedParameters.size(); index++)
      {
        String name = usedParameters.get(index);
        String value = getValue(parameterEditors.get(name));
        if (value.length() != 0)
        {
          if (!customUrl.trim().endsWith(";"))
          {
            customUrl = customUrl.trim() + ";"; 
          }
          //Properties need to be  passed in quotes if they contain comma
          if (value.contains(","))
            value = "'"+ value + "'";
          // Example: DelegationUID set to a,b is appended as DelegationUID='a,b', while the
          // property written above keeps a,b.
          customUrl +=  name + "=" + value; 
        }
      }
    }
    //append user and password to the url, or fill them with blanks when missing
    if (connProps.getProperty("user")!= null && connProps.getProperty("user").trim().length() > 0){
      // user and password come from the caller's properties, not from the UID and PWD editors. A
      // non-blank value is appended after any parameter pairs; a missing or blank one is replaced
      // by three spaces in connProps and left out of the URL.
      customUrl += ";" + PARAM_UID + "=" + connProps.getProperty("user");
    }else{
      connProps.put("user","   ");
    }
    if (connProps.getProperty("password")!= null && connProps.getProperty("password").trim().length() > 0){
      customUrl += ";" + PARAM_PWD + "=" + connProps.getProperty("password");
    }else{
      connProps.put("password","   ");
    }

    // Stored last so it includes the user and password pairs.
    connProps.setProperty("customUrl", customUrl);
  }


  //clear host name and move all used parameters back to available
  public void clear()
  {
    // Only the host field is reset; port, database, driver and the value of every editor stay as
    // they were.
    hostNameTextField.setText("");
    availableParameters.addAll(usedParameters);
    usedParameters.clear();
    refreshPanel();
  }


  //reset to default prompts
  public void setDefaultPrompts()
  {
    clear();

    addParameter(PARAM_DATABASE, parameterDefaults.get(PARAM_DATABASE));
    addParameter(PARAM_PORT, parameterDefaults.get(PARAM_PORT));
  }


  //update panels with parameters and default values
  public void updatePrompts(Properties connProps)
  {
    // Starting from clear means the only names that end up as rows are those found in connProps.
    clear();
    if (connProps.containsKey("hostname"))
    {
      hostNameTextField.setText(connProps.getProperty("hostname"));
    }

    // Reads the same DATABASE key that generateProperties writes; when it is absent, the field
    // shows the default "default".
    if (connProps.containsKey(PARAM_DATABASE))
    {
      databaseTextField.setText(connProps.getProperty(PARAM_DATABASE));
    }
    else
    {
      addParameter(PARAM_DATABASE, parameterDefaults.get(PARAM_DATABASE));
      databaseTextField.setText(parameterDefaults.get(PARAM_DATABASE).toString());
    }


    // Matches the driver by class name; an unknown or absent name selects index 0.
    if (connProps.containsKey("driver"))
    {
      int index = 0;
      String driverName = connProps.getProperty("driver");
      for (int i = 0; i < drivers.length; i++)
      {
        if (drivers[i].equals(driverName))
        {
          index = i;
        }
      }
      driverCombo.setSelectedIndex(index);
    }
    else
    {
      driverCombo.setSelectedIndex(0);
    }

    // Port is read from "port"; when it is absent, the field shows the default 10000.
    if (connProps.containsKey("port"))
    {
      addParameter(PARAM_PORT, connProps.getProperty("port"));
      portField.setText(connProps.getProperty("port"));
    }
    else
    {
      portField.setText(parameterDefaults.get(PARAM_PORT).toString());
    }

    //all others
    for (String key: connProps.stringPropertyNames())
    {
      // Each remaining key that names an editor-backed parameter becomes a row with that value;
      // keys such as hostname, port or user are in neither collection and are skipped.
      if (availableParameters.contains(key))
      {
        addParameter(key, connProps.getProperty(key));
      }
      else
      {
        // A key that is already a row only has its value set again.
        if (usedParameters.contains(key))
        {
          addParameter(key, connProps.getProperty(key));      
        }
      }
    }
    
  }

  //Add button
  private void addButton_actionPerformed(ActionEvent e)
  {
    // The dialog lists the available names alphabetically; confirmed selections are added with a
    // null value, so each editor keeps its earlier content.
    AddDeletePanel panel = new AddDeletePanel(Messages.getString("HiveBasicPanel.addParametersMessage"), //$NON-NLS-1$

                                              availableParameters.toArray(new String[availableParameters.size()]));
    if (MessageDialog.confirm(this,
                              panel,
                              Messages.getString("HiveBasicPanel.addParametersTitle"), //$NON-NLS-1$
                              "f1_adddeleteteradataparam_html", //$NON-NLS-1$
                              false,
                              Messages.getString("HiveBasicPanel.OK"), //$NON-NLS-1$
                              Messages.getString("HiveBasicPanel.Cancel"))) //$NON-NLS-1$
    {
      String[] values = panel.getSelection();
      for (String paramName : values)
      {
        addParameter(paramName, null);
      }
    }
  }


  //Delete button
  private void deleteButton_actionPerformed(ActionEvent e)
  {
    // Lists the used names in row order, and each confirmed selection is passed to
    // deleteParameter.
    AddDeletePanel panel = new AddDeletePanel(Messages.getString("HiveBasicPanel.deleteParametersMessage"), //$NON-NLS-1$
                                              usedParameters.toArray(new String[usedParameters.size()]));
    if (MessageDialog.confirm(this,
                              panel,
                              Messages.getString("HiveBasicPanel.deleteParametersTitle"), //$NON-NLS-1$
                              "f1_adddeleteteradataparam_html", //$NON-NLS-1$
                              false,
                              Messages.getString("HiveBasicPanel.OK"), //$NON-NLS-1$
                              Messages.getString("HiveBasicPanel.Cancel"))) //$NON-NLS-1$
    {
      String[] values = panel.getSelection();
      for (String paramName : values)
      {
        deleteParameter(paramName);
      }
    }
  }


  /**
   * Dialog body: a message label above a scrolling list of the given names, where JList's default
   * selection mode allows choosing several.
   */
  private static class AddDeletePanel extends JPanel
  {
    private BorderLayout borderLayout1 = new BorderLayout();
    private JLabel messageLabel = new JLabel();
    private JScrollPane scrollPane = new JScrollPane();
    private JList propertyList = new JList();
    private String[] propertyValues;
    private String message;
    private DefaultListModel propertyModel = new DefaultListModel();


    //constructor
    public AddDeletePanel(String labelMessage,
                          String[] properties)
    {
      try
      {
        // The array is kept as given; getSelection maps list indices back into it, so its order
        // must match the model filled in jbInit.
        propertyValues = properties;
        message = labelMessage;

        jbInit();
      }
      catch (Exception e)
      {
      }
    }


    //GUI initialization
    private void jbInit() throws Exception
    {
      this.setLayout(borderLayout1);

      messageLabel.setText(message);
      //Add items
      add(messageLabel, BorderLayout.NORTH);

      for (String property : propertyValues)
      {
        propertyModel.addElement(property);
      }
      propertyList.setModel(propertyModel);

      //Add list
      scrollPane.getViewport().add(propertyList, null);
      add(scrollPane, BorderLayout.CENTER);
    }


    //Get selection 
    public String[] getSelection()
    {
      // Names come back in ascending index order; when nothing is selected, the result is an empty
      // array.
      int[] selectedIndices = propertyList.getSelectedIndices();
      if (selectedIndices == null)
      {
        return new String[]{};
      }
      String[] selectedValues = new String[selectedIndices.length];
      for (int selectionIndex = 0; selectionIndex < selectedIndices.length; selectionIndex++)
      {
        selectedValues[selectionIndex] = propertyValues[selectedIndices[selectionIndex]];
      }
      return selectedValues;
    }
  }
}
