// Stand-in for the host IDE's IdeAction. This host has no named actions: find gives null.
package oracle.ide.controller;

public class IdeAction {
    public static IdeAction find(String name) {
        return null;
    }

    public void performAction() {
    }
}
