package oracle.dbtools.thirdparty.hive;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class HiveBrowserAddin extends AbstractThirdPartyAddin{


 public static final String SUBTYPE_HIVE="Hive";

  //Init method for this Add In
  public void initialize(){
    super.initialize();

    // Registered under the same constant that getSubType returns, so the creator and the subtype
    // match.
    DatabaseProvider.registerConnectionCreator(SUBTYPE_HIVE, new HiveConnectionCreator());
    
    //creating a connection recognizer for hive JDBC
    ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new HiveConnectionRecognizer());
    
    //install/register an object check.
    HiveObjectCheck.register();
  }





  public String getSubType()
  {
    return SUBTYPE_HIVE;
  }


}
