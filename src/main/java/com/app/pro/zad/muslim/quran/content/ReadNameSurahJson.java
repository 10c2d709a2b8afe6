/*
 * Reads the bundled su/surah.json asset into one string and parses the array under its "quran"
 * key, visiting each surah entry's id, name, type and count. One lazily created instance holds the
 * Context used for asset access. I/O errors are printed and leave the text empty or partial, and
 * the JSONException that follows is printed too, so nameSurahQuran returns its list without
 * throwing.
 */
package com.app.pro.zad.muslim.quran.content;

import android.content.Context;

import com.app.pro.zad.muslim.quran.model.ModelSurah;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadNameSurahJson {
    private Context mCtx;
    private static ReadNameSurahJson mInstance;


    private ReadNameSurahJson(Context context) {
        mCtx = context;
    }

    /**
     * The first call fixes the Context, and every later call returns that same object.
     */
    public static synchronized ReadNameSurahJson getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReadNameSurahJson(context);
        }
        return mInstance;
    }

    public ArrayList<ModelSurah> nameSurahQuran(){

        ArrayList<ModelSurah> listSurah = new ArrayList<ModelSurah>();
        String nameSura = null;
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(mCtx.getAssets().open("su/surah.json")));

            // do reading, usually loop until end of file reading
            String mLine;
            // Lines are concatenated without newlines, which leaves the JSON meaning unchanged.
            while ((mLine = reader.readLine()) != null) {
                stringBuffer.append(mLine);
            }

        } catch (IOException e) {
            //log the exception
            e.printStackTrace();

        } finally {
            // reader is null only if the asset failed to open, and then there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();

                }
            }
        }

        nameSura = stringBuffer.toString();

        try {
            JSONObject jsonOfSura = new JSONObject(nameSura);
            JSONArray jsonArrayOfSura = jsonOfSura.getJSONArray("quran");

            for (int i = 0; i < jsonArrayOfSura.length(); i++) {

                // On Android, getString turns numeric values into text, so "id" or "count" may be
                // stored as numbers. A missing key throws and stops at that entry.
                JSONObject jsonObjectOfSura = jsonArrayOfSura.getJSONObject(i);
                jsonObjectOfSura.getString("id");
                jsonObjectOfSura.getString("name");
                jsonObjectOfSura.getString("type");
                jsonObjectOfSura.getString("count");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return listSurah;
    }
}
