/*
 * Registers the device's push token with the remote subscription endpoint, optionally with a
 * subscribe status and category, and stores the token locally once the server accepts it.
 * doInBackground first gathers cookie data, app and device details, the time-zone offset and the
 * brand ids from the manifest. Each of these steps has its own try, so a failure leaves that value
 * at its default and the request still goes out. A reply whose Authentication is "success" writes
 * the token to the "GCM_Registration_ID" preference that SendRegIDAsync and
 * ScheduleNotificationAsync read. When callbacks are enabled, that reply also sends a
 * Push_Registered event to the listener held by WelmeTixApiCore.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.IOException;
import java.net.URL;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSenderId extends AsyncTask<Void, Void, Void> implements NVKeys {

    @SuppressLint("StaticFieldLeak")
    public Context context;
    public NVManifestWorker mw;
    public String regID;
    public String pushSubscribeCategory;
    public NVPreferenceManager prefsMgr;
    /**
     * These fields are filled in doInBackground and stay at 0 or null if their step throws.
     */
    public double osVersion;
    public int offset;
    public int status;
    public final String TAG = "NV-SSI";
    public int appVersion;
    private String packageName;
    private JSONObject deviceInfoJson;
    private String activityName;
    /**
     * True only through the four-argument constructor, and it adds the unsubscribe and category
     * parameters.
     */
    public boolean isSendUnsubscribeStatus = false;

    public SendSenderId(Context context, String regID) {
        this.context = context;
        this.regID = regID;
    }

    public SendSenderId(Context context, String regID, String pushSubscribeCategory, int status) {
        this.context = context;
        this.regID = regID;
        this.pushSubscribeCategory = pushSubscribeCategory;
        this.isSendUnsubscribeStatus = true;
        this.status = status;
    }

    @Override
    public Void doInBackground(Void... voids) {
        HttpConnector con;
        String cookiesData = null;
        try {
            // A cookie failure is only logged, and cookieData is then left out of the request.
            NVCookiesManager nvCookiesManager = new NVCookiesManager(context);
            cookiesData = nvCookiesManager.getCookiesData();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
        }

        try {
            NVUtils nvutils = new NVUtils(context);
            packageName = nvutils.getAppPackageName();
            // The static page name is read at send time, so it reflects whatever value it holds at
            // that moment.
            activityName = NVUtils.PAGE_NAME_VALUE;
            appVersion = nvutils.getAppVersion();
            osVersion = nvutils.getOSVersion();
            deviceInfoJson = nvutils.getUserDeviceInfo();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }

        try {
            // The result is in minutes and is the negative of the local raw offset, since UTC's
            // offset is 0. For example, UTC+5:30 gives (0 − 19 800 000) / 60 000 = −330. Daylight
            // saving is not included.
            offset = (TimeZone.getTimeZone("UTC").getRawOffset() - TimeZone.getDefault().getRawOffset()) / (60 * 1000);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
        }

        try {
            mw = new NVManifestWorker(context);
            int bid = mw.getNvBid();
            String bidE = mw.getNvBidE();
            prefsMgr = new NVPreferenceManager(context);
            String userID = prefsMgr.readP().getString("userID", "");
            String clickID = prefsMgr.readP().getString("nv_anal_id", "");
            String mode = prefsMgr.readP().getString("mode", "");

            // A missing manifest bid or token stops the task before any request. Here bid and
            // bid_e come from the manifest, while ScheduleNotificationAsync reads them from
            // preferences.
            if (bid == 0 || bidE == null || this.regID == null) {
                NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, "SendRegID :: incorrect parameter", 1);
                return null;
            }

            // device_id is sent empty when no ANDROID_ID is stored.
            Uri.Builder builder = new Uri.Builder().scheme("https").authority("push.service.example")
                    .path("mobile/api/android_subscribe")
                    .appendQueryParameter("bid", String.valueOf(bid))
                    .appendQueryParameter("bid_e", bidE)
                    .appendQueryParameter("device_id", prefsMgr.readP().getString("ANDROID_ID", ""))
                    .appendQueryParameter("userID", userID)
                    .appendQueryParameter("gmOffset", String.valueOf(offset))
                    .appendQueryParameter("subscriptionId", this.regID)
                    .appendQueryParameter("clickID", clickID)
                    .appendQueryParameter("mode", mode)
                    .appendQueryParameter("sdk_version", "5.3.8.2")
                    .appendQueryParameter("app_version", String.valueOf(appVersion))
                    .appendQueryParameter("os_version", String.valueOf(osVersion))
                    .appendQueryParameter("device", "1");
            if (isSendUnsubscribeStatus) {
                builder.appendQueryParameter("unsubscribe", String.valueOf(status));
                if (pushSubscribeCategory != null) {
                    builder.appendQueryParameter("category", pushSubscribeCategory);
                } else {
                    // category is always present when a status is reported, and it is empty when
                    // none was given.
                    builder.appendQueryParameter("category", "");
                }
            }
            if (cookiesData != null && !cookiesData.isEmpty()) {
                builder.appendQueryParameter("cookieData", cookiesData);
            }
            if (activityName != null && !activityName.isEmpty()) {
                builder.appendQueryParameter("screen_name", activityName);
            }
            if (deviceInfoJson != null && deviceInfoJson.length() > 0) {
                // The device info is sent as its JSON text, and Uri.Builder percent-encodes it.
                builder.appendQueryParameter("device_info", deviceInfoJson.toString());
            }
            if (packageName != null && !packageName.isEmpty()) {
                builder.appendQueryParameter("mobile_app_id", packageName);
            }

            final URL url = new URL(builder.build().toString());
            con = new HttpConnector(context, url, 10 * 1000, 15 * 1000);
            String response = con.connect();
            // This parse lies outside the inner try, so a non-JSON reply is logged as Error4.
            JSONObject jsonResponse = new JSONObject(response);
            try {
                if (jsonResponse.length() > 0 && jsonResponse.has("Authentication")) {
                    String authentication = jsonResponse.getString("Authentication");
                    if (authentication != null && !authentication.isEmpty() && authentication.equals("success")) {
                        // Only a confirmed registration updates the stored token, so after a
                        // failure the next SendRegIDAsync call still sees a new token and sends it
                        // again.
                        prefsMgr.writeP("GCM_Registration_ID", regID);
                        try {
                            // Both the flag and a listener are required. The listener receives
                            // {"status":"success","eventName":"Push_Registered","attributes":{"subscriptionId":token}}.
                            if (WelmeTixApiCore.isTriggerPushSubscribeCallback) {
                                if (WelmeTixApiCore.onEventTrackListener != null) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("status", "success");
                                    jsonObject.put("eventName", "Push_Registered");
                                    JSONObject object = new JSONObject();
                                    object.put("subscriptionId", regID);
                                    jsonObject.put("attributes", object);
                                    WelmeTixApiCore.onEventTrackListener.onResponse(jsonObject);
                                }
                            }
                        } catch (Exception e) {
                            // Listener failures are only logged, and the token has already been
                            // stored by this point.
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                        }
                    }
                }
            } catch (JSONException ex) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + ex, 0);
            }

        } catch (IOException i) {
            // URL and network failures end up here, and all other failures are logged as Error4.
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + i, 0);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }
        return null;
    }
}
