/*
 * On initialize, registers a MySQLConnectionCreator with DatabaseProvider under the subtype
 * "MYSQL". This is the value getSubType returns and the value MySQLConnectionPanel writes into
 * each connection's properties.
 */
package oracle.dbtools.thirdparty.mysql;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;

public class MySQLBrowserAddin extends AbstractThirdPartyAddin {
	public MySQLBrowserAddin() {
	}
	
	public static final String SUBTYPE_MYSQL = "MYSQL";
	
	@Override
	public void initialize() {
		super.initialize();
		DatabaseProvider.registerConnectionCreator(SUBTYPE_MYSQL, new MySQLConnectionCreator());
	}
	
	public String getSubType() {
		return SUBTYPE_MYSQL;
	}
}
