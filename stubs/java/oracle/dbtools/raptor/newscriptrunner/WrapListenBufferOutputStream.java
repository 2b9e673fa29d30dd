// Stand-in for the host IDE's WrapListenBufferOutputStream. Compile only: the copy's serial
// path that uses it is never taken.
package oracle.dbtools.raptor.newscriptrunner;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public class WrapListenBufferOutputStream extends FilterOutputStream {
    public WrapListenBufferOutputStream(OutputStream out, Object listener) {
        super(out);
    }

    public void setRemoveForcePrint(boolean remove) {
    }
}
