/*
 * Builds a new dialog on every call. It attaches the back-key handler, links the dialog to the
 * view, marks it ready and shows it at once. One displayProperties instance per manager decides
 * the corners every dialog uses.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.app.Activity
import com.velvovik.adapters.exchange.api.rendering.InterstitialView
import com.velvovik.adapters.exchange.rendering.models.InterstitialDisplayProperties

/** Shows an interstitial view full screen, the way its display properties say. */
class InterstitialManager {
    val displayProperties = InterstitialDisplayProperties()

    fun showInterstitial(activity: Activity, view: InterstitialView) {
        val dialog = InterstitialDialog(activity, this, view)
        dialog.setOnKeyListener(DialogKeyListener())
        view.interstitialDialog = dialog
        dialog.isReady = true
        dialog.show()
    }
}
