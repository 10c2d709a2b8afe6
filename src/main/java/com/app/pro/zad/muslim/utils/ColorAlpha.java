/*
 * Static helpers that return a color with the same red, green and blue and its alpha scaled by a
 * fixed factor, one factor per method. Each method repeats the same four steps with a different
 * factor and rounds the new alpha with Math.round.
 */
package com.app.pro.zad.muslim.utils;

import android.graphics.Color;

public class ColorAlpha {

    /**
     * Scaling is relative to the input's own alpha: an opaque color (alpha 255) gives round(12.75)
     * = 13, while a color already at alpha 100 gives 5.
     */
    public static int Alpha05(int color) { int alpha  = Math.round(Color.alpha(color) *  .05f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }
    public static int Alpha10(int color) { int alpha  = Math.round(Color.alpha(color) *  .10f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }
    public static int Alpha15(int color) { int alpha  = Math.round(Color.alpha(color) *  .15f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }

    public static int Alpha25(int color) { int alpha  = Math.round(Color.alpha(color) *  .25f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }

    public static int Alpha35(int color) { int alpha  = Math.round(Color.alpha(color) *  .35f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }

    /**
     * 255 × 0.5 = 127.5, which Math.round takes up to 128.
     */
    public static int Alpha50(int color) { int alpha  = Math.round(Color.alpha(color) *  .5f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }

    public static int Alpha75(int color) { int alpha  = Math.round(Color.alpha(color) * .75f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }

    /**
     * The factor here is 0.99, so an opaque input comes back with alpha round(252.45) = 252, not
     * 255.
     */
    public static int Alpha100(int color) { int alpha  = Math.round(Color.alpha(color) * .99f);
        int red    = Color.red(color);
        int green  = Color.green(color);
        int blue   = Color.blue(color);
        return Color.argb(alpha, red, green, blue); }
}
