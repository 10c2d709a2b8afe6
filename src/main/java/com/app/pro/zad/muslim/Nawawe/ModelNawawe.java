/*
 * Holds one hadith entry as four strings, order, title, text and rawe, which the page fragment
 * reads through the getters. The no-argument constructor leaves all four null.
 */
package com.app.pro.zad.muslim.Nawawe;

public class ModelNawawe {

    public String order;
    public String title;
    public String text;
    public String rawe;

    public ModelNawawe() {
    }

    public ModelNawawe(String order, String title, String text, String rawe) {
        this.order = order;
        this.title = title;
        this.text = text;
        this.rawe = rawe;
    }

    public String getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getRawe() {
        return rawe;
    }
}
