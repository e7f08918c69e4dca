// Stand-ins for an ad network's renamed cache internals (named by app/wrapper/MultiPurposeHolder, onAdLoaded): the cache of loaded ads by key,
// and a load waiting to be put in it.
package app.adcache

class AdCache {
    @JvmField
    val loadedAds = HashMap<String, Any>()
}

class PendingAdLoad(@JvmField val cache: Any?, @JvmField val metadata: Any?, @JvmField val ad: Any?)
