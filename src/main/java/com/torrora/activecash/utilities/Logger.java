package com.torrora.activecash.utilities;

import android.util.Log;

import com.torrora.activecash.BuildConfig;

/**
 * App log: debug lines only in debug builds, errors always.
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
