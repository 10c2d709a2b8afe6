package com.app.pro.zad.muslim.Azkar.model;

/**
 * Holds one entry of an azkar list: a short title, the text itself and a footer with the
 * repetition count and source.
 */
public class ModelAzkar {

    /**
     * No setter checks its value, so any field may be null or empty whenever the object is read.
     */
    private String title;
    private String text;
    private String footer;

    /**
     * The no-argument form leaves all three fields null until the setters are called.
     */
    public ModelAzkar() {
    }

    /**
     * Stores the three values exactly as passed, null included; nothing is trimmed or checked.
     */
    public ModelAzkar(String title, String text, String footer) {
        this.title = title;
        this.text = text;
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
