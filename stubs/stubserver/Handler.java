// Stand-in shop server: one API call; the returned value becomes the envelope's "data".
package stubserver;

public interface Handler {
    Object handle(Call c) throws ApiError;
}
