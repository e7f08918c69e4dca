// Stand-in for Meta Audience Network's NativeAdBase: what native ad kinds share.
package com.facebook.ads;

/**
 * Lacks NONE, which the real enum also has.
 */
public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    /** An image asset, by its address. */
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
