package oracle.dbtools.thirdparty.access;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * Message bundle for the Access connection dialog: the file label, the browse button, and the
 * extension error shown by BasicPanel.
 */
public class AccessExplorerResource extends MessagesBase
{

  public static final String ACCESS_EXTENSION_ERROR = "ACCESS_EXTENSION_ERROR";
  public static final String ACCESS_EXTENSION_TITLE = "ACCESS_EXTENSION_TITLE";
  public static final String ACCESS_SELECT_FILE_LABEL = "ACCESS_SELECT_FILE_LABEL";
  public static final String ACCESS_SECURITY_LABEL = "ACCESS_SECURITY_LABEL";
  public static final String ACCESS_BROWSE_LABEL = "ACCESS_BROWSE_LABEL";

  private AccessExplorerResource()
  {
    super(BUNDLE_NAME, AccessExplorerResource.class.getClassLoader());
  }

  /**
   * Loaded through this class's own class loader, so the bundle file has to sit in this package.
   */
  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.access.AccessExplorerResource"; //$NON-NLS-1$

  /**
   * One instance, created at class load. BUNDLE_NAME is a compile-time constant, so the
   * constructor sees it whatever the declaration order.
   */
  private static final AccessExplorerResource INSTANCE = new AccessExplorerResource();

  public static ResourceBundle getBundle()
  {
    return INSTANCE.getResourceBundle();
  }

  /**
   * Returns the resource string with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessExplorerResource.
   */
  public static String getString(String key)
  {
    return INSTANCE.getStringImpl(key);
  }

  /**
   * Returns the resource string with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessExplorerResource.
   */
  public static String get(String key)
  {
    return getString(key);
  }
  /**
   * Returns the resource image with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessExplorerResource.
   */
  public static Image getImage(String key)
  {
    return INSTANCE.getImageImpl(key);
  }

  /**
   * Returns the resource string with the given key formated with the given arguments.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessExplorerResource.
   * @param args the arguments to format the resource string with.
   */
  public static String format(String key, Object ... args)
  {
    return INSTANCE.formatImpl(key, args);
  }

  /**
   * Returns the resource icon with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessExplorerResource.
   */
  public static Icon getIcon(String key)
  {
	  return INSTANCE.getIconImpl(key);
  }

  /**
   * Returns the resource Integer with the given key.
   * @param key the key in the resource bundle oracle.dbtools.thirdparty.access.AccessExplorerResource.
   */
  public static Integer getInteger(String key)
  {
    return INSTANCE.getIntegerImpl(key);
  }

}
