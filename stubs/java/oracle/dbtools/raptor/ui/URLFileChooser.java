// Stand-in for the host IDE's URLFileChooser, over JFileChooser. showOpenDialog answers 0 when
// a file was chosen.
package oracle.dbtools.raptor.ui;

import java.awt.Component;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFileChooser;

import oracle.ide.net.DefaultURLFilter;

public class URLFileChooser {
    private final JFileChooser chooser = new JFileChooser();

    public void clearChooseableURLFilters() {
        chooser.resetChoosableFileFilters();
    }

    public void addChooseableURLFilter(DefaultURLFilter filter) {
        chooser.addChoosableFileFilter(filter.getFileFilter());
        chooser.setFileFilter(filter.getFileFilter());
    }

    /**
     * The scope argument is ignored in this stub; the host's chooser applies it.
     */
    public void setSelectionScope(int scope) {
    }

    public void setSelectionMode(int mode) {
        chooser.setFileSelectionMode(mode == 0 ? JFileChooser.FILES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
    }

    public int showOpenDialog(Component parent) {
        return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? 0 : 1;
    }

    public URL getSelectedURL() {
        File file = chooser.getSelectedFile();
        try {
            return file == null ? null : file.toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
