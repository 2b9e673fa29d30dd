// Stand-in for the host IDE's DbDndCopy: copies the listed objects (a folder: the tables of its
// schema) into the target connection (and schema, where one is given) as a scheduled task.
package oracle.dbtools.raptor.databasecopy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskManager;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.extract.models.ExtractListModel;
import oracle.dbtools.raptor.extract.models.ExtractObject;
import oracle.dbtools.raptor.newscriptrunner.ScriptExecutorTask;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.raptor.utils.DBObject;

public class DbDndCopy {
    private String destinationSchemaName;
    private String targetConnection;
    private List<ExtractObject> objects = new ArrayList<>();
    private boolean copyData;
    private boolean replaceDest;
    private boolean truncateData;
    private boolean appendDest;
    private boolean skipDest;

    public void setDestinationSchemaName(String schema) {
        destinationSchemaName = schema;
    }

    public void setCopyToSchemaFolder(boolean toSchemaFolder) {
    }

    public void isCopyDDL(boolean copyDDL) {
    }

    public void isNotReplaceDest(boolean notReplace) {
    }

    public void isTruncateData(boolean truncate) {
        truncateData = truncate;
    }

    public void isReplaceDest(boolean replace) {
        replaceDest = replace;
    }

    public void isAppendDest(boolean append) {
        appendDest = append;
    }

    public void isSkipDest(boolean skip) {
        skipDest = skip;
    }

    public void isCopyData(boolean copyData) {
        this.copyData = copyData;
    }

    public void setTargetConnection(String connectionName) {
        targetConnection = connectionName;
    }

    public void setExtractObjectList(List<ExtractObject> objects) {
        this.objects = objects;
    }

    public void setExtractListModel(ExtractListModel model) {
    }

    public void setDbDndCopy(ExtractListModel model) {
        if (destinationSchemaName != null) {
            model.setSchemas(new String[] {destinationSchemaName});
        }
    }

    private String option() {
        return replaceDest ? "replace" : skipDest ? "skip" : truncateData ? "truncate" : appendDest ? "append" : "";
    }

    /** The object's name, or for a folder the names of the tables of its schema. */
    private static List<String> names(Connection from, DBObject source) throws SQLException {
        if (source.getObjectName() != null) {
            return List.of(source.getObjectName());
        }
        List<String> names = new ArrayList<>();
        String schema = source.getSchemaName().isEmpty() ? null : source.getSchemaName();
        try (ResultSet tables = from.getMetaData().getTables(null, schema, "%", new String[] {"TABLE", "BASE TABLE"})) {
            while (tables.next()) {
                names.add(tables.getString("TABLE_NAME"));
            }
        }
        return names;
    }

    /** Schedules the copy and gives its task. */
    public RaptorTask<String> getCopyTask() {
        RaptorTask<String> task = new RaptorTask<String>("Copy to " + targetConnection, IRaptorTaskRunMode.TASKVIEWER) {
            protected String doWork() throws TaskException {
                StringBuilder report = new StringBuilder();
                for (ExtractObject object : objects) {
                    DBObject source = object.getDBObject();
                    try (Connection from = Connections.getInstance().cloneConnection(source.getConnectionName());
                         Connection to = Connections.getInstance().cloneConnection(targetConnection)) {
                        String quote = from.getMetaData().getIdentifierQuoteString().trim();
                        String schema = source.getSchemaName();
                        for (String name : names(from, source)) {
                            String query = "SELECT * FROM " + (schema.isEmpty() ? "" : quote + schema + quote + ".") + quote
                                    + name + quote + (copyData ? "" : " WHERE 1=2");
                            report.append(ScriptExecutorTask.copyTable(from, query, to, destinationSchemaName, name,
                                    option())).append('\n');
                        }
                    } catch (Exception e) {
                        throw new TaskException(e.getMessage());
                    }
                }
                return report.toString();
            }
        };
        RaptorTaskManager.getInstance().addTask(task);
        return task;
    }
}
