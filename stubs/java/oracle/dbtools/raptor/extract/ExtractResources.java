// Stand-in for the host IDE's ExtractResources: the host's texts that this extension reads.
package oracle.dbtools.raptor.extract;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class ExtractResources extends MessagesBase {
    private static final ExtractResources INSTANCE = new ExtractResources();

    private ExtractResources() {
        super("oracle.dbtools.raptor.extract.ExtractResources", ExtractResources.class.getClassLoader());
    }

    public static String getString(String key) {
        return INSTANCE.getStringImpl(key);
    }

    public static Icon getIcon(String key) {
        return INSTANCE.getIconImpl(key);
    }
}
