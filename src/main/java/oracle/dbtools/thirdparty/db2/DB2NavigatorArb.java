package oracle.dbtools.thirdparty.db2;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * Resource keys for DB2 navigator folder labels, icons and the platform label. Each constant's
 * value equals its name and has to match a key in the bundle named by BUNDLE_NAME.
 */
public class DB2NavigatorArb extends MessagesBase {

	/**
	 * Private, so all access goes through the static methods below and the single INSTANCE.
	 */
	private DB2NavigatorArb() {
        super(BUNDLE_NAME, DB2NavigatorArb.class.getClassLoader());
    }

    /**
     *  Icon used for a Schema folder icon
     */
    public static final String SCHEMA_ICON = "SCHEMA_ICON";

    

    /**
     *  Icon used for a Table Folder icon
     */
    public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";

    /**
     *  Label for Index folder node
     */
    public static final String INDEX_LABEL = "INDEX_LABEL";

    

    /**
     *  Label for XML Schema folder node
     */
    public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";

    

    /**
     *  Icon used for a type node icon
     */
    public static final String TYPE_NODE_ICON = "TYPE_NODE_ICON";

    

    /**
     *  Icon used for a Index node icon
     */
    public static final String INDEX_NODE_ICON = "INDEX_NODE_ICON";

    

    /**
     *  Label used for the DB2 platform combo box
     */
    public static final String DB2PLATFORM = "DB2PLATFORM";

    /**
     *  Icon used for a Index folder icon
     */
    public static final String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";

    /**
     *  Label for user types folder node
     */
    public static final String USER_TYPES_LABEL = "USER_TYPES_LABEL";

    

    /**
     *  Icon used for Package Folder icon
     */
    public static final String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";

    /**
     *  Icon used for a Table column icon
     */
    public static final String TABLE_COLUMN_ICON = "TABLE_COLUMN_ICON";

    /**
     *  Icon used for a procedure node icon
     */
    public static final String PROCEDURE_NODE_ICON = "PROCEDURE_NODE_ICON";

    /**
     *  Icon used for a database Link node icon
     */
    public static final String DBLINK_NODE_ICON = "DBLINK_NODE_ICON";

    /**
     *  Label for Login
     */
    public static final String LOGIN_LABEL = "LOGIN_LABEL";

    /**
     *  Label for Synonyms folder node
     */
    public static final String SYNONYM_LABEL = "SYNONYM_LABEL";

    /**
     *  Icon used for a Tree field node icon
     */
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";

    /**
     *  Icon used for a table node icon
     */
    public static final String TABLE_NODE_ICON = "TABLE_NODE_ICON";

    /**
     *  Icon used for XML Schema Folder icon
     */
    public static final String XMLSCHEMA_FOLDER_ICON =
        "XMLSCHEMA_FOLDER_ICON";

    /**
     *  Icon used for a database Link folder icon
     */
    public static final String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";

    /**
     *  Icon used for a materialized view node icon
     */
    public static final String MV_NODE_ICON = "MV_NODE_ICON";

    /**
     *  Icon used for a DB folder icon
     */
    public static final String DB_FOLDER_ICON = "DB_FOLDER_ICON";

    /**
     *  Label for Triggers folder node
     */
    public static final String TRIGGER_LABEL = "TRIGGER_LABEL";

    /**
     *  Icon used for Procedure Folder icon
     */
    public static final String PROCEDURE_FOLDER_ICON =
        "PROCEDURE_FOLDER_ICON";

    /**
     *  Label for Table folder node
     */
    public static final String TABLE_LABEL = "TABLE_LABEL";

    /**
     *  Label for Alias Table folder node
     */
    public static final String ALIAS_TABLE_LABEL = "ALIAS_TABLE_LABEL";

    /**
     *  Icon used for a View node icon
     */
    public static final String VIEW_NODE_ICON = "VIEW_NODE_ICON";

    /**
     *  Icon used for Package node icon
     */
    public static final String PACKAGE_NODE_ICON = "PACKAGE_NODE_ICON";

    /**
     *  Label for View folder node
     */
    public static final String VIEW_LABEL = "VIEW_LABEL";

    /**
     *  Label for Type folder node
     */
    public static final String TYPE_LABEL = "TYPE_LABEL";

    /**
     *  Icon used for a table parition icon
     */
    public static final String TABLE_PARTITION_ICON =
        "TABLE_PARTITION_ICON";

    /**
     *  Icon used for a Sequence folder icon
     */
    public static final String SEQUENCE_FOLDER_ICON =
        "SEQUENCE_FOLDER_ICON";

    /**
     *  Icon used for a Trigger folder icon
     */
    public static final String TRIGGER_FOLDER_ICON =
        "TRIGGER_FOLDER_ICON";

    /**
     *  Label for DB Links folder node
     */
    public static final String DBLINK_LABEL = "DBLINK_LABEL";

    /**
     *  Label for Sequence folder node
     */
    public static final String SEQUENCE_LABEL = "SEQUENCE_LABEL";

    

    /**
     *  Label for Materialized View folder node
     */
    public static final String MV_LABEL = "MV_LABEL";

