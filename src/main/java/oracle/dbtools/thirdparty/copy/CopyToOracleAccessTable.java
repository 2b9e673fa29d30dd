/*
 * Copy handler that turns schema use off and marks the context as holding data objects.
 */
package oracle.dbtools.thirdparty.copy;

import oracle.ide.Context;

public class CopyToOracleAccessTable extends CopyToOracle {

  @Override
  public boolean useSchema() {
    return false;
  }
    
  public void initContext(Context context) {
    context.setBoolean("CONTAINS_DATA_OBJECT", true);
  }
}
