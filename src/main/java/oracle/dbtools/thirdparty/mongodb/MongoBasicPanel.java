package oracle.dbtools.thirdparty.mongodb;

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

public class MongoBasicPanel extends JPanel implements CDComponentView
{


  public static final String KEY_ZERODATE_BEHAVIOUR = "zeroDateTimeBehavior";
  public static final String ZERODATE_BEHAVIOUR_NULL = "convertToNull";
  public static final String PARAM_DATABASE = "DATABASE";
  public static final String PARAM_PORT = "PORT";
  /**
   * Scheme prefix of the URL built in generateProperties; the host, an optional :port and an
   * optional /database follow, in that order.
   */
  public static final String PREFIX = "jdbc:mongodb://";

 /**
  * Values applied by setDefaultPrompts: an empty database name and port 27017. Every key here must
  * also exist in parameterEditors, because addParameter ignores names that have no editor.
  */
 private Map<String, Object> parameterDefaults = new TreeMap<String, Object>() {
    {
      put(PARAM_DATABASE, "");
      put(PARAM_PORT, 27017);
    }

  };


  
  /**
   * One editor per parameter name, reused across refreshes. A deleted and re-added parameter
   * therefore shows its earlier value again.
   */
  private Map<String, JComponent> parameterEditors = new TreeMap<String, JComponent>() {

    {
      // The port spinner starts at 27017 and steps by 1 from 1 up to Integer.MAX_VALUE. The "#0"
      // pattern shows plain digits, so 27017 is not rendered with a grouping separator.
      JSpinner port = new JSpinner(new SpinnerNumberModel(27017, 1, Integer.MAX_VALUE, 1));
      port.setEditor(new JSpinner.NumberEditor(port, "#0"));
      put(PARAM_PORT, port);

      JTextField database = new JTextField();
      put(PARAM_DATABASE, database);
    }
  };


  /**
   * Names currently shown, in row order. It starts with DATABASE only, so a new panel shows just
   * the database row.
   */
  private List<String> usedParameters = new Vector<String>() {
    {
      add(PARAM_DATABASE);
    }
  };

  /**
   * Names the add dialog may offer, kept sorted by the TreeSet. It starts with PORT, the only name
   * not shown at first.
   */
  private Set<String> availableParameters = new TreeSet<String>() {
    {
      add(PARAM_PORT);
    }

  };

  
  private JLabel hostNameLabel = new JLabel();
private JTextField hostNameTextField = new JTextField();
private JScrollPane jScrollPane1 = new JScrollPane();
private GridBagLayout gridBagLayout1 = new GridBagLayout();
private JPanel connectionParametersPanel = new JPanel();
private JPanel jPanel1 = new JPanel();
private JButton addButton = new JButton();
private JButton deleteButton = new JButton();
private GridBagLayout gridBagLayout2 = new GridBagLayout();

  private JLabel connectionParametersLabel = new JLabel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JPanel fillerPanel = new JPanel();


