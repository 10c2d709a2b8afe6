package com.app.pro.zad.muslim.quran.model;

import android.graphics.drawable.Drawable;

/**
 * One surah of the surah list: number, name, type (makkia or madania), aya count and its header
 * image.
 */
public class ModelSurah {
    private int id;
    private String name;
    private String type;
    private int count;
    private Drawable drawable;

    /**
     * All values are stored as passed and never change afterwards, since there are no setters. The
     * drawable object is shared, not copied.
     */
    public ModelSurah(int id, String name, String type, int count, Drawable drawable) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.count = count;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
