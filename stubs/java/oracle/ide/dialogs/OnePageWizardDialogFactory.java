// Stand-in for the host IDE's OnePageWizardDialogFactory.
package oracle.ide.dialogs;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public class OnePageWizardDialogFactory {
    public static JEWTDialog createJEWTDialog(JComponent content, String helpTopic, String title, int buttons) {
        return new JEWTDialog(Ide.getMainWindow(), content, title);
    }
}
