/*
 * Holds shared key strings, the SQLite schema for three tables and the default values for a
 * display theme. The nested entry classes name each table and column, and the three CREATE TABLE
 * strings are built from those names, so renaming a column constant changes the schema that gets
 * created. The DEFAULT_ values pair one to one with the theme table's columns other than its name,
 * though that table stores every one of them as TEXT.
 */
package com.app.pro.zad.muslim.utils;

import android.graphics.Color;
import android.provider.BaseColumns;

public class Constants {

    /**
     * Plain key strings. Each value is distinct, so no two of them clash when they are used
     * together as keys.
     */
    public static final String CONST_TYPE_SURAH = "const_type_surah";
    public static final String CONST_TYPE_DIR_TO_AYA = "const_type_direction_to_aya";
    public static final String CONST_NAME_SURAH = "const_name_surah";
    public static final String CONST_AUDIO_URL = "const_audio_url";
    public static final String CONST_COUNT_SURAH = "const_count_surah";
    public static final String CONST_IMAGE_SURAH = "const_image_surah";
    public static final String CONST_NUMBER_SURAH = "const_number_surah";
    public static final String CONST_PAGE_SURAH = "const_page_surah";
    public static final String CONST_TITLE_LIST = "const_title_list";

    /**
     * Builds the aya table: an auto-incrementing _id plus twelve columns, all NOT NULL, so every
     * insert must supply each of them. The mark and sajda flags are declared TEXT rather than
     * INTEGER. The column order here, not the declaration order in EntryAya, is the table's column
     * order.
     */
    public static final String SQLITE_CREATE_AYA_TABLE =
            " CREATE TABLE " + Constants.EntryAya.TABLE_NAME + " ( " +
            EntryAya._ID + " " + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            EntryAya.COLUMN_NUMBER_SURAH + " INTEGER NOT NULL, " +
            EntryAya.COLUMN_NUMBER_AYA + " INTEGER NOT NULL, " +
            EntryAya.COLUMN_NUMBER_AYA_IN_QURAN + " INTEGER NOT NULL, " +
            EntryAya.COLUMN_NAME_SURAH + " TEXT NOT NULL, " +
            EntryAya.COLUMN_TEXT_AYA + " TEXT NOT NULL, " +
            EntryAya.COLUMN_AUDIO + " TEXT NOT NULL, " +
            EntryAya.COLUMN_PAGE + " INTEGER NOT NULL, " +
            EntryAya.COLUMN_JUZ + " INTEGER NOT NULL, " +
            EntryAya.COLUMN_HIZB_QUARTER + " INTEGER NOT NULL, " +
            EntryAya.COLUMN_TYPE_SURAH + " TEXT NOT NULL, " +
            EntryAya.COLUMN_IS_MARK + " TEXT NOT NULL, " +
            EntryAya.COLUMN_IS_SAJDA + " TEXT NOT NULL" + " " +
            " ); ";

    /**
     * The count column alone has no NOT NULL, so a row can be inserted with only a name and its
     * count read back as null.
     */
    public static final String SQLITE_CREATE_TSBIH_TABLE =
            " CREATE TABLE " + Constants.EntryTsbih.TABLE_NAME + " ( " +
                    EntryTsbih._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    EntryTsbih.COLUMN_NAME + " TEXT NOT NULL, " +
                    EntryTsbih.COLUMN_COUNT + " INTEGER" + " " +
                    " ); ";
    /**
     * Every theme value, including sizes, colors, elevation and opacity, is stored as TEXT, so
     * numbers are written and read as strings. Some separators here are a comma with no trailing
     * space, which SQLite accepts.
     */
    public static final String SQLITE_CREATE_THEME_TABLE =
            " CREATE TABLE " + ThemeEntry.TABLE_NAME + " ( " +
                    ThemeEntry._ID + " " + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ThemeEntry.COLUMN_NAME_THEME + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_SIZE_TITLE + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_SIZE_TEXT + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_SIZE_FOOTER + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_COLOR_TITLE + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_COLOR_TEXT + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_COLOR_FOOTER + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_COLOR_BACKGROUND + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_WIDTH_BORDER + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_COLOR_BORDER + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_MARGIN + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_ELEVATION + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_OPACITY_COLOR + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_RADIUS_TOP_RIGHT + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_RADIUS_BOTTOM_RIGHT + " TEXT NOT NULL, " +
                    ThemeEntry.COLUMN_RADIUS_BOTTOM_LEFT + " TEXT NOT NULL," +
                    ThemeEntry.COLUMN_RADIUS_TOP_LEFT + " TEXT NOT NULL," +
                    ThemeEntry.COLUMN_FONT_TITLE + " TEXT NOT NULL," +
                    ThemeEntry.COLUMN_FONT_TEXT + " TEXT NOT NULL," +
                    ThemeEntry.COLUMN_FONT_FOOTER + " TEXT NOT NULL" +
                    " ); ";

