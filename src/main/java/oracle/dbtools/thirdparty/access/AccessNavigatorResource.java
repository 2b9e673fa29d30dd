package oracle.dbtools.thirdparty.access;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * Icons and labels for the navigator tree of an Access connection: folders and nodes for tables,
 * queries, forms, reports, pages, macros and modules, plus schemas.
 */
public class AccessNavigatorResource extends MessagesBase
{

  /**
   * Each constant's value equals its name and is used as the bundle key. Renaming one means
   * renaming the key in the bundle file too.
   */
  public static final String SCHEMA_ICON = "SCHEMA_ICON";
  public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";
  public static final String FORM_NODE_ICON = "FORM_NODE_ICON";
  public static final String MACRO_FOLDER_ICON = "MACRO_FOLDER_ICON";
  public static final String FORM_FOLDER_ICON = "FORM_FOLDER_ICON";
  public static final String PAGE_FOLDER_ICON = "PAGE_FOLDER_ICON";
  public static final String MODULE_LABEL = "MODULE_LABEL";
  public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";
  public static final String QUERY_FOLDER_ICON = "QUERY_FOLDER_ICON";
  public static final String TABLE_NODE_ICON = "TABLE_NODE_ICON";
  public static final String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";
  public static final String QUERY_NODE_ICON = "QUERY_NODE_ICON";
  public static final String PAGE_LABEL = "PAGE_LABEL";
  public static final String ACCESSLOGO_ICON = "ACCESSLOGO_ICON";
  public static final String FORM_LABEL = "FORM_LABEL";
  public static final String TABLE_LABEL = "TABLE_LABEL";
  public static final String REPORT_NODE_ICON = "REPORT_NODE_ICON";
  public static final String MACRO_NODE_ICON = "MACRO_NODE_ICON";
  public static final String MACRO_LABEL = "MACRO_LABEL";
  public static final String REPORT_FOLDER_ICON = "REPORT_FOLDER_ICON";
  public static final String MODULE_FOLDER_ICON = "MODULE_FOLDER_ICON";
  public static final String PAGE_NODE_ICON = "PAGE_NODE_ICON";
  public static final String QUERY_LABEL = "QUERY_LABEL";
  public static final String REPORT_LABEL = "REPORT_LABEL";
  public static final String MODULE_NODE_ICON = "MODULE_NODE_ICON";

  private AccessNavigatorResource()
  {
    super(BUNDLE_NAME, AccessNavigatorResource.class.getClassLoader());
  }

  /**
   * Loaded through this class's own class loader, so the bundle file has to be packaged beside
   * this class.
   */
  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.access.AccessNavigatorResource"; //$NON-NLS-1$

  /**
   * Single instance built at class load. BUNDLE_NAME is a compile-time constant and is already set
   * when the constructor runs.
   */
  private static final AccessNavigatorResource INSTANCE = new AccessNavigatorResource();

  public static ResourceBundle getBundle()
  {
    return INSTANCE.getResourceBundle();
  }

  /**
   * Returns the resource string with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessNavigatorResource.
   */
  public static String getString(String key)
  {
    return INSTANCE.getStringImpl(key);
  }

  /**
   * Returns the resource string with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessNavigatorResource.
   */
  public static String get(String key)
  {
    // Short alias for getString.
    return getString(key);
  }
  /**
   * Returns the resource image with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessNavigatorResource.
   */
  public static Image getImage(String key)
  {
    return INSTANCE.getImageImpl(key);
  }

  /**
   * Returns the resource string with the given key formated with the given arguments.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessNavigatorResource.
   * @param args the arguments to format the resource string with.
   */
  public static String format(String key, Object ... args)
  {
    return INSTANCE.formatImpl(key, args);
  }

  /**
   * Returns the resource icon with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessNavigatorResource.
   */
  public static Icon getIcon(String key)
  {
	  return INSTANCE.getIconImpl(key);
  }

  /**
   * Returns the resource Integer with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessNavigatorResource.
   */
  public static Integer getInteger(String key)
  {
    return INSTANCE.getIntegerImpl(key);
  }

}
