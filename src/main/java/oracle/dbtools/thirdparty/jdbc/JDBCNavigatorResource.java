/*
 * Exposes the JDBC add-in's resource bundle through static lookups for strings, formatted
 * messages, images, icons and integers. Every call is forwarded to one eagerly created instance.
 * That instance is built with this class's own class loader, so the bundle is resolved alongside
 * the add-in's classes. The public constants are keys for those lookups.
 */
package oracle.dbtools.thirdparty.jdbc;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class JDBCNavigatorResource extends MessagesBase {

	public static final String JDBC_URL = "JDBC_URL";
	public static final String EXTRA_PARAM = "EXTRA_PARAM";
	public static final String JAVA_ICON = "JAVA_ICON";
	public static final String DRV_CLASS = "DRV_CLASS";
	public static final String DSN_LBL = "DSN_LBL";

    private static final String BUNDLE_NAME = "oracle.dbtools.thirdparty.jdbc.JDBCNavigatorResource";

    private static final JDBCNavigatorResource INSTANCE = new JDBCNavigatorResource();

    /**
     * Private so that the static INSTANCE is the only instance and every static accessor shares
     * its loaded bundle.
     */
    private JDBCNavigatorResource()
    {
        super(BUNDLE_NAME, JDBCNavigatorResource.class.getClassLoader());
    }

    public static ResourceBundle getBundle()
    {
        return INSTANCE.getResourceBundle();
    }

    public static String getString(final String key)
    {
        return INSTANCE.getStringImpl(key);
    }

    /**
     * Alias for getString.
     */
    public static String get(final String key)
    {
        return getString(key);
    }

    public static Image getImage(final String key)
    {
        return INSTANCE.getImageImpl(key);
    }

    public static String format(final String key, final Object... params)
    {
        return INSTANCE.formatImpl(key, params);
    }

    public static Icon getIcon(final String key)
    {
        return INSTANCE.getIconImpl(key);
    }

    public static Integer getInteger(final String key)
    {
        return INSTANCE.getIntegerImpl(key);
    }

}
