package com.app.pro.zad.muslim.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.pro.zad.muslim.Tsbeh.ModelTsbih;

import java.util.ArrayList;

/**
 * Stores each counter as a name with its count in tsbih_table; rows are matched by name, not by
 * _id.
 */
public class SQLiteTsbihHelper extends SQLiteOpenHelper {
    public static final String TAG = "SQLiteTsbihHelper";
    public static final String DB_name = "data_tsbih.db";
    private Context mCtx;

    public SQLiteTsbihHelper(Context ctx) {
        // Schema version 1; onUpgrade only drops the table and does not create it again.
        super(ctx, DB_name, null, 1);
        this.mCtx = ctx;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // count_tsbih may be null; getInt reads a null count as 0.
        String create_tbl_tsbih = " CREATE TABLE " + "tsbih_table" + " ( " +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name_tsbih" + " TEXT NOT NULL, " +
                "count_tsbih" + " INTEGER  " +
                "); ";
        db.execSQL(create_tbl_tsbih);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "tsbih_table");
    }

    public Boolean insertTsbih(String name, int count) {

        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name_tsbih", name);
        cv.put("count_tsbih", count);


        long rowaffected = database.insert("tsbih_table", null, cv);

        Log.i(TAG, "item inserted in table with number aya : " + name + count);
        return rowaffected != -1;
    }

    /**
     * Sets the count of every row with this name; putting the name again writes back the same
     * value.
     */
    public Boolean updateTsbih(String name, int count) {


        SQLiteDatabase database = getWritableDatabase();

        // Which row to update, based on the name
        String selection = "name_tsbih" + " = ? ";
        String[] selectionArgs = {name};

// New value for one column

        ContentValues cv = new ContentValues();

        cv.put("name_tsbih", name);
        cv.put("count_tsbih", count);


        // update returns the number of matched rows, so 0 means no row had that name, and the
        // check below still returns true.
        long rowaffected = database.update(
                "tsbih_table",  //tabelname
                cv,                   //contentValues obj
                selection,             //where Clause
                selectionArgs);       //args of where




        Log.i(TAG, "item updated in table with row id: " + rowaffected);
        return rowaffected != -1;
    }

    /**
     * Gives 0 when no row has this name, the same as a stored count of 0.
     */
    public int retrieveTsbihByName(String name) {

        SQLiteDatabase database = getReadableDatabase();


        String selection = "name_tsbih" + " = ? ";


        String[] selectionArgs = {name};

        String[] projection = {
                "_id",
                "name_tsbih",
                "count_tsbih",

        };


        Cursor cursor = database.query(
                "tsbih_table",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        int count = 0;

        if (cursor != null) {
            // the last matching row wins
            while (cursor.moveToNext()) {

                count = cursor.getInt(cursor.getColumnIndex("count_tsbih"));

            }

            cursor.close();
            Log.i(TAG, String.valueOf(count));


        }
        return count;
    }

    /**
     * Every row in table order; an empty table gives an empty list.
     */
    public ArrayList<ModelTsbih> retrieveAllTsbih() {

        SQLiteDatabase database = getReadableDatabase();

        String selection = null;
        String[] selectionArgs = {};

        String[] projection = {
                "_id",
                "name_tsbih",
                "count_tsbih",

        };

        Cursor cursor = database.query(
                "tsbih_table",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        ArrayList<ModelTsbih> listTsbih = new ArrayList<>();
        if (cursor != null) {

            while (cursor.moveToNext()) {

                ModelTsbih modelTsbih = new ModelTsbih();

                String name = cursor.getString(cursor.getColumnIndex("name_tsbih"));
                int count = cursor.getInt(cursor.getColumnIndex("count_tsbih"));

                modelTsbih.setName(name);
                modelTsbih.setCount(count);

                listTsbih.add(modelTsbih);

            }
            cursor.close();
            Log.i(TAG, listTsbih.toString());
        }
        return listTsbih;
    }

    /**
     * A null where clause removes every row; the result is the number of rows removed, never -1.
     */
    public Boolean deleteAllTsbih() {

        SQLiteDatabase database = getWritableDatabase();

// Specify arguments in placeholder order.
        String[] selectionArgs = {};


// Issue SQL statement.
        long rowaffected = database.delete("tsbih_table", null, selectionArgs);

        Log.i(TAG, "item deleted in table with row id: " + rowaffected);
        return rowaffected != -1;

    }
    
}
