/*
 * Exposes the SQL Server navigator resource bundle through static methods that each delegate to
 * one private MessagesBase instance, plus string constants naming the keys used with them. Callers
 * pass a key constant to getString, format, getIcon, getImage or getInteger, and the inherited
 * implementation resolves it against the bundle found through this class's loader.
 */
package oracle.dbtools.thirdparty.sqlserver;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class SQLServerNavigatorResource extends MessagesBase
{
    // Resource keys
    public static final String SCHEMA_ICON = "SCHEMA_ICON";
    /**
     * Every key constant holds its own name as its value, so the literal text and the constant
     * select the same bundle entry.
     */
    public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";
    public static final String INDEX_LABEL = "INDEX_LABEL";
    public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
    public static final String TYPE_NODE_ICON = "TYPE_NODE_ICON";
    public static final String INDEX_NODE_ICON = "INDEX_NODE_ICON";
    public static final String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";
    public static final String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";
    public static final String TABLE_COLUMN_ICON = "TABLE_COLUMN_ICON";
    public static final String PROCEDURE_NODE_ICON = "PROCEDURE_NODE_ICON";
    public static final String DBLINK_NODE_ICON = "DBLINK_NODE_ICON";
    public static final String LOGIN_LABEL = "LOGIN_LABEL";
    public static final String SYNONYM_LABEL = "SYNONYM_LABEL";
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
    public static final String TABLE_NODE_ICON = "TABLE_NODE_ICON";
    public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
    public static final String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";
    public static final String MV_NODE_ICON = "MV_NODE_ICON";
    public static final String DB_FOLDER_ICON = "DB_FOLDER_ICON";
    public static final String TRIGGER_LABEL = "TRIGGER_LABEL";
    /**
     * This spelling and case are the key itself; bundle lookups match keys exactly, so changing
     * the value would stop it finding its entry even if the constant name stayed.
     */
    public static final String USER_Data_TYPES_LABLE = "USER_Data_TYPES_LABLE";
    public static final String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";
    public static final String TABLE_LABEL = "TABLE_LABEL";
    public static final String VIEW_NODE_ICON = "VIEW_NODE_ICON";
    public static final String PACKAGE_NODE_ICON = "PACKAGE_NODE_ICON";
    public static final String VIEW_LABEL = "VIEW_LABEL";
    public static final String TYPE_LABEL = "TYPE_LABEL";
    public static final String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";
    public static final String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";
    public static final String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";
    public static final String DBLINK_LABEL = "DBLINK_LABEL";
    public static final String SEQUENCE_LABEL = "SEQUENCE_LABEL";
    public static final String MV_LABEL = "MV_LABEL";
    public static final String MV_FOLDER_ICON = "MV_FOLDER_ICON";
    public static final String MV_LOG_NODE_ICON = "MV_LOG_NODE_ICON";
    public static final String FUNCTION_NODE_ICON = "FUNCTION_NODE_ICON";
    public static final String PROCEDURE_LABEL = "PROCEDURE_LABEL";
    public static final String XMLSCHEMA_NODE_ICON = "XMLSCHEMA_NODE_ICON";
    public static final String PACKAGE_LABEL = "PACKAGE_LABEL";
    public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";
    public static final String SQLSERVERLOGO_ICON = "SQLSERVERLOGO_ICON";
    public static final String SYNONYM_NODE_ICON = "SYNONYM_NODE_ICON";
    public static final String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";
    public static final String ORACLE_CONNECTION_ICON = "ORACLE_CONNECTION_ICON";
    public static final String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";
    public static final String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";
    public static final String USERS_LABEL = "USERS_LABEL";
    public static final String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";
    public static final String SEQUENCE_NODE_ICON = "SEQUENCE_NODE_ICON";
    public static final String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";
    public static final String DIRECTORY_LABEL = "DIRECTORY_LABEL";
    public static final String FUNCTION_LABEL = "FUNCTION_LABEL";
    public static final String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";
    public static final String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";
    public static final String TRIGGER_NODE_ICON = "TRIGGER_NODE_ICON";
    public static final String DB_FOLDER_LABEL = "DB_FOLDER_LABEL";
    public static final String MV_LOG_LABEL = "MV_LOG_LABEL";
    public static final String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";
    public static final String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";
    public static final String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";
    public static final String RECYCLE_LABEL = "RECYCLE_LABEL";

    /**
     * Base name of the bundle, handed to MessagesBase together with this class's loader.
     */
    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.sqlserver.SQLServerNavigatorResource";
    
    /**
     * Private, so the only instance is INSTANCE below.
     */
    private SQLServerNavigatorResource()
    {
        super(BUNDLE_NAME, SQLServerNavigatorResource.class.getClassLoader());
    }
    
    /**
     * BUNDLE_NAME is a compile-time constant, so it is set before this initializer runs the
     * constructor at class load; every static method below uses this one object.
     */
    private static final SQLServerNavigatorResource INSTANCE = new SQLServerNavigatorResource();

    // Boilerplate
    public static ResourceBundle getBundle() { return INSTANCE.getResourceBundle(); }
    /**
     * Delegates to the inherited lookup; what comes back for an unknown key is decided there, not
     * here.
     */
    public static String getString(String key) { return INSTANCE.getStringImpl(key); }
    /**
     * Alias of getString, so both names give the same result for a key.
     */
    public static String get(String key) { return getString(key); }
    /**
     * Image for the key, resolved by the inherited implementation from this class's bundle.
     */
    public static Image getImage(String key) { return INSTANCE.getImageImpl(key); }
    /**
     * The varargs are handed over as one array, so format(KEY, host, port) passes {host, port} to
     * formatImpl as arguments for the key's pattern.
     */
    public static String format(String key, Object ... args) { return INSTANCE.formatImpl(key, args); }
    /**
     * Icon form of the key's resource, from the same single instance.
     */
    public static Icon getIcon(String key) { return INSTANCE.getIconImpl(key); }
    /**
     * Boxed result produced by the inherited implementation; how missing or non-numeric entries
     * are treated is handled in MessagesBase.
     */
    public static Integer getInteger(String key) { return INSTANCE.getIntegerImpl(key); }
}
