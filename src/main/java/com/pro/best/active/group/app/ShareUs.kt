/*
 * Builds a plain-text share that names the app and gives its store link, then lets the user pick
 * the target app from the system chooser.
 */
package com.pro.best.active.group.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton

/** Share screen: its button shares the app's install link through the system chooser. */
class ShareUs : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_us)
        findViewById<MaterialButton>(R.id.shareButton).setOnClickListener {
            // The link is built from this app's own packageName, so it matches whatever id the app
            // is installed under.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.app_name2) + " can be downloaded here:\n\nhttps://play.google.com/store/apps/details?id=$packageName"
            )
            // The chooser is shown on every tap, even if the user has set a default share target.
            startActivity(Intent.createChooser(intent, "choose one"))
        }
    }
}
