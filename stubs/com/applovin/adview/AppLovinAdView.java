// Stand-in for the AppLovin banner view: shows a rendered ad as an empty view, reports it displayed
// when attached to a window and clicked when clicked.
package com.applovin.adview;

import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdViewEventListener eventListener;
    private AppLovinAd ad;
    private boolean displayed;

    /** Built on the context of the SDK instance, which AppLovinSdk.getInstance must have made; the
     *  size is the layout's business. */
    public AppLovinAdView(AppLovinAdSize size) {
        // The size is ignored and the view stays blank, unlike the AppLovin view, which renders
        // the ad creative; the event listener is never called here.
        super(AppLovinSdk.current().getContext());
        setOnClickListener(v -> {
            if (ad != null && clickListener != null) clickListener.adClicked(ad);
        });
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        eventListener = listener;
    }

    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
        displayed = false;
        if (isAttachedToWindow()) reportDisplayed();
    }

    public void destroy() {
        ad = null;
        clickListener = null;
        displayListener = null;
        eventListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportDisplayed();
    }

    private void reportDisplayed() {
        if (ad == null || displayed) return;
        displayed = true;
        if (displayListener != null) displayListener.adDisplayed(ad);
    }
}
