// Stand-in for the host IDE's CopyPanelArb: the host's texts that this extension reads.
package oracle.dbtools.raptor.databasecopy;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class CopyPanelArb extends MessagesBase {
    private static final CopyPanelArb INSTANCE = new CopyPanelArb();

    private CopyPanelArb() {
        super("oracle.dbtools.raptor.databasecopy.CopyPanelArb", CopyPanelArb.class.getClassLoader());
    }

    public static String getString(String key) {
        return INSTANCE.getStringImpl(key);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String format(String key, Object... args) {
        return INSTANCE.formatImpl(key, args);
    }

    public static Icon getIcon(String key) {
        return INSTANCE.getIconImpl(key);
    }
}
