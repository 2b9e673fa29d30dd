// Stand-in for the host IDE's RegistryNotAvailableException, which NativeHandler.getRegistry
// declares; its stand-in registry, over the ODBC data sources file, is always there.
package oracle.ide.natives.registry;

public class RegistryNotAvailableException extends Exception {
    private static final long serialVersionUID = 1L;
}
