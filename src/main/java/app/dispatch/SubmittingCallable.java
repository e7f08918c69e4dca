/*
 * Callable whose three untyped slots are read according to selector: either a Display, a Point and
 * a us2 passed to us2.a, or an executor wrapper, a Callable and a FutureTaskHolder.
 */
package app.dispatch;

import android.graphics.Point;
import android.view.Display;

import java.util.concurrent.Callable;

import app.compat.ExecutorWrapper;
import concurrent.FutureTaskHolder;

import yads.us2;

public final class SubmittingCallable
implements Callable {
    // Picks what call() does.
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public SubmittingCallable(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        // Any non-zero selector builds a RunnableDispatcher2 from the callable and holder, submits
        // it to the wrapper's executor, and returns what submit returns without waiting for the
        // task. Selector 0 falls out of the switch to the us2.a call. Slot types that do not match
        // the selector throw ClassCastException.
        switch (this.selector) {
            default: {
                ExecutorWrapper wrapper = (ExecutorWrapper)this.first;
                Callable callable = (Callable)this.second;
                FutureTaskHolder holder = (FutureTaskHolder)this.third;
                return wrapper.executor.submit(new RunnableDispatcher2(21, callable, holder));
            }
            case 0: 
        }
        return us2.a((Display)this.first, (Point)this.second, (us2)this.third);
    }
}
