/*
 * Supplies the DBUtil for the "Hive" provider name as a HiveThirdPartyUtil bound to the given
 * connection, and null for any other name, including null.
 */
package oracle.dbtools.thirdparty.hive;

import oracle.dbtools.db.ConnectionIdentifier;
import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.DBUtilImplFactory;
import oracle.dbtools.db.HiveThirdPartyUtil;

public class HiveDBUtilImplFactory implements DBUtilImplFactory {

	@Override
	public DBUtil createImpl(String providerName, ConnectionIdentifier conn) {
		DBUtil result = null;
		if ("Hive".equals(providerName)) {
			result = new HiveThirdPartyUtil(conn);
		}
		return result;
	}

}