    /**
     *  Icon used for Materialized View Folder icon
     */
    public static final String MV_FOLDER_ICON = "MV_FOLDER_ICON";

    /**
     *  Icon used for a materialized view log node icon
     */
    public static final String MV_LOG_NODE_ICON = "MV_LOG_NODE_ICON";

    

    /**
     *  Icon used for a Function node icon
     */
    public static final String FUNCTION_NODE_ICON =
        "FUNCTION_NODE_ICON";

    /**
     *  Label for Procedure folder node
     */
    public static final String PROCEDURE_LABEL = "PROCEDURE_LABEL";

    /**
     *  Icon used for a DB2 logo
     */
    public static final String DB2LOGO_ICON = "DB2LOGO_ICON";

    

    /**
     *  Icon used for a XMLSchema node icon
     */
    public static final String XMLSCHEMA_NODE_ICON =
        "XMLSCHEMA_NODE_ICON";

    

    /**
     *  Label for Package folder node
     */
    public static final String PACKAGE_LABEL = "PACKAGE_LABEL";

    /**
     *  Label for Schemas folder node
     */
    public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";

    

    /**
     *  Icon used for a synonym node icon
     */
    public static final String SYNONYM_NODE_ICON = "SYNONYM_NODE_ICON";

    

    /**
     *  Icon used for Schemas folder icon
     */
    public static final String SCHEMAS_FOLDER_ICON =
        "SCHEMAS_FOLDER_ICON";

    /**
     *  Icon used for Directory Folder icon
     */
    public static final String DIRECTORY_FOLDER_ICON =
        "DIRECTORY_FOLDER_ICON";

    /**
     *  Icon used for a Function folder icon
     */
    public static final String FUNCTION_FOLDER_ICON =
        "FUNCTION_FOLDER_ICON";

    /**
     *  Label for Users folder node
     */
    public static final String USERS_LABEL = "USERS_LABEL";

    /**
     *  Icon used for a directory node icon
     */
    public static final String DIRECTORY_NODE_ICON =
        "DIRECTORY_NODE_ICON";

    /**
     *  Icon used for a sequence node icon
     */
    public static final String SEQUENCE_NODE_ICON =
        "SEQUENCE_NODE_ICON";

    /**
     *  Icon used for a Recycle folder icon
     */
    public static final String RECYCLE_FOLDER_ICON =
        "RECYCLE_FOLDER_ICON";

    /**
     *  Label for Directory folder node
     */
    public static final String DIRECTORY_LABEL = "DIRECTORY_LABEL";

    

    /**
     *  Label for Functions folder node
     */
    public static final String FUNCTION_LABEL = "FUNCTION_LABEL";

    

    /**
     *  Icon used for View Folder icon
     */
    public static final String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";

    /**
     *  Icon used for a materialized view log Folder icon
     */
    public static final String MV_LOG_FOLDER_ICON =
        "MV_LOG_FOLDER_ICON";

    /**
     *  Icon used for a trigger node icon
     */
    public static final String TRIGGER_NODE_ICON = "TRIGGER_NODE_ICON";

    /**
     *  Label for Database folder node
     */
    public static final String DB_FOLDER_LABEL = "DB_FOLDER_LABEL";

    /**
     *  Label for MV Logs folder node
     */
    public static final String MV_LOG_LABEL = "MV_LOG_LABEL";

    

    /**
     *  Icon used for a Synonym folder icon
     */
    public static final String SYNONYM_FOLDER_ICON =
        "SYNONYM_FOLDER_ICON";

    

    /**
     *  Icon used for a Type folder icon
     */
    public static final String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";

    

    /**
     *  Label for Public Synonyms folder node
     */
    public static final String PUBLIC_SYNONYM_LABEL =
        "PUBLIC_SYNONYM_LABEL";

    /**
     *  Label for Recycle Bin folder node
     */
    public static final String RECYCLE_LABEL = "RECYCLE_LABEL";

    

    /**
     * A compile-time constant, so it is set before INSTANCE is created during class
     * initialisation. This holds even though it is declared after the constructor that uses it.
     */
    private static final String BUNDLE_NAME =
        "oracle.dbtools.thirdparty.db2.DB2NavigatorArb";
    /**
     * One shared instance, created when the class is first loaded.
     */
    private static final DB2NavigatorArb INSTANCE =
        new DB2NavigatorArb();

    public static ResourceBundle getBundle() {
        return INSTANCE.getResourceBundle();
    }

    public static String getString(String s) {
        return INSTANCE.getStringImpl(s);
    }

    /**
     * Alias of getString.
     */
    public static String get(String s) {
        return getString(s);
    }

    public static Image getImage(String s) {
        return INSTANCE.getImageImpl(s);
    }

    public static String format(String s, Object... objects) {
        return INSTANCE.formatImpl(s, objects);
    }

    public static Icon getIcon(String s) {
        return INSTANCE.getIconImpl(s);
    }

    public static Integer getInteger(String s) {
        return INSTANCE.getIntegerImpl(s);
    }
}
