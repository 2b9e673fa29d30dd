// Stand-in for the host IDE's ScriptUtils. Compile only: the copy's serial path that uses it
// is never taken.
package oracle.dbtools.raptor.scriptrunner.utils;

import oracle.javatools.editor.BasicEditorPane;

public class ScriptUtils {
    public static void showError(BasicEditorPane pane) {
    }
}
