/*
 * Holds one name with its explanation text and a clicked flag, read and changed only through plain
 * getters and setters.
 */
package com.app.pro.zad.muslim.AsmaAllah;

public class ModelAsmaAllah {
    private String name;
    private String explained;
    private boolean isClicked;

    /**
     * The no-argument form leaves name and explained null, so callers must set both before reading
     * them.
     */
    public ModelAsmaAllah() {
        isClicked = false;
    }

    public ModelAsmaAllah(String name, String explained, boolean isClicked) {
        this.name = name;
        this.explained = explained;
        this.isClicked = isClicked;
    }

    public String getName() {
        return name;
    }

    public String getExplained() {
        return explained;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExplained(String explained) {
        this.explained = explained;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }
}
