/*
 * Counts down on a Handler, showing the remaining seconds on a disabled cancel button and
 * reposting itself each second until the shared counter reaches zero, then enabling the button.
 */
package app.group.ui

import android.os.Handler
import android.view.View
import android.widget.Button
import kotlin.jvm.internal.Ref

class CancelCountdown(private val remaining: Ref.IntRef, private val cancelButton: Button, private val handler: Handler) : Runnable {

    override fun run() {
        if (remaining.element > 0) {
            cancelButton.visibility = View.VISIBLE
            cancelButton.text = "Cancel (${remaining.element})"
            cancelButton.isEnabled = false
            // Starting from 3, the button shows 3, 2 and 1 over three runs and is enabled on the
            // fourth.
            remaining.element--
            handler.postDelayed(this, 1000)
        } else {
            cancelButton.text = "Cancel"
            cancelButton.isEnabled = true
        }
    }
}
