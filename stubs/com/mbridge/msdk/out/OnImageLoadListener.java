// Stand-in for Mintegral's OnImageLoadListener.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public interface OnImageLoadListener {
    void loadSuccess(Drawable drawable, int type);

    void loadError(String message);
}
