// Stand-in for a renamed emoji2 internal: hands a font load's result to the callback and shuts the pool down.
package fontloading;

import java.util.concurrent.ThreadPoolExecutor;

public class LoaderCallback {
    private final loadcallbacks.LoadCallback callback;
    private final ThreadPoolExecutor pool;
    public LoaderCallback(loadcallbacks.LoadCallback callback, ThreadPoolExecutor pool) {
        this.callback = callback;
        this.pool = pool;
    }
    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            pool.shutdown();
        }
    }
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            pool.shutdown();
        }
    }
}
