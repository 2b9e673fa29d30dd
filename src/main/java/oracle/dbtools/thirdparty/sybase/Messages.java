/*
 * Looks up UI strings in the package's messages bundle, loaded once at class initialization. An
 * unknown key comes back wrapped in exclamation marks instead of throwing, e.g. "abc" gives
 * "!abc!".
 */
package oracle.dbtools.thirdparty.sybase;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.sybase.messages"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE =
    ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() {
  }

  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      return '!' + key + '!';
    }
  }
}
