/*
 * Schedules a notification on the remote push service by sending its details as query parameters
 * of an HTTPS GET and only logging the JSON reply. The caller sets every field through the
 * constructor and then calls startAsync, which runs the inner HitApi task on the shared thread
 * pool. Before the background work starts, onPreExecute picks the API path and loads cookie data
 * into outer fields. doInBackground then reads those fields along with identifiers from the given
 * preferences, waits for a registration id, builds the URL and sends it. No result reaches the
 * caller.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.IOException;
import java.net.URL;

import org.json.JSONObject;

public class ScheduleNotificationAsync implements NVKeys {

    /**
     * The public fields are set once by the constructor and read later by HitApi on a background
     * thread.
     */
    public Context context;
    public SharedPreferences prefs;
    public String title;
    public String message;
    public String tag;
    public String time;
    public String url;
    public String icon;
    public String nid;
    /**
     * onPreExecute may overwrite this default, and the change stays on this instance for any later
     * startAsync call.
     */
    private String apiPath = "mobile/api/schedule";
    /**
     * Stays null when reading cookies throws, and in that case the cookieData parameter is left
     * out.
     */
    private String cookiesFromPref;
    private final String TAG = "NV-SNA";

    /**
     * The parameter order puts url before time, which differs from the order of the fields.
     */
    public ScheduleNotificationAsync(Context context, SharedPreferences prefs, String title, String message, String tag, String url, String time, String icon, String nid) {
        this.context = context;
        this.prefs = prefs;
        this.title = title;
        this.message = message;
        this.tag = tag;
        this.time = time;
        this.icon = icon;
        this.url = url;
        this.nid = nid;
    }

    @SuppressLint("ObsoleteSdkInt")
    public void startAsync() {
        // A new HitApi is made on every call because an AsyncTask instance can run only once, and
        // the thread-pool executor lets several calls run in parallel.
        new HitApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Non-static inner class so that it can read and write the outer fields, which means it holds
     * a reference to the outer object and its context.
     */
    @SuppressLint("StaticFieldLeak")
    public class HitApi extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            String packageName = context.getPackageName();
            // Packages whose name starts with either prefix are sent to a different endpoint.
            if (packageName.startsWith("com.tnpnv_") || packageName.startsWith("com.tagnpin")) {
                apiPath = "mobile/api/demoAppPush";
            }
            // A cookie read failure is only logged, so the request still goes out without cookie
            // data.
            try {
                NVCookiesManager nvCookiesManager = new NVCookiesManager(context);
                cookiesFromPref = nvCookiesManager.getCookiesData();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {

            HttpConnector con;
            // A bid of 0 and null strings mean the value is missing, and the guard below then
            // drops the request.
            int bid = prefs.getInt("bid", 0);
            String bidE = prefs.getString("bid_e", null);
            String regID = prefs.getString("GCM_Registration_ID", null);
            // mode defaults to empty, so the mode parameter is always sent, even when it is blank.
            String mode = prefs.getString("mode", "");
            NVUtils nvutils = new NVUtils(context);
            String mobileAppId = nvutils.getAppPackageName();

            // wait up to ten seconds for the registration id to be stored
            for (int i = 0; i < 10; i++) {
                // The id is re-read on every pass because it may be stored while this loop waits.
                // In the worst case there are ten reads and ten one-second sleeps, and regID can
                // still be null at the end.
                regID = prefs.getString("GCM_Registration_ID", null);
                if (regID != null) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop carries on with its next pass.
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = ", 0);
                }
            }

            // Every value in this check is required, while title, message, url and icon are
            // optional. If any check fails, nothing is sent and nothing is logged.
            if (bid != 0 && bidE != null && nid != null && time != null && regID != null && tag != null) {
                try {

                    // Uri.Builder percent-encodes each value, so spaces or symbols in the title or
                    // tag reach the server intact.
                    Uri.Builder builder = new Uri.Builder().scheme("https").authority("push.service.example")
                            .path(apiPath)
                            .appendQueryParameter("bid", String.valueOf(bid))
                            .appendQueryParameter("bid_e", bidE)
                            .appendQueryParameter("device", "1")
                            .appendQueryParameter("subscriptionID", regID)
                            .appendQueryParameter("notificationID", nid)
                            .appendQueryParameter("tag", tag)
                            .appendQueryParameter("time", time)
                            .appendQueryParameter("mode", mode)
                            .appendQueryParameter("sdk_version", "5.3.8.2");
                    if (title != null)
                        builder.appendQueryParameter("title", title);
                    if (message != null)
                        builder.appendQueryParameter("message", message);
                    // Here url is still the outer field, because the local URL with the same name
                    // is declared only further down.
                    if (url != null)
                        builder.appendQueryParameter("url", url);
                    if (icon != null)
                        builder.appendQueryParameter("icon", icon);
                    if (cookiesFromPref != null && !cookiesFromPref.isEmpty())
                        builder.appendQueryParameter("cookieData", cookiesFromPref);
                    if (mobileAppId != null && !mobileAppId.isEmpty())
                        builder.appendQueryParameter("mobile_app_id", mobileAppId);

                    // A MalformedURLException is an IOException, so it lands in the Error2 handler
                    // below.
                    final URL url = new URL(builder.build().toString());
                    // Passes timeouts of 10 000 ms and 15 000 ms to the connector.
                    con = new HttpConnector(context, url, 10 * 1000, 15 * 1000);
                    String response = con.connect();

                    //parse response
                    JSONObject jsonResponse = new JSONObject(response);
                    // A reply of {} logs "Response not found". A reply that is not JSON makes the
                    // constructor above throw, and it is logged as Error3.
                    if (jsonResponse.length() > 0) {
                        String msg = "Response = ";
                        if (jsonResponse.has("Authentication")) {
                            String Authentication = jsonResponse.getString("Authentication");
                            msg += "Authentication : " + Authentication;
                            // Only "success" adds the extra fields. For example,
                            // {"Authentication":"success","message":"ok"} logs "Response =
                            // Authentication : success", a newline, and then "Message : ok".
                            if (Authentication != null && Authentication.equals("success")) {
                                if (jsonResponse.has("message"))
                                    msg += "\nMessage : " + jsonResponse.getString("message");
                                if (jsonResponse.has("responseType"))
                                    msg += "\nResponseType : " + jsonResponse.getString("responseType");
                                if (jsonResponse.has("status_code"))
                                    msg += "\nStatus : " + jsonResponse.getString("status_code");
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Authentication Value Error ---> " + Authentication, 2);
                            }
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Authentication Key Error.", 2);
                        }
                        // The verbose line is written for every non-empty reply, including after
                        // an authentication error has been logged.
                        NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, msg, 0);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Response not found.", 0);
                    }

                } catch (IOException i) {
                    // Network and URL failures are logged here, and JSON and other failures are
                    // logged as Error3.
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + i, 0);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                }
            }
            // The task yields nothing, so the outcome is visible only in the log.
            return null;
        }
    }
}
