/*
 * Holds one display style for a three-part text card: size, color and font name for the title,
 * body and footer, plus background, border, elevation, opacity, margin and a list of corner radii.
 * Value equality covers every styling field but ignores id and nameTheme. Two themes with
 * different ids but the same look are therefore equal. hashCode hashes a subset of the fields that
 * equals compares, so equal themes always produce equal hashes.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.model;

import java.util.List;
import java.util.Objects;

public class ModelTheme {
    /**
     * Ignored by equals and hashCode, so it does not distinguish otherwise identical themes.
     */
    private String id;
    private String nameTheme;
    private int sizeTitle;
    private int sizeText;
    private int sizeFooter;
    private int colorTitle;
    private int colorText;
    private int colorFooter;
    private String fontTitle;
    private String fontText;
    private String fontFooter;
    private int colorBackground;
    private int colorBorder;
    private int widthBorder;
    private float elevationView;
    private float opacityColor;
    private int marginView;
    /**
     * equals reads indexes 0 to 3 of both lists, so compared themes need at least four non-null
     * entries; entries past index 3 never affect equality.
     */
    private List<Integer> listRadius;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameTheme() {
        return nameTheme;
    }

    public void setNameTheme(String nameTheme) {
        this.nameTheme = nameTheme;
    }

    public int getSizeTitle() {
        return sizeTitle;
    }

    public void setSizeTitle(int sizeTitle) {
        this.sizeTitle = sizeTitle;
    }

    public int getSizeText() {
        return sizeText;
    }

    public void setSizeText(int sizeText) {
        this.sizeText = sizeText;
    }

    public int getSizeFooter() {
        return sizeFooter;
    }

    public void setSizeFooter(int sizeFooter) {
        this.sizeFooter = sizeFooter;
    }

    public int getColorTitle() {
        return colorTitle;
    }

    public void setColorTitle(int colorTitle) {
        this.colorTitle = colorTitle;
    }

    public int getColorText() {
        return colorText;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    public int getColorFooter() {
        return colorFooter;
    }

    public void setColorFooter(int colorFooter) {
        this.colorFooter = colorFooter;
    }

    public String getFontTitle() {
        return fontTitle;
    }

    public void setFontTitle(String fontTitle) {
        this.fontTitle = fontTitle;
    }

    public String getFontText() {
        return fontText;
    }

    public void setFontText(String fontText) {
        this.fontText = fontText;
    }

    public String getFontFooter() {
        return fontFooter;
    }

    public void setFontFooter(String fontFooter) {
        this.fontFooter = fontFooter;
    }

    public int getColorBackground() {
        return colorBackground;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public int getColorBorder() {
        return colorBorder;
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
    }

    public int getWidthBorder() {
        return widthBorder;
    }

    public void setWidthBorder(int widthBorder) {
        this.widthBorder = widthBorder;
    }

    public float getElevationView() {
        return elevationView;
    }

    public void setElevationView(float elevationView) {
        this.elevationView = elevationView;
    }

    public float getOpacityColor() {
        return opacityColor;
    }

    public void setOpacityColor(float opacityColor) {
        this.opacityColor = opacityColor;
    }

    public int getMarginView() {
        return marginView;
    }

    public void setMarginView(int marginView) {
        this.marginView = marginView;
    }

    public List<Integer> getListRadius() {
        return listRadius;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list also change this
     * theme's equality.
     */
    public void setListRadius(List<Integer> listRadius) {
        this.listRadius = listRadius;
    }

    /**
     * hashCode uses only fields that equals compares exactly, so two equal themes share a bucket of
     * a HashMap or HashSet.
     */
    @Override
    public int hashCode() {
        // Leaves out elevationView, opacityColor, listRadius, id and nameTheme. For example, two
        // themes that differ only in elevation, 2f against 4f, hash alike but are not equal, which
        // a hash table tolerates.
        return Objects.hash(sizeTitle, sizeText, sizeFooter, colorTitle, colorText, colorFooter,
                fontTitle, fontText, fontFooter, colorBackground, colorBorder, widthBorder, marginView);
    }

    @Override
    public boolean equals(Object o) {
        // The reference check comes first, so a theme whose font names are null still equals
        // itself.
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
        // ModelTheme.
        if (o == null || getClass() != o.getClass()) return false;

        ModelTheme that = (ModelTheme) o;

        // This theme's font names must be non-null, or the String equals calls throw
        // NullPointerException; the other theme's font names may be null and just yield false. The
        // float fields use ==, so 0.0f equals -0.0f and NaN matches nothing. Radii are compared
        // through toString, which for Integer matches numeric equality: lists 8,8,0,0 and
        // 8,8,0,0,4 count as equal, while a list of three entries throws
        // IndexOutOfBoundsException.
        return sizeTitle == that.sizeTitle &&
                sizeText == that.sizeText &&
                sizeFooter == that.sizeFooter &&
                colorTitle == that.colorTitle &&
                colorText == that.colorText &&
                colorFooter == that.colorFooter &&
                fontTitle.equals(that.fontTitle) &&
                fontText.equals(that.fontText) &&
                fontFooter.equals(that.fontFooter) &&
                colorBackground == that.colorBackground &&
                colorBorder == that.colorBorder &&
                widthBorder == that.widthBorder &&
                elevationView == that.elevationView &&
                marginView == that.marginView &&
                opacityColor == that.opacityColor &&
                listRadius.get(0).toString().equals(that.listRadius.get(0).toString()) &&
                listRadius.get(1).toString().equals(that.listRadius.get(1).toString()) &&
                listRadius.get(2).toString().equals(that.listRadius.get(2).toString()) &&
                listRadius.get(3).toString().equals(that.listRadius.get(3).toString());
    }
}
