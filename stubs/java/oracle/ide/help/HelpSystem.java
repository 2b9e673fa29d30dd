// Stand-in for the host IDE's HelpSystem. There is no help here: topics are not kept.
package oracle.ide.help;

import java.awt.Component;

public class HelpSystem {
    private static final HelpSystem INSTANCE = new HelpSystem();

    public static HelpSystem getHelpSystem() {
        return INSTANCE;
    }

    public void registerTopic(Component component, String topic) {
    }
}
