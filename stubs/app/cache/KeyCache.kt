// Stand-in for a renamed Glide internal (named by app/wrapper/MultiPurposeHolder): the model cache of a loader, up to maxSize entries.
package app.cache

import android.util.LruCache

class KeyCache(maxSize: Int) : LruCache<Any, Any>(maxSize)
