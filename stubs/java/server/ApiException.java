package server;

/** A failure answered with {@link #status} and the body {"message": ...}. */
public class ApiException extends RuntimeException {
    public final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }
}
