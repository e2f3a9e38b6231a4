/*
 * applyCount finds the app's launcher activity and broadcasts BADGE_COUNT_UPDATE with the count,
 * the package and that activity's class name. removeCount sends a count of 0. Exceptions are
 * caught and logged.
 */
package com.welmetix.welmetix.badger;

import android.content.Context;
import android.content.Intent;

import com.welmetix.welmetix.internal.NVLogger;

/**
 * Shows the unread push count on the launcher icon through the badge broadcast that launchers
 * with icon badges listen to.
 */
public class ShortcutBadger {

    public static void applyCount(Context context, int badgeCount) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Without a launch intent and component, there is no class name for the badge, so
            // nothing is sent.
            if (launch == null || launch.getComponent() == null) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-SB", "No launcher activity for the badge.", 0);
                return;
            }
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badgeCount);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-SB", "Error1 = " + e, 0);
        }
    }

    public static void removeCount(Context context) {
        // A count of zero is what clears the badge.
        applyCount(context, 0);
    }
}
