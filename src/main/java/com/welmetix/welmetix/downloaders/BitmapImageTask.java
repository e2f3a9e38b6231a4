/*
 * Downloads one image from a URL on a background thread, decodes it into a Bitmap and passes the
 * result to the BitmapAsyncResponse given to the constructor once the task finishes on the UI
 * thread.
 */
package com.welmetix.welmetix.downloaders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.welmetix.welmetix.interfaces.BitmapAsyncResponse;
import com.welmetix.welmetix.internal.NVLogger;

import java.io.InputStream;
import java.net.URL;

/** Class to download image from the url in background thread
 * and get the response image through call back method**/
public class BitmapImageTask extends AsyncTask<String, Void, Bitmap> {
    private BitmapAsyncResponse delegate = null;
    private Bitmap bmImage;
    public BitmapImageTask(BitmapAsyncResponse asyncResponse) {
        delegate = asyncResponse;
    }
    @Override
    public Bitmap doInBackground(String... params) {
        String url = params[0];
        // The try-with-resources closes the stream whether or not decoding succeeds; any failure
        // is logged and leaves bmImage null, and that null is what the delegate receives.
        try (InputStream in = new URL(url).openStream()) {
            bmImage = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-BIT","Error1 = "+e,0);
        }
        publishProgress();
        return bmImage;
    }
    @Override
    public void onPostExecute(Bitmap result) {
        delegate.processFinish(result);
    }
}
