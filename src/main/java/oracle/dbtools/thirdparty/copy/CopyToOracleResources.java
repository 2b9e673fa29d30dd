/*
 * Gives static access to the copy feature's localized texts, images, icons and integers. The
 * public constants are the keys. One private INSTANCE, built on the bundle named by BUNDLE_NAME
 * and loaded through this class's loader, backs every static accessor. Each accessor passes its
 * key to the matching MessagesBase method on that instance. The private constructor keeps INSTANCE
 * the only object of this class.
 */
package oracle.dbtools.thirdparty.copy;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/** Resource constant class */
public class CopyToOracleResources extends MessagesBase {
    /**
     * Each constant's value equals its own name, so the key written in code is the key looked up
     * in the bundle.
     */
    public static final String COPY_OPTIONS = "COPY_OPTIONS";
    public static final String COPY_TO_ORACLE_INDICATE_ERROR_TIP = "COPY_TO_ORACLE_INDICATE_ERROR_TIP";
    public static final String COPY_TO_ORACLE_REPLACE_TIP = "COPY_TO_ORACLE_REPLACE_TIP";
    public static final String BRIDGE_ERROR = "BRIDGE_ERROR";
    public static final String COPY_TO_ORACLE_TRUNCATE_TIP = "COPY_TO_ORACLE_TRUNCATE_TIP";
    public static final String CATALOG = "CATALOG";
    public static final String COPY_OBJECTS = "COPY_OBJECTS";
    public static final String NO_OTHER_USER = "NO_OTHER_USER";
    public static final String COPY_TO_ORACLE_TASK_STARTED = "COPY_TO_ORACLE_TASK_STARTED";
    public static final String COPY_TO_ORACLE_TASK_FAILED = "COPY_TO_ORACLE_TASK_FAILED";
    public static final String COPY_TO_ORACLE_IF_TABLE_EXISTS = "COPY_TO_ORACLE_IF_TABLE_EXISTS";
    public static final String COPY_TO_ORACLE_TITLE = "COPY_TO_ORACLE_TITLE";
    public static final String SAME_CONNECTION = "SAME_CONNECTION";
    public static final String COPY_TO_ORACLE_NO_TABLES_FOUND = "COPY_TO_ORACLE_NO_TABLES_FOUND";
    public static final String CANNOT_DROP = "CANNOT_DROP";
    public static final String COPY_TO_ORACLE_APPEND = "COPY_TO_ORACLE_APPEND";
    public static final String COPY_TO_ORACLE_TASK_CANCELLED = "COPY_TO_ORACLE_TASK_CANCELLED";
    public static final String OBJECTS = "OBJECTS";
    public static final String COPY_TO_ORACLE_TABLES_FAILED = "COPY_TO_ORACLE_TABLES_FAILED";
    public static final String OPTIONS = "OPTIONS";
    public static final String COPY_TO_ORACLE_TASK_SETUP = "COPY_TO_ORACLE_TASK_SETUP";
    public static final String DATABASE_COMPATIBILITY = "DATABASE_COMPATIBILITY";
    public static final String COPY_TO_ORACLE_TASK = "COPY_TO_ORACLE_TASK";
    public static final String SOURCE = "SOURCE";
    public static final String BRIDGE_INSERT_SUCCESS = "BRIDGE_INSERT_SUCCESS";
    public static final String COPY_TO_ORACLE_TASK_ERRORED = "COPY_TO_ORACLE_TASK_ERRORED";
    public static final String COPY_TO_ORACLE_NO_TARGET_MSG = "COPY_TO_ORACLE_NO_TARGET_MSG";
    public static final String COPY_TO_ORACLE_REPLACE = "COPY_TO_ORACLE_REPLACE";
    public static final String COPY_TO_ORACLE_CHOOSE_DATABASE = "COPY_TO_ORACLE_CHOOSE_DATABASE";
    public static final String COPY_TO_ORACLE_DESTINATION_DATABASE = "COPY_TO_ORACLE_DESTINATION_DATABASE";
    public static final String OBJTYPE_NOT_SUPPORTED = "OBJTYPE_NOT_SUPPORTED";
    public static final String COPY_TO_ORACLE_NO_TARGET_TITLE = "COPY_TO_ORACLE_NO_TARGET_TITLE";
    public static final String COPY_TO_ORACLE_APPEND_TIP = "COPY_TO_ORACLE_APPEND_TIP";
    public static final String NO_BRIDGE = "NO_BRIDGE";
    public static final String COPY_TO_ORACLE_TASK_POST = "COPY_TO_ORACLE_TASK_POST";
    public static final String COPY_TO_ORACLE_TABLES_CANCELLED = "COPY_TO_ORACLE_TABLES_CANCELLED";
    public static final String SCHEMA = "SCHEMA";
    public static final String COPY_TO_ORACLE_ORACLE_USE_DDL = "COPY_TO_ORACLE_ORACLE_USE_DDL";
    public static final String COPY_TO_ORACLE_TABLES_FINISHED = "COPY_TO_ORACLE_TABLES_FINISHED";
    public static final String COPY_TO_ORACLE_TASK_SHORT_NAME = "COPY_TO_ORACLE_TASK_SHORT_NAME";
    public static final String COPY_TO_ORACLE_TASK_FINISHED = "COPY_TO_ORACLE_TASK_FINISHED";
    public static final String COPY_TO_ORACLE_TASK_PRE = "COPY_TO_ORACLE_TASK_PRE";
    public static final String INCLUDE_DATA = "INCLUDE_DATA";
    public static final String SINGLE_ACCESS = "SINGLE_ACCESS";
    public static final String COPY_TO_ORACLE_INCLUDE_DATA = "COPY_TO_ORACLE_INCLUDE_DATA";
    public static final String COPY_TO_ORACLE_TRUNCATE = "COPY_TO_ORACLE_TRUNCATE";
    public static final String COPY_TO_ORACLE_INDICATE_ERROR = "COPY_TO_ORACLE_INDICATE_ERROR";
    public static final String BRIDGE_ERROR_FOR_LOG = "BRIDGE_ERROR_FOR_LOG";

