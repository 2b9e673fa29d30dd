/*
 * Static access to the CloudNavigatorResource bundle through one private MessagesBase instance,
 * with each static method forwarding to the matching Impl method. The constants are bundle keys
 * whose values equal their names. By suffix, the _LABEL keys are meant for getString and the _ICON
 * keys for getIcon or getImage. Callers use the class without creating it, since the constructor
 * is private and the bundle is bound once at class initialization.
 */
package oracle.dbtools.thirdparty.cloud;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class CloudNavigatorResource extends MessagesBase {

	/**
	 * Each value equals its constant name, so a renamed entry in the bundle file must be renamed
	 * here too, or lookups will miss it.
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
	/**
	 * Unlike the other _ICON keys, this one names no folder or node.
	 */
	public static final String CLOUDLOGO_ICON = "CLOUDLOGO_ICON";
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
	
	/**
	 * The bundle's base name, which matches this class's own fully qualified name.
	 */
	private final static String BUNDLE_NAME = "oracle.dbtools.thirdparty.cloud.CloudNavigatorResource";
	/**
	 * Built during class initialization. Because BUNDLE_NAME is a compile-time constant, the
	 * constructor sees its value even though it is declared on the line above.
	 */
	private final static CloudNavigatorResource INSTANCE = new CloudNavigatorResource();

	/**
	 * Locks down the constructor
	 */
	private CloudNavigatorResource() {
		// Uses this class's loader, so the bundle is resolved from the same module that holds this
		// class.
		super(BUNDLE_NAME, CloudNavigatorResource.class.getClassLoader());
	}

	/**
	 * Returns the ResourceBundle in use
	 */
	public static ResourceBundle getBundle() {
		// Returns the bundle held by the single instance, for callers that need raw ResourceBundle
		// access.
		return INSTANCE.getResourceBundle();
	}

	/**
	 * static method to call the instance
	 */
	public static String getString(String key) {
		// Lookup and the handling of a missing key are left to MessagesBase.getStringImpl.
		return INSTANCE.getStringImpl(key);
	}

	/**
	 * Short form of {@link #getString(String)}.
	 */
	public static String get(String key) {
		// Gives the same result as getString(key), for shorter call sites.
		return getString(key);
	}

	/**
	 * Resolves the key to an image through the shared instance; ICON keys are the ones with image
	 * values by name.
	 */
	public static Image getImage(String key) {
		return INSTANCE.getImageImpl(key);
	}

	/**
	 * Forwards the pattern and varargs arguments to formatImpl unchanged.
	 */
	public static String format(String pattern, Object... arguments) {
		return INSTANCE.formatImpl(pattern, arguments);
	}

	/**
	 * Returns a Swing Icon for the key, for example for the folder and node constants above.
	 */
	public static Icon getIcon(String key) {
		return INSTANCE.getIconImpl(key);
	}

	/**
	 * Reads the key's value as an Integer through getIntegerImpl.
	 */
	public static Integer getInteger(String key) {
		return INSTANCE.getIntegerImpl(key);
	}
}
