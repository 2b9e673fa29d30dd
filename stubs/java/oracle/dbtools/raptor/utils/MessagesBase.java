// Stand-in for the host IDE's MessagesBase: access to a named resource bundle.
package oracle.dbtools.raptor.utils;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Reads one bundle through the given class loader; a missing key yields the key itself as a
 * string, and null as a number, icon or image.
 */
public class MessagesBase {
    private final ResourceBundle bundle;
    private final ClassLoader loader;

    protected MessagesBase(String bundleName, ClassLoader loader) {
        this.loader = loader;
        this.bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), loader);
    }

    public ResourceBundle getResourceBundle() {
        return bundle;
    }

    public String getStringImpl(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public String formatImpl(String key, Object... args) {
        return MessageFormat.format(getStringImpl(key), args);
    }

    public Integer getIntegerImpl(String key) {
        try {
            return Integer.valueOf(bundle.getString(key).trim());
        } catch (MissingResourceException | NumberFormatException e) {
            return null;
        }
    }

    public Icon getIconImpl(String key) {
        URL url = getResourceURL(key);
        return url == null ? null : new ImageIcon(url);
    }

    public Image getImageImpl(String key) {
        URL url = getResourceURL(key);
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }

    private URL getResourceURL(String key) {
        if (!bundle.containsKey(key)) {
            return null;
        }
        String path = bundle.getString(key);
        return loader.getResource(path.startsWith("/") ? path.substring(1) : path);
    }
}
