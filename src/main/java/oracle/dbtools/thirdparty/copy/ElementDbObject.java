package oracle.dbtools.thirdparty.copy;

import oracle.dbtools.raptor.navigator.net.DBURLFormatHelper;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.model.Element;

/** Wraps the DBObject of an element and exposes its quoted name parts.
 *  null is returned for parts which do not exist.
 */
public class ElementDbObject {
    private DBObject obj;
    private String catalogName;
    private String schema;
    private String quotedCatalogName;
    private String name;
	
    ElementDbObject(Element e,CopyToOracle copyAction) {
        obj = new DBObject(e);
        // Catalog taken from the element's URL; catalogName keeps it unquoted.
        catalogName = quotedCatalogName = DBURLFormatHelper.getCatalog(obj.getURL());
        schema = obj.getSchemaName();
        name = obj.getObjectName();
        // The schema is trimmed before quoting so padding from the source does not end up inside
        // the quotes.
        if (schema!=null) {
        	schema = schema.trim();
        }
        if (schema!=null)  {
			schema = copyAction.quoteMe(schema);
        }
        if (name!=null) {
        	name = copyAction.quoteMe(name);
        }
        if (quotedCatalogName!=null) {
        	quotedCatalogName = copyAction.quoteMe(quotedCatalogName);
        }
        
    }
    
    public String getObjectType() {
    	return obj.getObjectType();
    }
    
    public final DBObject getDBObject() {
        return obj;
    }

    public final String getDbname() {
        return catalogName;
    }

    public final String getDbName() {
        return quotedCatalogName;
    }
    
    public final String getObjectName() {
        return name;
    }
    
}
