/*
 * Wraps one private SharedPreferences file opened with the injected application context.
 * PrefManager opens the same file name, so both see the same keys.
 */
package com.torrora.activecash.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrora.activecash.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's SharedPreferences file "_pref_file"; every write is applied at once.
 */
@Singleton
public class PreferencesHelper {

    public static final String PREF_FILE_NAME = "_pref_file";

    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        // Removes every key in the file, including PrefManager's first-launch flag.
        mPref.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        mPref.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }
}
