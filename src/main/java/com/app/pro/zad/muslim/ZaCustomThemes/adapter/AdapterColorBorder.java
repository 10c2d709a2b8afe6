package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;

import java.util.List;

/**
 * The colour swatches of AdapterColorBackground, whose taps report the tag "COLOR_BORDER".
 */
public class AdapterColorBorder extends AdapterColorBackground {

    public AdapterColorBorder(Context mContext, List<Integer> mList) {
        // Only the tag differs; binding and click handling are the parent's.
        super(mContext, mList, "COLOR_BORDER");
    }
}
