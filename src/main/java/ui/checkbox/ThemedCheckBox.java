/*
 * Check box that can tint its button from theme colors. setUseMaterialThemeColors either applies a
 * four-state tint built from the colorControlActivated, colorOnSurface and colorSurface theme
 * attributes, or clears the tint when turned off. onAttachedToWindow reapplies the theme tint when
 * the flag is set but the button has no tint list.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.pro.best.active.group.app.R;

import androidx.appcompat.widget.AppCompatCheckBox;

import ui.ThemeColors;

public final class ThemedCheckBox extends AppCompatCheckBox {

    /**
     * Each row matches the color at the same index in getMaterialThemeColorsTintList, and a
     * negated attribute means that state must be absent; ColorStateList uses the first row that
     * matches.
     */
    public static final int[][] STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * When true, the button is tinted from the theme; onAttachedToWindow checks it to restore a
     * missing tint.
     */
    public boolean useMaterialThemeColors;
    /**
     * Cached tint list; it is built on first use and reused afterwards.
     */
    public ColorStateList tintList;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once, so later changes to the theme attributes do not rebuild a tint list
        // that already exists.
        if (tintList == null) {
            int[] colors = new int[STATES.length];
            int colorControlActivated = ThemeColors.resolveColorAttr(R.attr.colorControlActivated, this);
            int colorOnSurface = ThemeColors.resolveColorAttr(R.attr.colorOnSurface, this);
            int colorSurface = ThemeColors.resolveColorAttr(R.attr.colorSurface, this);
            // Enabled and checked uses colorControlActivated blended with colorSurface at factor
            // 1; enabled and unchecked uses colorOnSurface at 0.54; both disabled states use
            // colorOnSurface at 0.38.
            colors[0] = ThemeColors.compositeColors(1f, colorSurface, colorControlActivated);
            colors[1] = ThemeColors.compositeColors(0.54f, colorSurface, colorOnSurface);
            colors[2] = ThemeColors.compositeColors(0.38f, colorSurface, colorOnSurface);
            colors[3] = ThemeColors.compositeColors(0.38f, colorSurface, colorOnSurface);
            tintList = new ColorStateList(STATES, colors);
        }
        return tintList;
    }
}
