// Stand-in for the host IDE's ExtractObject: one object chosen for a copy.
package oracle.dbtools.raptor.extract.models;

import oracle.dbtools.raptor.utils.DBObject;

public class ExtractObject {
    private final DBObject dbObject;

    public ExtractObject(DBObject dbObject) {
        this.dbObject = dbObject;
    }

    public DBObject getDBObject() {
        return dbObject;
    }
}
