/*
 * Saves display themes in a local SQLite table named theme and turns the rows back into ModelTheme
 * objects. insertTheme writes one ModelTheme per row and puts every field, including sizes,
 * colours, elevation and the four corner radii, into TEXT columns. retrieveTheme and
 * retrieveSingleTheme read those columns and parse them back with Integer.parseInt or
 * Float.parseFloat, so the text written on insert must stay parseable. Rows are keyed by the
 * autoincrement _id, which the read methods return as a string and which retrieveSingleTheme and
 * deleteTheme take as their key. The radius list always keeps the order top-right, bottom-right,
 * bottom-left, top-left.
 */
package com.app.pro.zad.muslim.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each method opens the database through the helper's getWritableDatabase or getReadableDatabase,
 * which creates or upgrades the file on first use.
 */
public class SQLiteThemesHelper extends SQLiteOpenHelper {
    public static final String TAG = SQLiteQuranHelper.class.getSimpleName();
    /**
     * Name of the database file in the app's private database directory; a different name would
     * start an empty store next to the old one.
     */
    private static final String DATA_BASE = "database_themes.db";

    public SQLiteThemesHelper(Context context) {
        // Schema version 1; raising it makes the framework call onUpgrade, which drops the theme
        // table and every saved theme with it.
        super(context, DATA_BASE, null, 1);
    }

    /**
     * The framework calls this only when the database file does not exist yet, on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create theme table; every column is stored as TEXT and parsed back on read
        String create_table_theme = " CREATE TABLE theme " +
                "( " +
                "_id" + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name_theme" + " TEXT NOT NULL, " +
                "size_title" + " TEXT NOT NULL, " +
                "size_text" + " TEXT NOT NULL, " +
                "size_footer" + " TEXT NOT NULL, " +
                "color_title" + " TEXT NOT NULL, " +
                "color_text" + " TEXT NOT NULL, " +
                "color_footer" + " TEXT NOT NULL, " +
                "color_background" + " TEXT NOT NULL, " +
                "width_border" + " TEXT NOT NULL, " +
                "color_border" + " TEXT NOT NULL, " +
                "margin" + " TEXT NOT NULL, " +
                "elevation" + " TEXT NOT NULL, " +
                "opacity" + " TEXT NOT NULL, " +
                "radius_top_right" + " TEXT NOT NULL, " +
                "radius_bottom_right" + " TEXT NOT NULL, " +
                "radius_bottom_left" + " TEXT NOT NULL," +
                "radius_top_left" + " TEXT NOT NULL," +
                "font_title" + " TEXT NOT NULL," +
                "font_text" + " TEXT NOT NULL," +
                "font_footer" + " TEXT NOT NULL" +
                " ); ";

        // The column names here must match the keys in insertTheme and the projections in both
        // read methods, because getColumnIndex returns -1 for a name the cursor does not have.
        db.execSQL(create_table_theme);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //drop tables and create them new
        db.execSQL(" DROP TABLE IF EXISTS theme");
        // Rebuilding through onCreate leaves an empty table with the current schema, and no rows
        // are carried over.
        onCreate(db);
    }

    /**
     * Maps one ModelTheme onto a new row and reports whether the insert worked; SQLite assigns the
     * _id, so any id on the model is not written.
     */
    public Boolean insertTheme(ModelTheme modelTheme) {

        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Numeric values put here land in TEXT columns, so SQLite stores their text form: an int
        // 18 becomes "18" and a float 0.5 becomes "0.5". The read methods parse that text back.
        cv.put("name_theme", modelTheme.getNameTheme());
        cv.put("size_title", modelTheme.getSizeTitle());
        cv.put("size_text", modelTheme.getSizeText());
        cv.put("size_footer", modelTheme.getSizeFooter());
        cv.put("color_title", modelTheme.getColorTitle());
        cv.put("color_text", modelTheme.getColorText());
        cv.put("color_footer", modelTheme.getColorFooter());
        cv.put("font_title", modelTheme.getFontTitle());
        cv.put("font_text", modelTheme.getFontText());
        cv.put("font_footer", modelTheme.getFontFooter());
        cv.put("color_background", modelTheme.getColorBackground());
        cv.put("width_border", modelTheme.getWidthBorder());
        cv.put("color_border", modelTheme.getColorBorder());
        cv.put("margin", modelTheme.getMarginView());
        cv.put("elevation", modelTheme.getElevationView());
        cv.put("opacity", modelTheme.getOpacityColor());
        // The radius list must hold at least four entries, or get throws IndexOutOfBoundsException
        // before anything is written; indices 0 to 3 are top-right, bottom-right, bottom-left and
        // top-left, the same order the read methods rebuild.
        cv.put("radius_top_right", modelTheme.getListRadius().get(0));
        cv.put("radius_bottom_right", modelTheme.getListRadius().get(1));
        cv.put("radius_bottom_left", modelTheme.getListRadius().get(2));
        cv.put("radius_top_left", modelTheme.getListRadius().get(3));

        // SQLiteDatabase.insert catches the SQL error and returns -1, for example when a NOT NULL
        // column gets null because a getter returned null.
        long result = database.insert("theme", null, cv);

        return result != -1;

    }

