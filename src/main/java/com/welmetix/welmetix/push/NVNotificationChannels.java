/*
 * Thin wrapper over NotificationManager's channel and group calls; each call does nothing below
 * API 26. The app fills one Builder per channel, and checkForValuesSetByUserForChannels turns each
 * Builder into a NotificationChannel.
 */
package com.welmetix.welmetix.push;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.welmetix.welmetix.internal.NVLogger;

import java.util.Set;

/**
 * Notification channels and groups the app defines for its pushes (Android 8 and later). A push
 * names its channel in the payload's "channel" key.
 */
public class NVNotificationChannels {

    private final String TAG = "NV-NC";
    private final NotificationManager manager;

    public NVNotificationChannels(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates each channel with the values the app set on its Builder; unset values keep the
     * system's defaults.
     */
    public void checkForValuesSetByUserForChannels(Set<Builder> builders) {
        // A null set does nothing, as does an older device.
        if (Build.VERSION.SDK_INT < 26 || builders == null) {
            return;
        }
        for (Builder builder : builders) {
            // A Builder without an id is logged and skipped; the remaining channels are still
            // created.
            if (builder.channelId == null || builder.channelId.isEmpty()) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Channel id shouldn't be NULL/Empty.", 1);
                continue;
            }
            NotificationChannel channel = new NotificationChannel(builder.channelId,
                    builder.channelName != null ? builder.channelName : builder.channelId, builder.importance);
            if (builder.description != null) {
                channel.setDescription(builder.description);
            }
            if (builder.groupId != null) {
                channel.setGroup(builder.groupId);
            }
            // For an id that already exists, the platform keeps the user's settings and mostly
            // updates the name and description.
            manager.createNotificationChannel(channel);
        }
    }

    public void createChannelGroup(String groupId, CharSequence groupName) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
        }
    }

    public void deleteChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.deleteNotificationChannel(channelId);
        }
    }

    public void deleteChannelGroup(String groupId) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.deleteNotificationChannelGroup(groupId);
        }
    }

    /**
     * Mutable holder: fields other than the id and name are set directly after construction.
     */
    public static class Builder {
        public String channelId, description, groupId;
        public CharSequence channelName;
        public int importance = NotificationManager.IMPORTANCE_DEFAULT;

        public Builder(String channelId, CharSequence channelName) {
            this.channelId = channelId;
            this.channelName = channelName;
        }
    }
}
