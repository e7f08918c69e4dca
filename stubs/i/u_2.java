// Stand-in for a renamed library internal that the obfuscating build merged: an encoder holder and the received-content builder of recent releases, named by app/dispatch/ResultDispatcher.
package i;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class u_2 implements r0.c_2 {
    public Object b;

    public u_2(ClipData clip, int source) {
    }

    /** The soft-keyboard controller of a view (app/compat/TypedHolder kind 8). */
    public u_2(android.view.View view) {
        this.b = view;
    }

    @Override
    public void e(Uri linkUri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        // Always null here; androidx's ContentInfoCompat builder returns built content.
        return null;
    }
}
