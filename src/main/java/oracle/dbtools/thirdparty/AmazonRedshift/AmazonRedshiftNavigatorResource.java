/*
 * Static accessors over one shared MessagesBase instance, bound to the bundle named by BUNDLE_NAME
 * and loaded with this class's own class loader. The public constants are key strings for
 * navigator labels and icons and for the connection panel's card names. getString, get, getImage,
 * getIcon, format and getInteger all forward a key to the matching method of INSTANCE, and
 * getBundle exposes the underlying ResourceBundle.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * Messages.
 */
public class AmazonRedshiftNavigatorResource extends MessagesBase {

  // Keys declared here:
  public static final String SCHEMA_ICON = "SCHEMA_ICON";
  /**
   * Each key constant's value is identical to its own name, so a new key needs a bundle entry
   * spelled exactly like the constant.
   */
  public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";
  public static final String INDEX_LABEL = "INDEX_LABEL";
  public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
  public static final String TYPE_NODE_ICON = "TYPE_NODE_ICON";
  public static final String INDEX_NODE_ICON = "INDEX_NODE_ICON";
  public static final String LABEL_ZERODATEBEHAVIOUR = "LABEL_ZERODATEBEHAVIOUR";
  public static final String MACRO_FOLDER_ICON = "MACRO_FOLDER_ICON";
  public static final String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";
  public static final String LABEL_OPTIONROUND = "LABEL_OPTIONROUND";
  public static final String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";
  public static final String TABLE_COLUMN_ICON = "TABLE_COLUMN_ICON";
  public static final String PROCEDURE_NODE_ICON = "PROCEDURE_NODE_ICON";
  public static final String DBLINK_NODE_ICON = "DBLINK_NODE_ICON";
  /**
   * These two values contain a dot, which a Java name can't, so the constant names use an
   * underscore instead. AmazonRedshiftConnectionPanel passes the dotted strings as literals rather
   * than through these constants, so editing the values here does not change its lookups.
   */
  public static final String AmazonRedshiftConnectionPanel_3 = "AmazonRedshiftConnectionPanel.3";
  public static final String AmazonRedshiftConnectionPanel_4 = "AmazonRedshiftConnectionPanel.4";
  public static final String SYNONYM_LABEL = "SYNONYM_LABEL";
  public static final String LABEL_CHOOSEDATABASE = "LABEL_CHOOSEDATABASE";
  public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
  public static final String BasicPanel_0 = "BasicPanel.0";
  public static final String TABLE_NODE_ICON = "TABLE_NODE_ICON";
  public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
  public static final String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";
  public static final String MV_NODE_ICON = "MV_NODE_ICON";
  public static final String SEGMENT_LABLE = "SEGMENT_LABLE";
  public static final String DB_FOLDER_ICON = "DB_FOLDER_ICON";
  public static final String TRIGGER_LABEL = "TRIGGER_LABEL";
  public static final String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";
  public static final String TABLE_LABEL = "TABLE_LABEL";
  public static final String GROUPS_LABLE = "GROUPS_LABLE";
  public static final String MACRO_NODE_ICON = "MACRO_NODE_ICON";
  public static final String VIEW_NODE_ICON = "VIEW_NODE_ICON";
  public static final String PACKAGE_NODE_ICON = "PACKAGE_NODE_ICON";
  public static final String VIEW_LABEL = "VIEW_LABEL";
  public static final String RULE_LABLE = "RULE_LABLE";
  public static final String RULE_FOLDER_ICON = "RULE_FOLDER_ICON";
  public static final String LABEL_OPTIONNULL = "LABEL_OPTIONNULL";
  public static final String TYPE_LABEL = "TYPE_LABEL";
  public static final String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";
  public static final String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";
  public static final String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";
  public static final String DBLINK_LABEL = "DBLINK_LABEL";
  public static final String SEQUENCE_LABEL = "SEQUENCE_LABEL";
  public static final String USER_TYPES_LABLE = "USER_TYPES_LABLE";
  public static final String MV_LABEL = "MV_LABEL";
  public static final String MV_FOLDER_ICON = "MV_FOLDER_ICON";
  public static final String MV_LOG_NODE_ICON = "MV_LOG_NODE_ICON";
  public static final String FUNCTION_NODE_ICON = "FUNCTION_NODE_ICON";
  public static final String PROCEDURE_LABEL = "PROCEDURE_LABEL";
  public static final String XMLSCHEMA_NODE_ICON = "XMLSCHEMA_NODE_ICON";
  public static final String PACKAGE_LABEL = "PACKAGE_LABEL";
  public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";
  public static final String RULE_NODE_ICON = "RULE_NODE_ICON";
  public static final String SYNONYM_NODE_ICON = "SYNONYM_NODE_ICON";
  public static final String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";
  public static final String MACRO_PARTITION_ICON = "MACRO_PARTITION_ICON";
  public static final String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";
  public static final String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";
  public static final String USERS_LABEL = "USERS_LABEL";
  public static final String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";
  public static final String SEQUENCE_NODE_ICON = "SEQUENCE_NODE_ICON";
  public static final String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";
  public static final String DIRECTORY_LABEL = "DIRECTORY_LABEL";
  public static final String FUNCTION_LABEL = "FUNCTION_LABEL";
  public static final String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";
  public static final String MACRO_COLUMN_ICON = "MACRO_COLUMN_ICON";
  public static final String DEFAULT_LABLE = "DEFAULT_LABLE";
  public static final String AMAZONREDSHIFTLOGO_ICON = "AMAZONREDSHIFTLOGO_ICON";
  public static final String MACRO_LABEL = "MACRO_LABEL";
  public static final String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";
  public static final String TRIGGER_NODE_ICON = "TRIGGER_NODE_ICON";
  public static final String DB_FOLDER_LABEL = "DB_FOLDER_LABEL";
  public static final String MV_LOG_LABEL = "MV_LOG_LABEL";
  public static final String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";
  public static final String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";
  public static final String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";
  public static final String RECYCLE_LABEL = "RECYCLE_LABEL";

