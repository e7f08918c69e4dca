/*
 * Wraps the user messaging platform's consent request for one activity. Results go to two listener
 * objects, and both receive onComplete.
 */
package app.group.ui

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs Google's consent flow for [activity]: update the consent state, load and show the form when
 * consent is required, and call onComplete exactly once whatever happens.
 */
class ConsentHelper(@JvmField val activity: Activity) {
    /**
     * Fetched once, when the helper is built.
     */
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    @JvmField
    var consentForm: ConsentForm? = null

    fun gatherConsent(onComplete: () -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        // The success listener also gets this helper, so it can reach the activity and the form.
        // The failure listener gets only the callback.
        consentInformation.requestConsentInfoUpdate(
            activity, params, ConsentInfoListener(this, onComplete), ConsentFailureListener(onComplete)
        )
    }
}
