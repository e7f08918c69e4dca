/*
 * Converts LevelPlay callbacks into the SDK's terms. Error codes map onto AdError instances,
 * impressions update the ad's price before they reach its listener, and ad-info changes go to
 * AdEventTracker. The coreAd argument decides whether LevelPlay data may overwrite the ad's own
 * values.
 */
package levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationAd
import errors.AdError
import tracking.AdEventTracker

/** LevelPlay's errors, impressions and ad info changes, told to the SDK's ads. */
object MediationUtils {
    /** The SDK's error for a LevelPlay error code. */
    @JvmStatic
    fun toAdError(error: LevelPlayAdError): AdError = when (error.errorCode) {
        // Several LevelPlay codes collapse into one shared SDK error, which carries the standard
        // text rather than LevelPlay's message.
        509, 1024, 1035, 1044, 1045 -> AdError.NO_FILL
        520 -> AdError.NO_CONNECTION
        524, 526, 530 -> AdError.REACHED_CAP
        // Code 10 has no constant, so a new error keeps LevelPlay's message; unlisted codes become
        // code 0 with that message as well.
        624, 626 -> AdError(10, error.errorMessage)
        625 -> AdError.NOT_INITIALIZED
        628 -> AdError.NOT_READY
        629, 630 -> AdError.ALREADY_SHOWING
        else -> AdError(0, error.errorMessage)
    }

    /**
     * An impression of the ad's own auction reaches its listener; LevelPlay's revenue prices it
     * unless the ad is the SDK's own (core) ad, which keeps its price.
     */
    @JvmStatic
    fun notifyImpression(ad: BaseMediationAd, data: LevelPlayImpressionData, auctionId: String?, coreAd: MediationAd?) {
        // Impressions from another auction are dropped; two null ids count as a match.
        if (data.auctionId != auctionId) return
        val revenue = data.revenue
        if (coreAd == null && revenue != null) {
            // Revenue is per impression, so multiplying by 1000 gives the price per mille; for
            // example, 0.0025 becomes 2.5.
            ad.costPerMille = revenue * 1000
            ad.revenuePrecision = 1
        }
        // The listener hears of the impression even when the price was left unchanged.
        ad.listener?.onAdImpression(ad)
    }

    /** LevelPlay serves the ad from another network now: an ad that is not the core ad takes that network. */
    @JvmStatic
    fun notifyInfoChanged(ad: BaseMediationAd, info: LevelPlayAdInfo, coreAd: MediationAd?) {
        // Only an ad without a core ad is tracked, with the new info and its network.
        if (coreAd == null) AdEventTracker.trackLoad(ad, info, info.adNetwork)
    }
}
