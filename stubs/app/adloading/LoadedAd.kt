// Stand-in for an ad network's renamed internal (named by app/wrapper/MultiPurposeHolder, onAdLoaded type 4): a loaded ad.
package app.adloading

open class LoadedAd
