// Stand-in for a renamed image-loader internal: the disk cache of rendered resources.
package c6;

public interface BitmapProvider {
    java.io.File getCacheFile(y5.CacheKey key);
}
