/*
 * Produces the DBMS_METADATA DDL for one database object as a background task. doWork calls
 * generateDDL, which opens a connection for the object's source connection name and locks it.
 * generateDDL then sets the session transform parameters and has DbmsMetadataDDLGenerator write
 * the DDL into a string. The text is kept in sb, so getDDL can return it after the task finishes,
 * which is how listeners read it.
 */
package oracle.dbtools.thirdparty.copy;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.commands.ddl.DbmsMetadataDDLGenerator;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.model.Element;
import oracle.jdeveloper.db.ConnectionException;

public class DDLGeneratorTask extends RaptorTask<String> {

    private StringBuilder sb = new StringBuilder();
    private ElementDbObject eDB;
    private DbmsMetadataDDLGenerator generator;
    private ScriptRunnerContext context;
    private static String NL = "\n";

    public DDLGeneratorTask(Element e, CopyToOracle copyAction) {
        super(MessageFormat.format("Generating DDL for: {0}",
                                   e.getShortLabel()), false,
              IRaptorTaskRunMode.TASKVIEWER);
        // The element is wrapped using the copy action's quoteMe, so the name passed to the
        // generator is quoted the way that action quotes names.
        eDB = new ElementDbObject(e,copyAction);

    }


    @Override
    protected String doWork() throws TaskException {
        // sb keeps the DDL after doWork returns, so getDDL gives back the same text.
        sb.append(generateDDL());
        return sb.toString();
    }

    private String generateDDL() throws TaskException {
        Connection conn = null;
        StringWriter sc = new StringWriter();
        try {
            conn =
                Connections.getInstance().getUniqueConnection(eDB.getDBObject().getConnectionName());
            // The connection is locked before any statement runs on it, and it is unlocked in the
            // finally block.
            Connections.getInstance().lock(conn);
            setupGenerator(conn);
            BufferedWriter bw = new BufferedWriter(sc);


            generator.processDDL(bw, eDB.getObjectName(),
                                 eDB.getObjectType());
            // Flushing before close makes sure every buffered character reaches sc before it is
            // read.
            bw.flush();
            bw.close();
        } catch (ConnectionException e) {
            // Connection and I/O failures become a TaskException, so the task is marked failed
            // instead of returning partial text.
            throw new TaskException(e.getMessage());
        } catch (IOException e) {
            throw new TaskException(e.getMessage());
        } finally {
            // conn stays null if getting the connection threw, and then there is nothing to unlock
            // or close.
            if (conn != null) {
                Connections.getInstance().unlock(conn);
                try {
                    // The connection is closed only after it is unlocked, and a close error is
                    // only printed.
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }


        // On failure the task fails, so no partial or empty DDL is returned.
        return sc.toString();
    }

    private void setupGenerator(Connection conn) {
        try {
            // These session-level transforms shape the DDL: no schema prefix, no storage or
            // segment attributes, and a terminator after each statement. Constraints, including
            // referential ones, are emitted as separate ALTER statements. They apply only to this
            // connection's session.
            String dbmsMetaInit =
                "begin" + NL +
                " dbms_metadata.set_transform_param(dbms_metadata.session_transform,'DEFAULT',true);" +
                NL +
                "DBMS_METADATA.SET_TRANSFORM_PARAM(dbms_metadata.SESSION_TRANSFORM, 'EMIT_SCHEMA', false); " +
                NL +
                " dbms_metadata.set_transform_param(dbms_metadata.session_transform,'STORAGE',false); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'SQLTERMINATOR',true);" +
                NL +
                " dbms_metadata.set_transform_param(dbms_metadata.session_transform,'SPECIFICATION',false); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'SIZE_BYTE_KEYWORD',true); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'PRETTY',true); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'REF_CONSTRAINTS',true);" +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'FORCE',true); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'PARTITIONING',true); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'CONSTRAINTS',true); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'INSERT',false); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'BODY',true); " +
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'CONSTRAINTS_AS_ALTER',true);"+
                NL +
                "  dbms_metadata.set_transform_param(dbms_metadata.session_transform,'SEGMENT_ATTRIBUTES',false);"+
                NL +
                "end;";
            try (Statement stmt = conn.createStatement()) {
                stmt.execute(dbmsMetaInit);
            }
        } catch (Exception ex) {
            // A failure to set the transforms is printed but not rethrown, so the DDL is still
            // generated with the session's existing settings.
            ex.printStackTrace();
        }

        // The generator and its context are created once per task and bound to the connection
        // passed in on that first call.
        if (generator == null) {
            if (context == null) {
                context = new ScriptRunnerContext();
            }
            generator = new DbmsMetadataDDLGenerator(conn, context);
        }
    }

    public String getDDL() {
        return sb.toString();
    }
}
