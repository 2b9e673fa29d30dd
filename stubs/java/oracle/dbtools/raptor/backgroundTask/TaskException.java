// Stand-in for the host IDE's TaskException: a background task failed.
package oracle.dbtools.raptor.backgroundTask;

public class TaskException extends Exception {
    private static final long serialVersionUID = 1L;

    public TaskException(String message) {
        super(message);
    }
}
