/*
 * Runs the delayed step after a join action on JoinActivity: each mode waits, then dismisses the
 * loading dialog. Modes 1 and 2 go on to open the link from the starting intent's groupLink extra.
 * Mode 1 reveals the link content and goes through an interstitial when one is ready, while mode 2
 * records the join in rate_prefs and launches the link itself.
 */
package app.group.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.pro.best.active.group.app.JoinActivity
import gb.LinkOpener
import kotlinx.coroutines.delay
import td.ToastHelper

suspend fun JoinActivity.joinDelay(mode: Int) {
    when (mode) {
        0 -> {
            delay(2000)
            loadingDialog.dismiss()
        }
        1 -> {
            delay(2000)
            loadingDialog.dismiss()
            binding.linkProgress.visibility = View.GONE
            binding.linkContent.visibility = View.VISIBLE
            val groupLink = intent.getStringExtra("groupLink")

            // With no ad ready, the link opens directly and no interstitial is attempted.
            if (AdManagerHolder.isAdReady()) {
                AdManagerHolder.showAdOrRun(this, com.inmobi.ads.g_2(14, this, groupLink))
            } else {
                LinkOpener.open(this, groupLink)
            }
        }
        2 -> {
            delay(2000)
            val groupLink = intent.getStringExtra("groupLink")
            val prefs = getSharedPreferences("rate_prefs", Context.MODE_PRIVATE)
            // The flag is saved before the link is opened.
            prefs.edit().putBoolean("came_from_join", true).apply()
            loadingDialog.dismiss()
            
            // This local intent shadows the activity's intent, so groupLink must be read before
            // this line.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(groupLink))

            // Prefer WhatsApp, then WhatsApp Business; otherwise let the system choose
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, which is how
                // presence is tested here.
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                intent.setPackage("com.whatsapp")
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
                    intent.setPackage("com.whatsapp.w4b")
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastHelper.makeText(this, "No app found to handle the Join action.", 0, 2, true).show()
            }
            
            // Runs after the toast path as well, so the join button comes back whether or not an
            // app opened the link.
            binding.joinProgress.visibility = View.GONE
            binding.joinButton.visibility = View.VISIBLE
        }
        3 -> {
            delay(2000)
            loadingDialog.dismiss()
        }
        else -> {
            // Modes not listed above wait one second instead of two.
            delay(1000)
            loadingDialog.dismiss()
        }
    }
}
