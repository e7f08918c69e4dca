/*
 * Handles clicks for the join screen's dialogs. The two constructors differ only in argument
 * order, and that order sets the mode. (activity, dialog) gives mode 0, which opens the app's
 * store listing. (dialog, activity) gives mode 1, which starts a review task.
 */
package app.group.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pro.best.active.group.app.JoinActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinDialogClickListener : View.OnClickListener {
    val mode: Int
    val dialog: Dialog
    val activity: JoinActivity

    constructor(dialog: Dialog, activity: JoinActivity) {
        mode = 1
        this.dialog = dialog
        this.activity = activity
    }

    constructor(activity: JoinActivity, dialog: Dialog) {
        mode = 0
        this.activity = activity
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val packageName = activity.packageName
                try {
                    // Open the app page in Google Play app:
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (anfe: Exception) {
                    // Open the app page in a web browser:
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                // The dialog closes after whichever intent was started.
                dialog.dismiss()
            }
            else -> {
                // The prompt is dismissed before the activity's loading dialog is shown, so the
                // two never appear together.
                dialog.dismiss()
                activity.loadingDialog.show()
                // Launching in the activity's lifecycleScope ties JoinReviewTask to the activity's
                // lifetime.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    JoinReviewTask(activity).run()
                }
            }
        }
    }
}
