/*
 * Sends a view click, with the stored owner and argument, to nr1.a when kind is 0 and to nr1.b for
 * any other kind.
 */
package app.dispatch;

import android.view.View;

import yads.nr1;
import yads.y90;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;
    public final nr1 owner;
    public final y90 argument;

    public ClickDispatcher2(nr1 owner, y90 argument, int i) {
        this.kind = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                nr1.a(owner, argument, view);
                return;
            default:
                nr1.b(owner, argument, view);
                return;
        }
    }
}
