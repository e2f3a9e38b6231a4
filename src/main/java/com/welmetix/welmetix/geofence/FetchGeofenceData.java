/*
 * Builds and registers geofences for the current brand with the Google Play services location
 * APIs. Constructing the object starts a GoogleApiClient connection, and onConnected then runs
 * hitApi on a new thread. hitApi first removes the geofences tied to the shared PendingIntent,
 * then reads the stored JSON file keyed by the "bid" preference and adds one geofence per valid
 * entry. Add and remove results both come back to onResult, which uses msgCheck to pick its log
 * message. The time stamp stored under key1 also serves as the PendingIntent request code, and the
 * static timeStampCheck lets that time stamp be refreshed at most once per process.
 */
package com.welmetix.welmetix.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.welmetix.welmetix.internal.NVConfig;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVLogger.LogLevel;
import com.welmetix.welmetix.utilities.NVUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Registers the geofences read from the stored geofence file of the current brand
 */
public class FetchGeofenceData implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {

    /**
     * Only assigned when the time stamp is written, so it stays null until then.
     */
    public SharedPreferences.Editor editor;
    public Context context;
    /**
     * Transition choice for the entry being processed; it is shared across entries, so an entry
     * whose "geo_action" fails to parse inherits the previous entry's value (0 before the first).
     */
    public int action = 0;
    /**
     * Preference key holding the time stamp used as the PendingIntent request code.
     */
    public String key1 = "nv_mTimeStamp";
    private final String TAG = "NV-FGD";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Replaced by a fresh one-element list for each geofence in hitApi, so it never accumulates
     * entries.
     */
    private ArrayList<Geofence> mGeofenceList = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Cached after the first getGeofencePendingIntent call and reused for every later remove and
     * add call of this instance.
     */
    private PendingIntent mGeofencePendingIntent;
    private int timeStamp;
    /**
     * Static, so it is shared by every instance in the process and, once cleared, is never set
     * back to true.
     */
    private static boolean timeStampCheck = true;
    /**
     * Set true by a removal request and false only alongside the first time stamp write; onResult
     * reads it to tell removal results from add results.
     */
    private boolean msgCheck = false;

