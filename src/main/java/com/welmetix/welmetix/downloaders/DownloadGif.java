/*
 * Builds a frame animation for one notification entry by downloading each URL in its gifImagesUrl
 * list in order, rounding the top corner and adding each image as a frame shown for frameDelay ms.
 * onPreExecute captures the context, the URL list and an empty AnimationDrawable, and
 * doInBackground fills that drawable. onPostExecute then sets it as the view's background, starts
 * it, hides the entry's thumbnail and stores the drawable on the entry. It also installs a tap
 * toggle that pauses the animation and shows the thumbnail, or resumes it and hides the thumbnail.
 */
package com.welmetix.welmetix.downloaders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.center.NotificationsListDetails;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.TopRoundCornerBitmap;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadGif extends AsyncTask<Void, Void, AnimationDrawable> {

    public final String TAG = "NV-DG";
    public HttpURLConnection connection = null;
    @SuppressLint("StaticFieldLeak")
    public ImageView imageView;
    public int position;
    @SuppressLint("StaticFieldLeak")
    public ProgressBar mProgressBar;
    public NotificationsListDetails notificationDetails;
    public ArrayList urlList;
    /**
     * Read once for each frame in doInBackground, so it must be changed before execute(); for
     * example, three frames at 800 ms make one pass of the animation last 2400 ms.
     */
    public int frameDelay = 800; //time between frames in milliseconds
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Created on the UI thread in onPreExecute and filled with frames on the background thread.
     */
    private AnimationDrawable tmpAnimationDrawable;
    private int urlLength;

    public DownloadGif(ImageView imageView, int pos, ProgressBar mProgressBar, NotificationsListDetails notificationDetails) {
        this.imageView = imageView;
        position = pos;
        this.mProgressBar = mProgressBar;
        this.notificationDetails = notificationDetails;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        context = WelmeTixApiCore.getContext();
        urlList = notificationDetails.gifImagesUrl;
        urlLength = urlList.size();
        tmpAnimationDrawable = new AnimationDrawable();
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public AnimationDrawable doInBackground(Void... voids) {

        // Frames are added in URL order, so the animation follows the list; a URL that throws an
        // IOException is logged and skipped, so there can be fewer frames than URLs.
        for (int i = 0; i < urlLength; i++) {
            String tmpUrl = urlList.get(i).toString();
            NVUtils nvUtils = new NVUtils(context);
            URL url = nvUtils.stringToURL(tmpUrl);
            try {
                connection = (HttpURLConnection) url.openConnection();
                InstrumentationCallbacks.requestAboutToBeSent(connection);

                try {
                    connection.connect();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                InputStream input = InstrumentationCallbacks.getInputStream(connection);

                Bitmap myBitmap = BitmapFactory.decodeStream(new BufferedInputStream(input));
                TopRoundCornerBitmap roundCornerBitmap = new TopRoundCornerBitmap(context);
                Bitmap imgBitmap = roundCornerBitmap.getRoundedTopLeftCornerBitmap(myBitmap);
                // A null rounded bitmap adds no frame.
                if (imgBitmap != null) {
                    tmpAnimationDrawable.addFrame(new BitmapDrawable(imgBitmap), frameDelay);
                }
            } catch (IOException e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // The drawable returned here is never null, even when every download failed and it holds
        // zero frames.
        return tmpAnimationDrawable;
    }

    @Override
    public void onPostExecute(AnimationDrawable animationDrawable) {
        super.onPostExecute(animationDrawable);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        if (animationDrawable != null) {
            // The animation is drawn as the view's background, not as its image content.
            imageView.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
            notificationDetails.thumbnail.setVisibility(View.INVISIBLE);
            // The entry keeps the downloaded drawable, and the tap listener below reads it from
            // the entry rather than from the method parameter.
            notificationDetails.animationDrawable = new AnimationDrawable();
            notificationDetails.animationDrawable = animationDrawable;
        } else {
            notificationDetails.gifImageView.setVisibility(View.INVISIBLE);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a running animation stops it and shows the thumbnail in its place;
                // tapping a stopped one restarts it and hides the thumbnail again.
                if (notificationDetails.animationDrawable.isRunning()) {
                    notificationDetails.animationDrawable.stop();
                    notificationDetails.thumbnail.setVisibility(View.VISIBLE);
                } else {
                    notificationDetails.animationDrawable.start();
                    notificationDetails.thumbnail.setVisibility(View.INVISIBLE);
                }
            }
        });

    }
}
