// Stand-in for the listener MAX gives an app-open network adapter.
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAppOpenAdapterListener extends MaxAdapterListener {
    void onAppOpenAdLoaded(Bundle extraInfo);

    void onAppOpenAdLoadFailed(MaxAdapterError error);

    void onAppOpenAdDisplayed(Bundle extraInfo);

    void onAppOpenAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);

    void onAppOpenAdClicked();

    void onAppOpenAdHidden();
}
