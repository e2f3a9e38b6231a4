/*
 * Reports a user session to a remote tracking endpoint and applies the server's reply to local
 * preferences. The constructor stores the context, user ID and user parameters. initiate must be
 * called next: it gathers app, device, cookie, brand and preference values into fields, then
 * proceedWithAPI sends them as query parameters from a new thread. A non-empty reply is parsed as
 * JSON and handled on that same thread, which updates stored user IDs, cookies and UUID, may start
 * other tasks, and finally posts pending-event processing to the main thread.
 */
package com.welmetix.welmetix.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.events.EventTracking;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVConfig;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.net.URL;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NV User Session Tracking API to record the session data for each user
 * */
public class NVUserTrackAPI implements NVKeys {

    /**
     * Shared by initiate, which reads preferences, and handleResponse, which writes them; values
     * written in one run, such as prev_user_id, are read and sent by the next call to initiate.
     */
    public NVPreferenceManager prefsMgr;
    public Context context;
    public String userId;
    /**
     * brandID and encryptKey gate the whole request: if the manifest read fails they stay 0 and
     * null, and the worker thread then sends nothing.
     */
    public int brandID;
    public String encryptKey;
    public String clickID;
    public String androidID;
    public String userParams;
    public String language;
    /**
     * Minutes between UTC and the device's standard time, sign inverted, for example -330 for a
     * zone five and a half hours ahead of UTC.
     */
    public int offset;
    public boolean allCheckFlag;
    private final String TAG = "NV-SUD";
    private String appVersion;
    private String packageName;
    private String activityName;
    private JSONObject deviceInfoJson;
    private String cookiesFromPref;
    /**
     * Left null when the prev_user_id key is absent, so the request simply omits that parameter.
     */
    private String prevUserID;

    public NVUserTrackAPI(Context context, String userID, String userParams) {
        this.context = context;
        this.userId = userID;
        this.userParams = userParams;
        prefsMgr = new NVPreferenceManager(context);
    }


    /**
     * Initiates the API url generation and proceed to call WebService
     */
    public void initiate() {
        // Each source is read in its own try block so one failure only leaves its own fields at
        // their defaults (null, 0 or false on first use) while the rest are still gathered and the
        // request still proceeds.
        try {
            NVUtils nvUtils = new NVUtils(context);
            appVersion = String.valueOf(nvUtils.getAppVersion());
            packageName = nvUtils.getAppPackageName();
            activityName = NVUtils.PAGE_NAME_VALUE;
            deviceInfoJson = nvUtils.getUserDeviceInfo();

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }

        try {
            NVCookiesManager nvCookiesManager = new NVCookiesManager(context);
            cookiesFromPref = nvCookiesManager.getCookiesData();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
        }

        try {
            NVManifestWorker nvManifestWorker = new NVManifestWorker(context);
            brandID = nvManifestWorker.getNvBid();
            encryptKey = nvManifestWorker.getNvBidE();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }

        try {
            if (prefsMgr.readP().contains("prev_user_id")) {
                prevUserID = prefsMgr.readP().getString("prev_user_id", null);
            }
            // Unlike the optional values, androidID and clickID default to empty strings and are
            // always appended, so the request carries them even when empty.
            androidID = prefsMgr.readP().getString("ANDROID_ID", "");
            Locale locale = Locale.getDefault();
            language = locale.getDisplayLanguage();
            clickID = prefsMgr.readP().getString("nv_anal_id", "");
            allCheckFlag = prefsMgr.readP().getBoolean("ClickIdCheck", false);

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);

        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "UserID = " + userId, 2);

