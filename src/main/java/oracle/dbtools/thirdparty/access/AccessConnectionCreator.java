package oracle.dbtools.thirdparty.access;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.dbtools.connections.db.CustomConnectionCreator;

/**
 * Connects to an Access file with "customUrl". When that fails and the properties hold an
 * alternate URL, that URL is tried instead, as AccessConnectionPanel does when it tests a file.
 */
public class AccessConnectionCreator extends CustomConnectionCreator {
    @Override
    public Connection getConnection(Properties info) throws SQLException {
        try {
            return super.getConnection(info);
        } catch (SQLException e) {
            String alternateUrl = info.getProperty(AccessConnectionPanel.ALTERNATE_URL);
            if (alternateUrl == null) {
                throw e;
            }
            Properties alternate = (Properties) info.clone();
            alternate.setProperty("customUrl", alternateUrl);
            return super.getConnection(alternate);
        }
    }
}
