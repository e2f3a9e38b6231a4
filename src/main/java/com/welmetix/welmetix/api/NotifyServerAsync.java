/*
 * Reports an in-app notification event to a stats endpoint over HTTPS on a background thread. The
 * constructor copies the context, preferences, action, page name and template from the
 * notification objects, and reads the stored cookie data. startAsync then runs the inner AsyncTask
 * on the shared thread pool. That task reads identifiers from the preferences and waits, if
 * needed, for a click-id flag. It then collects timezone, version and device details, sends a GET
 * request with required and optional query parameters, and logs the Authentication field of the
 * JSON reply.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.analytics.UTMDetails;
import com.welmetix.welmetix.events.JourneyPushWorker;
import com.welmetix.welmetix.inapp.NotificationDetails;
import com.welmetix.welmetix.inapp.ReadInAppNotification;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class NotifyServerAsync implements NVKeys {
    public final String TAG = "NV-NSA";

    public SharedPreferences prefs;
    public Context context;
    public NotificationDetails notificationDetails;
    public String action, pageUrl, template, cookiesFromPref;

    public NotifyServerAsync(ReadInAppNotification objReadINA, NotificationDetails objNotificationDetails){
        context = objReadINA.context;
        prefs = objReadINA.prefs;

        notificationDetails = objNotificationDetails;
        action = objReadINA.action;
        pageUrl = objReadINA.activityName;
        template = objNotificationDetails.template;

        // Cookie data is read here, on the caller's thread, so the request carries the cookies
        // stored at construction time, not those stored when the request is sent.
        cookiesFromPref = new NVCookiesManager(context).getCookiesData();
    }

    @SuppressLint("ObsoleteSdkInt")
    public void startAsync() {
        ApiAsync apiAsync = new ApiAsync();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        apiAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public class ApiAsync extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // A bid of 0 or a missing bid_e is checked further down and skips the request
            // entirely; the other values default to empty strings and are sent as they are.
            int bid = prefs.getInt("bid", 0);
            String bid_e = prefs.getString("bid_e", null);
            String mode = prefs.getString("mode", "");
            String custom_id = prefs.getString("userID", "");
            String android_id = prefs.getString("ANDROID_ID", "");

            Locale loc = Locale.getDefault();
            String lang = loc.getDisplayLanguage();
            JourneyPushWorker journeyPushWorker = new JourneyPushWorker(context);
            String clickid = prefs.getString("nv_anal_id", "");
            boolean ClickIdCheck = prefs.getBoolean("ClickIdCheck", false);
            // Wait until the analytics click id has been resolved
            if (clickid.equals("") && !ClickIdCheck) {
                // Polls the preference flag every 500 ms and leaves only once ClickIdCheck reads
                // true; an interruption is logged and polling continues.
                while (!ClickIdCheck) {
                    ClickIdCheck = prefs.getBoolean("ClickIdCheck", false);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = "+e, 0);
                    }
                }
                // Re-read after the flag turns true so the click id stored with it is the one
                // sent.
                clickid = prefs.getString("nv_anal_id", "");
            }

            double osVersion;
            int appVersion;
            int gmtoffset = 0;

            try {
                // UTC's raw offset is zero, so this is the negated local raw offset in minutes,
                // ignoring daylight saving; for example a +05:30 zone gives (0 - 19800000) / 60000
                // = -330.
                gmtoffset = (TimeZone.getTimeZone("UTC").getRawOffset() - TimeZone.getDefault().getRawOffset()) / 60000;
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = "+e, 0);
            }

            // These zero and empty defaults are sent if NVUtils throws; any value assigned before
            // the exception is kept, so appVersion can be real while osVersion stays 0.
            osVersion = 0;
            appVersion = 0;
            String mobileAppId = "";
            try {
                NVUtils nvUtils = new NVUtils(context);

                appVersion = nvUtils.getAppVersion();
                osVersion = nvUtils.getOSVersion();
                mobileAppId = nvUtils.getAppPackageName();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = "+e, 0);
            }

            // Left null on failure, which the device_info check below treats as absent.
            JSONObject deviceInfo = null;
            try {
                deviceInfo = new NVUtils(context).getUserDeviceInfo();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = "+e, 0);
            }
            String GCM_Registration_ID = prefs.getString("GCM_Registration_ID", "");

            // Without both values no request is made and the task simply returns.
            if (bid != 0 && bid_e != null) {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    Uri.Builder builder = new Uri.Builder();
                    // Uri.Builder percent-encodes each parameter value, so free-text values such
                    // as the display language and page name need no manual escaping.
                    builder.scheme("https")
                            .authority("mobile.welmetix.com")
                            .path("mobile/api/stats")
                            .appendQueryParameter("bid", String.valueOf(bid))
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("notificationID", notificationDetails.notificationID)
                            .appendQueryParameter("action", action)
                            .appendQueryParameter("pageUrl", pageUrl)
                            .appendQueryParameter("template", template)
                            .appendQueryParameter("mode", mode)
                            .appendQueryParameter("userID", custom_id)
                            .appendQueryParameter("sdk_version", "5.3.8.2")
                            .appendQueryParameter("deviceID", android_id)
                            .appendQueryParameter("device", "1")
                            .appendQueryParameter("language", lang)
                            .appendQueryParameter("clickID", clickid)
                            .appendQueryParameter("subscriptionId", GCM_Registration_ID)
                            .appendQueryParameter("gmOffset", String.valueOf(gmtoffset));
                    builder.appendQueryParameter("app_version", String.valueOf(appVersion))
                            .appendQueryParameter("os_version", String.valueOf(osVersion));
                    // Optional parameters from here on are appended only when present and
                    // non-empty, so the server sees them missing rather than blank.
                    if (cookiesFromPref != null && !cookiesFromPref.isEmpty()) {
                        builder.appendQueryParameter("cookieData", cookiesFromPref);
                    }

                    // Read from a static field at send time, so the value is whatever was last
                    // stored when this background thread reaches this line.
                    if (WelmeTixApiCore.nv_lastNidClickedForEvent != null && !WelmeTixApiCore.nv_lastNidClickedForEvent.isEmpty()) {
                        builder.appendQueryParameter("push", WelmeTixApiCore.nv_lastNidClickedForEvent);
                    }

                    // The journey id is fetched here, inside the bid check, so no lookup happens
                    // when the request is skipped.
                    StringBuilder inappAutomationID = journeyPushWorker.fetchJourneyIdForEventTracking();
                    if (inappAutomationID != null) {
                        try {
                            builder.appendQueryParameter("journey", String.valueOf(inappAutomationID));
                        } catch (Exception e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = "+e, 0);
                        }
                    }

                    if (mobileAppId != null && !mobileAppId.isEmpty()) {
                        builder.appendQueryParameter("mobile_app_id", mobileAppId);
                    }

                    if (deviceInfo != null && deviceInfo.length() > 0)
                        builder
                                .appendQueryParameter("device_info", deviceInfo.toString());

                    if (UTMDetails.utmJSONReceivedInSDK != null && UTMDetails.utmJSONReceivedInSDK.length() > 0) {
                        builder
                                .appendQueryParameter("utm_params", String.valueOf(UTMDetails.utmJSONReceivedInSDK));
                    }

                    // The built URI is turned into a java.net.URL because openConnection is
                    // defined there.
                    URL url = new URL(builder.build().toString());

                    connection = (HttpURLConnection) url.openConnection();
                    // Read timeout is 10 seconds and connect timeout 15 seconds; either one
                    // expiring surfaces as an IOException and is logged as Error1.
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(15000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);

                    // The body is read through the instrumentation wrapper rather than
                    // connection.getInputStream() directly; any I/O failure here lands in the
                    // IOException handler.
                    inputStream = InstrumentationCallbacks.getInputStream(connection);
                    Reader reader = new InputStreamReader(inputStream, "UTF-8");
                    StringBuilder stringBuilder = new StringBuilder();
                    char[] rawBuffer = new char[256];
                    int readSize;
                    // Reads up to 256 chars at a time until end of stream, decoding the bytes as
                    // UTF-8.
                    while ((readSize = reader.read(rawBuffer)) != -1) {
                        stringBuilder.append(rawBuffer, 0, readSize);
                    }
                    // A body that is not a JSON object throws JSONException, which the generic
                    // handler logs as Error2.
                    JSONObject jsonObject = new JSONObject(stringBuilder.toString());

                    // Only the Authentication field is examined: "success" gets a confirmation
                    // log, any other value is logged as received, and a reply without the field
                    // produces no log.
                    if (jsonObject.has("Authentication")) {
                        String response = jsonObject.getString("Authentication");
                        if (response.equals("success"))
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Authentication >> " + response + ", InApp Stats successfully sended!!", 2);
                        else
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Authentication >> " + response, 2);
                    }

                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = "+e, 1);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = "+e, 1);
                } finally {
                    // Runs on every path, including failures before the stream or connection were
                    // opened, which is why both references start as null.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = "+e, 1);
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            // AsyncTask<Void, Void, Void> needs a return value; there is no result for the UI
            // thread.
            return null;
        }
    }
}
