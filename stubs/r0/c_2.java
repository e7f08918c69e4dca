// Stand-in for a renamed androidx internal (a builder of received content), named by app/dispatch/ResultDispatcher.
package r0;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void e(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
