/*
 * Fetches the app's remote settings with one HTTPS request on a background thread and hands each
 * section of the JSON reply to the SDK part that uses it. onPreExecute reads manifest ids, saved
 * preferences, the time zone offset, location, cookies and the package name into fields.
 * doInBackground turns those fields into the query and parses the reply, and onPostExecute passes
 * each top-level section (banner, push, events, bot, logs, campaignCookie) to its own set method.
 * Those methods write files named with the bid, update preferences, and may start push
 * registration, sending of pending events, or geofence loading. Failures are logged rather than
 * thrown, and each section has its own try block, so one bad section does not stop the rest.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.welmetix.welmetix.WelmeTixApi;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.analytics.UTMDetails;
import com.welmetix.welmetix.events.EventTracking;
import com.welmetix.welmetix.geofence.NVLocationServices;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.net.URL;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the AsyncTask lifecycle: onPreExecute runs on the main thread and fills the fields,
 * doInBackground then reads them on a worker thread, and onPostExecute gets its result back on the
 * main thread. An AsyncTask can be executed only once, so each settings fetch needs a new
 * instance.
 */
public class SDKInitializationAPIAsync extends AsyncTask<Void,Void,JSONObject> implements NVKeys {

    private final String TAG = "NV-SIAA";
    public NVUtils nvUtils;
    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * Push switch from the push_details "android" key, "0" until a reply sets it. It is stored as
     * nvPushActive, and only the value "1" starts push registration.
     */
    public String android_2 = "0";
    /**
     * Static, so it is shared by every instance and keeps a value from an earlier reply when a
     * later reply lacks android_gcm_id. It is compared with the saved "senderID" preference to
     * detect a change.
     */
    public static String senderID;
    /**
     * bid comes from the manifest, and 0 stops the request. It also appears in the geofence and
     * notification file names. gm_offset is in minutes.
     */
    private int bid,gm_offset;
    /**
     * Read from preferences with "" as the default. device_id and mode must be non-empty for the
     * request to go out, while the rest are sent even when empty.
     */
    private String bid_e,device_id, ga_id, userID, clickID,mode;
    /**
     * Null until the main-thread runnable posted in onPreExecute sets them, and added to the query
     * only when non-null.
     */
    private Double currentLatitude,currentLongitude;
    private NVPreferenceManager prefsMgr;
    private String cookiesFromPref,packageName;
    /**
     * Created in onPreExecute and used again in setCampaignCookieData to parse the reply's cookie
     * section.
     */
    public NVCookiesManager cookiesMgr;

    /**
     * Only stores the context and creates NVUtils; everything the request needs is gathered later
     * in onPreExecute.
     */
    public SDKInitializationAPIAsync(Context context) {
        this.context = context;
        nvUtils = new NVUtils(context);
    }

