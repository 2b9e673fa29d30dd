/*
 * Connection creator for the DB2 subtypes that asks the driver to turn progressive streaming off.
 * getConnection adds progressiveStreaming=NO to the input only while the parent connects, and
 * setCustomProperties copies that key into the target properties whenever it is present.
 */
package oracle.dbtools.thirdparty.db2;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

public class DB2ConnectionCreator extends CustomConnectionCreator {

	public static final String PROGRESSIVE_STREAMING = "progressiveStreaming";
    public static final String YES = "YES";
    public static final String NO = "NO";
	
	public DB2ConnectionCreator() {
		super();
	}

	@Override
	public Connection getConnection(Properties input) throws SQLException {
		try {
	        input.setProperty(DB2ConnectionCreator.PROGRESSIVE_STREAMING, NO);
	        try {
	        	return super.getConnection(input);
	        } finally {
	        	// The finally block runs before the catch below. As a result, the retry after a
	        	// NumberFormatException connects without the key, and the key never stays in the
	        	// caller's Properties.
	        	input.remove(DB2ConnectionCreator.PROGRESSIVE_STREAMING);
	        }
		} catch (NumberFormatException ex) {
			// ignore the exception and try again without the
			// progressiveStreaming property.
			return super.getConnection(input);
		}
	}

	@Override
	protected void setCustomProperties(Properties input, Properties target) {		
		super.setCustomProperties(input, target);
		
        String progressiveStreaming = input.getProperty(PROGRESSIVE_STREAMING);
        if(progressiveStreaming != null) {
        	target.put(PROGRESSIVE_STREAMING, progressiveStreaming);
        }        
	}
}
