// Stand-in for the host IDE's DatabaseProvider: the connection creators by connection subtype.
package oracle.dbtools.connections.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseProvider {
    private static final Map<String, CustomConnectionCreator> CREATORS = new ConcurrentHashMap<>();

    public static void registerConnectionCreator(String subtype, CustomConnectionCreator creator) {
        CREATORS.put(subtype, creator);
    }

    public static CustomConnectionCreator getConnectionCreator(String subtype) {
        return subtype == null ? null : CREATORS.get(subtype);
    }
}
