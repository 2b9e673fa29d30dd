// Stand-in for the host IDE's FileField: a text field for a file name that can check it.
package oracle.javatools.controls;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class FileField extends JTextField {
    private static final long serialVersionUID = 1L;
    private boolean validateExistingFile;

    public FileField() {
        super(20);
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                showValidity();
            }

            public void removeUpdate(DocumentEvent e) {
                showValidity();
            }

            public void changedUpdate(DocumentEvent e) {
                showValidity();
            }
        });
    }

    private void showValidity() {
        setForeground(isTextValid() ? Color.BLACK : Color.RED);
    }

    public void setValidateExistingFile(boolean validate) {
        validateExistingFile = validate;
    }

    public boolean isValidateExistingFile() {
        return validateExistingFile;
    }

    protected boolean isTextValid() {
        return !validateExistingFile || new java.io.File(getText()).exists();
    }
}
