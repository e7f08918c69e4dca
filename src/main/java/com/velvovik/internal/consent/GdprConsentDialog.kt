/*
 * Shows a built-in consent dialog and turns the user's choice, or a precondition, into a status
 * for the base class's handleStatus. prepare marks the show as requested and calls show. show
 * first decides from the shared consent info, the active mediator and the test settings whether a
 * status can be reported with no UI; only a result of 0 goes on to build a dialog. The dialog
 * comes from a factory, or from a fallback built on a layout if the factory throws, and bindDialog
 * fills in its text, buttons and benefit rows. The dialog field holds the one on screen, and every
 * path here that reports a status dismisses it first.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import logging.AdLog
import com.velvovik.internal.services.AdServices
import com.pro.best.active.group.app.R

class GdprConsentDialog : ConsentPlatform(), View.OnClickListener {

    /**
     * Null whenever no dialog is on screen; it is set only after a dialog has been shown.
     */
    private var dialog: Dialog? = null

    /**
     * Anything thrown by show ends as status 10 through the overridden handleStatus, which also
     * dismisses the dialog.
     */
    override fun prepare() {
        showRequested = true
        try {
            show()
        } catch (t: Throwable) {
            AdLog.logMessage(AdServices, "Show failed " + Log.getStackTraceString(t), Log.WARN)
            handleStatus(10)
        }
    }

    override fun show() {
        // Clears any earlier dialog so repeated show calls never leave two on screen.
        dismissDialog()
        val ci = AdServices.consentInfo
        // Checked in order. Consent status 1 gives 5; otherwise an active mediator gives 3.
        // Outside test mode with a known geography, an unavailable non-"ccpa" case gives 4, and
        // everything else gives resultCode. Test mode or a null geography falls to the debug
        // geography: 1 gives resultCode, any other value gives 4. Example: not in test mode,
        // geography "ccpa" and isAvailable false give resultCode.
        val status = when {
            ci.status == 1 -> 5
            AdServices.activeMediator != null -> 3
            !testMode && ci.geography != null -> if (
                !ci.isAvailable && ci.geography != "ccpa"
            ) 4 else ci.resultCode
            else -> {
                AdLog.logMessage(AdServices, "Debugging geography $geography", Log.WARN)
                if (geography == 1) ci.resultCode else 4
            }
        }
        if (status != 0) {
            dismissDialog()
            super.handleStatus(status)
            return
        }
        try {
            // With no activity, show returns silently: no dialog is shown and no status is
            // reported.
            val activity = requireActivity() ?: return
            val dialog = try {
                ConsentPlatformFactory.createConsentDialog(activity)

            } catch (_: Throwable) {
                // The fallback is made non-cancelable and given the consent layout, and its
                // behavior is created if missing and kept from hiding.
                FallbackConsentDialog(activity).apply {
                    setCancelable(false)
                    fallbackMode = true
                    setContentView(R.layout.cas_consent_layout)
                    if (behavior == null) {
                        initBehavior()
                    }
                    behavior.isHideable = false
                    behavior.state = 3
                }
            }
            bindDialog(dialog, activity)
            dialog.show()
            // Stored only after show() succeeds; if show throws, the outer catch reports 10 and
            // this dialog is never kept.
            this.dialog = dialog
        } catch (t: Throwable) {
            AdLog.logMessage(
                AdServices.consentFlow,
                "Create GDPR dialog failed " + Log.getStackTraceString(t),
                Log.WARN
            )
            dismissDialog()
            super.handleStatus(10)
        }
    }

    override fun handleStatus(status: Int) {
        dismissDialog()
        super.handleStatus(status)
    }

    /**
     * IllegalArgumentException is swallowed and other errors are logged, but the field is cleared
     * either way so a later call never dismisses the same dialog twice.
     */
    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (_: IllegalArgumentException) {
            // ignored
        } catch (t: Throwable) {
            AdLog.logMessage(AdServices, "Dismiss dialog failed " + Log.getStackTraceString(t), Log.WARN)
        }
        dialog = null
    }

    /**
     * The body, decline button and benefit container are optional. The accept button is required:
     * if it is missing, !! throws, and show's catch reports 10.
     */
    private fun bindDialog(dialog: Dialog, activity: Activity) {
        val body = dialog.findViewById<TextView>(R.id.cas_consent_body)
        if (body != null) {
            val termsUrl = "https://cas.ai/privacy-policy-3/"
            val appName = activity.packageManager.getApplicationLabel(
                activity.applicationInfo
            )
            val content = Html.fromHtml(
                "$appName personalizes your advertising experience by showing you ads" +
                        " that our partners believe are more relevant and useful to you." +
                        " Refer to our <a href=\"$termsUrl\">Privacy Policy</a> for details.",
                32
            )
            body.text = content
            body.movementMethod = LinkMovementMethod.getInstance()
        }
        val accept = dialog.findViewById<Button>(R.id.cas_consent_accept)!!
        accept.setOnClickListener(this)

        // Removing the tint lets the drawable's own color show. The 20dp corner radius becomes
        // whole pixels, for example density 2.75 gives 55.5 + 0.5 = 55.5, which truncates to 55.
        accept.backgroundTintList = null
        val metrics = activity.resources.displayMetrics
        accept.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.rgb(66, 133, 244))
            cornerRadius = (20f * metrics.density + 0.5f).toInt().toFloat()
        }

        val decline = dialog.findViewById<TextView>(R.id.cas_consent_decline)
        if (decline != null) {
            decline.setOnClickListener(this)
            // A "ccpa" geography changes both the decline text and the third benefit row.
            if (AdServices.consentInfo.geography == "ccpa") {
                decline.text = decline.resources.getText(R.string.cas_consent_do_not_sell)
            }
        }

        val owners = dialog.findViewById<LinearLayout>(R.id.cas_consent_agrees) ?: return
        owners.addView(
            createBenefitView(
                activity,
                "You would like a personalized ad experience",
                R.drawable.cas_megaphone
            )
        )
        owners.addView(
            createBenefitView(
                activity,
                "You help to keep our content free for everyone",
                R.drawable.cas_heart
            )
        )
        if (AdServices.consentInfo.geography == "ccpa") {
            owners.addView(
                createBenefitView(
                    activity,
                    "You authorize the sale or sharing of device information",
                    R.drawable.cas_file
                )
            )
        } else {
            owners.addView(
                createBenefitView(
                    activity,
                    "You authorize the store or access to device information",
                    R.drawable.cas_file
                )
            )
        }
    }

    /**
     * Accept gives 1 and decline gives 2; clicks on any other view are ignored. The clicked view
     * is disabled so a second tap cannot report again.
     */
    override fun onClick(v: View?) {
        val status = when (v?.id) {
            R.id.cas_consent_accept -> 1
            R.id.cas_consent_decline -> 2
            else -> return
        }
        v.isEnabled = false
        dismissDialog()
        super.handleStatus(status)
    }

    companion object {

        /**
         * Each row is black text with a start icon 5dp away, converted the same way as the corner
         * radius; density 3 gives 15.
         */
        private fun createBenefitView(
            activity: Activity,
            text: String,
            iconRes: Int
        ): TextView {
            val metrics = activity.resources.displayMetrics
            return TextView(activity).apply {
                this.text = text
                setTextColor(Color.BLACK)
                compoundDrawablePadding = (5f * metrics.density + 0.5f).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            }
        }
    }
}
