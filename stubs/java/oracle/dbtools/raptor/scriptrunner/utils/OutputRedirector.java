// Stand-in for the host IDE's OutputRedirector: copies a script's output into a document.
// Compile only: the copy's serial path that uses it is never taken.
package oracle.dbtools.raptor.scriptrunner.utils;

import java.io.InputStream;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

public class OutputRedirector extends Thread {
    public OutputRedirector(InputStream in, BasicDocument document, BasicEditorPane pane) {
    }
}
