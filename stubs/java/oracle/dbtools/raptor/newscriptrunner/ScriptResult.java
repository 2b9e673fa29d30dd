// Stand-in for the host IDE's ScriptResult: the report of one statement of a script.
package oracle.dbtools.raptor.newscriptrunner;

public class ScriptResult {
    private final String report;

    public ScriptResult(String report) {
        this.report = report;
    }

    public String getReport() {
        return report;
    }
}
