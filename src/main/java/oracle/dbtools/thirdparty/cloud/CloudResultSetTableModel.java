package oracle.dbtools.thirdparty.cloud;

import java.sql.SQLException;

import oracle.dbtools.raptor.controls.grid.TPDBResultSetModel;

public class CloudResultSetTableModel extends TPDBResultSetModel {
		private static final long serialVersionUID = 1L;

		// note need to make sure that if subclass then need to mirror close. 
		@Override
		protected void closeResultSet() throws SQLException {
			super.closeResultSet();
			// Both fields are closed again after the superclass and then cleared, so a later call
			// does not close them twice.
			if ( _rs != null ) {
				_rs.close();
				_rs = null;
			}
			if ( _prepstmt != null ) {
				_prepstmt.close();
				_prepstmt = null;
			}
		}
}
