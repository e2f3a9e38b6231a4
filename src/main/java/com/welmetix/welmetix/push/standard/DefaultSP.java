/*
 * Turns an incoming Intent's extras into a posted Android notification. sendPush parses the bundle
 * with ParsePushData and copies each value into the public fields. checkForPushIcon then either
 * starts an asynchronous icon download or builds at once. buildNotification reads those shared
 * fields to fill mBuilder, and setDefaultTarget, setCallToAction and notifyPush run after it
 * because they all work on that builder. Each stage catches and logs its own exceptions, so a
 * failure ends that stage without reaching the caller. The fields hold one push at a time per
 * instance.
 */
package com.welmetix.welmetix.push.standard;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.downloaders.PushIconDownloader;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.utilities.UIUtils;

public class DefaultSP {

    public final String TAG = "NV-DSP";
    public NVPushBuilder nvBuilder;
    public UIUtils uiUtils;
    public Context context;
    /*----
     1. Defaults
     ----*/
    public String notificationID;
    public String title;
    public String summary;
    public String pushTAG;
    public String message;
    public String channelData;
    public Bundle pushBundle;
    public NotificationCompat.Builder mBuilder;
    public String sound;
    /*----
     2. Advance
     ----*/
    public String pushIcon;
    public Bitmap nvAppIcon;
    public String defaultTarget;
    public PendingIntent defaultActionIntent;
    public PendingIntent actionOnePI;
    public PendingIntent actionTwoPI;
    public String btnTitleOne;
    public String btnUrlOne;
    public String btnTitleTwo;
    public String btnUrlTwo;

    /**
     * Creates the push builder and UI helper once; every push sent through this instance reuses
     * them.
     */
    public DefaultSP(Context context) {
        this.context = context;
        this.nvBuilder = new NVPushBuilder();
        this.uiUtils = new UIUtils(context);
    }

