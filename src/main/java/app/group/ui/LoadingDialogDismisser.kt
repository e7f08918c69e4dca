package app.group.ui

import com.pro.best.active.group.app.GroupsActivity
import kotlinx.coroutines.delay

class LoadingDialogDismisser(
    private val activity: GroupsActivity,
    private val kind: Int,
) {
    /** kind 0 waits 2s, any other kind 1s, then hands off to the loading dialog. */
    suspend fun dismissAfterDelay() {
        // Kind 0 gets the longer wait; every other value, including negatives, falls to the 1s
        // branch.
        val delayMs = if (kind == 0) 2000L else 1000L
        delay(delayMs)
        // Runs on the caller's coroutine after the delay; cancellation during the delay skips this
        // call.
        activity.loadingDialog.dismiss()
    }
}
