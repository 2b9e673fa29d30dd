/*
 * Decides whether an open connection is Access by searching its URL for the text "Microsoft
 * Access" anywhere. A match yields ConnectionInfo of type "ACCESS" carrying the database version;
 * a null URL or no match returns null.
 */
package oracle.dbtools.thirdparty.access;

import java.sql.Connection;

import oracle.dbtools.common.utils.Version;
import oracle.dbtools.raptor.navigator.ConnectionInfo;
import oracle.dbtools.raptor.navigator.ConnectionRecognizer;
import oracle.dbtools.raptor.utils.RaptorVersionTracker;
import oracle.dbtools.thirdparty.jdbc.JdbcConnectionRecognizer;

/**
 * Recognizes connections whose URL refers to Microsoft Access.
 */
public class AccessRecognizer implements ConnectionRecognizer
{
    @Override
    public ConnectionInfo createConnectionInfo(String connName, Connection con)
    {
        ConnectionInfo connInfo = null;
        // The version is read before the URL test, so it is fetched even for connections that are
        // then rejected.
        Version dbVersion = RaptorVersionTracker.getDbVersion(con);
        String url = JdbcConnectionRecognizer.getURL(con);
        if (url != null) {
            if (url.indexOf("Microsoft Access") >= 0) { //$NON-NLS-1$
                connInfo = new ConnectionInfo(connName, con, dbVersion, "ACCESS", null, null); //$NON-NLS-1$
            }
        }
        return connInfo;
    }
}
