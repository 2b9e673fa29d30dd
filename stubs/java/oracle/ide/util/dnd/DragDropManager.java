// Stand-in for the host IDE's DragDropManager: the drop helper for each class of navigator node.
package oracle.ide.util.dnd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.model.Element;

public class DragDropManager {
    private static final DragDropManager INSTANCE = new DragDropManager();

    private final Map<Class<?>, DropHelper> helpers = new ConcurrentHashMap<>();

    /** Takes nodes dropped on a node of the class it is registered for. */
    public interface DropHelper {
        boolean canDrop(Element target, Element[] dropped);

        void drop(Element target, Element[] dropped);
    }

    public static DragDropManager getInstance() {
        return INSTANCE;
    }

    public void registerDropHelperForInstance(DropHelper helper, Class<?> nodeClass) {
        helpers.put(nodeClass, helper);
    }

    public DropHelper getDropHelper(Class<?> nodeClass) {
        return helpers.get(nodeClass);
    }
}
