/*
 * Swing panel for the copy-DDL choice. Its title is either a checkbox or a plain label, over a
 * pane with an existing-objects label and two radio buttons for keep or replace. getPanel rebuilds
 * the parts on each call and reads its texts from protected getter methods, picking wizard or
 * preferences wording by the usage flag. When the checkbox is hidden, getChkbxCopyDDL always
 * reports true and setChkbxCopyDDL does nothing. showDDLCheckBox(false) must be called before
 * getPanel for the label title to be built.
 */
package oracle.dbtools.thirdparty.copy;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.share.nls.StringUtils;
import oracle.dbtools.raptor.databasecopy.wizard.CopyWizArb;
import oracle.ide.util.ResourceUtils;

/**
 * The panel that shows the copy ddl options
 */
public class CopyToOracleDdlOptionPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  
    private JPanel m_ddlCopyPanel = new JPanel();
    /**
     * Built in getPanel only when the checkbox is hidden; otherwise it stays null, which
     * enableOptions checks before use.
     */
    private JLabel m_labelDDL;
    private JCheckBox m_chkbxCopyDDL = new JCheckBox();
    private JLabel m_existingLabel;
    private JRadioButton m_jRdoNotReplaceDest = new JRadioButton();
    private JRadioButton m_jRdoReplaceDest = new JRadioButton();
    /**
     * Read by getPanel, getChkbxCopyDDL and setChkbxCopyDDL; changing it after getPanel leaves the
     * built title as it is, while the getter and setter switch behaviour at once.
     */
    private boolean m_showDDLCheckBox = true;
  

  /**
   * WIZARD selects the getStringDDLOption text; any other value selects getStringDDLOptionPref.
   */
  private int m_usage=WIZARD;
  public static int PREFERENCES=0;
  public static int WIZARD=1;


  public CopyToOracleDdlOptionPanel() {
    this(WIZARD);
  }
  public CopyToOracleDdlOptionPanel(int usage) {
    m_usage=usage;  
  }

  /**
   * Gets the ddl copy component
   */
  public JCheckBox getCopyDDLComponent() {
    return m_chkbxCopyDDL;
  }
  

	public void showDDLCheckBox(boolean bValue)
	{
		m_showDDLCheckBox = bValue;
	}
	
  public boolean showDDLCheckBox()
  {
    return m_showDDLCheckBox;
  }
  
  /**
   * When disabling is allowed the copy ddl checkbox is enabled and unselected;
   * otherwise it is forced selected and locked.
   * @param disable
   */
  public void allowDisable(boolean disable) {
    if ( disable ) {
      m_chkbxCopyDDL.setSelected(false);
      m_chkbxCopyDDL.setEnabled(true);
    }
    else {
      m_chkbxCopyDDL.setSelected(true);
      m_chkbxCopyDDL.setEnabled(false);
      
    }
  }
  
    /**
     * Gets the ddl copy panel
     * 
     * Set the checkbox panel as the localized border title
     */
    public JPanel getPanel()
    {

	    final String copyDDLOption;
	    if ( m_usage == WIZARD )
        {
	      copyDDLOption = getStringDDLOption();
	    }
	    else
        {
	      copyDDLOption = getStringDDLOptionPref();          
	    }
	    m_ddlCopyPanel = new JPanel(new GridBagLayout());

	      // resButton applies the resource string to the checkbox; when the checkbox is shown,
	      // setText below then replaces its text with the mnemonic marker stripped.
	      ResourceUtils.resButton(m_chkbxCopyDDL,copyDDLOption);
	    
	     m_existingLabel =
	        new JLabel(CopyWizArb.getString("EXISTING_LABEL"));
	      ResourceUtils.resButton(m_jRdoNotReplaceDest,
                              getStringDoNotReplace());
      ResourceUtils.resButton(m_jRdoReplaceDest,
                              getStringDoReplace());
                              
	    // With the checkbox hidden, a new label carrying the same stripped text becomes the title;
	    // the checkbox object still exists and is still selected at the end.
	    if (m_showDDLCheckBox)
	    	m_chkbxCopyDDL.setText(StringUtils.stripMnemonic(copyDDLOption ));
	    else
	    	m_labelDDL = new JLabel(StringUtils.stripMnemonic(copyDDLOption ));
	
	
	      // These calls apply text and mnemonic again after the resButton calls above, and the
	      // do-not-replace button becomes the default choice.
	      setDoNotReplace(m_jRdoNotReplaceDest);
	
	      m_jRdoNotReplaceDest.setSelected(true);
	      setDoReplace(m_jRdoReplaceDest);
	
	        // Grouping makes keep and replace mutually exclusive.
	        ButtonGroup compExistingButtonGroup = new ButtonGroup();
	        compExistingButtonGroup.add(m_jRdoNotReplaceDest);
	        compExistingButtonGroup.add(m_jRdoReplaceDest);
	        JPanel tmpPanel = new JPanel();
	        tmpPanel.setLayout(new GridBagLayout());
	        tmpPanel.add(m_existingLabel,
                new GridBagConstraints(
                                    0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 0), 0, 0));
	
	        tmpPanel.add(m_jRdoNotReplaceDest,
                new GridBagConstraints(
                        0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 0), 0, 0));
	
	        tmpPanel.add(m_jRdoReplaceDest,
                new GridBagConstraints(
                        0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 0), 0, 0));
	        
	        
	        // Make the panel expand to fill vertical space		
	        JPanel verticalSpacer = new JPanel();
		       	// The spacer takes all the extra weight (1.0, 1.0) in row 3 and fills both
		       	// directions, pushing the three rows above it to the top.
		       	tmpPanel.add(verticalSpacer,
	    	        new GridBagConstraints(
	    	      		  0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.PAGE_END,
		                  GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		      
	        verticalSpacer.setBorder(BorderFactory.createEmptyBorder());	        
	
	        JPanel panelDDL = new JPanel(new BorderLayout());
	        panelDDL.add(tmpPanel, BorderLayout.CENTER);
	        panelDDL.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 8));       
	        // Whether the title is the checkbox or the label depends on m_showDDLCheckBox at the
	        // moment getPanel runs.
	        TitledPane titledPane_DDL = new TitledPane(m_showDDLCheckBox ? m_chkbxCopyDDL :m_labelDDL , 
	                                             panelDDL);
	
	
	    m_ddlCopyPanel
	            .setLayout(new BorderLayout());
	    m_ddlCopyPanel.add(titledPane_DDL, BorderLayout.CENTER);
	    // Runs on every getPanel call, so rebuilding resets the checkbox to selected, just as
	    // do-not-replace was reset above.
	    m_chkbxCopyDDL.setSelected(true);
	    
	    return m_ddlCopyPanel;
    }


    // Now some methods to access properties of the components of
    // this panel.


    public boolean getChkbxCopyDDL() {
        // A hidden checkbox means DDL copy always counts as on; for example, after
        // showDDLCheckBox(false) this returns true even if the checkbox is unselected.
        return m_showDDLCheckBox ? m_chkbxCopyDDL.isSelected() : true;
    }

    public void setChkbxCopyDDL(boolean value) {
		if (m_showDDLCheckBox)
			m_chkbxCopyDDL.setSelected(value);
    }

    public boolean getDoNotReplaceDest() {
        return m_jRdoNotReplaceDest.isSelected();
    }

    public boolean getDoReplaceDest() {
        return m_jRdoReplaceDest.isSelected();
    }

    public void setDoNotReplaceDest(boolean value) {
        m_jRdoNotReplaceDest.setSelected(value);
    }

    public void setDoReplaceDest(boolean value) {
        m_jRdoReplaceDest.setSelected(value);
    }
    
    /**
     * Ignores m_showDDLCheckBox; a hidden checkbox is still selected, and getChkbxCopyDDL
     * disregards it in that mode.
     */
    public void setDefault() {
        // Initialise settings
        m_chkbxCopyDDL.setSelected(true);
      	m_jRdoNotReplaceDest.setSelected(true);
      	m_jRdoReplaceDest.setSelected(false);

    }
    
    // Add a listener to the DDL copy checkbox.
    public void addDdlCopyListener(ItemListener listener){
        m_chkbxCopyDDL.addItemListener(listener);
    }

    // Remove the listener from the DDL copy checkbox.
    public void removeDdlCopyListener(ItemListener listener){
        m_chkbxCopyDDL.removeItemListener(listener);
    }

    // Add a listener to the Replace Destination radio button.
    public void addReplaceListener(ItemListener listener){
        m_jRdoReplaceDest.addItemListener(listener);
    }

    // Remove the listener from the Replace Destination radio button.
    public void removeReplaceListener(ItemListener listener){
        m_jRdoReplaceDest.removeItemListener(listener);
    }

  /**
   * If the ddlCopy check is disabled then the ddl panel needs disabling.
   * @param ena
   */
    public void enableOptions(boolean ena) {
        // Changes the checkbox selection, not its enabled state; for example, enableOptions(false)
        // unticks it and greys both radio buttons and the title label if one exists.
        m_chkbxCopyDDL.setSelected(ena);

        m_jRdoNotReplaceDest.setEnabled(ena);
        m_jRdoReplaceDest.setEnabled(ena);
        if (m_labelDDL != null)
        		m_labelDDL.setEnabled(ena);

    }
    
    
    
  /**
   * The text getters are protected so a subclass can supply other wording; getPanel,
   * setDoNotReplace and setDoReplace call them each time.
   */
  protected String getStringDDLOption()
  {
    return CopyWizArb.getString("COPY_DDL_OPTION");
  }
  
  protected String getStringDDLOptionPref()
  {
    return CopyWizArb.getString("COPY_DDL_OPTION_PREF");
  }
  
  protected String getStringDoNotReplace()
  {
    return CopyWizArb.getString("DO_NOT_REPLACE_DEST_SHORT");
  }
  protected String getStringDoReplace()
  {
    return CopyWizArb.getString("DO_REPLACE_DEST_SHORT");
  }
  /**
   * resButton runs first, then the text and mnemonic are set from the same text getter, so the
   * final text carries no mnemonic marker.
   */
  protected void setDoNotReplace(JRadioButton rdoButton)
  {
    ResourceUtils.resButton(rdoButton,
                          getStringDoNotReplace());  
    rdoButton.setText(StringUtils.stripMnemonic(getStringDoNotReplace()));
    // The mnemonic key comes from the same unstripped text as the label, so the shown text and the
    // key stay matched.
    rdoButton.setMnemonic(StringUtils.getMnemonicKeyCode(getStringDoNotReplace()));
  }
  /**
   * Same sequence as setDoNotReplace, applied to the replace button with the getStringDoReplace
   * text.
   */
  protected void setDoReplace(JRadioButton rdoButton)
  { 
    ResourceUtils.resButton(rdoButton,
                          getStringDoReplace());  
    rdoButton.setText(StringUtils.stripMnemonic(getStringDoReplace()));  
    rdoButton.setMnemonic(StringUtils.getMnemonicKeyCode(getStringDoReplace()));  
  }
}