    @SuppressLint("CommitPrefEdits")
    public FetchGeofenceData(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        NVLogger.nv_log(LogLevel.VERBOSE, TAG, "!!!!!", 0);
        if (mGoogleApiClient == null) {
            // Create an instance of GoogleAPIClient.
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // connect() returns before the connection exists; the geofence work starts only in
        // onConnected.
        mGoogleApiClient.connect();
        NVLogger.nv_log(LogLevel.INFO, TAG, "GoogleApiClient connected..", 0);

    }

    /**
     * Because removeGeofence calls this before hitApi writes a new time stamp, the cached intent
     * carries the time stamp stored before the current run, or 0 if none was stored.
     */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }
        Intent intent = new Intent(context, GeofenceTransitionsIntentService.class);
        // The stored time stamp is used as the request code of the pending intent.
        timeStamp = prefs.getInt(key1, 0);
        mGeofencePendingIntent = PendingIntent.getService(context, timeStamp,
                intent, PendingIntent.FLAG_MUTABLE);
        return mGeofencePendingIntent;
    }


    /**
     * Specify geofences
     *
     * @param mGeofenceList all the geofences downloaded from server and saved in the internal storage
     * @return the geofencing request, or null if the list is null
     */
    private GeofencingRequest getGeofencingRequest(ArrayList<Geofence> mGeofenceList, int action) {
        if (mGeofenceList != null) {
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // With action 1 the initial triggers are ENTER and EXIT; any other action value adds
            // DWELL as well.
            builder.setInitialTrigger(action == 1 ? GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_EXIT : GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_EXIT | GeofencingRequest.INITIAL_TRIGGER_DWELL);
            builder.addGeofences(mGeofenceList);
            return builder.build();
        }
        // Only reached for a null list; hitApi always passes a non-null one.
        return null;
    }

    /**
     * Runs the removal, the file read and the per-entry registration on a new thread started from
     * onConnected; an exception not caught by a per-field handler ends the whole loop and is
     * logged as Error7.
     */
    private void hitApi() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NVUtils nvUtils = new NVUtils(context);
                    int bid = prefs.getInt("bid", 0);
                    //removing geofence intent
                    removeGeofence();

                    // The file name comes from the brand id: bid 7 gives "nv_geofence_7.txt", and
                    // a missing "bid" preference gives bid 0.
                    String key = "nv_geofence_" + bid + ".txt";
                    JSONArray array = nvUtils.openFile(context, key, 1);
                    // A null array means nothing is added after the removal above.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // If "nid" is missing, nid stays null and the request id becomes
                            // "null-nv-" followed by the index.
                            String nid = null;
                            try {
                                nid = array.getJSONObject(i).getString("nid");
                            } catch (Exception e) {
                                NVLogger.nv_log(LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                            }

                            double lat = 0.0;
                            try {
                                String s = array.getJSONObject(i).getString("geo_lattitude");
                                // An empty latitude becomes 0, and a parse failure also leaves
                                // 0.0, so the coordinate check below skips the entry.
                                if (s.equals("")) {
                                    s = "0";
                                }
                                lat = Double.parseDouble(s);
                            } catch (Exception e) {
                                NVLogger.nv_log(LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                            }

                            double lon = 0.0;
                            try {
                                String s = array.getJSONObject(i).getString("geo_longitude");
                                if (s.equals("")) {
                                    s = "0";
                                }
                                lon = Double.parseDouble(s);
                            } catch (Exception e) {
                                NVLogger.nv_log(LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                            }

                            float radius = 0;
                            try {
                                String s = array.getJSONObject(i).getString("geo_radius");
                                if (s.equals("")) {
                                    // An empty radius defaults to 200 meters; a parse failure
                                    // leaves the radius at 0.
                                    s = "200";
                                }
                                radius = Float.parseFloat(s);
                            } catch (Exception e) {
                                NVLogger.nv_log(LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                            }
                            try {
                                action = Integer.parseInt(array.getJSONObject(i).getString("geo_action"));
                            } catch (Exception e) {
                                NVLogger.nv_log(LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                            }
                            // Skips any entry whose latitude or longitude is exactly 0.0, whether
                            // it came from an empty or bad field or from a real coordinate.
                            if (lat != 0.0 && lon != 0.0) {
                                //creating geofence object
                                Geofence.Builder builder = new Geofence.Builder()
                                        .setRequestId(nid + "-nv-" + i)
                                        .setCircularRegion(lat, lon, radius)
                                        .setExpirationDuration(Geofence.NEVER_EXPIRE);
                                // Action 0 watches entry and 1 watches exit; any other value sets
                                // no transition type and leaves it to build() whether the geofence
                                // is accepted.
                                switch (action) {
                                    case 0:
                                        builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);
                                        break;
                                    case 1:
                                        builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT);
                                        break;
                                }
                                Geofence geofence = null;
                                try {
                                    geofence = builder.build();
                                } catch (Exception e) {
                                    NVLogger.nv_log(LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                                    // continue skips only this entry; later entries are still
                                    // processed.
                                    continue;
                                }
                                try {
                                    // The list is recreated for every entry, so each addGeofences
                                    // call below carries exactly one geofence. An entry whose
                                    // build() threw has already been skipped.
                                    mGeofenceList = new ArrayList<>();
                                    mGeofenceList.add(geofence);
                                    NVLogger.nv_log(LogLevel.VERBOSE, TAG, "mGeofenceList!!! = " + mGeofenceList, 0);
                                } catch (Exception e) {
                                    NVLogger.nv_log(LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                                }
                                // Without fine location permission run() returns, which ends the
                                // loop for all remaining entries, not just this one.
                                if (NVConfig.NVPermissionChecker.checkFineLocationPermission(context) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                // Only the first entry to reach this point in the process writes a
                                // time stamp. The int cast keeps the low 32 bits of the
                                // millisecond clock, so the stored value can be negative.
                                if (timeStampCheck) {
                                    timeStampCheck = false;
                                    msgCheck = false;
                                    timeStamp = (int) System.currentTimeMillis();
                                    editor = prefs.edit();
                                    editor.putInt(key1, timeStamp);
                                    editor.apply();
                                }
                                //adding geofence request / intent to the API
                                LocationServices.GeofencingApi.addGeofences(mGoogleApiClient, getGeofencingRequest(mGeofenceList, action), getGeofencePendingIntent()).setResultCallback(FetchGeofenceData.this);
                            }

                        }
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(LogLevel.ERROR, TAG, "Error7 = " + e, 0);
                }
            }
        }).start();
    }

    /**
     * Asks Play services to remove every geofence registered with the cached PendingIntent; the
     * result arrives in onResult while msgCheck is true, and a thrown error is only logged.
     */
    private void removeGeofence() {
        NVLogger.nv_log(LogLevel.INFO, TAG, "Removed previous Geofence(s)", 0);
        msgCheck = true;
        try {
            LocationServices.GeofencingApi.removeGeofences(
                    mGoogleApiClient,
                    // This is the same pending intent that was used in add geofences
                    getGeofencePendingIntent()
            ).setResultCallback(this); // Result processed in onResult().
        } catch (Exception e) {
            NVLogger.nv_log(LogLevel.ERROR, TAG, "Error9 = " + e, 1);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("ApiClient", " Connected");
        // Called on every successful connection, so a reconnect reruns the removal and the
        // re-registration.
        hitApi();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Cause values other than the two handled here are ignored.
        switch (i) {
            case CAUSE_NETWORK_LOST:
                NVLogger.nv_log(LogLevel.ERROR, TAG, "Network Error: Disconnected\nPlease reconnect", 0);
                break;
            case CAUSE_SERVICE_DISCONNECTED:
                NVLogger.nv_log(LogLevel.ERROR, TAG, "GPS Error: Disconnected\nPlease reconnect", 0);
                break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (!connectionResult.isSuccess()) {
            NVLogger.nv_log(LogLevel.ERROR, TAG, "Connection Failed: No connections available.", 0);
        }
    }

    @Override

    public void onResult(@NonNull Status status) {
        // msgCheck, not the Status itself, decides whether a result is reported as a removal or as
        // an add.
        if (status.getStatus().isSuccess()) {
            if (msgCheck) {
                NVLogger.nv_log(LogLevel.INFO, TAG, "Status: Successfully Removed Geofence intents", 0);
            } else
                NVLogger.nv_log(LogLevel.INFO, TAG, "Status: Now monitoring Geofence(s).", 0);
        } else {
            if (msgCheck) {
                NVLogger.nv_log(LogLevel.INFO, TAG, " Status = " + status, 0);
            } else {
                NVLogger.nv_log(LogLevel.INFO, TAG, " Status = " + status, 1);
            }
        }
    }
}
