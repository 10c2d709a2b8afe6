/*
 * Holds one rokia row as title, text and footer strings for AdapterRokia. A title equal to "empty"
 * makes the adapter hide the title view.
 */
package com.app.pro.zad.muslim.Rokia;

public class ModelRokia {

    public String title;
    public String text;
    public String footer;

    public ModelRokia(String title, String text , String footer) {
        this.title = title;
        this.text = text;
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getFooter() {
        return footer;
    }
}
