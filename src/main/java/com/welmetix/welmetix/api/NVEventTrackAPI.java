/*
 * Reports one analytics event to a remote event endpoint and passes the server's verdict to
 * NVEventResponseHandler as a success or a coded failure. The constructor only stores the event
 * data and builds helpers. initiate gathers device, app, manifest credential, cookie and click id
 * data into fields on the calling thread, then calls proceedWithAPI, which builds the query and
 * makes the request on a new thread. handleResponse reads the JSON reply, records a timestamp for
 * high-scope events and hands any campaignCookie value to NVCookiesManager. initiate can wait on
 * ClickIdCheckAsync through the shared ClickIdCheck preference flag.
 */
package com.welmetix.welmetix.api;

import android.content.Context;
import android.net.Uri;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.events.JourneyPushWorker;
import com.welmetix.welmetix.events.NVEventResponseHandler;
import com.welmetix.welmetix.internal.ConnectivityHandler;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.DateUtils;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class NVEventTrackAPI implements NVKeys {
    public Context context;
    public String event_id;
    /**
     * Numeric text; parsed with Integer.parseInt in both proceedWithAPI and handleResponse.
     */
    public String eventScope;
    public JSONObject attributes;
    public String lifeTimeValue;
    public JourneyPushWorker journeyPushWorker;

    private String packageName, activityName;
    public String androidID, userID, language, mode, encryptKey, clickID;
    public NVPreferenceManager prefsMgr;
    private String cookiesFromPref;
    /**
     * Filled by initiate; a brandID of 0 blocks the request, and offset is in minutes.
     */
    public int brandID, offset, appVersion;
    public double osVersion;
    public NVEventResponseHandler eventHandler;
    /**
     * Read only for the install event; 0 means that time is left out of the attributes.
     */
    private long appInstallTime = 0, refLikClickTime = 0;
    public NVCookiesManager cookiesMgr;
    private JSONObject deviceInfoJson;
    private final String TAG = "NV-SSAA";

    public NVEventTrackAPI(Context context, String event_id, String eventScope, JSONObject attributes, String lifeTimeValue) {
        this.context = context;
        this.event_id = event_id;
        this.eventScope = eventScope;
        this.attributes = attributes;
        this.lifeTimeValue = lifeTimeValue;
        journeyPushWorker = new JourneyPushWorker(context);
        prefsMgr = new NVPreferenceManager(context);
        cookiesMgr = new NVCookiesManager(context);
        eventHandler = new NVEventResponseHandler();
    }
    /**
     * Runs on the request thread. Each outcome gives the handler one status and numeric code: 0.0
     * on success; 10.0, 11.0 or 11.1 for Account problems; 12.0, 12.1 or 17.0 for Authentication
     * problems; 9.1 for an empty object; 13.0 when reading the JSON throws. A Message field is
     * logged afterwards whatever the outcome.
     */
    private void handleResponse(JSONObject jsonObject){
        String authKey;
        int scopeVal;
        try {
            if(jsonObject.length() > 0) {
                if(jsonObject.has("Authentication")) {
                    authKey = jsonObject.getString("Authentication");
                    if (authKey != null && authKey.equals("success")) {
                        if(jsonObject.has("Account")) {
                            String keyVal = jsonObject.getString("Account");
                            // Only this exact Account text counts as the inactive-lifecycle case;
                            // any other text except success falls to the 11.0 branch.
                            if(keyVal.equals("Life cycle events inactive. Upgrade now.")) {
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Tracking Error : "+event_id+" Event could not be track because \"life cycle events inactive\" or your account is not upgraded. \nKindly activate lifecycle event from PushPanel account or upgrade your account if required.", 1);
                                eventHandler.set(event_id,  "fail", "LIFE-CYCLE Events INACTIVE or Your Account is not Upgraded. Kindly activate lifecycle event from PushPanel Account or Upgrade your account if required.", 10.0, attributes, "event");
                            }
                            else{
                                if(keyVal.equals("success")) {
                                    String successMsg = "Tracking Conversion successful for " + event_id;
                                    // A non-empty Message replaces the default text, e.g. event
                                    // signup with Message 'recorded' gives 'signup recorded.'
                                    if(jsonObject.has("Message")) {
                                        String messageRec = jsonObject.getString("Message");
                                        if (messageRec != null && !messageRec.isEmpty()) {
                                            successMsg = event_id + " " + messageRec;
                                        }
                                    }
                                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, successMsg+".", 1);
                                    eventHandler.set(event_id, "success", successMsg+".", 0.0, attributes, "event");
                                    if(eventScope != null && !eventScope.isEmpty()){
                                        scopeVal = Integer.parseInt(eventScope);
                                        // Scopes of 7 or more are tracked locally by the time of the last success
                                        if(scopeVal >= 7){
                                            // One key per event id; the old timestamp is removed
                                            // and replaced, so only the latest success time, in
                                            // local yyyy-MM-dd HH:mm:ss form, is kept.
                                            String nv_event_key = "nv_Periodicity4Event_"+event_id;
                                            Calendar calendar = Calendar.getInstance();
                                            String dateAndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
                                            if(prefsMgr.readP().contains(nv_event_key)){
                                                prefsMgr.deleteP(nv_event_key);
                                            }
                                            prefsMgr.writeP(nv_event_key, dateAndTime);
                                        }
                                    }
                                } else {
                                    eventHandler.set(event_id, "fail", "Conversion failed.", 11.0, attributes, "event");
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Tracking Failed : Conversion failed for "+event_id, 1);
                                }
                            }
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Event: Account Key not found.", 0);
                            eventHandler.set(event_id, "fail", "Conversion failed.", 11.1, attributes, "event");
                        }
                    } else {
                        if (authKey != null && authKey.equals("Attribution tracking is disabled")) {
                            eventHandler.set(event_id, "fail", "Attribution tracking is disabled from NV Panel.", 17.0, attributes, "event");
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Attribution tracking is disabled from NV-Panel.", 0);
                        } else {
                            eventHandler.set(event_id, "fail", "Authentication error.", 12.0, attributes, "event");
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Event: Authentication Error ---> " + authKey, 0);
                        }
                    }
                } else {
                    eventHandler.set(event_id, "fail", "Authentication error.", 12.1, attributes, "event");
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Event: Authentication Key not found.", 0);
                }
                // Logged for every non-empty reply that gets this far, so on success the Message
                // can appear twice: once inside successMsg and once here.
                if(jsonObject.has("Message")){
                    String messageRec = jsonObject.getString("Message");
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, event_id+" :: "+messageRec, 1);
                }
            } else {
                eventHandler.set(event_id, "fail", "No response available corresponding to this event.", 9.1, attributes, "event");
            }
        } catch (JSONException e) {
            eventHandler.set(event_id, "fail", "Something went wrong while processing with Response.", 13.0, attributes, "event");
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = "+e, 0);
        }
        // In its own try, so campaignCookie is handed to NVCookiesManager whatever the
        // Authentication result and even when the block above threw.
        try {
            if(jsonObject.has("campaignCookie")) {
                String cookiesData = jsonObject.getString("campaignCookie");
                if(!cookiesData.isEmpty()){
                    cookiesMgr.parseCookiesData(cookiesData);
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found CampaignCookies info NULL.", 2);
                }
            } else{
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Response doesn't have campaignCookie key.", 2);
            }
        }catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = "+e, 0);
        }
    }
    /**
     * Runs the request on a new plain Thread, so initiate returns right after starting it and
     * results arrive only through eventHandler. It reads the fields initiate filled in.
     */
    private void proceedWithAPI(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // scopeString defaults to 1; the two time strings are only set for the install
                // event.
                String scopeString = "1", AppInstallTime = null, RefLinkClickTime = null;
                // A zero brand id or a null key, as left when the manifest read in initiate fails,
                // skips the request and reports code 7.0.
                if(brandID != 0 && encryptKey != null) {
                    try{
                        Uri.Builder builder = new Uri.Builder();
                        builder.scheme("https")
                                .authority("analytics.pushpanel.example")
                                .path("mobile/api/event")
                                .appendQueryParameter("bid", String.valueOf(brandID))
                                .appendQueryParameter("bid_e", encryptKey)
                                .appendQueryParameter("event_name", event_id)
                                .appendQueryParameter("deviceID", androidID)
                                .appendQueryParameter("device", "1")
                                .appendQueryParameter("userID", userID)
                                .appendQueryParameter("ltv", lifeTimeValue)
                                .appendQueryParameter("gmOffset", String.valueOf(offset))
                                .appendQueryParameter("clickID", clickID)
                                .appendQueryParameter("language", language)
                                .appendQueryParameter("mode", mode)
                                .appendQueryParameter("app_version", String.valueOf(appVersion))
                                .appendQueryParameter("os_version", String.valueOf(osVersion))
                                .appendQueryParameter("sdk_version", "5.3.8.2");
                        // Example: scope 3 is sent as 3, while 9 or any other value of 7 or more
                        // is sent as 1; a null or empty scope also sends 1.
                        if (eventScope != null && !eventScope.isEmpty()) {
                            int scopeVal = Integer.parseInt(eventScope);
                            if (scopeVal < 7)
                                scopeString = eventScope;
                        }

                        builder.appendQueryParameter("scope", scopeString);

                        // nv_lastNidClickedForEvent is static state on WelmeTixApiCore shared by
                        // all event calls, so every event sent while it is set carries the same
                        // push value.
                        if (WelmeTixApiCore.nv_lastNidClickedForEvent != null && !WelmeTixApiCore.nv_lastNidClickedForEvent.isEmpty())
                            builder.appendQueryParameter("push", WelmeTixApiCore.nv_lastNidClickedForEvent);
                        StringBuilder journeyId = journeyPushWorker.fetchJourneyIdForEventTracking();
                        // Only a non-null journey id is sent; String.valueOf turns the
                        // StringBuilder into its text.
                        if(journeyId != null){
                            try {
                                builder.appendQueryParameter("journey", String.valueOf(journeyId));
                            } catch (Exception e){
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = "+e, 0);
                            }
                        }

                        if(event_id.equals("install")){
                            // For install, the caller's attributes are discarded and replaced by
                            // an object holding only whichever of app_install_time and
                            // ref_link_click_time could be derived; if neither, an empty object is
                            // sent.
                            attributes = new JSONObject();
                            try {
                                // A time of 0, the default, means none was read in initiate, so
                                // the field is left out.
                                if(appInstallTime > 0){
                                    AppInstallTime = DateUtils.convertTimeStampToDate(String.valueOf(appInstallTime));
                                    NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "AppInstallTime = "+AppInstallTime, 1);
                                    if (AppInstallTime != null && !AppInstallTime.isEmpty())
                                        attributes.put("app_install_time", AppInstallTime);
                                }
                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = "+e, 0);
                            }

                            try {
                                if(refLikClickTime > 0){
                                    RefLinkClickTime = DateUtils.convertTimeStampToDate(String.valueOf(refLikClickTime));
                                    NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "ReferralLinkClickTime = "+RefLinkClickTime, 1);
                                    if (RefLinkClickTime != null && !RefLinkClickTime.isEmpty())
                                        attributes.put("ref_link_click_time", RefLinkClickTime);
                                }
                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = "+e, 0);
                            }
                        }
                        // String.valueOf yields the text null when attributes is null, so this
                        // parameter is always present.
                        builder.appendQueryParameter("attributes", String.valueOf(attributes));
                        // These optional parameters are added only when they have content; the
                        // ones above are always appended.
                        if(packageName != null && !packageName.isEmpty()) builder.appendQueryParameter("mobile_app_id", packageName);
                        if(activityName != null && !activityName.isEmpty()) builder.appendQueryParameter("screen_name", activityName);
                        if(deviceInfoJson != null && deviceInfoJson.length() > 0) builder.appendQueryParameter("device_info", deviceInfoJson.toString());
                        if(cookiesFromPref != null && !cookiesFromPref.isEmpty()){
                            builder.appendQueryParameter("cookieData", cookiesFromPref);
                        }

                        URL url = new URL(builder.build().toString());
                        // An offline device gets code 16.0 and no request; a null or empty body
                        // gets 9.0, separate from 9.1 for an empty JSON object.
                        if (ConnectivityHandler.isConnected(context)) {
                            int connectTimeOut = 10000, readTimeOut = 15000;
                            HttpConnector httpConnector = new HttpConnector(context, url, connectTimeOut, readTimeOut);
                            String response = httpConnector.connect();

                            if (response != null && !response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);
                                handleResponse(jsonObject);
                            } else{
                                eventHandler.set(event_id, "fail", "No response available corresponding to this event.", 9.0, attributes, "event");
                            }
                        } else {
                            eventHandler.set(event_id, "fail", "No internet found.", 16.0, attributes, "event");
                        }
                    } catch (Exception e) {
                        // Exceptions reaching here, such as a non-numeric scope or a non-JSON
                        // body, are logged and reported with result 13.0.
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Event-Error4 = "+e, 0, new JSONObject());
                        eventHandler.set(event_id, "fail", "Something went wrong while processing with Response.", 13.0, attributes, "event");
                    }
                } else {
                    eventHandler.set(event_id, "fail", "Wrong Credentials found. Re-check the PushPanel's BrandID & EncryptionKey in your app's manifest file.", 7.0, attributes, "event");
                }
            }
        };
        // A fresh Thread per event that nothing joins, so initiate calls for several events send
        // in parallel.
        Thread thread = new Thread(runnable);
        thread.start();
    }
    /**
     * Blocks the calling thread in a 500 ms polling loop when no click id is stored and
     * ClickIdCheck is still false. Each data source has its own try, so one failure leaves only
     * that field at its default (null, 0 or empty) while the rest still load. proceedWithAPI is
     * called at the end in every case.
     */
    public void initiate(){
        try {
            // Install and referral click times are only read for the install event; other events
            // keep both at 0.
            if(event_id.equals("install")){
                DateUtils dateUtil = new DateUtils();
                appInstallTime = dateUtil.getInstallTime();
                refLikClickTime = dateUtil.getClickTime();
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = "+e, 0);
        }
        try{
            NVUtils utilsObj = new NVUtils(context);
            packageName = utilsObj.getAppPackageName();
            // PAGE_NAME_VALUE is a static on NVUtils read at call time, so screen_name reflects
            // whatever was last stored there.
            activityName = NVUtils.PAGE_NAME_VALUE;
            appVersion = utilsObj.getAppVersion();
            osVersion = utilsObj.getOSVersion();
            deviceInfoJson = utilsObj.getUserDeviceInfo();
        } catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = "+e, 0);
        }
        try{
            cookiesFromPref = cookiesMgr.getCookiesData();
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = "+e, 0);
        }
        try{
            NVManifestWorker manifestWorker = new NVManifestWorker(context);
            brandID = manifestWorker.getNvBid();
            encryptKey = manifestWorker.getNvBidE();
        } catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = "+e, 0);
        }
        try {
            androidID = prefsMgr.readP().getString("ANDROID_ID", "");
            userID = prefsMgr.readP().getString("userID", "");
            // getDisplayLanguage gives the language name in the default locale, e.g. English
            // rather than en.
            language = Locale.getDefault().getDisplayLanguage();
            mode = prefsMgr.readP().getString("mode", "");

            clickID = prefsMgr.readP().getString("nv_anal_id", "");

            // Without a click id, wait until the click id check has finished
            boolean clickIDFlag = prefsMgr.readP().getBoolean("ClickIdCheck", false);
            // Example: no stored id and ClickIdCheck false means polling every 500 ms until
            // ClickIdCheckAsync sets the flag, then re-reading nv_anal_id, which may still be
            // empty if that fetch found nothing.
            if(clickID.isEmpty() && !clickIDFlag){
                while(!clickIDFlag){
                    clickIDFlag = prefsMgr.readP().getBoolean("ClickIdCheck", false);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = "+e, 0);
                    }
                }
                clickID = prefsMgr.readP().getString("nv_anal_id", "");
            }
        } catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = "+e, 0);
        }
        try {
            // getRawOffset ignores daylight saving and UTC's is 0, so the result is minus the
            // local offset in minutes. Example: UTC+5:30 gives (0 - 19800000) / 60000 = -330.
            offset = (TimeZone.getTimeZone("UTC").getRawOffset() - TimeZone.getDefault().getRawOffset()) / 60000;
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = "+e, 0);
        }
        // Called even if earlier steps failed; proceedWithAPI then reports the credential or
        // request error.
        proceedWithAPI();
    }
}
