/*
 * Add-in for the DB2I subtype. After the parent's initialization it registers a
 * DB2ConnectionCreator under DB2I, but unlike the DB2 add-in it adds no connection recognizer.
 */
package oracle.dbtools.thirdparty.db2;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;

public class DB2IBrowserAddin extends AbstractThirdPartyAddin {

    public static String SUBTYPE_DB2I = "DB2I";
	
    public DB2IBrowserAddin() {
        super();
    }

	@Override
	public void initialize() {
		super.initialize();
		DatabaseProvider.registerConnectionCreator(SUBTYPE_DB2I, new DB2ConnectionCreator());
	}
	
	public String getSubType() {
		return SUBTYPE_DB2I;
	}
}
