// Stand-in for the host IDE's Ide: its main window.
package oracle.ide;

import java.awt.Frame;

public class Ide {
    private static Frame mainWindow;

    public static Frame getMainWindow() {
        return mainWindow;
    }

    public static void setMainWindow(Frame window) {
        mainWindow = window;
    }
}
