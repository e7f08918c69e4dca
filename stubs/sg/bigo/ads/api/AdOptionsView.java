// Stand-in for Bigo Ads' AdOptionsView: the AdChoices view of a native ad (the stand-in has no icon to show).
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) { super(context); }
}
