/*
 * Swing panel for the copy-data choice: a checkbox serves as the title of a pane holding an
 * existing-data label and three radio buttons for do-not-copy, append and truncate. getPanel
 * builds the layout afresh on each call, with wizard or preferences wording chosen by the usage
 * flag, and defaults to append with the checkbox on. The accessors read and set the selections.
 * allowDisable locks or frees the checkbox, enableOptions greys the option group, and
 * addDataCopyListener lets callers react to checkbox changes.
 */
package oracle.dbtools.thirdparty.copy;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.border.TitledPane;
import oracle.dbtools.raptor.databasecopy.wizard.CopyWizArb;
import oracle.dbtools.raptor.ui.LayoutControl;
import oracle.ide.util.ResourceUtils;

/**
 * The panel that shows the copy data options
 */
public class CopyToOracleDataOptionPanel extends JPanel {

  private static final long serialVersionUID = 1L;
    /**
     * Replaced by a new panel on each getPanel call, so a caller holding an earlier panel keeps
     * that older layout.
     */
    private JPanel m_dataCopyPanel = new JPanel();
    private JCheckBox m_chkbxCopyData = new JCheckBox();
    
    
    /**
     * Created only in getPanel; enableOptions dereferences it, so getPanel must run before
     * enableOptions.
     */
    private JLabel m_existingLabel;
    private JRadioButton m_compDoNotCopyData = new JRadioButton();
    private JRadioButton m_compAppendData = new JRadioButton();
    private JRadioButton m_compTruncData = new JRadioButton();

  /**
   * Set by the constructors; the no-argument constructor passes WIZARD.
   */
  private int m_usage=WIZARD;
  /**
   * Public, non-final ints, compared by value against m_usage in getPanel.
   */
  public static int PREFERENCES=0;
  public static int WIZARD=1;
  
  public CopyToOracleDataOptionPanel() {
    this(WIZARD);
  }
  public CopyToOracleDataOptionPanel(int usage) {
    m_usage=usage;
  }
  
  /**
   * Gets the data copy component
   */
  public JCheckBox getCopyDataComponent() {
    return m_chkbxCopyData;
  }

  /**
   * When disabling is allowed the copy data checkbox is enabled and unselected;
   * otherwise it is forced selected and locked.
   * @param disable
   */
  public void allowDisable(boolean disable) {
    if ( disable ) {
      m_chkbxCopyData.setSelected(false);
      m_chkbxCopyData.setEnabled(true);
    }
    else {
      m_chkbxCopyData.setSelected(true);
      m_chkbxCopyData.setEnabled(false);
    }
  }
    /**
     * Gets the data copy panel
     */
    public JPanel getPanel() {
        m_dataCopyPanel = new JPanel(new GridBagLayout());

        final String copyDataOption;
        // Only an exact WIZARD value gets the wizard text; PREFERENCES or any other value falls
        // through to the COPY_DATA_OPTION_PREF text.
        if ( m_usage == WIZARD ) {
          copyDataOption = CopyWizArb.getString("COPY_DATA_OPTION");
        }
        else {
          copyDataOption = CopyWizArb.getString("COPY_DATA_OPTION_PREF");          
        }
        
        
        ResourceUtils.resButton(m_chkbxCopyData,copyDataOption);
     m_existingLabel =
        new JLabel(CopyWizArb.getString("EXISTING_LABEL"));
    
      ResourceUtils.resButton(m_chkbxCopyData,
                              copyDataOption);
      ResourceUtils.resButton(m_compDoNotCopyData,
                              CopyWizArb.getString("DO_NOT_DATA_COPY"));
      ResourceUtils.resButton(m_compAppendData,
                              CopyWizArb.getString("APPEND_DATA_COPY"));
      ResourceUtils.resButton(m_compTruncData,
                              CopyWizArb.getString("TRUNCATE_DATA_COPY_SHORT"));

        // Grouping makes the three choices mutually exclusive, so selecting one clears the other
        // two.
        ButtonGroup compExistingButtonGroup = new ButtonGroup();
        compExistingButtonGroup.add(m_compDoNotCopyData);
        compExistingButtonGroup.add(m_compAppendData);
        compExistingButtonGroup.add(m_compTruncData);
        JPanel tmpPanel = new JPanel();
        tmpPanel.setLayout(new GridBagLayout());

    tmpPanel.add(m_existingLabel,
                 LayoutControl.GBC.gbc(0, 0, 1, 1, LayoutControl.GBC.Inset.FIRST_LINE_START_COMP));

        
    tmpPanel.add(m_compDoNotCopyData,
                 LayoutControl.GBC.gbc(0, 1, 1, 1, LayoutControl.GBC.Inset.LINE_START_COMP, LayoutControl.GBC.Fill.X, LayoutControl.GBC.Spring.X));

    tmpPanel.add(m_compAppendData,
                 LayoutControl.GBC.gbc(0, 2, 1, 1, LayoutControl.GBC.Inset.LINE_START_COMP));
    
    tmpPanel.add(m_compTruncData,
                 LayoutControl.GBC.gbc(0, 3, 1, 1, LayoutControl.GBC.Inset.LINE_START_COMP));

    JPanel panelData = LayoutControl.GBC.createSubPanel(tmpPanel);
    panelData.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
    // The checkbox is the pane's title component, and panelData, with a 6-pixel left inset, is its
    // content.
    TitledPane titledPaneData = new TitledPane(m_chkbxCopyData, 
                                         panelData);


        m_dataCopyPanel
                .setLayout(new BorderLayout());
        m_dataCopyPanel.add(titledPaneData, BorderLayout.CENTER);

        // Default selections for radio buttons and check boxes.
        m_compAppendData.setSelected(true);

        // Because these run at the end of each getPanel call, building the panel again overwrites
        // any selections made earlier through the setters.
        m_chkbxCopyData.setSelected(true);
        
        return m_dataCopyPanel;
    }

    // Add a listener to the Data copy checkbox.
    public void addDataCopyListener(ItemListener listener){
        m_chkbxCopyData.addItemListener(listener);
    }

    // Remove the listener from the Data copy checkbox.
    public void removeDataCopyListener(ItemListener listener){
        m_chkbxCopyData.removeItemListener(listener);
    }

    // Now some methods to access properties of the components of
    // this panel.


    public boolean getChkbxCopyData() {
        return m_chkbxCopyData.isSelected();
    }

    public void setChkbxCopyData(boolean value) {
        m_chkbxCopyData.setSelected(value);
    }

    /**
     * Despite the name, this reads the truncate radio button in the group, not a checkbox.
     */
    public boolean getChkbxTruncData() {
        return m_compTruncData.isSelected();
    }

    public void setChkbxTruncData(boolean value) {
        m_compTruncData.setSelected(value);
    }

    public boolean getCompDoNotCopyData() {
        return m_compDoNotCopyData.isSelected();
    }

    public void setCompDoNotCopyData(boolean value) {
        m_compDoNotCopyData.setSelected(value);
    }

    public boolean getCompAppendData() {
        return m_compAppendData.isSelected();
    }

    public void setCompAppendData(boolean value) {
        m_compAppendData.setSelected(value);
    }

  /**
   * If the dataCopy check is disabled then the data panel needs disabling.
   * @param ena
   */
  void enableOptions(boolean ena) {
    // Only the label and the radio buttons change; the copy-data checkbox keeps its own enabled
    // state.
    m_existingLabel.setEnabled(ena);
    m_compDoNotCopyData.setEnabled(ena);
    m_compAppendData.setEnabled(ena);
    m_compTruncData.setEnabled(ena);
  }
}