    /**
     * Loads every row of the theme table into a new list; an empty table gives an empty list, not
     * null.
     */
    public ArrayList<ModelTheme> retrieveTheme() {


        ArrayList<ModelTheme> listTheme = new ArrayList<>();

        // The helper caches the opened database, so it is not closed here and later calls reuse
        // it.
        SQLiteDatabase database = getReadableDatabase();

        // Define 'where' part of query.
        String selection = null;
        // A null selection with null arguments selects all rows, and with no sort order the rows
        // come back in whatever order SQLite returns them.
        String[] selectionArgs = null;

// Define a projection that specifies which columns from the database
// you will actually use after this query.
        String[] projection = {
                "_id",
                "name_theme",
                "size_title",
                "size_text",
                "size_footer",
                "color_title",
                "color_text",
                "color_footer",
                "font_title",
                "font_text",
                "font_footer",
                "color_background",
                "width_border",
                "color_border",
                "margin",
                "elevation",
                "opacity",
                "radius_top_right",
                "radius_bottom_right",
                "radius_bottom_left",
                "radius_top_left"
        };

        // The projection lists every column read below, so each getColumnIndex call finds its
        // column.
        Cursor cursor = database.query(
                "theme",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {

                ModelTheme modelTheme = new ModelTheme();

                // The integer _id is read with getString, so callers get text such as "3", the
                // same form retrieveSingleTheme and deleteTheme expect.
                modelTheme.setId(cursor.getString(cursor.getColumnIndex("_id")));

                modelTheme.setNameTheme(cursor.getString(cursor.getColumnIndex("name_theme")));

                // Integer.parseInt needs plain integer text: "18" gives 18, while "18.0" or an
                // empty string throws NumberFormatException and ends the whole read.
                modelTheme.setSizeTitle(Integer.parseInt(cursor.getString(cursor.getColumnIndex("size_title"))));
                modelTheme.setSizeText(Integer.parseInt(cursor.getString(cursor.getColumnIndex("size_text"))));
                modelTheme.setSizeFooter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("size_footer"))));
                // Colour values can be negative ints, and parseInt accepts a leading minus sign,
                // so "-1" reads back as -1.
                modelTheme.setColorTitle(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_title"))));
                modelTheme.setColorText(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_text"))));
                modelTheme.setColorFooter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_footer"))));
                // Font columns are kept as raw strings and are not parsed.
                modelTheme.setFontTitle(cursor.getString(cursor.getColumnIndex("font_title")));
                modelTheme.setFontText(cursor.getString(cursor.getColumnIndex("font_text")));
                modelTheme.setFontFooter(cursor.getString(cursor.getColumnIndex("font_footer")));
                modelTheme.setColorBackground(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_background"))));
                modelTheme.setWidthBorder(Integer.parseInt(cursor.getString(cursor.getColumnIndex("width_border"))));
                modelTheme.setColorBorder(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_border"))));

                modelTheme.setMarginView(Integer.parseInt(cursor.getString(cursor.getColumnIndex("margin"))));
                // Elevation and opacity go through Float.parseFloat, which accepts both "4" and
                // "4.0".
                modelTheme.setElevationView(Float.parseFloat(cursor.getString(cursor.getColumnIndex("elevation"))));
                modelTheme.setOpacityColor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("opacity"))));

                int radiusTopRight = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_top_right")));
                int radiusBottomRight = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_bottom_right")));
                int radiusBottomLeft = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_bottom_left")));
                int radiusTopLeft = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_top_left")));

                // Rebuilt in the same top-right, bottom-right, bottom-left, top-left order that
                // insertTheme wrote from indices 0 to 3.
                List<Integer> listRadius = Arrays.asList(radiusTopRight, radiusBottomRight, radiusBottomLeft, radiusTopLeft);

                modelTheme.setListRadius(listRadius);

                // A new ModelTheme is made for each row, so the list entries share no state.
                listTheme.add(modelTheme);
            }

