// Stand-in for okhttp's renamed DiskLruCache that concurrent/CompletionHandler (mode 1) locks while
// it detaches an editor: the served okhttp3 cache it stands for.
package cache

import okhttp3.internal.cache.DiskLruCache

class DiskCache(@JvmField val cache: DiskLruCache)
