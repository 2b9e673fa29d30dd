/*
 * Copies the selected database objects into an Oracle connection. launch turns the selection into
 * a list model and a catalog of source connection and schema pairs, then shows a tabbed dialog
 * with the copy options and a summary tree of what will be copied. On OK, doCopyToOracle queues a
 * background task that turns each element into a BRIDGE script statement. The statements then run
 * either as a chain of tasks (an optional pre-script, one script task per statement, an optional
 * post-script) or as one script whose output is piped into an editor pane. ResultsManager and
 * LogManager, rebuilt for each copy, turn the task outcomes into a message dialog and a log file.
 * Subclasses adapt the behaviour through hooks such as quoteMe, useSchema, getSupportedTypes,
 * initContext, getPreScript and getPostScript.
 */
package oracle.dbtools.thirdparty.copy;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorMultiTask;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskAdapter;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskEvent;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskManager;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.controls.sqldialog.ObjectAction;
import oracle.dbtools.raptor.databasecopy.CopyPanelArb;
import oracle.dbtools.raptor.databasecopy.wizard.CopyWizArb;
import oracle.dbtools.raptor.ddl.DDLTypes;
import oracle.dbtools.raptor.dialogs.actions.AbstractMenuAction;
import oracle.dbtools.raptor.extract.ExtractResources;
import oracle.dbtools.raptor.extract.models.ExtractConnectionAccess;
import oracle.dbtools.raptor.extract.models.ExtractConnectionAccessCatalog;
import oracle.dbtools.raptor.extract.models.ExtractListModel;
import oracle.dbtools.raptor.extract.models.ExtractObject;
import oracle.dbtools.raptor.extract.ui.wizard.ExtractWizSummaryPanel;
import oracle.dbtools.raptor.navigator.Databases;
import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.net.DBURLFormatHelper;
import oracle.dbtools.raptor.newscriptrunner.ScriptExecutorTask;
import oracle.dbtools.raptor.newscriptrunner.ScriptResult;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.WrapListenBufferOutputStream;
import oracle.dbtools.raptor.newscriptrunner.commands.bridge.CopyToOracleHint;
import oracle.dbtools.raptor.scriptrunner.utils.OutputRedirector;
import oracle.dbtools.raptor.scriptrunner.utils.ScriptUtils;
import oracle.dbtools.raptor.ui.LayoutControl;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.dbtools.raptor.utils.MnemonicUtil;
import oracle.dbtools.util.Logger;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Abstract menu action that is also a LayoutControl, so it can use the shared GBC helpers to lay
 * out its dialog.
 */
public abstract class CopyToOracle extends AbstractMenuAction implements LayoutControl  {
	/**
	 * Context property key whose value, when present, supplies the catalog of source connection
	 * and schema pairs; otherwise launch builds the catalog from the list model.
	 */
	public static final String CONNECTION_ACCESS_CATALOG = "CONNECTION_SCHEMA_CAT";
	/**
	 * Context boolean key that tells launch and getOptionsNode whether the selection holds data
	 * objects, which decides whether the data options are shown.
	 */
	public static final String CONTAINS_DATA_OBJECT = "CONTAINS_DATA_OBJECT";
	/**
	 * Marks a drag-and-drop launch; launch notes whether the key is present but does not act on
	 * it.
	 */
	public static final String IS_DND = "IS_DNS";
	
	public static final String ANY_EXIST_DEST = "ANY_EXIST_DEST";
	
	/**
	 * Built once by getConnectionsNode and reused; later calls return it unchanged whatever
	 * catalog they pass.
	 */
	private DefaultMutableTreeNode _connectionsNode;
	/**
	 * Built once by getObjectsNode and reused across summary rebuilds, like _connectionsNode.
	 */
	private DefaultMutableTreeNode _objectsNode;
	/**
	 * Created by the first getListModel call from that call's elements; createCopyTask later
	 * stamps it with the destination and the DDL and data flags so the log can report them.
	 */
	private ExtractListModel _listModel;
	private ExtractConnectionAccessCatalog _connAccessCatalog;
	
	/**
	 * Option panels owned by this action; the is...Selected readers query their current check
	 * states.
	 */
	private CopyToOracleDdlOptionPanel m_copyDdlOptionPanel = new CopyToOracleDdlOptionPanel();
	/**
	 * Panel of data options, hidden by getOptionsUI when the selection holds no data objects.
	 */
	private JPanel _dataPanel;
	private CopyToOracleDataOptionPanel m_copyDataOptionPanel = new CopyToOracleDataOptionPanel();

	

	public CopyToOracle() {
		super();
	}
	
    /**
     * Subclass hook: when true, getFullName puts the catalog and schema in front of the table
     * name.
     */
    public boolean useSchema(){
    	return true;
    }
    /**
     * Wraps an identifier in square brackets, for example "Orders" becomes "[Orders]";
     * getArrayListOfBridges applies it to the schema, table and catalog names.
     */
    public  String quoteMe(String str){
    	return "[" + str + "]";
    }
    /**
     * Only "TABLE" matches by default; type must not be null, because equals is called on it.
     */
    public boolean isSupportedType(String type){
    	return type.equals("TABLE");
    }
    /**
     * Subclass hook reporting whether truncate is offered as a data option.
     */
    public boolean isTruncateSupported(){
		return true;
	}
    /**
     * When true, getOptionsUI shows the DDL checkbox and listens to it so the data options follow
     * its state.
     */
    public boolean isDisableDDLSupported(){
		return false;
	} 
	
