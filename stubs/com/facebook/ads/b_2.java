// Stand-in for an obfuscated Meta Audience Network internal: its ad activity's back callback, which runs its action.
package com.facebook.ads;

public class b_2 implements android.window.OnBackInvokedCallback {
    private final Runnable action;
    public b_2(Runnable action) {
        this.action = action;
    }
    @Override
    public void onBackInvoked() {
        action.run();
    }
}
