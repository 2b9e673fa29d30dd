/*
 * Opens Hive connections through the shared custom creator, always allowing a null password and
 * marking each request with NoPasswordConnection=true before delegating.
 */
package oracle.dbtools.thirdparty.hive;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class HiveConnectionCreator extends CustomConnectionCreator{

	Object userKey = "user";
	private static boolean canHaveNullPassword = true;
	@Override
	protected boolean allowNullPassword() {
		return canHaveNullPassword;
	}
	@Override
	public Connection getConnection(Properties connProps) throws SQLException
	{
	canHaveNullPassword=true;
	connProps.setProperty("NoPasswordConnection", Boolean.TRUE.toString());	
	return super.getConnection(connProps);
	}
public boolean shouldPromptForPassword(Properties props)
{
	// A prompt is asked for only when the password is missing or empty; a value made of spaces
	// counts as present.
	String passwd = props.getProperty("password");
	if (passwd == null || passwd.length()==0)
	return true;
	return false;
	}
}
