/*
 * Shows a full-screen splash, makes sure the Quran database has content, then hands over to
 * MainActivity. onCreate counts the ayat through SQLiteQuranHelper. When that count is zero, it
 * copies the bundled database with the importer that listenerImportExportSqlite builds, so that
 * method has to run first.
 */
package com.app.pro.zad.muslim.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ajts.androidmads.sqliteimpex.SQLiteImporterExporter;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

public class ActivitySplash extends AppCompatActivity {

    public static final String TAG = "ActivitySplash";
    private Activity activity;
    /**
     * Delay in milliseconds before MainActivity starts, counted from when the Runnable is posted,
     * which is after any import call has returned.
     */
    private final int SPLASH_DISPLAY_LENGTH = 500;
    private SQLiteImporterExporter sqLiteImporterExporter;
    private SQLiteQuranHelper sqLiteQuranHelper;
    /**
     * Database name handed to SQLiteImporterExporter when listenerImportExportSqlite builds it.
     */
    private String DB_NAME = "database.db";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);                  // hide title bar of the Android phone
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);            // hide status bar of the Android phone
        // The window feature and flags above must be requested before this call, because
        // requesting a feature after content is set throws.
        setContentView(R.layout.activity_splash);

        activity = ActivitySplash.this;
        sqLiteQuranHelper = new SQLiteQuranHelper(activity);

        Log.e(TAG, "Size Quran List : " + sqLiteQuranHelper.retrieveAllAya().size());

        listenerImportExportSqlite();
        // copy the bundled database from assets on first launch
        if (sqLiteQuranHelper.retrieveAllAya().size() == 0) {
            // A failed copy is only printed, so startup still moves on to MainActivity below.
            try {
                sqLiteImporterExporter.importDataBaseFromAssets();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "Size Quran List : " + sqLiteQuranHelper.retrieveAllAya().size());
        }

        // The no-argument Handler posts to the main looper here, so the Runnable runs on the UI
        // thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(ActivitySplash.this, MainActivity.class);
                startActivity(mainIntent);
                // finish removes the splash from the back stack, so Back in MainActivity does not
                // return here.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    /**
     * Assigns sqLiteImporterExporter for DB_NAME and attaches listeners that only log results;
     * onCreate relies on this having run before importDataBaseFromAssets.
     */
    private void listenerImportExportSqlite() {
        sqLiteImporterExporter = new SQLiteImporterExporter(activity, DB_NAME);
        sqLiteImporterExporter.setOnImportListener(new SQLiteImporterExporter.ImportListener() {
            @Override
            public void onSuccess(String message) {
                Log.i("onSuccess Import", message);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.i("onFailure Import", exception.getMessage());
            }
        });
        sqLiteImporterExporter.setOnExportListener(new SQLiteImporterExporter.ExportListener() {
            @Override
            public void onSuccess(String message) {
                Log.i("onSuccess Export", message);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.i("onFailure Export ", exception.getMessage());
            }
        });
    }
}
