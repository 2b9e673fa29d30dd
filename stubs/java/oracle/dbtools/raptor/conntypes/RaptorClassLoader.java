// Stand-in for the host IDE's driver class loader registry. This stand-in holds no driver
// loaders: drivers come from the class path.
package oracle.dbtools.raptor.conntypes;

public class RaptorClassLoader {
    public static ClassLoader findClassLoader(String className) {
        return null;
    }
}
