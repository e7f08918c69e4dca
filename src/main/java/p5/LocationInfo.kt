/*
 * Owns one NativeAdLoader for an activity that reports to the listener, and starts its loads with
 * mode 0 from z or mode 2 from reload.
 */
package p5

import androidx.fragment.app.FragmentActivity
import app.util.NativeAdListenerBase
import com.velvovik.internal.content.nativead.NativeAdLoader
import com.velvovik.sdk.AdFormat

/** The app's native ad loader: the core's NativeAdLoader (c), reporting to the listener. */
class LocationInfo(activity: FragmentActivity, listener: NativeAdListenerBase) {
    @JvmField
    val c = NativeAdLoader(activity, listener)

    /** Loads a native ad. */
    fun z() = c.startLoad(0)

    fun reload() = c.startLoad(2)
}
