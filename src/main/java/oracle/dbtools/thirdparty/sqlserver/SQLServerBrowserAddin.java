/*
 * Registers SQL Server as a third-party navigator add-in: after the base initialization it maps
 * the "SQLServer" subtype to a new SQLServerConnectionCreator, the same subtype that getSubType
 * reports.
 */
package oracle.dbtools.thirdparty.sqlserver;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;

public class SQLServerBrowserAddin extends AbstractThirdPartyAddin
{
    public static String SUBTYPE_SQL_SERVER = "SQLServer";

    @Override
    public void initialize() {
        super.initialize();
        DatabaseProvider.registerConnectionCreator(SUBTYPE_SQL_SERVER, new SQLServerConnectionCreator());
    }

    public String getSubType(){
        return SUBTYPE_SQL_SERVER;
    }

}
