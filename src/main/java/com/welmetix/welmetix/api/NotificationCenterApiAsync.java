/*
 * startAsync runs FetchAsync. doInBackground builds the notification_center request from the
 * constructor's fields, the stored mode, the app package and any saved cookies, then parses the
 * reply off the main thread. onPostExecute hands the result on. On an "Authentication" of
 * "success", the notifications array is written to ReadCenterData.FILE_NAME and read back through
 * ReadCenterData. This gives the list the same shape as one loaded from the file later. The public
 * fields are read only when the task runs.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.center.NotificationsListActivity;
import com.welmetix.welmetix.center.NotificationsListDetails;
import com.welmetix.welmetix.center.ReadCenterData;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVUtils;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the notification-centre list from the push service, stores it on the device for later
 * openings and hands it to NotificationsListActivity.centerInterface on the main thread (null when
 * the fetch fails).
 */
public class NotificationCenterApiAsync {
    private final String TAG = "NV-NCAA";
    public Context context;
    public int bid;
    public String bidE, subscriptionID, deviceID, userID;

    public NotificationCenterApiAsync(Context context, int bid, String bidE, String subscriptionID, String deviceID, String userID) {
        this.context = context;
        this.bid = bid;
        this.bidE = bidE;
        this.subscriptionID = subscriptionID;
        this.deviceID = deviceID;
        this.userID = userID;
    }

    public void startAsync() {
        // THREAD_POOL_EXECUTOR lets this fetch run beside other AsyncTasks instead of waiting in
        // the default serial queue.
        new FetchAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Inner class, so the task reads the outer instance's fields.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchAsync extends AsyncTask<Void, Void, ArrayList<NotificationsListDetails>> {
        @Override
        public ArrayList<NotificationsListDetails> doInBackground(Void... voids) {
            // Stays null unless the reply authenticates, and null is what onPostExecute passes on
            // for a failure.
            ArrayList<NotificationsListDetails> list = null;
            // Without a bid or bidE, no request is made and null is returned.
            if (bid != 0 && bidE != null) {
                try {
                    NVUtils nvUtils = new NVUtils(context);
                    Uri.Builder builder = new Uri.Builder().scheme("https").authority("push.service.example")
                            .path("mobile/api/notification_center")
                            .appendQueryParameter("bid", String.valueOf(bid))
                            .appendQueryParameter("bid_e", bidE)
                            .appendQueryParameter("device", "1")
                            .appendQueryParameter("subscriptionId", subscriptionID)
                            .appendQueryParameter("deviceID", deviceID)
                            .appendQueryParameter("userID", userID)
                            .appendQueryParameter("mode", new NVPreferenceManager(context).readP().getString("mode", ""))
                            .appendQueryParameter("sdk_version", "5.3.8.2")
                            .appendQueryParameter("mobile_app_id", nvUtils.getAppPackageName());
                    // cookieData is added only when saved cookies exist, so an empty value is
                    // never sent.
                    String cookiesFromPref = new NVCookiesManager(context).getCookiesData();
                    if (cookiesFromPref != null && !cookiesFromPref.isEmpty()) {
                        builder.appendQueryParameter("cookieData", cookiesFromPref);
                    }
                    String response = new HttpConnector(context, new URL(builder.build().toString()), 10000, 15000).connect();
                    // A reply that is not a JSON object throws here and lands in the catch,
                    // leaving list null.
                    JSONObject jsonObject = new JSONObject(response);
                    if ("success".equals(jsonObject.optString("Authentication"))) {
                        // The file is overwritten first, then read back. getStoredPushList catches
                        // its own parse errors, so a bad entry cuts the list short instead of
                        // making it null.
                        nvUtils.writeToFile(ReadCenterData.FILE_NAME, jsonObject.getJSONArray("notifications").toString());
                        list = new ArrayList<>();
                        new ReadCenterData(context).getStoredPushList(list);
                        // later openings and the unread counts use this copy
                        WelmeTixApiCore.detailsArrayList = new ArrayList<>(list);
                    } else {
                        // Any other Authentication value is only logged, and list stays null.
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Authentication = " + jsonObject.optString("Authentication"), 1);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }
            }
            return list;
        }

        @Override
        public void onPostExecute(ArrayList<NotificationsListDetails> list) {
            // With no centerInterface set, the result is dropped, though the file written above
            // still holds it.
            if (NotificationsListActivity.centerInterface != null) {
                NotificationsListActivity.centerInterface.showNotifications(list);
            }
        }
    }
}
