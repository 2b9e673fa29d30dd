/*
 * Builds the scripts for an Oracle-to-Oracle copy, and produces a pre-script only when the first
 * selected element is a table. getTablePreScript checks each table against the target schema and
 * collects drop statements. It also queues one DDL generation task per table, and a listener
 * appends each task's DDL to preScript when the task finishes. After the tasks run, it adds a
 * PL/SQL block that disables foreign-key constraints on the copied tables and puts the matching
 * enable block in postScript, which getPostScript later returns. Names pass through quoteMe
 * unchanged, and the source connection stays locked while the pre-script is built.
 */
package oracle.dbtools.thirdparty.copy;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.dbtools.common.ddl.DDLTypes;
import oracle.dbtools.db.ConnectionResolver;
import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorMultiTask;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskAdapter;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskEvent;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskManager;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.commands.ddl.DbmsMetadataDDLGenerator;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.model.Element;

public class CopyToOracleOracle extends CopyToOracle {
    /**
     * Line ending used for every generated script line.
     */
    private static String NL = "\n";
    /**
     * Collects the script run before the copy, appended in this order: skip notes, drop
     * statements, generated DDL from the task listeners, then the constraint-disable block.
     */
    private StringBuilder preScript = new StringBuilder();
    /**
     * Receives only the constraint-enable block; getPostScript treats it as absent while it is
     * empty.
     */
    private StringBuilder postScript = new StringBuilder();
    private boolean initDDL = false;
    private DbmsMetadataDDLGenerator generator;
    private ScriptRunnerContext context;
	private DDLTypes _ddlTypes;

    @Override
    public String quoteMe(String name) {
        // Oracle names are used exactly as stored, so EMP stays EMP and the user_tables lookup
        // compares against the dictionary value.
        return (name);
    }

	@Override
	public boolean isSupportedType(String itemType)  {
		// DDLTypes is built on first use and reused afterwards, with synonyms switched off before
		// any type is checked.
		if (_ddlTypes == null){
			_ddlTypes = new DDLTypes();
			_ddlTypes.setSynonymn(false);
			_ddlTypes.setShowSynonymn(false);
		}
		return _ddlTypes.isSupportedType(itemType);
	}

    private boolean checkObjectExists(ElementDbObject e, DBUtil util) {
        boolean result = false;
        // Looks only in user_tables of the connection util is bound to, so a table owned by
        // another schema counts as absent; the match is exact, so emp does not match EMP.
        String sql =
            "select table_name from user_tables where table_name = :TABLE_NAME";
        Map param = new HashMap();
        param.put("TABLE_NAME", e.getObjectName());
        String foundName = util.executeOracleReturnOneCol(sql, param);
        //Now check if the returned is empty or not
        if (foundName != null) {
            result = true;
        }
        return result;
    }

    @Override
    protected String getPreScript(String destinationName, boolean useDDL, boolean withData,
                               boolean append,
                               boolean replace, Element[] srcElements) {
        // Only the first element's type picks the script, so the array must be non-empty and every
        // element is handled as that type.
        String objType = new ElementDbObject(srcElements[0],this).getObjectType();
        switch (objType) {
        case "TABLE":
            return getTablePreScript(destinationName, useDDL, withData,
                                     append, replace,
                                     srcElements);

        // Procedures and functions fall through to the default and get no pre-script.
        case "PROCEDURE":

        case "FUNCTION":

        default:
            return null;
        }

    }

