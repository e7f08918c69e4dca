/*
 * Treats a failure either to refresh consent information or to load the consent form as
 * completion. Both callbacks ignore the FormError and run onComplete, so the caller's flow
 * continues as it does on success.
 */
package app.group.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Function0<Unit> onComplete;

    public ConsentFailureListener(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    @Override public void onConsentFormLoadFailure(FormError error) {
        onComplete.invoke();
    }

    @Override public void onConsentInfoUpdateFailure(FormError error) {
        onComplete.invoke();
    }
}