    /**
     * One default for each theme column except name_theme. This class does not fix the units for
     * sizes, margin and radii.
     */
    public static final int DEFAULT_SIZE_TITLE = 20;
    public static final int DEFAULT_SIZE_TEXT = 18;
    public static final int DEFAULT_SIZE_FOOTER = 14;
    /**
     * Color.parseColor turns a #RRGGBB string into an int with alpha 255, and it runs once when
     * the class is initialised.
     */
    public static final int DEFAULT_COLOR_TITLE = Color.parseColor("#555555");
    public static final int DEFAULT_COLOR_TEXT = Color.parseColor("#232323");
    public static final int DEFAULT_COLOR_FOOTER = Color.parseColor("#555555");
    public static final int DEFAULT_COLOR_BACKGROUND = Color.parseColor("#ffffff");
    public static final int DEFAULT_WIDTH_BORDER = 0;
    public static final int DEFAULT_COLOR_BORDER = Color.parseColor("#989898");
    public static final int DEFAULT_MARGIN = 5;
    /**
     * Elevation and opacity are floats, while the other numeric defaults are ints. The opacity is
     * a fraction, so 0.5 on an alpha of 255 would give 128 through ColorOpacity.set.
     */
    public static final float DEFAULT_ELEVATION = 2;
    public static final float DEFAULT_OPACITY_COLOR = 0.5f;
    public static final int DEFAULT_RADIUS_TOP_RIGHT = 5;
    public static final int DEFAULT_RADIUS_BOTTOM_RIGHT = 5;
    public static final int DEFAULT_RADIUS_BOTTOM_LEFT = 5;
    public static final int DEFAULT_RADIUS_TOP_LEFT = 5;
    /**
     * Font defaults are names held as plain strings, matching the TEXT font columns. Two of them
     * are in Arabic script and must be kept exactly as written.
     */
    public static final String DEFAULT_FONT_TITLE = "خط الرقعة";
    public static final String DEFAULT_FONT_TEXT = "kitab_bold";
    public static final String DEFAULT_FONT_FOOTER = "خط ياقوت";

    /**
     * Each entry class implements BaseColumns and redeclares _ID with the same value, so
     * EntryAya._ID and BaseColumns._ID are interchangeable.
     */
    public static final class EntryAya implements BaseColumns {
        public static final String TABLE_NAME = "aya_quran";
        public static final String _ID = BaseColumns._ID;
        public static final String COLUMN_NUMBER_SURAH = "numberSurah";
        public static final String COLUMN_NUMBER_AYA = "numberAya";
        public static final String COLUMN_NUMBER_AYA_IN_QURAN = "numberAyaInQuran";
        public static final String COLUMN_NAME_SURAH = "nameSurah";
        public static final String COLUMN_TEXT_AYA = "textAya";
        public static final String COLUMN_PAGE = "page";
        public static final String COLUMN_JUZ = "juz";
        public static final String COLUMN_HIZB_QUARTER = "hizbQuarter";
        public static final String COLUMN_AUDIO = "audio";
        public static final String COLUMN_IS_MARK = "isMark";
        public static final String COLUMN_IS_SAJDA = "sajda";
        public static final String COLUMN_TYPE_SURAH = "type_surah";

    }

    /**
     * Table and column names for the tsbih table, whose schema is SQLITE_CREATE_TSBIH_TABLE.
     */
    public static final class EntryTsbih implements BaseColumns {
        public static final String TABLE_NAME = "tsbih_table";
        public static final String _ID = BaseColumns._ID;
        public static final String COLUMN_NAME = "name_tsbih";
        public static final String COLUMN_COUNT = "count_tsbih";
    }

    /**
     * Names for the theme table. The twenty columns after _ID appear in SQLITE_CREATE_THEME_TABLE
     * in this same order.
     */
    public static final class ThemeEntry implements BaseColumns {
        public static final String TABLE_NAME = "theme";
        public static final String _ID = BaseColumns._ID;
        public static final String COLUMN_NAME_THEME = "name_theme";
        public static final String COLUMN_SIZE_TITLE = "size_title";
        public static final String COLUMN_SIZE_TEXT = "size_text";
        public static final String COLUMN_SIZE_FOOTER = "size_footer";
        public static final String COLUMN_COLOR_TITLE = "color_title";
        public static final String COLUMN_COLOR_TEXT = "color_text";
        public static final String COLUMN_COLOR_FOOTER = "color_footer";
        public static final String COLUMN_COLOR_BACKGROUND = "color_background";
        public static final String COLUMN_WIDTH_BORDER = "width_border";
        public static final String COLUMN_COLOR_BORDER = "color_border";
        public static final String COLUMN_MARGIN = "margin";
        public static final String COLUMN_ELEVATION = "elevation";
        public static final String COLUMN_OPACITY_COLOR = "opacity";
        public static final String COLUMN_RADIUS_TOP_RIGHT = "radius_top_right";
        public static final String COLUMN_RADIUS_BOTTOM_RIGHT = "radius_bottom_right";
        public static final String COLUMN_RADIUS_BOTTOM_LEFT = "radius_bottom_left";
        public static final String COLUMN_RADIUS_TOP_LEFT = "radius_top_left";
        public static final String COLUMN_FONT_TITLE = "font_title";
        public static final String COLUMN_FONT_TEXT = "font_text";
        public static final String COLUMN_FONT_FOOTER = "font_footer";
    }

    /**
     * Another key string, separate from the CONST_ keys above, and its value must be used exactly
     * as written.
     */
    public static final String DIRECTION_THEME ="direction_them";
}
