/*
 * Shows a dialog asking the user to open the phone maker's auto-start settings, matched by brand
 * against SETTINGS. One instance is shared: getObject stores the caller's context, and
 * getAutoStartPermission uses that context and then drops it, so getObject must be called before
 * every request. The static fields are shared with callers: permissionDialog marks a dialog still
 * waiting for an answer, and proceedTask rebuilds that dialog with WelmeTixApiCore.getContext().
 */
package com.welmetix.welmetix.push;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVUtils;

/**
 * Asks the user to let the app start in the background on ROMs that block it, and opens the
 * maker's auto-start screen. A dialog still unanswered is shown again on the activity recreated
 * after a configuration change.
 */
public class AutoStartBgServices {

    private static final String TAG = "NV-ASBS";
    // brand, package and activity of each maker's auto-start settings screen
    private static final String[][] SETTINGS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"asus", "com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"}};
    /**
     * Set to 0 by proceedTask.
     */
    public static int configChangeFlag = 0;
    /**
     * Reset to false when a new request starts and set to true only by the Cancel button, so it
     * tells whether the user declined the latest dialog.
     */
    public static boolean isPermissionDialogCancelled = false;
    /**
     * Non-null while a dialog is waiting for an answer; both buttons clear it, and proceedTask
     * rebuilds the dialog only while it is set.
     */
    public static Dialog permissionDialog;
    private static AutoStartBgServices object;
    private Context context;

    /**
     * Reuses the single instance but overwrites its context on every call, so the context used is
     * always the latest caller's.
     */
    public static AutoStartBgServices getObject(Context context) {
        if (object == null) {
            object = new AutoStartBgServices();
        }
        object.context = context;
        return object;
    }

    /**
     * The brand is lowercased to match the table, and the context is released afterwards, so the
     * next request needs getObject again.
     */
    public void getAutoStartPermission() {
        isPermissionDialogCancelled = false;
        showDialog(context, Build.BRAND.toLowerCase());
        context = null;
    }

    /**
     * Called for a recreated activity: shows the unanswered dialog on it.
     */
    public static void proceedTask(String brand) {
        configChangeFlag = 0;
        if (permissionDialog != null) {
            // Builds and shows a new dialog, which replaces the stored one in permissionDialog.
            showDialog(WelmeTixApiCore.getContext(), brand);
        }
    }

    private static void showDialog(final Context context, String brand) {
        // The first entry whose brand equals the device brand is used; "honor" and "huawei" share
        // a package but point at different activities.
        for (String[] setting : SETTINGS) {
            if (!setting[0].equals(brand)) {
                continue;
            }
            final Intent intent = new Intent().setComponent(new ComponentName(setting[1], setting[2]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the maker's screen does not resolve on this device, the loop ends without a
            // dialog and falls through to the log line.
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                break;
            }
            // setCancelable(false) blocks dismissal by back or outside touch, so only one of the
            // two buttons ends the dialog and clears permissionDialog.
            permissionDialog = new AlertDialog.Builder(context)
                    .setTitle(new NVUtils(context).getAppName())
                    .setMessage("Allow auto-start so that notifications keep arriving.")
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionDialog = null;
                            // The intent carries FLAG_ACTIVITY_NEW_TASK, so it can start from a
                            // non-activity context.
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionDialog = null;
                            isPermissionDialogCancelled = true;
                        }
                    })
                    .setCancelable(false)
                    .create();
            permissionDialog.show();
            // Returning here means the log line runs only when no usable entry matched.
            return;
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "No auto-start setting for " + brand + ".", 1);
    }
}
