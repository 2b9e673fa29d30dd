/*
 * Gives static access to a localized resource bundle named after this class and loaded through its
 * class loader. One instance, built when the class initializes, holds the bundle, and each static
 * method forwards its key to the matching lookup inherited from MessagesBase.
 */
package oracle.dbtools.thirdparty.teradata;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 *         Resource Bundle Class for universal localization messages
 */
public class TeradataExplorerResource extends MessagesBase {
    /**
     * Each key's value equals its own name, and that exact string must appear in the bundle.
     */
    public final static String WINDOWS_AUTHENTICATION = "WINDOWS_AUTHENTICATION";
    public final static String DOMAIN_NAME = "DOMAIN_NAME";
    public final static String MACRO_LABEL = "MACRO_LABEL";

    private static final String BUNDLE_NAME =
        "oracle.dbtools.thirdparty.teradata.TeradataExplorerResource"; //$NON-NLS-1$
    private static final TeradataExplorerResource INSTANCE = new TeradataExplorerResource();

    /**
     * Private so INSTANCE remains the sole object; BUNDLE_NAME is a compile-time constant, so it
     * is already set when INSTANCE is built during static initialization.
     */
    private TeradataExplorerResource() {
        super(BUNDLE_NAME, TeradataExplorerResource.class.getClassLoader());
    }

    /**
     * Getter for the resource bundle
     * @return the bundle
     */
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

    public static String format(String key, Object... params) {
        return INSTANCE.formatImpl(key, params);
    }

    public static Icon getIcon(String key) {
        return INSTANCE.getIconImpl(key);
    }

    public static Integer getInteger(String key) {
        return INSTANCE.getIntegerImpl(key);
    }
}
