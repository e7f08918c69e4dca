/*
 * Forwards a view tree's pre-draw callback to one of five handlers chosen by kind, with target as
 * the object each needs; the returned boolean tells the platform whether to draw the coming frame,
 * and false cancels it.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.bl;
import com.velvovik.adapters.exchange.rendering.models.f_2;
import com.vungle.ads.internal.ImpressionTracker;
import com.yandex.div.core.view.OnPreDrawListeners;

import kotlin.jvm.functions.Function0;

import yads.rv2;

// Replacements for `ViewTreeObserver.OnPreDrawListener` lambdas.
public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        switch (this.kind) {
            case 0: return bl.j((bl) this.target);
            // Runs a() and always lets the frame draw.
            case 1: ((f_2) this.target).a(); return true;
            case 2: return ImpressionTracker.a((ImpressionTracker) this.target);
            case 3: return rv2.a((rv2) this.target);
            default: return OnPreDrawListeners.a((Function0) this.target);
        }
    }
}
