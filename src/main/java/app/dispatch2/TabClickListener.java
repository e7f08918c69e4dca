/*
 * Forwards every tab click to TabView.e with the clicked view and keeps no state.
 */
package app.dispatch2;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

public final class TabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TabView.e(view);
    }
}
