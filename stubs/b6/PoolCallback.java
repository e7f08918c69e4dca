// Stand-in for a renamed image-loader internal: told when a rendered resource is ready.
package b6;

public interface PoolCallback {
    void onRenderResult(y5.CacheKey key, com.velvovik.adapters.exchange.rendering.sdk.b_2 renderingContext);
}
