/*
 * Starts an ACTION_VIEW activity for a URL string, so whichever installed app handles that URI
 * opens it.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an ad's link outside the app. */
object JsonSizeUtils {
    /** Opens the URL in the app that views it; throws ActivityNotFoundException when none does. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A non-Activity context has no task for the new activity to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
