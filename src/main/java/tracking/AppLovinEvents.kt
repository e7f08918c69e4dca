/*
 * Keeps the time of the latest MAX request in a volatile field any thread can read, and passes
 * extra key-value parameters into an AppLovin SDK's settings.
 */
package tracking

import com.applovin.sdk.AppLovinSdk

/** The AppLovin SDK marks that the core bridge sets while it serves MAX requests. */
object AppLovinEvents {
    /** When the latest MAX request reached the core bridge, in ms; 0 before the first. */
    @Volatile
    @JvmStatic
    var requestStartTime = 0L
        /**
         * Only markRequestStart writes the time; other code reads it.
         */
        private set

    @JvmStatic
    fun markRequestStart() {
        requestStartTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun setSdkParameter(key: String, value: String, sdk: AppLovinSdk) {
        // Each call adds or overwrites one extra parameter on the given SDK instance only.
        sdk.settings.setExtraParameter(key, value)
    }
}
