/*
 * Implements the SDK's public calls by handing each one to a helper: user and event tracking, push
 * preferences and scheduling, notification channels, the notification center, geofencing, in-app
 * messages, chat bot and start-up. getInstance returns one shared object and refreshes its weak
 * context and the static context2 on every call, so methods that use context.get() depend on that
 * call coming first. initialize runs its setup only while the "FirstCall" preference is true, and
 * only after credentials verify does it allocate the static lists that other methods read. Until
 * then detailsArrayList, viewsList and the in-app lists stay null. Event and user calls are sent
 * at once when isHitEventsApi is true; otherwise they are queued in preferences.
 */
package com.welmetix.welmetix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welmetix.welmetix.analytics.Fetch_GAID;
import com.welmetix.welmetix.analytics.UTMDetails;
import com.welmetix.welmetix.api.ClickIdCheckAsync;
import com.welmetix.welmetix.api.NVUserTrackAPI;
import com.welmetix.welmetix.api.SDKInitializationAPIAsync;
import com.welmetix.welmetix.api.ScheduleNotificationAsync;
import com.welmetix.welmetix.api.SendSenderId;
import com.welmetix.welmetix.bot.NotifyChatBotActivity;
import com.welmetix.welmetix.center.NVCenterStyleConfig;
import com.welmetix.welmetix.center.NVTabConfig;
import com.welmetix.welmetix.center.NotificationListClass;
import com.welmetix.welmetix.center.NotificationsListActivity;
import com.welmetix.welmetix.center.NotificationsListDetails;
import com.welmetix.welmetix.center.PushCount;
import com.welmetix.welmetix.center.ReadCenterData;
import com.welmetix.welmetix.events.EventTracking;
import com.welmetix.welmetix.events.NVEventResponseHandler;
import com.welmetix.welmetix.events.NVSystemEvents;
import com.welmetix.welmetix.geofence.FetchGeofenceData;
import com.welmetix.welmetix.geofence.NVLocationServices;
import com.welmetix.welmetix.geofence.StopGeoPush;
import com.welmetix.welmetix.inapp.ReadInAppNotification;
import com.welmetix.welmetix.inapp.StoredListDetails;
import com.welmetix.welmetix.inapp.review.NVGoogleReviewAPI;
import com.welmetix.welmetix.interfaces.NotificationCountInterface;
import com.welmetix.welmetix.interfaces.NotificationListDetailsCallback;
import com.welmetix.welmetix.interfaces.OnCenterCountListener;
import com.welmetix.welmetix.interfaces.OnEventTrackListener;
import com.welmetix.welmetix.interfaces.OnNotifyBotClickListener;
import com.welmetix.welmetix.interfaces.OnReviewCompleteListener;
import com.welmetix.welmetix.internal.ConnectivityHandler;
import com.welmetix.welmetix.internal.ListDataManager;
import com.welmetix.welmetix.internal.NVConfig;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.push.AutoStartBgServices;
import com.welmetix.welmetix.push.NVNotificationChannels;
import com.welmetix.welmetix.push.NVPushWorkManager;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings(
        {"unused", "WeakerAccess", "StaticFieldLeak"})
public class WelmeTixApiCore extends WelmeTixApi {

    // Shared object, created lazily by getInstance and never reset here, so later calls reuse it
    // and only swap its contexts.
    @SuppressLint("StaticFieldLeak")
    private static WelmeTixApiCore instance = null;
    // Replaced on every getInstance call; instance methods call get() on it without a null check,
    // so they rely on the most recently passed context still being reachable.
    private WeakReference<Context> context;
    // Main-looper handler shared with in-app display code; stopNotification removes everything
    // pending on it.
    public static Handler handler = new Handler(Looper.getMainLooper());
    // Allocated fresh in initialize only after credentials verify, so this and the next two lists
    // are null before a successful initialize.
    public static JSONArray nv_inAppSessionList;
    public static JSONArray nv_surveyCTAClickedList;
    // Views that stopNotification hides when asked to stop in-app display.
    public static ArrayList<View> viewsList;

