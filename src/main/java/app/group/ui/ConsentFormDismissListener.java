package app.group.ui;

import androidx.lifecycle.w0_2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Continues the flow once the form closes, whether or not it reported an error.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final w0_2 onComplete;

    public ConsentFormDismissListener(w0_2 onComplete) {
        this.onComplete = onComplete;
    }

    @Override public final void onConsentFormDismissed(FormError error) {
        onComplete.invoke();
    }
}
