/*
 * Holds the Access file field and browse button and turns the chosen path into the two ODBC URLs
 * the connection uses. The browse listener runs chooseMdb and then createURL. generateProperties
 * rebuilds both URLs from the field text and writes them, with the file name, into the connection
 * properties; updatePrompts reads that name back through setFileName. The field text and
 * m_accessFileName can differ: typing changes only the field, and only a chooser pick, setFileName
 * or a checkMdb pass copies the text into the name.
 */
package oracle.dbtools.thirdparty.access;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.CDComponentView;
import oracle.dbtools.raptor.ui.URLFileChooser;
import oracle.ide.Ide;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.FileField;
import oracle.javatools.dialogs.MessageDialog;

/**
 * The standard connection parameters editing panel
 */
public class BasicPanel extends JPanel implements CDComponentView {
  private JLabel m_fileNameLabel;
  private JTextField m_fileNameTfd;
  private JButton m_browseButton;
  /**
   * createURL rebuilds this and alternativeAccessURL from the field text, so the empty start
   * values are replaced before generateProperties writes them.
   */
  private String accessURL = "";
  private String alternativeAccessURL = "";
  public static final String MDB_FILENAME = "MDBFILENAME";
  public static final String MDB_SECURITY = "MDBSECURITY";

  /**
   * updatePrompts passes null here when MDBFILENAME is missing; generateProperties then leaves
   * that key out.
   */
  private String m_accessFileName = "";
  private boolean security = false;

  /**
   * Creates a new BasicPanel object.
   * @param connPanel the connection panel
   */
  public BasicPanel(final AccessConnectionPanel connPanel) {
    super();
    try {
      // Build errors are logged rather than thrown, so the panel is still created, possibly with
      // m_fileNameTfd null; generateProperties checks for that.
      jbInit();
    } catch (Exception e) {
      Logger.getLogger(this.getClass().getName())
      .log(Level.WARNING, e.getStackTrace()[0].toString(), e);
    }
  }

