// Stand-in for the host IDE's ConnectionDialogArb: the host's texts that this extension reads.
package oracle.dbtools.raptor.explorer.dt.dialog;

import oracle.dbtools.raptor.utils.MessagesBase;

public class ConnectionDialogArb extends MessagesBase {
    private static final ConnectionDialogArb INSTANCE = new ConnectionDialogArb();

    private ConnectionDialogArb() {
        super("oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb", ConnectionDialogArb.class.getClassLoader());
    }

    public static String getString(String key) {
        return INSTANCE.getStringImpl(key);
    }

    public static String format(String key, Object... args) {
        return INSTANCE.formatImpl(key, args);
    }
}