  public MongoBasicPanel()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
    }


  }

  /**
   * Places the host row at gridy 0, the parameters label at 1, the scrolling parameters panel at 2
   * and the add/delete bar at 3. Only the scroll pane has both weights, so it takes all extra
   * space. The filler at gridy 200 sits below any parameter row until refreshPanel moves it.
   */
  private void jbInit() throws Exception {
    setLayout( gridBagLayout1);
    ResourceUtils.resLabel(this.hostNameLabel, this.hostNameTextField, Messages.getString("MongoBasicPanel.hostNameLabel") );
    ResourceUtils.resLabel(this.connectionParametersLabel,this.connectionParametersPanel, Messages.getString("MongoBasicPanel.connectionParametersLabel") );
    this.connectionParametersPanel.setLayout(this.gridBagLayout3);
    this.jPanel1.setLayout(this.gridBagLayout2);
    ResourceUtils.resButton(this.addButton, Messages.getString("MongoBasicPanel.addButton"));
    ResourceUtils.resButton(this.deleteButton, Messages.getString("MongoBasicPanel.deleteButton"));
    this.addButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addButton_actionPerformed(e);
      }
    });
    this.deleteButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteButton_actionPerformed(e);
      }
    });
    this.jPanel1.add(this.addButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    this.jPanel1.add(this.deleteButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    this.add(this.hostNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    this.add(this.hostNameTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
    this.connectionParametersPanel.add(this.fillerPanel, new GridBagConstraints(0, 200, 2, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    this.jScrollPane1.getViewport().add(this.connectionParametersPanel, null);
    this.add(this.jScrollPane1, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 4, 4, 4), 0, 0));
    this.add(this.jPanel1, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));

    this.add(this.connectionParametersLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
  }
  






  /**
   * Get the value from the given parameter editor by calling the correct method
   * for the JComponent
   *
   * @param paramEditor       The parameter editor from which the value should be retrieved
   * @return The value of the parameter editor
   */
  private String getValue(JComponent paramEditor)
  {

    // Every result is trimmed; a spinner's Integer prints as plain digits, e.g. "27017". Any other
    // component type yields null, which the first loop in generateProperties skips.
    if (paramEditor instanceof JComboBox)
    {
      return ((JComboBox) paramEditor).getSelectedItem().toString().trim();
    }
    else if (paramEditor instanceof JTextField)
    {
      return ((JTextField) paramEditor).getText().trim();
    }
    else if (paramEditor instanceof JSpinner)
    {
      return ((JSpinner) paramEditor).getValue().toString().trim();
    }
    else
    {
      return null;
    }

  }

  /**
   * Set the value from the given parameter editor by calling the correct method
   * for the JComponent
   *
   * @param paramEditor       The parameter editor on which the value should be set
   * @param value             The value of the parameter editor
   */
  private void setValue(JComponent paramEditor, String value)
  {

    // A null value leaves the editor unchanged. The add dialog passes null, so an added row keeps
    // whatever its editor last held.
    if ((paramEditor == null) || (value == null))
    {
      return;
    }
    if (paramEditor instanceof JComboBox)
    {
      ((JComboBox) paramEditor).setSelectedItem(value);
    }

    if (paramEditor instanceof JTextField)
    {
      ((JTextField) paramEditor).setText(value);
    }

    if (paramEditor instanceof JSpinner)
    {
      ((JSpinner) paramEditor).setValue(Integer.valueOf(value));
    }

  }

  /**
   * Refresh the panel to match the expected form
   */
  private void refreshPanel()
  {

    // Rebuilds all rows from usedParameters. Row i holds the name label in column 0 and the editor
    // in column 1. Text fields stretch horizontally, while spinners keep their preferred width.
    Runnable runnable = new Runnable()
    {

      public void run()
      {

        connectionParametersPanel.removeAll();

        for (int i = 0; i < usedParameters.size(); i++)
        {
          String paramName = usedParameters.get(i);
          JComponent paramEditor = parameterEditors.get(paramName);
          JLabel label = new JLabel(paramName);
          int direction = GridBagConstraints.NONE;

          if (paramEditor instanceof JTextField)
          {
            direction = GridBagConstraints.HORIZONTAL;
          }
          connectionParametersPanel.add(label, new GridBagConstraints(0, i, 1, 1,
              0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 4,
                  4), 0, 0));
          connectionParametersPanel.add(paramEditor, new GridBagConstraints(1, i, 1, 1,
              1.0, 0.0, GridBagConstraints.WEST, direction, new Insets(4, 4, 4,
                  4), 0, 0));
        }

        // The filler goes one row below the last parameter and takes all vertical weight, which
        // pushes the rows to the top; with two parameters it lands at gridy 2.
        connectionParametersPanel.add(fillerPanel, new GridBagConstraints(0, usedParameters.size(), 2, 1,
            0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0,
                0, 0), 0, 0));
        // After removeAll and add, validate re-lays out the grid and its scroll pane, and repaint
        // redraws it; without these calls the visible form would keep its old rows.
        connectionParametersPanel.validate();
        jScrollPane1.validate();
        connectionParametersPanel.repaint();
      }
    };

    try
    {
      // Runs inline on the event thread, and otherwise blocks until the event thread has run it,
      // so callers see the rebuilt grid when this returns.
      if (EventQueue.isDispatchThread())
      {
        runnable.run();
      }
      else
      {
        EventQueue.invokeAndWait(runnable);
      }
    }
    catch (Exception e)
    {
    }

  }

  /**
   * Add a parameter to the panel setting the component to the given value
   *
   * @param parameterName     The name of the parameter to add
   * @param value                     Value to set on the JComponent of the parameter
   */
  private void addParameter(String parameterName, Object value)
  {

    // Names without an editor are ignored, so unknown keys from saved properties never enter
    // either collection.
    if (parameterEditors.get(parameterName) == null)
    {
      return;
    }

    // The value is applied even when the row is already shown, which is how updatePrompts
    // overwrites a visible editor.
    setValue(parameterEditors.get(parameterName),
        (value == null) ? null : value.toString());

    /* Only add this to the panel if it makes sense to do so */
    if (!usedParameters.contains(parameterName) && availableParameters.contains(parameterName))
    {
      // The name leaves availableParameters before it joins usedParameters, keeping the two
      // collections disjoint. For example, adding PORT to a new panel gives usedParameters
      // [DATABASE, PORT] and an empty availableParameters.
      availableParameters.remove(parameterName);
      usedParameters.add(parameterName);
      refreshPanel();
    }

  }

  /**
   * Remove a parameter from the panel
   *
   * @param parameterName     The name of the parameter to remove
   */
  private void deleteParameter(String parameterName)
  {

    /* Only remove this from the panel if it makes sense to do so */
    if (usedParameters.contains(parameterName) && !availableParameters.contains(parameterName))
    {
      // The reverse move. Deleting a name that is not shown changes nothing and skips the refresh.
      availableParameters.add(parameterName);
      usedParameters.remove(parameterName);
      refreshPanel();
    }

  }

  /**
   * Generate the properties needed for the provider
   *
   */
  public void generateProperties(Properties props)
  {
    // Stores the trimmed host under hostname, and each shown parameter with a non-empty value
    // under its own name, e.g. PORT=27017; customUrl is then built from the same values.
    props.setProperty("hostname", hostNameTextField.getText().trim());

    for (int i = 0; i < usedParameters.size(); i++)
    {
      String paramName = usedParameters.get(i);
      String paramValue = getValue(parameterEditors.get(paramName));

      if ((paramValue == null) || (paramValue.length() == 0))
      {
        continue;
      }

      props.setProperty(paramName, paramValue);
    }

    String jdbcURL = PREFIX + hostNameTextField.getText().trim();

    if (usedParameters.size() > 0)
    {
      String db = null;
      String port = null;

      for (int i = 0; i < usedParameters.size(); i++)
      {
        String paramName = usedParameters.get(i);
        String paramValue = getValue(parameterEditors.get(paramName));

        if (paramValue.length() == 0)
        {
          continue;
        }

        // A value containing a comma goes into the URL wrapped in single quotes, so a,b becomes
        // 'a,b'; the property stored in the first loop keeps the unquoted value.
        if (paramValue.contains(","))
        {
          paramValue = "'" + paramValue + "'";
        }

        if (paramName.equals(PARAM_DATABASE))
        {
          db = paramValue;
        }

        if (paramName.equals(PARAM_PORT))
        {
          port = paramValue;
        }

      }

      if (port != null)
      {
        jdbcURL += ":" + port;
      }

      if (db != null)
      {
        jdbcURL += "/" + db;
      }


    }

    props.setProperty("customUrl", jdbcURL);
  }


  public void clear()
  {
    // Empties the host and hides every parameter row, but leaves each editor's value as it was;
    // callers then re-add the rows they need.
    hostNameTextField.setText("");
    availableParameters.addAll(usedParameters);
    usedParameters.clear();
    refreshPanel();
  }

  public void setDefaultPrompts()
  {
    clear();
    // Order matters: DATABASE is re-added first, so it stays above PORT. The defaults go through
    // setValue, leaving the database field empty and the spinner at 27017.
    addParameter(PARAM_DATABASE, (String) parameterDefaults.get(PARAM_DATABASE));
    addParameter(PARAM_PORT, (Integer)parameterDefaults.get(PARAM_PORT));

  }

  public void updatePrompts(Properties info)
  {
    clear();

    if (info.containsKey("hostname"))
    {
      hostNameTextField.setText(info.getProperty("hostname"));
    }
    // A lowercase port key restores both rows. DATABASE is added first with its empty default so
    // it stays above PORT, and the port text must parse as an integer.
    if (info.containsKey("port")){    	
        addParameter(MongoBasicPanel.PARAM_DATABASE, (String) parameterDefaults.get(MongoBasicPanel.PARAM_DATABASE));
        addParameter(MongoBasicPanel.PARAM_PORT, info.getProperty("port"));
    	    }

    // Keys equal to parameter names, as generateProperties writes them, are applied whether or not
    // the row is shown, since both branches call addParameter. Keys such as hostname, customUrl or
    // port match neither collection and are skipped.
    for (String propertyName : info.stringPropertyNames())
    {
      if (availableParameters.contains(propertyName))
      {
        addParameter(propertyName, info.getProperty(propertyName));
      }
      else if (usedParameters.contains(propertyName))
      {
        addParameter(propertyName, info.getProperty(propertyName));
      }
    }
  }

  /**
   * Dialog body listing names for multiple selection. getSelection maps the selected row indices
   * back into the propertyValues array, so the list and that array must keep the same order.
   */
  private static class AddDeletePanel extends JPanel {

    private BorderLayout borderLayout1 = new BorderLayout();
    private JLabel messageLabel = new JLabel();
    private JScrollPane scrollPane = new JScrollPane();
    private JList propertyList = new JList<>();

    private String[] propertyValues;
    private String message;
    private DefaultListModel propertyModel = new DefaultListModel<>();

    public AddDeletePanel(String message, String[] propertyValues) {
      super();
      try {
        this.propertyValues = propertyValues;
        this.message = message;
        jbInit();
      } catch(Exception e) {

      }
    }

    private void jbInit() throws Exception {
      this.setLayout(borderLayout1);
      messageLabel.setText(message);
      this.add(messageLabel,  BorderLayout.NORTH);

      for (String propertyValue:propertyValues) {
        propertyModel.addElement(propertyValue);
      }
      propertyList.setModel(propertyModel);
      scrollPane.getViewport().add(propertyList, null);
      this.add(scrollPane,  BorderLayout.CENTER);
    }

    /**
     * Get the Selection
     *
     * @return selection
     */
    public String[] getSelection() {
      // An empty selection gives an empty index array, and thus an empty result.
      int[] selectedIndices = propertyList.getSelectedIndices();

      if (selectedIndices == null) {
        return new String[0];
      }
      String[] returnData = new String[selectedIndices.length];

      for (int index = 0; index < selectedIndices.length; index++) {
        returnData[index] = propertyValues[selectedIndices[index]];
      }
      return returnData;
    }
  }
  
  private void addButton_actionPerformed(ActionEvent e) {
    // Offers only names not yet shown, in sorted order. Each confirmed name is added with a null
    // value, so its editor keeps its current content.
    String[] filteredKeys = availableParameters.toArray(new String[availableParameters.size()]);
    AddDeletePanel addPropertyPanel = new AddDeletePanel(Messages.getString("MongoBasicPanel.addParametersMessage"), filteredKeys);

    if (MessageDialog.confirm(this, addPropertyPanel, Messages.getString("MongoBasicPanel.addParametersTitle"), "f1_adddeletemongoparam_html", false, Messages.getString("MongoBasicPanel.OK"), Messages.getString("MongoBasicPanel.Cancel"))) {
      String[] properties =  addPropertyPanel.getSelection();

      for (String property: properties) {
    	  addParameter(property, null);
      }
    }
  }

  private void deleteButton_actionPerformed(ActionEvent e) {
    // Offers the shown names in row order. Confirmed names are removed one at a time, and each
    // removal rebuilds the grid.
    String[] filteredKeys = usedParameters.toArray(new String[usedParameters.size()]);
    AddDeletePanel deletePropertyPanel = new AddDeletePanel(Messages.getString("MongoBasicPanel.deleteParametersMessage"), filteredKeys);

    if (MessageDialog.confirm(this, deletePropertyPanel, Messages.getString("MongoBasicPanel.deleteParametersTitle"), "f1_adddeletemongoparam_html", false, Messages.getString("MongoBasicPanel.OK"), Messages.getString("MongoBasicPanel.Cancel"))) {
    	String[] properties =  deletePropertyPanel.getSelection();

      for (String property: properties) {
    	  deleteParameter(property);
      }
    }
  }


}
