/*
 * Gives static access to the navigator's localized labels and icons, kept in a resource bundle
 * named after this class and loaded through its class loader. The public constants are the lookup
 * keys. A caller passes one of them to a static getter, which forwards it to the lookup inherited
 * from MessagesBase on a single instance built at class initialization. The string, image and icon
 * getters all read the same bundle through that instance, so they share one key namespace.
 */
package oracle.dbtools.thirdparty.teradata;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class TeradataNavigatorResource extends MessagesBase {
    /**
     * Every constant's value equals its own name, and that string is what the bundle is searched
     * for. Renaming a constant in code does not affect lookups, but changing its string value
     * needs the same change in the bundle.
     */
    public final static String SCHEMA_ICON = "SCHEMA_ICON";
    public final static String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";
    public final static String INDEX_LABEL = "INDEX_LABEL";
    public final static String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
    public final static String TYPE_NODE_ICON = "TYPE_NODE_ICON";
    public final static String INDEX_NODE_ICON = "INDEX_NODE_ICON";
    public final static String MACRO_FOLDER_ICON = "MACRO_FOLDER_ICON";
    public final static String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";
    public final static String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";
    public final static String TABLE_COLUMN_ICON = "TABLE_COLUMN_ICON";
    public final static String PROCEDURE_NODE_ICON = "PROCEDURE_NODE_ICON";
    public final static String DBLINK_NODE_ICON = "DBLINK_NODE_ICON";
    public final static String SYNONYM_LABEL = "SYNONYM_LABEL";
    public final static String FIELD_NODE_ICON = "FIELD_NODE_ICON";
    public final static String TABLE_NODE_ICON = "TABLE_NODE_ICON";
    public final static String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
    public final static String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";
    public final static String MV_NODE_ICON = "MV_NODE_ICON";
    /**
     * The lookup uses this string exactly as written, so the bundle entry must have the same
     * spelling. The same applies to GROUPS_LABLE, RULE_LABLE, USER_TYPES_LABLE and DEFAULT_LABLE.
     */
    public final static String SEGMENT_LABLE = "SEGMENT_LABLE";
    public final static String DB_FOLDER_ICON = "DB_FOLDER_ICON";
    public final static String TRIGGER_LABEL = "TRIGGER_LABEL";
    public final static String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";
    public final static String TABLE_LABEL = "TABLE_LABEL";
    public final static String GROUPS_LABLE = "GROUPS_LABLE";
    public final static String MACRO_NODE_ICON = "MACRO_NODE_ICON";
    public final static String VIEW_NODE_ICON = "VIEW_NODE_ICON";
    public final static String PACKAGE_NODE_ICON = "PACKAGE_NODE_ICON";
    public final static String VIEW_LABEL = "VIEW_LABEL";
    public final static String RULE_LABLE = "RULE_LABLE";
    public final static String RULE_FOLDER_ICON = "RULE_FOLDER_ICON";
    public final static String TYPE_LABEL = "TYPE_LABEL";
    public final static String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";
    public final static String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";
    public final static String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";
    public final static String DBLINK_LABEL = "DBLINK_LABEL";
    public final static String SEQUENCE_LABEL = "SEQUENCE_LABEL";
    public final static String USER_TYPES_LABLE = "USER_TYPES_LABLE";
    public final static String MV_LABEL = "MV_LABEL";
    public final static String MV_FOLDER_ICON = "MV_FOLDER_ICON";
    public final static String MV_LOG_NODE_ICON = "MV_LOG_NODE_ICON";
    public final static String FUNCTION_NODE_ICON = "FUNCTION_NODE_ICON";
    public final static String PROCEDURE_LABEL = "PROCEDURE_LABEL";
    public final static String XMLSCHEMA_NODE_ICON = "XMLSCHEMA_NODE_ICON";
    public final static String PACKAGE_LABEL = "PACKAGE_LABEL";
    public final static String SCHEMAS_LABEL = "SCHEMAS_LABEL";
    public final static String TERADATALOGO_ICON = "TERADATALOGO_ICON";
    public final static String RULE_NODE_ICON = "RULE_NODE_ICON";
    public final static String SYNONYM_NODE_ICON = "SYNONYM_NODE_ICON";
    public final static String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";
    public final static String MACRO_PARTITION_ICON = "MACRO_PARTITION_ICON";
    public final static String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";
    public final static String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";
    public final static String USERS_LABEL = "USERS_LABEL";
    public final static String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";
    public final static String SEQUENCE_NODE_ICON = "SEQUENCE_NODE_ICON";
    public final static String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";
    public final static String DIRECTORY_LABEL = "DIRECTORY_LABEL";
    public final static String FUNCTION_LABEL = "FUNCTION_LABEL";
    public final static String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";
    public final static String MACRO_COLUMN_ICON = "MACRO_COLUMN_ICON";
    public final static String DEFAULT_LABLE = "DEFAULT_LABLE";
    /**
     * Holds the same key string as TeradataExplorerResource.MACRO_LABEL, but each class reads its
     * own bundle, so the two can resolve to different text.
     */
    public final static String MACRO_LABEL = "MACRO_LABEL";
    public final static String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";
    public final static String TRIGGER_NODE_ICON = "TRIGGER_NODE_ICON";
    public final static String DB_FOLDER_LABEL = "DB_FOLDER_LABEL";
    public final static String MV_LOG_LABEL = "MV_LOG_LABEL";
    public final static String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";
    public final static String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";
    public final static String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";
    public final static String RECYCLE_LABEL = "RECYCLE_LABEL";

    /**
     * Matches this class's fully qualified name. It is passed, together with this class's loader,
     * to MessagesBase to locate the bundle.
     */
    private static final String BUNDLE_NAME =
        "oracle.dbtools.thirdparty.teradata.TeradataNavigatorResource"; //$NON-NLS-1$
    /**
     * Built eagerly when the class initializes, so the constructor's bundle setup is done before
     * any static getter can reach INSTANCE. BUNDLE_NAME is a compile-time constant and is
     * therefore already set at that point.
     */
    private static final TeradataNavigatorResource INSTANCE = new TeradataNavigatorResource();

    /**
     * Private so that INSTANCE stays the only object and all access goes through the static
     * methods.
     */
    private TeradataNavigatorResource() {
        super(BUNDLE_NAME, TeradataNavigatorResource.class.getClassLoader());
    }

    /**
     * Getter for the resource bundle
     * @return the bundle
     */
    public static ResourceBundle getBundle() {
        return INSTANCE.getResourceBundle();
    }

    public static String getString(String key) {
        return INSTANCE.getStringImpl(key);
    }

    /**
     * Short alias for getString that gives the same result for every key.
     */
    public static String get(String key) {
        return getString(key);
    }

    /**
     * Image and icon keys live in the same bundle as the string keys, because every getter reads
     * the one bundle held by INSTANCE.
     */
    public static Image getImage(String key) {
        return INSTANCE.getImageImpl(key);
    }

    /**
     * Passes the key and the varargs array unchanged to formatImpl on the shared instance.
     */
    public static String format(String key, Object... params) {
        return INSTANCE.formatImpl(key, params);
    }

    public static Icon getIcon(String key) {
        return INSTANCE.getIconImpl(key);
    }

    public static Integer getInteger(String key) {
        return INSTANCE.getIntegerImpl(key);
    }
}
