// Stand-in for the host IDE's CopyWizArb: the host's texts that this extension reads.
package oracle.dbtools.raptor.databasecopy.wizard;

import oracle.dbtools.raptor.utils.MessagesBase;

public class CopyWizArb extends MessagesBase {
    private static final CopyWizArb INSTANCE = new CopyWizArb();

    private CopyWizArb() {
        super("oracle.dbtools.raptor.databasecopy.wizard.CopyWizArb", CopyWizArb.class.getClassLoader());
    }

    public static String getString(String key) {
        return INSTANCE.getStringImpl(key);
    }
}
