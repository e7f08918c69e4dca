package app.group.ui

import td.ToastHelper
import com.pro.best.active.group.app.JoinActivity

class JoinMessageLambda(
    private val activity: JoinActivity, private val kind: Int
// 0 shows the report failure message, any other value the invalid link message
) {
    /**
     * Messages use different final style arguments, 3 for report failure and 2 for an invalid
     * link.
     */
    operator fun invoke() {
        if (kind == 0) {
            ToastHelper.makeText(activity, "Failed to report group. Please try again.", 0, 3, true).show()
        } else {
            ToastHelper.makeText(activity, "Invalid group link.", 0, 2, true).show()
        }
    }
}
