// Stand-in for the host IDE's NativeHandler. There is no Windows registry here: getRegistry
// always refuses.
package oracle.ide.natives;

import java.util.Iterator;

import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryNotAvailableException;

public class NativeHandler {
    public void initialize() {
    }

    public static Registry getRegistry() throws RegistryNotAvailableException {
        throw new RegistryNotAvailableException("No registry on this platform");
    }

    /** A registry and its keys; none exists here. */
    public interface Registry {
        Key getLocalMachineKey();
    }

    public interface Key {
        Key openKey(String subKey, long access) throws RegistryException;

        Iterator<?> iterateValues();
    }
}
