package oracle.dbtools.thirdparty.mongodb.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bson.Document;

import com.mongodb.ConnectionString;
import com.mongodb.MongoClientSettings;
import com.mongodb.MongoCredential;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;

import oracle.dbtools.thirdparty.mongodb.MongoBasicPanel;

/**
 * The driver MongoConnectionPanel names: opens "jdbc:mongodb://host[:port][/db]" with the MongoDB
 * client and checks that the server answers. A server that does not answer within
 * SERVER_SELECTION_TIMEOUT seconds gives an SQLException.
 */
public class MongoDBDriver implements Driver {

  public static final int SERVER_SELECTION_TIMEOUT = 5;

  /**
   * Gives null for a URL of another driver. The user, when given, is sent as the credential with
   * the password, checked against the URL's database (admin when the URL names none).
   */
  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    MongoClient client = null;
    try {
      ConnectionString connectionString = new ConnectionString(url.substring("jdbc:".length()));
      String db = connectionString.getDatabase() == null ? "admin" : connectionString.getDatabase();
      MongoClientSettings.Builder settings = MongoClientSettings.builder()
          .applyConnectionString(connectionString)
          .applyToClusterSettings(b -> b.serverSelectionTimeout(SERVER_SELECTION_TIMEOUT, TimeUnit.SECONDS))
          .applyToSocketSettings(b -> b.connectTimeout(SERVER_SELECTION_TIMEOUT, TimeUnit.SECONDS));
      String user = info.getProperty("user");
      if (user != null && user.length() > 0) {
        settings.credential(MongoCredential.createCredential(user, db, info.getProperty("password", "").toCharArray()));
      }
      client = MongoClients.create(settings.build());
      MongoDatabase database = client.getDatabase(db);
      database.runCommand(new Document("ping", 1));
      String version = database.runCommand(new Document("buildInfo", 1)).getString("version");
      return new MongoDBConnection(client, url, user, version);
    } catch (RuntimeException e) {
      if (client != null) {
        client.close();
      }
      throw new SQLException(e.getMessage(), "08001", e);
    }
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(MongoBasicPanel.PREFIX);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
