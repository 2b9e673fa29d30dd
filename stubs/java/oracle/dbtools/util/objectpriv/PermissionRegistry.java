// Stand-in for the host IDE's PermissionRegistry: object checks by connection type and object
// type.
package oracle.dbtools.util.objectpriv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionRegistry {
    private static final Map<String, Class<? extends IObjectCheck>> HANDLERS = new ConcurrentHashMap<>();

    public static void registerHandler(String connectionType, String objectType, Class<? extends IObjectCheck> handler) {
        HANDLERS.put(connectionType + "/" + objectType, handler);
    }

    /** The check the host makes before it offers create, alter or drop; null when none is registered. */
    public static IObjectCheck getHandler(String connectionType, String objectType) {
        Class<? extends IObjectCheck> handler = HANDLERS.get(connectionType + "/" + objectType);
        try {
            return handler == null ? null : handler.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
