/*
 * Retrieves the Play Store install referrer once a caller invokes connect(), and records what it
 * finds in preferences. connect() builds the shared referrerClient and starts an asynchronous
 * connection. Only an OK setup result leads to getReferrerDetails(), which reads the referrer,
 * hands it to parseAndSaveReferrerData() and then closes the connection. Parsing stores the click
 * time, install-begin time and instant flag as one JSON string, and extracts UTM fields through
 * UTMDetails. Depending on the keys it finds, it may also start API initialization, store an id
 * and install source, or open a deep link. fetchReferrerFromPref() and the two time getters later
 * read the stored JSON back.
 */
package com.welmetix.welmetix.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;

public class FetchInstallReferrer implements NVKeys {
    private final String TAG = "NV-FIR";
    /**
     * Null until connect() runs, and replaced by a new client on each connect() call;
     * getReferrerDetails() reads from whichever client is current and ends its connection.
     */
    private InstallReferrerClient referrerClient;
    public Context context;


    public FetchInstallReferrer(Context context) {
        this.context = context;

    }

    /**
     * Called from the setup callback only after an OK response, so the client is connected here;
     * the connection is ended on every path that reaches a non-null client, including when reading
     * throws.
     */
    private void getReferrerDetails() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "IN getReferrerDetails!!", 2);
        try {
            if (referrerClient != null) {
                ReferrerDetails response = referrerClient.getInstallReferrer();
                if (response != null) {
                    final String referrerData = response.getInstallReferrer();
                    // Both timestamps come from the referrer API in seconds and are stored
                    // unchanged, not converted to milliseconds.
                    final long referrerClickTime = response.getReferrerClickTimestampSeconds();
                    final long appInstallTime = response.getInstallBeginTimestampSeconds();
                    final boolean instantExperience = response.getGooglePlayInstantParam();


                    String logData = "**********ReferrerInfo Details**********\n" +
                            "ReferrerUrl => " + referrerData + "\n" +
                            "ReferrerClickTime => " + referrerClickTime + "\n" +
                            "AppInstallTime => " + appInstallTime + "\n" +
                            "InstantExperienceLaunched => " + instantExperience;

                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Referrer Details = " + logData, 2);
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "AppInstallTime => " + appInstallTime + ", ReferrerClickTime => " + referrerClickTime, 1);

                    parseAndSaveReferrerData(referrerData, referrerClickTime, appInstallTime, instantExperience);
                } else {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "No Referrer Found!!", 0);
                }
                // Closed once the details are read; reading again needs another connect(), which
                // builds a fresh client.
                referrerClient.endConnection();
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found instance of InstallReferrerClient NULL.", 1);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
            // getInstallReferrer can throw, for example if the service drops mid-call, so the
            // connection is closed here as well as on the success path.
            if (referrerClient != null) {
                referrerClient.endConnection();
            }
        }
    }

    /*To parse Referrer data and save it in preference*/
    private void parseAndSaveReferrerData(final String referrerData,
                                          final long referrerClickTime, final long appInstallTime,
                                          final boolean instantExperience) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "IN parseReferrerData!!", 2);

        // The timing JSON is written in its own try, so a failure there does not stop the UTM, id
        // and deep-link handling below. Example stored value:
        // {"nv_ref_click_time":100,"nv_app_install_time":160,"nv_instant_exp_launch":false}.
        NVPreferenceManager preferenceManager = new NVPreferenceManager(context);

        try {
            JSONObject time = new JSONObject();
            time.put("nv_ref_click_time", referrerClickTime);
            time.put("nv_app_install_time", appInstallTime);
            time.put("nv_instant_exp_launch", instantExperience);
            preferenceManager.writeP("nv_install_ref_detail", time.toString());
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }

        try {
            // The whole string is decoded before splitting, so an encoded & or = inside a value
            // becomes a separator; a malformed % escape makes decode throw, which skips everything
            // in this block and is logged as Error4.
            String referrer = URLDecoder.decode(referrerData, "UTF-8");

            UTMDetails utmDetails = new UTMDetails();
            HashMap<String, String> splitReferrerData = utmDetails.splitReferrerData(referrer);
            try {
                // Initialization is started only when at least one non-empty utm_* value was
                // found; this parse also overwrites UTMDetails.utmJSONReceivedInSDK as a side
                // effect.
                JSONObject utmJSON = utmDetails.parseReferrerToJSON(splitReferrerData);
                if (utmJSON != null && utmJSON.length() > 0) {
                    WelmeTixApiCore.getInstance(context).startInitializationAPI();
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
            }

            // A key present with no value maps to "" rather than null, so it still passes this
            // check and an empty id is stored.
            if (splitReferrerData.get("nv_anal_id") != null) {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Rcvr ID = " + splitReferrerData.get("nv_anal_id"), 1);
                preferenceManager.writeP("install_nv_anal_id", splitReferrerData.get("nv_anal_id"));
            }

            /*To Save the information on install from the Ads*/
            if (splitReferrerData.get("gclid") != null) {
                preferenceManager.writeP("nv_install_source", "google_adwords");
            }

            if (splitReferrerData.get("nv_deeplink") != null) {
                try {
                    // The link opens as a browsable VIEW intent; NEW_TASK is needed because the
                    // context here need not be an Activity. If no activity can handle it, the
                    // error is logged as Error3 and the values saved above are kept.
                    Intent inJFY = new Intent(Intent.ACTION_VIEW);
                    inJFY.setData(Uri.parse(splitReferrerData.get("nv_deeplink")));
                    inJFY.addCategory(Intent.CATEGORY_BROWSABLE);
                    inJFY.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(inJFY);
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 1);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 1);
        }
    }

    /*To connect to the Play Store*/
    public void connect() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Connecting to PlayStore...", 1);
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        // The listener runs asynchronously after this call returns, so no referrer data exists yet
        // when connect() completes.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "PlayStore Connection Setup completed!!", 0);
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Connection established.!!", 1);
                        getReferrerDetails();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "API not available on the current Play Store app.!!", 1);
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Connection couldn't be established.!!", 1);
                        break;
                    // Any other response code is ignored, so nothing is read or saved for that
                    // attempt.
                    default:
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Each disconnect calls connect() again, which builds a fresh client and starts a
                // new connection.
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Trying to restart the connection.!!", 1);
                connect();
            }
        });
    }

    /**
     * Returns the timing JSON string saved by parseAndSaveReferrerData, or null when context is
     * null, the key is absent, the stored value is empty, or reading preferences throws. The
     * result can be passed directly to getReferralLinkClickTime and getAppInstallTime.
     */
    public String fetchReferrerFromPref() {
        String referrerDetailJSONStr = null;
        if (context != null) {
            try {
                NVPreferenceManager preferenceManager = new NVPreferenceManager(context);
                if (preferenceManager.readP().contains("nv_install_ref_detail")) {
                    referrerDetailJSONStr = preferenceManager.readP().getString("nv_install_ref_detail", null);
                    if (referrerDetailJSONStr == null || referrerDetailJSONStr.isEmpty()) {
                        referrerDetailJSONStr = null;
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Error8 = Stored Referrer Data is NULL/Empty in Preference.", 2);
                    }
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Error9 = No Referrer Data available in Preference.", 2);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
                return null;
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = Context found NULL.", 0);
        }
        return referrerDetailJSONStr;
    }

    /**
     * True when the isFirstLaunch preference is absent or true; false only if false has been
     * stored under that key.
     */
    public boolean isReferrerApiNotTriggeredBefore() {
        NVPreferenceManager preferenceManager = new NVPreferenceManager(context);
        return preferenceManager.readP().getBoolean("isFirstLaunch", true);
    }


    /**
     * Parses the string from fetchReferrerFromPref and returns nv_ref_click_time in seconds.
     * Returns 0 for null, empty or malformed input, or when the key is missing, so 0 means
     * unknown. Example: {"nv_ref_click_time":100} gives 100.
     */
    public long getReferralLinkClickTime(final String referrerDetailJSONStr) {
        long referrerClickTime = 0;
        try {
            if (referrerDetailJSONStr != null && !referrerDetailJSONStr.isEmpty()) {
                JSONObject referrerJSON = new JSONObject(referrerDetailJSONStr);
                if (referrerJSON.has("nv_ref_click_time")) {
                    referrerClickTime = referrerJSON.getLong("nv_ref_click_time");
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0);
        }
        return referrerClickTime;
    }

    /**
     * Same rules as getReferralLinkClickTime, applied to nv_app_install_time: 0 when the input is
     * null, empty or unparsable, or when it lacks the key.
     */
    public long getAppInstallTime(final String referrerDetailJSONStr) {
        long appInstallTime = 0;
        try {
            if (referrerDetailJSONStr != null && !referrerDetailJSONStr.isEmpty()) {
                JSONObject referrerJSON = new JSONObject(referrerDetailJSONStr);
                if (referrerJSON.has("nv_app_install_time")) {
                    appInstallTime = referrerJSON.getLong("nv_app_install_time");
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
        }
        return appInstallTime;
    }

}
