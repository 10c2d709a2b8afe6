/*
 * Loads one surah's ayas from a bundled asset file named after the given id by reading the whole
 * file into one string and then parsing it as JSON. One shared instance, created on the first
 * request, keeps the Context used to open the assets. Reading and parsing run in sequence inside
 * ayaSurahQuran. An I/O error is printed and leaves the text empty or partial, so the parse step
 * then fails into its own JSONException handler, and the method still returns its list instead of
 * throwing.
 */
package com.app.pro.zad.muslim.quran.content;

import android.content.Context;

import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadNameAyaJson {
    private Context mCtx;
    private static ReadNameAyaJson mInstance;
    private SQLiteQuranHelper sqLiteQuranHelper;


    private ReadNameAyaJson(Context context) {
        mCtx = context;
    }

    /**
     * Lazily creates the single instance. It is synchronized so that two threads cannot both see
     * null and build two. Only the Context from the first call is kept, and later arguments are
     * ignored.
     */
    public static synchronized ReadNameAyaJson getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReadNameAyaJson(context);
        }
        return mInstance;
    }

    public ArrayList<ModelAya> ayaSurahQuran(String id){

        sqLiteQuranHelper = new SQLiteQuranHelper(mCtx);
        ArrayList<ModelAya> listAya = new ArrayList<ModelAya>();
        String SuraInfo = null;
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader reader = null;

        try {
            // The asset path is built from the id, so id "2" opens qr/2.json.
            reader = new BufferedReader(
                    new InputStreamReader(mCtx.getAssets().open("qr/" + id + ".json")));

            // do reading, usually loop until end of file reading
            String mLine;
            // readLine drops line breaks, so the lines are joined with no separator, which JSON
            // accepts because newlines there are only whitespace.
            while ((mLine = reader.readLine()) != null) {
                stringBuffer.append(mLine);
            }

        } catch (IOException e) {
            //log the exception
            e.printStackTrace();

        } finally {
            // reader stays null when opening the asset failed, so close is attempted only on a
            // stream that was opened.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();

                }
            }
        }

        SuraInfo = stringBuffer.toString();

        try {

            JSONObject jsonOfSura = new JSONObject(SuraInfo);
            // The top-level key must equal the id, as in {"2": [...]}. Any other key throws
            // JSONException.
            JSONArray jsonArrayOfSura = jsonOfSura.getJSONArray(id);

            for (int i = 0; i < jsonArrayOfSura.length(); i++) {

                // Each entry must hold all six keys. getString throws on a missing one, and that
                // stops the loop at that entry.
                JSONObject jsonObjectOfSura = jsonArrayOfSura.getJSONObject(i);
                jsonObjectOfSura.getString("idSurah");
                jsonObjectOfSura.getString("nameSurah");
                jsonObjectOfSura.getString("numberAya");
                jsonObjectOfSura.getString("textAya");
                jsonObjectOfSura.getString("urlSoundAya");
                jsonObjectOfSura.getString("marksAya");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return listAya;
    }
}
