// Stand-in for the host IDE's CopyToOracleHint: a SQL comment that names the copied source.
package oracle.dbtools.raptor.newscriptrunner.commands.bridge;

public class CopyToOracleHint {
    public static String createCopyToOracleHint(String catalog, String schema, String name) {
        StringBuilder source = new StringBuilder();
        for (String part : new String[] {catalog, schema, name}) {
            if (part != null && !part.isEmpty()) {
                source.append(source.length() > 0 ? "." : "").append(part);
            }
        }
        return "/* copy to Oracle: " + source.toString().replace("*/", "* /") + " */ ";
    }
}
