// Stand-in for the host IDE's ExtractConnectionAccessCatalog: the distinct connections,
// catalogs and schemas of the objects of a copy.
package oracle.dbtools.raptor.extract.models;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.dbtools.raptor.navigator.net.DBURLFormatHelper;
import oracle.dbtools.raptor.utils.DBObject;

public class ExtractConnectionAccessCatalog {
    private final Set<ExtractConnectionAccess> catalog = new LinkedHashSet<>();

    public ExtractConnectionAccessCatalog(List<ExtractObject> objects) {
        for (ExtractObject object : objects) {
            DBObject dbObject = object.getDBObject();
            String dbName = DBURLFormatHelper.getCatalog(dbObject.getURL());
            catalog.add(new ExtractConnectionAccess(dbObject.getConnectionName(), dbName == null ? "" : dbName,
                    dbObject.getSchemaName()));
        }
    }

    public Set<ExtractConnectionAccess> getExtractConnectionAccessCatalog() {
        return catalog;
    }
}
