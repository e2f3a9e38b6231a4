/*
 * Downloads every image of one notification's slider on a background thread, then shows them in an
 * ImageView with next and previous buttons and opens a click target for the shown image.
 * onPreExecute reads the URL list from the notification at position, creates the bitmap list and
 * fetches the context, and doInBackground needs all three, so the task must run through
 * AsyncTask's normal order. onPostExecute stores the bitmaps and their URL positions on that same
 * notification entry and wires the listeners. The buttons and the image click share the index and
 * maxIndex fields, so the opened target follows the image on screen.
 */
package com.welmetix.welmetix.downloaders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.center.NotificationsListDetails;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.TopRoundCornerBitmap;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadSliderImage extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
    /**
     * Raw list of image URLs, taken from the notification in onPreExecute; each element is read
     * through toString.
     */
    public ArrayList urlList;
    /**
     * Index into notificationList of the notification whose slider this task fills.
     */
    public int position;
    public ArrayList<NotificationsListDetails> notificationList;
    @SuppressLint("StaticFieldLeak")
    public ProgressBar mProgressBar;
    @SuppressLint("StaticFieldLeak")
    public RelativeLayout mRichImageRL;
    @SuppressLint("StaticFieldLeak")
    public LinearLayout previous, next;
    @SuppressLint("StaticFieldLeak")
    public ImageView imageView;
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Number of URLs to try; stays 0 if onPreExecute fails, so doInBackground then downloads
     * nothing.
     */
    private int urlLength;
    private ArrayList<Bitmap> bitmapArrayList;
    /**
     * Count of downloaded bitmaps, set in onPostExecute; index is kept between 0 and maxIndex - 1.
     */
    private int maxIndex;
    private final String TAG = "NV-DSI";
    /**
     * Position of the bitmap on screen, moved by the next and previous buttons and read by the
     * image click listener.
     */
    private  int index=0;
    /**
     * URL position of each downloaded bitmap, in the same order as bitmapArrayList.
     */
    private final ArrayList<Integer> sliderUrlPositions = new ArrayList<>();


    /*Constructor*/
    public DownloadSliderImage(ImageView imageView, int position, LinearLayout previous, LinearLayout next, ProgressBar progressBar, RelativeLayout mRichImageRL, ArrayList<NotificationsListDetails> notificationList) {
        this.imageView = imageView;
        this.position = position;
        this.next = next;
        this.previous = previous;
        this.mProgressBar=progressBar;
        this.mRichImageRL = mRichImageRL;
        this.notificationList = notificationList;
    }

    /*Handle Click Using Bundle*/
    private void handlesClick(String sliderTarget, String sliderTargetValue, String imagePosition){
        // Builds an Intent for NVClickHandler carrying the notification's action data plus the
        // clicked image's slider target, target value and URL position, then starts it; any
        // failure is only logged.
        try {
            Intent i = new Intent(context, NVClickHandler.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity;
            // CLEAR_TOP with SINGLE_TOP reuses a running NVClickHandler instead of stacking a new
            // one.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //constant keys and values.
            i.putExtra("activityToLaunch", sliderTargetValue);
            i.putExtra("actionParamsArray", notificationList.get(position).actionParams.toString());
            i.putExtra("type", notificationList.get(position).type);
            i.putExtra("actionExtra", notificationList.get(position).actionExtra);
            i.putExtra("nid", notificationList.get(position).nid);
            i.putExtra("sid", notificationList.get(position).nid);
            i.putExtra("isFromNC", true);
            //Custom keys and values.
            i.putExtra("actionType", imagePosition);
            // The URL position is sent as a string under both keys.
            i.putExtra("callToAction", imagePosition);
            i.putExtra("tag", "tag");
            i.putExtra("target", sliderTarget);
            i.putExtra("url", sliderTargetValue);
            i.putExtra("statsType", "inbox_click");
            // The inner catch keeps a failed start from reaching the outer handler, so it is
            // logged under its own code.
            try {
                context.startActivity(i);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8" + " = " + e, 0);
            }
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9" + " = " + e, 0);
        }

    }

    @Override
    public ArrayList<Bitmap> doInBackground(Void... voids) {
        // Tries each URL in order; a URL whose download fails is skipped rather than ending the
        // loop, so the result can hold fewer bitmaps than there are URLs.
        for (int imagesPosition = 0; imagesPosition < urlLength; imagesPosition++) {
            Bitmap bitmap1;
            String imagesUrl = urlList.get(imagesPosition).toString();

            /*Connecting and receiving of the data from the server.*/
            URL imageUrl = (new NVUtils(context).stringToURL(imagesUrl));
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) imageUrl.openConnection();
                try {
                    // The callbacks report the request, its completion or its network error; the
                    // error is rethrown so the outer catch logs it and the loop moves to the next
                    // URL.
                    InstrumentationCallbacks.requestAboutToBeSent(urlConnection);
                    try {
                        urlConnection.connect();
                        InstrumentationCallbacks.requestSent(urlConnection);
                    } catch (IOException exception) {
                        InstrumentationCallbacks.networkError(urlConnection, exception);
                        throw exception;
                    }
                    InputStream urlStream = InstrumentationCallbacks.getInputStream(urlConnection);
                    BufferedInputStream bufferedStream = new BufferedInputStream(urlStream);
                    // decodeStream returns null when the data is not a decodable image.
                    bitmap1 = BitmapFactory.decodeStream(bufferedStream);
                    bufferedStream.close();
                } finally {
                    // Disconnecting in finally releases the connection even when connect or
                    // reading throws.
                    urlConnection.disconnect();
                }
                bitmap1 = new TopRoundCornerBitmap(context).getRoundedTopLeftCornerBitmap(bitmap1);
                /*Add downloaded image to a list of bitmaps*/
                if (bitmap1 != null) {
                    bitmapArrayList.add(bitmap1);
                    sliderUrlPositions.add(imagesPosition);
                }
            } catch (IOException e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2" + " = " + e, 0);
            }
        }
        // Null if onPreExecute failed before creating the list.
        return bitmapArrayList;
    }

    @Override
    public void onPostExecute(final ArrayList<Bitmap> sliderImageList) {
        super.onPostExecute(sliderImageList);
        /*Hide the progress bar after downloading the image*/
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        // A null or empty result means nothing can be shown; the else branch only logs, leaving
        // the views as onPreExecute left them.
        if (sliderImageList != null && sliderImageList.size() != 0) {
            try {
                /*Setting the images on View*/
                notificationList.get(position).sliderBitMapList = sliderImageList;
                notificationList.get(position).sliderUrlPositions = sliderUrlPositions;
                maxIndex = notificationList.get(position).sliderBitMapList.size();

                // Keeps index within 0 to maxIndex - 1 before the first bitmap is read.
                if(index==maxIndex){
                    index=index-1;
                }

                Bitmap bitMap = notificationList.get(position).sliderBitMapList.get(index);
                imageView.setImageBitmap(bitMap);

                /*Make the next button visible; it increments the index and updates the image*/
                next.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(next, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Advances by one and clamps at the last image; with maxIndex 3 and index
                        // 2, index becomes 3 and is pulled back to 2, so the last image stays
                        // shown.
                        if (index < maxIndex) {
                            index = index + 1;
                            if (index >= maxIndex - 1) {
                                index = maxIndex - 1;
                            }
                            Bitmap bitMap = notificationList.get(position).sliderBitMapList.get(index);
                            imageView.setImageBitmap(bitMap);
                        }
                    }
                });
                next.setVisibility(View.VISIBLE);

                /*The previous button decrements the index and updates the image*/
                InstrumentationCallbacks.setOnClickListenerCalled(previous, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Steps back by one and clamps at the first image; from index 0 it goes to
                        // -1 and is reset to 0.
                        if(index>=0&&index<maxIndex){
                            index = index-1;
                            if (index == -1) {
                                index = 0;
                            }
                            Bitmap bitMap = notificationList.get(position).sliderBitMapList.get(index);
                            imageView.setImageBitmap(bitMap);
                        }
                    }
                });
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3" + " = " + e, 0);
            }
            try {
                /*Slider image clicks are handled only when not disabled by the resource setting*/
                if (context.getResources().getInteger(R.integer.nv_NC_stopSliderImagesClick) == 0) {
                    InstrumentationCallbacks.setOnClickListenerCalled(imageView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every image opens the target at its own URL position.
                            final int urlIndex = sliderUrlPositions.get(index);
                            try {
                                // If the target lists are shorter than the URL position, this
                                // throws. The exception is caught and logged.
                                String sliderTarget = notificationList.get(position).sliderTarget.get(urlIndex);
                                String sliderTargetValue = notificationList.get(position).sliderTargetValue.get(urlIndex);
                                handlesClick(sliderTarget, sliderTargetValue, String.valueOf(urlIndex));
                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4" + " = " + e, 0);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7" + " = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error in Slider Image Download", 0);
        }
    }

    @Override
    public void onPreExecute(){
        super.onPreExecute();
        // Runs on the UI thread before doInBackground; with no URLs the image, both buttons and
        // the rich image layout are hidden, and the empty result later sends onPostExecute to its
        // error branch.
        try {
            /*Get the url of the images and its size*/
            urlList = notificationList.get(position).sliderImagesUrl;
            urlLength = urlList.size();
            if (urlLength == 0) {
                imageView.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                previous.setVisibility(View.GONE);
                mRichImageRL.setVisibility(View.GONE);
            }

            /*Initialize the bitmap list*/
            bitmapArrayList = new ArrayList<>();

            // doInBackground and handlesClick use this context; if an earlier line throws, it
            // stays null.
            context = WelmeTixApiCore.getContext();
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1" + " = " + e, 0);
        }
        // Shown here and hidden at the start of onPostExecute whatever the result.
        if(mProgressBar!=null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
