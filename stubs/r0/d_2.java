// Stand-in for a renamed androidx internal (the received-content builder for older releases), named by app/dispatch/ResultDispatcher.
package r0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements c_2 {
    public ClipData c;
    public int d;

    @Override
    public void e(Uri linkUri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        return null;
    }
}
