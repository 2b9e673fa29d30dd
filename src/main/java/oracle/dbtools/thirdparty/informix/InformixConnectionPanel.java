/*
 * Connection-dialog panel for the subtype in InformixBrowserAddin that shows no fields of its own
 * and forwards clearing and default prompts to an InformixBasicPanel. getInput writes the subtype,
 * connection type and fixed driver class into the given properties. getDriver returns that same
 * class constant, so the stored driver and the reported driver agree.
 */
package oracle.dbtools.thirdparty.informix;

import java.awt.GridBagLayout;
import java.util.Properties;

import oracle.dbtools.raptor.connections.IConnectionPanel;

public class InformixConnectionPanel extends IConnectionPanel
{
    private static final long serialVersionUID = -9116356172775367840L;

    private InformixBasicPanel m_basicPanel;

    private static final String DRIVER_CLASSNAME = "com.ibm.informix.Driver";

    public InformixConnectionPanel()
    {
        super();
        setLayout(new GridBagLayout());
        m_basicPanel = new InformixBasicPanel(this);
    }

    public void clear()
    {
      m_basicPanel.clear();
    }

    public String getConnectionType()
    {
      return InformixBrowserAddin.SUBTYPE_INFORMIX;
    }

    public String getDriver()
    {
        return DRIVER_CLASSNAME;
    }

    public void setDefaultPrompts()
    {
        m_basicPanel.setDefaultPrompts();
    }

    /**
     * Stored properties are not pushed back into any field here.
     */
    public void updatePrompts(Properties cd)
    {
    }

    protected Properties getInput(Properties info)
    {
      info.setProperty("subtype", InformixBrowserAddin.SUBTYPE_INFORMIX);
      info.setProperty("driver", DRIVER_CLASSNAME);
      info.setProperty("RaptorConnectionType", InformixBrowserAddin.SUBTYPE_INFORMIX);
      
      return info;
    }

} // end of class
