// Stand-in for a renamed androidx internal (a listener that applies window insets to a view), named by app/dispatch/ServiceFactory.
package r0;

import android.view.View;

public interface s_2 {
    c2_2 k(View view, c2_2 insets);
}
