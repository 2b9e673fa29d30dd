/*
 * Grid model for Mongo query results. It prepares the model's SQL through DBUtil's non-Oracle
 * preparation with the bind map, applies the configured fetch size, and disables column sorting.
 * closeResultSet closes the statement resources after the superclass, and prepareStatement
 * rebuilds them.
 */
package oracle.dbtools.thirdparty.mongodb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.PrepareResult;
import oracle.dbtools.raptor.config.DBConfig;
import oracle.dbtools.raptor.controls.grid.TPDBResultSetModel;
import oracle.javatools.db.DBException;
import oracle.javatools.util.ModelUtil;

public class MongoResultSetTableModel extends TPDBResultSetModel {
    
	private static final long serialVersionUID = 1L;

	/**
	 * After the superclass runs, any remaining result set and statement are closed and set to
	 * null, so calling this again does nothing.
	 */
	protected void closeResultSet() throws SQLException {
      super.closeResultSet();
      if (_rs != null) {
        _rs.close();
        _rs = null;
      }
      if (_prepstmt != null) {
        _prepstmt.close();
        _prepstmt = null;
      }
    }

	public MongoResultSetTableModel() {
		super();
	}
    
    public String getModifiedSql() {
      return _sql;
    }
    
    protected PreparedStatement prepareStatement() throws SQLException, DBException {
        Connection conn = getConnection();
        String sql = getModifiedSql();

        PreparedStatement stmt = null;
        // Returns null without a connection or with empty SQL, so callers must handle a missing
        // statement.
        if ( conn != null && ModelUtil.hasLength( sql ) )
        {
          DBUtil dbutil;
          PrepareResult pr = null;
          // For SQL with "{:" markers, the bind map gains SHORT_NAME, the text after NAME's last
          // dot. For example, "shop.orders" gives "orders", and a name without a dot is used
          // whole. NAME must be present here.
          if (sql.contains("{:")) {
            Map map = this.getBindMap();
            String name = (String)map.get("NAME");
            String shortName = name;
            if (name.indexOf(".") != -1) {
              shortName = name.substring(name.lastIndexOf('.')+1);
            }
            map.put("SHORT_NAME", shortName);
             dbutil = DBUtil.getInstance(conn);
             pr = dbutil.prepareNonOracleSql( sql,  map );
          } else {
             dbutil = DBUtil.getInstance(getConnection());
             pr = dbutil.prepareNonOracleSql( sql,  getBindMap() );
          }
          String preparedSql = pr.getSQL();

          stmt = getConnection().prepareStatement(preparedSql);
          // The fetch size comes from the ARRAYFETCHSIZE setting, and binds are applied only after
          // the prepared SQL has been created.
          stmt.setFetchSize(DBConfig.getInstance().getInt("ARRAYFETCHSIZE")); 
          DBUtil.bind(stmt, pr.getBinds());
        }
        return stmt;
      }

    /**
     * Sorting is disabled both per column and for the whole model.
     */
    public boolean isColumnSortable(int column) {
      return false;
    }

    public boolean isSortable() {
      return false;
    }

	

}
