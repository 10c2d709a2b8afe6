/*
 * Keeps one integer setting under valueTsbeh in a private preference file, read and written
 * through one shared instance. When no value is stored, getType returns 33, but isSets still
 * reports the value as unset.
 */
package com.app.pro.zad.muslim.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.pro.zad.muslim.Main.MainActivity;

public class SharedPrefTypeTsbih {
    private static final String SHARED_PREF_NAME = "sharedprefTsbeh";
    private static final String VALUE_TSBEH = "valueTsbeh";

    private static Context mCtx;
    private static SharedPrefTypeTsbih mInstance;

    private SharedPrefTypeTsbih(Context mCtx) {
        this.mCtx = mCtx;
    }

    public static synchronized SharedPrefTypeTsbih getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefTypeTsbih(context);
        }
        return mInstance;
    }

    public void setType(int number) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(VALUE_TSBEH, number);
        editor.apply();

    }

    public boolean isSets() {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // A stored 0 and a missing value both give false here, while getType returns 0 for the
        // first and 33 for the second.
        return sharedPreferences.getInt(VALUE_TSBEH, 0) != 0;
    }

    public int getType() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        return sharedPreferences.getInt(VALUE_TSBEH, 33);
    }

    public void clearType() {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear removes every key in this file, after which getType returns 33 and isSets returns
        // false. MainActivity is then started from the stored context.
        editor.clear();
        editor.apply();
        mCtx.startActivity(new Intent(mCtx, MainActivity.class));

    }
}
