/*
 * The connection dialog page for the Cloud type. It holds a BasicPanel inside a CardLayout and
 * hands clear, default prompts, prompt loading and property generation to that panel. getInput
 * first stamps the fixed subtype, driver class and connection type, then adds the BasicPanel's
 * host and schema. When the password is empty, it marks the connection as password-free only if
 * testConnection succeeds. BasicPanel calls back into this class for the credentials and for
 * status text.
 */
package oracle.dbtools.thirdparty.cloud;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.db.ConnectionException;

public class CloudConnectionPanel extends IConnectionPanel {
	private static final long serialVersionUID = 1L;
	private JPanel _panel;
	private BasicPanel _basicPanel;
	private CardLayout _layout;
	/**
	 * The same class name that BasicPanel loads for its test connection.
	 */
	private static final String DRIVER_CLASSNAME = "oracle.dbtools.jdbc.Driver";
	/**
	 * The default host that BasicPanel puts in its host field.
	 */
	public static final String HOST = "localhost";

	public CloudConnectionPanel() {
		setLayout(new GridBagLayout());
		_basicPanel = new BasicPanel(this);
		_layout = new CardLayout(0, 0);
		_panel = new JPanel(this._layout);

		JLabel lbl = new JLabel();
		ResourceUtils
				.resLabel(lbl, null, ConnectionDialogArb
						.getString("CONNECTION_TYPE"));

		// The card name comes from the messages bundle; a missing key would give the "!key!" form
		// that Messages returns.
		_panel.add(_basicPanel, Messages.getString("CloudConnectionPanel.3"));
		// The card area spans 8 columns from row 2, and weighty 4.0 gives it most of the spare
		// height.
		add(_panel, new GridBagConstraints(0, 2, 8, 1, 1.0D, 4.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(10, 5, 0, 0), 0, 0));
		_layout.show(_panel, Messages.getString("CloudConnectionPanel.4"));
	}

	protected Properties getInput(Properties props) {
		props.setProperty("subtype", CloudBrowserAddin.SUBTYPE_CLOUD);
		props.setProperty("driver", DRIVER_CLASSNAME);

		props.setProperty("RaptorConnectionType", "Cloud");

		CDComponentView comp = getPanel();
		comp.generateProperties(props);
		// Without a password, test the connection and set the
		// no-password flag explicitly
		if (this.getPassword() == null || this.getPassword().length() == 0) {
			try {
				testConnection(props);
				props.setProperty("NoPasswordConnection",
						Boolean.TRUE.toString());
			} catch (ConnectionException ce) {
				// no_op
			}
		}
		return props;
	}

	private CDComponentView getPanel() {
		return _basicPanel;
	}

	public void clear() {
		getPanel().clear();
	 }

	public void updatePrompts(Properties props) {
		getPanel().updatePrompts(props);
		// After the fields are loaded, the current connection name is written back into the same
		// properties.
		props.setProperty("ConnName", getConnectionName());
	}
	
	public String getDriver() {
		return DRIVER_CLASSNAME;
	}
	
	public void setDefaultPrompts() {
		getPanel().setDefaultPrompts();
	}
	
	public String getConnectionType() {
		return "Cloud";
	}
}
