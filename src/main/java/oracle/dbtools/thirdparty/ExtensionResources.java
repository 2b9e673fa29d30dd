package oracle.dbtools.thirdparty;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * Messages.
 */
public class ExtensionResources extends MessagesBase {

  // Keys declared here:
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  /**
   * Each constant's value is the bundle key itself, so changing the string breaks lookups while
   * renaming the constant does not.
   */
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.ExtensionResources"; //$NON-NLS-1$

  /**
   * Created once at class load; every static accessor goes through this one instance.
   */
  private static final ExtensionResources INSTANCE = new ExtensionResources();

  /**
   * Private constructor.
   */
  private ExtensionResources() {
    // Uses this class's own loader so the bundle is found beside the extension's classes.
    super(BUNDLE_NAME, ExtensionResources.class.getClassLoader());
  }

  /**
   * @return resource bundle.
   */
  public static ResourceBundle getBundle() {
    return INSTANCE.getResourceBundle();
  }

  /**
   * @param key
   * @return message from bundle.
   */
  public static String getString(final String key) {
    return INSTANCE.getStringImpl(key);
  }

  /**
   * @param key
   * @return message from bundle.
   */
  public static String get(final String key) {
    // Alias for getString with the same result.
    return getString(key);
  }

  /**
   * @param key
   * @return image.
   */
  public static Image getImage(final String key) {
    return INSTANCE.getImageImpl(key);
  }

  /**
   * @param key
   * @param args
   * @return message from bundle formatted with {@link java.text.MessageFormat}.
   */
  public static String format(final String key, final Object... args) {
    return INSTANCE.formatImpl(key, args);
  }

  /**
   * @param key
   * @return icon.
   */
  public static Icon getIcon(final String key) {
    return INSTANCE.getIconImpl(key);
  }

  /**
   * @param key
   * @return integer from bundle.
   */
  public static Integer getInteger(final String key) {
    return INSTANCE.getIntegerImpl(key);
  }

}
