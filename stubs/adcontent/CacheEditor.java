// Stand-in for okhttp's renamed DiskLruCache.Editor that concurrent/CompletionHandler (mode 1)
// detaches after a write fault: hands on to the served okhttp3 editor's detach (an okhttp-internal
// member, which Java reaches by its JVM name).
package adcontent;

import okhttp3.internal.cache.DiskLruCache;

public final class CacheEditor {
    private final DiskLruCache.Editor editor;

    public CacheEditor(DiskLruCache.Editor editor) {
        this.editor = editor;
    }

    public void detach() {
        editor.detach$okhttp();
    }
}
