/*
 * Forwards a view's touch events to one of seven handlers chosen by kind, with target as the
 * object, list or function each needs; the result tells the view whether the event was consumed.
 * Kind 4 handles the event inline and never consumes it.
 */
package app.callbacks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.common.rcv;
import com.chartboost.sdk.impl.s2_2;
import com.chartboost.sdk.impl.yg_2;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.NativeAdInternal;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivSelectBinder;

import java.util.List;

import kotlin.jvm.functions.Function2;

import xa.j;

// Replacements for `View.OnTouchListener` lambdas.
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        switch (this.kind) {
            case 0: handled = s2_2.a((yg_2) this.target, v, event); break;
            case 1: handled = rcv.d((rcv) this.target, v, event); break;
            case 2: handled = AndroidWebViewContainer.a((AndroidWebViewContainer) this.target, v, event); break;
            case 3: handled = NativeAdInternal.a((NativeAdInternal) this.target, v, event); break;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    j caller = (j)this.target;
                    // Time since the last recorded up event; m is cleared before t() when this is
                    // negative or over 300 ms, so with the last up at 1000 ms, an up at 1200 ms
                    // keeps m and one at 1400 ms clears it.
                    long uptimeMillis = SystemClock.uptimeMillis() - caller.o;
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        caller.m = false;
                    }
                    caller.t();
                    caller.m = true;
                    // m and o are then reset, so the next up is measured from this one.
                    caller.o = SystemClock.uptimeMillis();
                }
                // Returning false lets the view's own touch handling still receive the event.
                handled = false;
                break;
            case 5:
                handled = DivActionBinder.g((List)this.target, v, event);
                break;
            default: handled = DivSelectBinder.a((Function2)this.target, v, event); break;
        }
        return handled;
    }
}
