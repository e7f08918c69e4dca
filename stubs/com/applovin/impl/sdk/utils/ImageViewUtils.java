// Stand-in for AppLovin's ImageViewUtils: AdTask case 17 sets a loaded bitmap on an image view (R8 name e).
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.applovin.impl.sdk.l_2;

public class ImageViewUtils {
    public static void e(l_2 sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
    public static void b(String url, l_2 sdk, ImageView view, android.net.Uri uri) {
        view.setImageURI(uri);
    }
}