            // The cursor is released after all rows are copied; the models hold plain values and
            // no reference to the cursor.
            cursor.close();
        }

        return listTheme;

    }

    /**
     * Looks a theme up by _id; with no match the result is a blank ModelTheme rather than null.
     */
    public ModelTheme retrieveSingleTheme(String idTheme) {

        ModelTheme modelTheme = new ModelTheme();
        SQLiteDatabase database = getReadableDatabase();

        // Define 'where' part of query.
        String selection = "_id" + " = ? ";
// Specify arguments in placeholder order.
        String[] selectionArgs = new String[]{idTheme};

// Define a projection that specifies which columns from the database
// you will actually use after this query.
        String[] projection = {
                "_id",
                "name_theme",
                "size_title",
                "size_text",
                "size_footer",
                "color_title",
                "color_text",
                "color_footer",
                "font_title",
                "font_text",
                "font_footer",
                "color_background",
                "width_border",
                "color_border",
                "margin",
                "elevation",
                "opacity",
                "radius_top_right",
                "radius_bottom_right",
                "radius_bottom_left",
                "radius_top_left"
        };

        // The id is bound as a ? argument rather than joined into the SQL, and SQLite's integer
        // affinity on _id makes the text "3" match the row whose _id is 3.
        Cursor cursor = database.query(
                "theme",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        if (cursor != null) {
            // _id is the primary key, so at most one row matches and this loop runs zero or one
            // times, writing onto the single model created above.
            while (cursor.moveToNext()) {


                modelTheme.setId(cursor.getString(cursor.getColumnIndex("_id")));

                modelTheme.setNameTheme(cursor.getString(cursor.getColumnIndex("name_theme")));

                // Parsing follows the same rules as retrieveTheme, so a row that fails there also
                // fails here.
                modelTheme.setSizeTitle(Integer.parseInt(cursor.getString(cursor.getColumnIndex("size_title"))));
                modelTheme.setSizeText(Integer.parseInt(cursor.getString(cursor.getColumnIndex("size_text"))));
                modelTheme.setSizeFooter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("size_footer"))));
                modelTheme.setColorTitle(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_title"))));
                modelTheme.setColorText(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_text"))));
                modelTheme.setColorFooter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_footer"))));
                modelTheme.setFontTitle(cursor.getString(cursor.getColumnIndex("font_title")));
                modelTheme.setFontText(cursor.getString(cursor.getColumnIndex("font_text")));
                modelTheme.setFontFooter(cursor.getString(cursor.getColumnIndex("font_footer")));
                modelTheme.setColorBackground(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_background"))));
                modelTheme.setWidthBorder(Integer.parseInt(cursor.getString(cursor.getColumnIndex("width_border"))));
                modelTheme.setColorBorder(Integer.parseInt(cursor.getString(cursor.getColumnIndex("color_border"))));

                modelTheme.setMarginView(Integer.parseInt(cursor.getString(cursor.getColumnIndex("margin"))));
                modelTheme.setElevationView(Float.parseFloat(cursor.getString(cursor.getColumnIndex("elevation"))));
                modelTheme.setOpacityColor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("opacity"))));

                int radiusTopRight = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_top_right")));
                int radiusBottomRight = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_bottom_right")));
                int radiusBottomLeft = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_bottom_left")));
                int radiusTopLeft = Integer.parseInt(cursor.getString(cursor.getColumnIndex("radius_top_left")));

                List<Integer> listRadius = Arrays.asList(radiusTopRight, radiusBottomRight, radiusBottomLeft, radiusTopLeft);

                modelTheme.setListRadius(listRadius);

            }

            cursor.close();
        }

        // With no match, setId is never called on this model.
        return modelTheme;

    }

    /**
     * Removes the row whose _id equals idTheme, bound as a query argument the same way as in
     * retrieveSingleTheme.
     */
    public Boolean deleteTheme(String idTheme) {

        SQLiteDatabase database = getWritableDatabase();

        // Define 'where' part of query.
        String selection = "_id" + "= ?";

// Specify arguments in placeholder order.
        String[] selectionArgs = new String[]{idTheme};

// Issue SQL statement.
        long rowaffect = database.delete("theme", selection, selectionArgs);

        // delete returns the number of rows removed, so this is false when no row matched.
        return rowaffect > 0;


    }

}
