package com.app.pro.zad.muslim.Tsbeh;

/**
 * A tasbih phrase with the total count stored for it.
 */
public class ModelTsbih {
    private String name;
    /**
     * Starts at 0; as an int it holds at most 2,147,483,647.
     */
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
