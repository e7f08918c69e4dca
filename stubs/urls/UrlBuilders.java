// Stand-in for a renamed HTTP-client internal: sets a URL builder from a URL.
package urls;

public final class UrlBuilders {
    public static UrlBuilder applyUrl(UrlBuilder builder, String url) {
        builder.base = url;
        builder.segments.clear();
        return builder;
    }
}
