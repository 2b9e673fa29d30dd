/*
 * IDE add-in for the DB2 subtype. After the parent's initialization it registers a
 * DB2ConnectionCreator under DB2 and adds a DB2ConnectionRecogniser to the database navigator
 * registry.
 */
package oracle.dbtools.thirdparty.db2;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class DB2BrowserAddin extends AbstractThirdPartyAddin {

    public static String SUBTYPE_DB2 = "DB2";

		
    public DB2BrowserAddin() {
        super();
    }


	@Override
	public void initialize() {
		super.initialize();
		DatabaseProvider.registerConnectionCreator(SUBTYPE_DB2, new DB2ConnectionCreator());
		ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new DB2ConnectionRecogniser());

	}
	
	public String getSubType() {
		return SUBTYPE_DB2;
	}
		
}