    /**
     * Nothing is shown when the intent or its extras are null, when the bundle is empty, or when
     * ParsePushData.initiate returns false.
     */
    public void sendPush(Intent data) {
        try {
            if (data != null && data.getExtras() != null) {

                Bundle bundle = data.getExtras();
                // Kept as a field because buildNotification later passes the whole bundle to
                // getVibration.
                pushBundle = bundle;

                if (bundle != null && !bundle.isEmpty()) {
                    /*------------------------
                     * Parse Push Data
                     * -----------------------*/
                    ParsePushData nvData = new ParsePushData(context, pushBundle);
                    boolean pushData = nvData.initiate();

                    if (pushData) {
                        /*----
                         1. Defaults
                         ----*/
                        notificationID = nvData.getPushNID();
                        title = nvData.getTitle();
                        pushTAG = nvData.getPushTag();
                        message = nvData.getMessage();
                        summary = nvData.getSummary();
                        channelData = nvData.getChannelConfig();
                        sound = nvData.getSoundResName();
                        /*----
                         2. Advance
                         ----*/
                        pushIcon = nvData.getPushBigIcon();
                        // Loaded up front so buildNotification can use it as the large icon when
                        // no downloaded bitmap is available.
                        nvAppIcon = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());
                        defaultTarget = nvData.getDefaultTarget();
                        // The "default" action becomes the tap target, and "button1" and "button2"
                        // back the two optional action buttons added in setCallToAction.
                        defaultActionIntent = nvData.getPushAction("default", true);
                        actionOnePI = nvData.getPushAction("button1", true);
                        actionTwoPI = nvData.getPushAction("button2", true);

                        btnTitleOne = nvData.getBtnTitleOne();
                        btnUrlOne = nvData.getBtnTargetUrlOne();
                        btnTitleTwo = nvData.getBtnTitleTwo();
                        btnUrlTwo = nvData.getBtnTargetUrlTwo();

                        /*-----------------------------
                        CHECK FOR PUSH ICON
                        -----------------------------*/
                        checkForPushIcon();
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
    }

    private void checkForPushIcon() {
        // Starts true so the fallback build at the end runs unless a download is started. It is
        // cleared before the downloader is created, so if creating or starting the downloader
        // throws, neither path builds a notification.
        final boolean[] isPushIconMissing = {true};
        try {
            /*-----------------------------
            1. FIND PUSH ICON PRESENCE
            -----------------------------*/
            if (pushIcon != null && !pushIcon.isEmpty()) {

                isPushIconMissing[0] = false;
                // onResult passes whatever bitmap it receives to buildNotification; a null bitmap
                // still produces a notification, using the app icon.
                PushIconDownloader pushIconDownloader = new PushIconDownloader(context, new PushIconDownloader.PushIconListener() {

                    @Override
                    public void onResult(Bitmap pushIconValue) {
                        buildNotification(pushIconValue);
                    }
                });

                /*AsyncTask.THREAD_POOL_EXECUTOR - Theoretically allows multiple
                 * parallel push downloads instead of linear downloading of
                 * push icons one after the others */
                pushIconDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pushIcon);


            } else {

                // A null or empty icon URL is only logged, and the flag stays true so the
                // notification is still built without it.
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = Push Icon not found for NID = " + notificationID, 0);
            }

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
        }

        // This is the synchronous path: there was no icon URL, so the notification is built
        // immediately with the app icon.
        if (isPushIconMissing[0]) {
            buildNotification(null);
        }
    }

    /**
     * The parameter shadows the pushIcon URL field; here it is the downloaded bitmap or null.
     */
    private void buildNotification(Bitmap pushIcon) {
        try {
            /*------------------------
             * Generate Notification
             * -----------------------*/
            mBuilder = nvBuilder.getChannel(context, channelData, "");
            // The builder comes from getChannel with the channel config parsed from the push.
            // sm_push_logo is only a default, replaced below when getMonoIcon returns a resource.
            mBuilder
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true)
                    .setColor(nvBuilder.getMonoColor(context));

            // The subtext is set only for a non-empty summary; otherwise the system shows none.
            if (summary != null && !summary.isEmpty()) {
                mBuilder.setSubText(summary);
            }

            // For example, a successful download gives that bitmap, while a null result or no icon
            // URL falls back to nvAppIcon.
            if (pushIcon != null) {
                mBuilder.setLargeIcon(pushIcon);
            } else {
                mBuilder.setLargeIcon(nvAppIcon);
            }

            /*----
             1. Set Small Icon - Monochrome/Smallicon
             ----*/
            int smIcon = nvBuilder.getMonoIcon(context);
            // Zero means no monochrome icon is configured, so the default small icon stays.
            if (smIcon != 0) {
                mBuilder.setSmallIcon(smIcon);
            }

            /*----
             2. Vibration Handling
             ----*/
            mBuilder = nvBuilder.getVibration(context, mBuilder, pushBundle);

            /*----
             3. Sound Configuration
             ----*/
            mBuilder.setSound(nvBuilder.getRingtone(context, sound));

            // The content intent and buttons must be set before notifyPush, because build()
            // captures the builder's state at that moment.
            setDefaultTarget();

            setCallToAction();

            /*----------------------------
                    NOTIFY PUSH
                   ----------------------------*/
            notifyPush();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }
    }

    private void setDefaultTarget() {
        try {
            mBuilder.setContentIntent(defaultActionIntent);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
        }
    }

    /**
     * A button is added only when both its title and its URL are non-empty. The URL itself is not
     * passed here; the click goes to the matching pending intent from ParsePushData. Button two
     * can appear without button one. Icon 0 means the button has no icon.
     */
    private void setCallToAction() {
        try {
            if (btnTitleOne != null && btnUrlOne != null
                    && !btnTitleOne.isEmpty() && !btnUrlOne.isEmpty()) {
                mBuilder.addAction(0, btnTitleOne, actionOnePI);
            }

            if (btnTitleTwo != null && btnUrlTwo != null
                    && !btnTitleTwo.isEmpty() && !btnUrlTwo.isEmpty()) {
                mBuilder.addAction(0, btnTitleTwo, actionTwoPI);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
        }
    }

    /**
     * The notification ID must parse as an int. For a null or non-numeric ID, Integer.parseInt
     * throws, the exception is logged, and nothing is shown.
     */
    private void notifyPush() {
        try {
            Notification notification = mBuilder.build();
            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // If the service is unavailable, the built notification is silently dropped.
            if (mNotificationManager != null) {
                // With NID "42" and tag "promo", the call is notify("promo", 42, …). This replaces
                // an earlier notification with the same tag and ID, while a notification with the
                // same ID but no tag stays.
                if (pushTAG != null && !pushTAG.isEmpty()) {
                    mNotificationManager.notify(pushTAG, Integer.parseInt(notificationID), notification);
                } else {
                    mNotificationManager.notify(Integer.parseInt(notificationID), notification);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
        }
    }
}
