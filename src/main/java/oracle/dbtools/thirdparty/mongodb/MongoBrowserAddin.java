/*
 * Registers the MONGODB subtype at startup. After the base add-in initialization it installs a
 * MongoConnectionCreator for the subtype and adds a MongoConnectionRecognizer to the database
 * navigator registry.
 */
package oracle.dbtools.thirdparty.mongodb;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

public class MongoBrowserAddin extends AbstractThirdPartyAddin
{

  public static final String SUBTYPE_MONGO = "MONGODB";
  @Override
  public void initialize()
  {
    super.initialize();
    DatabaseProvider.registerConnectionCreator(SUBTYPE_MONGO, new MongoConnectionCreator());
    ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new MongoConnectionRecognizer());

  }

  public String getSubType()
  {

    return SUBTYPE_MONGO;
  }

}
