/*
 * Specializes the Sybase connection panel for SQL Server. It supplies the jTDS driver class, the
 * connection type label and subtype, and SQL Server versions of the basic and authentication
 * sub-panels. Its public defaults and property keys are read by SqlServerBasicPanel,
 * SqlServerAuthenticationPanel and SQLServerConnectionCreator.
 */
package oracle.dbtools.thirdparty.sqlserver;

import oracle.dbtools.raptor.connections.AuthenticationPanel;
import oracle.dbtools.thirdparty.sybase.BasicPanel;
import oracle.dbtools.thirdparty.sybase.SybaseConnectionPanel;

public class SQLServerConnectionPanel extends SybaseConnectionPanel {
  
  private static final long serialVersionUID = 1L;

  private static final String DRIVER_CLASSNAME= "net.sourceforge.jtds.jdbc.Driver";
  
  public static final String HOST = "localhost";
  public static final String PORT = "1433";
  
  /**
   * These property keys are shared with the authentication panel and the connection creator; the
   * creator reads the default-password flag.
   */
  public static String SQLSERVER_WINDOWS_AUTHENTICATION = "sqlserver_windows_authentication";
  public static String SQLSERVER_DEFAULT_PASSWORD = "sqlserver_default_password";
  public static String SQLSERVER_DOMAIN = "sqlserver_domain";
  
  public String getDriver() {
        return DRIVER_CLASSNAME;
    }
    
    public String getConnectionType() {  
        return "Microsoft SQL Server";
    }

    @Override
    protected BasicPanel createBasicPanel() {
        return new SqlServerBasicPanel();
    }

    protected String getConnectionSubtype(){
        return SQLServerBrowserAddin.SUBTYPE_SQL_SERVER;
    }
    
    @Override
    protected AuthenticationPanel createAuthenticationPanel() {
      return new SqlServerAuthenticationPanel();
    }

}
