// Stand-in for a renamed AndroidX internal: told when a requested typeface loaded.
package font;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceLoaded(Typeface typeface);
}
