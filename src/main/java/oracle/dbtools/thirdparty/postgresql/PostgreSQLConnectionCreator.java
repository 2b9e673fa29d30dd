/*
 * Connection creator for the PostgreSQL subtype that allows connections without a password.
 * getConnection resets the allow-null flag to true and marks the properties with
 * NoPasswordConnection before the base creator connects. shouldPromptForPassword asks for a
 * password only when none is stored or the stored one is empty.
 */
package oracle.dbtools.thirdparty.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class PostgreSQLConnectionCreator extends CustomConnectionCreator {
	
	// connections without a password are allowed
	private static boolean canHaveNullPassword = true;
	
	@Override
	protected boolean allowNullPassword() {
		return canHaveNullPassword;
	}
	
	@Override
	public Connection getConnection(Properties props) throws SQLException
	{	// reset to the default before connecting
		canHaveNullPassword=true;	
		props.setProperty("NoPasswordConnection", Boolean.TRUE.toString());
	    return super.getConnection(props);

	}
    public boolean shouldPromptForPassword(Properties props) {
        String passwd = props.getProperty("password");
        // if a password exists don't prompt
        if (passwd != null && passwd.length() != 0) {
            return false;
        }
        return true;
    
	}
}
