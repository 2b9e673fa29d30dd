// Stand-in for the host IDE's base of third-party database addins.
package oracle.dbtools.raptor.navigator;

import oracle.ide.Addin;

public abstract class AbstractThirdPartyAddin implements Addin {
    public void initialize() {
    }

    public abstract String getSubType();
}
