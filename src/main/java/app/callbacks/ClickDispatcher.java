/*
 * Forwards view clicks to one of two static handlers, passing the stored action and the clicked
 * view; kind 0 picks the first handler and any other value the second.
 */
package app.callbacks;

import android.view.View;

import com.chartboost.sdk.impl.hl;
import com.chartboost.sdk.impl.ld_2;

import kotlin.jvm.functions.Function0;

// Replacements for `View.OnClickListener` lambdas.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickDispatcher(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: hl.a(this.action, view); break;
            default: ld_2.a(this.action, view); break;
        }
    }
}
