/*
 * A dialog click listener that sends the user to this app's Play Store listing or to its system
 * app-details settings, depending on kind. Any other kind does nothing, and the dialog and the
 * pressed button are ignored.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The app's dialog buttons that leave for another screen; kind 3 opens this app's store page (web
 * page when no store app), kind 4 this app's system settings (where permissions are granted).
 */
class c_2(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val pkg = activity.packageName
        when (kind) {
            // The market-scheme URI needs a store app. Without one, startActivity throws
            // ActivityNotFoundException, and the web listing is opened in a browser instead.
            3 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
            }
            // Uri.fromParts builds a package-scheme URI naming this app, which the app details
            // settings screen expects.
            4 -> activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)))
        }
    }
}
