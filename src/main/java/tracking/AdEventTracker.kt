/*
 * Sets a mediation ad's source id from the network name LevelPlay reports, looking the name up in
 * NetworkCatalog.
 */
package tracking

import com.bumptech.glide.NetworkCatalog
import com.unity3d.mediation.LevelPlayAdInfo
import com.velvovik.mediation.core.BaseMediationAd

/** Tracks which network LevelPlay loaded an ad from. */
object AdEventTracker {
    /** The ad takes the id of the network LevelPlay names; a network the SDK does not know stays ironSource (14). */
    @JvmStatic
    fun trackLoad(ad: BaseMediationAd, info: LevelPlayAdInfo, network: String?) {
        // A null name and a name that findByName does not match both fall through the elvis to the
        // same fallback id.
        ad.sourceId = network?.let { NetworkCatalog.findByName(it)?.sourceId } ?: 14
    }
}
