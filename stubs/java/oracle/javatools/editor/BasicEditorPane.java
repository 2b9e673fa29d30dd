// Stand-in for the host IDE's BasicEditorPane. Compile only.
package oracle.javatools.editor;

import javax.swing.JEditorPane;

public class BasicEditorPane extends JEditorPane {
    private static final long serialVersionUID = 1L;

    public BasicDocument getDocument() {
        return (BasicDocument) super.getDocument();
    }
}
