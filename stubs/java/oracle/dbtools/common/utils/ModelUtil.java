// Stand-in for the host IDE's ModelUtil.
package oracle.dbtools.common.utils;

public class ModelUtil {
    public static boolean hasLength(String text) {
        return text != null && text.length() > 0;
    }
}
