/*
 * View click listener that sends each click, with the clicked view, to one of two static t1_2
 * handlers chosen by selector.
 */
package app.dispatch;

import android.view.View;

import yads.t1_2;

public final class ClickDispatcher
implements View.OnClickListener {
    // Picks which handler onClick() forwards to.
    public final int selector;
    public final t1_2 presenter;

    public ClickDispatcher(t1_2 presenter, int selector) {
        this.selector = selector;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Only selector 0 reaches t1_2.a, by falling out of its empty case. Every other value,
        // including 1, goes to t1_2.b.
        switch (this.selector) {
            default: {
                t1_2.b(this.presenter, view);
                return;
            }
            case 0: 
        }
        t1_2.a(this.presenter, view);
    }
}
