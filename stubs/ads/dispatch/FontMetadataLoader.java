// Stand-in for a renamed emoji2 internal: the font metadata loader of a context.
package ads.dispatch;

import android.content.Context;

public class FontMetadataLoader {
    public final Context context;
    public FontMetadataLoader(Context context) {
        this.context = context;
    }
}
