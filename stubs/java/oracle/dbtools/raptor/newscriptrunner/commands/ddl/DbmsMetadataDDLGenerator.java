// Stand-in for the host IDE's DbmsMetadataDDLGenerator. Compile only: its caller is not joined
// to the program.
package oracle.dbtools.raptor.newscriptrunner.commands.ddl;

import java.io.BufferedWriter;
import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class DbmsMetadataDDLGenerator {
    public DbmsMetadataDDLGenerator(Connection connection, ScriptRunnerContext context) {
    }

    public void processDDL(BufferedWriter out, String name, String type) {
        throw new UnsupportedOperationException("DDL generation is not part of this host stand-in");
    }
}
