// Stand-in for the host IDE's ScriptRunnerContext: the settings and properties of a script run.
package oracle.dbtools.raptor.newscriptrunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ScriptRunnerContext {
    private final Map<String, Object> properties = new ConcurrentHashMap<>();

    public void putProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    /**
     * These setters are empty here; the host's context keeps these run settings.
     */
    public void setScanOn(boolean scanOn) {
    }

    public void setEscape(boolean escape) {
    }

    public void setSqlError(int sqlError) {
    }

    public void consumerRuning(boolean running) {
    }

    public void setOutputStreamWrapper(WrapListenBufferOutputStream out) {
    }
}
