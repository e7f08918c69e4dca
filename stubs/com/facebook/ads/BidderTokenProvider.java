// Stand-in for Meta Audience Network's BidderTokenProvider: the token a bid request carries.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {
    }

    /** The token names the app and the time it was asked for. */
    public static String getBidderToken(Context context) {
        return context.getPackageName() + ":" + System.currentTimeMillis();
    }
}
