/*
 * Copy handler that turns the caller's choices into a DbDndCopy job for a destination connection.
 * isSupportedType checks object types against a DDLTypes instance built on first use with synonyms
 * turned off. doCopyToOracleImpl builds a list model from the selected nodes and sets the
 * destination schema and the DDL, data, replace, append, truncate and skip flags on the copy. It
 * then passes the copy task to attachPostProcessCallback, together with a DBObject for the
 * destination connection node.
 */
package oracle.dbtools.thirdparty.copy;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dbtools.raptor.databasecopy.DbDndCopy;
import oracle.dbtools.raptor.ddl.DDLTypes;
import oracle.dbtools.raptor.extract.models.ExtractListModel;
import oracle.dbtools.raptor.navigator.Databases;
import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.model.Element;

public class Copy2OracleCopyApi extends CopyToOracle {
    private CopyToOracleDdlOptionPanel m_copyDdlOptionPanel = new CopyToOracleDdlOptionPanel();
    private CopyToOracleDataOptionPanel m_copyDataOptionPanel = new CopyToOracleDataOptionPanel();
    private DefaultMutableTreeNode _objectsNode;
    private DefaultMutableTreeNode _connectionsNode;
    private JPanel _dataPanel;
    private DDLTypes _ddlTypes;

    public Copy2OracleCopyApi() {
    }

    /**
     * Returns the name unchanged, with no quoting added.
     */
    public String quoteMe(String aString) {
        return aString;
    }

    @Override
    public boolean isSupportedType(String objectType) {
        // The DDLTypes instance is created on the first call and reused after that; synonyms are
        // neither supported nor shown.
        if (this._ddlTypes == null) {
            this._ddlTypes = new DDLTypes();
            this._ddlTypes.setSynonymn(false);
            this._ddlTypes.setShowSynonymn(false);
        }

        // A type passes if it is a supported object type or, failing that, a supported folder
        // type.
        if (this._ddlTypes.isSupportedType(objectType)) {
            return true;
        } else {
            return this._ddlTypes.isSupportedFolderType(objectType);
        }
    }

  @Override
  public boolean isTruncateSupported() {
    return true;
  }

  @Override
  public boolean isDisableDDLSupported() {
    return true;
  }

    // Get the list of supported objects
    public List<String> getSupportedTypes(DDLTypes ddlTypes) {
        // Reads the list from the DDLTypes passed in, not from the cached instance that
        // isSupportedType uses.
        return ddlTypes.getTypeList();

    }


    protected void doCopyToOracleImpl(String destConnName, boolean copyDDL,
                                      boolean copyData, boolean appendDest,
                                      boolean replaceDest,
                                      boolean oracleDestTruncate,
                                      boolean skip,
                                      Element[] objFolderNodeArray) {
        ExtractListModel extractListModel = getListModel(objFolderNodeArray);
        // The list model takes the long name of getTargetConnection, while the DbDndCopy target
        // below takes its short name; destConnName is used only to look up the navigator node.
        extractListModel.setDestConnName(getTargetConnection().getLongName());
        
        DbDndCopy dndCopy = new DbDndCopy();

        // A null or empty schema name sets no destination schema; otherwise the objects are copied
        // into that schema's folder.
        if (getSchemaName() != null && !getSchemaName().equals("")) {
            dndCopy.setDestinationSchemaName(getSchemaName());
            dndCopy.setCopyToSchemaFolder(true);
        }


        dndCopy.isCopyDDL(copyDDL);
        dndCopy.isNotReplaceDest(!replaceDest);
        dndCopy.isTruncateData(oracleDestTruncate);
        dndCopy.isReplaceDest(replaceDest);
        dndCopy.isAppendDest(appendDest);

        // Skip is on only when none of append, replace or truncate is chosen; for example, all
        // three false gives isSkipDest(true).
        if (appendDest || replaceDest || oracleDestTruncate) {
            dndCopy.isSkipDest(false);
        } else {
            dndCopy.isSkipDest(true);
        }
        dndCopy.isCopyData(copyData);
        dndCopy.setTargetConnection(getTargetConnection().getShortName());
        dndCopy.setExtractObjectList(extractListModel.getList(0));
        dndCopy.setExtractListModel(extractListModel);
        dndCopy.setDbDndCopy(extractListModel);

        DatabaseConnection destConnNode =
            Databases.getConnectionNode(destConnName, false);
        DBObject dbObj = new DBObject(destConnNode);


        // The last step, run after every flag is set: the copy task and the destination DBObject
        // go to attachPostProcessCallback.
        attachPostProcessCallback(dndCopy.getCopyTask(), dbObj, true);

    }
  }
