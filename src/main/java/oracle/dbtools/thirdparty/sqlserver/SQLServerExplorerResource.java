/*
 * Gives static access to the SQL Server explorer resource bundle through a single private
 * MessagesBase instance, whose inherited methods look up strings, formatted text, images, icons
 * and integers.
 */
package oracle.dbtools.thirdparty.sqlserver;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class SQLServerExplorerResource extends MessagesBase {
	public static final String WINDOWS_AUTHENTICATION = "WINDOWS_AUTHENTICATION";
	public static final String DOMAIN_NAME = "DOMAIN_NAME";
	private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.sqlserver.SQLServerExplorerResource";
	/**
	 * Created eagerly at class load; every static accessor below delegates to it.
	 */
	private static final SQLServerExplorerResource INSTANCE = new SQLServerExplorerResource();

	private SQLServerExplorerResource() {
		// Passes the same bundle name as BUNDLE_NAME, written as a literal, with this class's
		// loader so the bundle is found beside the class.
		super("oracle.dbtools.thirdparty.sqlserver.SQLServerExplorerResource", SQLServerExplorerResource.class.getClassLoader());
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
	public static String format(String key, Object ...args) {
		return INSTANCE.formatImpl(key, args);
	}
	public static Icon getIcon(String key) {
		return INSTANCE.getIconImpl(key);
	}
	public static Integer getInteger(String key) {
		return INSTANCE.getIntegerImpl(key);
	}
}
