/*
 * Collects device, app and user identifiers and reports one notification stats event as a GET
 * request that carries all its data in the query string. A caller builds an instance with the
 * notification id, an optional sid, a type, an event type/value pair and, optionally, a custom
 * endpoint, then calls sendStats. sendStats does all its work on a new thread and returns at once.
 * That thread reads cookies, manifest ids and stored preferences, may block until a click id check
 * flag is stored, then assembles the URL, sends it and logs the Authentication field of the JSON
 * reply. Failures inside the try blocks are logged rather than reported to the caller.
 */
package com.welmetix.welmetix.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.analytics.UTMDetails;
import com.welmetix.welmetix.events.JourneyPushWorker;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * This class sends stats to WelmeTix servers.
 */
public class SendStatsClass implements NVKeys {
    /**
     * Public fields are set once by a constructor and read later by the background thread in
     * sendStats; eventType decides which query key carries eValue.
     */
    public Context context;
    public String nid;
    public String sid;
    public String type;
    public String eventType;
    public String eValue;
    private final String TAG = "NV-SSC";
    /**
     * Written by the background thread before the request is built; it stays null if reading
     * cookies fails, and then no cookieData parameter is sent.
     */
    private String cookiesFromPref;
    /**
     * Null with the six-argument constructor, which makes sendStats build the built-in HTTPS
     * endpoint instead.
     */
    private String customStatsURL;

    public SendStatsClass(Context context, String nid, String sid, String type, String eventType, String eValue) {
        this.context = context;
        this.nid = nid;
        this.sid = sid;
        this.type = type;
        this.eventType = eventType;
        this.eValue = eValue;
    }
    public SendStatsClass(Context context, String nid, String sid, String type, String eventType, String eValue, String customStatsURL) {
        this.context = context;
        this.nid = nid;
        this.sid = sid;
        this.type = type;
        this.eventType = eventType;
        this.eValue = eValue;
        this.customStatsURL = customStatsURL;
    }

