/*
 * Closes the join screen's loading dialog after a one-second suspend.
 */
package app.group.ui

import com.pro.best.active.group.app.JoinActivity
import kotlinx.coroutines.delay

/** The rate prompt's "later" answer: the loading dialog it raised closes after a moment. */
class JoinReviewTask(private val activity: JoinActivity) {
    suspend fun run() {
        // Cancelling the coroutine during the wait skips the dismiss.
        delay(1000)
        activity.loadingDialog.dismiss()
    }
}
