// Stand-ins for renamed okhttp internals that app/util2/AdLog.parseCacheControl names: a response's
// headers (the served okhttp3.Headers) and the cache directives read from them.
package http

typealias Headers = okhttp3.Headers

class CacheControl(
    val noCache: Boolean, val noStore: Boolean, val maxAgeSeconds: Int, val sMaxAgeSeconds: Int,
    val isPrivate: Boolean, val isPublic: Boolean, val mustRevalidate: Boolean, val maxStaleSeconds: Int,
    val minFreshSeconds: Int, val onlyIfCached: Boolean, val noTransform: Boolean, val immutable: Boolean,
    val headerValue: String?
)
