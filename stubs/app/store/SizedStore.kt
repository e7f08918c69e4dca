// Stand-in for a renamed library internal (named by app/wrapper/MultiPurposeHolder, type 23): a store of up to maxSize entries, least recently used
// first out.
package app.store

import android.util.LruCache

class SizedStore(maxSize: Int) : LruCache<Any, Any>(maxSize)
