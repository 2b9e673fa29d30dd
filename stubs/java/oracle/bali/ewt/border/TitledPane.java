// Stand-in for the host IDE's TitledPane: a component as the title above a content panel.
package oracle.bali.ewt.border;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TitledPane extends JPanel {
    private static final long serialVersionUID = 1L;

    public TitledPane(JComponent title, JComponent content) {
        super(new BorderLayout());
        add(title, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        setBorder(BorderFactory.createEtchedBorder());
    }
}
