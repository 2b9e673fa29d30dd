// Stand-in for the host IDE's DBURLFormatHelper: reads the parts of a database object's URL
// (see DBObject.getURL).
package oracle.dbtools.raptor.navigator.net;

import java.net.URI;

public class DBURLFormatHelper {
    public static String getCatalog(URI url) {
        String catalog = url.getPath().split("/", -1)[1];
        return catalog.isEmpty() ? null : catalog;
    }
}
