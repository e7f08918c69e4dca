// Stand-in for a renamed media-player utility (net/fendabex/Http1Codec's requirements watcher): the SDK level,
// and a handler on this thread's looper, else the main one.
package platform

import android.os.Build
import android.os.Handler
import android.os.Looper

object SessionConstants {
    @JvmField
    val sdkInt = Build.VERSION.SDK_INT

    @JvmStatic
    fun createHandler(callback: Handler.Callback?): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)
}
