package oracle.dbtools.thirdparty.copy;

import java.util.Properties;

import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.impl.ObjectFolder;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.util.dnd.DragDropManager;

/**
 * Takes tables dragged from a connection that has a copy to Oracle action and dropped on a node
 * of another, Oracle connection: it launches that action with the drop's connection (and the
 * schema of a schema folder or of a node inside one) as the fixed destination.
 */
public class CopyToOracleDropHelper implements DragDropManager.DropHelper {

  public boolean canDrop(Element target, Element[] dropped) {
    return createAction(target, dropped) != null;
  }

  public void drop(Element target, Element[] dropped) {
    CopyToOracle action = createAction(target, dropped);
    if (action == null) {
      return;
    }
    String targetName = Connections.getConnectionName(target.getConnectionName());
    action.setTargetConnection(new ConnectionNames(targetName,
        Connections.ConnectionKey.createConnectionKey("IdeConnections", targetName).getQualifiedName()));
    if (!(target instanceof DatabaseConnection)) {
      action.setSchemaName(target.getSchema());
    }
    Context context = new Context(target, dropped);
    context.setProperty(CopyToOracle.IS_DND, Boolean.TRUE);
    // dropped tables hold data, so the dialog offers the data options
    for (Element element : dropped) {
      if ("TABLE".equals(element.getObjectType())) {
        context.setBoolean(CopyToOracle.CONTAINS_DATA_OBJECT, true);
      }
    }
    action.setContext(context);
    action.launch();
  }

  /**
   * The copy action for the dragged nodes, or null when the drop is not taken: the target is not
   * an Oracle connection, the nodes come from the target itself or from several connections, the
   * source type has no copy action, or the action does not support a node or its type.
   */
  private CopyToOracle createAction(Element target, Element[] dropped) {
    if (dropped == null || dropped.length == 0) {
      return null;
    }
    Connections connections = Connections.getInstance();
    String targetName = Connections.getConnectionName(target.getConnectionName());
    String sourceName = Connections.getConnectionName(dropped[0].getConnectionName());
    if (!connections.isOracle(targetName) || sourceName.equals(targetName)) {
      return null;
    }
    Properties source = connections.getConnectionInfo(sourceName);
    if (source == null) {
      return null;
    }
    CopyToOracle action = createAction(source.getProperty("RaptorConnectionType"), dropped[0]);
    if (action == null) {
      return null;
    }
    for (Element element : dropped) {
      if (!sourceName.equals(Connections.getConnectionName(element.getConnectionName()))) {
        return null;
      }
      if (element instanceof DatabaseConnection) {
        if (!(action instanceof CopyToOracleAccessConnection)) {
          return null;
        }
        continue;
      }
      // BRIDGE statements name single objects; the host's copy also takes object folders.
      boolean node = element instanceof ObjectNode || element instanceof ObjectFolder && action instanceof Copy2OracleCopyApi;
      if (!node || element.getObjectType() == null || !action.isSupportedType(element.getObjectType())) {
        return null;
      }
    }
    return action;
  }

  private CopyToOracle createAction(String sourceType, Element first) {
    if (sourceType == null) {
      return null;
    }
    switch (sourceType) {
      case "SDPostgreSQL":
        return new CopyToOracleSDPostgreSQL();
      case "SDAmazonRedshift":
        return new CopyToOracleAmazonRedshift();
      case "ACCESS":
        return first instanceof DatabaseConnection ? new CopyToOracleAccessConnection() : new CopyToOracleAccessTable();
      case "DB2":
        return new CopyToOracleDB2();
      case "Microsoft SQL Server":
        return new CopyToOracleSQLServer();
      case "Sybase":
        return new CopyToOracleSybase();
      case "Oracle":
        return new Copy2OracleCopyApi();
      default:
        return null;
    }
  }
}
