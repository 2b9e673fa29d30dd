/*
 * Adds PostgreSQL support to the host tool. When the add-in initializes, it registers a connection
 * creator under the PostgreSQL subtype key and adds a recognizer to the database navigator
 * registry, so that new and existing PostgreSQL connections are both handled.
 */
package oracle.dbtools.thirdparty.postgresql;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class PostgreSQLAddin extends AbstractThirdPartyAddin{
    
    /**
     * Subtype key shared by the creator registration, getSubType, the connection panel's
     * properties and the recognizer's ConnectionInfo.
     */
    public static String SUBTYPE_POSTGRES = "SDPostgreSQL";
    
    @Override
    public void initialize() {
        super.initialize();
        DatabaseProvider.registerConnectionCreator(SUBTYPE_POSTGRES, new PostgreSQLConnectionCreator());
        ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new PostgreSQLConnectionRecognizer());
    }
    
 
    
    public String getSubType() {
        return SUBTYPE_POSTGRES;
    }

}
