// Stand-in for the host IDE's Context: the node and selection an action runs on, with
// properties.
package oracle.ide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.model.Element;

/**
 * Holds a node, a selection array and properties; getBoolean is true only for stored Boolean.TRUE.
 */
public class Context {
    private final Element node;
    private final Element[] selection;
    private final Map<String, Object> properties = new ConcurrentHashMap<>();

    public Context(Element node, Element[] selection) {
        this.node = node;
        this.selection = selection;
    }

    public Element getNode() {
        return node;
    }

    public Element[] getSelection() {
        return selection;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(properties.get(key));
    }

    public void setBoolean(String key, boolean value) {
        properties.put(key, value);
    }
}
