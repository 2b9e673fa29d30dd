/*
 * Looks up strings in the messages bundle, which is loaded once when the class initializes. A
 * missing key returns the key wrapped in exclamation marks instead of throwing; for example, "x"
 * gives "!x!".
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages { 
    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.mysql.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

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
