/*
 * Builds and posts a five-star rating notification from a push intent. initiate unpacks the
 * payload into fields through ParsePushData, then a fixed chain of calls runs: delete the stored
 * image file for this nid, optionally download and show the rich image, optionally download the
 * icon, attach a PendingIntent for UpdateRatingPN to each star, save the downloaded images and
 * post the notification. Each step catches and logs its own exceptions, so a failed image download
 * falls through to the next step rather than ending the chain. The instance fields carry state
 * between the steps, and logsJson gathers context for the logging calls.
 */
package com.welmetix.welmetix.push.rate;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVBitmapMethods;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.utilities.NVUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RatingPN {
    public Context context;
    public NVUtils nvUtils;
    public Intent pushIntent;
    /**
     * Collects the push nid and the formatted payload, and is passed to the image downloads and
     * some error logs so their entries carry that context.
     */
    public JSONObject logsJson = new JSONObject();
    private final String TAG = "NV-RPN";
    private NotificationCompat.Builder mBuilder;
    private NVPushBuilder pushBuilder;
    private RemoteViews ratingRV;
    /**
     * richImgBitmap and iconImgBitmap hold the downloaded images as strings, not Bitmaps. They are
     * decoded with stringToBitmap for display and written as they are to storage. channelDataStr
     * comes from the intent's "channel" extra rather than from the parsed data.
     */
    private String nid, title, message, richImageUrl, iconUrl, btnTitle,
            btnTarget, btnTargetUrl, sid, tag, type, journeyInfo, actionParams, actionExtra,
            soundResName, channelDataStr, richImgBitmap, iconImgBitmap,
            ratingApi, selectColor, askReview, statsUrl;
    /**
     * Starts as the icon from the parsed data and is replaced by the downloaded icon only when
     * that download returns a non-null string.
     */
    private Bitmap appIcon;

    /**
     * Only stores the inputs; nothing is parsed or shown until initiate is called.
     */
    public RatingPN(Context context, Intent pushIntent) {
        this.context = context;
        this.pushIntent = pushIntent;
        nvUtils = new NVUtils(this.context);
    }

    /**
     * Last step of the chain: it saves the image strings first, then fills the rating layout and
     * the builder and posts. The rating layout becomes the expanded view, while the title, text
     * and large icon are set on the builder itself.
     */
    private void buildNotification() {
        saveImagesToStorage();
        try {
            ratingRV.setTextViewText(R.id.rating_title, title);
            ratingRV.setTextViewText(R.id.rating_message, message);
            ratingRV.setImageViewBitmap(R.id.rating_icon, appIcon);
            // A null or empty button title falls back to the literal label "Submit".
            if (btnTitle != null && !btnTitle.isEmpty()) {
                ratingRV.setTextViewText(R.id.rating_submit, btnTitle);
            }else {
                ratingRV.setTextViewText(R.id.rating_submit, "Submit");
            }
            mBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(appIcon)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setCustomBigContentView(ratingRV)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(pushBuilder.getRingtone(context, soundResName))
                    .setColor(pushBuilder.getMonoColor(context));
            // Vibration settings are read from the original intent extras, not from the parsed
            // bundle.
            pushBuilder.getVibration(context, mBuilder, pushIntent.getExtras());
            notifyPush();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 0);
        }
    }

    /**
     * Deletes any file under the same name that saveImagesToStorage writes. This way a push that
     * repeats an nid does not start with the images from an earlier push.
     */
    private void clearMemory() {
        try {
            String fileName = "rating_" + nid;
            nvUtils.deleteStoredFile(fileName);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0);
        }
    }

    /**
     * The icon is replaced only when iconUrl is set and the download gives a non-null string;
     * otherwise the parsed app icon stays. The next step is called after the try block, so it runs
     * even when the download throws.
     */
    private void downloadPushIcon() {
        try {
            if (iconUrl != null && !iconUrl.isEmpty()) {
                iconImgBitmap = NVBitmapMethods.downloadBitmapToString(iconUrl, logsJson);
                if (iconImgBitmap != null) {
                    appIcon = NVBitmapMethods.stringToBitmap(iconImgBitmap);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0, logsJson);
        }
        setIntentForSelectedRating();
    }

    /**
     * downloadNow records whether the icon step still has to be started here. When the rich image
     * is downloaded, setRichStyle starts the icon step instead. For a missing URL, a null download
     * or an exception the flag stays true, so downloadPushIcon runs once on every path.
     */
    private void downloadRichImg() {
        boolean downloadNow = true;
        try {
            if (richImageUrl != null && !richImageUrl.isEmpty()) {
                richImgBitmap = NVBitmapMethods.downloadBitmapToString(richImageUrl, logsJson);
                if (richImgBitmap != null) {
                    setRichStyle();
                    downloadNow = false;
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0, logsJson);
        }
        if (downloadNow) {
            downloadPushIcon();
        }
    }

    /**
     * Needs a context; with a null context nothing is set up and only an error is logged. The
     * builder and RemoteViews are created before the fields are copied because the later steps
     * write into them.
     */
    private void initiateFields(ParsePushData parsePushData) {
        if (context != null) {
            try {
                pushBuilder = new NVPushBuilder();
                // channelDataStr must already be set by initiate, because this call reads it.
                mBuilder = pushBuilder.getChannel(context, channelDataStr, "");
                ratingRV = new RemoteViews(context.getPackageName(), R.layout.rating_push);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
            }
            try {
                nid = parsePushData.getPushNID();
                // The nid goes into logsJson first, so that later download logs are tied to this
                // push.
                logsJson.put("PUSH-NID", nid);
                sid = parsePushData.getSid();
                tag = parsePushData.getPushTag();
                type = parsePushData.getPushType();
                title = parsePushData.getTitle();
                message = parsePushData.getMessage();
                richImageUrl = parsePushData.getPushRichImage();
                iconUrl = parsePushData.getPushBigIcon();
                appIcon = parsePushData.getAppIcon();
                btnTitle = parsePushData.getBtnTitleOne();
                btnTarget = parsePushData.getBtnTargetOne();
                btnTargetUrl = parsePushData.getBtnTargetUrlOne();
                journeyInfo = parsePushData.getJourneyInfo();
                actionParams = parsePushData.getActionParams();
                actionExtra = parsePushData.getActionExtra();
                soundResName = parsePushData.getSoundResName();
                ratingApi = parsePushData.getRatingApi();
                askReview = parsePushData.getRatingAskReview();
                selectColor = parsePushData.getRatingSelectColor();
                statsUrl = parsePushData.getStatsUrl();
                // The stored file is deleted before the download chain starts, so the file written
                // at the end holds only this push's images.
                clearMemory();
                downloadRichImg();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 => Found NULL Context. ", 0);
        }
    }

    /**
     * nid must parse as an int. A non-numeric nid throws NumberFormatException, which is caught
     * and logged, and no notification is shown. A non-empty tag posts under tag plus id, so the
     * same id with another tag is a separate notification. build() is called once for the null
     * check and again for notify.
     */
    private void notifyPush() {
        try {
            NotificationManager nvNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nvNM != null && mBuilder.build() != null) {
                if (tag != null && !tag.isEmpty()) {
                    nvNM.notify(tag, Integer.parseInt(nid), mBuilder.build());
                } else {
                    nvNM.notify(Integer.parseInt(nid), mBuilder.build());
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 0);
        }
    }

    /**
     * Writes a JSON array holding one object with a rate_rich key, a rate_icon key or both, to the
     * file "rating_" plus nid; for nid 42 the file is rating_42. When neither image string is
     * present, no file is written.
     */
    private void saveImagesToStorage() {
        try {
            JSONObject imgJSON = new JSONObject();
            boolean saveImages = false;
            if (richImgBitmap != null && !richImgBitmap.isEmpty()) {
                saveImages = true;
                imgJSON.put("rate_rich", richImgBitmap);
            }
            if (iconImgBitmap != null && !iconImgBitmap.isEmpty()) {
                saveImages = true;
                imgJSON.put("rate_icon", iconImgBitmap);
            }
            if (saveImages) {
                JSONArray imageArr = new JSONArray();
                imageArr.put(imgJSON);
                String fileName = "rating_" + nid;
                nvUtils.writeToFile(fileName, imageArr.toString());
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
        }
    }

    /**
     * Every star intent carries the same bundle of push fields plus the channel string; only
     * countStar, from 1 to 5, differs. Each one targets the UpdateRatingPN service, so a tap is
     * handled there. Building the notification starts from here, after all five click handlers are
     * attached to the layout.
     */
    private void setIntentForSelectedRating() {
        try {
            Intent pushReceiver;
            Bundle bundle = new Bundle();
            bundle.putString("nid", nid);
            bundle.putString("sid", sid);
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putString("btnTitleOne", btnTitle);
            bundle.putString("btnTargetOne", btnTarget);
            bundle.putString("btnUrlOne", btnTargetUrl);
            bundle.putString("type", type);
            bundle.putString("tag", tag);
            bundle.putString("journeyInfo", journeyInfo);
            bundle.putString("actionParamsArray", actionParams);
            bundle.putString("actionExtra", actionExtra);
            bundle.putString("ratingApi", ratingApi);
            bundle.putString("ratingSelectColor", selectColor);
            bundle.putString("askReview", askReview);
            bundle.putString("stats_url", statsUrl);

            // Each star uses its own request code so the pending intents stay distinct

            //First Star
            pushReceiver = new Intent(context, UpdateRatingPN.class);
            pushReceiver.putExtra("countStar", 1);
            pushReceiver.putExtra("channel", channelDataStr);
            pushReceiver.putExtra("bundle", bundle);
            // The millisecond clock is cast to int before the offset is added. For a cast value T
            // the five stars get codes T+1 through T+5, so they differ from each other within this
            // call.
            PendingIntent pendingIntentOne = PendingIntent.getService(context, (int) System.currentTimeMillis() + 1, pushReceiver, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star1, pendingIntentOne);

            //Second Star
            pushReceiver = new Intent(context, UpdateRatingPN.class);
            pushReceiver.putExtra("countStar", 2);
            pushReceiver.putExtra("channel", channelDataStr);
            pushReceiver.putExtra("bundle", bundle);
            PendingIntent pendingIntentTwo = PendingIntent.getService(context, (int) System.currentTimeMillis() + 2, pushReceiver, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star2, pendingIntentTwo);

            //Third Star
            pushReceiver = new Intent(context, UpdateRatingPN.class);
            pushReceiver.putExtra("countStar", 3);
            pushReceiver.putExtra("channel", channelDataStr);
            pushReceiver.putExtra("bundle", bundle);
            PendingIntent pendingIntentThree = PendingIntent.getService(context, (int) System.currentTimeMillis() + 3, pushReceiver, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star3, pendingIntentThree);

            //Fourth Star
            pushReceiver = new Intent(context, UpdateRatingPN.class);
            pushReceiver.putExtra("countStar", 4);
            pushReceiver.putExtra("channel", channelDataStr);
            pushReceiver.putExtra("bundle", bundle);
            PendingIntent pendingIntentFour = PendingIntent.getService(context, (int) System.currentTimeMillis() + 4, pushReceiver, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star4, pendingIntentFour);

            //Fifth Star
            pushReceiver = new Intent(context, UpdateRatingPN.class);
            pushReceiver.putExtra("countStar", 5);
            pushReceiver.putExtra("channel", channelDataStr);
            pushReceiver.putExtra("bundle", bundle);
            PendingIntent pendingIntentFive = PendingIntent.getService(context, (int) System.currentTimeMillis() + 5, pushReceiver, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star5, pendingIntentFive);

            buildNotification();
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
        }
    }

    /**
     * Makes the frame and the big image visible and sets the decoded rich image. It then moves on
     * to the icon step, even if this display step throws.
     */
    private void setRichStyle() {
        try {
            ratingRV.setViewVisibility(R.id.rating_frame, View.VISIBLE);
            ratingRV.setViewVisibility(R.id.rating_bigImg, View.VISIBLE);
            ratingRV.setImageViewBitmap(R.id.rating_bigImg, NVBitmapMethods.stringToBitmap(richImgBitmap));
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0, logsJson);
        }
        downloadPushIcon();

    }

    /**
     * Entry point. It reads the bundle from the intent, logs the formatted payload, and takes the
     * channel string from the extras before parsing, so initiateFields can create the builder on
     * that channel. A null intent, an empty bundle or failed parsing each log an error and stop.
     */
    public void initiate() {
        try {
            if (pushIntent != null) {
                Bundle nvBundle = nvUtils.getBundle(pushIntent);
                logsJson.put("Payload", nvUtils.formatIntentData(pushIntent.getExtras(), false));
                if (nvBundle != null && !nvBundle.isEmpty()) {
                    ParsePushData parsePushData = new ParsePushData(context, nvBundle);
                    try {
                        Bundle extras = pushIntent.getExtras();
                        // If the intent has no extras this line throws. The error is logged as
                        // Error17, channelDataStr stays null and parsing continues.
                        channelDataStr = extras.getString("channel");
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
                    }
                    if (parsePushData.initiate()) {
                        try {
                            initiateFields(parsePushData);
                        } catch (Exception e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                        }
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 => PushData parsing failed. ", 0);
                    }
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 => No PushData found.", 0);
                }
            } else {

                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 => PushIntent is NULL.", 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
        }
    }
}
