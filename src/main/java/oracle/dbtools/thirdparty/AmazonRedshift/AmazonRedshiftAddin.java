/*
 * Plugs Redshift support into the host tool: initialize first runs the base add-in setup, then
 * registers a connection creator under the subtype string and a connection recognizer with the
 * database navigator registry.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class AmazonRedshiftAddin extends AbstractThirdPartyAddin {

    public static String SUBTYPE_REDSHIFT = "SDAmazonRedshift";
    
    @Override
    public void initialize() {
        super.initialize();
        // The creator is keyed by SUBTYPE_REDSHIFT, the same value AmazonRedshiftConnectionPanel
        // writes as the subtype property.
        DatabaseProvider.registerConnectionCreator(AmazonRedshiftAddin.SUBTYPE_REDSHIFT, new AmazonRedshiftConnectionCreator());
        ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new AmazonRedshiftConnectionRecognizer());

    
    }

    public String getSubType() {
        return SUBTYPE_REDSHIFT;
    }
    
}
