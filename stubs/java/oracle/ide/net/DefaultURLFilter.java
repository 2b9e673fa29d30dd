// Stand-in for the host IDE's DefaultURLFilter: file names by extension.
package oracle.ide.net;

import javax.swing.filechooser.FileNameExtensionFilter;

public class DefaultURLFilter {
    private final FileNameExtensionFilter filter;

    public DefaultURLFilter(String description, String[] extensions) {
        filter = new FileNameExtensionFilter(description, extensions);
    }

    public FileNameExtensionFilter getFileFilter() {
        return filter;
    }
}
