/*
 * Opens Redshift connections through the generic custom connection creator and allows a null
 * password. shouldPromptForPassword asks for a password only when the password property is missing
 * or empty.
 */
package oracle.dbtools.thirdparty.AmazonRedshift;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class AmazonRedshiftConnectionCreator extends CustomConnectionCreator {
    private static boolean canHaveNullPassword = true;
    
	@Override
	protected boolean allowNullPassword() {
	    return canHaveNullPassword;
		}
	
	@Override
	public Connection getConnection(final Properties info) throws SQLException {
		canHaveNullPassword = true;
		// Sets the flag on the caller's own Properties object, so it is still set there after the
		// call returns.
		info.setProperty("NoPasswordConnection", Boolean.TRUE.toString());
		return super.getConnection(info);

	}

    public boolean shouldPromptForPassword(final Properties info) {
      final String passwd = info.getProperty("password");
      return (passwd == null || passwd.length() == 0);
    }

}
