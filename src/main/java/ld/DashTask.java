/*
 * Runnable that forwards to one of two methods on a held DashSource, chosen by an int selector
 * fixed when the task is built.
 */
package ld;

import com.monetization.ads.exo.source.dash.DashSource;

public final class DashTask implements Runnable {
    public final int kind;
    public final DashSource target;

    public DashTask(DashSource dashMediaSource, int i) {
        this.kind = i;
        this.target = dashMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A selector of 0 calls h(); every other value, including negatives, falls to f().
        switch (this.kind) {
            case 0:
                this.target.h();
                return;
            default:
                this.target.f();
                return;
        }
    }
}
