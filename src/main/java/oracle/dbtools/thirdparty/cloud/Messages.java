/*
 * Looks up strings in the messages bundle, which is loaded once when the class initializes. A
 * missing key returns the key wrapped in exclamation marks, for example "!BasicPanel.0!", instead
 * of throwing.
 */
package oracle.dbtools.thirdparty.cloud;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.cloud.messages";
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(
    BUNDLE_NAME);

  private Messages() {}

  public static String getString(String key)
  {
    try
    {
      return RESOURCE_BUNDLE.getString(key);
    }
    catch (MissingResourceException localMissingResourceException) {}
    return '!' + key + '!';
  }
}
