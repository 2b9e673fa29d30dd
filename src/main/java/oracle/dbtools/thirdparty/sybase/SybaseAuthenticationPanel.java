/*
 * Extends the default authentication panel with Sybase options: a default-password checkbox, a
 * Windows authentication checkbox and, off Windows, a domain field beside the user name. createUI
 * builds the extra controls. Two item listeners keep the user, password and save-password controls
 * enabled in line with both checkboxes. getConnectionDetails writes the choices under the keys
 * from the three key getters, and setConnectionDetails reads them back; BasicPanel reads the same
 * keys before fetching databases. On Windows the checkbox means integrated login; elsewhere it
 * means domain login and reveals the domain field.
 */
package oracle.dbtools.thirdparty.sybase;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.DefaultAuthenticationPanel;
import oracle.dbtools.raptor.ui.LayoutControl;
import oracle.ide.util.ResourceUtils;

public class SybaseAuthenticationPanel extends DefaultAuthenticationPanel
{
    // Windows/Domain authentication support. 
    private JTextField fldDomain = new JTextField();

    /**
     * When checked, an empty password is sent in place of the typed one.
     */
    private JCheckBox chkDefaultPwd = new JCheckBox();
    /**
     * Integrated login on Windows, domain login elsewhere.
     */
    private JCheckBox chkWinAuth = new JCheckBox();
    
