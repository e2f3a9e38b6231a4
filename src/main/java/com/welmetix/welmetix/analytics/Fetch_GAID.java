/*
 * Fetches the device advertising id off the main thread and saves it in preferences under G_A_ID.
 * startAsync() runs FetchAsync on the shared thread-pool executor, so it runs in parallel with
 * other tasks rather than queuing behind them. Nothing is returned to the caller; readers must
 * check the preference afterwards.
 */
package com.welmetix.welmetix.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;

public class Fetch_GAID implements NVKeys
{
    public final String TAG = "NV-FGA";
    public Context context;
    public Fetch_GAID(Context context) {
        this.context = context;
    }
    @SuppressLint("ObsoleteSdkInt")
    public void startAsync() {
        FetchAsync mFetchTask = new FetchAsync();
        mFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public class FetchAsync extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                // getAdvertisingIdInfo blocks and may not be called on the main thread, hence
                // doInBackground. Any failure, such as Play services being unavailable, is logged
                // and nothing is written.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    final String adID = adInfo.getId();
                    NVPreferenceManager preferenceManager = new NVPreferenceManager(context);
                    preferenceManager.writeP("G_A_ID", adID);
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = "+e, 0 );
            }
            return null;
        }
    }
}
