/*
 * Adapts the Sybase basic connection panel to SQL Server. It builds jTDS URLs, lists databases
 * from sys.databases, defaults to localhost and port 1433, and rewords connect failures.
 */
package oracle.dbtools.thirdparty.sqlserver;

import java.net.ConnectException;
import java.sql.SQLException;

import oracle.dbtools.raptor.explorer.dt.dialog.ConnectionDialogArb;
import oracle.dbtools.thirdparty.sybase.BasicPanel;

class SqlServerBasicPanel extends BasicPanel {
    private static final long serialVersionUID = 428751755326227573L;

    protected SqlServerBasicPanel() {
        super();
    }

    @Override
    protected String getBasicURL(String host, String port) {
        return "jdbc:jtds:sqlserver://" + host + ":" + port;
    }


    @Override
    protected String getListDatabasesQuery() {
        return "select name from sys.databases ORDER by name";
    }

    @Override
    protected String getDefaultPort() {
        return SQLServerConnectionPanel.PORT;
    }

    @Override
    protected String getDefaultHostname() {
        return SQLServerConnectionPanel.HOST;
    }

    @Override
    protected String getFetchDatabaseErrorMessage(SQLException sqlex) {
        // A ConnectException cause gets a message naming the host typed in the panel; any other
        // failure falls back to the inherited message.
        return sqlex.getCause() instanceof ConnectException ?
                ConnectionDialogArb.format("SQL_SERVER_CONNECTION_ERROR", new Object[]{tfdHost.getText()}) :
                    super.getFetchDatabaseErrorMessage(sqlex);
    }
    
}
