/*
 * Drives the success path of the consent flow in two steps. After consent information updates, it
 * loads the form if one is available; when the form loads, it shows the form if consent is
 * required. Each branch that shows no form runs onComplete directly. Failures go to
 * ConsentFailureListener and dismissal goes to ConsentFormDismissListener.
 */
package app.group.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentHelper consentHelper;
    public final Function0<Unit> onComplete;

    public ConsentInfoListener(ConsentHelper consentHelper, Function0<Unit> onComplete) {
        this.consentHelper = consentHelper;
        this.onComplete = onComplete;
    }

    @Override public void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentHelper consentHelper = this.consentHelper;
        consentHelper.consentForm = form;
        // Status 2: consent is required, so the form has to be shown
        boolean required = consentHelper.consentInformation.getConsentStatus() == 2;
        Function0<Unit> onComplete = this.onComplete;
        if (required) {
            ConsentForm consentForm = consentHelper.consentForm;
            if (consentForm != null) {
                // Here onComplete runs only after the user dismisses the form.
                consentForm.show(consentHelper.activity, new ConsentFormDismissListener(onComplete));
                return;
            } else {
                return;
            }
        }
        onComplete.invoke();
    }

    @Override public void onConsentInfoUpdateSuccess() {
        ConsentHelper helper = consentHelper;
        if (helper.consentInformation.isConsentFormAvailable()) {
            // A new listener of this class receives the load result, carrying the same helper and
            // onComplete.
            UserMessagingPlatform.loadConsentForm(helper.activity, new ConsentInfoListener(helper, onComplete), new ConsentFailureListener(onComplete));
        } else {
            onComplete.invoke();
        }
    }
}
