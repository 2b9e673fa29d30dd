// Stand-in for the host IDE's LayoutControl: GridBagLayout helpers.
package oracle.dbtools.raptor.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds GridBagConstraints anchored north-west: each Inset sets only top and left padding, Fill
 * picks none or horizontal, Spring gives a horizontal weight of 0 or 1, and addVSpring puts a
 * vertically stretching empty panel at a row.
 */
public interface LayoutControl {

    final class GBC {
        public static final GridBagConstraints DIALOG_MAIN_PANEL = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 12, 12), 0, 0);

        public enum Inset {
            NONE(0, 0), FIRST_LINE_START_COMP(0, 0), FIRST_LINE_LABEL2CONTROL_COMP(0, 12),
            FIRST_LINE_CONTROL2CONTROL_COMP(0, 6), LINE_START_COMP(6, 0), LINE_CONTROL2CONTROL_COMP(6, 6),
            SECTION_LINE_START_COMP(12, 0);

            private final int top;
            private final int left;

            Inset(int top, int left) {
                this.top = top;
                this.left = left;
            }
        }

        public enum Fill {
            NONE(GridBagConstraints.NONE), X(GridBagConstraints.HORIZONTAL);

            private final int fill;

            Fill(int fill) {
                this.fill = fill;
            }
        }

        public enum Spring {
            NONE(0), X(1);

            private final double weight;

            Spring(double weight) {
                this.weight = weight;
            }
        }

        public static GridBagConstraints gbc(int x, int y, int width, int height, Inset inset) {
            return gbc(x, y, width, height, inset, Fill.NONE, Spring.NONE);
        }

        public static GridBagConstraints gbc(int x, int y, int width, int height, Inset inset, Fill fill) {
            return gbc(x, y, width, height, inset, fill, Spring.NONE);
        }

        public static GridBagConstraints gbc(int x, int y, int width, int height, Inset inset, Fill fill, Spring spring) {
            return new GridBagConstraints(x, y, width, height, spring.weight, 0.0, GridBagConstraints.NORTHWEST,
                    fill.fill, new Insets(inset.top, inset.left, 0, 0), 0, 0);
        }

        public static JPanel createPanel() {
            return new JPanel(new GridBagLayout());
        }

        public static JPanel createSubPanel(JComponent content) {
            JPanel panel = new JPanel(new GridBagLayout());
            panel.add(content, gbc(0, 0, 1, 1, Inset.NONE, Fill.X, Spring.X));
            return panel;
        }

        public static void addVSpring(JPanel panel, int y) {
            panel.add(new JPanel(), new GridBagConstraints(0, y, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        }
    }
}
