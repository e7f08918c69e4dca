// Stand-in for Meta Audience Network's Ad: the common face of every ad object.
package com.facebook.ads;

public interface Ad {
    void setExtraHints(ExtraHints hints);

    /** True once the ad was destroyed or, for a full-screen ad, shown: it can't be used again. */
    boolean isAdInvalidated();

    void destroy();
}
