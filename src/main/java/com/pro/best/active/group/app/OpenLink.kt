/*
 * Opens an installed app by its launcher intent, or falls back to a browser view of the given URL
 * when that app can't be launched.
 */
package com.pro.best.active.group.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import d7.AdManager

/**
 * Opens the app [packageName] when it is installed, else [webUrl]. [adManager] is the app's ad
 * manager, handed over by the caller (ads are already stopped on the calling screen).
 */
fun openLink(context: Context, webUrl: String, packageName: String, adManager: AdManager) {
    // This is null when the package isn't installed or has no launcher activity.
    val launch = context.packageManager.getLaunchIntentForPackage(packageName)
    context.startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
}
