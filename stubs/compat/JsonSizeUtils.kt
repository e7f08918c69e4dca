// Stand-in for a renamed androidx helper (net/fendabex/Http1Codec's permission row): the app's package info.
package compat

import android.content.Context
import android.content.pm.PackageInfo

object JsonSizeUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getPackageInfo(flags: Int, context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, flags)
}
