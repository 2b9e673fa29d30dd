// Stand-in for the host IDE's Version: a dotted version number.
package oracle.dbtools.common.utils;

public class Version {
    private final String version;

    public Version(String version) {
        this.version = version;
    }

    public String toString() {
        return version;
    }
}
