// Stand-ins for the bundled player controls' settings menu (renamed ExoPlayer UI internals), named by
// app/tasks/ActionClickListener kinds 0-4: the controls view with its player, track names and settings popup, a
// menu option's holder, a track-selection row and the overflow menu's animators.
package app.tasks

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import playerapi.PlaybackPlayer

class SettingsDialog(context: Context) : FrameLayout(context) {
    @JvmField var player: PlaybackPlayer? = null
    @JvmField var trackNames = TrackNames(arrayOfNulls(2))
    @JvmField var settingsWindow = PopupWindow(context)
    @JvmField var anchorView: View = this
    @JvmField var firstOptionHolder: Any? = null
    @JvmField var secondOptionHolder: Any? = null

    /** The submenu the settings window shows now. */
    @JvmField var shownSubmenu: Any? = null

    /**
     * Only records the submenu and anchor here, while the ExoPlayer controls also show their
     * settings popup at that anchor.
     */
    fun showSubmenu(submenu: Any?, anchor: View) {
        shownSubmenu = submenu
        anchorView = anchor
    }

    companion object {
        /** The settings button: the stand-in shows the main menu (no submenu). */
        @JvmStatic
        fun handleSettingsClick(dialog: SettingsDialog) {
            dialog.shownSubmenu = null
        }
    }
}

/** The settings menu's texts per track type slot. */
class TrackNames(@JvmField val descriptions: Array<String?>)

class TrackSelectionHolder(@JvmField val settingsDialog: SettingsDialog)

class OptionViewHolder(itemView: View, @JvmField val settingsDialog: SettingsDialog) : RecyclerView.ViewHolder(itemView)

class OverflowMenu {
    @JvmField val showAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    @JvmField val hideAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    /** Whether a hide is still pending. */
    @JvmField var hidePending = false

    fun cancelPendingHide() {
        hidePending = false
    }
}
