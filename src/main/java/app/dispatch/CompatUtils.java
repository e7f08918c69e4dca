/*
 * Static pass-throughs to the platform font and window-insets builders: two methods construct a
 * Typeface.CustomFallbackBuilder or FontFamily.Builder, and the rest forward one value to a setter
 * on a builder the caller owns. Nothing is stored between calls. A caller builds a FontFamily from
 * a FontFamily.Builder, starts a fallback chain with it, and adds fallbacks before building the
 * Typeface.
 */
package app.dispatch;

import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.WindowInsets;

public abstract class CompatUtils {

    /**
     * Both of these methods have empty bodies, so calling them has no effect.
     */
    public static void prepareTypefaces() { }

    public static void initializeFonts() { }

    /**
     * These builder classes and setters exist only from API level 29, so callers must check the
     * SDK level first.
     */
    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily fontFamily) {
        builder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String fallbackName) {
        builder.setSystemFallback(fallbackName);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets mandatoryGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatoryGestureInsets);
    }
}
