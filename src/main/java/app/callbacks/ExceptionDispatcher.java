/*
 * Routes uncaught exceptions by kind: kind 0 hands the thread and throwable, with target as
 * handler, to a static helper; any other kind calls shutdownNow on an object reached through
 * target, then reports the throwable.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.impl.r7_2;

import zb.c_2;

// Replacements for `Thread.UncaughtExceptionHandler` lambdas.
public final class ExceptionDispatcher implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object target;

    public ExceptionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        switch (this.kind) {
            case 0: r7_2.a((Thread.UncaughtExceptionHandler) this.target, thread, throwable); break;
            default: {
                ((c_2) ((c_2) this.target).d.b).b.shutdownNow();
                // The report then runs on the main thread, not on the failing one.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new app.dispatch2.DispatchRunnable(throwable, 18));
                break;
            }
        }
    }
}
