// Stand-ins for an ad network's renamed load internals (named by app/wrapper/MultiPurposeHolder): told when an ad loaded; an ad's key.
package app.adload

interface AdLoadListener {
    fun onAdLoaded()
}

class AdMetadata(@JvmField val adKey: String)
