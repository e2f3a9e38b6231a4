/*
 * Declares every call an app can make into the SDK: startup, deep links, notification channels,
 * user identity and events, push display and scheduling, the notification center, auto-start and
 * in-app review. Several queries report through listener objects instead of return values.
 * NVActivityLifeCycleCallbacks passes each created activity's intent data to parseDeepLink, and on
 * the first foreground it calls firstCall and then initialize.
 */
package com.welmetix.welmetix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welmetix.welmetix.center.NVCenterStyleConfig;
import com.welmetix.welmetix.interfaces.NotificationCountInterface;
import com.welmetix.welmetix.interfaces.NotificationListDetailsCallback;
import com.welmetix.welmetix.interfaces.OnCenterCountListener;
import com.welmetix.welmetix.interfaces.OnEventTrackListener;
import com.welmetix.welmetix.interfaces.OnNotifyBotClickListener;
import com.welmetix.welmetix.interfaces.OnReviewCompleteListener;
import com.welmetix.welmetix.push.NVNotificationChannels;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The public SDK surface. Every instance is obtained through WelmeTixApiCore, which
 * implements these methods.
 */
public abstract class WelmeTixApi {

    /**
     * Always delegates to WelmeTixApiCore.getInstance, so any caller gets whatever instance
     * that method returns for the context.
     */
    public static WelmeTixApi getInstance(Context context) {
        return WelmeTixApiCore.getInstance(context);
    }

    /**********************************************************************************************/
    //Top Level Api
    public abstract void firstCall();

    /**
     * The lifecycle callbacks call initialize right after firstCall on the first foreground.
     */
    public abstract void initialize();

    public abstract JSONObject getPushRegistrationToken();

    /**
     * Receives the data URI of the activity's starting intent, which is null when the activity was
     * started without one.
     */
    public abstract void parseDeepLink(Uri uriData);

    public abstract JSONObject getClickInfoCP();

    /**
     * getNotificationCenterCount, which also takes a style config, is the listener-based count
     * query that is not deprecated.
     */
    @Deprecated
    public abstract void getNotificationCount(NotificationCountInterface notificationCountInterface);

    /**
     * The response is delivered through the listener passed in, not through a return value.
     */
    public abstract void getEventResponse(OnEventTrackListener onEventTrackListener);

    /**
     * Each channel is described by an NVNotificationChannels.Builder, and the whole set is passed
     * in one call.
     */
    public abstract void createNotificationChannel(Set<NVNotificationChannels.Builder> channels);

    public abstract void createNotificationChannelGroup(String channelGroupId, CharSequence channelGroupName);

    public abstract void deleteNotificationChannelGroup(String channelGroupId);

    public abstract void deleteNotificationChannel(String channelId);

    /**********************************************************************************************/

    public abstract void userIdentifier(String emailAddress, JSONObject pvPairs);

    public abstract void pushPreferences(JSONArray PushPrefPVPair, boolean allow);

    public abstract void fetchGeofence();

    /**
     * Parameter names are kept as declared. Their meaning is defined by WelmeTixApiCore.
     */
    public abstract void event(String eventName, JSONObject jsonObject, String s, String pushData);

    /**********************************************************************************************/
    //Push Notification
    public abstract void show(JSONObject data, JSONObject jsonObject, String fullScreen);

    public abstract void startChatBot(String uid, OnNotifyBotClickListener onNotifyBotClickListener);

    public abstract void stopNotification();

    public abstract void stopGeofencePushforDateTime(String geoId, int dateToSlept);

    public abstract Boolean isPayloadFromNvPlatform(Intent remoteMessage);

    public abstract void getNV_FCMPayload(Intent remoteMessage);

    public abstract void scheduleNotification(String data, String occurrence, String startDateTime,
                                              String endDateTime,
                                              String timeZone,
                                              String jsonPayload,
                                              String fullScreen);

    /**********************************************************************************************/

    @Deprecated
    public abstract void showNotifications(int position);

    /**
     * This overload adds a style config; the one-argument version above is deprecated.
     */
    public abstract void showNotifications(int position, NVCenterStyleConfig nvCenterStyleConfig);

    /**********************************************************************************************/

    public abstract String getNvUid();

    /**
     * Takes the same style config as showNotifications, and reports the count through the
     * listener.
     */
    public abstract void getNotificationCenterCount(OnCenterCountListener notificationCountInterface, NVCenterStyleConfig nvCenterStyleConfig);

    /**
     * Delivers the notification list details through the callback, for the given position.
     */
    public abstract void getNotificationDataListener(NotificationListDetailsCallback notificationListDetailsCallback, int position);

    /**********************************************************************************************/

    public abstract void setAutoStartPermission(Context context);

    /**********************************************************************************************/

    public abstract void enableGoogleInAppReview(OnReviewCompleteListener onReviewCompleteListener);

}
