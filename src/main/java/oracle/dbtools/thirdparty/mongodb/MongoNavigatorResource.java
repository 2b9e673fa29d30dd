/*
 * Gives static access to the MongoNavigatorResource bundle, which holds the labels and icons for
 * navigator folders and nodes such as schemas, tables, views, collections and fields. It follows
 * the same single-instance pattern as the explorer resources. Every static accessor forwards to
 * the MessagesBase implementation on the instance created at class load.
 */
package oracle.dbtools.thirdparty.mongodb;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class MongoNavigatorResource extends MessagesBase
{
    /**
     * Every constant's value is exactly its own name. Passing one to getString, getIcon or
     * getImage therefore looks up the bundle entry spelled the same way. Renaming a constant's
     * text without renaming the bundle entry breaks that lookup.
     */
    public final static String SCHEMA_ICON = "SCHEMA_ICON";
    public final static String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";
    public final static String MV_LABEL = "MV_LABEL";
    public final static String INDEX_LABEL = "INDEX_LABEL";
    public final static String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
    public final static String MV_FOLDER_ICON = "MV_FOLDER_ICON";
    public final static String PROCEDURE_LABEL = "PROCEDURE_LABEL";
    public final static String MONGOLOGO_ICON = "MONGOLOGO_ICON";
    public final static String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";
    public final static String PACKAGE_LABEL = "PACKAGE_LABEL";
    public final static String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";
    public final static String SCHEMAS_LABEL = "SCHEMAS_LABEL";
    public final static String SYNONYM_LABEL = "SYNONYM_LABEL";
    public final static String FIELD_NODE_ICON = "FIELD_NODE_ICON";
    public final static String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
    public final static String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";
    public final static String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";
    public final static String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";
    public final static String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";
    public final static String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";
    public final static String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";
    public final static String TRIGGER_LABEL = "TRIGGER_LABEL";
    public final static String DIRECTORY_LABEL = "DIRECTORY_LABEL";
    public final static String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";
    public final static String TABLE_LABEL = "TABLE_LABEL";
    public final static String FUNCTION_LABEL = "FUNCTION_LABEL";
    public final static String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";
    public final static String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";
    public final static String VIEW_LABEL = "VIEW_LABEL";
    /**
     * The collection keys sit beside the relational ones (tables, views, indexes), so a Mongo
     * collection folder can be labelled and drawn through the same lookups.
     */
    public final static String COLLECTION_LABEL = "COLLECTION_LABEL";
    public final static String MV_LOG_LABEL = "MV_LOG_LABEL";
    public final static String TYPE_LABEL = "TYPE_LABEL";
    public final static String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";
    public final static String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";
    public final static String COLLECTION_FOLDER_ICON = "COLLECTION_FOLDER_ICON";
    public final static String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";
    public final static String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";
    public final static String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";
    public final static String DBLINK_LABEL = "DBLINK_LABEL";
    public final static String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";
    public final static String RECYCLE_LABEL = "RECYCLE_LABEL";
    public final static String SEQUENCE_LABEL = "SEQUENCE_LABEL";  
    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.mongodb.MongoNavigatorResource";
    /**
     * Created during class initialization, so the first static call on this class already finds it
     * ready. The private constructor makes it the only instance.
     */
    private static final MongoNavigatorResource INSTANCE = new MongoNavigatorResource();

    private MongoNavigatorResource()
    {
        // The bundle name and this class's own class loader are handed to MessagesBase, which
        // resolves entries from that bundle.
        super(BUNDLE_NAME, MongoNavigatorResource.class.getClassLoader());
    }
    
    public static ResourceBundle getBundle()
    {
        // Returns the ResourceBundle that backs every lookup in this class.
        return INSTANCE.getResourceBundle();
    }
    
    public static String getString(String key)
    {
        return INSTANCE.getStringImpl(key);
    }
    
    public static String get(String key)
    {
        // get is an alias for getString and returns the same result.
        return getString(key);
    }
    
    public static Image getImage(String key)
    {
        return INSTANCE.getImageImpl(key);
    }
    
    public static String format(String key, Object... objects)
    {
        // The key and the varargs are passed to formatImpl unchanged, and formatImpl fills the
        // entry's placeholders with them.
        return INSTANCE.formatImpl(key, objects);
        
    }
    
    public static Icon getIcon(String key)
    {
        return INSTANCE.getIconImpl(key);
    }
    
    public static Integer getInteger(String key)
    {
        // Returns the entry for key as an Integer, as resolved by getIntegerImpl.
        return INSTANCE.getIntegerImpl(key);
    }
}
