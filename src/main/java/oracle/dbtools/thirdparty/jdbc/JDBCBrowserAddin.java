/*
 * Registers the JDBC connection subtype with the database provider and the navigator when the
 * add-in starts. Inside the full IDE it registers unconditionally, using the bridge-based
 * recognizer. In stand-alone mode it registers only when the system property generic.jdbc is
 * exactly "true", and then uses the metadata-based recognizer instead.
 */
package oracle.dbtools.thirdparty.jdbc;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.RaptorExtensionConstants;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class JDBCBrowserAddin extends AbstractThirdPartyAddin {
    public static final String SUBTYPE_JDBC = "JDBC";

    @Override
    public void initialize() {
    	if( !RaptorExtensionConstants.isStandAlone() ){
	        super.initialize();
	        DatabaseProvider.registerConnectionCreator(SUBTYPE_JDBC, new JdbcConnectionCreator());
	        ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new JdbcConnectionRecognizer());
    	}else{
  		  // An absent property defaults to "false", so by default stand-alone mode registers
  		  // neither a creator nor a recognizer for this subtype.
  		  if (System.getProperty("generic.jdbc", "false").equals("true")){
  			super.initialize();
    		DatabaseProvider.registerConnectionCreator(JDBCBrowserAddin.SUBTYPE_JDBC, new JdbcConnectionCreator());
   	        ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new JdbcRealConnectionRecognizer());
  		  }
    	}
    }

    public String getSubType() {
        return SUBTYPE_JDBC;
    }
}
