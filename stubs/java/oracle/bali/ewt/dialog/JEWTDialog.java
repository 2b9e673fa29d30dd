// Stand-in for the host IDE's JEWTDialog: a modal dialog with OK and Cancel buttons.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

public class JEWTDialog extends JDialog {
    private static final long serialVersionUID = 1L;
    private final EventListenerList actionListeners = new EventListenerList();
    private boolean oked;

    public JEWTDialog(Frame owner, JComponent content, String title) {
        super(owner, title, true);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> close(true));
        cancel.addActionListener(e -> close(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(content, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private void close(boolean ok) {
        oked = ok;
        setVisible(false);
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.add(ActionListener.class, listener);
    }

    public void setPreferredSize(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }

    /** Shows the dialog and waits until it is closed; true when closed with OK. */
    public boolean runDialog() {
        oked = false;
        setVisible(true);
        return oked;
    }

    public boolean isOked() {
        return oked;
    }
}
