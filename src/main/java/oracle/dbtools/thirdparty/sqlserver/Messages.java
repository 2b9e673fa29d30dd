/*
 * Resolves localized strings from the messages bundle, which is loaded once when the class
 * initializes.
 */
package oracle.dbtools.thirdparty.sqlserver;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
	private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.sqlserver.messages";
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() { }

	public static String getString(String key)
	{
		try
		{
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			// A missing key comes back marked rather than throwing, so "TITLE" yields "!TITLE!".
			return '!' + key + '!';
		}
	}
}
