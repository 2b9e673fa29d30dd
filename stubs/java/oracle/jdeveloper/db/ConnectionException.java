// Stand-in for the host IDE's ConnectionException: a connection could not be made.
package oracle.jdeveloper.db;

public class ConnectionException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
