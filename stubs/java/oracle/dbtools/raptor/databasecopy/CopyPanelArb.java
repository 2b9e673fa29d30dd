// Stand-in for the host IDE's CopyPanelArb: the host's texts that this extension reads.
package oracle.dbtools.raptor.databasecopy;

import oracle.dbtools.raptor.utils.MessagesBase;

public class CopyPanelArb extends MessagesBase {
    private static final CopyPanelArb INSTANCE = new CopyPanelArb();

    private CopyPanelArb() {
        super("oracle.dbtools.raptor.databasecopy.CopyPanelArb", CopyPanelArb.class.getClassLoader());
    }

    public static String getString(String key) {
        return INSTANCE.getStringImpl(key);
    }
}
