// Stand-in for a renamed androidx internal: an OnBackInvokedCallback that runs its action (app/callbacks/BackCallbackCompat).
package bd;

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