    @SuppressLint("StaticFieldLeak")
    public static Context context2;
    // Stored push list loaded by ReadCenterData during initialize and handed to the count and tab
    // helpers as is, so they receive null if initialize has not loaded it.
    public static ArrayList<NotificationsListDetails> detailsArrayList;
    final private String TAG = "NV-AC";
    public static String nv_lastNidClickedForEvent = null;
    // Chooses between sending user and event calls immediately (true) and queueing them in
    // preferences (false); false until set elsewhere.
    public static Boolean isHitEventsApi = false;
    public static String nv_UUID = null;
    // Set true by showNotifications when closeNotification is 1; nothing in this class resets it
    // to false.
    public static boolean notificationCanterCloseWhenClick = false;
    // Cleared by pushPreferences before it does any other work.
    public static boolean isTriggerPushSubscribeCallback = true;

    // Listener holders below are filled by the matching request method and kept statically so
    // helpers that finish later can reach them.
    public static NotificationCountInterface countInterface;
    public static OnCenterCountListener countInterface2;
    public static OnEventTrackListener onEventTrackListener;
    public static OnReviewCompleteListener onReviewCompleteListener;
    // Private, so results reach it only through getNotificationDataCallback.
    private static NotificationListDetailsCallback notificationListDetailsCallback;
    public static OnNotifyBotClickListener onNotifyBotClickListener;

    // An object made with this constructor has a null context field, so methods that call
    // context.get() need the object returned by getInstance.
    public WelmeTixApiCore() {
    }

    // Builds the shared object once, then on each call overwrites both context references, so
    // whichever caller ran last supplies the context for every later method.
    public static WelmeTixApiCore getInstance(Context context) {
        if (instance == null) {
            instance = new WelmeTixApiCore();
        }
        instance.context = new WeakReference<>(context);
        context2 = context;
        return instance;
    }

