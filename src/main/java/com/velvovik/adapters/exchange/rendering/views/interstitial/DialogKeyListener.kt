/*
 * Consumes both the down and the up event of the back key, while other keys return false and pass
 * on. Only the up event can close, so one press closes at most once.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.content.DialogInterface
import android.view.KeyEvent

/** The back key closes an interstitial once it may be closed; before that it does nothing. */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // The cast needs an InterstitialDialog; InterstitialManager attaches this listener only to
        // one.
        val interstitial = dialog as InterstitialDialog
        if (event.action == KeyEvent.ACTION_UP && interstitial.canClose()) interstitial.close()
        return true
    }
}
