// Stand-in for the host IDE's BasicDocument. Compile only.
package oracle.javatools.editor;

import javax.swing.text.PlainDocument;

public class BasicDocument extends PlainDocument {
    private static final long serialVersionUID = 1L;
}
