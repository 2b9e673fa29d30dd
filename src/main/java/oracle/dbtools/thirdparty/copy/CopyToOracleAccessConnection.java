/*
 * Copy handler that lists the tables of the first selected source node and turns each table into a
 * BRIDGE statement for a destination. getArrayListOfBridges gets a JDBC connection from that node
 * and reads the table metadata while holding the LockManager lock. It drops system, temporary and
 * view entries. Each remaining name is bracket-quoted on the source side, with spaces turned into
 * underscores on the destination side. The flags choose the where clause and the append or
 * truncate suffix.
 */
package oracle.dbtools.thirdparty.copy;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.db.LockManager;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.Context;
import oracle.ide.model.Element;

public class CopyToOracleAccessConnection extends CopyToOracle {

  @Override
  public boolean useSchema() {
    return false;
  }
    
  public void initContext(Context context) {
    context.setBoolean("CONTAINS_DATA_OBJECT", true);
  }
  
  public ArrayList<String>  getArrayListOfBridges(String destinationName,boolean copyData,boolean doAppend,boolean replace,boolean doTruncate,boolean skip, Element[] objFolderNodes ) {

    Element objNode = null;
    ArrayList<String> listofBridges = new ArrayList<String>();
    
    // Only the first element of objFolderNodes is read; an empty array throws
    // ArrayIndexOutOfBoundsException here.
    objNode = objFolderNodes[0];
    
    ArrayList<String> tableNames = new ArrayList<String>();
    Connection conn = null;
    
    DBObject dbObj = new DBObject(objNode);
    try {
        conn = dbObj.getConnection();
    } catch (Exception ex) {
        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, ex.getStackTrace()[0].toString(), ex);
    }

    // If no connection could be obtained, an empty list is returned without any metadata being
    // read.
    if (conn == null) {
         return listofBridges;
    }
    //get database metadata info
        if (LockManager.lock(conn)) {
            try {
                DatabaseMetaData md;
                try {
                    md = conn.getMetaData();


                    // A "%" pattern with null catalog, schema and type filters asks the driver for
                    // every table entry; try-with-resources closes the result set before the
                    // finally block releases the lock.
                    try (ResultSet rs = md.getTables(null, null, "%", null)) {
                        // skip Access system tables, temporary tables and views
                        while (rs.next()) {
                            String tableName = rs.getString("TABLE_NAME");
                            String tableType = rs.getString("TABLE_TYPE");
                            if (tableName.startsWith("MSys")) {
                             continue;
                            }
                            if (tableName.startsWith("~")) {
                             continue;
                            }
                            if (tableType.equalsIgnoreCase("VIEW")) {
                             continue;
                            }
                            tableNames.add(tableName);

                        }
                    }
                } catch (Exception ex) {
                    Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
                                                                    ex.getStackTrace()[0].toString(), ex);
                    // Any metadata failure is logged and yields a new empty list, dropping names
                    // already gathered; the finally block still unlocks the connection.
                    return new ArrayList<String>();
                }
            } finally {
            	LockManager.unlock(conn);
            }
        }
    
            // If the lock was not granted, tableNames stays empty and the loop adds nothing, so
            // the method returns an empty list.
            for (String unQuotedName : tableNames) {
                String quotedString = unQuotedName;

                if (quotedString != null) {
                    quotedString = "[" + quotedString + "]";
                }

                // where 1=2 is false for every row, so with copyData off the SELECT returns no
                // rows; where 1=1 keeps all rows.
                String whereClause = "where 1=1";
                if (!copyData) {
                    whereClause = "where 1=2";
                }
                String tableName = unQuotedName.replace(" ", "_");


                String dest = "";
                // Append wins when both append and truncate are set; with neither, the suffix is
                // empty and the semicolon follows the closing parenthesis directly.
                if (doAppend) {
                    dest="append";
                } else if (doTruncate) {
                    dest="truncate";
                }
                // Example: destination B, table "Order Details", data on, append gives "BRIDGE
                // B(Order_Details) AS (SELECT * FROM [Order Details] where 1=1)append;" plus a
                // newline.
                listofBridges.add("BRIDGE " + destinationName + "(" + tableName + ") AS (SELECT * FROM " + quotedString + " " + whereClause + ")" +  dest + ";" + "\n");
            }
            return listofBridges;
    }
}
