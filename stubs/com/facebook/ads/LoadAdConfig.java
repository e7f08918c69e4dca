// Stand-in for Meta Audience Network's load configs: the listener and bid markup of one load.
package com.facebook.ads;

public final class LoadAdConfig<L extends AdListener> {
    final L listener;
    final String bid;

    private LoadAdConfig(L listener, String bid) {
        this.listener = listener;
        this.bid = bid;
    }

    public static final class Builder<L extends AdListener> {
        private L listener;
        private String bid;

        Builder() {
        }

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        /** The bid markup from an auction; null loads from the placement's waterfall. */
        public Builder<L> withBid(String bid) {
            this.bid = bid;
            return this;
        }

        /** The stand-in downloads no media, so every cache flag behaves the same. */
        public Builder<L> withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
            return this;
        }

        /** The stand-in downloads no icon, so there is nothing to preload at any size. */
        public Builder<L> withPreloadedIconView(int width, int height) {
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener, bid);
        }
    }
}
