// Stand-in for a renamed ad-SDK internal: handles a slot's ad request for its listener.
package adresponses;

public interface AdResponseHandler {
    void handle(int index, String key, AdRequestListener listener);
}
