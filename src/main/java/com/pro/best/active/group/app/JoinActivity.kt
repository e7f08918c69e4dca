/*
 * Shows one group from the intent extras and wires its buttons. Close, link and join go to
 * JoinClickListener by kind, and report runs ReportGroupLambda on the IO dispatcher. onResume
 * checks a preference flag to show the rate dialog once after returning from the chat app.
 */
package com.pro.best.active.group.app

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.group.ui.CancelCountdown
import app.group.ui.JoinClickListener
import app.group.ui.JoinDialogClickListener
import app.group.ui.ReportGroupLambda
import com.bumptech.glide.Glide
import common.LoadingDialog
import databinding.ActivityJoinBinding
import imaging.ImageTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One group, opened from its row with the row's extras: show its link, join it in the chat app,
 * report it, close. Back from the chat app, the rate prompt shows once.
 */
class JoinActivity : AppCompatActivity() {
    lateinit var binding: ActivityJoinBinding
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)

        // May be null when the extra is missing; the report path turns that into an empty string.
        val groupLink = intent.getStringExtra("groupLink")
        binding.groupName.text = intent.getStringExtra("groupName")
        binding.groupCategory.text = intent.getStringExtra("groupCatg")
        // Missing counts show as 0.
        binding.joinCount.text = "Joins : ${intent.getIntExtra("groupJoins", 0)}"
        binding.reportCount.text = "Reports : ${intent.getIntExtra("groupReport", 0)}"
        binding.linkContent.text = groupLink
        Glide.with(this).load(intent.getStringExtra("groupImage")).transform(ImageTransformation()).into(binding.groupImage)

        binding.closeButton.setOnClickListener(JoinClickListener(this, 0))
        binding.linkButton.setOnClickListener(JoinClickListener(this, 1))
        binding.joinButton.setOnClickListener(JoinClickListener(this, 2))
        binding.reportButton.setOnClickListener {
            // Runs on Dispatchers.IO so the network call stays off the main thread, and it is
            // cancelled with the activity's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) { ReportGroupLambda(groupLink.orEmpty(), this@JoinActivity)(this) }
        }
    }

    override fun onResume() {
        super.onResume()
        // came_from_join is set just before the chat app opens: ask once for a rating on the way back.
        val prefs = getSharedPreferences("rate_prefs", Context.MODE_PRIVATE)
        if (prefs.getBoolean("came_from_join", false)) {
            // Cleared before the dialog shows, so a later resume, such as after rotation, does not
            // show it again.
            prefs.edit().putBoolean("came_from_join", false).apply()
            showRatePrompt()
        }
    }

    private fun showRatePrompt() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_rate)
        // Not cancelable, so back and outside taps do nothing; one of the buttons must close it.
        dialog.setCancelable(false)
        dialog.findViewById<Button>(R.id.rate_now).setOnClickListener(JoinDialogClickListener(this, dialog))
        // The same listener class serves both buttons; here its arguments are swapped, which
        // selects a different constructor.
        dialog.findViewById<Button>(R.id.rate_later).setOnClickListener(JoinDialogClickListener(dialog, this))
        val cancel = dialog.findViewById<Button>(R.id.rate_cancel)
        cancel.setOnClickListener { dialog.dismiss() }
        val handler = Handler(Looper.getMainLooper())
        // The countdown starts at 3 and is posted on the main looper. It also receives that
        // handler and the cancel button.
        handler.post(CancelCountdown(Ref.IntRef().apply { element = 3 }, cancel, handler))
        dialog.show()
    }
}
