/*
 * Holds the device and app fields that bid requests carry. read(context) fills the store URL, app
 * name and version, device type, carrier, MCC-MNC and user agent from the Context; every other
 * field keeps its value until assigned, and a second read overwrites the same fields.
 */
package com.velvovik.internal.services

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings

/**
 * What bid requests tell about the device and the app. Ids the device does not give stay null.
 */
class DeviceInfo {
    var userAgent: String? = null
    /** 3 when the user allows tracking; any other value limits it. */
    var trackingStatus = 0
    var ip: String? = null
    var ipv6: String? = null
    var ifa: String? = null
    var deviceId: String? = null
    /** OpenRTB device type: 4 phone, 5 tablet. */
    var deviceType = 4
    var carrier: String = ""
    var mccmnc: String? = null
    var appSetId: String? = null
    var appSetIdScope = 0
    var storeUrl: String? = null
    var appName: String? = null
    var appVersion: String = ""
    var categories: List<String>? = null
    var publisherId: String? = null
    var publisherName: String? = null
    var secure = 1
    var blockedCategories: List<String>? = null
    var blockedAdvertisers: List<String>? = null
    var blockedApps: List<String>? = null

    fun read(context: Context) {
        val packageName = context.packageName
        storeUrl = "https://play.google.com/store/apps/details?id=$packageName"
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        appVersion = try {
            // A null versionName or a failing package lookup leaves an empty version.
            context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        // Large and xlarge screen classes give 5; undefined, small and normal ones give 4.
        deviceType = if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE) 5 else 4
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            carrier = it.networkOperatorName ?: ""
            // Splits after the three-digit country part, so "23415" gives "234-15"; three
            // characters or fewer leave mccmnc null.
            mccmnc = it.networkOperator?.takeIf { op -> op.length > 3 }
                ?.let { op -> op.substring(0, 3) + "-" + op.substring(3) }
        }
        // If the WebView call throws, the http.agent property is used, and if that is null too,
        // "Android" plus the OS release.
        userAgent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Throwable) {
            System.getProperty("http.agent")
        } ?: "Android ${Build.VERSION.RELEASE}"
    }
}
