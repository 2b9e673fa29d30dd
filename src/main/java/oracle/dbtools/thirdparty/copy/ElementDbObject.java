package oracle.dbtools.thirdparty.copy;

import oracle.dbtools.raptor.navigator.net.DBURLFormatHelper;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.model.Element;

/** Wraps the DBObject of an element and exposes its quoted name parts.
 *  null is returned for parts which do not exist.
 */
public class ElementDbObject {
    private DBObject obj;
    private String dbname;
    private String schema;
    private String dbName;
    private String name;
	
    ElementDbObject(Element e,CopyToOracle oracle) {
        obj = new DBObject(e);
        // Catalog taken from the element's URL; dbname keeps it unquoted.
        dbname = dbName = DBURLFormatHelper.getCatalog(obj.getURL());
        schema = obj.getSchemaName();
        name = obj.getObjectName();
        // The schema is trimmed before quoting so padding from the source does not end up inside
        // the quotes.
        if (schema!=null) {
        	schema = schema.trim();
        }
        if (schema!=null)  {
			schema = oracle.quoteMe(schema);
        }
        if (name!=null) {
        	name = oracle.quoteMe(name);
        }
        if (dbName!=null) {
        	dbName = oracle.quoteMe(dbName);
        }
        
    }
    
    public String getObjectType() {
    	return obj.getObjectType();
    }
    
    public final DBObject getDBObject() {
        return obj;
    }

    public final String getDbname() {
        return dbname;
    }

    public final String getDbName() {
        return dbName;
    }
    
    public final String getObjectName() {
        return name;
    }
    
}
