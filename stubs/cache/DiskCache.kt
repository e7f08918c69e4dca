// Stand-in for okhttp's renamed DiskLruCache that concurrent/CompletionHandler (mode 1) locks while
// it detaches an editor: the served okhttp3 cache itself, so the lock is the one its own methods take.
package cache

typealias DiskCache = okhttp3.internal.cache.DiskLruCache
