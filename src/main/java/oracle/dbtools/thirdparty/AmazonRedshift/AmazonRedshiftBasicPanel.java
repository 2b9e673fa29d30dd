/*
 * Holds one scrollable text area where the user types the complete JDBC URL for a Redshift
 * connection. The owning connection panel calls generateProperties to copy the text into the
 * customUrl property and updatePrompts to load it back, so that key is the only state this panel
 * adds to a connection.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.ide.util.ResourceUtils;

/**
 * Basic panel for the Redshift connection, into which the JDBC url
 * will be entered
 * 
 */

class AmazonRedshiftBasicPanel extends JPanel implements CDComponentView {


    private static final long serialVersionUID = 1L;
    private final AmazonRedshiftConnectionPanel m_connPanel;
    private JLabel m_hostLbl = new JLabel();
    protected JTextArea m_hostUrl = new JTextArea();

    /**
     * Constructor
     * 
     * @param connPanel
     */
    public AmazonRedshiftBasicPanel(final AmazonRedshiftConnectionPanel connPanel) {
        m_connPanel = connPanel;

        try {
            jbInit();
        } catch (Exception ex) {
            // Only the top stack frame becomes the log message and the exception is swallowed, so
            // a failure inside jbInit leaves a partly built panel instead of failing construction.
            Logger.getLogger(this.getClass().getName()).log(Level.WARNING, ex.getStackTrace()[0].toString(), ex);
        }
    }

    @Override
    public void clear() {
        // Also removes the URL template that jbInit put in the field.
        m_hostUrl.setText(""); //$NON-NLS-1$
    }

    @Override
    public void generateProperties(final Properties props) {
        props.setProperty("customUrl", m_hostUrl.getText()); //$NON-NLS-1$
    }

    /**
     * Initialize the panel
     * 
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
        // The template is ordinary text, so if the user never edits it, generateProperties copies
        // it into customUrl unchanged.
        m_hostUrl.setText("jdbc:redshift://<endpoint>:<port>/<database>");
        final JScrollPane jScrollPaneSC = new JScrollPane(m_hostUrl);

        ResourceUtils.resLabel(m_hostLbl, m_hostUrl,
                Messages.getString("AMAZONREDSHIFT_DETAILS_URL"));
        this.add(m_hostLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));

          // Weights of 1.0 with BOTH fill let the text area take all spare space, while the label
          // above keeps its natural size.
          this.add(jScrollPaneSC,
                  new GridBagConstraints(0, 1, 3, 3, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 5, 0, 0), 0, 0));


    }

    @Override
    public void setDefaultPrompts() {

    }

    public void updatePrompts(final Properties props) {
        m_hostUrl.setText(props.getProperty("customUrl")); //$NON-NLS-1$
    }

}
