/*
 * Builds the connection-dialog panel for the "Hive" connection type by wrapping a HiveBasicPanel
 * and passing prompts, clearing and driver queries through to it. The constructor creates the
 * inner panel with default prompts, puts it in the centre of a holder panel, and adds the holder
 * to one GridBagLayout row. When properties are gathered, getInput stamps the fixed type markers
 * and then lets the inner panel add its own fields. updatePrompts pushes stored properties back
 * into the inner panel on the event dispatch thread.
 */
package oracle.dbtools.thirdparty.hive;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dbtools.raptor.connections.IConnectionPanel;
import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.ide.util.ResourceUtils;

public class HiveConnectionPanel extends IConnectionPanel {
	private static final long serialVersionUID = 1L;

	private JPanel _panel;
	private HiveBasicPanel _hiveBasicPanel;

	// layout management
	private CardLayout _layout;

	public static final String HOST = "localhost";
	public static final String PORT = "10000";

	public HiveConnectionPanel() {
		setLayout(new GridBagLayout());

		
		_hiveBasicPanel = new HiveBasicPanel();
		_hiveBasicPanel.setDefaultPrompts();

		_layout = new CardLayout(0, 0);
		_panel = new JPanel(_layout); 
		_panel.setLayout(new BorderLayout());
		
		// Init Labels

		ResourceUtils.resLabel(new JLabel(), null, ConnectionDialogArb.getString("CONNECTION_TYPE"));

		
		_panel.add(_hiveBasicPanel, BorderLayout.CENTER);


		
		// Places the holder at grid row 2, spanning 8 columns with fill BOTH and a vertical weight
		// of 4, so the inner panel grows with the dialog.
		add(_panel, new GridBagConstraints(0, 2, 8, 1, 1, 4, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(4, 4, 4, 4), 0, 0));
		
	}

	protected Properties getInput(Properties info) {
		
		info.setProperty("subtype", "Hive");
		info.setProperty("RaptorConnectionType", "Hive"); 
		// The no-password flag is stored as the string "true", alongside the subtype and type
		// keys, before the inner panel writes its own properties.
		info.setProperty("NoPasswordConnection", Boolean.TRUE.toString());
		_hiveBasicPanel.generateProperties(info);
		return info;
		
	}

	public void clear() {
		_hiveBasicPanel.clear();
	}

	public void updatePrompts(final Properties cd) {
		try {
			Runnable runnable = new Runnable() {
				public void run() {
					// Writes the current connection name into cd under ConnName before the inner
					// panel is updated, so the properties it receives carry that name.
					cd.setProperty("ConnName", getConnectionName());
					try {
						_hiveBasicPanel.updatePrompts(cd);
					} catch (Throwable t) {
					};
				}
			};

			// Swing components must be touched on the event dispatch thread, so the runnable runs
			// directly when already there; otherwise the caller blocks until it has finished
			// there.
			if (EventQueue.isDispatchThread()) {
				runnable.run();
			} else {
				EventQueue.invokeAndWait(runnable);
			}
		} catch (Throwable t) {
		}

	}

	@Override
	public String getDriver() {
		return _hiveBasicPanel.getSelectedDriver();
	}	
	
	public String[] getSupportedDrivers() {
	      return _hiveBasicPanel.getSupportedDrivers();
	}
	public void setDefaultPrompts() {
		_hiveBasicPanel.setDefaultPrompts();
	}



	@Override
	public String getConnectionType() {
		return "Hive";
	}



}