	/**
	 * This is where the .Launch() Call is performed in all subclasses..
	 */
	public void launch(){
		//We get all our values from the Context...
		final Context context = getContext();
		// initContext runs before any context value is read, so a subclass can fill in properties
		// first.
		initContext(context);
		boolean dndCtx = false;
		if(context.getProperty(IS_DND) != null){
			dndCtx = true;
		}
		//Get the Elements that we will process..
		Element[] elems = context.getSelection();
		// With no selection, only the context's own node is copied.
		if(elems == null || elems.length == 0){
			elems = new Element[]{context.getNode()};
		}
		final Element[] elements =  elems;
		//get the ListModel...
		getListModel(elements);
		final boolean containsData = context.getBoolean(CONTAINS_DATA_OBJECT);
		_connAccessCatalog = (ExtractConnectionAccessCatalog) context.getProperty(CONNECTION_ACCESS_CATALOG);
		// Fallback catalog built from the first list of the model.
		if(_connAccessCatalog == null){
			_connAccessCatalog = new ExtractConnectionAccessCatalog(_listModel.getList(0));
		}
		// Only connections that the registry reports as Oracle become destinations, and their
		// names are sorted alphabetically for the pull down.
		String[] cons =  Connections.getInstance().getConnNames();
		List<String> oraCons = new ArrayList<String>();
		for(int i=0;i<cons.length;i++){
			if(Connections.getInstance().isOracle(cons[i])){
				oraCons.add(Connections.getConnectionName(cons[i]));
			}
		}
		String[] connections = oraCons.toArray(new String[oraCons.size()]);
		Arrays.sort(connections);
		// a stays null when no Oracle connection exists, and that case goes to the error message
		// instead of the dialog.
		AbstractAction[] a = null;
		if (connections != null && connections.length > 0) {
			a = new AbstractAction[connections.length];
			for (int i = 0; i < connections.length; i++) {
				 final String connName =  connections[i];
				 // Each action serves only as a combo entry: its toString gives the shown name,
				 // and the selected item's toString later becomes destinationName.
				 a[i] = new AbstractAction() {
					public void actionPerformed(ActionEvent e) {}
					public String toString(){ return connName; }
				};
				// Keeps the connection name on the action under the "org_val" key.
				a[i].putValue("org_val", connections[i]);
			}
		}
		
		//actions only exist when there are Oracle connections to copy to
		if(a != null){
			//Set the Controls
			//A preset target connection replaces the pull down
			ConnectionNames targetCN = getTargetConnection();

			// When a target is preset, the combo holds only that target and is not placed in the
			// dialog, but it is still what the OK handlers read the destination from.
			@SuppressWarnings({ "unchecked", "rawtypes" })
			final JComboBox promptValue = (targetCN == null)? new JComboBox(a) : new JComboBox(new Object[]{targetCN});
			// The label shows the preset short name, with ".schema" appended when a schema name is
			// set, for example "dest.HR".
			final JComponent comp = (targetCN != null)? ((getSchemaName() == null)? new JLabel(targetCN.getShortName())
					:  new JLabel(targetCN.getShortName() + "." + getSchemaName())) : promptValue;

//creation of the upper part onto dialog
			final JPanel dlgPanel = LayoutControl.GBC.createPanel();
			//add to JPanel if it is a JComboBox....
			if(comp instanceof JComboBox){
				// Row of the combo case: a right-aligned label in column 0 and the combo in column
				// 1, stretching horizontally.
				JPanel p = LayoutControl.GBC.createPanel();
				final JLabel label = new JLabel();
				ResourceUtils.resLabel(label, promptValue, CopyToOracleResources
						.getString("COPY_TO_ORACLE_DESTINATION_DATABASE"));
				label.setHorizontalAlignment(SwingUtilities.RIGHT);
				p.add(label, LayoutControl.GBC.gbc(0, 0, 1, 1,
						LayoutControl.GBC.Inset.FIRST_LINE_START_COMP));
				p.add(comp, LayoutControl.GBC.gbc(1, 0, 1, 1,
						LayoutControl.GBC.Inset.FIRST_LINE_LABEL2CONTROL_COMP,
						LayoutControl.GBC.Fill.X, LayoutControl.GBC.Spring.X));
				//add the Panel
				dlgPanel.add(p, LayoutControl.GBC.gbc(0, 0, 1, 1, LayoutControl.GBC.Inset.FIRST_LINE_START_COMP, LayoutControl.GBC.Fill.X, LayoutControl.GBC.Spring.X));
				//and the Options Panel...
				dlgPanel.add(getOptionsUI(containsData), LayoutControl.GBC.gbc(0, 1, 1, 1, LayoutControl.GBC.Inset.SECTION_LINE_START_COMP, LayoutControl.GBC.Fill.X, LayoutControl.GBC.Spring.X));
				// A vertical spring in row 2 takes the spare height, so the rows above stay at the
				// top.
				LayoutControl.GBC.addVSpring(dlgPanel, 2);
			}else{
				//just add the options panel if the combo was not in the panel..
				dlgPanel.add(getOptionsUI(containsData), LayoutControl.GBC.gbc(0, 0, 1, 1, LayoutControl.GBC.Inset.FIRST_LINE_START_COMP, LayoutControl.GBC.Fill.X, LayoutControl.GBC.Spring.X));
				LayoutControl.GBC.addVSpring(dlgPanel, 2);
						
			}
		
			//Make the dialog
			final JTabbedPane dndPane = new JTabbedPane();
			JPanel dlgPanel2 = LayoutControl.GBC.createPanel(); 
			dlgPanel2.add(dlgPanel, LayoutControl.GBC.DIALOG_MAIN_PANEL);

			dndPane.add(CopyToOracleResources.getString("OPTIONS"), dlgPanel2);
			//rebuild the objects summary with the current options each time its tab is selected
			ChangeListener changeListener = new ChangeListener() {
				public void stateChanged(ChangeEvent changeEvent) {
					// Index 1 is the objects tab; the summary is rebuilt from the option states at
					// the moment the tab is chosen.
					if (dndPane.getSelectedIndex() == 1) {
						dndPane.removeChangeListener(this);
						dndPane.remove(1);
						// Only the options branch reflects the new choices, because
						// getConnectionsNode and getObjectsNode return cached nodes; adding those
						// nodes under a new root detaches them from the old tree.
						dndPane.add(CopyToOracleResources.getString("OBJECTS"), new JScrollPane(getSummaryComponent(isUseDDLSelected(),
								 isIncludeDataSelected(), 
								 isAppendSelected(),
								 isReplaceSelected(),
								 isTruncateSelected(),
								 elements,
								 _connAccessCatalog),ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
						dndPane.setSelectedIndex(1);
						dndPane.addChangeListener(this);
					}
				}
			};
			dndPane.addChangeListener(changeListener);
			// The first summary uses the initial option states set by getOptionsUI.
			dndPane.add(CopyToOracleResources.getString("OBJECTS"), new JScrollPane(getSummaryComponent(isUseDDLSelected(),
							 isIncludeDataSelected(), 
							 isAppendSelected(),
							 isReplaceSelected(),
							 isTruncateSelected(),
							 elements,
							 _connAccessCatalog),ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
			JPanel p = new JPanel(new BorderLayout());
			p.add(dndPane, BorderLayout.CENTER);
			// Registers the help topic that F1 opens for this dialog.
			HelpSystem.getHelpSystem().registerTopic(p, "f1_copy2oracle_html");
			
			final JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(p, null, CopyToOracleResources.getString("COPY_TO_ORACLE_CHOOSE_DATABASE"), 7);
			// add OK Button listener
			dlg.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if(ae.getActionCommand() == "apply"){
						doCopyToOracle(promptValue.getSelectedItem().toString(),
								isUseDDLSelected(), isIncludeDataSelected(), isAppendSelected() , isReplaceSelected(), isTruncateSelected(), isSkipSelected(), 
								elements);	
					}
					dlg.dispose();
				}
			});

			//now try autosizing....
			final Dimension d = dlgPanel.getPreferredSize();
			// Adds 200 pixels to the options panel's preferred width and height, for example 400x300
			// preferred to a 600x500 dialog.
			final int h = (int)d.getHeight() + 200;
			final int w = (int)d.getWidth() + 200;
			dlg.setSize(w, h);
			dlg.setPreferredSize(w, h);
			// Centres the dialog over the IDE main window.
			IdeUtil.centerWindow(Ide.getMainWindow(), dlg);
			//now run...
			dlg.runDialog();
			// After runDialog returns, an OK result also starts the copy with the selected
			// destination and then disposes the dialog.
			if (dlg.isOked()) {
				doCopyToOracle(promptValue.getSelectedItem().toString(),
						isUseDDLSelected(), isIncludeDataSelected(), isAppendSelected(), isReplaceSelected(), isTruncateSelected(), isSkipSelected(), 
						elements);
				dlg.dispose();
			}
		}else{
			//show message... nowhere to go (no oracle connections)
			MessageDialog.error(Ide.getMainWindow(), CopyToOracleResources.getString("COPY_TO_ORACLE_NO_TARGET_MSG"), CopyToOracleResources.getString("COPY_TO_ORACLE_NO_TARGET_TITLE"), null);
		}

	}
	
	/**
	 * override to get values
	 * @param context
	 */
	public void initContext(Context context) {
		
	}
	
	/**
	 * Wraps the summary tree model in a scroll pane inside a panel that fills the space it is
	 * given.
	 */
	protected JComponent getSummaryComponent(boolean useOrclDDL, boolean withData, boolean append, boolean replace, boolean truncate, Element[] elements, ExtractConnectionAccessCatalog connAccessCatalog){
		JPanel p = new JPanel();
		p.setLayout(new GridBagLayout());
		JScrollPane jsp = new JScrollPane();
		JTree tree = new JTree();
		ExtractWizSummaryPanel wizSumP = new ExtractWizSummaryPanel();
		// Uses ExtractWizSummaryPanel's node renderer, which draws the JLabel user objects that
		// the connection and object nodes hold.
		tree.setCellRenderer(wizSumP.new NodeRenderer());
		jsp.setViewportView(tree);
		tree.setModel(getSummaryTreeModel(CopyWizArb.getString("DATABASECOPY_SUMMARY"),
				useOrclDDL,
				 withData, append, replace, truncate, elements, connAccessCatalog));
		// The scroll pane spans a 5x5 cell area with weight 1.0 in both directions and fills it.
		p.add(jsp, new GridBagConstraints(0, 0, 5, 5, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		return p;
	}
	
	/**
	 * The root gets three children in this order: connections, options, objects.
	 */
	public DefaultTreeModel getSummaryTreeModel(String rootStr, boolean useORCLDDL, boolean withData, boolean append, boolean replace, boolean truncate, Element[] elements, ExtractConnectionAccessCatalog connAccessCatalog) {
		DefaultMutableTreeNode top = new DefaultMutableTreeNode(rootStr);
		// getListModel returns the cached model, so elements only matter if no model exists yet.
		ExtractListModel listModel = getListModel(elements);
		top.add(getConnectionsNode(connAccessCatalog));
		top.add(getOptionsNode(useORCLDDL, withData, append, replace, truncate));
		top.add(getObjectsNode(listModel, connAccessCatalog));
		return new DefaultTreeModel(top);
	}
	
	public DefaultMutableTreeNode getConnectionsNode(ExtractConnectionAccessCatalog connAccessCatalog){
		// Built only on the first call; the preset target and schema are read at that time.
		if (_connectionsNode == null) {
			_connectionsNode = new DefaultMutableTreeNode(ExtractResources.getString("CONNECTIONS"));
			// Collects the distinct source connection names in catalog order, since the catalog
			// can hold several schemas of the same connection.
			ArrayList<String> sourceConnNames = new ArrayList<String>();
			for (ExtractConnectionAccess cat: connAccessCatalog.getExtractConnectionAccessCatalog()) {
				String cName = cat.getConnectionName();
				if( !sourceConnNames.contains(cName)){
					sourceConnNames.add(cName);
				}
			}
			
			DefaultMutableTreeNode sourceNode = null;
			String sourcePrefix = "";
			// With more than one source connection they are grouped under a "Source" folder; a
			// single one instead gets a "Source: " prefix on its label.
			if (sourceConnNames.size() > 1){
				sourceNode = new DefaultMutableTreeNode(CopyToOracleResources.getString("SOURCE"));
				_connectionsNode.add(sourceNode);
			}else{
				sourcePrefix =  ExtractResources.getString("SOURCE") + ": ";
			}
			for (String connName : sourceConnNames) {
				JLabel cL = new JLabel();
				cL.setText(sourcePrefix + Connections.getDisplayName(connName));
				cL.setIcon(ExtractResources.getIcon("CONNECTION_ICON"));
				DefaultMutableTreeNode child = new DefaultMutableTreeNode(cL);
					// Each catalog entry of this connection adds a catalog line when its database
					// name is non-empty, then a schema line; getDbName must not return null.
					for (ExtractConnectionAccess cat: connAccessCatalog.getExtractConnectionAccessCatalog()) {
						if(connName.equals(cat.getConnectionName())){
							if(!cat.getDbName().isEmpty()){
								child.add(new DefaultMutableTreeNode(CopyToOracleResources.getString("CATALOG") + " " + cat.getDbName()));
							}
							child.add(new DefaultMutableTreeNode(CopyToOracleResources.getString("SCHEMA") + " " + cat.getSchemaName()));
						}
					}
					
				if(sourceNode !=  null)
					sourceNode.add(child);
				else
					_connectionsNode.add(child);
				
			}
			// target
			ConnectionNames cn = getTargetConnection();
			// The destination is listed only when preset through setTargetConnection; a
			// destination picked in the combo does not appear here.
			if( cn != null){
					JLabel dL = new JLabel();
					dL.setText(ExtractResources.getString("DEST") + ": " + cn.getShortName());
					dL.setIcon(ExtractResources.getIcon("CONNECTION_ICON"));
					DefaultMutableTreeNode child = new DefaultMutableTreeNode(dL);
					_connectionsNode.add(child);
					if(getSchemaName() != null){
						child.add(new DefaultMutableTreeNode(CopyToOracleResources.getString("SCHEMA") + " " + getSchemaName()));
					}
			}
			
		}
		return _connectionsNode;
	
	}
	
	/**
	 * Unlike the other branches this one is rebuilt on every call, so it matches the flags it is
	 * given.
	 */
	public DefaultMutableTreeNode getOptionsNode(boolean useOrclDDL, boolean withData, boolean append, boolean replace, boolean truncate){
		DefaultMutableTreeNode rNode = new DefaultMutableTreeNode(CopyToOracleResources.getString("COPY_OPTIONS"));
		DefaultMutableTreeNode ddlOptionNode = ExtractListModel.getSummaryBooleanItem(MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("COPY_DDL_OPTION")), useOrclDDL);
		     DefaultMutableTreeNode ddlActionItem = ExtractListModel.getSummaryBooleanItem(MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("DO_REPLACE_DEST")), replace);
		     ddlOptionNode.add(ddlActionItem);
		rNode.add(ddlOptionNode);
	    
		//If no TABLE is present in List do not render data options...
		Context context = getContext();
		// The context is fetched again and initContext runs again, so the data branch follows the
		// current CONTAINS_DATA_OBJECT value.
		initContext(context);
		boolean containsTables = context.getBoolean(CONTAINS_DATA_OBJECT);
		
	    if( containsTables ){
	    	DefaultMutableTreeNode dataOptionNode = ExtractListModel.getSummaryBooleanItem(MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("COPY_DATA_OPTION")), withData);
	    	    // With replace chosen no data action child is added; otherwise append wins over
	    	    // truncate, else "do not copy", for example append false and truncate true gives
	    	    // the truncate label.
	    	    if(!replace){
	    	    	DefaultMutableTreeNode dataActionItem = null;
	    	    	String text = null;
		    	    if(append){
		    	    	text = MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("APPEND_DATA_COPY"));
		    	    }else if(truncate){
		    	    	text = MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("TRUNCATE_DATA_COPY_SHORT"));
		    	    }else{
		    	    	text = MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("DO_NOT_DATA_COPY"));
		    	    }
		    	    dataActionItem = new DefaultMutableTreeNode(text);
		    	    dataOptionNode.add(dataActionItem);
	    	    }
	    	 rNode.add(dataOptionNode);    
	    }
	    
	    return rNode;
	} 
	
	/**
	 * Built once, grouping the list model's objects by type folder.
	 */
	public DefaultMutableTreeNode getObjectsNode(ExtractListModel listModel, ExtractConnectionAccessCatalog connAccessCatalog){
		if (_objectsNode == null) {
			_objectsNode = new DefaultMutableTreeNode(CopyToOracleResources.getString("COPY_OBJECTS"));
			// The DDLTypes instance is passed for subclasses; the default list is only "TABLE".
			List<String> supportedTypes = getSupportedTypes(new DDLTypes());

			// group the objects by connection and schema
				List<ArrayList<ExtractObject>> schemaGroups = new ArrayList<ArrayList<ExtractObject>>();
				// One group per catalog entry, holding the objects of list 0 whose connection and
				// schema names both equal the entry's; empty groups are dropped.
				for (ExtractConnectionAccess cat: connAccessCatalog.getExtractConnectionAccessCatalog()) {
				 ArrayList<ExtractObject> schemaGroup = new ArrayList<ExtractObject>();
				 for (ExtractObject o : listModel.getList(0)) {
					 DBObject obj = o.getDBObject();
					 if(obj.getConnectionName().equals(cat.getConnectionName())){
						 if(obj.getSchemaName().equals(cat.getSchemaName())){
							 schemaGroup.add(o);
						 }
					 }
				
				 }
				if(!schemaGroup.isEmpty()){
					schemaGroups.add(schemaGroup);
				}
				}

				// A folder is added only when at least one label came back for its type across all
				// schema groups.
				for (String type : supportedTypes) {
					DefaultMutableTreeNode objectNode = new DefaultMutableTreeNode(DDLTypes.getFolderLabel(type));
					boolean foldersExist = false;
					for(ArrayList<ExtractObject> objectForConn : schemaGroups){ 
						List<JLabel> labels =  listModel.getSummaryMetaObjectForType(objectForConn, type, true);
						for( JLabel l:labels){
							foldersExist = true;
							objectNode.add(new DefaultMutableTreeNode(l));
						}
					}
					if (foldersExist) {
						_objectsNode.add(objectNode);
					}
				}
		}
		return _objectsNode;
	}
	
	/**
	 * Builds the DDL panel in row 1 and the data panel in row 2, then wires listeners so the data
	 * options follow the checkboxes.
	 */
	protected JComponent getOptionsUI(boolean containsTables) {
		JPanel p = new JPanel();
		p.setLayout(new GridBagLayout());
		
		_dataPanel = m_copyDataOptionPanel.getPanel();
		// Copy data starts checked only when data objects are present, with append preselected;
		// otherwise "do not copy" is preselected.
		m_copyDataOptionPanel.setChkbxCopyData(containsTables);
		if(containsTables){
			m_copyDataOptionPanel.setCompAppendData(true);
		}else{
			m_copyDataOptionPanel.setCompDoNotCopyData(true);
		}
		_dataPanel.setVisible(containsTables);
		// The DDL checkbox is visible only when the subclass supports disabling DDL.
		m_copyDdlOptionPanel.showDDLCheckBox(isDisableDDLSupported());

		p.add(m_copyDdlOptionPanel.getPanel(), GBC.gbc(0, 1, 1, 1, GBC.Inset.FIRST_LINE_START_COMP, GBC.Fill.X, GBC.Spring.X));
		p.add(_dataPanel, GBC.gbc(0, 2, 1, 1, GBC.Inset.SECTION_LINE_START_COMP, GBC.Fill.X, GBC.Spring.X));

		final ItemListener itemListener = new ItemListener() {

			public void itemStateChanged(ItemEvent arg0) {
				// Enables the data options when copy data is checked and not both DDL copy and
				// replace are on; for example copy data, DDL and replace all checked gives
				// disabled.
				m_copyDataOptionPanel.enableOptions(m_copyDataOptionPanel.getChkbxCopyData()
						&& (!m_copyDdlOptionPanel.getChkbxCopyDDL()
						|| m_copyDdlOptionPanel.getChkbxCopyDDL()
						&& !m_copyDdlOptionPanel.getDoReplaceDest()));

			}
		
		};
		m_copyDataOptionPanel.addDataCopyListener(itemListener);
		m_copyDdlOptionPanel.addReplaceListener(itemListener);
		// The DDL checkbox gets the listener only when it is shown.
		if(isDisableDDLSupported()){
			m_copyDdlOptionPanel.addDdlCopyListener(itemListener);
		}

		return p;
	}

	/**
	 * Arguments are ignored by this action.
	 */
	@Override
	public void setArgs(String args) {
	}
	/**
	 * These readers report live checkbox states; launch and the summary read them when they are
	 * called.
	 */
	protected boolean isUseDDLSelected() {
		return m_copyDdlOptionPanel.getChkbxCopyDDL();
	}
	protected boolean isIncludeDataSelected() {
		return m_copyDataOptionPanel.getChkbxCopyData();
	}
	protected boolean isSkipSelected() {
		return m_copyDataOptionPanel.getCompDoNotCopyData();
	}
	protected boolean isAppendSelected() {
		return m_copyDataOptionPanel.getCompAppendData();
	}
	protected boolean isReplaceSelected() {
		return m_copyDdlOptionPanel.getDoReplaceDest();
	}
	protected boolean isTruncateSelected(){
		return m_copyDataOptionPanel.getChkbxTruncData();
	}
	
	/**
	 * Types listed in the objects summary; by default only "TABLE".
	 */
	public List<String> getSupportedTypes(DDLTypes types) {
		List<String> supportedTypes = new ArrayList<String>();
		supportedTypes.add("TABLE");
		return supportedTypes;
	}
	
	/**
	 * Builds one BRIDGE statement per element, in element order. Example: destination "TGT",
	 * schema "HR", table "EMP DATA", no catalog, with data and append gives "BRIDGE TGT(EMP_DATA)
	 * AS (" plus the CopyToOracleHint text, "SELECT * FROM [HR].[EMP DATA] where 1=1)append;" and
	 * a newline.
	 */
	public ArrayList<String> getArrayListOfBridges(String destinationName, boolean withData, boolean append, boolean replace, boolean truncate, boolean skip, Element[] elements ){
		ArrayList<String> summaryObject;
		summaryObject = new ArrayList<String>();
		String tableName = null;
		for (Element element: elements){
			tableName = null;
			DBObject obj = new DBObject(element);
			String catalogName = DBURLFormatHelper.getCatalog(obj.getURL());
			String schemaName = obj.getSchemaName();
			tableName = obj.getObjectName();
			String objectName = tableName;
			// A non-blank schema is trimmed and then quoted; a blank one is left unquoted, and
			// getFullName then skips it.
			if(schemaName != null && schemaName.trim().length()>0){
				schemaName = schemaName.trim();
			}
			if(schemaName != null && schemaName.trim().length()>0){
				schemaName =  quoteMe(schemaName);
			}
			if(tableName != null && tableName.trim().length()>0){
				tableName =  quoteMe(tableName);
			}
			if(catalogName != null && catalogName.trim().length()>0){
				catalogName =  quoteMe(catalogName);
			}
			String pre =  getFullName(catalogName, schemaName, tableName);
			// "where 1=1" keeps every row, while "where 1=2" matches none, so no rows are selected
			// when data is not wanted.
			String where = "where 1=1";
			if (!withData){
				where = "where 1=2";
			}
			objectName = objectName.replace(" ", "_"); // bridge name cannot contain/start with spaces...
			String options = "";
			// Only one option word is emitted, with priority replace, skip, truncate, append; when
			// none is set the suffix is empty.
			if(replace){
				options = "replace"; 
			}else if(skip){
				options ="skip";
			}else if(truncate){
				options ="truncate";
			}else if(append){
				options ="append";
			}
			// The hint is built from the raw, unquoted catalog, schema and object names, while the
			// FROM clause uses the quoted ones.
			String bridge = "BRIDGE " + destinationName + "(" + objectName + ") AS (" + 
					CopyToOracleHint.createCopyToOracleHint(DBURLFormatHelper.getCatalog(obj.getURL()), obj.getSchemaName(), obj.getObjectName()) +
					"SELECT * FROM " + pre + " " + where + ")" + options + ";" + "\n";
			summaryObject.add(bridge);
		}
		return summaryObject;
	} 
	
	/**
	 * Joins the non-blank parts with dots, for example "[DB]", "[HR]", "[EMP]" gives
	 * "[DB].[HR].[EMP]"; a catalog with a blank schema gives "[DB]..[EMP]", and with useSchema
	 * false only "[EMP]" remains.
	 */
	protected String getFullName(String catalogName, String schemaName,String tableName){
		StringBuffer b = new StringBuffer();
		if(useSchema()){
			if(catalogName != null && catalogName.trim().length()>0){
				b.append(catalogName);
				b.append(".");
			}
			if(schemaName != null && schemaName.trim().length()>0){
				b.append(schemaName);
				b.append(".");
			}else if(catalogName != null && catalogName.trim().length()>0){
				b.append(".");
			}
		}
		if (tableName != null){
			b.append(tableName);	
		}
		
		return b.toString();
	}
	
	/**
	 * Builds the statements and the copy tasks on a background task, so this work stays off the
	 * Swing event thread.
	 */
	private void doCopyToOracle(final String destinationName, final boolean useOrclDDL, final boolean withData, final boolean append, final boolean replace, final boolean truncate, final boolean skip, final Element[] elements) {
		final RaptorTask task = new RaptorTask<Void>(CopyToOracleResources.get("COPY_TO_ORACLE_TASK_SETUP"), true, IRaptorTaskRunMode.MODAL_OPTIONAL) {
			
			@Override
			protected Void doWork() throws TaskException {
				doCopyToOracleImpl(destinationName, useOrclDDL, withData, append, replace, truncate, skip, elements);	
				return null;
			}
		};
		RaptorTaskManager.getInstance().addTask(task);
	}

	/**
	 * Selects the task chain path when true and the single piped script path when false; it starts
	 * as true.
	 */
	private boolean PARALLEL_COPY = true;
	protected void doCopyToOracleImpl(final String destinationName, final boolean useOrclDDL, final boolean withData, final boolean append, final boolean replace, final boolean truncate, final boolean skip, final Element[] elements) {
		StringBuffer summaryObject = null;
		
		ArrayList<String> summaryObjectList;
		
		summaryObjectList = getArrayListOfBridges(destinationName, withData, append, replace, truncate, skip, elements);
		
		// The list is empty only when there are no elements; the error is logged and then shown on
		// the event thread.
		if(summaryObjectList.isEmpty()){
			Logger.severe(this.getClass(), CopyToOracleResources.getString("COPY_TO_ORACLE_NO_TABLES_FOUND"));
			SwingUtilities.invokeLater(new Runnable(){
				@Override
				public void run() {
					try {
							MessageDialog.error(Ide.getMainWindow(), CopyToOracleResources.getString("COPY_TO_ORACLE_NO_TABLES_FOUND"), CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_SHORT_NAME"), null);
					} catch (Exception e) {
						Logger.ignore(CopyToOracle.this.getClass(), e);
					}
				}
			});
		}else{
			if(PARALLEL_COPY==true){
				// createCopyTask returns the first task of the chain; only that task is queued
				// here, and finish listeners queue the rest.
				RaptorTask task = createCopyTask(destinationName, useOrclDDL, withData, append, replace, truncate, elements, summaryObjectList);
				// Looks up the destination's navigator node by its qualified IdeConnections key
				// and hands it to the post-process callback together with the object action flags.
				DatabaseConnection conNode = Databases.getConnectionNode(Connections.ConnectionKey.createConnectionKey("IdeConnections", destinationName).getQualifiedName(), false);
				attachPostProcessCallback(task,new DBObject(conNode), true);
				ObjectAction objAction = getObjectAction();
				objAction.setReload(true);
				objAction.setReloadParent(false);
				objAction.setRemoveFromParent(false);
				RaptorTaskManager.getInstance().addTask(task);
			}else{
				summaryObject = new StringBuffer();
				// Sorting orders the statements by their text, not by element order.
				Collections.sort(summaryObjectList);
				for(String obj: summaryObjectList){
					summaryObject.append(obj);
				}
	        if (summaryObject.toString().equals("")) { 
	        }
			try{
	                // Output path: the script writes through WrapListenBufferOutputStream and the
	                // buffered pipe, while the OutputRedirector thread reads the pipe into this
	                // pane's document.
	                final BasicEditorPane bep = new BasicEditorPane();
	                bep.setDocument(new BasicDocument());
	                final PipedInputStream pipeIn = new PipedInputStream();
					final PipedOutputStream pipeOut = new PipedOutputStream(pipeIn);
					final BufferedOutputStream bufos = new BufferedOutputStream(pipeOut);
					ScriptRunnerContext ctx = new ScriptRunnerContext();
					ctx.setScanOn(false);
					final WrapListenBufferOutputStream wout2 = new WrapListenBufferOutputStream(bufos, null);
					wout2.setRemoveForcePrint(true);
					// The error flag starts as false; afterRunStatementProcessing sets it once an
					// error occurs, and SchemaTaskListener reads it at the end.
					ctx.putProperty("sqldev.error.any.in", Boolean.FALSE);
					ctx.setOutputStreamWrapper(wout2);
					ctx.consumerRuning(true);
					ctx.setEscape(false);
					ctx.setSqlError(0);
					ctx.consumerRuning(true);
					// Started before the task is queued so that the pipe is drained while the
					// script writes.
					final OutputRedirector ord = new OutputRedirector(pipeIn, bep.getDocument(), bep);
					ord.start();
					final String taskName = CopyToOracleResources.getString("COPY_TO_ORACLE_TASK");
					ScriptExecutorTask task = new ScriptExecutorTask(taskName , IRaptorTaskRunMode.MODAL_OPTIONAL, true, true) {
						@Override
						protected void cleanup() throws ExecutionException {
							super.cleanup();
							try {
								flushOut(true);
								ord.join();
							} catch (InterruptedException ex) {
								Logger.warn(ScriptExecutorTask.class, ex);
							}
							
						}
						
						protected void afterRunStatementProcessing() throws ExecutionException {
							if(wasErrorEncountered()) {
								getScriptRunnerContext().putProperty("sqldev.error.any.in", Boolean.TRUE);
							}
						} 
					
					};
					
					task.setOut(wout2);
					task.setScriptRunnerContext(ctx);
					
					
					// The whole script runs on the first element's connection.
					task.setConnection(new DBObject(elements[0]).getConnection());
					task.setStmt(summaryObject.toString());
					DatabaseConnection conNode = Databases.getConnectionNode(Connections.ConnectionKey.createConnectionKey("IdeConnections", destinationName).getQualifiedName(), false);
					attachPostProcessCallback(task,new DBObject(conNode));
					ObjectAction objAction = getObjectAction();
					objAction.setReload(true);
					objAction.setReloadParent(false);
					objAction.setRemoveFromParent(false);
					// runTask adds SchemaTaskListener for the outcome dialogs and queues the task.
					runTask(task, taskName, bep);
				}
				catch (IOException ex) {
			        Logger.warn(this.getClass(), ex);
			    }
			}
		}
		
	}
	
	/**
	 * Reports how the single-script task ended: failure and finish show dialogs on the event
	 * thread, cancellation is only logged.
	 */
	static class SchemaTaskListener extends RaptorTaskAdapter {
		private String _taskFullName;
		private BasicEditorPane _bep;
		private final ScriptExecutorTask _task;
		SchemaTaskListener(String taskFullName, BasicEditorPane bep, final ScriptExecutorTask task) {
			_taskFullName = taskFullName;
			_bep = bep;
			_task = task;
		}
		public void taskFailed(RaptorTaskEvent evt) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					try {
							String msg = _taskFullName + ". " + CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_FAILED");
							Logger.severe(this.getClass(), msg);
							MessageDialog.error(Ide.getMainWindow(), msg, CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_SHORT_NAME"), null);
					} catch (Exception e) {
						Logger.warn(this.getClass(), e);
					}
				}
			});
		}
		public void taskCancelled(RaptorTaskEvent evt) {
			String msg = _taskFullName + ". " + CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_CANCELLED");
			Logger.warn(this.getClass(), msg);
		}
		public void taskFinished(RaptorTaskEvent evt) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					try {
						boolean showMsg = true;
						String msg = "";
						try {
							// When the error flag is set, the output pane is shown through
							// ScriptUtils instead of the finished message; an exception while
							// reading the flag turns the message into a failure notice.
							Boolean isError = (Boolean) _task.getScriptRunnerContext().getProperty("sqldev.error.any.in");
							if (isError != null && !isError.equals(Boolean.FALSE)) {
								showMsg = false;
								ScriptUtils.showError(_bep);
							}else{
								msg = CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_FINISHED"); 
							}
						} catch (Exception e) {
							msg = _taskFullName + ". " + CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_FAILED");
						}
						if (showMsg) {
							MessageDialog.information(Ide.getMainWindow(), msg, CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_SHORT_NAME"), null);
						}
					} catch (Exception e) {
						Logger.warn(this.getClass(), e);
					}
				}
			});
		}
	}


	/**
	 * Creates a task-viewer script task for one statement; its connection is cloned from
	 * connectionName on first use.
	 */
	private ScriptExecutorTask createScriptExecutorTask(String title, final String stmt, final String connectionName) {
		ScriptRunnerContext ctx = new ScriptRunnerContext();
		ctx.setScanOn(false);
		ctx.putProperty("sqldev.error.any.in", Boolean.FALSE);
		ctx.consumerRuning(true);
		ctx.setEscape(false);
		ctx.setSqlError(0);
				
		ScriptExecutorTask task = new ScriptExecutorTask(title , IRaptorTaskRunMode.TASKVIEWER, true, true) {
			@Override
			public void afterLoopProcessing() throws ExecutionException {
				super.afterLoopProcessing();
				if(wasErrorEncountered()) {
					throw new ExecutionException(new TaskException(getStatementErrorMessage()));
				}
			}
			@Override
			public Connection getConnection() {
				Connection conn = super.getConnection();
				if (null == conn) {
					try {
						conn = Connections.getInstance().cloneConnection(connectionName);
						super.setConnection(conn);//so we don't call this again
					} catch (Exception anyException) {
						Logger.warn(this.getClass(), anyException);
					}
				}
				return super.getConnection();
			}
		};
		task.setScriptRunnerContext(ctx);
		task.setStmt(stmt);
		return task;
	}

	
	
	/**
	 * Makes the task cancellable and pausable, attaches the outcome listener, then queues the
	 * task.
	 */
	private void runTask(final ScriptExecutorTask task, String taskFullName, BasicEditorPane bep) {
		task.setCancellable(true);
		task.setPausable(true);
		task.getDescriptor().addListener(new SchemaTaskListener(taskFullName, bep,task));
		RaptorTaskManager.getInstance().addTask(task);
	}
	
	/**
	 * The preset target replaces the combo in launch and appears in the connections summary.
	 */
	public void setTargetConnection(ConnectionNames cn) {
		targetConnection = cn;
		
	}
	public ConnectionNames getTargetConnection(){
		return targetConnection;
	}
	
	private ConnectionNames targetConnection;
	private String schemaName = null;
	
	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	/**
	 * Built only on the first call; later calls return the cached model whatever elements they
	 * pass.
	 */
	public ExtractListModel getListModel(Element[] elements){
		if (_listModel == null) {
			ArrayList<DBObject> sourceAL = new ArrayList<DBObject>();
			for (Element s: elements) {
				sourceAL.add(new DBObject(s));
			}
			_listModel = new ExtractListModel(sourceAL);
		}
		return _listModel;
	}
	//Results manager builds and presents final result
	//reportResults() is called when the copy finishes, fails or is cancelled
	static class ResultsManager {
		/**
		 * Written to by reportResults on the event thread after the dialog call.
		 */
		private LogManager logManager;
		private ScriptExecutorTask preScriptTask;
		private RaptorMultiTask<ScriptExecutorTask> bridgeTasks;
		private ScriptExecutorTask postScriptTask;
		/**
		 * One indent level; lines after the first inside a nested block get two.
		 */
		private String indent = "    ";
		
		public ResultsManager(ScriptExecutorTask preScriptTask, RaptorMultiTask<ScriptExecutorTask> bridgeTasks, ScriptExecutorTask postScriptTask, LogManager logManager) {
			this.logManager = logManager;
			this.preScriptTask = preScriptTask;
			this.bridgeTasks = bridgeTasks;
			this.postScriptTask = postScriptTask;
		}

		/**
		 * Builds a short text for the dialog and a verbose one for the log; the verbose flag
		 * changes only the multi-task section, since the single-task appender does not read it.
		 */
		public void reportResults(RaptorTaskEvent evt, String taskDescriptorKey) {
			String content;
			{// full message
				// Title taken from taskDescriptorKey, followed by a blank line; then the pre,
				// bridge and post sections are appended in chain order.
				StringBuilder b = new StringBuilder(CopyToOracleResources.get(taskDescriptorKey)).append('\n').append('\n');
				boolean verbose = false;
				resultsAppend(b, preScriptTask, verbose);
				resultsAppend(b, bridgeTasks, verbose);
				resultsAppend(b, postScriptTask, verbose);
				content = b.toString();				
			}
			String logContent;
			{// full log message
				StringBuilder b = new StringBuilder(CopyToOracleResources.get(taskDescriptorKey)).append('\n').append('\n');
				boolean verbose = true;
				resultsAppend(b, preScriptTask, verbose);
				resultsAppend(b, bridgeTasks, verbose);
				resultsAppend(b, postScriptTask, verbose);				
				logContent = b.toString();
			}
			// The dialog and the log write run on the event thread, the log write after the dialog
			// call returns.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// create and run dialog but do this from AWT event thread
					MessageDialog.information(Ide.getMainWindow(), content, CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_SHORT_NAME"), null);
					logManager.logCopy(logContent);
				}
			});
		}
		/**
		 * Skips null tasks; reports a cancelled task, then an errored one, otherwise the script
		 * results only when there are any, and ends each section with a blank line.
		 */
		private void resultsAppend(StringBuilder b, ScriptExecutorTask task, boolean isVerbose) {
			if (null == task) {
				return;
			}
			//if cancelled or failed we need to append so they stand out
			if(task.getDescriptor().isCancelled()) {
				b.append(task.getDescriptor().getName());
				resultsAppend(b, indent, CopyToOracleResources.get("COPY_TO_ORACLE_TASK_CANCELLED"));
			} else if(task.wasErrorEncountered()) {
				b.append(task.getDescriptor().getName());
				resultsAppend(b, indent, task.getStatementErrorMessage());
			} else {
				//if finished successfully, append the script results
				String taskResults = getScriptResult(task);
				if (taskResults != null) {
					b.append(task.getDescriptor().getName());
					resultsAppend(b, indent, taskResults);
				}
			}
			b.append('\n');
		}
		/**
		 * Prints counts for cancelled and failed tasks only when non-zero and always prints the
		 * finished count; verbose mode adds names, error messages or results, for example 3
		 * finished and 1 failed give two count lines.
		 */
		private void resultsAppend(StringBuilder b, RaptorMultiTask<ScriptExecutorTask> bridgeTasks, boolean isVerbose) {
			if (null == bridgeTasks) {
				return;
			}
			List<ScriptExecutorTask> ctasks = bridgeTasks.getCancelledTasks();
			List<ScriptExecutorTask> ftasks = bridgeTasks.getFailedTasks();
			List<ScriptExecutorTask> stasks = bridgeTasks.getFinishedTasks();
			if (ctasks.size() > 0) {
				b.append(CopyToOracleResources.format("COPY_TO_ORACLE_TABLES_CANCELLED", ctasks.size())).append('\n');
				if (isVerbose) {
					for(ScriptExecutorTask t: ctasks) {
						resultsAppend(b, indent, t.getDescriptor().getName());
					}
				}
				b.append('\n');
			}
			if (ftasks.size() > 0) {
				b.append(CopyToOracleResources.format("COPY_TO_ORACLE_TABLES_FAILED", ftasks.size())).append('\n');
				if (isVerbose) {
					for(ScriptExecutorTask t: ftasks) {
						resultsAppend(b, indent, t.getStatementErrorMessage());
					}
				}
				b.append('\n');
			}
			// A finished task with no script results falls back to its name and descriptor
			// message.
			b.append(CopyToOracleResources.format("COPY_TO_ORACLE_TABLES_FINISHED", stasks.size())).append('\n');
			if (isVerbose) {
				for(ScriptExecutorTask t: stasks) {
					String taskResults = getScriptResult(t);
					if (taskResults != null) {
						resultsAppend(b, indent, taskResults);
					} else {
						resultsAppend(b, indent, t.getDescriptor().getName() + " " + t.getDescriptor().getMessage());
					}
				}
			}
			b.append('\n');
		}
		private String nl = "\n";
		/**
		 * Indents a block: prefix "    " and text "a\nb\n" become "    a\n        b\n", because
		 * the final newline is dropped and each inner newline is followed by two prefixes.
		 */
		private void resultsAppend(StringBuilder b, String prefix, String nested) {
			String nestedLineStart = nl + prefix + prefix;
			String text = nested;
			if (text.endsWith(nl)) {
				text = text.substring(0, text.length() - 1);//drop off last end of line
			}
			text = text.replace(nl, nestedLineStart);//inside															
			b.append(prefix).append(text).append(nl);
		}
		/**
		 * Joins the report of each ScriptResult in the context's "script.runner.results" list, one
		 * per line; returns null when the list is missing or empty so callers can fall back.
		 */
		private String getScriptResult(ScriptExecutorTask task) {
			String taskResults = null;
			ArrayList<ScriptResult> scriptResults = (ArrayList<ScriptResult>) task.getScriptRunnerContext().getProperty("script.runner.results");
			if (scriptResults != null && !scriptResults.isEmpty()) {
				StringBuffer taskResultsBuffer = new StringBuffer();
				for(ScriptResult scriptResult : scriptResults) {
					taskResultsBuffer.append(scriptResult.getReport()).append('\n');
				}
				taskResults = taskResultsBuffer.toString();
			}
			return taskResults;
		}
	}
	private ResultsManager resultsManager;
	/**
	 * Replaced for every copy; the listeners call getResultsManager when an event fires, so they
	 * get the manager current at that time.
	 */
	private void initResultsManager(ScriptExecutorTask preScriptTask, RaptorMultiTask<ScriptExecutorTask> bridgeTasks, ScriptExecutorTask postScriptTask, LogManager logManager) {
		resultsManager = new ResultsManager(preScriptTask, bridgeTasks, postScriptTask, logManager);
	}
	protected ResultsManager getResultsManager(){
		return resultsManager;
	}
	
	/**
	 * Wires the chain pre-script, then bridge multi-task, then post-script through listeners and
	 * returns the first task for the caller to queue.
	 */
	private RaptorTask<?> createCopyTask(final String destinationName, final boolean useDDL, final boolean withData, final boolean append, final boolean replace, final boolean truncate, final Element[] elements, final ArrayList<String> stmts) {
		ScriptExecutorTask preScriptTask = null;
		{
			String taskFullName = CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_PRE");
			String scripts = null;
			// Pre and post scripts are requested only when DDL copy is on; the default hooks
			// return null, which means no such task.
			if (useDDL) {
				scripts = getPreScript(destinationName, useDDL, withData, append, replace, elements);
			}
			preScriptTask = null == scripts? null: createScriptExecutorTask(taskFullName, scripts, destinationName);
		}
		ScriptExecutorTask postScriptTask = null;
		{
			String taskFullName = CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_POST");
			String scripts = null;
			if (useDDL) {
				scripts = getPostScript(destinationName, useDDL, withData, append, replace, elements);
			}
			postScriptTask = null == scripts? null: createScriptExecutorTask(taskFullName, scripts, destinationName);
		}

		//one task per bridge statement so progress is described per object
		RaptorMultiTask<ScriptExecutorTask> bridgeTasks = new RaptorMultiTask<ScriptExecutorTask>(CopyToOracleResources.getString("COPY_TO_ORACLE_TASK_SHORT_NAME"), IRaptorTaskRunMode.TASKVIEWER);
		int objIndex = 0;
		for (String stmt : stmts) {
			// objIndex pairs each statement with the element it was built from, in element order.
			// An Access connection node gives one statement per table: those take its label.
			Element element = elements[Math.min(objIndex++, elements.length - 1)];
			String taskDesc = CopyToOracleResources.format("COPY_TO_ORACLE_TASK", element.getShortLabel());
			//each bridge statement runs against the source connection of its element
			bridgeTasks.addTask(createScriptExecutorTask(taskDesc, stmt, new DBObject(element).getConnectionName()));
		}
		
		//later we use to log final results for tasks
		if(_listModel!=null) {
			//update the list model so the log displays the values used for this copy
			_listModel.setDestConnName(Connections.ConnectionKey.createConnectionKey("IdeConnections", destinationName).getQualifiedName());
			// Here the DDL and data flags are written into the model; LogManager reads them back
			// when it writes the log.
			_listModel.isDDLEnabled(useDDL);
			_listModel.isDataEnabled(withData);
		}
		// Both managers are rebuilt for this copy before any listener that uses them can fire.
		initLogManager(_listModel, withData, append, replace, truncate);
		initResultsManager(preScriptTask, bridgeTasks, postScriptTask, logManager);

		RaptorTask firstTask = null;
		if (null != preScriptTask) {
			//pre script task executes first, when finished it adds the multi-task
			firstTask = preScriptTask; 
			// With a pre-script, the multi-task starts only when that task finishes, and needs its
			// own cancel and fail listener because it is not the first task.
			addStartTaskOnFinishListener(firstTask, bridgeTasks);
			addShowResultsOnCancelFailListener(bridgeTasks);
		} else {
			//or multi-task executes first if no pre script 
			firstTask = bridgeTasks;
		}
		//progress bar for activity center
		addShowTaskProgressListener(firstTask);
		//show results for this part
		addShowResultsOnCancelFailListener(firstTask);
		//post script task executes last so we only add results listener
		if (null != postScriptTask) {
			//but if one entered we need to start the actual task
			addStartTaskOnFinishListener(bridgeTasks, postScriptTask); 
			
			// Results are reported once the last task of the chain finishes; with no pre or post
			// script the bridge multi-task carries both the finish and the cancel or fail
			// listeners.
			addShowResultsOnFinishListener(postScriptTask);
		} else {
			addShowResultsOnFinishListener(bridgeTasks);
		}
		return firstTask;
	}
	
	/**
	 * Reports results with the finished title when the given task ends normally.
	 */
	private void addShowResultsOnFinishListener(final RaptorTask<?> task) {
		task.getDescriptor().addListener(new RaptorTaskAdapter() {
			@Override
			public void taskFinished(RaptorTaskEvent evt) {
				getResultsManager().reportResults(evt , "COPY_TO_ORACLE_TASK_FINISHED" );
			}
		});
	}
	/**
	 * Reports results with the cancelled or failed title, whichever event arrives.
	 */
	private void addShowResultsOnCancelFailListener(final RaptorTask<?> task) {
		task.getDescriptor().addListener(new RaptorTaskAdapter() {
			@Override
			public void taskCancelled(RaptorTaskEvent evt) {
				getResultsManager().reportResults(evt, "COPY_TO_ORACLE_TASK_CANCELLED");
			}
			@Override
			public void taskFailed(RaptorTaskEvent evt) {
				getResultsManager().reportResults(evt, "COPY_TO_ORACLE_TASK_FAILED");
			}
		});
	}
	/**
	 * When the first task is scheduled, opens the IDE task progress view on the event thread; if
	 * the action is not found nothing happens.
	 */
	private void addShowTaskProgressListener(final RaptorTask<?> firstTask) {
		firstTask.getDescriptor().addListener(new RaptorTaskAdapter() {
			@Override
			public void taskScheduled(RaptorTaskEvent evt) {
				// add task progress
				final IdeAction progressAction = IdeAction.find("TaskProgress.Show");
				if (null != progressAction) {
					SwingUtilities.invokeLater(new Runnable() {
					  public void run() {
						try {
							progressAction.performAction();
						} catch (Exception e) {
							Logger.warn(this.getClass(), e);
						}
					  }
					});
				}
			}
		});
	}
	/**
	 * The next task is queued only on a normal finish, so a failure or cancel stops the rest of
	 * the chain.
	 */
	private void addStartTaskOnFinishListener(final RaptorTask<?> runFirstTask, final RaptorTask<?> runAfterTask) {
		runFirstTask.getDescriptor().addListener(new RaptorTaskAdapter() {
			@Override
			public void taskFinished(RaptorTaskEvent evt) {
				RaptorTaskManager.getInstance().addTask(runAfterTask);
			}
		});
	}
	
	/**
	 * Subclass hook for a script to run before the bridges; null means no pre-script task.
	 */
	protected String getPreScript(String destinationName, boolean useDDL,
			boolean withData, boolean append, boolean replace,
			Element[] elements) {
		
		return null;
	}
	/**
	 * Subclass hook for a script to run after the bridges; null means no post-script task.
	 */
	protected String getPostScript(String destinationName, boolean useDDL,
			boolean withData, boolean append, boolean replace,
			Element[] elements) {
			
		return null;
	}
	
	/**
	 * Writes a copy log of the objects, the destination, the chosen options and the task results,
	 * then shows the log file.
	 */
	static class LogManager {
		private CopyToOracleLog log;
		private ExtractListModel listModel;
		private boolean withData;
		private boolean append;
		private boolean replace;
		private boolean truncate;
		
		public LogManager(ExtractListModel listModel,boolean withData, boolean append, boolean replace, boolean truncate) {
			this.listModel = listModel;
			this.withData = withData;
			this.append = append;
			this.replace = replace;
			this.truncate = truncate;
			log = new CopyToOracleLog();
		}
		public void logCopy(String taskResults) {
			if (listModel != null) {
				log.openLog();
				// The filtered first list of the model gives the objects to list as copied.
				List<ExtractObject> objects = listModel.getList(0, new int[]{107});
				//Reuse CopyPanelArb localized strings
				log.log(CopyPanelArb.getString("COPIED_OBJECTS"));
				for (ExtractObject o : objects) {
					DBObject obj = o.getDBObject();
					String catalogName = DBURLFormatHelper.getCatalog(obj.getURL());
					// The catalog and a dot are added only when the URL has a non-empty catalog.
					String catalogPrefix = (null != catalogName && !catalogName.isEmpty())? catalogName + "." : "";
					String s;
					// Object entries read connection.catalog.schema.type.name; entries without an
					// object name are schema folders written as connection.schema.folder type plus
					// the folder word.
					if (null != obj.getObjectName() && !obj.getObjectName().isEmpty()) {
						//table mode
						s = Connections.getDisplayName(obj.getConnectionName()) + "." + catalogPrefix + obj.getSchemaName() + "." + obj.getObjectType() + "." + obj.getObjectName();			
					} else {
						//schema mode
						s = Connections.getDisplayName(obj.getConnectionName()) + "." + obj.getSchemaName() + "." + obj.getObjectFolderType() + " " + CopyPanelArb.getString("FOLDER");
					}
					log.log(s);
				}
				// The destination line adds the model's first schema when the model has any
				// schemas.
				if ((listModel.getSchemas() == null) || (listModel.getSchemas().length == 0)) {
					log.log(CopyPanelArb.getString("DROP_TARGET") + " " + Connections.getDisplayName(Connections.getDisplayName(listModel.getDestConnName())));
				} else {
					log.log(CopyPanelArb.getString("DROP_TARGET") + " " + Connections.getDisplayName(Connections.getDisplayName(listModel.getDestConnName())) + "." + listModel.getSchemas()[0]);
				}
				log.log(MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("COPY_DDL_OPTION")) + ": " + (listModel.isDDLEnabled()?CopyPanelArb.getString("YES"):CopyPanelArb.getString("NO")));
				if (listModel.isDDLEnabled()) {
					log.log((replace?CopyPanelArb.getString("REPLACE"):CopyPanelArb.getString("DO_NOT_REPLACE")) + " " + CopyPanelArb.getString("EXISTING_OBJECTS"));
				}
				log.log(MnemonicUtil.extractLabelTextWithoutMnemonic(CopyWizArb.getString("COPY_DATA_OPTION")) + ": " + (withData?CopyPanelArb.getString("YES"):CopyPanelArb.getString("NO")));
				// The data action defaults to skip, append overrides it, and truncate overrides
				// append.
				if (withData && !replace) {
					String dataAction = CopyPanelArb.getString("SKIP_DATA");
					if (append) {dataAction = CopyPanelArb.getString("APPEND");}
					if (truncate) {dataAction = CopyPanelArb.getString("TRUNCATE");}
					log.log(dataAction + " " + CopyPanelArb.getString("EXISTING_OBJECTS"));
				}
				log.log(taskResults);
			}
			// The log file is shown even when there is no list model to log.
			log.showLogFile();
		}
	}
	private LogManager logManager;
	/**
	 * Captures this copy's option flags for the log; it is replaced for each copy.
	 */
	private void initLogManager(ExtractListModel listModel,boolean withData, boolean append, boolean replace, boolean truncate) {
		logManager = new LogManager(listModel, withData, append, replace, truncate);
	}
	protected LogManager getLogManager(){
		return logManager;
	}
}