    @Override protected JComponent createUI()
    {
        // Relies on the superclass panel using GridBagLayout; the casts below throw
        // ClassCastException otherwise.
        JComponent panel = super.createUI();

        JLabel lblDomain = new JLabel();

        // The domain controls are placed only off Windows. On Windows fldDomain is never added,
        // and its text is not saved.
        if (!SybaseConnectionPanel.OS_WINDOWS)
        {
            // locate the position of the username field
            GridBagConstraints userCnst =
                ((GridBagLayout)panel.getLayout()).getConstraints(tfdUser);
            // increase the x position for lables and fields to the right of the
            // username field.
            int gridx = userCnst.gridx + 1;
            // The label goes one column right of the user name field and the domain field one
            // further, both in the same row.
            int gridy = userCnst.gridy;
            
            // setup UI elements to collect Domain control information
            ResourceUtils.resLabel(lblDomain, fldDomain, SybaseExplorerResource.getString("DOMAIN_NAME"));
            // Hidden until Windows authentication is checked.
            lblDomain.setVisible(false);
            fldDomain.setVisible(false);
            // add the controls to display the data.
            panel.add(lblDomain,
                      LayoutControl.GBC.gbc(gridx++,
                                            gridy,
                                            1,
                                            1,
                                            LayoutControl.GBC.Inset.FIRST_LINE_CONTROL2CONTROL_COMP));
            panel.add(fldDomain,
                      LayoutControl.GBC.gbc(gridx,
                                            gridy,
                                            1,
                                            1,
                                            LayoutControl.GBC.Inset.FIRST_LINE_LABEL2CONTROL_COMP,
                                            LayoutControl.GBC.Fill.X,
                                            LayoutControl.GBC.Spring.X));
        }
        
        // row holding the Sybase-specific checkboxes
        JPanel passPanel = LayoutControl.GBC.createPanel();

        ResourceUtils.resButton(chkDefaultPwd, Messages.getString("BasicPanel.0"));
        chkDefaultPwd.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // An empty password will be sent, so typing or saving one is blocked while this is
                // checked. Unchecking leaves them blocked while Windows authentication holds them.
                if(e.getStateChange() == ItemEvent.SELECTED) {
                    tfdPassword.setEnabled(false);
                    chkSavePassword.setEnabled(false);
                } else if(!(SybaseConnectionPanel.OS_WINDOWS && chkWinAuth.isSelected())) {
                    tfdPassword.setEnabled(true);
                    chkSavePassword.setEnabled(true);
                }
            }
        });
        passPanel.add(chkDefaultPwd,
                      LayoutControl.GBC.gbc(0,
                                            0,
                                            1,
                                            1,
                                            LayoutControl.GBC.Inset.LINE_START_COMP,
                                            LayoutControl.GBC.Fill.X));

        /* Windows Authentication support */
        ResourceUtils.resButton(chkWinAuth, SybaseExplorerResource.getString("WINDOWS_AUTHENTICATION"));
        chkWinAuth.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // On Windows, checking disables user, password, save-password and
                // default-password. Unchecking restores user and default-password and sets
                // password and save-password from the default-password state, matching the other
                // listener. Off Windows only the domain controls' visibility changes.
                boolean isWinAuth = e.getStateChange() == ItemEvent.SELECTED;
                
                if(isWinAuth) {
                    if(SybaseConnectionPanel.OS_WINDOWS) {
                        tfdUser.setEnabled(false);
                        tfdPassword.setEnabled(false);
                        chkSavePassword.setEnabled(false);
                        chkDefaultPwd.setEnabled(false);
                    } else {
                        fldDomain.setVisible(true);
                        lblDomain.setVisible(true);	
                    }
                } else {
                    if(SybaseConnectionPanel.OS_WINDOWS) {
                        tfdUser.setEnabled(true);
                        chkDefaultPwd.setEnabled(true);
                        boolean sel = chkDefaultPwd.isSelected();                    
                        tfdPassword.setEnabled(!sel);
                        chkSavePassword.setEnabled(!sel);
                    } else {
                        fldDomain.setVisible(false);
                        lblDomain.setVisible(false);	
                    }
                }
            }
        });
        passPanel.add(chkWinAuth,
                      LayoutControl.GBC.gbc(1,
                                            0,
                                            1,
                                            1,
                                            LayoutControl.GBC.Inset.LINE_CONTROL2CONTROL_COMP,
                                            LayoutControl.GBC.Fill.X));
        // Glue in column 2 takes the spare width, so the checkboxes stay at the left.
        passPanel.add(Box.createGlue(),
                      LayoutControl.GBC.gbc(2,
                                            0,
                                            1,
                                            1,
                                            LayoutControl.GBC.Inset.NONE,
                                            LayoutControl.GBC.Fill.X,
                                            LayoutControl.GBC.Spring.X));
        // place the checkbox row below the password field
        int row = ((GridBagLayout)panel.getLayout()).getConstraints(tfdPassword).gridy;        

        panel.add(passPanel,
                  LayoutControl.GBC.gbc(0,
                                        row + 1,
                                        4,
                                        1,
                                        LayoutControl.GBC.Inset.NONE,
                                        LayoutControl.GBC.Fill.X,
                                        LayoutControl.GBC.Spring.X));

        return panel;
    }

    public void initializeToDefaults() {
      super.initializeToDefaults();
      // Unchecking fires the listeners only if a box was checked; they then re-enable the fields
      // and hide the domain controls.
      chkDefaultPwd.setSelected(false);
      chkWinAuth.setSelected(false);
      fldDomain.setText("");
    }
  
    public Properties getConnectionDetails()
    {
        // With default password checked, the default-password key is "true", password is "" and
        // NoPasswordConnection is "false". Unchecked gives "false" and "true" and keeps the
        // superclass password.
        Properties props = super.getConnectionDetails();

        // Default Password support.
        if(chkDefaultPwd.isSelected()) {
            props.put(getDefaultPasswordKey(), Boolean.TRUE.toString());
            // pass a defined, blank password rather than none
            props.setProperty("password", "");
            props.setProperty("NoPasswordConnection", Boolean.FALSE.toString());
        } else {
            props.put(getDefaultPasswordKey(), Boolean.FALSE.toString());
            props.setProperty("NoPasswordConnection", Boolean.TRUE.toString());
        }

        // Windows/Domain authentication support
        if(chkWinAuth.isSelected()) {
            // On Windows the user, password and domain are blanked, overriding the
            // default-password block above. Elsewhere the domain text is saved as typed.
            if(SybaseConnectionPanel.OS_WINDOWS) {
    	        // Windows authentication uses no user, password or domain
    		props.put("user", "");
    		props.put("password", "");
                props.put(getDomainKey(), "");
            } else {
                props.put(getDomainKey(), fldDomain.getText());    	           
            }
    	    // The authentication key is written only when checked. When it is absent, BasicPanel
    	    // parses it as false.
    	    props.put(getAuthenticationKey(), Boolean.TRUE.toString());
        }
    
        return props;
    }

    // Allows isolation of property retrieval 
     protected String getAuthenticationKey() {
        // These getters are the one source of the property names. BasicPanel reads through them
        // too, so overriding one changes both writing and reading.
        return SybaseConnectionPanel.SYBASE_WINDOWS_AUTHENTICATION;
    }

    protected String getDomainKey(){
        return SybaseConnectionPanel.SYBASE_DOMAIN;
    }

    protected String getDefaultPasswordKey() {
        return SybaseConnectionPanel.SYBASE_DEFAULT_PASSWORD;
    }
    
    
    public void setConnectionDetails(Properties props)
    {
        super.setConnectionDetails(props);

	/* Windows Authentication Support - Persistence Properties */
	boolean isWinAuth = Boolean.parseBoolean(props.getProperty(getAuthenticationKey(), "false"));	
	// Missing keys read as false or empty. Setting a checkbox fires its listener when its state
	// changes, so enablement and domain visibility follow the loaded values.
	chkWinAuth.setSelected(isWinAuth);
	
	boolean isDefaultPassword = Boolean.parseBoolean(props.getProperty(getDefaultPasswordKey(), "false"));	
	chkDefaultPwd.setSelected(isDefaultPassword);

	/* Windows Authentication Support - Persistence Values */
	fldDomain.setText(props.getProperty(getDomainKey(),""));
     }

    public void clear()
    {
        // Resets the Sybase options after the superclass fields; the checkbox listeners then
        // restore field enablement.
        super.clear();
        /* Windows Authentication Support - Persistence Properties */
        chkDefaultPwd.setSelected(false);
        chkWinAuth.setSelected(false);

        fldDomain.setText("");
    }

  } // class SybaseAuthenticationPanel