        try {
            TimeZone utcZone = TimeZone.getTimeZone("UTC");
            TimeZone defaultZone = TimeZone.getDefault();
            // UTC's raw offset is 0, so this is minus the local raw offset in minutes; for a raw
            // offset of 19,800,000 ms this gives -19,800,000 / 60,000 = -330. Raw offsets exclude
            // daylight saving.
            offset = (utcZone.getRawOffset() - defaultZone.getRawOffset()) / (60 * 1000);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
        }
        // Runs even if earlier steps failed; it only starts a thread, so initiate returns without
        // waiting for the network.
        proceedWithAPI();
    }

    /**
     * Builds the user tracking request and sends it on a background thread
     */
    private void proceedWithAPI() {
        final Thread startEventsAPI = new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a brand ID and key no request is built, handleResponse never runs and
                // pending events are not triggered from here.
                if (brandID != 0 && encryptKey != null) {
                    try {


                        // These parameters are always sent; Uri.Builder encodes each value, so
                        // JSON and cookie strings travel safely in the query.
                        Uri.Builder nvBid = new Uri.Builder()
                                .scheme("https")
                                .authority("analytics.sdk-tracker.example")
                                .path("mobile/api/user")
                                .appendQueryParameter("bid", String.valueOf(brandID))
                                .appendQueryParameter("bid_e", encryptKey)
                                .appendQueryParameter("deviceID", androidID)
                                .appendQueryParameter("device", "1")
                                .appendQueryParameter("userID", userId)
                                .appendQueryParameter("gmOffset", String.valueOf(offset))
                                .appendQueryParameter("language", language)
                                .appendQueryParameter("clickID", clickID)
                                .appendQueryParameter("userParams", userParams)
                                .appendQueryParameter("sdk_version", "5.3.8.2");

                        // Optional values are added only when non-null and non-empty, keeping
                        // blank keys out of the query.
                        if (appVersion != null && !appVersion.isEmpty()) {
                            nvBid.appendQueryParameter("app_version", appVersion);
                        }
                        if (packageName != null && !packageName.isEmpty()) {
                            nvBid.appendQueryParameter("mobile_app_id", packageName);
                        }
                        if (activityName != null && !activityName.isEmpty()) {
                            nvBid.appendQueryParameter("screen_name", activityName);
                        }
                        if (deviceInfoJson != null && deviceInfoJson.length() > 0) {
                            nvBid.appendQueryParameter("device_info", deviceInfoJson.toString());
                        }

                        if (cookiesFromPref != null && !cookiesFromPref.isEmpty()) {
                            nvBid.appendQueryParameter("cookieData", cookiesFromPref);
                        }

                        if (prevUserID != null && !prevUserID.isEmpty()) {
                            nvBid.appendQueryParameter("prev_user_id", prevUserID);
                        }

                        URL urlInstance = new URL(nvBid.build().toString());
                        // A null or empty reply skips handling entirely, leaving stored
                        // preferences untouched.
                        String response = new HttpConnector(context, urlInstance, 10000, 15000).connect();
                        if (response != null && !response.isEmpty()) {
                            handleResponse(new JSONObject(response));
                        }

                    } catch (Exception e) {
                        // Catches failures from URL building, the connection, JSON parsing and any
                        // runtime exception escaping handleResponse, so the worker thread ends
                        // quietly after logging.
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 1, new JSONObject());
                    }

                }
            }
        });
        startEventsAPI.start();
    }

    /**
     * Process response and sets specific operations
     */
    private void handleResponse(JSONObject responseData) {
        try {

            String accountStatus, authStatus;
            // getString throws JSONException when either key is missing, which jumps to the catch
            // below but still reaches the main-thread posting.
            authStatus = responseData.getString("Authentication");
            accountStatus = responseData.getString("Account");

            // Both statuses must equal "success"; otherwise nothing is stored, yet pending events
            // are still posted afterwards.
            if (authStatus != null && authStatus.equals("success") && accountStatus != null && accountStatus.equals("success")) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Authentication = " + authStatus, 0);

                String fetchedUserId = null, fetchedCampaignCookies;
                if (responseData.has("userID")) {
                    fetchedUserId = responseData.getString("userID");
                }

                boolean isNewUserId = true;
                // The old stored ID becomes prev_user_id before any overwrite: stored "A" and
                // returned "B" give prev_user_id "A", and "B" is stored below as the new userID.
                if (prefsMgr.readP().contains("userID")) {

                    String userIdLocalFetch = prefsMgr.readP().getString("userID", null);
                    if (userIdLocalFetch != null) {
                        prefsMgr.writeP("prev_user_id", userIdLocalFetch);

                        if (fetchedUserId != null && fetchedUserId.equals(userIdLocalFetch)) {
                            isNewUserId = false;
                        }
                    }
                } else {
                    // With no stored userID, prev_user_id receives the server's ID itself, which
                    // may be null when the reply lacks userID.
                    prefsMgr.writeP("prev_user_id", fetchedUserId);
                }

                if (responseData.has("campaignCookie")) {
                    try {
                        fetchedCampaignCookies = responseData.getString("campaignCookie");
                        if (!fetchedCampaignCookies.isEmpty()) {
                            setCampaignCookieData(fetchedCampaignCookies, context);
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found CampaignCookies info NULL.", 2);
                        }

                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                    }
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Response doesn't have campaignCookie key.", 2);
                }


                // A new ID is stored only after prev_user_id was saved, and the push-subscribe
                // callback flag is reset so it can fire again for this user.
                if (isNewUserId && fetchedUserId != null) {
                    prefsMgr.writeP("userID", fetchedUserId);
                    WelmeTixApiCore.isTriggerPushSubscribeCallback = false;
                }

                if (responseData.has("new_user_hit")) {
                    String newUserHitStatus;
                    newUserHitStatus = responseData.getString("new_user_hit");
                    // Only the value "2" clears the two hit records; any value still sets
                    // hitNotificationsApi and restarts initialization.
                    if (newUserHitStatus.equals("2")) {

                        prefsMgr.deleteP("nv_hit_data");
                        prefsMgr.deleteP("nv_hit_uid_data");
                    }
                    prefsMgr.writeP("hitNotificationsApi", true);
                    WelmeTixApiCore.getInstance(context).startInitializationAPI();
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Response doesn't have new_user_hit key.", 2);
                }

                if (responseData.has("uuid")) {
                    String previousUUID = null;
                    boolean isUUIDChanged = true;
                    if (prefsMgr.readP().contains("nv_prev_uuid")) {
                        previousUUID = prefsMgr.readP().getString("nv_prev_uuid", null);
                    }
                    // The UUID counts as unchanged only when a non-empty stored value equals the
                    // returned one; a first run with nothing stored always counts as changed.
                    if (previousUUID != null && !previousUUID.isEmpty() && responseData.getString("uuid").equals(previousUUID)) {
                        isUUIDChanged = false;
                    }
                    if (isUUIDChanged) {
                        new SendRegIDAsync(context).startAsync(true);
                        // The stored UUID is replaced after the registration task is started, so
                        // the next reply with the same UUID skips that task.
                        prefsMgr.deleteP("nv_prev_uuid");
                        prefsMgr.writeP("nv_prev_uuid", responseData.getString("uuid"));
                    }
                    // Set every time a uuid arrives, whether or not it changed.
                    NVConfig.setNvUUID(responseData.getString("uuid"));
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Response doesn't have uuid key.", 2);
                }
            }
        } catch (JSONException e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0);
        }
        try {
            // handleResponse runs on the worker thread, so posting to the main looper makes
            // EventTracking run on the main thread; it uses WelmeTixApiCore.getContext() rather
            // than this object's context.
            Handler handler = new Handler(context.getMainLooper()); // Provide main Looper
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventTracking eventTracking = new EventTracking(WelmeTixApiCore.getContext());
                    eventTracking.checkAndTriggerPendingEventsOrUsers();

                }
            });
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
        }
    }

    /**
     * Set campaign cookie data
     */
    private void setCampaignCookieData(String fetchedCampaignCookies, Context context) {
        try {
            NVCookiesManager nvCookiesManager = new NVCookiesManager(context);
            // Parse failures are logged here and not rethrown, so the rest of handleResponse
            // continues.
            nvCookiesManager.parseCookiesData(fetchedCampaignCookies);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }
    }
}
