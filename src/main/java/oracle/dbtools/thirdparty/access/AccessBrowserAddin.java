/*
 * Plugs Access support into the navigator at startup: initialize runs the base setup first, then
 * registers a connection creator under the "ODBCBridge" subtype and a recognizer for matching
 * connections, while getSubType reports "Access".
 */
package oracle.dbtools.thirdparty.access;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class AccessBrowserAddin extends AbstractThirdPartyAddin
{
    private static final String SUBTYPE_ACCESS = "Access"; //$NON-NLS-1$

    @Override
    public void initialize()
    {
        super.initialize();
        DatabaseProvider.registerConnectionCreator("ODBCBridge", new AccessConnectionCreator());
        ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(
                   new AccessRecognizer());
    }

    public String getSubType()
    {
        return SUBTYPE_ACCESS;
    }
}
