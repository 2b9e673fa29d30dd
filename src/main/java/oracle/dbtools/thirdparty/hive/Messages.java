/*
 * Looks up strings in the messages bundle, which is loaded once when the class initializes. A
 * missing key comes back wrapped in exclamation marks, so "X" becomes "!X!", instead of throwing.
 */
package oracle.dbtools.thirdparty.hive;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.hive.messages"; //$NON-NLS-1$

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
