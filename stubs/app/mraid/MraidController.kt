// Stand-in for the exchange renderer's renamed MRAID controller (named by app/wrapper/MultiPurposeHolder, closeMraidAd): its expand state and the
// tuple of its parts (the third is the ad view).
package app.mraid

class MraidController {
    @JvmField
    var expandState: Any? = null

    @JvmField
    var components: Any? = null
}
