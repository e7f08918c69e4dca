package app.group.ui;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Kotlin no-argument function. The reference cannot be replaced after construction.
 */
public final class AdContent {
    public final Function0 action;

    public AdContent(Function0 action) {
        this.action = action;
    }

    /** The shown ad closed: the action runs, then the manager may load ads again. */
    public void onClosed() {
        action.invoke();
        AdManagerHolder.adManager.resumeAds();
    }
}
