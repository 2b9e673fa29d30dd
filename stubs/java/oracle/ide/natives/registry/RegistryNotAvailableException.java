// Stand-in for the host IDE's RegistryNotAvailableException: there is no Windows registry.
package oracle.ide.natives.registry;

public class RegistryNotAvailableException extends Exception {
    private static final long serialVersionUID = 1L;

    public RegistryNotAvailableException(String message) {
        super(message);
    }
}
