package com.app.pro.zad.muslim.Azkar.model;

/**
 * One row of the category list: the category name and the number of entries it holds.
 */
public class ModelTitleAzkar {

    private String name;
    /**
     * The size is stored as given; nothing compares it with the real number of entries.
     */
    private int size;

    /**
     * The name is also the key the detail screen switches on, so it must be passed unchanged.
     */
    public ModelTitleAzkar(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }
}
