package com.app.pro.zad.muslim.utils;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Tells whether a locale is written right to left.
 */
public class CheckLocalRtl {

    public static boolean isRTL(Locale locale) {
        // Judged from the locale alone, not from device or view settings.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
