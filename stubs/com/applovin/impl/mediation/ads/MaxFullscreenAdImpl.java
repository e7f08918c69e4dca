// Stand-in for the MAX interstitial / app-open ad: loads by unit id once the SDK is initialised;
// showing reports the ad displayed, its revenue (impression) and then hidden.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashMap;
import java.util.Map;

public class MaxFullscreenAdImpl {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final a_2 activitySupplier;
    private final l_2 sdk;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    public MaxFullscreenAdImpl(String adUnitId, MaxAdFormat format, a_2 activitySupplier, String label,
                               l_2 sdk, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activitySupplier = activitySupplier;
        this.sdk = sdk;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Parameters are only stored and never read in this stub, unlike the real SDK, which acts on
     * them.
     */
    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        MaxErrorImpl error = MaxErrorImpl.forLoad(sdk.getSdk(), adUnitId);
        main.post(() -> {
            MaxAdListener l = listener;
            if (error != null) {
                if (l != null) l.onAdLoadFailed(adUnitId, error);
                return;
            }
            loadedAd = new MaxAdImpl(format, adUnitId, null, null);
            if (l != null) l.onAdLoaded(loadedAd);
        });
    }

    /** Needs a loaded ad and an Activity, the given one or the supplier's; each ad shows once. */
    public void showAd(String placement, String customData, Activity activity) {
        MaxAd ad = loadedAd;
        Activity host = activity != null ? activity : activitySupplier.getActivity();
        MaxAdListener l = listener;
        if (l == null) return;
        if (ad == null || host == null) {
            MaxAd failed = ad != null ? ad : new MaxAdImpl(format, adUnitId, null, null);
            MaxErrorImpl error = MaxErrorImpl.notReady(ad == null ? "No ad loaded" : "No Activity to show the ad");
            main.post(() -> l.onAdDisplayFailed(failed, error));
            return;
        }
        loadedAd = null;
        MaxAdRevenueListener revenue = revenueListener;
        main.post(() -> l.onAdDisplayed(ad));
        if (revenue != null) main.post(() -> revenue.onAdRevenuePaid(ad));
        main.post(() -> onShown(ad, l));
        // Hidden is posted right after displayed, with nothing on screen, unlike the real SDK,
        // which reports it only when the user closes the ad.
        main.post(() -> l.onAdHidden(ad));
    }

    /** Between the impression and the close; a rewarded ad grants its reward here. */
    protected void onShown(MaxAd ad, MaxAdListener listener) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        loadedAd = null;
    }

    /** Gives the Activity to show in when showAd is given none. */
    public interface a_2 {
        Activity getActivity();
    }

    /** Its listener steps that AdTask cases 10-11 run (not rebuilt: they do nothing). */
    public static class b_2 {
        public static void d(b_2 target, com.applovin.impl.e3_2 item, MaxAd ad) {
        }

        public static void b(b_2 target, String unitId, com.applovin.mediation.MaxError error) {
        }
    }

    /** Show steps that DispatchRunnable cases 6-7 run (R8 names r and m; not rebuilt: they do nothing). */
    public static void r(MaxFullscreenAdImpl ad, Activity activity, Context context, com.applovin.impl.i_2 item) {
    }

    public static void m(MaxFullscreenAdImpl ad, String first, String second, Activity activity) {
    }
}
