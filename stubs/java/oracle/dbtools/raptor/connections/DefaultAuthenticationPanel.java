// Stand-in for the host IDE's DefaultAuthenticationPanel: user name, password and the
// save-password choice.
package oracle.dbtools.raptor.connections;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;

public class DefaultAuthenticationPanel extends AuthenticationPanel {
    protected JTextField tfdUser = new JTextField(15);
    protected JPasswordField tfdPassword = new JPasswordField(15);
    protected JCheckBox chkSavePassword = new JCheckBox();

    protected JComponent createUI() {
        JPanel panel = new JPanel(new GridBagLayout());
        JLabel userLabel = new JLabel();
        JLabel passwordLabel = new JLabel();
        ResourceUtils.resLabel(userLabel, tfdUser, "&Username");
        ResourceUtils.resLabel(passwordLabel, tfdPassword, "&Password");
        ResourceUtils.resButton(chkSavePassword, "Sa&ve Password");
        Insets insets = new Insets(5, 5, 0, 0);
        panel.add(userLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(tfdUser, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
        panel.add(passwordLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(tfdPassword, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
        panel.add(chkSavePassword, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        return panel;
    }

    public Properties getConnectionDetails() {
        Properties props = new Properties();
        props.setProperty("user", tfdUser.getText());
        props.setProperty("password", new String(tfdPassword.getPassword()));
        props.setProperty("SavePassword", Boolean.toString(chkSavePassword.isSelected()));
        return props;
    }

    public void setConnectionDetails(Properties props) {
        tfdUser.setText(props.getProperty("user", ""));
        tfdPassword.setText(props.getProperty("password", ""));
        chkSavePassword.setSelected(Boolean.parseBoolean(props.getProperty("SavePassword")));
    }

    public void initializeToDefaults() {
        clear();
    }

    public void clear() {
        tfdUser.setText("");
        tfdPassword.setText("");
        chkSavePassword.setSelected(false);
    }
}
