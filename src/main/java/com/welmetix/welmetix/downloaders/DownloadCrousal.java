/*
 * Loads every carousel image of one notification-center entry in the background, then wires up the
 * previous and next buttons and the slide tap for that entry. onPreExecute reads the entry's URL
 * list and the context, doInBackground downloads the images, rounds their top corner and keeps
 * only the ones that loaded, and onPostExecute stores the results on the entry and shows the first
 * slide. The index field is shared by all three click listeners: it is a position in the list of
 * loaded bitmaps, and shownUrlIndex maps it back to the image's original URL slot.
 */
package com.welmetix.welmetix.downloaders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class DownloadCrousal extends AsyncTask<Void, Void, ArrayList<Bitmap>> {

    private final String TAG = "NV-DC";
    public HttpURLConnection connection = null;


    @SuppressLint("StaticFieldLeak")
    public ImageView imageView;

    public int position;

    @SuppressLint("StaticFieldLeak")
    public Button next;

    @SuppressLint("StaticFieldLeak")
    public Button previous;

    @SuppressLint("StaticFieldLeak")
    public RelativeLayout mRichImageRL;

    @SuppressLint("StaticFieldLeak")
    public ProgressBar mProgressBar;

    /**
     * Elements are turned into strings with toString() before being parsed as URLs.
     */
    public ArrayList urlList;

    private int urlLength;
    /**
     * The current slide, counted from 0 within the loaded bitmaps rather than within urlList; the
     * button listeners change it and the image tap listener reads it.
     */
    private int index = 0;
    private ArrayList<Bitmap> bitmapArrayList;
    /**
     * Holds one urlList position for each loaded bitmap, in the same order, so both lists always
     * have the same length.
     */
    private ArrayList<Integer> shownUrlIndex = new ArrayList<Integer>();


    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Holds the rounded bitmap for URL 0 only, and stays null if that first download failed.
     */
    public Bitmap bitmapFirst;



    public ArrayList<NotificationsListDetails> notificationList;

    /**
     * The number of bitmaps that loaded, set in onPostExecute; the button listeners keep index
     * between 0 and maxIndex - 1.
     */
    public int maxIndex;

    public DownloadCrousal(ImageView imageView, int pos, Button next, Button previous, ProgressBar mProgressBar, RelativeLayout mRichImageRL, ArrayList<NotificationsListDetails> notificationList) {
        this.imageView = imageView;
        position = pos;
        this.next = next;
        this.previous = previous;
        this.mProgressBar = mProgressBar;
        this.mRichImageRL = mRichImageRL;
        this.notificationList = notificationList;
    }

    /**
     * Starts the NVClickHandler service with the data of the entry at position, and passes the
     * slide's URL slot as both actionType and callToAction. It needs the context set in
     * onPreExecute, and it logs failures instead of throwing them, so a tap never crashes the
     * view.
     */
    private void handlesClick(String target, String url, String index) {

        try {
            Intent callClickHandler = new Intent(context, NVClickHandler.class);
            callClickHandler.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            callClickHandler.putExtra("activityToLaunch", url);
            callClickHandler.putExtra("actionParamsArray", notificationList.get(position).actionParams.toString());
            callClickHandler.putExtra("type", notificationList.get(position).type);
            callClickHandler.putExtra("actionExtra", notificationList.get(position).actionExtra);
            callClickHandler.putExtra("nid", notificationList.get(position).nid);
            callClickHandler.putExtra("sid", notificationList.get(position).nid);
            callClickHandler.putExtra("isFromNC", true);
            callClickHandler.putExtra("actionType", index);
            callClickHandler.putExtra("callToAction", index);
            callClickHandler.putExtra("tag", "tag");
            callClickHandler.putExtra("mType", "crousal");
            callClickHandler.putExtra("target", target);
            callClickHandler.putExtra("url", url);
            callClickHandler.putExtra("statsType", "inbox_click");
            try {
                context.startService(callClickHandler);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            // If this lookup throws, the error is logged and urlLength stays 0 and bitmapArrayList
            // stays null, so doInBackground returns null and onPostExecute logs the download
            // error.
            urlList = notificationList.get(position).carouselImagesUrl;
            urlLength = urlList.size();
            // With no URLs, every carousel view is hidden; the download loop then runs zero times
            // and onPostExecute gets an empty list.
            if (urlLength == 0) {
                imageView.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                previous.setVisibility(View.GONE);
                mRichImageRL.setVisibility(View.GONE);
            }
            bitmapArrayList = new ArrayList<Bitmap>();
            context = WelmeTixApiCore.getContext();
            // The carousel starts on the first slide, so there is nothing to go back to.
            previous.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public ArrayList<Bitmap> doInBackground(Void... voids) {

        // URLs are fetched one after another; an IOException on one URL is logged and that URL is
        // skipped, so the rest still load.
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
                input.close();
                TopRoundCornerBitmap roundCornerBitmap = new TopRoundCornerBitmap(context);
                Bitmap imgBitmap = roundCornerBitmap.getRoundedTopLeftCornerBitmap(myBitmap);
                // Only non-null rounded bitmaps are kept, and the URL position is added at the
                // same time so the bitmap at display index k always came from URL
                // shownUrlIndex[k].
                if (imgBitmap != null) {
                    bitmapArrayList.add(imgBitmap);
                    shownUrlIndex.add(i);
                }
                if (i == 0) {
                    bitmapFirst = imgBitmap;
                }

            } catch (IOException e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
            } finally {
                // Runs for every URL, including when connect failed, so no connection is left
                // open.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return bitmapArrayList;
    }

    @Override
    public void onPostExecute(ArrayList<Bitmap> list) {
        super.onPostExecute(list);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        // A null or empty list wires up no listeners, so the buttons and the image stay inactive.
        if (list != null && list.size() != 0) {

            try {
                // The listeners read bitmaps back through the entry rather than from this local
                // list, so the stored list and the URL positions must be set before they run.
                notificationList.get(position).crousalList = list;
                notificationList.get(position).crousalUrlPositions = shownUrlIndex;
                maxIndex = notificationList.get(position).crousalList.size();

                // Keeps index within 0..maxIndex-1 before the first get.
                if (index == maxIndex) {
                    index--;
                }
                if (index == 0) {
                    previous.setVisibility(View.INVISIBLE);
                }
                Bitmap bitmap = notificationList.get(position).crousalList.get(index);
                imageView.setImageBitmap(bitmap);
                // With a single loaded bitmap, the first tap on next clamps index back to 0, hides
                // next and shows previous.
                next.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(next, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Example with three bitmaps: index 1 becomes 2, which equals maxIndex -
                        // 1, so next is hidden and the last slide is shown; the clamp stops index
                        // from ever reaching maxIndex.
                        if (index < maxIndex) {
                            index++;
                            if (index >= (maxIndex - 1)) {
                                index = maxIndex - 1;
                            }
                            if (index == maxIndex - 1) {
                                next.setVisibility(View.INVISIBLE);
                            }
                            previous.setVisibility(View.VISIBLE);
                            Bitmap bitmap = notificationList.get(position).crousalList.get(index);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(previous, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: index 1 becomes 0 and previous is hidden; if index is already
                        // 0, the decrement to -1 is clamped back to 0 and slide 0 is shown again.
                        if (0 <= index && index < maxIndex) {
                            next.setVisibility(View.VISIBLE);

                            index--;
                            if (index == -1) {
                                index = 0;
                            }
                            if (index == 0) {
                                previous.setVisibility(View.INVISIBLE);
                            }
                            Bitmap bitmap = notificationList.get(position).crousalList.get(index);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
            }

            try {
                // The slide tap is attached only when this resource integer is 0, and any other
                // value leaves the image untappable; a null context here throws, which is logged
                // as Error7.
                if (context.getResources().getInteger(R.integer.nv_NC_stopSliderImagesClick) == 0) {
                    InstrumentationCallbacks.setOnClickListenerCalled(imageView, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only the first three slides have tap targets, looked up by the
                            // slide's URL position; any other position only logs a warning.
                            int slide = shownUrlIndex.get(index);
                            // The slide number is a URL slot, not a display position: if URL 1
                            // failed, shownUrlIndex is [0, 2], so tapping display index 1 uses
                            // crousalTarget.get(2). If a target list is too short, the exception
                            // is caught and logged in each branch.
                            if (slide == 0) {
                                try {
                                    String target = notificationList.get(position).crousalTarget.get(0);
                                    String url = notificationList.get(position).crousalTargetValue.get(0);
                                    handlesClick(target, url, "0");
                                } catch (Exception e) {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);

                                }
                            } else if (slide == 1) {
                                try {
                                    String target = notificationList.get(position).crousalTarget.get(1);
                                    String url = notificationList.get(position).crousalTargetValue.get(1);
                                    handlesClick(target, url, "1");
                                } catch (Exception e) {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                                }
                            } else if (slide == 2) {
                                try {
                                    String target = notificationList.get(position).crousalTarget.get(2);
                                    String url = notificationList.get(position).crousalTargetValue.get(2);
                                    handlesClick(target, url, "2");
                                } catch (Exception e) {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                                }
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, "Wrong Index", 0);
                            }

                        }
                    });
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
            }


        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error in Crousel Image Download.", 0);
        }
    }
}
