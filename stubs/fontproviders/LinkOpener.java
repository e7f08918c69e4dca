// Stand-in for a renamed emoji2 internal: finds the system's emoji font provider (this machine has none).
package fontproviders;

import android.content.Context;

public class LinkOpener {
    public static fontloading.FontProviderConfig findProvider(Context context) {
        // Always null here; emoji2's default config looks up an installed font provider.
        return null;
    }
}
