/*
 * Looks up Teradata messages from a bundle loaded once at class initialization, wrapping missing
 * keys in exclamation marks.
 */
package oracle.dbtools.thirdparty.teradata;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{    
	  private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.teradata.messages";
	  private static final ResourceBundle RESOURCE_BUNDLE = 
	    ResourceBundle.getBundle(BUNDLE_NAME);
	  
	  private Messages()
	  {
	  }
	  
	  public static String getString(String key)
	  {
	    try
	    {
	      return RESOURCE_BUNDLE.getString(key);
	    }
	    catch (MissingResourceException e)
	    {
	    }
	    // Fallback for a missing key: key "conn" yields "!conn!".
	    return '!' + key + '!';
	  }
}
