/*
 * mainCLass sets a static flag from the "dismiss" extra and installs a centerInterface callback.
 * It then starts NotificationCenterApiAsync with the manifest's bid values and the registration,
 * device and user IDs from preferences. When the fetch finishes, the callback ignores the list it
 * gets. It reads the stored file instead and passes that JSON to
 * WelmeTixApiCore.getNotificationDataCallback.
 */
package com.welmetix.welmetix.center;

import android.content.Context;
import android.content.Intent;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.api.NotificationCenterApiAsync;
import com.welmetix.welmetix.interfaces.NotificationCenterInterface;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVUtils;

import java.util.ArrayList;

/**
 * The centre's data without its screen: fetches the list like NotificationsListActivity and hands
 * the stored notifications, as JSON, to the listener of getNotificationDataListener.
 */
public class NotificationListClass {
    private final Context context;
    private final Intent intent;

    public NotificationListClass(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void mainCLass() {
        // Only a value of 1 sets the flag, and nothing here clears it.
        if (intent.getIntExtra("dismiss", 0) == 1) {
            WelmeTixApiCore.notificationCanterCloseWhenClick = true;
        }
        // Assigning the static field replaces any callback set before, so only the last one set
        // hears the result.
        NotificationsListActivity.centerInterface = new NotificationCenterInterface() {
            @Override
            public void showNotifications(ArrayList<NotificationsListDetails> detailsArrayList) {
                // After a failed fetch, this passes whatever file an earlier successful fetch
                // left, if any.
                WelmeTixApiCore.getNotificationDataCallback(new NVUtils(context).openFile(context, ReadCenterData.FILE_NAME, 10));
            }
        };
        NVManifestWorker manifestObj = new NVManifestWorker(context);
        NVPreferenceManager prefsMgr = new NVPreferenceManager(context);
        // Missing preference values are sent as empty strings.
        new NotificationCenterApiAsync(context, manifestObj.getNvBid(), manifestObj.getNvBidE(),
                prefsMgr.readP().getString("GCM_Registration_ID", ""), prefsMgr.readP().getString("ANDROID_ID", ""),
                prefsMgr.readP().getString("userID", "")).startAsync();
    }
}
