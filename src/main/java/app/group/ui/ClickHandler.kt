/*
 * Handles two kinds of click picked by type, casting its three untyped arguments to what that kind
 * needs. Type 0 dismisses a dialog, shows the activity's progress bar, disables the submit button,
 * shows a rating prompt and starts GroupRefreshBlock with the intent URL. Any other type shows the
 * adapter's loading dialog and starts GroupRefreshBlock for a premium group's holder.
 */
package app.group.ui

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import blocks.GroupRefreshBlock
import com.google.android.material.button.MaterialButton
import com.pro.best.active.group.app.AddWhatsappGroups
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // These casts throw ClassCastException if the constructor got arguments of other
                // types for this type value.
                val dialog = first as AlertDialog
                val activity = second as AddWhatsappGroups
                val intentUrl = third as String
                dialog.dismiss()
                (activity.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                (activity.binding.submitButton as MaterialButton).isClickable = false
                // rating prompt shown while the group request runs
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Rate The App To Get Latest Groups For Free.")
                builder.setMessage("If you Rate the App 5 Star with Good Comment Then we will give you best latest group. Thank you for your support!")
                builder.setPositiveButton("Rate Now", com.velvovik.adapters.exchange.rendering.mraid.methods.c_2(activity, 3))
                // The X listener is empty, so tapping it only closes the prompt.
                builder.setNegativeButton("X", DialogInterface.OnClickListener { _, _ -> })
                builder.create().show()
                // Launching in the activity's lifecycleScope cancels the coroutine when the
                // activity is destroyed.
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = GroupRefreshBlock(activity, intentUrl, null, 6) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val adapter = first as PremiumGroupsAdapter
                val group = second as PremiumGroupData
                val holder = third as PremiumGroupViewHolder
                val isLoaded = adapter.loadedImages[group.groupLink]
                adapter.loadingDialog.show()
                adapter.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = GroupRefreshBlock(holder, group, null, 9) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
