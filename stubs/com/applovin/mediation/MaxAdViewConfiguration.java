// Stand-in for the MAX banner configuration: adaptive type, width and inline height limit.
package com.applovin.mediation;

public final class MaxAdViewConfiguration {
    private final AdaptiveType adaptiveType;
    private final int adaptiveWidth;
    private final int inlineMaximumHeight;

    private MaxAdViewConfiguration(Builder builder) {
        adaptiveType = builder.adaptiveType;
        adaptiveWidth = builder.adaptiveWidth;
        inlineMaximumHeight = builder.inlineMaximumHeight;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The loaded size for a banner of the given fixed size: the adaptive width, and for inline
     *  banners the height limit when one is set. */
    public int[] sizeFor(int width, int height) {
        int w = adaptiveWidth > 0 ? adaptiveWidth : width;
        int h = adaptiveType == AdaptiveType.INLINE && inlineMaximumHeight > 0 ? inlineMaximumHeight : height;
        return new int[]{w, h};
    }

    public enum AdaptiveType {
        INLINE, ANCHORED
    }

    public static final class Builder {
        private AdaptiveType adaptiveType = AdaptiveType.ANCHORED;
        private int adaptiveWidth = -1;
        private int inlineMaximumHeight = -1;

        private Builder() {
        }

        public Builder setAdaptiveType(AdaptiveType type) {
            adaptiveType = type;
            return this;
        }

        public Builder setAdaptiveWidth(int width) {
            adaptiveWidth = width;
            return this;
        }

        public Builder setInlineMaximumHeight(int height) {
            inlineMaximumHeight = height;
            return this;
        }

        public MaxAdViewConfiguration build() {
            return new MaxAdViewConfiguration(this);
        }
    }
}