    /**
     * The bundle base name matches this class's fully qualified name, so the bundle is looked up
     * under this package and class name.
     */
    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.copy.CopyToOracleResources"; //$NON-NLS-1$

    /**
     * Created when the class initializes, so every static accessor can use it without a null
     * check.
     */
    private static final CopyToOracleResources INSTANCE = new CopyToOracleResources();



    /**
     * Instantiates a new CopyToOracle messages.
     */
    private CopyToOracleResources() {
        // Loading through this class's own loader ties the bundle lookup to where this class was
        // loaded from.
        super( BUNDLE_NAME, CopyToOracleResources.class.getClassLoader() );
    }

    /**
     * Gets the bundle.
     *
     * @return the bundle
     */
    public static ResourceBundle getBundle() {
        // Hands out the bundle held by INSTANCE to callers that need the raw ResourceBundle.
        return INSTANCE.getResourceBundle();
    }

    /**
     * Gets the string.
     *
     * @param key the key
     * @return the string
     */
    public static String getString( String key ) {
        // All text lookups, including those made through get, pass through this single instance
        // call.
        return INSTANCE.getStringImpl( key );
    }

    /**
     * Short alias that gives the same result as getString for the same key.
     */
    public static String get( String key ) {
        return getString( key );
    }

    /**
     * Returns an Image object for the key
     *
     * @param key the key in the MessageResource file that is formatted like a file name
     * @return the image
     */
    public static Image getImage( String key ) {
        // Passes the key unchanged to the instance's image lookup.
        return INSTANCE.getImageImpl( key );
    }

    /**
     * Passes the key and the params array, as given, to formatImpl on the shared instance.
     */
    public static String format( String key, Object... params ) {
        return INSTANCE.formatImpl( key, params );
    }

    /**
     * Returns an Icon object for the key
     *
     * @param key the key in the MessageResource file that is formatted like a file name
     * @return the Icon
     */
    public static Icon getIcon( String key ) {
        // Passes the key unchanged to the instance's icon lookup.
        return INSTANCE.getIconImpl( key );
    }

    /**
     * Returns an Integer object for the key
     *
     * @param key the key in the MessageResource file that is formatted like a number
     * @return the integer
     */
    public static Integer getInteger( String key ) {
        // Passes the key unchanged to the instance's integer lookup.
        return INSTANCE.getIntegerImpl( key );
    }

}
