/*
 * Runs onComplete once the consent form is dismissed, whether or not a FormError is passed, so
 * dismissal and errors lead to the same continuation.
 */
package app.group.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function0<Unit> onComplete;

    public ConsentFormDismissListener(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    @Override public final void onConsentFormDismissed(FormError error) {
        onComplete.invoke();
    }
}
