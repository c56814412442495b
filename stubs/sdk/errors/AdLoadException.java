// Stand-in for the news SDK's ad load failure (errors.AdLoadException): a code and a message.
package errors;

public class AdLoadException extends Exception {
    public final int code;

    public AdLoadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
