package app.group.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pro.best.active.group.app.JoinActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Maps a view click to a fixed action chosen by mode; any mode other than 0 or 1 takes the
 * WhatsApp join path.
 */
class JoinClickListener(private val activity: JoinActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0: close the screen
                activity.finish()
            }
            1 -> {
                // Mode 1: show the loading dialog, then open the group link
                activity.loadingDialog.show()
                // Launched on the main dispatcher because joinDelay touches the dialog and views
                // after its delay.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.joinDelay(1)
                }
            }
            else -> {
                // Other modes: show progress, then open the group link in WhatsApp
                activity.binding.joinProgress.visibility = View.VISIBLE
                // The button is hidden while progress shows, so a second tap cannot start another
                // join before joinDelay(2) restores it.
                activity.binding.joinButton.visibility = View.GONE
                activity.lifecycleScope.launch {
                    activity.joinDelay(2)
                }
            }
        }
    }

}
