package oracle.dbtools.thirdparty.AmazonRedshift;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages - class to fetch strings from messages resource bundle
 * 
 */
public class Messages {
  /**
   * Separate bundle from AmazonRedshiftNavigatorResource; it holds the connection panel's label
   * text.
   */
  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.AmazonRedshift.messages"; //$NON-NLS-1$
  private static final ResourceBundle RESOURCE_BUNDLE =
      ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() {}

  /**
   * Fetch String
   * 
   * @param key
   * @return key value
   */
  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // A missing key returns the key marked with '!', for example "AMAZONREDSHIFT_DETAILS_URL"
      // becomes "!AMAZONREDSHIFT_DETAILS_URL!".
      return '!' + key + '!';
    }
  }
}
