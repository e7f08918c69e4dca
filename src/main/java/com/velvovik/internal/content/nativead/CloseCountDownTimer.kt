/*
 * Updates a seconds label once per second until the delay ends, then hides the label and reveals
 * the close button.
 */
package com.velvovik.internal.content.nativead

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Counts down the seconds left before a template ad can be closed, then shows its close button. */
class CloseCountDownTimer(
    private val text: TextView,
    private val closeButton: ImageView,
    private val dialog: Dialog,
    delayMillis: Long
) : CountDownTimer(delayMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up, so the label never shows 0 while time remains: 4001 ms left gives (4001 +
        // 999) / 1000 = 5, and 1 ms gives 1.
        text.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        text.visibility = View.GONE
        // If the dialog was dismissed before the timer ended, the button stays hidden.
        if (dialog.isShowing) closeButton.visibility = View.VISIBLE
    }
}
