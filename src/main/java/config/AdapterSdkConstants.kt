/*
 * Process-wide values for adapters: one shared Targeting object and an SdkInfo built with a fixed
 * version string.
 */
package config

import android.location.Location
import com.velvovik.internal.services.SdkInfo

/** What the adapters hand on to their networks: the app's targeting and the SDK's own info. */
object AdapterSdkConstants {
    @JvmField
    val targeting = Targeting()

    @JvmField
    val SDK_INFO = SdkInfo("4.6.3")

    /** The user's location, when the app set one; null otherwise. */
    class Targeting {
        // Volatile, so a location set on one thread is seen by adapters that read it on another.
        @Volatile
        var location: Location? = null
    }
}
