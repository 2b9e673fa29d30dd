/*
 * Gives static access to the strings, images, icons and integers of the MySQLNavigatorResource
 * bundle through one shared MessagesBase instance. The public constants are lookup keys. Each
 * constant's value equals its own name, so the text a caller passes is exactly the key searched in
 * the bundle. The static methods mirror MySQLExplorerResource, differing only in the bundle they
 * read.
 */
package oracle.dbtools.thirdparty.mysql;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class MySQLNavigatorResource extends MessagesBase {
    
    /**
     * No method here checks which kind of value a key names; a key passed to getIcon, getImage or
     * getString is looked up as given.
     */
    public static final String SCHEMA_ICON = "SCHEMA_ICON";

    public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";

    public static final String MV_LABEL = "MV_LABEL";

    public static final String INDEX_LABEL = "INDEX_LABEL";

    public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";

    public static final String MV_FOLDER_ICON = "MV_FOLDER_ICON";

    public static final String PROCEDURE_LABEL = "PROCEDURE_LABEL";

    public static final String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";

    public static final String PACKAGE_LABEL = "PACKAGE_LABEL";

    public static final String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";

    public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";

    public static final String MYSQLLOGO_ICON = "MYSQLLOGO_ICON";

    public static final String SYNONYM_LABEL = "SYNONYM_LABEL";

    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";

    public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";

    public static final String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";

    public static final String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";

    public static final String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";

    public static final String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";

    public static final String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";

    public static final String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";

    public static final String TRIGGER_LABEL = "TRIGGER_LABEL";

    public static final String DIRECTORY_LABEL = "DIRECTORY_LABEL";

    public static final String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";

    public static final String TABLE_LABEL = "TABLE_LABEL";

    public static final String FUNCTION_LABEL = "FUNCTION_LABEL";

    public static final String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";

    public static final String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";

    public static final String VIEW_LABEL = "VIEW_LABEL";

    public static final String MV_LOG_LABEL = "MV_LOG_LABEL";

    public static final String TYPE_LABEL = "TYPE_LABEL";

    public static final String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";

    public static final String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";

    public static final String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";

    public static final String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";

    public static final String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";

    public static final String DBLINK_LABEL = "DBLINK_LABEL";

    public static final String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";

    public static final String RECYCLE_LABEL = "RECYCLE_LABEL";

    public static final String SEQUENCE_LABEL = "SEQUENCE_LABEL";

    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.mysql.MySQLNavigatorResource";

    /**
     * Created once when the class initializes. Every static method forwards to it, so the bundle
     * is set up before first use.
     */
    private static final MySQLNavigatorResource INSTANCE = new MySQLNavigatorResource();

    
    private MySQLNavigatorResource() {
		// MessagesBase receives the bundle name and this class's class loader, which it uses to
		// locate the bundle.
		super(BUNDLE_NAME, MySQLNavigatorResource.class.getClassLoader());
	}

    /**
     * Returns the bundle held by the shared instance, for callers that need direct ResourceBundle
     * access.
     */
    public static ResourceBundle getBundle() {
        return INSTANCE.getResourceBundle();
    }
    
    public static String getString(String msgName) {
        return INSTANCE.getStringImpl(msgName);
    }

    /**
     * The same lookup as getString, under a shorter name.
     */
    public static String get(String msgName) {
        return getString(msgName);
    }
    
    public static Image getImage(String msgName){
    	return INSTANCE.getImageImpl(msgName);
    }

    /**
     * The arguments are passed on as one array to formatImpl, together with the key.
     */
    public static String format(String msgName, Object ... args) {
        return INSTANCE.formatImpl(msgName, args);
    }
    
    public static Icon getIcon(String msgName){
    	return INSTANCE.getIconImpl(msgName);
    }
    
    public static Integer getInteger(String msgName) {
        return INSTANCE.getIntegerImpl(msgName);
    }
    	
}
