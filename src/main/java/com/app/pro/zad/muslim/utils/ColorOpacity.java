/*
 * Scales a color's alpha by the given fraction and keeps its RGB; for example, 0.5 on alpha 255
 * gives 128.
 */
package com.app.pro.zad.muslim.utils;

import android.graphics.Color;

public class ColorOpacity {
    public static int set(float opacity, int color) {
        int alpha = Math.round(Color.alpha(color) * opacity);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
