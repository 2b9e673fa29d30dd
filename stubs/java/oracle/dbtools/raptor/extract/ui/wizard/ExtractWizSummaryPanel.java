// Stand-in for the host IDE's ExtractWizSummaryPanel: its tree renderer shows a node that holds
// a JLabel with the label's text and icon.
package oracle.dbtools.raptor.extract.ui.wizard;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ExtractWizSummaryPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    public class NodeRenderer extends DefaultTreeCellRenderer {
        private static final long serialVersionUID = 1L;

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            Object node = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
            if (node instanceof JLabel) {
                setText(((JLabel) node).getText());
                setIcon(((JLabel) node).getIcon());
            }
            return this;
        }
    }
}
