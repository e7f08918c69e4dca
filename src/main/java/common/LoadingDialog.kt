/*
 * Wraps one lazily built Dialog for an activity, and checks isShowing so repeated show or dismiss
 * calls do nothing extra. startSaveActionThenFinish chains show, a one-second wait on the main
 * looper, dismiss and then the caller's action.
 */
package common

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.pro.best.active.group.app.R

/**
 * A non-cancelable "loading" dialog over one activity (R.layout.dialog_loading). show and dismiss
 * may be called in any order and any number of times; nothing shows once the activity is finishing.
 */
class LoadingDialog(private val activity: Activity) {
    private var dialog: Dialog? = null

    /** Builds the dialog once; show() builds it too when needed. */
    fun setup() {
        // The null check limits setup to one build, so show can call it every time.
        if (dialog == null) {
            dialog = Dialog(activity).apply {
                setContentView(R.layout.dialog_loading)
                setCancelable(false)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    fun show() {
        setup()
        // Skips showing over a finishing activity, and does not show a dialog that is already
        // visible.
        if (!activity.isFinishing && dialog?.isShowing == false) dialog?.show()
    }

    fun dismiss() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    /** Shows the dialog for a second, then dismisses it and runs [action] on the main thread. */
    fun startSaveActionThenFinish(action: () -> Unit) {
        show()
        // Nothing cancels this post, so the action runs after one second even if the activity has
        // finished in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
            action()
        }, 1000)
    }
}
