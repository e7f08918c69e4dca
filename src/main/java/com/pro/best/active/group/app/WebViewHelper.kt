/*
 * Tries an external viewer first and uses an in-app WebView dialog only when startActivity throws
 * because nothing handles the VIEW intent.
 */
package com.pro.best.active.group.app

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/** Opens a web page in the browser, or in a WebView dialog when no browser is installed. */
object WebViewHelper {
    fun openAppropriate(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // The fallback WebView is created on the fly and lives only as long as the dialog that
            // shows it.
            val web = WebView(context)
            web.loadUrl(url)
            Dialog(context).apply { setContentView(web) }.show()
        }
    }
}
