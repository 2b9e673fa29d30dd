/*
 * Static access to the CloudExplorerResource bundle through one private MessagesBase instance.
 * Each static method forwards to the matching Impl method of that instance, and the LABEL_
 * constants are keys into that bundle.
 */
package oracle.dbtools.thirdparty.cloud;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class CloudExplorerResource extends MessagesBase {

	public static final String LABEL_CHOOSEDATABASE = "LABEL_CHOOSEDATABASE";
	public static final String LABEL_OPTIONNULL = "LABEL_OPTIONNULL";
	public static final String LABEL_ZERODATEBEHAVIOUR = "LABEL_ZERODATEBEHAVIOUR";
	public static final String LABEL_OPTIONROUND = "LABEL_OPTIONROUND";
	
	private final static String BUNDLE_NAME = "oracle.dbtools.thirdparty.cloud.CloudExplorerResource";
	/**
	 * Created when the class initializes. BUNDLE_NAME is a compile-time constant, so declaration
	 * order does not matter here.
	 */
	private final static CloudExplorerResource INSTANCE = new CloudExplorerResource();

	/**
	 * Locks down the constructor
	 */
	private CloudExplorerResource() {
		// Loading through this class's own class loader finds the bundle on this module's
		// classpath.
		super(BUNDLE_NAME, CloudExplorerResource.class.getClassLoader());
	}

	/**
	 * Returns the ResourceBundle in use
	 */
	public static ResourceBundle getBundle() {
		return INSTANCE.getResourceBundle();
	}

	/**
	 * static method to call the instance
	 */
	public static String getString(String key) {
		return INSTANCE.getStringImpl(key);
	}

	/**
	 * Short form of {@link #getString(String)}.
	 */
	public static String get(String key) {
		return getString(key);
	}

	public static Image getImage(String key) {
		return INSTANCE.getImageImpl(key);
	}

	/**
	 * The pattern usually comes from getString; arguments fill its placeholders, as in the host
	 * inserted into the connection error message.
	 */
	public static String format(String pattern, Object... arguments) {
		return INSTANCE.formatImpl(pattern, arguments);
	}

	public static Icon getIcon(String key) {
		return INSTANCE.getIconImpl(key);
	}

	public static Integer getInteger(String key) {
		return INSTANCE.getIntegerImpl(key);
	}
}
