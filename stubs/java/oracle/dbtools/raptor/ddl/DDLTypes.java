// Stand-in for the host IDE's DDLTypes: the object types that can be copied.
package oracle.dbtools.raptor.ddl;

import java.util.ArrayList;
import java.util.List;

public class DDLTypes {
    private boolean synonyms = true;

    public void setSynonymn(boolean synonyms) {
        this.synonyms = synonyms;
    }

    public void setShowSynonymn(boolean show) {
    }

    public List<String> getTypeList() {
        List<String> types = new ArrayList<>(List.of("TABLE", "VIEW"));
        if (synonyms) {
            types.add("SYNONYM");
        }
        return types;
    }

    public boolean isSupportedType(String type) {
        return getTypeList().contains(type);
    }

    public boolean isSupportedFolderType(String type) {
        return isSupportedType(type);
    }

    public static String getFolderLabel(String type) {
        if (type == null || type.isEmpty()) {
            return "";
        }
        return type.charAt(0) + type.substring(1).toLowerCase() + "s";
    }
}
