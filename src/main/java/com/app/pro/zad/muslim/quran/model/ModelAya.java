/*
 * Plain mutable holder for one aya: its position (surah number, number within the surah and within
 * the whole text, page, juz, hizb quarter), surah type and name, text, audio reference, and mark
 * and sajda strings. Fields are filled one by one through setters, and no setter validates a value
 * or links it to another field. Keeping related values consistent, such as the number within the
 * surah against the number in the whole text, is left to the caller.
 */
package com.app.pro.zad.muslim.quran.model;

public class ModelAya {
    private int id;
    private int numberSurah;
    private int numberAya;
    private int numberAyaInQuran;
    private int page;
    private int juz;
    private int hizbQuarter;
    private String typeSurah;
    private String nameSurah;
    private String textAya;
    private String audio;
    private String mark;
    private String sajda;

    /**
     * The empty constructor leaves ints at 0 and strings null, so a getter called before its
     * setter returns those defaults.
     */
    public ModelAya() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumberSurah() {
        return numberSurah;
    }

    public void setNumberSurah(int numberSurah) {
        this.numberSurah = numberSurah;
    }

    public int getNumberAya() {
        return numberAya;
    }

    public void setNumberAya(int numberAya) {
        this.numberAya = numberAya;
    }

    /**
     * This value is stored apart from numberAya and is never derived from it or from numberSurah.
     */
    public int getNumberAyaInQuran() {
        return numberAyaInQuran;
    }

    public void setNumberAyaInQuran(int numberAyaInQuran) {
        this.numberAyaInQuran = numberAyaInQuran;
    }

    public String getNameSurah() {
        return nameSurah;
    }

    public void setNameSurah(String nameSurah) {
        this.nameSurah = nameSurah;
    }

    public String getTextAya() {
        return textAya;
    }

    public void setTextAya(String textAya) {
        this.textAya = textAya;
    }


    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getJuz() {
        return juz;
    }

    public void setJuz(int juz) {
        this.juz = juz;
    }

    public int getHizbQuarter() {
        return hizbQuarter;
    }

    public void setHizbQuarter(int hizbQuarter) {
        this.hizbQuarter = hizbQuarter;
    }

    public String getTypeSurah() {
        return typeSurah;
    }

    public void setTypeSurah(String typeSurah) {
        this.typeSurah = typeSurah;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSajda() {
        return sajda;
    }

    public void setSajda(String sajda) {
        this.sajda = sajda;
    }
}
