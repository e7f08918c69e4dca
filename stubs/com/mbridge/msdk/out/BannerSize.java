// Stand-in for Mintegral's BannerSize: a banner's size type, width and height.
package com.mbridge.msdk.out;

public final class BannerSize {
    /** A size the developer sets in width and height. */
    public static final int DEV_SET_TYPE = 5;

    private final int type;
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
