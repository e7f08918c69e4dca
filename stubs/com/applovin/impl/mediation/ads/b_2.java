// Stand-in for the SDK's ad-view tracker: reports the ad's impression once, when its view is
// attached to a window, until it is stopped with a().
package com.applovin.impl.mediation.ads;

import android.view.View;

import com.applovin.impl.f3_2;
import com.applovin.impl.sdk.l_2;

public final class b_2 implements View.OnAttachStateChangeListener {
    private final f3_2 ad;
    private final View view;
    private final a_2.a_3 listener;
    private boolean done;

    public b_2(f3_2 ad, View view, a_2.a_3 listener, l_2 sdk) {
        this.ad = ad;
        this.view = view;
        this.listener = listener;
        if (view.isAttachedToWindow()) {
            onViewAttachedToWindow(view);
        } else {
            view.addOnAttachStateChangeListener(this);
        }
    }

    public void a() {
        done = true;
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (done) return;
        a();
        if (listener != null) listener.onAdViewImpression(ad);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
