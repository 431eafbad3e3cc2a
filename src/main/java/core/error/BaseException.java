package core.error;

/**
 * Unchecked failure carrying the server's status code and its description (the message).
 */
public class BaseException extends RuntimeException {
    public final int code;
    public final String description;

    public BaseException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }
}
