/*
 * Implements the consent platform on the Google User Messaging Platform SDK. prepare() requests a
 * consent info update; on success the platform sets showRequested and calls show(), which either
 * settles the status directly or loads and shows a consent form. Form loading, display and
 * dismissal come back through the listener callbacks. Every SDK error goes through
 * handleFormError, which maps it to a status or switches to the simple GDPR platform, and final
 * statuses leave through the inherited handleStatus.
 */
package com.velvovik.internal.consent

import android.content.Context
import android.util.Log
import com.velvovik.internal.services.AdServices
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import logging.logMessage

@Suppress("deprecation")
class UmpConsentPlatform(context: Context) : ConsentPlatform(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentForm.OnConsentFormDismissedListener {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    private var consentForm: ConsentForm? = null

    /**
     * Set while a consent info update is in flight, so a repeated prepare() does not start a
     * second one; both update callbacks clear it.
     */
    private var updateRequested = false

    override fun prepare() {
        if (updateRequested) return
        val activity = requireActivity() ?: return

        AdServices.consentFlow.logMessage("Request Consent info update", Log.VERBOSE)

        // Tags the user as under the age of consent when ageRestriction is 1.
        val isTagForUnderAgeOfConsent = AdServices.settings.ageRestriction == 1
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(isTagForUnderAgeOfConsent)

        val testDevices = AdServices.settings.testDeviceHashes
        // Debug settings are attached only in test mode or when test device hashes are configured;
        // forced testing follows testMode alone.
        if (testMode || testDevices.isNotEmpty()) {
            val debug = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(geography)
                .setForceTesting(testMode)
            for (deviceId in testDevices) {
                debug.addTestDeviceHashedId(deviceId)
            }
            params.setConsentDebugSettings(debug.build())
        }

        updateRequested = true
        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            this,
            this
        )
    }

    override fun show() {
        // Checks run in order: not required gives 4, no form available gives 5 and already
        // obtained gives 3, and only otherwise is a form shown.
        val consentStatus = consentInformation.consentStatus
        if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            handleStatus(4)
            return
        }
        if (!consentInformation.isConsentFormAvailable) {
            handleStatus(5)
            return
        }
        if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            handleStatus(3)
            return
        }
        // A form cached by onConsentFormLoadSuccess when no activity was available is shown here
        // instead of loading a new one.
        if (consentForm != null) {
            val activity = requireActivity()
            if (activity != null) {
                val form = consentForm!!
                // Cleared before showing, so a later show() loads a fresh form.
                consentForm = null
                AdServices.consentFlow.logMessage("Show Google UMP form", Log.DEBUG)
                form.show(activity, this)
            }
        } else {
            AdServices.consentFlow.logMessage("Load Consent form", Log.VERBOSE)
            UserMessagingPlatform.loadConsentForm(AdServices.contextService.getContext(), this, this)
        }
    }

    fun handleFormError(formError: FormError) {
        AdServices.consentFlow.logMessage("${formError.message} | Code ${formError.errorCode}", Log.ERROR)

        // Server-response and publisher-misconfiguration errors switch to the simple platform and
        // return without a status. Network and timeout errors give 11, which can retry; a
        // destroyed activity gives 12; everything else gives 10.
        val status: Int = when (formError.errorCode) {
            FormError.ErrorCode.INTERNAL_ERROR -> {
                if (formError.message.startsWith("Invalid response from server")) {
                    switchToSimplePlatform()
                    return
                } else 10
            }
            FormError.ErrorCode.INTERNET_ERROR -> 11
            FormError.ErrorCode.INVALID_OPERATION -> {
                if (formError.message == "Activity is destroyed.") {
                    12
                } else if (formError.message.startsWith("Publisher misconfiguration: ")) {

                    switchToSimplePlatform()
                    return
                } else 10
            }
            FormError.ErrorCode.TIME_OUT -> 11
            else -> 10
        }
        handleStatus(status)
    }

    override fun onConsentInfoUpdateSuccess() {
        AdServices.consentFlow.logMessage("Update Consent info success", Log.VERBOSE)
        updateRequested = false

        showRequested = true
        // This callback comes from the SDK rather than through run(), so it needs its own catch to
        // turn a show failure into status 10.
        try {
            show()
        } catch (throwable: Throwable) {
            AdServices.consentFlow.logMessage("Show failed ${Log.getStackTraceString(throwable)}", Log.WARN)
            handleStatus(10)
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        updateRequested = false
        handleFormError(formError)
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // Kept until an activity is available: if requireActivity fails, the form stays cached for
        // the next show().
        this.consentForm = consentForm
        val activity = requireActivity()
        if (activity != null) {
            this.consentForm = null
            AdServices.consentFlow.logMessage("Show Google UMP form", Log.DEBUG)
            consentForm.show(activity, this)
        }
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        handleFormError(formError)
    }

    override fun onConsentFormDismissed(formError: FormError?) {
        // An obtained status counts as success even when the form reported an error, which is only
        // logged. A dismissal with no error and no consent gives 4.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            if (formError != null) {
                AdServices.consentFlow.logMessage("Dismissed with error: ${formError.message}", Log.ERROR)
            }
            handleStatus(3)
        } else if (formError == null) {
            handleStatus(4)
        } else {
            handleFormError(formError)
        }
    }

}
