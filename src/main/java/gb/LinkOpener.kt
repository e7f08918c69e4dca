/*
 * Turns a join-screen link into a view intent. A blank link goes to the join screen's message, and
 * a link that no installed app can open ends in a toast instead of a crash.
 */
package gb

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.group.ui.JoinMessageLambda
import com.pro.best.active.group.app.JoinActivity
import td.ToastHelper

/** Opens a group link shown on the join screen in whatever app handles it. */
object LinkOpener {
    fun open(activity: JoinActivity, link: String?) {
        // A missing or blank link gets the invalid-link message instead of an intent.
        if (link.isNullOrBlank()) {
            JoinMessageLambda(activity, 1)()
            return
        }
        try {
            // Uri.parse does not check the text, so any non-blank string reaches startActivity;
            // only ActivityNotFoundException is caught.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            ToastHelper.makeText(activity, "No app found to handle the Join action.", 0, 2, true).show()
        }
    }
}
