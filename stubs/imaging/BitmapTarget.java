// Stand-in for a renamed image-loader internal: a target that receives a decoded bitmap.
package imaging;

import android.graphics.Bitmap;

public class BitmapTarget {
    public Bitmap bitmap;
    public static void deliverBitmap(BitmapTarget target, Bitmap bitmap) {
        target.bitmap = bitmap;
    }
}
