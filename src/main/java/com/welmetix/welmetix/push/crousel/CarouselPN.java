/*
 * Builds and posts a carousel-style expanded push notification from values already parsed by
 * ParsePushData and from images already saved to internal storage. The constructor stores its
 * inputs and calls getValueFromIntent, which creates the RemoteViews, helpers, notification
 * manager and channel builder, copies the parsed fields, and calls generateCrouselUI only when the
 * title is non-empty. generateCrouselUI fills the custom big view with the first carousel image,
 * header, app name, time, icons, color and buttons. It also packs the parsed fields into
 * nextIntent, wrapped in a service PendingIntent for the advance controls, then builds and posts
 * the notification. The fields set in getValueFromIntent are the shared state that
 * generateCrouselUI reads, so that setup must run first.
 */
package com.welmetix.welmetix.push.crousel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.utilities.NVUtils;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All work runs synchronously from the constructor; afterwards the public fields notification,
 * nextIntent and pendingIntent hold what was built.
 */
public class CarouselPN {
    public Context context;
    public Intent intent;
    private final String TAG = "NV-CPN";
    private RemoteViews nv_carouselRV;
    public Intent nextIntent;
    public PendingIntent pendingIntent;
    private Bitmap nv_appIcon;
    private String title, message, summary, notificationType, defaultUrl, defaultTarget, icon, tag, toneResource, nv_journeyInfo;
    private String btnTitleOne, btnUrlOne, btnTitleTwo, btnUrlTwo, showHeader;
    public String statsUrl;
    private String btnTargetOne, btnTargetTwo, actionExtra;
    public int notiID;
    /**
     * Sent unchanged as the "nextId" extra on nextIntent; nothing in this class changes it.
     */
    public int nextId=1;
    /**
     * Decided in generateCrouselUI from showHeader or an app resource; this class only writes it.
     */
    public boolean checkHeader=true;
    private String nid;
    public String actionParamsArray;
    private JSONObject jsonLogs;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder;
    public Notification notification;
    public JSONArray crouselSavedImageArray;
    public JSONArray crouselSavedIconArray;
    private NVUtils nvUtils;
    private NVPushBuilder nvBuilder;
    public ParsePushData parsePushData;

    /**
     * parsePushData is used at once and crouselSavedImageArray.length() is called outside any try,
     * so both must be non-null or the constructor throws; when the title is present the
     * notification is posted before this returns.
     */
    public CarouselPN(Context context, Intent intent, JSONArray crouselSavedImageArray, String actionParamsArray, JSONArray crouselSavedIconArray, ParsePushData parsePushData) {
        this.context = context;
        this.intent = intent;
        this.crouselSavedImageArray = crouselSavedImageArray;
        this.crouselSavedIconArray = crouselSavedIconArray;
        this.actionParamsArray = actionParamsArray;
        this.parsePushData = parsePushData;
        getValueFromIntent();
    }

    private void generateCrouselUI() {

        try {
            // Only the first saved image (index 0) is shown here; if it can't be read, the error
            // is logged and the image view stays empty.
            JSONObject imageObject = crouselSavedImageArray.getJSONObject(0);
            String imagePath = imageObject.getString("imageName");
            Bitmap savedImageBitmap = nvUtils.loadBitmapFromInternalStorage(imagePath, "CrouselFolder");
            nv_carouselRV.setImageViewBitmap(R.id.nv_carouselFrameImages, savedImageBitmap);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error23 = "+e, 0);
        }

        NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "No. of Crousel Image(s) = "+crouselSavedImageArray.length(), 2);

        // Type "6" hides only the Previous arrow, type "3" hides both arrows, and any other type
        // keeps both.
        if(notificationType.equals("6")) {
            nv_carouselRV.setViewVisibility(R.id.nv_carouselPrevious, View.GONE);
        } else if(notificationType.equals("3")) {
            nv_carouselRV.setViewVisibility(R.id.nv_carouselPrevious, View.GONE);
            nv_carouselRV.setViewVisibility(R.id.nv_carouselNext, View.GONE);
        }
        // The large icon is cleared here and chosen later, once the saved icon has been tried.
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(null)
                .setSmallIcon(R.drawable.sm_push_logo)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setCustomBigContentView(nv_carouselRV);

