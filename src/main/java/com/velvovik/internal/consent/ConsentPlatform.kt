/*
 * Drives one consent-gathering attempt as a Runnable: run() calls prepare() or show() depending on
 * showRequested, and subclasses report outcomes through handleStatus(). handleStatus() either
 * reschedules this object or forwards the status to AdServices.consentFlow.requestConsent. Every
 * entry point first checks that this instance is still consentFlow.consentDialog, so callbacks
 * from a replaced platform are dropped. requireActivity() is the shared gate before any UI work,
 * and switchToSimplePlatform() hands the same settings to a GdprConsentDialog and runs it in place
 * of this one.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.base.AdExecutor
import logging.logMessage

abstract class ConsentPlatform : Runnable {

    /**
     * Chooses the branch taken by run(): false runs prepare(), true runs show().
     */
    var showRequested = false
    var testMode = false
    /**
     * Number of attempts allowed for status 11; handleStatus decrements it on each delayed retry.
     */
    var retryCount = 0
    var geography = 1
    var keepActivity = true
    var activity: Activity? = null

    abstract fun prepare()

    abstract fun show()

    /**
     * Uses the stored activity, falling back to the current one from contextService. Each failed
     * check reports status 12 and returns null, so callers only need to return, and a visible
     * fullscreen ad counts as unavailable too.
     */
    fun requireActivity(): Activity? {
        val activity = activity
            ?: AdServices.contextService.activity

        if (activity == null) {
            AdServices.consentFlow.logMessage("Activity is null", Log.ERROR)
            handleStatus(12)
            return null
        }
        if (activity.window == null) {
            AdServices.consentFlow.logMessage("Activity with null windows is passed in.", Log.ERROR)
            handleStatus(12)
            return null
        }
        if (activity.isDestroyed) {
            AdServices.consentFlow.logMessage("Activity is destroyed", Log.ERROR)
            handleStatus(12)
            return null
        }

        if (ScreenAd.currentScreenAd != null) {
            AdServices.consentFlow.logMessage("Fullscreen Ad is visible", Log.WARN)
            handleStatus(12)
            return null
        }

        // Stored so later calls, and a platform created by switchToSimplePlatform, reuse the same
        // activity.
        this.activity = activity
        return activity
    }

    open fun handleStatus(status: Int) {
        val consentFlow = AdServices.consentFlow
        val currentInstance = consentFlow.consentDialog
        // Ignore statuses from an instance that is no longer the active dialog.
        if (currentInstance != this) {
            return
        }

        when (status) {
            11 -> {
                // Retry with a delay while attempts remain.
                if (retryCount > 1 && AdServices.settings.ageRestriction != 1) {
                    retryCount--
                    AdExecutor.handler.postDelayed(this, 1000)
                    return
                }
            }
            12 -> {
                // Gather consent from Activity is not available.
                if (keepActivity) {
                    // Will try get consent from next activity.
                    activity = null
                    AdServices.runWhenActivityReady(this)
                    return
                }
            }
        }

        // Any other status, or a retry or activity case whose condition fails, ends the attempt
        // and drops the activity reference.
        consentFlow.requestConsent(status)
        activity = null
    }

    final override fun run() {
        val currentInstance = AdServices.consentFlow.consentDialog
        if (currentInstance != this) {
            return
        }
        try {
            if (showRequested) {
                show()
            } else {
                prepare()
            }
        } catch (throwable: Throwable) {
            val message = if (showRequested) "Show failed" else "Prepare failed"
            AdServices.consentFlow.logMessage("$message ${Log.getStackTraceString(throwable)}", Log.WARN)
            handleStatus(10)
        }
    }

    fun switchToSimplePlatform() {
        val consentFlow = AdServices.consentFlow
        val currentInstance = consentFlow.consentDialog
        if (currentInstance != this) {
            return
        }
        // This is already the simple platform, so it gives up with status 10 instead of switching
        // again.
        if (currentInstance is GdprConsentDialog) {
            consentFlow.requestConsent(10)
            return
        }

        consentFlow.consentPlatform = 1
        consentFlow.logMessage("Create Simple GDPR platform", Log.DEBUG)

        val simpleGdprPlatform = GdprConsentDialog()
        simpleGdprPlatform.activity = activity
        simpleGdprPlatform.keepActivity = keepActivity
        simpleGdprPlatform.testMode = testMode
        simpleGdprPlatform.geography = geography
        simpleGdprPlatform.retryCount = retryCount
        // Must be installed as consentDialog before run(), because run() returns at once for any
        // other instance.
        consentFlow.consentDialog = simpleGdprPlatform
        simpleGdprPlatform.run()
    }

}