    //USER-TRACKING
    @Override
    public void userIdentifier(String identity, JSONObject params) {
        // Logs the raw identity and attributes before any validation.
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Set UserID, values:\nID = " + identity + "\nAttributes = " + params, 1);
        // A null or empty identity is only logged; nothing is sent or queued.
        if (identity != null && !identity.isEmpty()) {

            if (isHitEventsApi) {
                // params is turned into text with String.valueOf, so a null params goes out as the
                // string "null".
                NVUserTrackAPI nvUserTrackAPI = new NVUserTrackAPI(context.get(), identity, String.valueOf(params));
                nvUserTrackAPI.initiate();
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found Analytics/Events Status is InActive...", 1);
                EventTracking tracking = new EventTracking(context.get());
                try {
                    // Queued record for a later send; identity "u1" gives
                    // {"userID":"u1","params":...,"apiType":"nv_user"}, and because org.json drops
                    // keys put with null, a null params leaves no "params" key.
                    JSONObject object = new JSONObject();
                    object.put("userID", identity);
                    object.put("params", params);
                    object.put("apiType", "nv_user");
                    tracking.addUserOrEventInPref(object);
                } catch (JSONException re) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = " + re, 1);
                }
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Please check, UserID shouldn't be NULL/Empty.", 1);
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void event(String name, JSONObject attribute, String ltvValue, String ltvType) {
        // Only the direct-send path returns early; every other path ends by reporting a failure
        // through the response handler.
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "event name " + name + ", ltv " + ltvValue, 1);

        NVEventResponseHandler eventResponseHandler = new NVEventResponseHandler();
        // desc and statusCode are filled in by whichever branch below runs and are sent in the
        // final failure report.
        String desc = "";
        double statusCode = 0;
        if (name != null && !name.isEmpty()) {
            EventTracking tracking = new EventTracking(context.get());
            if (isHitEventsApi) {
                // Install and update use the activate overload that takes no ltvValue.
                if ("install".equals(name) || "update".equals(name)) {
                    tracking.activate(name, attribute, ltvType);
                } else {
                    tracking.activate(name, attribute, ltvValue, ltvType);
                }
                // Returning here keeps a successful direct send from reaching the failure report
                // at the end.
                return;
            } else {
                //Data stored in Preference, for a future hit
                try {
                    JSONObject object = new JSONObject();
                    object.put("eventName", name);
                    object.put("apiType", "nv_event");
                    // For install and update only eventName and apiType are queued; attributes,
                    // ltv and scope are left out.
                    if (!name.equals("install") && !name.equals("update")) {
                        object.put("attributes", attribute);
                        object.put("ltv", ltvValue);
                        object.put("scope", ltvType);
                    }
                    tracking.addUserOrEventInPref(object);
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Failed to record events, for future hit.", 0);
                }
            }
            // A queued event is still reported as failed, with a code telling why: 16.1 when
            // offline, 6.2 when online but events are inactive.
            if (!ConnectivityHandler.isConnected(context.get())) {
                statusCode = 16.1;
                desc = "No internet found.";
            } else {
                desc = "Analytics/Events Status is InActive from NV-Panel.";
                statusCode = 6.2;
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Please check for EventName, it shouldn't be NULL/Empty.", 1);
            // A missing name reports code 1 and queues nothing.
            statusCode = 1;
            desc = "Please check for EventName, it shouldn't be NULL or Empty.";
        }

        // Offline call for event "buy" traces to ("buy", "fail", "No internet found.", 16.1,
        // attribute, "event").
        eventResponseHandler.set(name, "fail", desc, statusCode, attribute, "event");
    }

    //PUSH-NOTIFICATION
    @Override
    public void pushPreferences(final JSONArray tags, final boolean isDoNotSend) {
        // Cleared first, so the subscribe callback stays suppressed even if the rest of the method
        // throws.
        isTriggerPushSubscribeCallback = false;
        try {

            //Optional Fields are handled
            String arrayToSend = "";
            // Tags become one comma-separated string, e.g. ["news","sale"] gives "news,sale"; a
            // null or empty array sends "".
            if (tags != null && tags.length() > 0) {
                ArrayList<String> receivedArrayInString = new ArrayList<>();
                for (int i = 0; i < tags.length(); i++) {
                    String tagValue = tags.getString(i);
                    receivedArrayInString.add(tagValue);
                }
                if (receivedArrayInString.size() > 0) {
                    arrayToSend = TextUtils.join(",", receivedArrayInString);
                }
            }

            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Stop receiving Push Notification, set to " + isDoNotSend, 0);
            NVPreferenceManager preferenceManager = new NVPreferenceManager(context.get());
            // Registration token saved under "GCM_Registration_ID"; if none is stored yet an empty
            // token is still sent.
            String senderId = preferenceManager.readP().getString("GCM_Registration_ID", "");

            // isDoNotSend goes out as 1 or 0; the thread-pool executor lets this task run
            // alongside other AsyncTasks.
            new SendSenderId(context.get(), senderId, arrayToSend, isDoNotSend ? 1 : 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            // Any failure is logged and swallowed; the caller gets no result either way.
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = " + e, 0);
        }
    }

    @Override
    public void scheduleNotification(final String nv_Nid, final String nv_pTag, final String nv_pTime, final String nv_pTitle,
                                     final String alert, final String notificationTap, final String nv_rIcon) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Schedule Notification with Values,\n" +
                " Nid = " + nv_Nid + "\nTag = " + nv_pTag + "\nTime = " + nv_pTime + "\nTitle = " + nv_pTitle +
                "\nMessage = " + alert + "\nUrl = " + notificationTap + "\nIcon = " + nv_rIcon, 2);

        // Arguments reach ScheduleNotificationAsync in a different order from this method's
        // parameters: title, alert, tag, tap, time, icon, then Nid.
        new ScheduleNotificationAsync(context.get(), new NVPreferenceManager(context.get()).readP(),
                nv_pTitle, alert, nv_pTag, notificationTap, nv_pTime, nv_rIcon, nv_Nid).startAsync();

    }

    @Override
    public void setAutoStartPermission(Context context) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Checking for AutoStart Permission...", 0);
        try {
            AutoStartBgServices autoStartBgServices;
            // A null context falls back to context2, the last context passed to getInstance.
            if (context != null) {
                autoStartBgServices = AutoStartBgServices.getObject(context);
            } else {
                autoStartBgServices = AutoStartBgServices.getObject(context2);
            }
            autoStartBgServices.getAutoStartPermission();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0);
        }
    }

    @Override
    public void deleteNotificationChannel(String channelId) {
        // Each channel method below builds a new NVNotificationChannels from the current context
        // and delegates to it.
        NVNotificationChannels notificationChannels = new NVNotificationChannels(context.get());
        notificationChannels.deleteChannel(channelId);

    }

    @Override
    public void createNotificationChannel(Set<NVNotificationChannels.Builder> builder) {
        NVNotificationChannels notificationChannels = new NVNotificationChannels(context.get());
        notificationChannels.checkForValuesSetByUserForChannels(builder);

    }

    @Override
    public void deleteNotificationChannelGroup(String groupId) {
        NVNotificationChannels notificationChannels = new NVNotificationChannels(context.get());
        notificationChannels.deleteChannelGroup(groupId);

    }

    @Override
    public void createNotificationChannelGroup(String groupId, CharSequence groupName) {
        NVNotificationChannels notificationChannels = new NVNotificationChannels(context.get());
        notificationChannels.createChannelGroup(groupId, groupName);

    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void getNotificationCount(NotificationCountInterface callback) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Fetch Unread Count for Push Notification.", 1);
        // Callback is stored statically for PushCount to report through; detailsArrayList is
        // passed as is.
        countInterface = callback;
        new PushCount(context.get()).getUnreadCount2(detailsArrayList);
    }

    @Override
    public void getNotificationCenterCount(OnCenterCountListener callback, NVCenterStyleConfig configs) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Fetch Unread Count for Push Notification.", 1);
        countInterface2 = callback;
        // Configs are wrapped in an Intent under "nv_center_tab_configs", the same key
        // showNotifications uses, so NVTabConfig reads them as it would for the center activity.
        if (configs != null) {
            Intent passingIntent = new Intent();
            passingIntent.putExtra("nv_center_tab_configs", configs);
            NVTabConfig tabConfig = new NVTabConfig(passingIntent);
            try {
                JSONObject object = tabConfig.checkForTabsConfig();
                // Per-tab lists are passed only when the config reports "isDataFound" true and tag
                // filtering finds data; every other outcome, including an exception, calls
                // getUnreadCount3 with the full list and nulls.
                if (object != null && object.length() > 0) {
                    if (object.has("isDataFound")) {
                        if (object.getBoolean("isDataFound")) {
                            boolean isDataFoundForTabs = tabConfig.filterDataAccordingToTags(detailsArrayList);
                            if (isDataFoundForTabs) {
                                tabConfig.checkForAllAndOthersTabData(detailsArrayList);

                                ArrayList<Object> list = tabConfig.getDataForFragments();

                                // Positions 1 to 3 of getDataForFragments are taken as the three
                                // tab lists and position 0 is not used here; a shorter list makes
                                // get throw, and the catch falls back to the null call.
                                ArrayList tab1Data = (ArrayList) list.get(1);
                                ArrayList tab2Data = (ArrayList) list.get(2);
                                ArrayList tab3Data = (ArrayList) list.get(3);

                                new PushCount(context.get()).getUnreadCount3(detailsArrayList, tab1Data, tab2Data, tab3Data, passingIntent);
                            } else {
                                new PushCount(context.get()).getUnreadCount3(detailsArrayList, null, null, null, null);
                            }
                        } else {
                            new PushCount(context.get()).getUnreadCount3(detailsArrayList, null, null, null, null);
                        }
                    } else {
                        new PushCount(context.get()).getUnreadCount3(detailsArrayList, null, null, null, null);
                    }

                } else {
                    new PushCount(context.get()).getUnreadCount3(detailsArrayList, null, null, null, null);
                }
            } catch (Exception e) {
                // Logged at INFO, not ERROR, before falling back.
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Error20 = " + e, 0);
                new PushCount(context.get()).getUnreadCount3(detailsArrayList, null, null, null, null);
            }
        } else {
            new PushCount(context.get()).getUnreadCount3(detailsArrayList, null, null, null, null);
        }
    }

    @Override
    public void showNotifications(int closeNotification) {
        try {
            Intent intent = new Intent(context.get(), NotificationsListActivity.class);
            UIUtils utils = new UIUtils(context.get());
            // Animation is off only when "nvNotificationCenterOpenAnimation" equals "no" in any
            // case; the default "yes" keeps it on.
            String animation = utils.getString("nvNotificationCenterOpenAnimation", "yes");
            if (animation.equalsIgnoreCase("no")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            // NEW_TASK lets the start work from a non-Activity context; CLEAR_TOP with SINGLE_TOP
            // reuses a running center screen instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // "dismiss" carries closeNotification to the center screen.
            intent.putExtra("dismiss", closeNotification);
            context.get().startActivity(intent);
            // Only the value 1 sets the static flag; other values leave whatever an earlier call
            // set.
            if (closeNotification == 1) {
                notificationCanterCloseWhenClick = true;
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }
    }

    @Override
    public void showNotifications(int closeNotification, NVCenterStyleConfig configs) {
        try {
            Intent intent = new Intent(context.get(), NotificationsListActivity.class);
            UIUtils utils = new UIUtils(context.get());
            String animation = utils.getString("nvNotificationCenterOpenAnimation", "yes");
            if (animation.equalsIgnoreCase("no")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("dismiss", closeNotification);
            if (configs != null) {
                intent.putExtra("nv_center_tab_configs", configs);
            }
            context.get().startActivity(intent);
            if (closeNotification == 1) {
                notificationCanterCloseWhenClick = true;
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
        }
    }

    @Override
    public JSONObject getPushRegistrationToken() {
        // Stays null, not an empty object, when no token is stored or reading fails.
        JSONObject returnObject = null;
        try {
            NVPreferenceManager manager = new NVPreferenceManager(context.get());
            String senderId = manager.readP().getString("GCM_Registration_ID", "");
            if (senderId != null && !senderId.isEmpty()) {
                returnObject = new JSONObject();
                returnObject.put("subscriptionId", senderId);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }
        return returnObject;
    }

    @Override
    public Boolean isPayloadFromNvPlatform(Intent intent) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Checking for Payload...", 2);
        boolean isNvPayload = false;
        JSONObject mainObject = new JSONObject();
        try {
            // True only when extras hold "nv_source" as the String "1"; Bundle.getString returns
            // null for a non-String value, which gives false.
            if (intent.getExtras() != null) {
                if (intent.hasExtra("nv_source")) {
                    String source = intent.getExtras().getString("nv_source");
                    if (source != null && source.equals("1")) {
                        isNvPayload = true;
                    }
                }
            }
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + ex, 1, mainObject);
        }
        return isNvPayload;
    }

    @Override
    public void enableGoogleInAppReview(OnReviewCompleteListener listener) {
        // Listener is stored before the review starts so NVGoogleReviewAPI can report back; the
        // review uses getActivity, the cast of context2.
        onReviewCompleteListener = listener;
        NVGoogleReviewAPI reviewAPI = new NVGoogleReviewAPI(getActivity());
        reviewAPI.initiate();
    }

    @Override
    public JSONObject getClickInfoCP() {
        JSONObject mainObject = null;
        try {
            NVPreferenceManager preferenceManager = new NVPreferenceManager(context2);
            // The click payload is handed out once: with "click_Signal" true, "click_Data" is
            // parsed and the signal set false, so the next call returns null until the signal is
            // set again.
            boolean clickSignal = preferenceManager.readP().getBoolean("click_Signal", false);
            if (clickSignal) {
                String clickPayloadInfo = preferenceManager.readP().getString("click_Data", "");
                if (clickPayloadInfo != null) {
                    mainObject = new JSONObject(clickPayloadInfo);
                }
                preferenceManager.writeP("click_Signal", false);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }
        return mainObject;
    }

    @Override
    public void getNV_FCMPayload(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            JSONObject mainObject = new JSONObject();
            if (bundle != null) {
                // Every extra is copied under its own key through JSONObject.wrap.
                Set keys = bundle.keySet();
                for (Object object : keys) {
                    mainObject.put((String) object, JSONObject.wrap(bundle.get((String) object)));
                }
                // The payload goes to NVPushWorkManager as one-time WorkManager work under
                // "nv_fcm_payload"; Data is limited to 10240 bytes, and a larger payload makes
                // build() throw, which the Throwable catch logs.
                Data data = new Data.Builder()
                        .putString("nv_fcm_payload", mainObject.toString())
                        .build();
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NVPushWorkManager.class)
                        .setInputData(data)
                        .build();
                WorkManager workManager = WorkManager.getInstance(context.get());
                workManager.enqueue(workRequest);
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, "NULL fcm bundle !!", 1);
            }

        } catch (Throwable throwable) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + throwable, 1, new JSONObject());
        }
    }

    @Override
    public void getNotificationDataListener(NotificationListDetailsCallback mainCallback, int closeNotification) {
        // Stored for getNotificationDataCallback to deliver results to later.
        notificationListDetailsCallback = mainCallback;
        // This Intent only carries the "dismiss" value into NotificationListClass.
        Intent intent = new Intent();
        intent.putExtra("dismiss", closeNotification);
        NotificationListClass object = new NotificationListClass(context.get(), intent);
        object.mainCLass();
    }

    //GEOFENCE-DATA
    @Override
    public void fetchGeofence() {
        NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "Fetching Geofence Data !!", 1);
        NVLocationServices locationServices = new NVLocationServices(context.get());
        // Without location permission nothing is fetched and nothing is logged; the
        // FetchGeofenceData object is created and not kept, so its work starts from its
        // constructor.
        if (locationServices.isLocationPermissionGranted()) {
            new FetchGeofenceData(context.get(), new NVPreferenceManager(context.get()).readP());
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void stopGeofencePushforDateTime(String date, int hour) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "StopGeoPush, Values: Date = " + date + "\nHours = " + hour, 0);
        // A null or empty date is ignored silently; hour is passed on unchecked.
        if (date != null && !date.isEmpty()) {
            StopGeoPush push = new StopGeoPush(context.get());
            push.stop(date, hour);
        }
    }

    //In-App
    @Override
    public void show(JSONObject finalJsonObject, JSONObject inboxContentPage, String isCustomHTML) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "InShow!!!!!!", 1);
        // Offline calls are dropped after a log line, not queued for later.
        if (ConnectivityHandler.isConnected(context.get())) {
            ReadInAppNotification readInAppNotification = new ReadInAppNotification(context.get(), new NVPreferenceManager(context.get()).readP(), finalJsonObject, inboxContentPage, isCustomHTML);
            readInAppNotification.startAsync();
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "*****DEVICE IS OFFLINE*****", 0);
        }
    }

    @Override
    public void stopNotification() {
        // A null token matches everything, so every pending callback and message on the shared
        // handler is cancelled, not only in-app ones.
        handler.removeCallbacksAndMessages(null);
        if (viewsList != null && viewsList.size() > 0) {
            // Views are hidden on the UI thread of the Activity in context2; with no Activity they
            // stay visible.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < viewsList.size(); i++) {
                            viewsList.get(i).setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public String getNvUid() {
        // Returns the static id, null until some other code sets it.
        return nv_UUID;
    }

    @Override
    public void getEventResponse(OnEventTrackListener eventTrackListener) {
        // Only stores the listener; nothing is fetched here.
        onEventTrackListener = eventTrackListener;
    }

    @Override
    public void startChatBot(String screenName, OnNotifyBotClickListener listener) {
        onNotifyBotClickListener = listener;

        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Checking ChatBot with ScreenName = " + screenName + ".", 1);
        // The chat screen opens only when online and given a non-empty screen name; other cases
        // just log, and a failure to start the activity is logged.
        boolean isInternetPresent = ConnectivityHandler.isConnected(context.get());
        if (isInternetPresent) {
            try {
                if (screenName != null && !screenName.isEmpty()) {
                    Intent intent = new Intent(context.get(), NotifyChatBotActivity.class);
                    intent.putExtra("chat_screen_name", screenName);
                    context.get().startActivity(intent);
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "ChatBot: Screen-Name cannot be NULL/EMPTY..", 0);
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "ChatBot UI is currently unavailable!!\nError10 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "ChatBot: You are OFFLINE!!", 0);
        }
    }

    //INITIALIZATION
    @Override
    public void firstCall() {
        // A new process re-arms initialize(), which clears the flag when it runs.
        new NVPreferenceManager(context.get()).writeP("FirstCall", true);
    }

    @Override
    public void parseDeepLink(Uri uriData) {
        // Links without a query string are ignored.
        if (uriData == null || uriData.getEncodedQuery() == null) {
            return;
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "DeepLink = " + uriData, 1);
        UTMDetails utmDetails = new UTMDetails();
        // The decoded query is split into key/value pairs by UTMDetails.
        HashMap<String, String> linkData = utmDetails.splitReferrerData(uriData.getQuery());
        // When present, "nv_anal_id" is saved together with the current time under
        // "click_id_stored_time".
        if (linkData.get("nv_anal_id") != null) {
            NVPreferenceManager manager = new NVPreferenceManager(context.get());
            manager.writeP("nv_anal_id", linkData.get("nv_anal_id"));
            manager.writeP("click_id_stored_time", System.currentTimeMillis());
        }
        // At most one parse per link: the first key starting with "utm_" parses the whole map and
        // the loop stops, so ?utm_source=a&utm_medium=b is parsed once.
        for (String key : linkData.keySet()) {
            if (key.startsWith("utm_")) {
                utmDetails.parseReferrerToJSON(linkData);
                // A link that opens the running app sends its UTMs at once; on launch initialize() does.
                if (!NVActivityLifeCycleCallbacks.isALCActivatedFirstTime) {
                    startInitializationAPI();
                }
                break;
            }
        }
    }

    // "isFirstLaunch" defaults to true, so the install event fires once per preference store; the
    // flag is cleared before sending, so a failed send is not retried.
    public void track_install() {
        NVPreferenceManager manager = new NVPreferenceManager(context.get());
        boolean isFirst = manager.readP().getBoolean("isFirstLaunch", true);
        if (isFirst) {
            manager.writeP("isFirstLaunch", false);
            NVSystemEvents tracking = new NVSystemEvents(context.get());
            tracking.installEvent();
        }
    }

    @Override
    public void initialize() {
        // Runs even when the rest of initialize does nothing.
        NVVersionDeclaration.init();
        try {
            // Stored events are cleared on every call, before the FirstCall check.
            NVPreferenceManager manager = new NVPreferenceManager(context.get());
            NVUtils utils = new NVUtils(context.get());
            //Clears events stored in preference
            utils.clearStoredEventsFromPref(manager);

            // Defaults to true on a fresh install; set false straight away, so repeated calls in
            // the same process skip everything below.
            boolean isFirst = manager.readP().getBoolean("FirstCall", true);
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "First Call NV " + isFirst, 1);

            if (isFirst) {
                manager.writeP("FirstCall", false);
                // ClickIdCheck is reset on each run that passes the FirstCall check.
                manager.writeP("ClickIdCheck", false);

                // Mode comes from the host app's FLAG_DEBUGGABLE: a debuggable build writes
                // "debug", any other build writes "live".
                boolean isOnDebug = (context.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                if (isOnDebug) {
                    manager.writeP("mode", "debug");
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Mode--> NV debug", 0);

                } else {
                    manager.writeP("mode", "live");
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Mode--> NV live", 1);
                }

                //Check For Cookies
                NVCookiesManager cookiesManager = new NVCookiesManager(context.get());
                cookiesManager.checkForCookiesData();

                // Per-launch in-app counters are zeroed at the start of each effective run.
                clearPerAppLaunchCount();
                //Clear CAMPAIGN-ID from PREFERENCE
                utils.clearClickId(manager);
                utils.clearSourceReferrer();
                utils.clearBadgeCount();

                // If credentials fail, everything below is skipped: static lists keep their old
                // values, no start-up request is sent and no launch event fires.
                boolean isVerified = utils.authenticateSdkCredentials();
                if (isVerified) {
                    // New lists replace earlier ones, dropping views and in-app records from a
                    // previous run.
                    viewsList = new ArrayList<>();
                    nv_inAppSessionList = new JSONArray();
                    nv_surveyCTAClickedList = new JSONArray();
                    detailsArrayList = new ArrayList<>();

                    //Reading stored Push List
                    ReadCenterData data = new ReadCenterData(context.get());
                    // Fills the newly allocated list, so count and center methods see stored
                    // pushes only after this.
                    data.getStoredPushList(detailsArrayList);

                    //Sets app-launches
                    int initialAppLaunches = manager.readP().getInt("app_launches", 0);
                    // Counts only launches that pass verification, e.g. a stored 4 becomes 5.
                    manager.writeP("app_launches", ++initialAppLaunches);

                    //Fetches GoogleAdvertisingId (GAID)
                    String gaid = manager.readP().getString("G_A_ID", null);
                    // The advertising id is fetched only when none is stored; the Android id below
                    // follows the same rule.
                    if (gaid == null) {
                        fetchGAID();
                    }
                    //Android_Id
                    String androidId = manager.readP().getString("ANDROID_ID", null);
                    if (androidId == null) {
                        NVConfig.fetchAndroidID(context.get());
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "DeviceID = " + androidId, 1);
                    }

                    // Order: move the install source, check the click id, start the update
                    // service, then send the start-up request and the launch event.
                    getSourceFromReceiver();
                    checkForClickId();
                    checkUpdate();

                    startInitializationAPI();
                    NVSystemEvents nvSystemEvents = new NVSystemEvents(context.get());
                    nvSystemEvents.appLaunchEvent();
                }

            }
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + ex, 0, new JSONObject());
        }
    }

    private void checkForClickId() {
        // Started without waiting for a result.
        new ClickIdCheckAsync(context.get()).startAsync();
    }

    private void clearPerAppLaunchCount() {
        try {
            // Sets notificationCountLaunch to 0 for each stored in-app entry under
            // "NotificationLists" and saves the list back; nothing stored means nothing changes.
            ListDataManager listDataManager = new ListDataManager(context.get());
            ArrayList<StoredListDetails> mainList = listDataManager.getInAppNotificationList("NotificationLists");
            if (mainList != null) {
                for (int i = 0; i < mainList.size(); i++) {
                    StoredListDetails object = mainList.get(i);
                    object.notificationCountLaunch = 0;
                    listDataManager.addListToPreference(mainList, "NotificationLists");
                }
            }
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + ex, 0);
        }
    }

    private void fetchGAID() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "InGaid!!!!!!", 1);
        Fetch_GAID googleAdvertisingId = new Fetch_GAID(context.get());
        googleAdvertisingId.startAsync();
    }

    private void getSourceFromReceiver() {
        NVPreferenceManager manager = new NVPreferenceManager(context.get());
        // A saved install source is moved once to "nv_source" and the original key deleted, so
        // later calls find nothing to move.
        String source = manager.readP().getString("nv_install_source", null);
        if (source != null) {
            manager.writeP("nv_source", source);
            manager.deleteP("nv_install_source");

        }
    }

    private void checkUpdate() {
        // Starts CheckUpdateService with an explicit Intent; an exception here reaches
        // initialize's catch.
        context.get().startService(new Intent(context.get(), CheckUpdateService.class));
    }

    public void startInitializationAPI() {
        NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "InitializeAPI!!!!", 2);
        // Stored geofence and in-app data are cleared before the start-up request is queued.
        NVUtils utils = new NVUtils(context.get());
        utils.clearGeofenceStoredData();
        utils.clearInAppNotificationsData();

        SDKInitializationAPIAsync async = new SDKInitializationAPIAsync(context.get());
        // SERIAL_EXECUTOR runs start-up requests one at a time, so calls from parseDeepLink and
        // initialize run in order, not together.
        async.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public static Activity getActivity() {
        // Returns null when context2 is null.
        return (Activity) context2;
    }

    public static Context getContext() {
        return context2;
    }

    // Forwards data to the stored callback; data is dropped when no callback is registered.
    public static void getNotificationDataCallback(JSONArray data) {
        if (notificationListDetailsCallback != null) {
            notificationListDetailsCallback.getNotificationData(data);
        }
    }
}
