/*
 * Stores Quran verse rows in one SQLite table, aya_quran, and converts them to and from ModelAya
 * objects. The helper creates the table the first time the database is opened. insertAya adds rows
 * one at a time, and setMarkAya rewrites a row found by its numberAyaInQuran. The retrieve and
 * search methods run single-table queries filtered by surah name, page, juz, text or the isMark
 * flag. Each one walks the cursor, copying columns into new ModelAya objects or collecting a
 * single column, then closes the cursor and the database. The isMark column links setMarkAya to
 * retrieveMarksAya: only rows whose isMark holds the text true come back as marks.
 */
package com.app.pro.zad.muslim.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.pro.zad.muslim.quran.model.ModelAya;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SQLiteQuranHelper extends SQLiteOpenHelper {

    /**
     * Stored from the constructor, but never read.
     */
    private Context mCtx;
    public static final String TAG = "SQLiteQuranHelper";
    /**
     * File name of the database in the app's database directory. It is passed to SQLiteOpenHelper,
     * which opens or creates the file on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    public static final String DB_name = "database.db";
    public SQLiteQuranHelper (Context context){
        // A null cursor factory gives the default cursors. Version 1 is compared with the version
        // stored in the file to decide whether onCreate or onUpgrade runs.
        super(context , DB_name , null ,1);
        this.mCtx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except _id is NOT NULL, so an insert whose ModelAya getter returns null
        // fails the constraint. numberAyaInQuran has no UNIQUE constraint, so the same verse can
        // be stored more than once. isMark and sajda are TEXT columns and hold whatever string
        // form the model supplies.
        String query = " CREATE TABLE aya_quran ( " +
                        "_id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "numberSurah INTEGER NOT NULL, " +
                        "numberAya INTEGER NOT NULL, " +
                        "numberAyaInQuran INTEGER NOT NULL, " +
                        "nameSurah TEXT NOT NULL, " +
                        "textAya TEXT NOT NULL, " +
                        "audio TEXT NOT NULL, " +
                        "page INTEGER NOT NULL, " +
                        "juz INTEGER NOT NULL, " +
                        "hizbQuarter INTEGER NOT NULL, " +
                        "type_surah TEXT NOT NULL, " +
                        "isMark TEXT NOT NULL, " +
                        "sajda TEXT NOT NULL " +
                        " ); ";
        // SQLiteOpenHelper calls onCreate only when the database file has no stored version yet,
        // so editing this schema does not change a database that already exists.
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs only when the version passed to the constructor is higher than the one stored in
        // the file.
        db.execSQL("DROP TABLE IF EXISTS aya_quran");

    }


    /**
     * Writes every column of the model, not just isMark, onto each row whose numberAyaInQuran
     * matches. Any other field changed in the model is saved too. If two rows share that number,
     * both are rewritten and the result is still true.
     */
    public Boolean setMarkAya (ModelAya modelAya){
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "numberAyaInQuran = ? ";
        // The verse number is bound as a string. SQLite applies the column's INTEGER affinity to
        // it, so "255" matches the stored 255.
        String[] whereArgs = {String.valueOf(modelAya.getNumberAyaInQuran())};

        ContentValues values = new ContentValues();
        values.put("numberSurah", modelAya.getNumberSurah());
        values.put("numberAya", modelAya.getNumberAya());
        values.put("numberAyaInQuran", modelAya.getNumberAyaInQuran());
        values.put("nameSurah", modelAya.getNameSurah());
        values.put("textAya", modelAya.getTextAya());
        values.put("audio", modelAya.getAudio());
        values.put("page", modelAya.getPage());
        values.put("juz",modelAya.getJuz());
        values.put("hizbQuarter", modelAya.getHizbQuarter());
        values.put("type_surah", modelAya.getTypeSurah());
        values.put("isMark", modelAya.getMark());
        values.put("sajda", modelAya.getSajda());

        // update returns the number of rows changed, so an unmatched numberAyaInQuran gives 0 and
        // this method returns false.
        long res = db.update("aya_quran", values, whereClause,whereArgs);
        Log.i(TAG, "item inserted in table with number aya : " + modelAya.getNameSurah() + modelAya.getNumberAya() + modelAya.getSajda());
        return res > 0;
    }
    /**
     * Appends a new row on every call, with no check for an existing verse. Calling it twice for
     * the same aya stores two rows, and retrieveSizeSurah and the list queries will then count or
     * return both.
     */
    public Boolean insertAya (ModelAya modelAya){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("numberSurah", modelAya.getNumberSurah());
        values.put("numberAya", modelAya.getNumberAya());
        values.put("numberAyaInQuran", modelAya.getNumberAyaInQuran());
        values.put("nameSurah", modelAya.getNameSurah());
        values.put("textAya", modelAya.getTextAya());
        values.put("audio", modelAya.getAudio());
        values.put("page", modelAya.getPage());
        values.put("juz",modelAya.getJuz());
        values.put("hizbQuarter", modelAya.getHizbQuarter());
        values.put("type_surah", modelAya.getTypeSurah());
        values.put("isMark", modelAya.getMark());
        values.put("sajda", modelAya.getSajda());

        // SQLiteDatabase.insert catches the SQL error and returns -1 when the row cannot be
        // written, for example when a NOT NULL column receives null. On success it returns the new
        // _id, which is at least 1, so the method returns true.
        long res = db.insert("aya_quran", null, values);
        Log.i(TAG, "item inserted in table with number aya : " + modelAya.getNameSurah() + modelAya.getNumberAya() + modelAya.getSajda());
        return res != -1;
    }



    /**
     * Returns the first page of the named surah, for jumping to that surah.
     */
    public int retrievePageByNameSurah (String nameSurah ){
        ArrayList<Integer> page = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Only the page column is needed for the result. nameSurah is also selected but is not
        // read from the cursor.
        Cursor cursor = db.query("aya_quran",
                new String[]{"nameSurah","page"},
                "nameSurah = ? ",
                new String[]{nameSurah}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                // getColumnIndex finds page because it is in the projection above. A column left
                // out of the projection would give index -1.
                page.add(cursor.getInt(cursor.getColumnIndex("page")));
            }
            cursor.close();
            db.close();
            // drop duplicate page numbers
            Set<Integer> s = new HashSet<>(page);
            page = new ArrayList<>(s);
        }
        // The smallest page is the surah's first. When no row has this surah name, the list is
        // empty and Collections.min throws NoSuchElementException.
        return Collections.min(page);
    }




    /**
     * Collects the set of page numbers that appear anywhere in the table.
     */
    public ArrayList<Integer> retrieveAllPage (){
        ArrayList<Integer> page = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // A null selection with an empty argument array places no filter on the query, so every
        // row is read.
        Cursor cursor = db.query("aya_quran",
                new String[]{"page"},
                null,
                new String[]{}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                page.add(cursor.getInt(cursor.getColumnIndex("page")));
            }
            cursor.close();
            db.close();
            // drop duplicate page numbers
            Set<Integer> s = new HashSet<>(page);
            // The list order follows HashSet iteration, not table order or page order. Callers
            // that need ascending pages must sort the result themselves.
            page = new ArrayList<>(s);
        }
        return page;
    }


    /**
     * Returns all verses whose nameSurah equals the argument exactly. The query passes no orderBy,
     * so the rows come back in the order SQLite's table scan yields them. If no row matches, the
     * list is empty.
     */
    public ArrayList<ModelAya> retrieveAya (String nameSurah){
        ArrayList<ModelAya> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("aya_quran",
                new String[]{"_id","numberSurah","numberAya",
                        "numberAyaInQuran","nameSurah","textAya",
                        "audio", "page", "juz", "hizbQuarter", "type_surah", "isMark", "sajda"},
                "nameSurah = ? ",
                new String[]{nameSurah}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                ModelAya modelAya = new ModelAya();
                modelAya.setNumberSurah(cursor.getInt(cursor.getColumnIndex("numberSurah")));
                modelAya.setNumberAya(cursor.getInt(cursor.getColumnIndex("numberAya")));
                modelAya.setNumberAyaInQuran(cursor.getInt(cursor.getColumnIndex("numberAyaInQuran")));
                modelAya.setNameSurah(cursor.getString(cursor.getColumnIndex("nameSurah")));
                modelAya.setTextAya(cursor.getString(cursor.getColumnIndex("textAya")));
                modelAya.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
                modelAya.setPage(cursor.getInt(cursor.getColumnIndex("page")));
                modelAya.setJuz(cursor.getInt(cursor.getColumnIndex("juz")));
                modelAya.setHizbQuarter(cursor.getInt(cursor.getColumnIndex("hizbQuarter")));
                // String.valueOf turns a null column into the four-letter text null instead of
                // passing null on. The NOT NULL schema normally keeps sajda filled.
                modelAya.setSajda(String.valueOf(cursor.getString(cursor.getColumnIndex("sajda"))));
                modelAya.setMark(cursor.getString(cursor.getColumnIndex("isMark")));
                modelAya.setTypeSurah(cursor.getString(cursor.getColumnIndex("type_surah")));
                arrayList.add(modelAya);
            }
            cursor.close();
            db.close();
        }
        return arrayList;
    }

    /**
     * The page is passed as text and compared with an INTEGER column. SQLite converts the bound
     * "12" to the number 12 before comparing, so it matches rows stored with page 12.
     */
    public ArrayList<ModelAya> retrieveAyaByPage (String page_num){
        ArrayList<ModelAya> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("aya_quran",
                new String[]{"_id","numberSurah","numberAya",
                        "numberAyaInQuran","nameSurah","textAya",
                        "audio", "page", "juz", "hizbQuarter", "type_surah",
                        "isMark", "sajda"},
                "page = ? ",
                new String[]{page_num}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                ModelAya modelAya = new ModelAya();
                modelAya.setNumberSurah(cursor.getInt(cursor.getColumnIndex("numberSurah")));
                modelAya.setNumberAya(cursor.getInt(cursor.getColumnIndex("numberAya")));
                modelAya.setNumberAyaInQuran(cursor.getInt(cursor.getColumnIndex("numberAyaInQuran")));
                modelAya.setNameSurah(cursor.getString(cursor.getColumnIndex("nameSurah")));
                modelAya.setTextAya(cursor.getString(cursor.getColumnIndex("textAya")));
                modelAya.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
                modelAya.setPage(cursor.getInt(cursor.getColumnIndex("page")));
                modelAya.setJuz(cursor.getInt(cursor.getColumnIndex("juz")));
                modelAya.setHizbQuarter(cursor.getInt(cursor.getColumnIndex("hizbQuarter")));
                modelAya.setSajda(String.valueOf(cursor.getString(cursor.getColumnIndex("sajda"))));
                modelAya.setMark(cursor.getString(cursor.getColumnIndex("isMark")));
                modelAya.setTypeSurah(cursor.getString(cursor.getColumnIndex("type_surah")));
                arrayList.add(modelAya);
            }
            cursor.close();
            db.close();
        }
        return arrayList;
    }




    /**
     * Reads the whole table into memory, building one ModelAya per row.
     */
    public ArrayList<ModelAya> retrieveAllAya (){
        ArrayList<ModelAya> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // A null selection with empty arguments returns every row, in the order SQLite scans them.
        Cursor cursor = db.query("aya_quran",
                new String[]{"_id","numberSurah","numberAya",
                        "numberAyaInQuran","nameSurah","textAya",
                        "audio", "page", "juz", "hizbQuarter", "type_surah", "isMark", "sajda"},
                null,
                new String[]{}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                ModelAya modelAya = new ModelAya();
                modelAya.setNumberSurah(cursor.getInt(cursor.getColumnIndex("numberSurah")));
                modelAya.setNumberAya(cursor.getInt(cursor.getColumnIndex("numberAya")));
                modelAya.setNumberAyaInQuran(cursor.getInt(cursor.getColumnIndex("numberAyaInQuran")));
                modelAya.setNameSurah(cursor.getString(cursor.getColumnIndex("nameSurah")));
                modelAya.setTextAya(cursor.getString(cursor.getColumnIndex("textAya")));
                modelAya.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
                modelAya.setPage(cursor.getInt(cursor.getColumnIndex("page")));
                modelAya.setJuz(cursor.getInt(cursor.getColumnIndex("juz")));
                modelAya.setHizbQuarter(cursor.getInt(cursor.getColumnIndex("hizbQuarter")));
                modelAya.setSajda(String.valueOf(cursor.getString(cursor.getColumnIndex("sajda"))));
                modelAya.setMark(cursor.getString(cursor.getColumnIndex("isMark")));
                modelAya.setTypeSurah(cursor.getString(cursor.getColumnIndex("type_surah")));
                arrayList.add(modelAya);
            }
            cursor.close();
            db.close();
        }
        return arrayList;
    }


    /**
     * Substring search over the verse text.
     */
    public ArrayList<ModelAya> searchInQuran (String q){
        ArrayList<ModelAya> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The query wraps q in % on both sides, so any verse containing q matches. An empty q
        // becomes %% and matches every row. A null q becomes the text %null% through string
        // concatenation. A % or _ inside q acts as a LIKE wildcard, and SQLite's default LIKE
        // ignores case only for ASCII letters.
        Cursor cursor = db.query("aya_quran",
                new String[]{"_id","numberSurah","numberAya",
                        "numberAyaInQuran","nameSurah","textAya",
                        "audio", "page", "juz", "hizbQuarter", "type_surah",
                        "isMark", "sajda"},
                "textAya LIKE ?  ",
                new String[]{"%" +q+"%"}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                ModelAya modelAya = new ModelAya();
                modelAya.setNumberSurah(cursor.getInt(cursor.getColumnIndex("numberSurah")));
                modelAya.setNumberAya(cursor.getInt(cursor.getColumnIndex("numberAya")));
                modelAya.setNumberAyaInQuran(cursor.getInt(cursor.getColumnIndex("numberAyaInQuran")));
                modelAya.setNameSurah(cursor.getString(cursor.getColumnIndex("nameSurah")));
                modelAya.setTextAya(cursor.getString(cursor.getColumnIndex("textAya")));
                modelAya.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
                modelAya.setPage(cursor.getInt(cursor.getColumnIndex("page")));
                modelAya.setJuz(cursor.getInt(cursor.getColumnIndex("juz")));
                modelAya.setHizbQuarter(cursor.getInt(cursor.getColumnIndex("hizbQuarter")));
                modelAya.setSajda(String.valueOf(cursor.getString(cursor.getColumnIndex("sajda"))));
                modelAya.setMark(cursor.getString(cursor.getColumnIndex("isMark")));
                modelAya.setTypeSurah(cursor.getString(cursor.getColumnIndex("type_surah")));
                arrayList.add(modelAya);
            }
            cursor.close();
            db.close();
        }
        return arrayList;
    }





    /**
     * The juz number is passed as text. As with page, SQLite converts it to a number for the
     * comparison against the INTEGER column.
     */
    public ModelAya retrieveFirstAyaInJuz (String index){
        ArrayList<ModelAya> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // No orderBy is given, so the first row is whichever one SQLite's scan of the matching
        // rows yields first. Every matching verse is built into a model, even though only one is
        // returned.
        Cursor cursor = db.query("aya_quran",
                new String[]{"_id","numberSurah",
                        "numberAya","numberAyaInQuran",
                        "nameSurah","textAya",
                        "audio", "page", "juz",
                        "hizbQuarter", "type_surah", "isMark", "sajda"},
                "juz = ? ",
                new String[]{index}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                ModelAya modelAya = new ModelAya();
                modelAya.setNumberSurah(cursor.getInt(cursor.getColumnIndex("numberSurah")));
                modelAya.setNumberAya(cursor.getInt(cursor.getColumnIndex("numberAya")));
                modelAya.setNumberAyaInQuran(cursor.getInt(cursor.getColumnIndex("numberAyaInQuran")));
                modelAya.setNameSurah(cursor.getString(cursor.getColumnIndex("nameSurah")));
                modelAya.setTextAya(cursor.getString(cursor.getColumnIndex("textAya")));
                modelAya.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
                modelAya.setPage(cursor.getInt(cursor.getColumnIndex("page")));
                modelAya.setJuz(cursor.getInt(cursor.getColumnIndex("juz")));
                modelAya.setHizbQuarter(cursor.getInt(cursor.getColumnIndex("hizbQuarter")));
                modelAya.setSajda(String.valueOf(cursor.getString(cursor.getColumnIndex("sajda"))));
                modelAya.setMark(cursor.getString(cursor.getColumnIndex("isMark")));
                modelAya.setTypeSurah(cursor.getString(cursor.getColumnIndex("type_surah")));
                arrayList.add(modelAya);
            }
            cursor.close();
            db.close();
        }
        // When no row has this juz, the list is empty and get(0) throws IndexOutOfBoundsException.
        return arrayList.get(0);
    }


    /**
     * Returns how many rows carry this surah name. Duplicate inserts of the same verse are counted
     * as separate rows. A name with no rows gives 0.
     */
    public int retrieveSizeSurah (String nameSurah){
        ArrayList<String> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("aya_quran",
                new String[]{"nameSurah"},
                "nameSurah = ? ",
                new String[]{nameSurah}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(cursor.getColumnIndex("nameSurah")));
            }
            cursor.close();
            db.close();
        }
        return arrayList.size();
    }


    public ArrayList<ModelAya> retrieveMarksAya() {
        ArrayList<ModelAya> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Matches only rows whose isMark is exactly the text true. Values stored in any other
        // form, such as 1 or TRUE, are not returned as marks.
        Cursor cursor = db.query("aya_quran",
                new String[]{"_id","numberSurah","numberAya",
                        "numberAyaInQuran","nameSurah","textAya",
                        "audio", "page", "juz", "hizbQuarter", "type_surah", "isMark", "sajda"},
                "isMark = ? ",
                new String[]{"true"}, null, null, null);

        if(cursor!=null){
            while (cursor.moveToNext()) {
                ModelAya modelAya = new ModelAya();
                modelAya.setNumberSurah(cursor.getInt(cursor.getColumnIndex("numberSurah")));
                modelAya.setNumberAya(cursor.getInt(cursor.getColumnIndex("numberAya")));
                modelAya.setNumberAyaInQuran(cursor.getInt(cursor.getColumnIndex("numberAyaInQuran")));
                modelAya.setNameSurah(cursor.getString(cursor.getColumnIndex("nameSurah")));
                modelAya.setTextAya(cursor.getString(cursor.getColumnIndex("textAya")));
                modelAya.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
                modelAya.setPage(cursor.getInt(cursor.getColumnIndex("page")));
                modelAya.setJuz(cursor.getInt(cursor.getColumnIndex("juz")));
                modelAya.setHizbQuarter(cursor.getInt(cursor.getColumnIndex("hizbQuarter")));
                modelAya.setSajda(String.valueOf(cursor.getString(cursor.getColumnIndex("sajda"))));
                modelAya.setMark(cursor.getString(cursor.getColumnIndex("isMark")));
                modelAya.setTypeSurah(cursor.getString(cursor.getColumnIndex("type_surah")));
                arrayList.add(modelAya);
            }
            cursor.close();
            db.close();
        }
        return arrayList;
    }



}
