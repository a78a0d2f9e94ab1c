// Stand-in shop server: an API failure, sent back as {"error": code, "message": message}.
package stubserver;

public class ApiError extends Exception {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
