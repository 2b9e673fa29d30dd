/*
 * Builds the Mongo page of the connection dialog by wrapping a basic panel, and moves values
 * between that panel and connection Properties. getInput stamps fixed type, driver and no-password
 * keys, then lets the basic panel add its fields. updatePrompts pushes stored properties back into
 * the panel on the Swing event thread. clear and setDefaultPrompts simply delegate to the basic
 * panel.
 */
package oracle.dbtools.thirdparty.mongodb;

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

public class MongoConnectionPanel extends IConnectionPanel {
  private static final long serialVersionUID = 1L;
  private JPanel _panel;
  private MongoBasicPanel _mongoBasicPanel;
  private CardLayout _layout;
  /**
   * JDBC_DRIVER_CLASSNAME is what getInput stores under "driver", while getDriver reports
   * DRIVER_CLASSNAME instead.
   */
  public static final String JDBC_DRIVER_CLASSNAME = "oracle.dbtools.thirdparty.mongodb.jdbc.MongoDBDriver";
  public static final String DRIVER_CLASSNAME = "com.mongodb.MongoClient";

  public static final String HOST = "localhost";
  public static final String PORT = "27017";

  public MongoConnectionPanel() {
    
    super();

    this.setLayout(new GridBagLayout());

    _mongoBasicPanel = new MongoBasicPanel();
    _mongoBasicPanel.setDefaultPrompts();

    _layout = new CardLayout(0, 0);
    _panel = new JPanel(_layout);
    _panel.setLayout(new BorderLayout());

    ResourceUtils.resLabel(new JLabel(), null,
        ConnectionDialogArb.getString("CONNECTION_TYPE"));
    _panel.add(_mongoBasicPanel, BorderLayout.CENTER);

    // Grid cell (0,2) spans 8 columns with fill BOTH and weights 1.0 and 4.0, so the basic panel
    // grows with the dialog, inside 4-pixel insets.
    this.add(_panel, new GridBagConstraints(0, 2, 8, 1, 1.0, 4.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 4, 4,
            4), 0, 0));
  }

protected Properties getInput(Properties properties) {
	    // The fixed keys are written first, so if generateProperties sets any of the same keys,
	    // its values replace these.
	    properties.setProperty("subtype", "MONGODB");
		properties.setProperty("driver", MongoConnectionPanel.JDBC_DRIVER_CLASSNAME);
		properties.setProperty("RaptorConnectionType", "MONGODB");
		properties.setProperty("NoPasswordConnection", Boolean.TRUE.toString());
		_mongoBasicPanel.generateProperties(properties);
		return properties;

}
public void clear()
{
    _mongoBasicPanel.clear();
}
public void updatePrompts( final Properties cd)
{
    try
    {   
        Runnable runnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // The dialog's connection name is copied into cd before the basic panel reads
                    // it, so it updates from the current name.
                    cd.setProperty("ConnName",getConnectionName());
                    try
                    {
                        _mongoBasicPanel.updatePrompts(cd);
                    }
                    catch (Throwable t)
                    { 
                        // failures while updating the prompts are ignored
                    }
                   
                }
            };
        // On the event thread the update runs inline, since invokeAndWait cannot be called from
        // that thread; elsewhere the caller blocks until the update has finished.
        if (EventQueue.isDispatchThread())
        {
            runnable.run();
        }
        else
        {
            EventQueue.invokeAndWait( runnable );
        }
    }
    catch(Throwable t)
    {
        
    }
       
    
}    

public String getDriver() {
	return DRIVER_CLASSNAME;
}

public void setDefaultPrompts() {
    _mongoBasicPanel.setDefaultPrompts();		
}

public String getConnectionType() {
  return "MONGODB";
}


}
