/*
 * Keeps a first-launch flag in the shared preferences file, through its own PreferencesHelper
 * built from the given context.
 */
package com.torrora.activecash.data.local;

import android.content.Context;

/**
 * Remembers whether the app has been launched before.
 */
public class PrefManager {

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private final PreferencesHelper mPreferencesHelper;

    public PrefManager(Context context) {
        mPreferencesHelper = new PreferencesHelper(context);
    }

    public boolean isFirstTimeLaunch() {
        // An absent key, as on a fresh install or after clear(), reads as true.
        return mPreferencesHelper.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        mPreferencesHelper.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
    }
}
