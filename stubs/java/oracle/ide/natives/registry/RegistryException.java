// Stand-in for the host IDE's RegistryException (the Windows registry): a key that NativeHandler's
// registry cannot open or read.
package oracle.ide.natives.registry;

public class RegistryException extends Exception {
    private static final long serialVersionUID = 1L;

    public RegistryException(String message) {
        super(message);
    }
}
