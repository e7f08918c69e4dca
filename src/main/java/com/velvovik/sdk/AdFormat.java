/*
 * Seven ad formats whose declaration order is both their index and the bit of their flag, so
 * inserting or moving a constant changes every stored index and mask. Each format carries a
 * display label and a settings key, and offers banner and native checks.
 */
package com.velvovik.sdk;

/**
 * Ad formats by index. The three banner formats share the banner key and load slot.
 */
public enum AdFormat {
    BANNER("Banner", "banner"),
    INTERSTITIAL("Interstitial", "inter"),
    REWARDED("Rewarded", "reward"),
    APP_OPEN("AppOpen", "appopen"),
    NATIVE("Native", "native"),
    MEDIUM_RECTANGLE("MREC", "banner"),
    INLINE_BANNER("InlineBanner", "banner");

    private final String label;
    private final String key;

    AdFormat(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public int getIndex() {
        // The index is the ordinal, so fromIndex(getIndex()) returns the same constant.
        return ordinal();
    }

    public String getLabel() {
        return label;
    }

    /** Prefix of the format's unit-id keys in the remote settings, e.g. "banner" in "banner_id". */
    public String keyName() {
        return key;
    }

    /** Bit of this format in format masks such as loaded formats, usage and in_ui_load. */
    public int getFlag() {
        // Example: REWARDED has ordinal 2, so its flag is 1 << 2 = 4.
        return 1 << ordinal();
    }

    public boolean isBanner() {
        return this == BANNER || this == MEDIUM_RECTANGLE || this == INLINE_BANNER;
    }

    public boolean isNative() {
        return this == NATIVE;
    }

    public static AdFormat fromIndex(int index) {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return values()[index];
    }
}
