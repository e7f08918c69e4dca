/*
 * Reacts to a Dexter multi-permission request for MainActivity: rationale prompts are passed over
 * by continuing the request at once, and after the check a dialog offering settings or cancel
 * appears only when some permission is permanently denied.
 */
package app.group.ui

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.dispatch.DialogButtonHandler as CancelListener
import com.velvovik.adapters.exchange.rendering.mraid.methods.c_2
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pro.best.active.group.app.MainActivity

class MainPermissionsListener(
    @JvmField
    val activity: MainActivity
) : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(
        list: MutableList<PermissionRequest>, permissionToken: PermissionToken
    ) {
        // Continues without showing any rationale of its own.
        permissionToken.continuePermissionRequest()
    }

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        (multiplePermissionsReport.areAllPermissionsGranted())
        // A full grant or a plain denial shows nothing; only a permanent denial, which the system
        // will no longer prompt for, needs the settings route.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            val builder = DialogBuilder(activity)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
            val settingsListener = c_2(activity, 4)
            builder.setPositiveButton("GOTO SETTINGS", settingsListener)
            val cancelListener = CancelListener(3)
            builder.setNegativeButton("Cancel", cancelListener)
            builder.create().show()
        }
    }
}
