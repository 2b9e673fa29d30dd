/*
 * Resource accessor for this package's navigator bundle, built once as a private singleton that
 * MessagesBase loads with this class's class loader. Each static method forwards to the matching
 * MessagesBase implementation on that instance, so strings, formatted messages, images, icons and
 * integers all come from one bundle. get is simply another name for getString.
 */
package oracle.dbtools.thirdparty.informix;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class InformixNavigatorArb extends MessagesBase {
  public final static String IFMX_LOGO_ICON = "IFMX_LOGO_ICON";

  private static final String BUNDLE_NAME =
    "oracle.dbtools.thirdparty.informix.InformixNavigatorArb";

  // Singleton instance
  private static final InformixNavigatorArb INSTANCE = new InformixNavigatorArb();

  private InformixNavigatorArb() {
    super(BUNDLE_NAME, InformixNavigatorArb.class.getClassLoader());
  }

  public static ResourceBundle getBundle() {
    return INSTANCE.getResourceBundle();
  }

  public static String getString(String key) {
    return INSTANCE.getStringImpl(key);
  }

  public static String get(String key) {
    return getString(key);
  }

  public static Image getImage(String key) {
    return INSTANCE.getImageImpl(key);
  }

  public static String format(String key, Object... args) {
    return INSTANCE.formatImpl(key, args);
  }

  public static Icon getIcon(String key) {
    return INSTANCE.getIconImpl(key);
  }

  public static Integer getInteger(String key) {
    return INSTANCE.getIntegerImpl(key);
  }
}