  /**
   * Names the bundle after this class's own fully qualified name.
   */
  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.AmazonRedshift.AmazonRedshiftNavigatorResource"; //$NON-NLS-1$

  /**
   * Created eagerly when the class loads, before any static accessor can run; all accessors share
   * it, so the bundle is bound once for this loaded class.
   */
  private static final AmazonRedshiftNavigatorResource INSTANCE = new AmazonRedshiftNavigatorResource();

  /**
   * Private constructor.
   */
  private AmazonRedshiftNavigatorResource() {
    // Hands MessagesBase the bundle name together with the loader that loaded this class, for it
    // to resolve the bundle with.
    super(BUNDLE_NAME, AmazonRedshiftNavigatorResource.class.getClassLoader());
  }

  /**
   * @return resource bundle.
   */
  public static ResourceBundle getBundle() {
    // Gives callers direct ResourceBundle access, for example to enumerate keys, instead of the
    // per-key lookups below.
    return INSTANCE.getResourceBundle();
  }

  /**
   * @param key
   * @return message from bundle.
   */
  public static String getString(final String key) {
    // How a missing key is reported is decided inside getStringImpl, not here.
    return INSTANCE.getStringImpl(key);
  }

  /**
   * @param key
   * @return message from bundle.
   */
  public static String get(final String key) {
    // Alias that returns exactly what getString returns for the same key.
    return getString(key);
  }

  /**
   * @param key
   * @return image.
   */
  public static Image getImage(final String key) {
    // Takes the same kind of key as getIcon; the two differ only in the returned type, an AWT
    // Image here.
    return INSTANCE.getImageImpl(key);
  }

  /**
   * @param key
   * @param args
   * @return message from bundle formatted with {@link MessageFormat}.
   */
  public static String format(final String key, final Object... args) {
    // The args array is handed to formatImpl unchanged, in the caller's order.
    return INSTANCE.formatImpl(key, args);
  }

  /**
   * @param key
   * @return icon.
   */
  public static Icon getIcon(final String key) {
    // Swing Icon counterpart of getImage for the same key.
    return INSTANCE.getIconImpl(key);
  }

  /**
   * @param key
   * @return integer from bundle.
   */
  public static Integer getInteger(final String key) {
    // The result is a boxed Integer, so unboxing it into an int at the call site throws if it is
    // null.
    return INSTANCE.getIntegerImpl(key);
  }

}