        // The summary appears twice: as the system subtext and, prefixed with a bullet, inside the
        // custom view.
        if(summary!=null && !summary.isEmpty()) {
            mBuilder.setSubText(summary);
            nv_carouselRV.setTextViewText(R.id.nv_carouselSummary, "\u2022 " + summary);  //It's Unicode for a Bullet Sign
        }

        mBuilder.setSound(nvBuilder.getRingtone(context, toneResource));
        // On Android 12 (API S) and later this forces the "no" branch below, so the custom header
        // is always hidden there whatever the payload says.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            showHeader="no";
        }

        // A payload value of "yes" shows the header and any other non-empty value hides it; null
        // or empty falls back to the integer resource nvShowHeaderCustomNotif, where a missing
        // resource or any value except 0 shows it and only 0 hides it.
        if(showHeader!=null && !showHeader.isEmpty()) {
            if(showHeader.equals("yes")) {
                checkHeader = true;
            }else{
                checkHeader = false;
                nv_carouselRV.setViewVisibility(R.id.headerLayout, View.GONE);
            }
        }else{
            int nvShowHeaderPush = context.getResources().getIdentifier("nvShowHeaderCustomNotif", "integer", context.getPackageName());
            if (nvShowHeaderPush == 0) {
                checkHeader = true;
            } else {
                int nv_resource_val = context.getResources().getInteger(nvShowHeaderPush);
                if (nv_resource_val == 1) {
                    checkHeader = true;
                } else if (nv_resource_val == 0) {
                    checkHeader = false;
                    nv_carouselRV.setViewVisibility(R.id.headerLayout, View.GONE);
                } else {
                    checkHeader = true;
                }
            }
        }

        // The app label resource wins; otherwise a string resource named app_name is used, and an
        // empty value or the literal text "null" becomes an empty label.
        int stringId = context.getApplicationInfo().labelRes;
        if (stringId!=0){
            String app_name = context.getResources().getString(stringId);
            nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, app_name);
        }else {
            int appNameId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
            if (appNameId != 0) {
                String appNameString = context.getResources().getString(appNameId);
                if(!appNameString.isEmpty() && !appNameString.equals("null")){
                    nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, appNameString);
                } else {
                    nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, "");
                }
            } else {
                nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, "");
            }
        }

        // Formats a 12-hour clock with a zero-padded minute: 00:05 gives h=0, AM, then 12, so
        // "12:05 AM"; 12:30 gives h=0, PM, so "12:30 PM"; 13:07 gives "1:07 PM".
        Calendar current = Calendar.getInstance();
        String AM_PM = "PM";
        int h = current.get(Calendar.HOUR_OF_DAY);
        if (h >= 12) {
            h = h - 12;
        } else {
            AM_PM = "AM";
        }
        if (h == 0) {
            h = 12;
        }
        int m = current.get(Calendar.MINUTE);
        String time = h + ":";
        if (m < 10) time = time + "0";
        time = time + m + " " + AM_PM;

        nv_carouselRV.setTextViewText(R.id.nv_carouselTime, time);

        // The small icon comes from the drawable named by the monoIcon extra if present, otherwise
        // from the drawable named by the string resource nv_monoImageName; a null, empty or "null"
        // name or an unknown drawable sets checkMono.
        Boolean checkMono = false;
        if(intent.hasExtra("monoIcon")) {
            String monoIcon = intent.getStringExtra("monoIcon");
            if (monoIcon == null || monoIcon.isEmpty() || monoIcon.equals("null")) {
                checkMono = true;
            } else {
                int drawIcon = context.getResources().getIdentifier(monoIcon, "drawable", context.getPackageName());
                if (drawIcon == 0) {
                    checkMono = true;
                } else {
                    mBuilder.setSmallIcon(drawIcon);
                }
            }
        } else {
            int imagePth = context.getResources().getIdentifier("nv_monoImageName", "string", context.getPackageName());
            if (imagePth == 0) {
                checkMono = true;
            } else {
                String monoIcon = context.getString(imagePth);
                int drawIcon = context.getResources().getIdentifier(monoIcon, "drawable", context.getPackageName());
                if (drawIcon == 0) {
                    checkMono = true;
                } else {
                    mBuilder.setSmallIcon(drawIcon);
                }
            }
        }

        // Fallback looks up sm_push_logo by name; if that lookup fails, the
        // R.drawable.sm_push_logo set on the builder earlier stays in place.
        if(checkMono == true) {
            int drawIcon = context.getResources().getIdentifier("sm_push_logo", "drawable", context.getPackageName());
            if (drawIcon != 0) {
                mBuilder.setSmallIcon(drawIcon);
            }
        }

        // The small icon inside the custom header is the app icon from ParsePushData, independent
        // of the status bar icon chosen above.
        nv_carouselRV.setImageViewBitmap(R.id.nv_carouseSmallIcon, nv_appIcon);

        // Uses the push_small_icon_background color resource when it exists and can be read;
        // otherwise a fixed fallback color.
        int checkColor = context.getResources().getIdentifier("push_small_icon_background", "color", context.getPackageName());
        if (checkColor != 0) {
            try {
                int pushiconColor = context.getResources().getColor(checkColor);
                mBuilder.setColor(pushiconColor);
            } catch (Exception e) {
                mBuilder.setColor(Color.parseColor("#a03844"));
            }
        } else {
            mBuilder.setColor(Color.parseColor("#a03844"));
        }

        // Reassigned because every later builder call must go to the builder getVibration returns.
        mBuilder = nvBuilder.getVibration(context, mBuilder, intent.getExtras());

        try {
            // The target class is loaded by name, so a failure here jumps to the Error40 catch and
            // leaves nextIntent null. The extras below copy the parsed fields under the keys the
            // target receives.
            Class<?> cl = Class.forName("com.welmetix.welmetix.push.crousel.UpdateCrouselPN");
            nextIntent = new Intent(context, cl);
            nextIntent.putExtra("nextId", nextId);
            nextIntent.putExtra("notiID", notiID);
            nextIntent.putExtra("nid", nid);
            nextIntent.putExtra("tag", tag);
            nextIntent.putExtra("title", title);
            nextIntent.putExtra("message", message);
            nextIntent.putExtra("summary", summary);
            nextIntent.putExtra("type", notificationType);
            nextIntent.putExtra("icon", icon);
            nextIntent.putExtra("btnTitleOne", btnTitleOne);
            nextIntent.putExtra("btnUrlOne", btnUrlOne);
            nextIntent.putExtra("btnTitleTwo", btnTitleTwo);
            nextIntent.putExtra("btnUrlTwo", btnUrlTwo);
            nextIntent.putExtra("btnTargetOne", btnTargetOne);
            nextIntent.putExtra("btnTargetTwo", btnTargetTwo);
            nextIntent.putExtra("actionExtra", actionExtra);
            nextIntent.putExtra("target", defaultTarget);
            nextIntent.putExtra("url", defaultUrl);
            nextIntent.putExtra("stats_url", statsUrl);
            nextIntent.putExtra("showHeader", showHeader);
            nextIntent.putExtra("channel", parsePushData.getChannelData());
            if (intent.hasExtra("monoIcon"))
                nextIntent.putExtra("monoIcon", intent.getStringExtra("monoIcon"));

            // A null crouselSavedIconArray throws on toString and is only logged, so the icon
            // extra is then left out.
            try {
                nextIntent.putExtra("crouselSavedIconArray", crouselSavedIconArray.toString());
            } catch (Exception e){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error23 = "+e, 0);
            }

            if (actionParamsArray != null) {
                nextIntent.putExtra("actionParamsArray", actionParamsArray);
            }

            try{
                nextIntent.putExtra("journeyInfo", nv_journeyInfo);
            }catch(Exception e){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error25 = "+e, 0);
            }

            try {
                // A tap on the notification body uses the "default" action, while taps on the
                // carousel image use "image1".
                PendingIntent pendingIntent = parsePushData.getPushAction("default", true);
                mBuilder.setContentIntent(pendingIntent);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error34 = "+e, 0);
            }

            try {
                PendingIntent pushAction = parsePushData.getPushAction("image1", false);
                nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselFrameImages, pushAction);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error41 = "+e, 0);
            }

            // For type "6" the Next arrow starts the update service. The request code is the
            // current millis plus one, truncated to int, so successive postings get different
            // codes and their PendingIntents carry their own extras.
            if(notificationType.equals("6")) {
                nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselPrevious, null);
                pendingIntent = PendingIntent.getService(context, (int) System.currentTimeMillis() + 1, nextIntent, PendingIntent.FLAG_IMMUTABLE);
                nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselNext, pendingIntent);
            }

            try {
                PendingIntent pushAction = parsePushData.getPushAction("image1", false);
                nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselFrameImages, pushAction);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error42 = "+e, 0);
            }

        }catch(Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error40 = "+e, 0);
        }

        // Runs whether or not the try above finished, and overwrites the pendingIntent field with
        // a new service PendingIntent built from nextIntent.
        if(notificationType.equals("6")) {
            nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselPrevious, null);
            pendingIntent = PendingIntent.getService(context, (int) System.currentTimeMillis() + 1, nextIntent, PendingIntent.FLAG_IMMUTABLE);
            nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselNext, pendingIntent);
        }

        // The large icon is the first entry's "icon" file from CrouselIconFolder; a null array, an
        // empty path or an unreadable bitmap each log a message and fall back to the app icon, as
        // does any exception.
        try {
            boolean checkIconFlag=true;
            if(crouselSavedIconArray!=null) {
                JSONObject imageObject = crouselSavedIconArray.getJSONObject(0);
                String imagePath = imageObject.getString("icon");
                if (imagePath != null && !imagePath.isEmpty()) {
                    Bitmap iconImageBitmap = nvUtils.loadBitmapFromInternalStorage(imagePath, "CrouselIconFolder");

                    if (iconImageBitmap != null) {
                        checkIconFlag=false;
                        mBuilder.setLargeIcon(iconImageBitmap);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Icon downloading failed...", 0, jsonLogs);
                        checkIconFlag=true;
                    }
                }else{
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Icon downloading failed..", 0, jsonLogs);
                    checkIconFlag=true;
                }
            }else{
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Icon downloading failed.", 0, jsonLogs);
                checkIconFlag=true;
            }

            if(checkIconFlag==true)
                mBuilder.setLargeIcon(nv_appIcon);

        } catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error56 = "+e, 0, jsonLogs);
            mBuilder.setLargeIcon(nv_appIcon);
        }

        // This result is replaced by the build below, which also includes the action buttons; only
        // that later one is posted.
        notification = mBuilder.build();

        try {
            String btnTitleOneNew;
            // Labels default to "Previous" and "Next" when no button titles were sent.
            if(btnTitleOne!=null && !btnTitleOne.isEmpty()){ btnTitleOneNew=btnTitleOne;}else{btnTitleOneNew="Previous";}

            String btnTitleTwoNew;
            if(btnTitleTwo!=null && !btnTitleTwo.isEmpty()){ btnTitleTwoNew=btnTitleTwo;}else{btnTitleTwoNew="Next";}

            nv_carouselRV.setTextViewText(R.id.nv_carouselActionBtn1, btnTitleOneNew);
            nv_carouselRV.setTextViewText(R.id.nv_carouselActionBtn2, btnTitleTwoNew);

            try {
                // For type "6" each button is shown only when both its title and its URL are
                // present; it is then added both as a system action and as a click target in the
                // custom view, so it works in either presentation.
                if(notificationType.equals("6")) {
                    if (btnTitleOne == null || btnTitleOne.isEmpty() || btnUrlOne == null || btnUrlOne.isEmpty()) {
                        nv_carouselRV.setViewVisibility(R.id.nv_carouselActionBtn1, View.GONE);
                    } else {
                        PendingIntent pendingIntent = parsePushData.getPushAction("button1", true);
                        mBuilder.addAction(0, btnTitleOne, pendingIntent);
                        nv_carouselRV.setTextViewText(R.id.nv_carouselActionBtn1, btnTitleOne);
                        nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn1, pendingIntent);
                    }

                    if (btnTitleTwo == null || btnTitleTwo.isEmpty() || btnUrlTwo == null || btnUrlTwo.isEmpty()) {
                        nv_carouselRV.setViewVisibility(R.id.nv_carouselActionBtn2, View.GONE);
                    } else {
                        PendingIntent pendingIntent = parsePushData.getPushAction("button2", true);
                        mBuilder.addAction(0, btnTitleTwo, pendingIntent);
                        nv_carouselRV.setTextViewText(R.id.nv_carouselActionBtn2, btnTitleTwo);
                        nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn2, pendingIntent);
                    }

                } else if(notificationType.equals("3")) {
                    nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn1, null);
                    pendingIntent = PendingIntent.getService(context, (int) System.currentTimeMillis() + 1, nextIntent, PendingIntent.FLAG_IMMUTABLE);
                    nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn2, pendingIntent);
                }
            }catch (Exception e){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error27 = "+e, 0);
            }

        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error54 = "+e, 0);
        }

        notification = mBuilder.build();
        // With a non-empty tag the notification is posted under the pair (tag, nid), otherwise
        // under nid alone; posting again with the same pair replaces it. nid must parse as an int,
        // because a NumberFormatException here is not caught and leaves the constructor.
        if (this.tag != null && !this.tag.equals("") && !this.tag.isEmpty()) {
            notificationManager.notify(this.tag, Integer.parseInt(nid), notification);
        } else {
            notificationManager.notify(Integer.parseInt(nid), notification);
        }
    }

    /**
     * Prepares all shared state for generateCrouselUI. Most values come from ParsePushData; the
     * intent is read only for the logged payload and for showHeader.
     */
    private void getValueFromIntent(){
        nv_carouselRV = new RemoteViews(context.getPackageName(), R.layout.nv_carousel_push_layout);
        nvUtils = new NVUtils(context);
        nvBuilder = new NVPushBuilder();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // jsonLogs holds the nid and the formatted payload, and is attached to the large-icon log
        // messages later.
        jsonLogs = new JSONObject();
        nv_appIcon = parsePushData.getAppIcon();
        nid = parsePushData.getPushNID();
        try {
            jsonLogs.put("PUSH-NID", nid);
            jsonLogs.put("Payload", nvUtils.formatIntentData(intent.getExtras(), false));
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error22 = "+e, 0);
        }

        String channelData = parsePushData.getChannelData();
        // The builder comes from NVPushBuilder for the parsed channel, so channel setup happens
        // before any builder call in generateCrouselUI.
        mBuilder = nvBuilder.getChannel(context, channelData, "UpdateCrouselPN");
        nv_journeyInfo = parsePushData.getJourneyInfo();
        icon = parsePushData.getPushBigIcon();
        message = parsePushData.getMessage();
        btnTargetOne = parsePushData.getBtnTargetOne();
        btnTargetTwo = parsePushData.getBtnTargetTwo();
        actionExtra = parsePushData.getActionExtra();
        tag = parsePushData.getPushTag();

        title = parsePushData.getTitle();
        // With a null or empty title nothing is posted and the fields below stay null.
        if (title != null && !title.isEmpty()) {
            notificationType = parsePushData.getPushType();
            defaultUrl = parsePushData.getDefaultTargetUrl();
            defaultTarget = parsePushData.getDefaultTarget();
            // The current millis truncated to int; it is only passed on as the "notiID" extra,
            // while the notification itself is posted under nid.
            notiID = (int) System.currentTimeMillis();

            btnTitleOne = parsePushData.getBtnTitleOne();
            btnUrlOne = parsePushData.getBtnTargetUrlOne();
            btnTitleTwo = parsePushData.getBtnTitleTwo();
            btnUrlTwo = parsePushData.getBtnTargetUrlTwo();
            summary = parsePushData.getSummary();
            toneResource = parsePushData.getSoundResName();
            statsUrl = parsePushData.getStatsUrl();
            try {
                showHeader = intent.getStringExtra("showHeader");
            }catch (Exception e){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error21 = "+e, 0);
            }

            generateCrouselUI();
        }
    }
}
