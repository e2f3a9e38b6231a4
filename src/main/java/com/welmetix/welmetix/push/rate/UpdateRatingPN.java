/*
 * Service that draws a five-star rating notification from a push payload and redraws it each time
 * a star is tapped. onStartCommand reads the "bundle" extra and parses it with ParsePushData. On
 * success it runs a fixed chain: initiateFields, getImagesFromStorage, proceedToHandlePush,
 * setIntentForSelectedRating, generateNotification, notifyPush. Each step calls the next one, and
 * all of them share state through instance fields. Each star gets a PendingIntent that restarts
 * this service with that star's count and the payload fields packed back into a bundle. The submit
 * button opens NVClickHandler with the current count.
 */
package com.welmetix.welmetix.push.rate;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVBitmapMethods;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.utilities.NVUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateRatingPN extends Service {
    private final String TAG = "NV-URPN";
    private String nid;
    private String sid;
    private String tag;
    private String title;
    private String message;
    private String btnTitle;
    private String btnTarget;
    private String btnTargetUrl;
    private String journeyInfo;
    private String selectColor;
    private String ratingApi;
    private String askReview;
    private String type;
    private String statsUrl;

    private String actionParams;
    private String actionExtra;

    private NotificationManager ratingNM;
    private NotificationCompat.Builder mBuilder;
    private NVPushBuilder pushBuilder;

    /**
     * Starts as the payload's icon; getImagesFromStorage replaces it when a stored icon exists.
     */
    private Bitmap appIcon;
    private RemoteViews ratingRV;

    private JSONObject logsJson;
    /**
     * Number of stars to draw as selected. It stays 0 on a fresh instance when no "countStar"
     * extra is given, so every star is drawn unselected.
     */
    private int starCount;

    public UpdateRatingPN() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NVLogger.nv_log(this, NVLogger.LogLevel.INFO, TAG, "Update Rating!!", 2);
        logsJson = new JSONObject();
        try {
            if (intent != null && intent.getExtras() != null) {
                // Without a "bundle" extra nothing is parsed or posted; the call only logs and
                // stops.
                if(intent.hasExtra("bundle")) {
                    Bundle intentBundle = intent.getExtras().getBundle("bundle");
                    if (intentBundle != null) {
                        logsJson.put("Payload", new NVUtils(this).formatIntentData(intentBundle, false));

                        ParsePushData ppd = new ParsePushData(this, intentBundle);
                        // If parsing fails, the chain never starts and no notification is posted
                        // or updated.
                        if (ppd.initiate()) {
                            // When the extra is absent the field keeps its current value instead
                            // of resetting.
                            if (intent.hasExtra("countStar")) {
                                starCount = intent.getIntExtra("countStar", 0);
                            }
                            try {
                                // Bundle.getString returns null for a missing key, so this can
                                // replace the "" default with null before the value is passed on
                                // to getChannel and to the star intents.
                                channelDataStr = intent.getExtras().getString("channel");
                            }catch (Exception e){
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = "+e, 0);
                            }
                            initiateFields(ppd);
                        } else {
                            NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error1 => Rating-Data parsing error.", 0);
                        }
                    } else {
                        NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error2 => Rating Bundle is NULL.", 0);
                    }
                }else{
                    NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error3 => Rating Bundle found NULL.", 0);
                }
            }else{
                NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error4 => Rating Intent found NULL.", 0);
            }
        }catch (Exception e){
            NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error5 = "+e, 0);
        }
        // The whole chain runs synchronously inside initiateFields, so by this point the
        // notification has already been posted or the attempt has failed.
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
    }
    private void initiateFields(ParsePushData ppd) {
        try {
            pushBuilder = new NVPushBuilder();
            // If this block throws, mBuilder, ratingRV or ratingNM stay null. Later steps then
            // fail inside their own try blocks and only log.
            mBuilder = pushBuilder.getChannel(this, channelDataStr, "");

            ratingRV = new RemoteViews(getPackageName(), R.layout.rating_push);
            ratingNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = "+e, 0);
        }
        // An exception while reading any field skips getImagesFromStorage and every step after it,
        // so nothing is posted.
        try {
            nid = ppd.getPushNID();
            logsJson.put("PUSH-NID", nid);
            sid = ppd.getSid();
            tag = ppd.getPushTag();
            type = ppd.getPushType();

            title = ppd.getTitle();
            message = ppd.getMessage();
            btnTitle = ppd.getBtnTitleOne();
            btnTarget = ppd.getBtnTargetOne();
            btnTargetUrl = ppd.getBtnTargetUrlOne();
            journeyInfo = ppd.getJourneyInfo();
            actionParams = ppd.getActionParams();
            actionExtra = ppd.getActionExtra();
            ratingApi = ppd.getRatingApi();
            askReview = ppd.getRatingAskReview();
            selectColor = ppd.getRatingSelectColor();
            appIcon = ppd.getAppIcon();
            statsUrl = ppd.getStatsUrl();

            getImagesFromStorage();
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = "+e, 0);
        }
    }

    private void getImagesFromStorage() {
        try {
            NVUtils nvUtils = new NVUtils(this);
            // Images are looked up per notification in a file named "rating_" plus the nid, and
            // only the first array element is read.
            JSONArray jArray = nvUtils.openFile(this, "rating_"+nid, 1);
            if(jArray != null) {
                JSONObject jObject = jArray.getJSONObject(0);
                if (jObject != null && jObject.length()>0){
                    if(jObject.has("rate_icon")){
                        String iconStr = jObject.getString("rate_icon");
                        if(iconStr != null && !iconStr.isEmpty()){
                            // A non-empty stored icon takes priority over the one parsed from the
                            // payload.
                            appIcon = NVBitmapMethods.stringToBitmap(iconStr);
                        }
                    }
                    if(jObject.has("rate_rich")){
                        String richStr = jObject.getString("rate_rich");
                        if(richStr != null && !richStr.isEmpty()){
                            // richImage is set only here; when it stays null, generateNotification
                            // leaves the big-image views untouched.
                            richImage = NVBitmapMethods.stringToBitmap(richStr);
                        }
                    }
                }
            }
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = "+e, 0, logsJson);
        }
        // Called outside the try so the chain continues even when the file is missing or
        // unreadable.
        proceedToHandlePush();
    }

    /**
     * Decoded big picture from storage, or null when none was stored.
     */
    private Bitmap richImage;
    private void proceedToHandlePush() {
        try {
            // All five stars are reset to the unselected colour first, then stars 1..starCount are
            // recoloured. For example, starCount 3 gives stars 1 to 3 selected and stars 4 and 5
            // unselected, even on an instance that previously showed 5.
            for(int runCount=1;runCount<=5;runCount++) {
                int id = getResources().getIdentifier("rating_star" + runCount, "id", getPackageName());
                ratingRV.setTextColor(id, getResources().getColor(R.color.nvRatingUnSelectColor));
            }
            for(int runCount=1;runCount<=starCount;runCount++){
                int id = getResources().getIdentifier("rating_star" + runCount, "id", getPackageName());
                // A custom colour from the payload wins. Color.parseColor throws on a malformed
                // string; the outer catch then skips the submit intent below, but the star intents
                // are still set up.
                if(selectColor != null && !selectColor.isEmpty()){
                    ratingRV.setTextColor(id, Color.parseColor(selectColor));
                }else {
                    ratingRV.setTextColor(id, getResources().getColor(R.color.nvRatingSelectColor));
                }
            }
            try {
                Intent intent = new Intent(this, NVClickHandler.class);
                intent.putExtra("tag", tag);
                intent.putExtra("nid", nid);
                intent.putExtra("clickType", "1");
                // The submit button carries the current selection, so tapping it before any star
                // sends 0 on a fresh instance.
                intent.putExtra("rating", starCount);
                intent.putExtra("ratingApi", ratingApi);
                intent.putExtra("askReview", askReview);
                intent.putExtra("journeyInfo", journeyInfo);
                intent.putExtra("stats_url", statsUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                // The request code comes from the clock, so each redraw gets a distinct
                // PendingIntent and does not match an earlier one that holds a stale rating.
                int uniqueInt = (int) System.currentTimeMillis();
                PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_IMMUTABLE);
                ratingRV.setOnClickPendingIntent(R.id.rating_submit, pendingIntent);
            }catch (Exception e){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = "+e, 0);
            }
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = "+e, 0);
        }
        setIntentForSelectedRating();
    }

    private void setIntentForSelectedRating() {
        // Create the base bundle
        Bundle bundle = new Bundle();
        bundle.putString("nid", nid);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("btnTitleOne", btnTitle);
        bundle.putString("btnTargetOne", btnTarget);
        bundle.putString("btnUrlOne", btnTargetUrl);
        bundle.putString("actionParamsArray", actionParams);
        bundle.putString("actionExtra", actionExtra);
        bundle.putString("tag", tag);
        bundle.putString("journeyInfo", journeyInfo);
        // An explicit null is stored under "soundRes" so the key is present in the rebuilt bundle.
        bundle.putString("soundRes", null);
        bundle.putString("ratingApi", ratingApi);
        bundle.putString("ratingSelectColor", selectColor);
        bundle.putString("sid", sid);
        bundle.putString("askReview", askReview);
        bundle.putString("type", type);
        bundle.putString("stats_url", statsUrl);

        // For Star 1
        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 1);
            intent.putExtra("channel", channelDataStr);
            intent.putExtra("bundle", bundle);
            // Adding the star number (1 to 5) keeps the five request codes distinct even when they
            // are computed in the same millisecond.
            int uniqueInt = (int) System.currentTimeMillis() + 1;
            PendingIntent pendingIntent = PendingIntent.getService(this, uniqueInt, intent, PendingIntent.FLAG_IMMUTABLE);
            // Tapping star 1 restarts this service with countStar 1, which recolours one star and
            // re-posts the notification.
            ratingRV.setOnClickPendingIntent(R.id.rating_star1, pendingIntent);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = "+e, 0);
        }

        // For Star 2
        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 2);
            intent.putExtra("channel", channelDataStr);
            intent.putExtra("bundle", bundle);
            int uniqueInt = (int) System.currentTimeMillis() + 2;
            PendingIntent pendingIntent = PendingIntent.getService(this, uniqueInt, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star2, pendingIntent);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error14 = "+e, 0);
        }

        // For Star 3
        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 3);
            intent.putExtra("channel", channelDataStr);
            intent.putExtra("bundle", bundle);
            int uniqueInt = (int) System.currentTimeMillis() + 3;
            PendingIntent pendingIntent = PendingIntent.getService(this, uniqueInt, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star3, pendingIntent);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = "+e, 0);
        }

        // For Star 4
        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 4);
            intent.putExtra("channel", channelDataStr);
            intent.putExtra("bundle", bundle);
            int uniqueInt = (int) System.currentTimeMillis() + 4;
            PendingIntent pendingIntent = PendingIntent.getService(this, uniqueInt, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star4, pendingIntent);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = "+e, 0);
        }

        // For Star 5
        try {
            Intent intent = new Intent(this, UpdateRatingPN.class);
            intent.putExtra("countStar", 5);
            intent.putExtra("channel", channelDataStr);
            intent.putExtra("bundle", bundle);
            int uniqueInt = (int) System.currentTimeMillis() + 5;
            PendingIntent pendingIntent = PendingIntent.getService(this, uniqueInt, intent, PendingIntent.FLAG_IMMUTABLE);
            ratingRV.setOnClickPendingIntent(R.id.rating_star5, pendingIntent);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = "+e, 0);
        }

        // This call is reached even when any of the star intents failed, so the notification may
        // be posted with some stars not clickable.
        generateNotification();
    }

    private void generateNotification() {
        try {
            ratingRV.setTextViewText(R.id.rating_title, title);
            ratingRV.setTextViewText(R.id.rating_message, message);
            ratingRV.setImageViewBitmap(R.id.rating_icon, appIcon);
            // "Submit" is the fallback label when the payload has no button title.
            if (btnTitle != null && !btnTitle.isEmpty()) {
                ratingRV.setTextViewText(R.id.rating_submit, btnTitle);
            } else {
                ratingRV.setTextViewText(R.id.rating_submit, "Submit");
            }

            // The frame and image are made visible only when a stored rich image exists; otherwise
            // the layout's own visibility applies.
            if(richImage != null){
                ratingRV.setImageViewBitmap(R.id.rating_bigImg, richImage);
                ratingRV.setViewVisibility(R.id.rating_frame, View.VISIBLE);
                ratingRV.setViewVisibility(R.id.rating_bigImg, View.VISIBLE);
            }

            // The collapsed view shows the plain title and text; ratingRV is used only as the
            // expanded view.
            mBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setCustomBigContentView(ratingRV)
                    .setAutoCancel(true)
                    .setVibrate(new long[0])
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLargeIcon(appIcon)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setColor(pushBuilder.getMonoColor(this));

            notifyPush();
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = "+e, 0);
        }
    }

    private void notifyPush() {
        try {
            if (ratingNM != null) {
                // A non-empty tag makes the pair of tag and numeric id the notification's key;
                // otherwise the id alone is the key. A redraw with the same pair replaces the
                // notification already shown.
                if (tag != null && !tag.isEmpty()) {
                    // Integer.parseInt throws for a null or non-numeric nid. The catch below then
                    // logs, no notification is posted, and the stopSelf here is skipped
                    // (onStartCommand still stops the service).
                    ratingNM.notify(tag, Integer.parseInt(nid), mBuilder.build());
                } else {
                    ratingNM.notify(Integer.parseInt(nid), mBuilder.build());
                }
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found notification manager NULL.", 0);
            }
            stopSelf();
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = "+e, 0);
        }
    }

    /**
     * Channel data passed to getChannel and forwarded in every star intent, so a redraw reuses the
     * same channel data.
     */
    private String channelDataStr = "";
}
