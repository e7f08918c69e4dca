// Stand-in for okhttp's renamed DiskLruCache.Editor that li/CloseOnceCall commits: d() hands on to
// the served okhttp3 cache editor's commit().
package ic

import okhttp3.internal.cache.DiskLruCache

class NavArgs(private val editor: DiskLruCache.Editor) {
    fun d() = editor.commit()
}
