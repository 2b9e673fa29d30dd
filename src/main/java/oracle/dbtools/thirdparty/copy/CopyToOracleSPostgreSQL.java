/*
 * Passes names through unquoted for this PostgreSQL variant and flags the IDE context as holding
 * data objects.
 */
package oracle.dbtools.thirdparty.copy;

import oracle.ide.Context;

public class CopyToOracleSPostgreSQL extends CopyToOracle {

    @Override
    public String quoteMe(String name) {
        return (name);
    }

    @Override
    public void initContext(Context ctx){
        ctx.setBoolean("CONTAINS_DATA_OBJECT",true);
    }

}
