// Stand-in for a renamed image-loader internal: a bitmap pool (CalendarHelper is the no-op one).
package o1;

public interface BitmapPool {
    void putBitmap(android.graphics.Bitmap bitmap, b6.PoolCallback callback);
    android.graphics.Bitmap createBitmap(int width, int height, android.graphics.Bitmap.Config config);
    android.graphics.Bitmap createBlankBitmap(int width, int height, android.graphics.Bitmap.Config config);
    void recycleBitmap(android.graphics.Bitmap bitmap);
}
