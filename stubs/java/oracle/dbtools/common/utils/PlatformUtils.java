// Stand-in for the host IDE's PlatformUtils.
package oracle.dbtools.common.utils;

public class PlatformUtils {
    public static boolean isWindows() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }
}
