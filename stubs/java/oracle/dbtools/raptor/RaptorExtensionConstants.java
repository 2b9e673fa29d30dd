// Stand-in for the host IDE's RaptorExtensionConstants. Whether the host runs stand-alone is
// the setting "standalone" (a system property, default false).
package oracle.dbtools.raptor;

public class RaptorExtensionConstants {
    public static boolean isStandAlone() {
        return Boolean.getBoolean("standalone");
    }
}
