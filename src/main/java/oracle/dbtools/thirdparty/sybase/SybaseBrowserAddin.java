/*
 * At start-up registers a connection creator under the subtype "Sybase" and a navigator recognizer
 * for Sybase connections. SybaseConnectionPanel uses the same subtype constant when saving
 * connection details.
 */
package oracle.dbtools.thirdparty.sybase;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;
import oracle.dbtools.raptor.navigator.ObjectFactoryRegistry;

/**
 * Sybase DB browser addin
 *
 */
public class SybaseBrowserAddin extends AbstractThirdPartyAddin {

  public static String SUBTYPE_SYBASE = "Sybase";

  @Override
  public void initialize() {
    super.initialize();
    DatabaseProvider.registerConnectionCreator(SUBTYPE_SYBASE,
                                               new SybaseConnectionCreator());
    ObjectFactoryRegistry.getDatabaseNavigatorRegistry().registerRecognizer(new SybaseConnectionRecognizer());
  }
  
  public String getSubType() {
    return SUBTYPE_SYBASE;
  }
}
