// Stand-in for a renamed image-loader internal: a cache key.
package y5;

public class CacheKey {
}
