package com.app.pro.zad.muslim.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file copied from assets instead of building the schema in onCreate.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application Database.
    public static  String DB_PATH;

    public static final String DB_NAME = "database.db";
    public static final int DB_VERSION = 1;
    public SQLiteDatabase database;
    public Context context;
    private static ExternalDbOpenHelper sInstance;


    /**
     * Not synchronized, so two threads calling it at once could each build an instance and copy
     * the file twice.
     */
    public static ExternalDbOpenHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context is held so that the singleton does not keep an Activity
            // alive.
            sInstance = new ExternalDbOpenHelper(context.getApplicationContext(), DB_NAME);
        }
        Log.i("ZadDb", "ExternalDbOpenHelper getInstance(Context context)");
        return sInstance;
    }

    private ExternalDbOpenHelper(Context context, String databaseName) {
        super(context, databaseName, null, DB_VERSION);
        this.context = context;
        Log.i("ZadDb", "ExternalDbOpenHelper(Context context, String databaseName)");
        // The folder is taken from the context, so it is right for every user and profile.
        DB_PATH = context.getDatabasePath(databaseName).getParent() + "/";

        // Opening in the constructor means the first getInstance call does disk I/O and may copy
        // the asset file.
        openDataBase();
    }

    public ExternalDbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.i("ZadDb", "ExternalDbOpenHelper(Context context)");
    }

    public SQLiteDatabase getDb() {
        Log.i("ZadDb", "SQLiteDatabase getDb()");
        return database;
    }

    //Copies the bundled database into the system folder if it is not there yet.
    public void createDataBase() {
        Log.i("ZadDb", "createDataBase()");
        if (!checkDataBase()) {
            // Lets the helper create the databases folder and an empty file that copyDataBase then
            // overwrites; its connection is closed before the file is replaced.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // Copy failure throws an Error, not an exception, so ordinary catch (Exception)
                // blocks will not handle it.
                throw new Error("Error copying com.domain.sample.database!");
            }
        } else {
            Log.i(this.getClass().toString(), "Database already exists");
        }
    }

    /**
     * Existence is tested by opening read-only; any file that opens counts as present, even if its
     * content is old or partial.
     */
    private boolean checkDataBase() {
        Log.i("ZadDb", "checkDataBase()");
        SQLiteDatabase checkDb = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDb = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
            Log.e(this.getClass().toString(), "Error while checking db");
        }
        //Close the database that was opened only for the check
        if (checkDb != null) {
            checkDb.close();
        }
        return checkDb != null;
    }

    //Copies the database from the local assets-folder to the just created empty
    //database in the system folder, from where it can be accessed and handled.
    //This is done by transferring byte stream.
    private void copyDataBase() throws IOException {
        Log.i("ZadDb", "copyDataBase()");
        //Open the local db as the input stream
        InputStream myInput = this.context.getAssets().open("db/"+DB_NAME);

        //Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream; a 0 return would also end the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        // Streams are not closed when a write fails, because there is no finally block.
        myOutput.close();
        myInput.close();
    }

    public SQLiteDatabase openDataBase() throws SQLException {
        Log.i("ZadDb", "openDataBase()");
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // The first call copies if needed and opens read-write; later calls reuse the same handle.
        if (database == null) {
            createDataBase();
            database = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    @Override
    public synchronized void close() {
        Log.i("ZadDb", "close");
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Left empty: the schema comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty: raising DB_VERSION alone will not replace an already copied file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
