// Stand-ins for renamed media-player utilities (named by app/wrapper/MultiPurposeHolder): the device's API level and the warning log.
package app.util

import android.os.Build
import android.util.Log

object DeviceInfo {
    @JvmField
    val apiLevel = Build.VERSION.SDK_INT
}

object Logger {
    @JvmStatic
    fun log(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}