    /**
     * Expects {"data":{"Authentication":...}}. Only "success" writes the whole data object to
     * nv_chatbot_data, and any other value is logged with no write. Unparsable text is caught and
     * logged as Error17.
     */
    private void setBotsData(String data) {
        String authentication;
        NVLogger.LogLevel logLevel;
        String description;
        String fileStatus;
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (dataObj.has("Authentication")) {
                    authentication = dataObj.getString("Authentication");
                    if (authentication != null && authentication.equals("success")) {
                        try {
                            // writeToFile reports success as a boolean, which only changes the
                            // logged message.
                            if (nvUtils.writeToFile("nv_chatbot_data", dataObj.toString())) {
                                fileStatus = "Bot File written successfully!!";
                            } else {
                                fileStatus = "Bot File not written!!";
                            }
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, fileStatus, 1);
                        } catch (Exception e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2: " + e, 1);
                            return;
                        }
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Authentication = " + authentication + " for Bot.", 2);
                        return;
                    }
                } else {
                    logLevel = NVLogger.LogLevel.ERROR;
                    description = "Authentication not found for Bot.";
                    NVLogger.nv_log(logLevel, TAG, description, 2);
                }
            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Found Bot does not have data key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = " + er, 0);
        }
    }

    /**
     * Parsing and storing are left to NVCookiesManager, and any exception it throws is logged here
     * instead of reaching onPostExecute.
     */
    private void setCampaignCookieData(String data) {
        try {
            cookiesMgr.parseCookiesData(data);
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error21 = " + er, 0);
        }
    }

    /**
     * Needs Authentication "success" and status "1" to start sending pending events or users. Any
     * other status, for example "0", deletes the saved nvPendingUserEventData instead. A missing
     * data, Authentication or status key is only logged.
     */
    private void setEventsData(String data) {
        String authentication;
        String status;
        NVLogger.LogLevel logLevel;
        String description;
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (dataObj.has("Authentication")) {
                    authentication = dataObj.getString("Authentication");
                    if (authentication != null && authentication.equals("success")) {
                        if (dataObj.has("status")) {
                            status = dataObj.getString("status");
                            if (status != null && status.equals("1")) {
                                // The static flag is set before the call, so while it stays true,
                                // later settings replies in the process do not start the pending
                                // send again.
                                if (!WelmeTixApiCore.isHitEventsApi) {
                                    WelmeTixApiCore.isHitEventsApi = true;
                                    new EventTracking(context).checkAndTriggerPendingEventsOrUsers();
                                }
                            } else {
                                prefsMgr.deleteP("nvPendingUserEventData");
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Status = " + status + " for Events.", 2);
                                return;
                            }
                        } else {
                            logLevel = NVLogger.LogLevel.ERROR;
                            description = "Status not found..!";
                            NVLogger.nv_log(logLevel, TAG, description, 2);
                        }
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Authentication = " + authentication + " for Events.", 2);
                        return;
                    }
                } else {
                    logLevel = NVLogger.LogLevel.ERROR;
                    description = "Authentication not found for Events.";
                    NVLogger.nv_log(logLevel, TAG, description, 2);
                }
            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Found Events does not have data key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = " + er, 0);
        }
    }

    /**
     * Receives the push_details object. A missing "geofence" array throws, which is logged as
     * Error15. A non-empty array goes to a file per bid, for example bid 42 gives
     * nv_geofence_42.txt. Geofences are fetched only if that write succeeds, and an empty array
     * leaves any earlier file untouched.
     */
    private void setGeofenceData(JSONObject data) {
        try {
            JSONArray geoData = data.getJSONArray("geofence");
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Geo data count = " + geoData.length(), 0);
            if (geoData.length() > 0) {
                String geoFenceFileName = "nv_geofence_" + bid + ".txt";
                boolean isFileWritten = nvUtils.writeToFile(geoFenceFileName, geoData.toString());
                if (isFileWritten) {
                    WelmeTixApi.getInstance(context).fetchGeofence();
                }
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Geofence data not found..!", 2);
            }
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = " + er, 1);
        }
    }

    /**
     * With Authentication "success", the notifications array is written to
     * nv_notifications_<bid>.txt and the write result is not checked. A missing notifications key
     * throws, which is logged as Error10.
     */
    private void setInAppData(String data) {
        String authentication;
        NVLogger.LogLevel logLevel;
        String description = "";
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (dataObj.has("Authentication")) {
                    authentication = dataObj.getString("Authentication");
                    if (authentication != null && authentication.equals("success")) {
                        JSONArray inAppArray = dataObj.getJSONArray("notifications");
                        String InAppFileName = "nv_notifications_" + bid + ".txt";
                        nvUtils.writeToFile(InAppFileName, inAppArray.toString());
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Authentication = " + authentication + " for InApp Banner.", 2);
                        return;
                    }
                } else {
                    logLevel = NVLogger.LogLevel.ERROR;
                    description = "Authentication not found for InApp Banner.";
                    NVLogger.nv_log(logLevel, TAG, description, 2);
                }
            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Found Banner does not have data key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = " + er, 0);
        }
    }

    /**
     * Reads the top-level integer status and saves it as text under IsStopServerLogs, deleting any
     * old value first. For example, status 1 is stored as "1". A non-numeric status throws, which
     * is logged as Error18.
     */
    private void setLogsData(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("status")) {
                String status = String.valueOf(obj.getInt("status"));
                if (!status.isEmpty()) {
                    if (prefsMgr.readP().contains("IsStopServerLogs"))
                        prefsMgr.deleteP("IsStopServerLogs");

                    prefsMgr.writeP("IsStopServerLogs", status);
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Status = " + status + " for ServerLogs.", 2);
                }
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found, Logs does not have data key.", 2);
            }
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = " + er, 0);
        }

    }

    /**
     * The data string is parsed from scratch, and Authentication must be exactly "success". The
     * push_details object then provides the sender ID, the push switch and the geofence list. If
     * push_details is missing, the method returns early, logging the Account text as a warning
     * when that key is present.
     */
    private void setPushSettingData(String data) {
        String authentication;
        JSONObject geoDataObj;
        NVLogger.LogLevel logLevel;
        String description;
        try {
            if (data != null && !data.isEmpty()) {
                JSONObject obj = new JSONObject(data);
                if (obj.has("data")) {
                    JSONObject dataObj = obj.getJSONObject("data");
                    if (dataObj.has("Authentication")) {
                        authentication = dataObj.getString("Authentication");
                        if (authentication.isEmpty() || !authentication.equals("success")) {
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Authentication = " + authentication + " for Push Settings.", 2);
                            return;
                        } else {
                            if (dataObj.has("push_details")) {
                                geoDataObj = dataObj.getJSONObject("push_details");
                            } else {
                                if (dataObj.has("Account")) {
                                    String errorText = dataObj.getString("Account");
                                    NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, errorText, 1);
                                }
                                return;
                            }
                        }
                        // Each key is optional. A missing android_gcm_id keeps the previous static
                        // senderID, and a missing android keeps android_2 as it was. A read
                        // failure here returns before anything is stored.
                        try {
                            if (geoDataObj.has("android_gcm_id")) {
                                senderID = geoDataObj.getString("android_gcm_id");
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "senderID key not found", 2);
                            }
                            if (geoDataObj.has("android")) {
                                android_2 = geoDataObj.getString("android");
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "android key not found", 2);
                            }
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "GotSenderID NV !!!!", 1);
                        } catch (Exception er) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = " + er, 0);
                            return;
                        }
                        try {
                            // Written whether the switch is "1" or not, so the stored flag follows
                            // the latest reply.
                            prefsMgr.writeP("nvPushActive", android_2);
                        } catch (Exception er) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + er, 0);
                        }
                        try {
                            // Only "1" registers for push. After a sender ID change has been
                            // handled, the callback flag is set and SendRegIDAsync is started with
                            // false.
                            if (android_2.equals("1")) {
                                String senderIDFrSaved = prefsMgr.readP().getString("senderID", null);
                                // A changed sender ID has to be registered with the server again
                                if (senderID != null && !senderID.equals(senderIDFrSaved)) {
                                    prefsMgr.writeP("SendToServer", false);
                                    prefsMgr.writeP("senderID", senderID);
                                }
                                // Set before the registration task starts, so the flag is already
                                // true when that task runs.
                                WelmeTixApiCore.isTriggerPushSubscribeCallback = true;
                                new SendRegIDAsync(context).startAsync(false);
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found android = " + android_2 + " in PUSH SETTINGS.", 2);
                            }
                            // Geofences come from the same push_details object whatever the push
                            // switch is. They share this try block, so an exception while starting
                            // registration skips them.
                            setGeofenceData(geoDataObj);
                        } catch (Exception exc) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = " + exc, 0);
                        }
                    } else {
                        logLevel = NVLogger.LogLevel.ERROR;
                        description = "Authentication not found for Push Settings.";
                        NVLogger.nv_log(logLevel, TAG, description, 2);
                    }
                } else {
                    logLevel = NVLogger.LogLevel.ERROR;
                    description = "Found Push Settings does not have data key.";
                    NVLogger.nv_log(logLevel, TAG, description, 2);
                }
            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Found Push Settings info NULL.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
        } catch (Exception er) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = " + er, 0);
        }

    }

    @Override
    public JSONObject doInBackground(Void... params) {
        JSONObject obj = null;
        try {
            // bid 0, a null bid_e, or an empty device_id or mode means no request is made. These
            // values come from onPreExecute, which must run first.
            if (bid != 0 && bid_e != null && !device_id.isEmpty() && !mode.isEmpty()) {
                // ga_id, userID and clickID are appended even when empty. The Uri builder encodes
                // every value.
                Uri.Builder builder = new Uri.Builder()
                        .scheme("https")
                        .authority("mobile.pushapi.example")
                        .path("mobile/api_v2/settings")
                        .appendQueryParameter("bid", String.valueOf(bid))
                        .appendQueryParameter("bid_e", bid_e)
                        .appendQueryParameter("deviceID", device_id)
                        .appendQueryParameter("device", "1")
                        .appendQueryParameter("ga_id", ga_id)
                        .appendQueryParameter("userID", userID)
                        .appendQueryParameter("gmOffset", String.valueOf(gm_offset))
                        .appendQueryParameter("clickID", clickID)
                        .appendQueryParameter("mode", mode)
                        .appendQueryParameter("sdk_version", "5.3.8.2");
                // Coordinates are present only if the runnable posted in onPreExecute has already
                // run on the main thread.
                if (currentLatitude != null)
                    builder.appendQueryParameter("lat", String.valueOf(currentLatitude));
                if (currentLongitude != null)
                    builder.appendQueryParameter("long", String.valueOf(currentLongitude));
                // The static UTM JSON is sent as its text form, and only when it has at least one
                // entry.
                if (UTMDetails.utmJSONReceivedInSDK != null && UTMDetails.utmJSONReceivedInSDK.length() > 0)
                    builder.appendQueryParameter("utm_params", String.valueOf(UTMDetails.utmJSONReceivedInSDK));
                // Cookie data and package name are optional and left out when null or empty.
                if (cookiesFromPref != null && !cookiesFromPref.isEmpty())
                    builder.appendQueryParameter("cookieData", cookiesFromPref);
                if (packageName != null && !packageName.isEmpty())
                    builder.appendQueryParameter("mobile_app_id", packageName);
                String uriBuilder = builder.build().toString();
                try {
                    URL url = new URL(uriBuilder);
                    // A response that is not valid JSON throws in the JSONObject constructor, is
                    // logged as Error1, and leaves obj null.
                    String response = new HttpConnector(context, url, 10000, 15000).connect();
                    if (response != null && !response.isEmpty())
                        obj = new JSONObject(response);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
        return obj;
    }

    @Override
    public void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
        if (response != null) {
            NVLogger.LogLevel logLevel;
            String description;
            if (response.has("banner")) {
                String data;
                try {
                    // The nested section comes out as JSON text, and setInAppData parses it again.
                    data = response.getString("banner");
                    if (data != null && !data.isEmpty()) {
                        setInAppData(data);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found Banner info NULL.", 2);
                    }
                } catch (JSONException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                }

            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Response doesn't have BANNER key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
            if (response.has("push")) {
                try {
                    // No empty check here, because setPushSettingData does its own null and empty
                    // check.
                    setPushSettingData(response.getString("push"));
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + ex, 0);
                }
            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Response doesn't have PUSH SETTINGS key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
            if (response.has("events")) {
                try {
                    String eventsData = response.getString("events");
                    if (eventsData != null && !eventsData.isEmpty()) {
                        setEventsData(eventsData);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found Events info null.", 2);
                    }
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + ex, 0);
                }

            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Response doesn't have EVENTS key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
            if (response.has("bot")) {
                try {
                    String data = response.getString("bot");
                    if (data != null && !data.isEmpty()) {
                        setBotsData(data);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found BOT info NULL.", 2);
                    }

                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + ex, 0);
                }

            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Response doesn't have BOT key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
            if (response.has("logs")) {
                try {
                    String logsData = response.getString("logs");
                    if (logsData != null && !logsData.isEmpty()) {
                        setLogsData(logsData);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found LOGS info NULL.", 2);
                    }
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + ex, 0);
                }

            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Response doesn't have LOGS key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }
            if (response.has("campaignCookie")) {
                try {
                    String cookieData = response.getString("campaignCookie");
                    // Unlike the other sections, the value is not checked for null before isEmpty.
                    // Any exception from reading or parsing it is logged as Error20.
                    if (!cookieData.isEmpty()) {
                        setCampaignCookieData(cookieData);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found CampaignCookies info NULL.", 2);
                    }
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error20 = " + ex, 0);
                }

            } else {
                logLevel = NVLogger.LogLevel.ERROR;
                description = "Response doesn't have campaignCookie key.";
                NVLogger.nv_log(logLevel, TAG, description, 2);
            }

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        NVManifestWorker nvManifestWorker = new NVManifestWorker(context);
        bid = nvManifestWorker.getNvBid();
        bid_e = nvManifestWorker.getNvBidE();
        prefsMgr = new NVPreferenceManager(context);
        // A missing ANDROID_ID or mode defaults to "", which makes doInBackground skip the
        // request.
        device_id = prefsMgr.readP().getString("ANDROID_ID", "");
        ga_id = prefsMgr.readP().getString("G_A_ID", "");
        userID = prefsMgr.readP().getString("userID", "");
        clickID = prefsMgr.readP().getString("nv_anal_id", "");
        mode = prefsMgr.readP().getString("mode", "");
        // Difference in minutes between UTC and the device's raw time zone offset
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // For a device at UTC+05:30 the default raw offset is 19800000 ms, so gm_offset is (0 -
        // 19800000) / 60000 = -330. Daylight saving is ignored because only raw offsets are used.
        gm_offset = (tz.getRawOffset() - TimeZone.getDefault().getRawOffset()) / 60000;
        NVLocationServices nvLocationServices = new NVLocationServices(context);
        // The location is read only with permission, and by a runnable posted to the main looper.
        // It runs after onPreExecute returns, not during it.
        if (nvLocationServices.isLocationPermissionGranted()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Checked for null before the coordinates are read, so without a fix both
                    // fields stay null.
                    if (nvLocationServices.getLocation() != null) {
                        currentLatitude = nvLocationServices.getLocation().getLatitude();
                        currentLongitude = nvLocationServices.getLocation().getLongitude();
                    }
                }
            });
        }
        // If the cookie manager fails, Error19 is logged and cookiesFromPref stays null, so no
        // cookieData is sent.
        try {
            cookiesMgr = new NVCookiesManager(context);
            cookiesFromPref = cookiesMgr.getCookiesData();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }
        // Sent as mobile_app_id when non-empty.
        packageName = nvUtils.getAppPackageName();
    }
}
