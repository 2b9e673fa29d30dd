// Stand-in for the host IDE's IdeUtil.
package oracle.ide.util;

import java.awt.Window;

public class IdeUtil {
    public static void centerWindow(Window parent, Window window) {
        window.setLocationRelativeTo(parent);
    }
}
