/*
 * Stores and removes single values in the private "WelmeTix" preferences through writeP overloads,
 * one per value type. Each overload opens a fresh editor and applies one change, and failures or a
 * missing context are reported through NVLogger instead of thrown.
 */
package com.welmetix.welmetix.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over the private "WelmeTix" preferences file. NVLogger reads "bid" and
 * "IsStopServerLogs" from the same file.
 */
public class NVPreferenceManager {

    /**
     * Held for the object's lifetime and may be null; writeP checks for null, but readP and
     * deleteP do not.
     */
    private android.content.Context c;

    public NVPreferenceManager(Context ctx) {
        c = ctx;
    }

    /**
     * Opens a new editor on every call, so each write or delete is its own apply() and nothing is
     * batched.
     */
    private android.content.SharedPreferences.Editor edit() {
        android.content.SharedPreferences.Editor editor = c.getSharedPreferences("WelmeTix", android.content.Context.MODE_PRIVATE).edit();
        return editor;
    }

    public void writeP(String key, String value) {
        if (null != c) {
            try {
                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a later readP sees the value before it is saved.
                edit().putString(key, value).apply();
            } catch (Exception e) {
                NVLogger.nv_log(c, NVLogger.LogLevel.ERROR, "NV-PM", "Error1 = " + e, 0);
            }
        } else {
            // With no context to pass, this uses the overload that falls back to
            // WelmeTixApiCore.context2.
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-PM", "Found Context NULL.", 0);
        }
    }

    public void writeP(String key, boolean value) {
        if (null != c) {
            try {
                edit().putBoolean(key, value).apply();
            } catch (Exception e) {
                NVLogger.nv_log(c, NVLogger.LogLevel.ERROR, "NV-PM", "Error3 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-PM", "Found Context NULL....", 0);
        }
    }

    public void writeP(String key, int value) {
        if (null != c) {
            try {
                edit().putInt(key, value).apply();
            } catch (Exception e) {
                NVLogger.nv_log(c, NVLogger.LogLevel.ERROR, "NV-PM", "Error2 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-PM", "Found Context NULL...", 0);
        }
    }

    public void writeP(String key, long value) {
        if (null != c) {
            try {
                edit().putLong(key, value).apply();
            } catch (Exception e) {
                NVLogger.nv_log(c, NVLogger.LogLevel.ERROR, "NV-PM", "Error4 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-PM", "Found Context NULL..", 0);
        }
    }

    /**
     * Requires a non-null context; unlike the writers, it has no null check and no catch.
     */
    public android.content.SharedPreferences readP() {
        return c.getSharedPreferences("WelmeTix", android.content.Context.MODE_PRIVATE);
    }

    public void deleteP(String key) {
        try {
            // With a null context, edit() throws inside this try. The error is then logged with
            // that null context, which NVLogger replaces with WelmeTixApiCore.context2.
            edit().remove(key).apply();
        } catch (Exception e) {
            NVLogger.nv_log(c, NVLogger.LogLevel.ERROR, "NV-PM", "Error5 = " + e, 0);
        }
    }
}
