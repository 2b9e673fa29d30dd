/*
 * Registers a CloudConnectionCreator with DatabaseProvider under the "CLOUD" subtype when the
 * addin initializes, and reports that subtype as its own.
 */
package oracle.dbtools.thirdparty.cloud;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;

public class CloudBrowserAddin extends AbstractThirdPartyAddin {
	@Override
	public void initialize(){
		super.initialize();
	    DatabaseProvider.registerConnectionCreator(SUBTYPE_CLOUD, new CloudConnectionCreator());
	}

	public String getSubType(){
		return SUBTYPE_CLOUD;
	}
	
	public static final String SUBTYPE_CLOUD = "CLOUD";
}
