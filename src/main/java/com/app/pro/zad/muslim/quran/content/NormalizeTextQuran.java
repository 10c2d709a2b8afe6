package com.app.pro.zad.muslim.quran.content;

public class NormalizeTextQuran {
    private String input;
    private final String output;

    /**
     * The text is normalized once, here, and the result is fixed; changing input afterwards has no
     * effect on getOutput. A null input throws NullPointerException at the first replaceAll.
     */
    public NormalizeTextQuran(String input) {
        this.input = input;
        this.output = normalize();
    }

    /**
     * Strips Quranic annotation marks, tatweel and harakat, leaving the base letters. It
     * overwrites the input field with each step's result and returns the last one.
     */
    private String normalize() {
        // replaceAll takes a regex, but every pattern here is a single Arabic code point with no
        // regex meaning, so each call strips that mark wherever it appears.
        this.input = this.input.replaceAll("\u0610", "");					 // ARABIC SIGN SALLALLAHOU ALAYHE WA SALLAM
        this.input = this.input.replaceAll("\u0611", "");					 // ARABIC SIGN ALAYHE ASSALLAM
        this.input = this.input.replaceAll("\u0612", "");					 // ARABIC SIGN RAHMATULLAH ALAYHE
        this.input = this.input.replaceAll("\u0613", "");					 // ARABIC SIGN RADI ALLAHOU ANHU
        this.input = this.input.replaceAll("\u0614", "");					 // ARABIC SIGN TAKHALLUS
        this.input = this.input.replaceAll("\u0615", "");					 // ARABIC SMALL HIGH TAH
        this.input = this.input.replaceAll("\u0616", "");					 // ARABIC SMALL HIGH LIGATURE ALEF WITH LAM WITH YEH
        this.input = this.input.replaceAll("\u0617", "");					 // ARABIC SMALL HIGH ZAIN
        this.input = this.input.replaceAll("\u0618", "");					 // ARABIC SMALL FATHA
        this.input = this.input.replaceAll("\u0619", "");					 // ARABIC SMALL DAMMA
        this.input = this.input.replaceAll("\u061A", "");					 // ARABIC SMALL KASRA
        this.input = this.input.replaceAll("\u06D6", "");					 // ARABIC SMALL HIGH LIGATURE SAD WITH LAM WITH ALEF MAKSURA
        this.input = this.input.replaceAll("\u06D7", "");					 // ARABIC SMALL HIGH LIGATURE QAF WITH LAM WITH ALEF MAKSURA
        this.input = this.input.replaceAll("\u06D8", "");					 // ARABIC SMALL HIGH MEEM INITIAL FORM
        this.input = this.input.replaceAll("\u06D9", "");					 // ARABIC SMALL HIGH LAM ALEF
        this.input = this.input.replaceAll("\u06DA", "");					 // ARABIC SMALL HIGH JEEM
        this.input = this.input.replaceAll("\u06DB", "");					 // ARABIC SMALL HIGH THREE DOTS
        this.input = this.input.replaceAll("\u06DC", "");					 // ARABIC SMALL HIGH SEEN
        this.input = this.input.replaceAll("\u06DD", "");					 // ARABIC END OF AYAH
        this.input = this.input.replaceAll("\u06DE", "");					 // ARABIC START OF RUB EL HIZB
        this.input = this.input.replaceAll("\u06DF", "");					 // ARABIC SMALL HIGH ROUNDED ZERO
        this.input = this.input.replaceAll("\u06E0", "");					 // ARABIC SMALL HIGH UPRIGHT RECTANGULAR ZERO
        this.input = this.input.replaceAll("\u06E1", "");					 // ARABIC SMALL HIGH DOTLESS HEAD OF KHAH
        this.input = this.input.replaceAll("\u06E2", "");					 // ARABIC SMALL HIGH MEEM ISOLATED FORM
        this.input = this.input.replaceAll("\u06E3", "");					 // ARABIC SMALL LOW SEEN
        this.input = this.input.replaceAll("\u06E4", "");					 // ARABIC SMALL HIGH MADDA
        this.input = this.input.replaceAll("\u06E5", "");					 // ARABIC SMALL WAW
        this.input = this.input.replaceAll("\u06E6", "");					 // ARABIC SMALL YEH
        this.input = this.input.replaceAll("\u06E7", "");					 // ARABIC SMALL HIGH YEH
        this.input = this.input.replaceAll("\u06E8", "");					 // ARABIC SMALL HIGH NOON
        this.input = this.input.replaceAll("\u06E9", "");					 // ARABIC PLACE OF SAJDAH
        this.input = this.input.replaceAll("\u06EA", "");					 // ARABIC EMPTY CENTRE LOW STOP
        this.input = this.input.replaceAll("\u06EB", "");					 // ARABIC EMPTY CENTRE HIGH STOP
        this.input = this.input.replaceAll("\u06EC", "");					 // ARABIC ROUNDED HIGH STOP WITH FILLED CENTRE
        this.input = this.input.replaceAll("\u06ED", "");					 // ARABIC SMALL LOW MEEM
        // Tatweel only stretches a word for layout, so removing it keeps the letters the same: a
        // word drawn with kashida joins matches the same word without them.
        this.input = this.input.replaceAll("\u0640", "");					 // ARABIC TATWEEL
        this.input = this.input.replaceAll("\u064B", "");					 // ARABIC FATHATAN
        this.input = this.input.replaceAll("\u064C", "");					 // ARABIC DAMMATAN
        this.input = this.input.replaceAll("\u064D", "");					 // ARABIC KASRATAN
        this.input = this.input.replaceAll("\u064E", "");					 // ARABIC FATHA
        this.input = this.input.replaceAll("\u064F", "");					 // ARABIC DAMMA
        this.input = this.input.replaceAll("\u0650", "");					 // ARABIC KASRA
        this.input = this.input.replaceAll("\u0651", "");					 // ARABIC SHADDA
        this.input = this.input.replaceAll("\u0652", "");					 // ARABIC SUKUN
        this.input = this.input.replaceAll("\u0653", "");					 // ARABIC MADDAH ABOVE
        this.input = this.input.replaceAll("\u0654", "");					 // ARABIC HAMZA ABOVE
        this.input = this.input.replaceAll("\u0655", "");					 // ARABIC HAMZA BELOW
        this.input = this.input.replaceAll("\u0656", "");					 // ARABIC SUBSCRIPT ALEF
        this.input = this.input.replaceAll("\u0657", "");					 // ARABIC INVERTED DAMMA
        this.input = this.input.replaceAll("\u0658", "");					 // ARABIC MARK NOON GHUNNA
        this.input = this.input.replaceAll("\u0659", "");					 // ARABIC ZWARAKAY
        this.input = this.input.replaceAll("\u065A", "");					 // ARABIC VOWEL SIGN SMALL V ABOVE
        this.input = this.input.replaceAll("\u065B", "");					 // ARABIC VOWEL SIGN INVERTED SMALL V ABOVE
        this.input = this.input.replaceAll("\u065C", "");					 // ARABIC VOWEL SIGN DOT BELOW
        this.input = this.input.replaceAll("\u065D", "");					 // ARABIC REVERSED DAMMA
        this.input = this.input.replaceAll("\u065E", "");					 // ARABIC FATHA WITH TWO DOTS
        this.input = this.input.replaceAll("\u065F", "");					 // ARABIC WAVY HAMZA BELOW
        this.input = this.input.replaceAll("\u0670", "");					 // ARABIC LETTER SUPERSCRIPT ALEF
        // Alef wasla is mapped to a plain alef rather than deleted, because it stands for a letter
        // and dropping it would shorten the word.
        this.input = this.input.replaceAll("\u0671", "\u0627");              // ARABIC LETTER ALEF WASLA
        // Word Allah written with shadda and superscript alef
        this.input = this.input.replaceAll("\u0671\u0644\u0644\u0651\u0670\u0647", "\u0627\u0644\u0644\u0647");
        // This rule is for the word Allah when it is written with a plain alef.
        this.input = this.input.replaceAll("\u0627\u0644\u0644\u0651\u0670\u0647", "\u0627\u0644\u0644\u0647");
        return this.input;
    }

    /**
     * Returns the value computed in the constructor; repeated calls return the same string.
     */
    public String getOutput() {
        return this.output;
    }
}
