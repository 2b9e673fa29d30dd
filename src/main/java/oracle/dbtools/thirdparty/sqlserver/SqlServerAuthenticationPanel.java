package oracle.dbtools.thirdparty.sqlserver;

import oracle.dbtools.thirdparty.sybase.SybaseAuthenticationPanel;

/**
 * 
 * Provides a panel enabling to set authentication for a SQL Server connection
 * 
 */
public class SqlServerAuthenticationPanel extends SybaseAuthenticationPanel {

	/**
	 * These keys name the connection properties under which the inherited Sybase panel stores its
	 * authentication, domain and default-password choices.
	 */
	@Override
	protected String getAuthenticationKey() {
		return SQLServerConnectionPanel.SQLSERVER_WINDOWS_AUTHENTICATION;
	}
		
	@Override
	protected String getDomainKey() {
		return SQLServerConnectionPanel.SQLSERVER_DOMAIN;
	}

	@Override
	protected String getDefaultPasswordKey() {
		return SQLServerConnectionPanel.SQLSERVER_DEFAULT_PASSWORD;
	}

}
