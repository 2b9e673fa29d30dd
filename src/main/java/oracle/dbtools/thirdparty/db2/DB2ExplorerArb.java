/*
 * Message accessor for the DB2 explorer resource bundle. A single private instance is created, and
 * every static method delegates to its MessagesBase lookup for strings, images, icons, integers or
 * formatted text.
 */
package oracle.dbtools.thirdparty.db2;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class DB2ExplorerArb extends MessagesBase {

	private DB2ExplorerArb() {
        super(BUNDLE_NAME, DB2ExplorerArb.class.getClassLoader());
    }

    /**
     *  Label text shown for the database name field
     */
    public static final String LABEL_CHOOSEDATABASE = "LABEL_CHOOSEDATABASE";

    

    private static final String BUNDLE_NAME =
        "oracle.dbtools.thirdparty.db2.DB2ExplorerArb";
    /**
     * BUNDLE_NAME is a compile-time constant, so its value is ready when this instance is built
     * during class initialization.
     */
    private static final DB2ExplorerArb INSTANCE = new DB2ExplorerArb();

    public static ResourceBundle getBundle() {
        return INSTANCE.getResourceBundle();
    }

    public static String getString(String s) {
        return INSTANCE.getStringImpl(s);
    }

    /**
     * Alias of getString that performs the same lookup.
     */
    public static String get(String s) {
        return getString(s);
    }

    public static Image getImage(String s) {
        return INSTANCE.getImageImpl(s);
    }

    public static String format(String s, Object... objects) {
        return INSTANCE.formatImpl(s, objects);
    }

    public static Icon getIcon(String s) {
        return INSTANCE.getIconImpl(s);
    }

    public static Integer getInteger(String s) {
        return INSTANCE.getIntegerImpl(s);
    }
}
