// Stand-in for an ad network's renamed internal (named by app/wrapper/MultiPurposeHolder, onAdLoaded): a stored ad.
package app.adstorage

open class StoredAd
