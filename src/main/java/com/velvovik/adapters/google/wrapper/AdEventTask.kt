/*
 * The bridge's callback is read only when the task runs, so a null callback at that moment means
 * nothing is reported. Every code other than 0 and 1 reports a click.
 */
package com.velvovik.adapters.google.wrapper

/** A posted event of a Google bridge ad to Google's callback: 0 impression, 1 closed, 2 clicked. */
internal class AdEventTask(private val bridge: AdBridge, private val event: Int) : Runnable {
    override fun run() {
        val callback = bridge.callback ?: return
        when (event) {
            0 -> callback.reportAdImpression()
            1 -> callback.onAdClosed()
            else -> callback.reportAdClicked()
        }
    }
}
