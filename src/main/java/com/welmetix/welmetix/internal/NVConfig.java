/*
 * Holds static device setup helpers: storing the Android ID in preferences, setting the shared
 * UUID on WelmeTixApiCore, and checking location and storage permissions.
 */
package com.welmetix.welmetix.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.welmetix.welmetix.WelmeTixApiCore;

public class NVConfig {

    @SuppressLint("HardwareIds")
    public static void fetchAndroidID(Context context) {
        // The ID is logged, then written to preferences under the key "ANDROID_ID".
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        NVLogger.nv_log(NVLogger.LogLevel.INFO, "NV-C", "DeviceID = " + device, 1);
        NVPreferenceManager prefsMgr = new NVPreferenceManager(context);
        prefsMgr.writeP("ANDROID_ID", device);
    }

    /**
     * An empty value leaves WelmeTixApiCore.nv_UUID unchanged and is logged. A null value
     * throws inside the try and is logged as well.
     */
    public static void setNvUUID(String nv_UUID) {
        try {
            if (!nv_UUID.isEmpty())
                WelmeTixApiCore.nv_UUID = nv_UUID;
            else
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-C", "Found uuid info NULL.", 2);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-C", "Error1 = " + e, 0);
        }
    }



    // Check app level permissions
    public static class NVPermissionChecker {
        /**
         * Each check only reports the current state, PackageManager.PERMISSION_GRANTED or
         * PERMISSION_DENIED, and never asks the user for the permission.
         */
        public static int checkCoarseLocationPermission(Context context) {
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
        }

        public static int checkFineLocationPermission(Context context) {
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        }

        public static int checkStoragePermission(Context context) {
            return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");

        }
    }
}
