// Stand-in for a renamed emoji2 internal: loads the font on its executor.
package fontloading;

import java.util.concurrent.Executor;

public class FontRequestWorker {
    public final Object lock = new Object();
    public Executor executor;
    public void load(LoaderCallback callback) {
        // Always fails here; emoji2's font-request loader fetches the font from its provider.
        callback.onFailed(new RuntimeException("No font provider in this build"));
    }
}
