// Stand-in for a renamed ad-SDK internal: an ad to show in an activity.
package showing;

import android.app.Activity;

public class ShowableAd {
    public final Ad ad;

    public ShowableAd(Ad ad) {
        this.ad = ad;
    }

    public interface Ad {
        void show(Activity activity);
    }
}