    private String getTablePreScript(String destinationName,
                                     boolean useDDL, boolean withData,
                                     boolean append,
                                     boolean replace,
                                     Element[] srcElements) {

        DBObject dbo =
            new DBObject(srcElements[0]);
        // This is the source connection; it is locked here and unlocked in the finally block
        // whether or not building the script fails.
        Connection conn = dbo.getConnection();
        Connections singleton = Connections.getInstance();
        singleton.lock(conn);
        ArrayList tableList = new ArrayList<String>();
        String key = "";

        try {
            // key is the qualified target connection name, used both for the existence checks and
            // for the owner in the constraint blocks.
            key =
                    ConnectionResolver.getQualifiedConnectionName(getTargetConnection().getShortName());

            StringBuffer sb = new StringBuffer();

            // Gathers one DDL task per copied table so they run as one group in the task viewer.
            RaptorMultiTask<DDLGeneratorTask> rmt =
                new RaptorMultiTask<DDLGeneratorTask>("Generating DDL", IRaptorTaskRunMode.TASKVIEWER);
            // Existing tables are looked up in the target connection.
            DBUtil util = DBUtil.getInstance(ConnectionResolver.getConnection(key));
            for (Element e : srcElements) {
                ElementDbObject edbo = new ElementDbObject(e,this);

                boolean objExists = checkObjectExists(edbo, util);

                // With neither append nor replace set, an existing table is skipped and kept out
                // of tableList, so it gets no DDL and its constraints are left alone; only a REM
                // line records it.
                if (!append && !replace && objExists) {
                    System.out.println(MessageFormat.format("Skipping this table {0} as it exists in {1}",
                                                            edbo.getObjectName(),
                                                            getTargetConnection()));
                    preScript.append(MessageFormat.format("REM Skipping this table {0} as it exists in {1}",
                                              edbo.getObjectName(),
                                              getTargetConnection()) + NL);
                    continue;

                }

                // Every table that is not skipped is listed, whether it exists or not, so its
                // foreign keys are disabled and later re-enabled.
                tableList.add(edbo.getObjectName());

                //if the table is present and drop flag is set then generate drop

                if (replace) {
                    // Replace drops only a table that exists, and cascade constraints also removes
                    // foreign keys in other tables that point at it; a missing table just gets its
                    // DDL.
                    if (objExists) {
                        sb.append(MessageFormat.format("drop table {0} cascade constraints;\n",
                                                       edbo.getObjectName()));
                    }
                    rmt.addTask(createDDLGeneratorTask(e, append,
                            replace, objExists));
                } else {

                    //if not present then generate create and append
                    rmt.addTask(createDDLGeneratorTask(e, append,
                            replace, objExists));
                }


            }
            // The drops come before the DDL that the tasks append.
            preScript.append(sb);
            // The tasks are handed to the task manager after the drops are appended, so their DDL
            // lands after the drops.
            RaptorTaskManager.getInstance().addTask(rmt);
            rmt.getResult();
            // Any failed task stops the script with the first failure's message, which the catch
            // below wraps.
            if (!rmt.getFailedTasks().isEmpty()) {
                throw new TaskException(rmt.getFailedTasks().get(0).getDescriptor().getMessage());
            }
            // For the list EMP, DEPT this gives 'EMP','DEPT'.
            String tables = generateTableString(tableList);

            // With no tables to copy, no constraint blocks are written and postScript stays empty.
            if (tableList.size() > 0) {
                // The owner in the constraint query is the target connection's user, the same
                // schema whose user_tables checkObjectExists searched.
                String user = ConnectionResolver.getConnection(key).getMetaData().getUserName();
                //Disable constraints first
                preScript.append("begin" + NL);
                // The loop disables each foreign key (type R) that the target user owns on the
                // listed tables, so rows can be loaded in any order of parent and child tables.
                preScript.append("  for cur in (select owner, constraint_name , table_name" +
                                 NL);
                preScript.append("    from all_constraints" + NL);
                preScript.append("     where owner = \'" + escapeLiteral(user) + "' and" +
                                 NL);
                preScript.append("           TABLE_NAME IN (" + tables +
                                 ") AND CONSTRAINT_TYPE='R'" + " ORDER by CONSTRAINT_TYPE DESC" +
                                 NL);
                preScript.append("    ) loop" + NL);
                preScript.append("     execute immediate \'ALTER TABLE \'||cur.owner||'.'||cur.table_name||' MODIFY CONSTRAINT \"'|| cur.constraint_name ||'\" DISABLE ';" +
                                 NL);
                preScript.append("  end loop;" + NL);
                preScript.append("end;" + NL);
                // The slash ends the PL/SQL block so that a script runner executes it.
                preScript.append("/" + NL);


                //generate enable script
                postScript.append("begin" + NL);
                // Uses the same query as the disable block, without the ORDER BY, to re-enable
                // those constraints after the copy.
                postScript.append("  for cur in (select owner, constraint_name , table_name" +
                                  NL);
                postScript.append("    from all_constraints" + NL);
                postScript.append("     where owner = \'" + escapeLiteral(user) + "' and" +
                                  NL);
                postScript.append("           TABLE_NAME IN (" + tables +
                                  ") AND CONSTRAINT_TYPE='R'" + NL);
                postScript.append("    ) loop" + NL);
                postScript.append("     execute immediate \'ALTER TABLE \'||cur.owner||'.'||cur.table_name||' MODIFY CONSTRAINT \"'|| cur.constraint_name ||'\" ENABLE ';" +
                                  NL);
                postScript.append("  end loop;" + NL);
                postScript.append("end;" + NL);
                postScript.append("/" + NL);
            }
            // Both scripts are printed to standard output for inspection.
            System.out.println("----------------------");
            System.out.println(preScript.toString());
            System.out.println("----------------------");
            System.out.println(postScript.toString());
            System.out.println("----------------------");

        } catch (Exception ex) {
            // A failure ends the copy here, so no partial pre-script is run.
            throw new IllegalStateException(ex);
        } finally {
            // The unlock goes through the same Connections singleton that took the lock.
            Connections.getInstance().unlock(conn);
        }

        // Returns the whole accumulated preScript, including the DDL appended by the task
        // listeners.
        return preScript.toString();
    }

    private DDLGeneratorTask createDDLGeneratorTask(Element e,
                                                    boolean append,
                                                    boolean drop,
                                                    boolean exists) {
        // The task is held in a final variable so the listener below can read its DDL once it
        // finishes.
        final DDLGeneratorTask task = new DDLGeneratorTask(e,this);
        RaptorTaskAdapter rta = new RaptorTaskAdapter() {
            @Override
            public void taskFinished(RaptorTaskEvent evt) {
                // Appends the finished task's DDL to the shared preScript, so with several tasks
                // the DDL follows the order in which the listeners fire.
                preScript.append(task.getDDL());

            }

        };
        task.getDescriptor().addListener(rta);
        return task;
    }


    private String generateTableString(ArrayList<String> tableList) {
        // Builds the quoted, comma-separated list used in TABLE_NAME IN (...)
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> iter = tableList.iterator();
             iter.hasNext(); ) {
            // Each name is escaped and wrapped in quotes, so O'X becomes 'O''X', and no comma
            // follows the last name.
            sb.append("\'" + escapeLiteral(iter.next()) + "\'");
            if (iter.hasNext())
                sb.append(",");
        }
        return sb.toString();
    }

    // Doubles single quotes so the value can sit inside a SQL string literal
    private static String escapeLiteral(String value) {
        // For example, it's becomes it''s; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    protected String getPostScript(String destinationName, boolean useDDL, boolean withData,
                             boolean append, boolean replace,
                             Element[] elements) {
        // An empty builder yields null instead of an empty script.
        if (postScript.length() > 0)
            return postScript.toString();

        return null;
    }
}
