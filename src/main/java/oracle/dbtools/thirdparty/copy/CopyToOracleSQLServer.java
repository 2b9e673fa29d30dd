/*
 * Wraps SQL Server names in square brackets, so emp becomes [emp], and flags the context as
 * holding data objects.
 */
package oracle.dbtools.thirdparty.copy;

import oracle.ide.Context;

public class CopyToOracleSQLServer extends CopyToOracle {

    @Override
    public String quoteMe(String name) {
        return ("[" + name + "]");
    }

    @Override
    public void initContext(Context ctx){
        ctx.setBoolean("CONTAINS_DATA_OBJECT",true);
    }
}