  /**
   * Build the display
   * @throws Exception if something goes wrong
   */
  private void jbInit() throws Exception {
    setLayout(new GridBagLayout());
    m_fileNameLabel = new JLabel();
    // The validated field flags any text that checkMdb rejects, that is, anything other than an
    // existing .mdb or .accdb path.
    m_fileNameTfd = new ValidatedFileField();
    ResourceUtils.resLabel(m_fileNameLabel, m_fileNameTfd,
                           AccessExplorerResource.getString(AccessExplorerResource.ACCESS_SELECT_FILE_LABEL));
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(10, 10, 0, 10);
    c.weightx = 0.0;
    c.gridy = 0;
    c.gridx = 0;
    add(m_fileNameLabel, c);
    c.gridx = 1;
    c.weightx = 1.0;
    // ipadx widens the field by 250 pixels beyond its preferred width, and weightx 1.0 gives it
    // all extra horizontal space.
    c.ipadx = 250;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(m_fileNameTfd, c);

    m_browseButton = new JButton();
    m_browseButton.setText(AccessExplorerResource.getString(AccessExplorerResource.ACCESS_BROWSE_LABEL));
    ResourceUtils.resButton(m_browseButton, AccessExplorerResource.getString(AccessExplorerResource.ACCESS_BROWSE_LABEL));

    c.gridx = 2;
    c.weightx = 0.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.ipadx = 0;
    add(m_browseButton, c);
    ResourceUtils.resButton(m_browseButton, AccessExplorerResource.getString(AccessExplorerResource.ACCESS_BROWSE_LABEL));

    m_browseButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
        try {
          // createURL runs after the chooser even when it is cancelled or the file is rejected; in
          // that case the URLs are rebuilt from the unchanged field text.
          BasicPanel.this.chooseMdb();
          BasicPanel.this.createURL();
        } catch (FileNotFoundException e) {
          Logger.getLogger(getClass().getName())
          .log(Level.WARNING, e.getStackTrace()[0].toString(), e);
        }
      }
    });
  }

  /**
   * Both URLs use the raw field text, so an empty field gives an empty DBQ value. The two differ
   * only in the driver name. Example: the field C:\db\a.accdb gives
   * "...DBQ=C:\db\a.accdb;DriverID=22;READONLY=false}".
   */
  private void createURL() {
    this.accessURL =
        "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb, *.accdb)};DBQ=" +
        this.m_fileNameTfd.getText() + ";DriverID=22;READONLY=false}";
    this.alternativeAccessURL =
        "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" +
        this.m_fileNameTfd.getText() + ";DriverID=22;READONLY=false}";
  }

  /**
   * Generate the connection parameters from display
   * @param properties Properties
   */
  public void generateProperties(Properties properties) {
    // The URLs always use the field text. Only MDB_FILENAME depends on checkMdb passing; a kept
    // connection without one leaves it out until a file passes.
    if (m_fileNameTfd != null && checkMdb(m_fileNameTfd.getText()))
      m_accessFileName = m_fileNameTfd.getText();
    createURL();
    properties.setProperty("customUrl", this.accessURL);
    properties.setProperty(AccessConnectionPanel.ALTERNATE_URL, this.alternativeAccessURL);
    if (m_accessFileName != null)
      properties.setProperty(BasicPanel.MDB_FILENAME, m_accessFileName);
    properties.put("password", " ");
    properties.put("DeployPassword", "true");
  }

  /**
   * clear the fields
   */
  public void clear() {
    m_fileNameTfd.setText("");
  }

  /**
   * Open chooser to select MDB
   * @throws FileNotFoundException
   */
  private void chooseMdb() throws FileNotFoundException {
    URLFileChooser ufc = new URLFileChooser();
    ufc.clearChooseableURLFilters();
    ufc.addChooseableURLFilter(new DefaultURLFilter("Microsoft Access Database",
            new String[] { "mdb","accdb"
                }));
    ufc.setSelectionScope(0);
    ufc.setSelectionMode(0);
    int retval = ufc.showOpenDialog(this);
    // Any other return value leaves the field and the stored name unchanged.
    if (retval == 0) {
      URL path = ufc.getSelectedURL();
      String fileName = new File(path.getPath()).getAbsolutePath();
      // The extension test ignores case and checks only the ending, so "x.MDB" passes. Unlike
      // checkMdb, it does not require the file to exist.
      if ((fileName != null) &&
          (fileName.toLowerCase().endsWith("mdb") || fileName.toLowerCase().endsWith("accdb"))) {
        m_fileNameTfd.setText(fileName);
        m_accessFileName = fileName;
      } else {
        MessageDialog.error(Ide.getMainWindow(),
                            AccessExplorerResource.getString(AccessExplorerResource.ACCESS_EXTENSION_ERROR),
                            AccessExplorerResource.getString(AccessExplorerResource.ACCESS_EXTENSION_TITLE),
                            null);
      }
    }
  }


  /**
   * Set the File Name
   * @param newFileName
   */
  public void setFileName(final String newFileName) {
    m_fileNameTfd.setText(newFileName);
    m_accessFileName = newFileName;
  }

  /**
   * Fetch the Selected File Name
   * @return the selected File Name
   */
  public String getFileName() {
    return m_accessFileName;
  }

  /**
   * Fetch the security state
   * @return boolean indicating the security state
   */
  protected boolean isSecurity() {
    return this.security;
  }

 /**

  * This implementaion simply calls @link #clear
  */
  public void setDefaultPrompts() {
      clear();
  }

 /**
  * Returns true only if the trimmed path names an existing file and the untrimmed text ends in mdb
  * or accdb, in any case. For "C:\a.mdb " the existence test uses "C:\a.mdb", but the extension
  * test sees the trailing space and fails.
  */
 public boolean checkMdb(String fileName) {
	   File newfile = new File(fileName.trim());
	   return (newfile.exists() &&
		  (fileName.toLowerCase().endsWith("mdb") || fileName.toLowerCase().endsWith("accdb")));
 }

  public class ValidatedFileField extends FileField {
  private static final long serialVersionUID = 1359L;

    public ValidatedFileField() {
      super();
      this.setValidateExistingFile(true);
    }

    /**
     * When existing-file validation is on, the text is valid exactly when checkMdb accepts it.
     */
    @Override
    protected boolean isTextValid() {
      if (!isValidateExistingFile())
        return true;
          return (checkMdb(getText()));
      }
    }

    /**
     * Restores MDBFILENAME into both the field and the stored name; the URLs are not rebuilt until
     * generateProperties runs.
     */
    public void updatePrompts(Properties connPropsP) {
      setFileName(connPropsP.getProperty(BasicPanel.MDB_FILENAME));
    }
}
