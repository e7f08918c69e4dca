// Stand-in for a renamed androidx internal (a listener that applies window insets to a view), named by app/dispatch/MultiServiceAdapter.
package app.view;

import android.view.View;

public interface InsetsListener {
    ViewInsets onApplyInsets(View view, ViewInsets insets);
}
