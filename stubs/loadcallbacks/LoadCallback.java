// Stand-in for a renamed emoji2 internal: told the font metadata loaded or failed.
package loadcallbacks;

public interface LoadCallback {
    void onLoaded(Object metadata);
    void onFailed(Throwable error);
}