    /**
     * Returns immediately; each call starts its own thread, so repeated calls each wait on the
     * click id flag separately and each send their own request.
     */
    public void sendStats() {

        Thread t = new Thread() {

            @Override
            public void run() {

                try {

                    cookiesFromPref = new NVCookiesManager(context).getCookiesData();

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                }

                String BID_E = null;
                int BID = 0;
                String USER_ID = null;
                String DEVICE_ID = null;
                String LANG = null;
                String CLICK_ID = "";
                String SUBSCRIPTION_ID = null;
                // Numeric values keep their zero when a lookup below fails and are still sent, so
                // the server receives 0 (or 0.0 for the OS version) rather than a missing
                // parameter.
                int GmOffset = 0;
                int App_Version = 0;
                double OS_Version = 0;
                String Mobile_App_Id = "";
                JSONObject Device_Info = null;

                NVManifestWorker manifestWorker = new NVManifestWorker(context);
                BID = manifestWorker.getNvBid();
                BID_E = manifestWorker.getNvBidE();
                NVPreferenceManager preferenceManager = new NVPreferenceManager(context);
                USER_ID = preferenceManager.readP().getString("userID", "");
                DEVICE_ID = preferenceManager.readP().getString("ANDROID_ID", "");

                Locale locale = Locale.getDefault();
                // getDisplayLanguage gives the language name written in the default locale's
                // language, such as "English" or "français", not an ISO code.
                LANG = locale.getDisplayLanguage();

                JourneyPushWorker journeyPushWorker = new JourneyPushWorker(context);

                CLICK_ID = preferenceManager.readP().getString("nv_anal_id", "");
                boolean flagCheck = preferenceManager.readP().getBoolean("ClickIdCheck",false);
                // The wait is entered only when no click id is stored and the check flag is still
                // false; once the flag turns true the click id is read again and may still be
                // empty.
                if(CLICK_ID.equals("") && !flagCheck) {
                    // Wait until the click id has been fetched, re-reading preferences each round
                    SharedPreferences prefs = preferenceManager.readP();
                    boolean flag = flagCheck;
                    while (!flag) {
                        flag = prefs.getBoolean("ClickIdCheck",false);
                        try {
                            // Polls every 500 ms; an interrupt is only logged, so polling goes on
                            // until the flag is set.
                            Thread.sleep(500l);
                        } catch (InterruptedException e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                        }
                        prefs = preferenceManager.readP();
                    }

                    CLICK_ID = prefs.getString("nv_anal_id", "");
                }
                SUBSCRIPTION_ID = preferenceManager.readP().getString("GCM_Registration_ID", "");

                try {
                    TimeZone tz_GmOffset = TimeZone.getTimeZone("UTC");
                    // Raw offsets ignore daylight saving. For a default zone of UTC+5:30 the raw
                    // offset is 19,800,000 ms, so GmOffset = (0 - 19800000) / 60000 = -330
                    // minutes; zones west of UTC give positive values.
                    GmOffset = (tz_GmOffset.getRawOffset() - TimeZone.getDefault().getRawOffset()) / (60 * 1000);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                }

                NVUtils nvUtils = new NVUtils(context);

                try {
                    App_Version = nvUtils.getAppVersion();
                    OS_Version = nvUtils.getOSVersion();
                    Mobile_App_Id = nvUtils.getAppPackageName();
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                }

                try {
                    Device_Info = nvUtils.getUserDeviceInfo();
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
                }

                // Without a nonzero bid and a non-null bid_e from the manifest, nothing is sent
                // and the thread ends silently.
                if (BID != 0 && BID_E != null) {

                    URL serverEndpoint;

                    try {
                    	
                    	Uri.Builder builder;
                    	
                        if (customStatsURL != null && !customStatsURL.isEmpty() ) {
                        	
                        	// A custom URL without "?" gets one appended before parsing, and the
                        	// field itself is overwritten, so later calls on the same instance
                        	// reuse the suffixed value. The parameters below are appended after
                        	// any query already present in the custom URL.
                        	if(!customStatsURL.contains("?"))
                        		customStatsURL = customStatsURL + "?";
                        	
                        	builder = Uri.parse(customStatsURL).buildUpon();
                        }
                        else {
                            builder = new Uri.Builder()
                                    .scheme("https")
                                    .authority("push.welmetix.com")
                                    .path("mobile/api/stats");
                        }

                        // appendQueryParameter percent-encodes each key and value, so identifiers
                        // and JSON text can be passed as they are.
                        builder.appendQueryParameter("bid", String.valueOf(BID))
                                .appendQueryParameter("bid_e", BID_E)
                                .appendQueryParameter("device", "1")
                                .appendQueryParameter("type", type)
                                .appendQueryParameter("notificationID", nid)
                                .appendQueryParameter("subscriptionId", SUBSCRIPTION_ID)
                                .appendQueryParameter("userID", USER_ID)
                                .appendQueryParameter("sdk_version", "5.3.8.2")
                                .appendQueryParameter("deviceID", DEVICE_ID)
                                .appendQueryParameter("language", LANG)
                                .appendQueryParameter("clickID", CLICK_ID)
                                .appendQueryParameter("gmOffset", String.valueOf(GmOffset))
                                .appendQueryParameter("app_version", String.valueOf(App_Version))
                                .appendQueryParameter("os_version", String.valueOf(OS_Version));

                        if (sid != null)
                            builder.appendQueryParameter("sid", sid);
                        // eValue is sent under the key that matches eventType, either "clickType"
                        // or "actionType"; any other event type sends no value at all.
                        if (eventType.equals("clickType"))
                            builder.appendQueryParameter("clickType", eValue);
                        if (eventType.equals("actionType"))
                            builder.appendQueryParameter("actionType", eValue);

                        if (cookiesFromPref != null && !cookiesFromPref.isEmpty()) {

                            builder.appendQueryParameter("cookieData", cookiesFromPref);
                        }

                        // Reads shared static state, so the push id reported is whatever nid was
                        // last stored there when the URL is built, not necessarily this instance's
                        // nid.
                        if (WelmeTixApiCore.nv_lastNidClickedForEvent != null && !WelmeTixApiCore.nv_lastNidClickedForEvent.isEmpty()) {

                            builder.appendQueryParameter("push", WelmeTixApiCore.nv_lastNidClickedForEvent);
                        }

                        // The journey id is sent in its string form when the worker returns one; a
                        // null result leaves the parameter out.
                        StringBuilder journeyId = journeyPushWorker.fetchJourneyIdForEventTracking();
                        if(journeyId != null) {
                            try {

                                builder.appendQueryParameter("journey", String.valueOf(journeyId));

                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                            }
                        }

                        if (Mobile_App_Id != null && !Mobile_App_Id.isEmpty())
                            builder.appendQueryParameter("mobile_app_id", Mobile_App_Id);
                        if (Device_Info != null && Device_Info.length() > 0)
                            builder.appendQueryParameter("device_info", Device_Info.toString());

                        // The static UTM JSON is sent as text only when it holds at least one
                        // entry.
                        if (UTMDetails.utmJSONReceivedInSDK != null && UTMDetails.utmJSONReceivedInSDK.length() > 0)
                            builder.appendQueryParameter("utm_params", String.valueOf(UTMDetails.utmJSONReceivedInSDK));

                        String url = builder.build().toString();
                        serverEndpoint = new URL(url);

                        // Blocks this background thread until the response arrives or the
                        // connector gives up.
                        String response = new HttpConnector(context,serverEndpoint,10000,15000).connect();

                        // A reply that is not JSON throws here and is logged as Error2; a JSON
                        // reply without an Authentication key is accepted without any log.
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("Authentication")) {
                            String AUTH = jsonObject.getString("Authentication");
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, (AUTH.equals("success") ? "Authentication >> " + AUTH + ", Stats successfully sended!!" : "Authentication >> " + AUTH), 2);
                        }

                    } catch (IOException e) {

                        // Covers a malformed URL and network failures; Java requires this narrower
                        // catch to come before the general Exception catch.
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                    } catch (Exception e) {

                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                    }
                }

            }
        };
        t.start();
    }
}
