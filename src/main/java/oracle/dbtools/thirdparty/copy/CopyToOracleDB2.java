/*
 * Copy handler that wraps object names in double quotes and marks contexts as holding data
 * objects.
 */
package oracle.dbtools.thirdparty.copy;

import oracle.ide.Context;

public class CopyToOracleDB2 extends CopyToOracle {

  @Override
  public String quoteMe(String aString) {
    return '"' + aString + '"';
  }
  
  public void initContext(Context context) {
    context.setBoolean("CONTAINS_DATA_OBJECT", true);
  }
}
