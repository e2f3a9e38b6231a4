package com.welmetix.welmetix.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.UIUtils;

/**
 * Common parts of every push: channel, accent colour, small icon, sound and vibration, taken from
 * the payload and from the app's resources.
 */
public class NVPushBuilder {

    private final String TAG = "NV-PB";

    /**
     * Uses the payload's channel when the app created it, else the SDK's own channel. Callers that
     * repost the same notification (carousel frames) pass their name so it alerts once.
     */
    public NotificationCompat.Builder getChannel(Context context, String channelId, String caller) {
        UIUtils uiUtils = new UIUtils(context);
        String id = uiUtils.getString("nv_default_channel_id", "nv_default_channel");
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (channelId != null && !channelId.isEmpty() && manager.getNotificationChannel(channelId) != null) {
                id = channelId;
            } else if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id,
                        uiUtils.getString("nv_default_channel_name", "Notifications"), NotificationManager.IMPORTANCE_HIGH));
            }
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Channel = " + id + " " + caller, 2);
        return new NotificationCompat.Builder(context, id).setOnlyAlertOnce(caller != null && !caller.isEmpty());
    }

    public int getMonoColor(Context context) {
        return new UIUtils(context).getColor("push_small_icon_background", "#a03844");
    }

    /**
     * The drawable named by the string resource nv_monoImageName, or 0.
     */
    public int getMonoIcon(Context context) {
        UIUtils uiUtils = new UIUtils(context);
        return uiUtils.checkForDrawableResource(uiUtils.getString("nv_monoImageName", ""));
    }

    /**
     * The raw resource named in the payload's "sound", else the default notification sound.
     */
    public Uri getRingtone(Context context, String soundName) {
        if (soundName != null && !soundName.isEmpty() && new UIUtils(context).checkForRawResource(soundName) != 0) {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + soundName);
        }
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Payload "setVib" "1" vibrates, with the pattern in "vibMode" as "p(0,500,200,500)" or a
     * default one.
     */
    public NotificationCompat.Builder getVibration(Context context, NotificationCompat.Builder builder, Bundle payload) {
        if (payload == null || !"1".equals(payload.getString("setVib"))) {
            return builder;
        }
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        String vibMode = payload.getString("vibMode");
        try {
            if (vibMode != null && vibMode.startsWith("p(")) {
                String[] parts = vibMode.substring(2, vibMode.lastIndexOf(")")).split(",");
                long[] parsed = new long[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    parsed[i] = Long.parseLong(parts[i].trim());
                }
                pattern = parsed;
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
        return builder.setVibrate(pattern);
    }
}
