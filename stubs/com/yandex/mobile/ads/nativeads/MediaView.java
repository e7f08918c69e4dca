// Stand-in for Yandex Mobile Ads' MediaView: the view a native ad's media goes into.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty frame here; the SDK's view plays the media.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
