/*
 * Plain data holder for one main-screen tile, filled only through setters.
 */
package com.app.pro.zad.muslim.Main;

import android.graphics.drawable.Drawable;

/**
 * One tile of the main screen: title, short text, icon and colour.
 */
public class ModelListMain {
    private String title;
    private String describe;
    private Drawable drawable;
    /**
     * AdapterListMain uses this directly as a card background, so it is a packed ARGB int. Left
     * unset it is 0, which is fully transparent.
     */
    private int color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
