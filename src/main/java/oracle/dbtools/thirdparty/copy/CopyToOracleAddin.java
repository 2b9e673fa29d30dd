/*
 * IDE add-in that, on initialize, registers a CopyToOracleDropHelper with the shared
 * DragDropManager for connection, object folder, object node and schema folder navigator items, so
 * a drop onto any of these four kinds reaches the copy drop handling.
 */
package oracle.dbtools.thirdparty.copy;

import oracle.dbtools.raptor.navigator.db.DatabaseConnection;
import oracle.dbtools.raptor.navigator.impl.ObjectFolder;
import oracle.dbtools.raptor.navigator.impl.ObjectNode;
import oracle.dbtools.raptor.navigator.impl.SchemaFolder;
import oracle.ide.Addin;
import oracle.ide.util.dnd.DragDropManager;

public class CopyToOracleAddin implements Addin {

  @Override
  public void initialize() {
    registerDragAndDropHelpers();
  }
    
    
  private void registerDragAndDropHelpers() {
    // Each of the four navigator classes gets its own new helper instance rather than one shared
    // helper; registration happens once, from initialize.
    final DragDropManager manager = DragDropManager.getInstance();
    manager.registerDropHelperForInstance(new CopyToOracleDropHelper(),
                                          DatabaseConnection.class);
    manager.registerDropHelperForInstance(new CopyToOracleDropHelper(),
                                          ObjectFolder.class);
    manager.registerDropHelperForInstance(new CopyToOracleDropHelper(),
                                          ObjectNode.class);
    manager.registerDropHelperForInstance(new CopyToOracleDropHelper(),
                                          SchemaFolder.class);
  }
}
