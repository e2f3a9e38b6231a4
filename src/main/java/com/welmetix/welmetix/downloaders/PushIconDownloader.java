/*
 * Downloads one bitmap from the first URL string passed to execute, on a background thread through
 * HttpConnector.connectB, and delivers it to the PushIconListener on the UI thread. onPreExecute
 * creates the NVUtils that doInBackground uses, so the task must be started through execute rather
 * than by calling doInBackground directly.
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

public class PushIconDownloader extends AsyncTask<String, Void, Bitmap> {

    private NVUtils nvUtils;
    private PushIconListener iconListener;

    @SuppressLint("StaticFieldLeak")
    private Context context;

    public interface PushIconListener {
        void onResult(Bitmap bitmap);
    }

    public PushIconDownloader(Context context, PushIconListener iconListener) {
        this.iconListener = iconListener;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        nvUtils = new NVUtils(context);
    }

    @Override
    public Bitmap doInBackground(String... url) {
        // Only url[0] is read; any exception, including a call with no URL, is logged and leaves
        // the result null.
        Bitmap bitmap = null;
        try {
            URL imageUrl = (nvUtils.stringToURL(url[0]));
            HttpConnector httpConnector = new HttpConnector(context, imageUrl);
            bitmap = httpConnector.connectB();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-PID", "Error1" + " = " + e, 0);
        }
        return bitmap;

    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The listener receives null whenever the download failed.
        iconListener.onResult(bitmap);
    }

}
