/*
 * Fetches a click id from a remote fetch_click endpoint on a background AsyncTask and stores it in
 * preferences under nv_anal_id. startAsync launches CheckClickAsync. onPreExecute loads stored
 * cookie data into a shared field. doInBackground then either adopts an id saved at install or,
 * when NVUtils.timeCheck allows it, queries the server with brand, mode and cookie parameters. It
 * ends by setting ClickIdCheck to true, which NVEventTrackAPI.initiate polls to know the check is
 * over.
 */
package com.welmetix.welmetix.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

//Call for fetching click id via Browsed Cookies Data
public class ClickIdCheckAsync implements NVKeys {
    public String packageName;

    public Context context;
    public NVPreferenceManager prefsMgr;
    /**
     * Written in onPreExecute and read later in doInBackground; stays null if the cookie read
     * throws, which just leaves cookieData out of the request.
     */
    private String cookiesFromPref;
    public long storedTime;
    public long currentTime;
    public boolean timeFlag = true;
    private final String TAG = "NV-CICA";

    public ClickIdCheckAsync(Context context) {
        this.context = context;
        prefsMgr = new NVPreferenceManager(context);
    }

    @SuppressLint("ObsoleteSdkInt")
    public void startAsync(){
        // THREAD_POOL_EXECUTOR lets this task run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor; onPreExecute runs on the thread that calls
        // this.
        CheckClickAsync checkClickAsync = new CheckClickAsync();
        checkClickAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    @SuppressLint("StaticFieldLeak")
    public class CheckClickAsync extends AsyncTask<Void, Void, Void>{
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                NVCookiesManager cookiesMgr = new NVCookiesManager(context);
                cookiesFromPref = cookiesMgr.getCookiesData();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = "+e, 0);
            }
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Stays true unless an install-time id is found, in which case the network fetch below
            // is skipped.
            boolean flag = true;
            // On first launch, wait up to 10 seconds for the click id stored at install
            if(prefsMgr.readP().getBoolean("isFirstLaunch", false)){
                for(int i=0; i<10; i++){
                    if(prefsMgr.readP().getString("install_nv_anal_id", null) == null){
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = "+e, 0);
                        }
                    } else {
                        // Copying the install id into nv_anal_id makes it the active click id
                        // without a server call.
                        prefsMgr.writeP("nv_anal_id", prefsMgr.readP().getString("install_nv_anal_id", null));
                        flag = false;
                        break;
                    }
                }
            }
            // Defaults to 0 when no fetch has ever succeeded.
            storedTime = prefsMgr.readP().getLong("click_id_stored_time", 0);
            currentTime = System.currentTimeMillis();
            NVUtils utilsObj = new NVUtils(context);
            // 900000 ms is 15 minutes; the fetch below runs only when timeCheck returns true for
            // this window.
            timeFlag = utilsObj.timeCheck(context, currentTime, storedTime, 900000);

            if(flag && timeFlag){
                int bid = prefsMgr.readP().getInt("bid", 0);
                String bid_e = prefsMgr.readP().getString("bid_e", "");
                String gaID = prefsMgr.readP().getString("G_A_ID", "");
                String mode = prefsMgr.readP().getString("mode", "");

                packageName = context.getPackageName();

                try {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https")
                            .authority("analytics.pushpanel.example")
                            .path("mobile/api/fetch_click")
                            .appendQueryParameter("bid", String.valueOf(bid))
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("ga_id", gaID)
                            .appendQueryParameter("package", packageName)
                            .appendQueryParameter("mode", mode)
                            .appendQueryParameter("device", "1")
                            .appendQueryParameter("sdk_version", "5.3.8.2");

                    if(cookiesFromPref != null && !cookiesFromPref.isEmpty()){
                        builder.appendQueryParameter("cookieData", cookiesFromPref);
                    }


                    URL url = new URL(builder.build().toString());
                    int connectTimeOut = 10000, readTimeOut = 15000;
                    HttpConnector connector = new HttpConnector(context, url, connectTimeOut, readTimeOut);
                    String response = connector.connect();

                    String nv_anal_id = null, authentication;

                    // A null or non-JSON response throws here and is caught by the outer handler,
                    // so no id is stored.
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if Authentication or nv_anal_id is missing; that is logged
                    // and nv_anal_id stays null.
                    try {
                        authentication = jsonObject.getString("Authentication");
                        if(authentication != null && authentication.equals("success")){
                            nv_anal_id = jsonObject.getString("nv_anal_id");
                        }
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = "+e, 0);
                    }

                    // The id and its fetch time are written together only on success, so a failed
                    // fetch keeps the previous id and time.
                    if (nv_anal_id != null){
                        prefsMgr.writeP("nv_anal_id", nv_anal_id);
                        prefsMgr.writeP("click_id_stored_time", System.currentTimeMillis());
                    }

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = "+e, 0);
                }
            }

            // Set on every path, including skips and failures, so initiate in NVEventTrackAPI
            // stops waiting once this task ends.
            prefsMgr.writeP("ClickIdCheck", true);
            return null;
        }
    }
}
