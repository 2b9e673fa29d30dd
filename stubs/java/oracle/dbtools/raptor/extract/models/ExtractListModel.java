// Stand-in for the host IDE's ExtractListModel: the objects of a copy, with its destination
// and options.
package oracle.dbtools.raptor.extract.models;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dbtools.raptor.utils.DBObject;

public class ExtractListModel {
    private final List<ExtractObject> objects = new ArrayList<>();
    private String destConnName;
    private String[] schemas;
    private boolean ddlEnabled;

    public ExtractListModel(List<DBObject> dbObjects) {
        for (DBObject dbObject : dbObjects) {
            objects.add(new ExtractObject(dbObject));
        }
    }

    /** The objects of the copy; this model holds a single list. */
    public List<ExtractObject> getList(int index) {
        return objects;
    }

    public List<ExtractObject> getList(int index, int[] types) {
        return objects;
    }

    /** A label for each object of the given type. */
    public List<JLabel> getSummaryMetaObjectForType(List<ExtractObject> list, String type, boolean withSchema) {
        List<JLabel> labels = new ArrayList<>();
        for (ExtractObject object : list) {
            DBObject dbObject = object.getDBObject();
            if (type.equals(dbObject.getObjectType()) && dbObject.getObjectName() != null) {
                String schema = dbObject.getSchemaName();
                labels.add(new JLabel(withSchema && !schema.isEmpty() ? schema + "." + dbObject.getObjectName()
                        : dbObject.getObjectName()));
            }
        }
        return labels;
    }

    public static DefaultMutableTreeNode getSummaryBooleanItem(String text, boolean value) {
        return new DefaultMutableTreeNode(text + ": " + (value ? "Yes" : "No"));
    }

    public void setDestConnName(String destConnName) {
        this.destConnName = destConnName;
    }

    public String getDestConnName() {
        return destConnName;
    }

    public void setSchemas(String[] schemas) {
        this.schemas = schemas;
    }

    public String[] getSchemas() {
        return schemas;
    }

    public void isDDLEnabled(boolean enabled) {
        ddlEnabled = enabled;
    }

    public boolean isDDLEnabled() {
        return ddlEnabled;
    }

    public void isDataEnabled(boolean enabled) {
    }
}
