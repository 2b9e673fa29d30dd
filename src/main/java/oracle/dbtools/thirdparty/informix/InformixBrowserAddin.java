/*
 * Navigator add-in for the subtype string in SUBTYPE_INFORMIX. After the base initialization it
 * maps that subtype to a new InformixConnectionCreator, and getSubType reports the same string.
 */
package oracle.dbtools.thirdparty.informix;

import oracle.dbtools.connections.db.DatabaseProvider;
import oracle.dbtools.raptor.navigator.AbstractThirdPartyAddin;

public class InformixBrowserAddin extends AbstractThirdPartyAddin {
  public static final String SUBTYPE_INFORMIX = "Informix";
  
  public InformixBrowserAddin() {
    super();
  }
  
  public void initialize() {
    super.initialize();
    
    DatabaseProvider.registerConnectionCreator(SUBTYPE_INFORMIX, new InformixConnectionCreator());
  }
  
  public String getSubType() {
    return SUBTYPE_INFORMIX;
  }
}
