/*
 * Stores theme choices in one private preference file named from the package name plus
 * shared_pref_theme: a custom ModelTheme as Gson JSON, an on/off switch, and one string per
 * activity name. getTheme combines them. It returns the saved custom theme when the switch is on
 * and a newly built default theme when it is off, and the first time it finds the custom slot
 * empty it fills it with the defaults. Every method goes through one instance, which keeps the
 * context from the first getInstance call.
 */
package com.app.pro.zad.muslim.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.google.gson.Gson;

import java.util.Arrays;

public class SharedPrefThemes {
    public static final String TAG = "SharedPrefThemes";
    private static final String SHARED_PREF_NAME = "shared_pref_theme";
    private static SharedPrefThemes mInstance;
    /**
     * An instance field, but only the first getInstance caller sets it, because later calls return
     * the existing instance.
     */
    private Context mCtx;

    private SharedPrefThemes(Context mCtx) {
        this.mCtx = mCtx;
    }

    public static synchronized SharedPrefThemes getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefThemes(context);
        }
        return mInstance;
    }

    public void setCustomTheme(ModelTheme modelTheme) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(mCtx.getPackageName() + "." + SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();

        // The whole model is turned into one JSON string under theme_custom, replacing any earlier
        // custom theme.
        editor.putString("theme_custom", gson.toJson(modelTheme, ModelTheme.class));
        editor.apply();
    }

    public ModelTheme getCustomThemes() {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(mCtx.getPackageName() + "." + SHARED_PREF_NAME, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("theme_custom", null);
        Gson gson = new Gson();
        // With nothing saved, json is null and Gson returns null, so callers get null instead of a
        // default theme.
        return gson.fromJson(json, ModelTheme.class);

    }

    public ModelTheme getDefaultThemes() {
        // A new object on every call, with no id or name; sizes, colours and radii come from
        // Constants, and the three font names are given inline.
        ModelTheme modelTheme = new ModelTheme();
        modelTheme.setSizeTitle(Constants.DEFAULT_SIZE_TITLE);
        modelTheme.setSizeText(Constants.DEFAULT_SIZE_TEXT);
        modelTheme.setSizeFooter(Constants.DEFAULT_SIZE_FOOTER);
        modelTheme.setColorTitle(Constants.DEFAULT_COLOR_TITLE);
        modelTheme.setColorText(Constants.DEFAULT_COLOR_TEXT);
        modelTheme.setColorFooter(Constants.DEFAULT_COLOR_FOOTER);
        modelTheme.setFontTitle("خط الرقعة");
        modelTheme.setFontText("kitab_bold");
        modelTheme.setFontFooter("خط ياقوت");
        modelTheme.setColorBackground(Constants.DEFAULT_COLOR_BACKGROUND);
        modelTheme.setColorBorder(Constants.DEFAULT_COLOR_BORDER);
        modelTheme.setWidthBorder(Constants.DEFAULT_WIDTH_BORDER);
        modelTheme.setElevationView(Constants.DEFAULT_ELEVATION);
        modelTheme.setMarginView(Constants.DEFAULT_MARGIN);
        modelTheme.setOpacityColor(Constants.DEFAULT_OPACITY_COLOR);
        // The radius order matches the database rows: top-right, bottom-right, bottom-left,
        // top-left.
        modelTheme.setListRadius(Arrays.asList(Constants.DEFAULT_RADIUS_TOP_RIGHT, Constants.DEFAULT_RADIUS_BOTTOM_RIGHT,
                Constants.DEFAULT_RADIUS_BOTTOM_LEFT, Constants.DEFAULT_RADIUS_TOP_LEFT));

        return modelTheme;
    }

    public void printTheme(ModelTheme modelTheme) {
        Gson gson = new Gson();
        Log.i(TAG, gson.toJson(modelTheme, ModelTheme.class));
    }

    public void setSwitch(boolean isSwitch) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(mCtx.getPackageName() + "." + SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("switch_theme", isSwitch);
        editor.apply();

    }

    public boolean isSwitch() {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(mCtx.getPackageName() + "." + SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns false until setSwitch stores a value, so getTheme hands out the defaults until
        // then.
        return sharedPreferences.getBoolean("switch_theme", false);
    }

    public ModelTheme getTheme() {

        if (isSwitch()) {
            // If the switch was turned on before any custom theme was saved, and getTheme never
            // ran with it off, this returns null.
            return getCustomThemes();
        } else {
            // Switch off returns the defaults. They become the custom theme only while none is
            // saved, so a saved custom theme is there again when the switch is turned back on.
            if (getCustomThemes() == null) {
                setCustomTheme(getDefaultThemes());
            }
            return getDefaultThemes();
        }

    }

    public void setActivityTheme(String idActivity, String nameActivity) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(mCtx.getPackageName() + "." + SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The activity name is used as a key in the same file as theme_custom and switch_theme, so
        // using either of those as an activity name would overwrite that entry.
        editor.putString(nameActivity, idActivity);
        editor.apply();
        Log.e(TAG, nameActivity + " " + idActivity);
    }

    public String getActivityTheme(String nameActivity) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(mCtx.getPackageName() + "." + SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns null for an activity that has no stored id.
        return sharedPreferences.getString(nameActivity, null);
    }
}
