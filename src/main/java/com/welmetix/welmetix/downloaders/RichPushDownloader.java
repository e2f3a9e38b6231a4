/*
 * Fetches a single rich push image from the first URL string given to execute, on a background
 * thread via HttpConnector.connectB, and passes the bitmap to RichPushListener on the UI thread.
 * NVUtils is built in onPreExecute because doInBackground relies on it to turn the string into a
 * URL.
 */
package com.welmetix.welmetix.downloaders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVUtils;

import java.net.URL;

public class RichPushDownloader extends AsyncTask<String, Void, Bitmap> {

    @SuppressLint("StaticFieldLeak")
    public Context context;
    public RichPushListener listener;
    private NVUtils nvUtils;

    public interface RichPushListener {
        void onResult(Bitmap bitmap);
    }

    public RichPushDownloader(Context context, RichPushListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        nvUtils = new NVUtils(context);
    }

    @Override
    public Bitmap doInBackground(String... url) {
        // Further strings are ignored; any exception, such as an empty argument list, is logged
        // and null is returned.
        Bitmap bitmap = null;
        try {
            URL richImageUrl = nvUtils.stringToURL(url[0]);
            HttpConnector httpConnector = new HttpConnector(context, richImageUrl);
            bitmap = httpConnector.connectB();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-RPD", "Error1" + " = " + e, 0);
        }
        return bitmap;

    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The listener must handle null, which it receives when the download failed.
        listener.onResult(bitmap);
    }

}
