/*
 * Keeps one on/off sound flag in a private preference file, behind a single instance that every
 * getInstance call returns.
 */
package com.app.pro.zad.muslim.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefSoundTsbih {
    private static final String SHARED_PREF_NAME = "shared_pref_sound";
    private static final String IS_SOUND = "is_sound";
    /**
     * Static, and set only by the first getInstance call; contexts passed in later calls are
     * ignored.
     */
    private static Context mCtx;
    private static SharedPrefSoundTsbih mInstance;

    private SharedPrefSoundTsbih(Context mCtx) {
        this.mCtx = mCtx;
    }

    public static synchronized SharedPrefSoundTsbih getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefSoundTsbih(context);
        }
        return mInstance;
    }

    public void setSound(boolean isSound) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_SOUND, isSound);
        editor.apply();
    }

    public boolean isSound() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns false until setSound has stored a value.
        return sharedPreferences.getBoolean(IS_SOUND, false);


    }
}
