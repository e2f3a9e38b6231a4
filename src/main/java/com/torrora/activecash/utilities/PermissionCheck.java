package com.torrora.activecash.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCheck {

    private static final int REQUEST_CODE_STORAGE = 101;

    /**
     * True when files may be written to shared storage; otherwise asks for the storage permissions
     * (the answer comes to the activity's onRequestPermissionsResult). From Android 10 on no
     * permission is needed.
     */
    public static boolean readAndWriteExternalStorage(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        return false;
    }
}
