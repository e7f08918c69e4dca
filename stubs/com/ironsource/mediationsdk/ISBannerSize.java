// Stand-in for ironSource's ISBannerSize: the size LevelPlay asks a custom banner for, in dp.
package com.ironsource.mediationsdk;

/**
 * Width and height are stored but cannot be read back, unlike ironSource's ISBannerSize, which
 * exposes getWidth and getHeight.
 */
public class ISBannerSize {
    private final int width;
    private final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
