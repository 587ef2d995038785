package com.qb.mango.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colour blending, lightness and checkable colour lists.
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The colour fraction of the way from startColor to endColor, each ARGB channel blended
     * linearly: 0 gives startColor, 1 gives endColor.
     */
    public static int fractionColor(float fraction, int startColor, int endColor) {
        int a = (int) (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * fraction);
        int r = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * fraction);
        int g = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * fraction);
        int b = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * fraction);
        return Color.argb(a, r, g, b);
    }

    /**
     * True when the colour's luminance is at least one half.
     */
    public static boolean isColorLight(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * checkedColor while checked, normalColor otherwise.
     */
    public static ColorStateList toColorStateListOfCheckable(int normalColor, int checkedColor) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        int[] colors = {checkedColor, normalColor};
        return new ColorStateList(states, colors);
    }
}
