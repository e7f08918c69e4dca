// Stand-in for Yandex Mobile Ads' BidderTokenLoader: makes a bidder token from the request's format and the time.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class BidderTokenLoader {
    private BidderTokenLoader() {}

    /** The token is posted on the main looper; a configuration without a format fails. */
    public static void loadBidderToken(Context context, BidderTokenRequestConfiguration configuration,
                                       BidderTokenLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configuration == null || configuration.getAdType() == null) {
                listener.onBidderTokenFailedToLoad("Ad type is required");
            } else {
                // Here the token is only the format name and the time, not the SDK's real bidder
                // token.
                listener.onBidderTokenLoaded(configuration.getAdType().name() + "-" + System.currentTimeMillis());
            }
        });
    }
}
