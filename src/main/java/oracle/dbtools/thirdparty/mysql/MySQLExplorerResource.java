/*
 * Gives static access to the strings, images and icons of the MySQLExplorerResource bundle, such
 * as the zero-date and choose-database labels that BasicPanel shows. Every method forwards to one
 * shared instance, built when the class initializes, which does the lookups through MessagesBase.
 */
package oracle.dbtools.thirdparty.mysql;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class MySQLExplorerResource extends MessagesBase {
    
    public static final String LABEL_CHOOSEDATABASE = "LABEL_CHOOSEDATABASE";

    public static final String LABEL_OPTIONNULL = "LABEL_OPTIONNULL";

    public static final String LABEL_ZERODATEBEHAVIOUR = "LABEL_ZERODATEBEHAVIOUR";

    public static final String LABEL_OPTIONROUND = "LABEL_OPTIONROUND";

    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.mysql.MySQLExplorerResource";

    private static final MySQLExplorerResource INSTANCE = new MySQLExplorerResource();

    
    private MySQLExplorerResource() {
		// The bundle is located with the class loader that loaded this class.
		super(BUNDLE_NAME, MySQLExplorerResource.class.getClassLoader());
	}

    public static ResourceBundle getBundle() {
        return INSTANCE.getResourceBundle();
    }
    
    public static String getString(String msgName) {
        return INSTANCE.getStringImpl(msgName);
    }

    public static String get(String msgName) {
        return getString(msgName);
    }
    
    public static Image getImage(String msgName){
    	return INSTANCE.getImageImpl(msgName);
    }

    /**
     * The arguments are passed on as one array to formatImpl, together with the key.
     */
    public static String format(String msgName, Object ... args) {
        return INSTANCE.formatImpl(msgName, args);
    }
    
    public static Icon getIcon(String msgName){
    	return INSTANCE.getIconImpl(msgName);
    }
    
    public static Integer getInteger(String msgName) {
        return INSTANCE.getIntegerImpl(msgName);
    }
    	
}
