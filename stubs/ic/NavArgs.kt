// Stand-in for okhttp's renamed DiskLruCache.Editor that li/CloseOnceCall commits: d() hands on to
// the served okhttp3 cache editor's commit(). Under the same name media/codec/MediaSupport reads a data-source
// factory's settings: b its base factory, c the context, d the user agent, e the transfer listener.
package ic

import okhttp3.internal.cache.DiskLruCache

class NavArgs(private val editor: DiskLruCache.Editor) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    fun d() = editor.commit()
}
