/*
 * Turns an FCM payload into a shown notification. The payload arrives as the JSON string input
 * "nv_fcm_payload" of a WorkManager worker. doWork converts the JSON to a Bundle and lets
 * ParsePushData copy its values into this object's shared fields. It then updates the badge count
 * and preferences, dispatches on the push type to the standard, rich, carousel, sticky or other
 * type-specific builders, and finally reports a view stat. Image downloads run in AsyncTasks whose
 * callbacks re-enter generateNotification or sendStickyNotification, so those paths read fields
 * that doWork must already have filled in.
 */
package com.welmetix.welmetix.push;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.api.SendStatsClass;
import com.welmetix.welmetix.badger.ShortcutBadger;
import com.welmetix.welmetix.center.NVPushAmplification;
import com.welmetix.welmetix.downloaders.BitmapImageTask;
import com.welmetix.welmetix.interfaces.BitmapAsyncResponse;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.push.crousel.CarouselPN;
import com.welmetix.welmetix.push.rate.RatingPN;
import com.welmetix.welmetix.push.rich.CustomRP1;
import com.welmetix.welmetix.push.timer.CustomTP;
import com.welmetix.welmetix.utilities.DateUtils;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles one payload. Most fields are set in doWork and then read by the builder
 * methods and by the inner task classes, which are non-static so they can read and write those
 * same fields after the method that started them has returned.
 */
public class NVPushWorkManager extends Worker {

    public NotificationManager mNotificationManager;
    /**
     * fcmPayload is the parsed input. jsonLogs carries the nid and the formatted payload and is
     * passed to many log calls as extra context.
     */
    public JSONObject fcmPayload, jsonLogs;
    public Context context;
    public Intent payLoadIntent;
    /**
     * Shared builder: generateNotification and sendStickyNotification assign it, and the
     * large-icon callbacks later mutate and rebuild it. A second call before a callback runs
     * therefore changes the builder that callback sees.
     */
    public NotificationCompat.Builder mBuilder;
    public ParsePushData parsePushData;
    public NVUtils nvUtils;
    public NVPushBuilder nvBuilder;
    public Notification notification;

    private final String TAG = "NV-PWM";
    public int lineAfterIcon, notiID;
    /**
     * Filled from ParsePushData in doWork. nid doubles as the notification id and must parse as an
     * int wherever notify is called.
     */
    public String nid, type, bigURL, toneResource, message, summary, sid, nv_journeyInfo, title, tag;
    public String btnTitleOne, btnTitleTwo, btnUrlOne, btnUrlTwo, channelDataStr, pushBigIcon;
    /**
     * File extensions such as ".png", cut from the last dot of each sticky URL. Only PNG images
     * are recolored.
     */
    private String icon1Type, icon2Type, icon3Type, icon4Type, logoType;
    /**
     * bitmap1 to bitmap4 hold the sticky icons by URL position, and iconLogo holds the sticky
     * logo. All are written by background tasks and read when the sticky notification is built.
     */
    private Bitmap bitmap1, bitmap2, bitmap3, bitmap4, iconLogo;
    public ArrayList<Bitmap> iconsList;
    /**
     * Cached results of the resource lookups at the end of the class. checkValue is scratch space
     * shared by all of those lookups.
     */
    private int iconTextVisibility, checkValue, iconTextColor, iconTextSize, closeButtonColorFilter, logoIconColorFilter, iconColorFilter;
    /**
     * Sticky icon URLs, including "noImage" placeholders, kept so sendStickyNotification can check
     * each of the four positions.
     */
    public ArrayList<String> urlList;

    /**
     * Fixed id for the sticky notification, so each new sticky push replaces the previous one
     * instead of stacking.
     */
    public static int stickyNotificationID = 1123;
    public Bitmap nv_appIcon;
    /**
     * Delay read from the payload. Zero means no delayed re-delivery is scheduled.
     */
    public long time = 0;
    /**
     * Optional stats endpoint from the payload. While it stays null, sendStats uses the default
     * SendStatsClass constructor.
     */
    public String stats_url = null;

    /**
     * Keeps the worker context in a field so the inner tasks and builder methods can reach it.
     */
    public NVPushWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Returns success even when the payload is missing or ParsePushData rejects it. Failure is
     * returned only when an exception escapes, for example when the input string is not valid
     * JSON.
     */
    @NonNull
    @Override
    public Result doWork() {

        try {
            // The input key is set by whatever enqueued this worker. A null value skips all
            // processing and still reports success.
            String payload = getInputData().getString("nv_fcm_payload");
            if (payload != null) {
                fcmPayload = new JSONObject(payload);
                // The Bundle form is what ParsePushData and the Intent-based builders read, so
                // payload values are only visible to them if they survive this conversion.
                Bundle bundle = convertJsonToBundle(fcmPayload);
                payLoadIntent = new Intent();
                payLoadIntent.putExtras(bundle);
                nvUtils = new NVUtils(context);
                nvBuilder = new NVPushBuilder();
                parsePushData = new ParsePushData(context, bundle);
                jsonLogs = new JSONObject();
                // initiate must run before any of the getters below. A false result means the
                // payload could not be parsed, and nothing is shown or counted.
                boolean isParsed = parsePushData.initiate();
                if (isParsed) {
                    nid = parsePushData.getPushNID();
                    sid = parsePushData.getSid();
                    time = parsePushData.getTime();
                    tag = parsePushData.getPushTag();
                    nv_journeyInfo = parsePushData.getJourneyInfo();
                    nv_appIcon = parsePushData.getAppIcon();
                    type = parsePushData.getPushType();
                    bigURL = parsePushData.getPushRichImage();
                    toneResource = parsePushData.getSoundResName();
                    summary = parsePushData.getSummary();
                    message = parsePushData.getMessage();
                    title = parsePushData.getTitle();
                    btnTitleOne = parsePushData.getBtnTitleOne();
                    btnUrlOne = parsePushData.getBtnTargetUrlOne();
                    btnTitleTwo = parsePushData.getBtnTitleTwo();
                    btnUrlTwo = parsePushData.getBtnTargetUrlTwo();
                    channelDataStr = parsePushData.getChannelData();
                    pushBigIcon = parsePushData.getPushBigIcon();

                    // Stays 0 if the key is absent or not a number, so a missing or unparseable
                    // value lets the notification show.
                    int isSilent = 0;

                    try {
                        // a non-zero "isSilent" suppresses both the notification and the view stats
                        if (payLoadIntent.getExtras().getString("isSilent") != null)
                            isSilent = Integer.parseInt(payLoadIntent.getExtras().getString("isSilent"));
                    } catch (Exception e){
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error51 = " + e,0);
                    }


                    try {
                        jsonLogs.put("PUSH-NID", nid);
                        jsonLogs.put("Payload", nvUtils.formatIntentData(payLoadIntent.getExtras(), false));
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                    }

                    try {
                        // getInt returns 0 when "notiID" is absent or holds a non-int value such
                        // as a string, so notiID defaults to 0.
                        notiID = payLoadIntent.getExtras().getInt("notiID");
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                    }

                    mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // A non-zero time schedules the same payload, without its "TIME" extra, for
                    // later delivery. It also cancels any notification already posted under (tag,
                    // notiID). Processing then continues below, so the push is still handled now
                    // as well.
                    if (time != 0) {
                        payLoadIntent.removeExtra("TIME");
                        showAfterXMillis(time, context, payLoadIntent);
                        try {
                            mNotificationManager.cancel(tag, notiID);
                        } catch (Exception e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                        }
                    }

                    int badge_count;
                    // The badge count persists across pushes. A stored 4 becomes 5 here and is
                    // written back before the badger runs.
                    NVPreferenceManager prefs = new NVPreferenceManager(context);
                    prefs.writeP("hitNotificationsApi", true);
                    badge_count = 1 + prefs.readP().getInt("badge_count", 0);
                    prefs.writeP("badge_count", badge_count);

                    // The old timestamp is removed before the new one is written, so exactly one
                    // value remains.
                    if (prefs.readP().contains("nvLastPushRecTime")) {
                        prefs.deleteP("nvLastPushRecTime");
                    }
                    prefs.writeP("nvLastPushRecTime", DateUtils.getDateWithAdditionalHrs(null));

                    try {
                        nvUtils.deleteStoredFile("nv_push_notifications.txt");
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                    }

                    // ShortcutBadger is posted to the main looper rather than run on the worker
                    // thread. The count is copied into a final local so the anonymous Runnable can
                    // use it.
                    Handler handler = new Handler(context.getMainLooper());
                    final int finalBadge_count = badge_count;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ShortcutBadger.applyCount(context, finalBadge_count);
                            } catch (Exception e) {
                                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                            }
                        }
                    });

                    try {
                        // Only a non-empty stats_url replaces the null default. An empty string
                        // leaves sendStats on its default path.
                        if (payLoadIntent.getExtras().containsKey("stats_url")) {
                            String stats_url_exitsing = payLoadIntent.getExtras().getString("stats_url");
                            if (stats_url_exitsing != null && !stats_url_exitsing.isEmpty()) {
                                stats_url = stats_url_exitsing;
                            }
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                    }

                    // Silent pushes and pushes without a nid skip display, amplification storage
                    // and the view stat. The badge and preferences above were updated regardless.
                    if (isSilent == 0)
                        if (nid != null && !nid.isEmpty()) {
                            // Stores the nid for amplification before any notification is built.
                            NVPushAmplification amplification = new NVPushAmplification(context);
                            amplification.storePushDataInPrefForAmplify(nid);

                            String actionParams = null;
                            try {
                                actionParams = payLoadIntent.getExtras().getString("actionParams");
                            } catch (Exception e) {
                                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                            }

                            // A null type falls back to the standard layout. An unknown type, or
                            // type "4", shows nothing but still sends the view stat below.
                            if (type != null) {
                                switch (type) {
                                    case "1":  //Standard
                                        generateNotification(context, payLoadIntent, null, nid, sid, actionParams);
                                        break;
                                    case "2": //Rich
                                        // Type "2" without an image URL degrades to the standard
                                        // layout.
                                        if (bigURL != null && !bigURL.isEmpty()) {
                                            generateRichNotification(context, payLoadIntent, nid, sid, actionParams);
                                        } else {
                                            generateNotification(context, payLoadIntent, null, nid, sid, actionParams);
                                        }
                                        break;
                                    case "3": //Crousel
                                    case "6":
                                        // Types "3" and "6" share the carousel path. The type
                                        // string is passed through to the image saver.
                                        generateCarouselPush(context, payLoadIntent, type, parsePushData);
                                        break;
                                    case "4": //Modal
                                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "PushGCM-Message: Modal Push currently not available..", 1);
                                        break;
                                    case "5": //GIF
                                        GifPN.getInstance(context).init(payLoadIntent, parsePushData);
                                        break;
                                    case "7": //Rich 1
                                        new CustomRP1(context).sendPush(payLoadIntent);
                                        break;
                                    case "8": //Rating
                                        RatingPN ratingPN = new RatingPN(context, payLoadIntent);
                                        ratingPN.initiate();
                                        break;
                                    case "11":  //Sticky
                                        showStickyPush();

                                        break;
                                    case "13": //Custom Timer
                                        // The custom timer needs API 24 (N) or newer. Older
                                        // devices get the standard layout instead.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            CustomTP customTP = new CustomTP(context);
                                            customTP.sendPush(payLoadIntent);
                                        } else {
                                            generateNotification(context, payLoadIntent, null, nid, sid, actionParams);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                generateNotification(context, payLoadIntent, null, nid, sid, actionParams);
                            }

                            // Sent as soon as the dispatch returns, which can be before any
                            // asynchronous image download has finished.
                            sendStats(context, nid, sid);
                        }
                } else {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error9 = Error in Parsing payload ", 0);
                }
            }

            return Result.success();

        } catch (Exception e) {
            // Exceptions reaching here are not logged. The worker only reports failure.
            return Result.failure();
        }
    }

    /**
     * Copies each JSON key into a Bundle by the runtime class of its value, recursing into nested
     * objects. For {"n":5,"s":"x","o":{"k":true}} it puts int n=5, string s="x" and a nested
     * Bundle o holding boolean k=true. Any other value type, such as a JSONArray, is stored as the
     * string of its class simple name. Arrays therefore have to arrive encoded inside JSON
     * strings, as the carousel reader expects.
     */
    public static Bundle convertJsonToBundle(JSONObject jsonObj) {
        Bundle bundle = new Bundle();

        try {
            Iterator iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                Object value = jsonObj.get(key);
                // Dispatching on the simple class name relies on org.json returning boxed Integer,
                // Long, Boolean, Double or String values for primitives.
                String objType = value.getClass().getSimpleName();

                switch (objType) {
                    case "Integer":
                        bundle.putInt(key, (Integer)value);
                        break;
                    case "Long":
                        bundle.putLong(key, (Long)value);
                        break;
                    case "Boolean":
                        bundle.putBoolean(key, (Boolean)value);
                        break;
                    case "JSONObject":
                        Bundle nestedValue = convertJsonToBundle((JSONObject)value);
                        bundle.putBundle(key, nestedValue);
                        break;
                    case "String":
                        bundle.putString(key, (String)value);
                        break;
                    case "Float":
                        bundle.putFloat(key, (float) value);
                        break;
                    case "Double":
                        bundle.putDouble(key, (double) value);
                        break;
                    default:
                        bundle.putString(key, value.getClass().getSimpleName());
                        break;
                }
            }
        }
        catch (JSONException e) {
            // A JSONException stops the loop, and the keys copied so far are returned. The static
            // method logs through the API core's context because it has no instance context.
            NVLogger.nv_log(WelmeTixApiCore.getContext(), NVLogger.LogLevel.ERROR, "NV-PWM", "Error = " + e, 0);
        }

        return bundle;
    }

    /**
     * Builds and posts the standard notification, optionally with a style such as a big picture;
     * the rich and carousel paths also end here. It posts once immediately, then queues a
     * main-thread task that may swap the large icon and post again under the same tag and nid,
     * replacing the first post. Any exception, including a nid that is not an integer, is logged
     * and leaves nothing posted.
     */
    public void generateNotification(final Context context, Intent intent, NotificationCompat.Style style, final String nid, final String sid, String actionParams) {

        try {

            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Going for Standard Push", 1);

            NVPushBuilder builder = new NVPushBuilder();

            // Millisecond time truncated to an int. It is only handed to iconImageAsync.
            final int _id = (int) System.currentTimeMillis();

            mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getChannel supplies a builder bound to the channel described by channelDataStr.
            mBuilder = builder.getChannel(context, channelDataStr, "");

            // BigTextStyle lets a long message expand. A style passed in by the caller replaces it
            // further down.
            mBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(nv_appIcon)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true);

            if (summary != null && !summary.isEmpty()) {
                mBuilder.setSubText(summary);
            }

            // flag records that the preferred small icon could not be resolved.
            boolean flag = false;

            final String NV_MONO_IMAGE_NAME = "nv_monoImageName";
            // The app can name its small icon through a string resource called nv_monoImageName,
            // whose value is a drawable name. Each lookup returns 0 when the resource does not
            // exist.
            final int resNameId = context.getResources().getIdentifier(NV_MONO_IMAGE_NAME, "string", context.getPackageName());

            if (resNameId != 0) {
                String monoImageName = context.getString(resNameId);
                int monoImageId = context.getResources().getIdentifier(monoImageName, "drawable", context.getPackageName());
                if (monoImageId != 0) {
                    mBuilder.setSmallIcon(monoImageId);
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }

            // The fallback small icon is the drawable sm_push_logo. If that is missing too, no
            // small icon is set here.
            if (flag) {
                final int res_id = context.getResources().getIdentifier("sm_push_logo", "drawable", context.getPackageName());
                if (res_id != 0) {
                    mBuilder.setSmallIcon(res_id);
                }
            }

            // The accent color comes from the app's push_small_icon_background color resource. A
            // fixed hex value is used when the resource is missing or cannot be read.
            int id = context.getResources().getIdentifier("push_small_icon_background", "color", context.getPackageName());
            if (id != 0) {
                try {
                    int color = context.getResources().getColor(id);
                    mBuilder.setColor(color);
                } catch (Exception e) {
                    mBuilder.setColor(Color.parseColor("#a03844"));
                }
            } else {
                mBuilder.setColor(Color.parseColor("#a03844"));
            }

            mBuilder = builder.getVibration(context, mBuilder, intent.getExtras());

            mBuilder.setSound(builder.getRingtone(context, toneResource));
            // This first build is superseded below, after the actions and style have been added.
            notification = mBuilder.build();

            // Tapping the notification body fires the "default" action from ParsePushData.
            PendingIntent pendingIntentDefaultUrl = parsePushData.getPushAction("default", true);
            mBuilder.setContentIntent(pendingIntentDefaultUrl);

            // A button appears only when both its title and its target URL are non-empty, so a
            // title with no URL shows no button.
            if (!btnTitleOne.equals("") && !btnUrlOne.equals("")) { //Button 1
                PendingIntent pendingIntent1 = parsePushData.getPushAction("button1", true);
                mBuilder.addAction(0, btnTitleOne, pendingIntent1);
            }
            if (!btnTitleTwo.equals("") && !btnUrlTwo.equals("")) { //Button 2
                PendingIntent pendingIntent1 = parsePushData.getPushAction("button2", true);
                mBuilder.addAction(0, btnTitleTwo, pendingIntent1);
            }

            // A passed style overrides the BigTextStyle set above. A null style keeps the
            // expanding text.
            if (style != null) {
                mBuilder.setStyle(style);
            }

            notification = mBuilder.build();

            // With a tag, the notification is keyed by (tag, nid); without one, by nid alone.
            // Posting again with the same key replaces the shown notification.
            if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                mNotificationManager.notify(tag, Integer.parseInt(nid), notification);
            } else {
                mNotificationManager.notify(Integer.parseInt(nid), notification);
            }

            // SET ICON
            try {
                // The large-icon step runs on the main looper after this method returns. It reads
                // pushBigIcon, mBuilder and notification from the fields as they are at that later
                // time.
                Handler handler1 = new Handler(context.getMainLooper());
                handler1.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSetLargeIcon = false; // true falls back to the app icon

                        // pushBigIcon is compared with equals, so it must be non-null here. An
                        // empty value falls back to the app icon.
                        if (!pushBigIcon.equals("")) {
                            String mIcon = pushBigIcon;
                            int resourceId = context.getResources().getIdentifier(mIcon, "drawable", context.getPackageName());

                            // Names ending in .jpg, .jpeg or .png are treated as URLs and
                            // downloaded. The task posts the result itself.
                            if (mIcon.endsWith(".jpg") || mIcon.endsWith(".jpeg") || mIcon.endsWith(".png")) {
                                iconImageAsync mTask = new iconImageAsync(mBuilder, mNotificationManager, _id);
                                mTask.execute(mIcon);
                            } else {
                                // Otherwise the value is treated as a drawable name in the app
                                // package. For example, "promo" resolves R.drawable.promo if such
                                // a drawable exists.
                                if (resourceId != 0) {
                                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
                                    mBuilder.setLargeIcon(bitmap);
                                    notification = mBuilder.build();
                                    if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                                        mNotificationManager.notify(tag, Integer.parseInt(nid), notification);
                                    } else {
                                        mNotificationManager.notify(Integer.parseInt(nid), notification);
                                    }
                                } else {
                                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "\"icon\" key not found in Payload. So, AppIcon will be displayed.", 0, jsonLogs);
                                    isSetLargeIcon = true;
                                }
                            }
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Value in \"icon\" key is not a URL nor Drawable. So, AppIcon will be displayed.", 0, jsonLogs);
                            isSetLargeIcon = true;
                        }

                        // The fallback re-posts with nv_appIcon, the same large icon the first
                        // post already used.
                        if (isSetLargeIcon == true) {
                            mBuilder.setLargeIcon(nv_appIcon);
                            notification = mBuilder.build();

                            if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                                mNotificationManager.notify(tag, Integer.parseInt(nid), notification);
                            } else {
                                mNotificationManager.notify(Integer.parseInt(nid), notification);
                            }
                        }

                    }
                });
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
            }

        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }

    }

    /**
     * Downloads the rich image for generateRichNotification, then posts through
     * generateNotification with or without the picture. The constructor captures the style and ids
     * because the post happens after the calling method has returned.
     */
    @SuppressLint("StaticFieldLeak")
    public class BigStyleAsync extends AsyncTask<String, Void, Bitmap> {
        public NotificationCompat.BigPictureStyle notiStyle;
        public Context context;
        public Intent intent;
        public String nid, sid, actionParamsArray;

        public BigStyleAsync(NotificationCompat.BigPictureStyle style, Context context, Intent intent, String nid, String sid, String actionParamsArray) {
            this.notiStyle = style;
            this.context = context;
            this.intent = intent;
            this.nid = nid;
            this.sid = sid;
            this.actionParamsArray = actionParamsArray;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            // A failed download or undecodable data yields null, which onPostExecute turns into a
            // standard notification.
            Bitmap bmp = null;
            try {
                URL url = new URL(urls[0]);
                InputStream in = url.openStream();
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 0, jsonLogs);
            }

            return bmp;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null) {
                notiStyle.bigPicture(result);
                generateNotification(context, intent, notiStyle, nid, sid, actionParamsArray);
            } else {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "RichImage is not downloaded. So, displayed as Standard.", 0, jsonLogs);
                generateNotification(context, intent, null, nid, sid, actionParamsArray);
            }
        }
    }

    /**
     * Downloads a large icon from a URL and re-posts the notification with it, using the builder
     * and manager captured at creation. It reads tag, nid and notification from the enclosing
     * worker, so its post replaces the one generateNotification already made.
     */
    @SuppressLint("StaticFieldLeak")
    public class iconImageAsync extends AsyncTask<String, Void, Bitmap> {
        public InputStream in = null;
        public Bitmap imgBitmap = null;
        public NotificationCompat.Builder mBuilder;
        public NotificationManager mNotificationManager;
        public int notiID;

        public iconImageAsync(NotificationCompat.Builder mBuilder, NotificationManager mNotificationManager, int notiID) {
            this.mBuilder = mBuilder;
            this.mNotificationManager = mNotificationManager;
            this.notiID = notiID;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                in = url.openStream();
                imgBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 2, jsonLogs);
            }

            return imgBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            try {
                // A null download falls back to the app icon held in nv_appIcon.
                if (result == null) {
                    mBuilder.setLargeIcon(nv_appIcon);
                } else {
                    mBuilder.setLargeIcon(result);
                }

                notification = mBuilder.build();

                if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                    mNotificationManager.notify(tag, Integer.parseInt(nid), notification);
                } else {
                    mNotificationManager.notify(Integer.parseInt(nid), notification);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
            }
        }
    }

    /**
     * Picks the big-picture summary text, then either uses a bitmap already saved to internal
     * storage or downloads one. On API 24 and newer (SDK_INT above M) the message is used. On
     * older devices the summary wins and the message is the fallback. For example, with summary
     * "S" and message "M", API 23 shows "S" and API 26 shows "M".
     */
    private void generateRichNotification(Context context, Intent intent, String nid, String sid, String actionParamsArray) {
        String message1 = intent.getStringExtra("message");
        String summary1 = intent.getStringExtra("summary");
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (message1 != null && !message1.isEmpty()) {
                String msg = "";
                msg = msg + message1;
                bigPicStyle.setSummaryText(msg);
            }
        } else {
            if (summary1 != null && !summary1.isEmpty()) {
                String summ = "";
                summ = summ + summary1;
                bigPicStyle.setSummaryText(summ);
            } else {
                if (message1 != null && !message1.isEmpty()) {
                    String msg = "";
                    msg = msg + message1;
                    bigPicStyle.setSummaryText(msg);
                }
            }
        }

        // bigImgBitmap is set by the carousel callback when exactly one image was saved. That file
        // is loaded synchronously from CrouselFolder, and the notification is posted at once.
        if (intent.hasExtra("bigImgBitmap")) {
            String fileName = intent.getStringExtra("bigImgBitmap");
            bigPicStyle.bigPicture(nvUtils.loadBitmapFromInternalStorage(fileName, "CrouselFolder"));  //ADD BITMAP
            generateNotification(context, intent, bigPicStyle, nid, sid, actionParamsArray);
        } else {
            // Otherwise the image URL comes from the "bigUrl" extra, and BigStyleAsync posts after
            // the download finishes.
            String bigPicUrl = intent.getStringExtra("bigUrl");
            BigStyleAsync bigStyleAsync = new BigStyleAsync(bigPicStyle, context, intent, nid, sid, actionParamsArray);
            bigStyleAsync.execute(bigPicUrl);
        }
    }

    /**
     * Prepares carousel data. It clears the files cached for this nid and resolves the carousel
     * icon into slot 0 of a shared array. It then parses the "crousel" JSON string and hands a
     * non-empty array to downloadCrouselImagesFromUrl. A missing, empty or invalid array falls
     * back to a standard notification.
     */
    public void generateCarouselPush(final Context context, final Intent intent, final String type, ParsePushData parsePushData) {
        // Only index 0 is written. The array is shared by reference, so an icon that finishes
        // downloading later lands in the same slot that the download callback reads.
        final Bitmap[] nv_crouselIconBitmap = new Bitmap[9999];

        // The nid extra, when present, overwrites the field, so file names and later posts use it.
        if (intent.hasExtra("nid")) {
            nid = intent.getStringExtra("nid");
        }

        // For nid "42" these are crousel_file_custom_42.txt and crousel_file_icon_42.txt.
        final String nv_crouselFileName = "crousel_file_custom" + "_" + nid + ".txt";
        final String nv_crouselIconFileName = "crousel_file_icon" + "_" + nid + ".txt";

        // Old files for the same nid are deleted first, so a repeated push does not reuse stale
        // images.
        try {
            nvUtils.deleteStoredFile(nv_crouselFileName);
            nvUtils.deleteStoredFile(nv_crouselIconFileName);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
        }

        Boolean nv_setAppIcon = false;

        if (intent.hasExtra("icon")) {
            String iconName = intent.getExtras().getString("icon");
            int acIcon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());

            if (iconName != null && !iconName.isEmpty()) {
                // URL-like names are fetched by BitmapImageTask. Its callback fills slot 0, using
                // the app icon when the download returns null or throws.
                if (iconName.endsWith(".jpg")
                        || iconName.endsWith(".jpeg")
                        || iconName.endsWith(".png")) {
                    new BitmapImageTask(new BitmapAsyncResponse() {
                        @Override
                        public void processFinish(Bitmap output) {

                            try {
                                if (output == null) {
                                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel-\"icon\" not downloaded. So AppIcon is displayed.", 0, jsonLogs);
                                    nv_crouselIconBitmap[0] = nv_appIcon;
                                } else {
                                    nv_crouselIconBitmap[0] = output;
                                }
                            } catch (Exception e) {
                                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0, jsonLogs);
                                nv_crouselIconBitmap[0] = nv_appIcon;
                            }

                        }
                    }).execute(iconName);
                } else {
                    // Otherwise the name is looked up as a drawable. The lookup ran before the
                    // null check, and a 0 result means no such drawable exists.
                    if (acIcon != 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), acIcon);
                        nv_crouselIconBitmap[0] = bitmap;
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Value in Crousel-\"icon\" key is not URL or Drawable. So AppIcon is displayed.", 0, jsonLogs);
                        nv_setAppIcon = true;
                    }
                }
            } else {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel-\"icon\" key is Null/Empty. So AppIcon is displayed.", 0, jsonLogs);
                nv_setAppIcon = true;
            }
        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel-\"icon\" key is not found in Payload. So AppIcon is displayed.", 0, jsonLogs);
            nv_setAppIcon = true;
        }

        // All three fallback cases set the app icon here rather than inside each branch.
        if (nv_setAppIcon == true) {
            try {
                nv_crouselIconBitmap[0] = nv_appIcon;
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
            }
        }

        String actionParamsArray = null;
        try {
            actionParamsArray = intent.getExtras().getString("actionParams");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error18 = " + e, 0);
        }

        String parsedSID = null;
        try {
            parsedSID = intent.getExtras().getString("sid");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }

        // crousel must arrive as a JSON array encoded in a string, which convertJsonToBundle keeps
        // as a String.
        String crouselArrayString = intent.getExtras().getString("crousel");
        boolean displayAsStandard = true;
        if (crouselArrayString != null && !crouselArrayString.isEmpty()) {

            try {
                JSONArray crouselArray = new JSONArray(crouselArrayString);
                int crouselArrayLength = crouselArray.length();
                // An array with entries switches to the asynchronous path, which later chooses
                // between carousel, rich and standard.
                if (crouselArrayLength > 0) {
                    downloadCrouselImagesFromUrl(crouselArray, nv_crouselFileName, parsedSID, actionParamsArray, intent, nv_crouselIconBitmap, nv_crouselIconFileName, type);
                    displayAsStandard = false;
                } else {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel key is not having array. So, displayed as Standard.", 0, jsonLogs);
                }
            } catch (JSONException e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0, jsonLogs);
            }

        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel key is Null/Empty. So, displayed as Standard.", 0, jsonLogs);
        }

        if (displayAsStandard == true) {
            setCrouselAsStandard(intent, nid, parsedSID, actionParamsArray);
        }
    }

    /**
     * Starts a parallel download of every carousel image. In the callback it saves the bitmaps
     * together with the icon, rereads the saved list and picks the layout by how many images were
     * stored: zero posts standard, one posts rich through the bigImgBitmap extra, and more than
     * one builds a CarouselPN. Every branch that chooses neither rich nor carousel ends in
     * setCrouselAsStandard.
     */
    private void downloadCrouselImagesFromUrl(final JSONArray jsonArray, final String nv_crouselFileName, final String sid, final String actionParamsArray, final Intent intent, final Bitmap[] nv_crouselIconBitmap, final String nv_crouselIconFileName, final String type) {
        try {
            PushIntentService.CrousalBitmapAsyncResponse crousalBitmapAsyncResponse = new PushIntentService.CrousalBitmapAsyncResponse() {
                @Override
                public void processFinish(Bitmap[] output) {

                    boolean setStandard = true;

                    // Saving writes the image-list and icon-list files named in
                    // generateCarouselPush. Reading them back below yields only the entries that
                    // were stored.
                    boolean saveFileResult = nvUtils.saveBitmapToInternalStorage(output, nid, jsonArray, nv_crouselFileName, nv_crouselIconBitmap, nv_crouselIconFileName, "CrouselFolder", type);

                    if (saveFileResult) {
                        JSONArray crouselSavedImageArray = nvUtils.openFile(context, nv_crouselFileName, 1);
                        JSONArray crouselSavedImageIconArray = nvUtils.openFile(context, nv_crouselIconFileName, 1);

                        if (crouselSavedImageArray != null) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "crouselSavedImageArray = " + crouselSavedImageArray.length(), 2);

                            if (crouselSavedImageArray.length() == 0) {
                                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Standard, no image is found.", 0, jsonLogs);
                            } else {
                                // Exactly one saved image is shown as a big picture. Its stored
                                // name is passed in the intent, so generateRichNotification loads
                                // it from storage instead of downloading it.
                                if (crouselSavedImageArray.length() == 1) {
                                    try {
                                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Rich, only 1 image is downloaded.", 0, jsonLogs);
                                        JSONObject crouselSavedObj = crouselSavedImageArray.getJSONObject(0);
                                        String bitmapAddress = crouselSavedObj.getString("imageName");
                                        intent.putExtra("bigImgBitmap", bitmapAddress);
                                        generateRichNotification(context, intent, nid, sid, actionParamsArray);
                                        setStandard = false;
                                    } catch (JSONException e) {
                                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e, 0, jsonLogs);
                                    }
                                } else {
                                    if (crouselSavedImageArray.length() > 1) {
                                        // Constructing CarouselPN is the whole hand-off; nothing
                                        // else is called on it here.
                                        CarouselPN carouselPN = new CarouselPN(context, intent, crouselSavedImageArray, actionParamsArray, crouselSavedImageIconArray, parsePushData);
                                    }
                                    setStandard = false;
                                }
                            }
                        } else {
                            // if .txt file is not found
                            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Standard, no image is found..", 0, jsonLogs);
                        }
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Standard, no image is found...", 0, jsonLogs);
                    }

                    if (setStandard == true) {
                        setCrouselAsStandard(intent, nid, sid, actionParamsArray);
                    }

                }
            };

            // The result array length equals the JSON array length, so output index i matches
            // input entry i.
            CrousalBitmapImageTask crousalBitmapImageTask = new CrousalBitmapImageTask(crousalBitmapAsyncResponse, jsonArray.length(), context);
            // THREAD_POOL_EXECUTOR lets this task run alongside the icon download and other
            // AsyncTasks instead of queueing behind them on the serial executor.
            crousalBitmapImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JSONArray[]{jsonArray});
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Error22 = " + e, 0);
        }
    }

    /**
     * Downloads each carousel image from its "d" URL into a fixed-size array and passes the whole
     * array to the delegate. Entries that are skipped stay null, and the delegate receives the
     * array even when every entry is null.
     */
    @SuppressLint("StaticFieldLeak")
    public class CrousalBitmapImageTask extends AsyncTask<JSONArray, Void, Bitmap[]> {
        public PushIntentService.CrousalBitmapAsyncResponse delegate;
        public int bitmapImgSize;
        public Bitmap[] bmImage = null;
        public Context context;

        public CrousalBitmapImageTask(PushIntentService.CrousalBitmapAsyncResponse delegate, int bitmapImgSize, Context context) {
            this.delegate = delegate;
            this.bitmapImgSize = bitmapImgSize;
            this.context = context;
        }

        @Override
        public Bitmap[] doInBackground(JSONArray... jsonArrays) {
            InputStream in = null;
            bmImage = new Bitmap[bitmapImgSize];
            try {
                JSONArray jsonArray = jsonArrays[0];
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A missing "d" key is caught per entry, so only that slot stays null and
                        // the loop continues. An I/O failure is caught only by the outer handler,
                        // which ends the loop and leaves all later slots null.
                        try {
                            String imgUrl = jsonObject.getString("d");
                            if (imgUrl != null && !imgUrl.isEmpty()) {
                                URL url = new URL(imgUrl);
                                in = url.openStream();
                                bmImage[i] = BitmapFactory.decodeStream(in);
                                in.close();
                            }
                        } catch (JSONException e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error23 = " + e, 0, jsonLogs);
                        }
                    }
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error24 = " + e, 0, jsonLogs);
            }

            return bmImage;
        }

        @Override
        public void onPostExecute(Bitmap[] result) {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel Images downloaded..", 2);
            delegate.processFinish(result);
        }

    }

    /**
     * Single fallback for the carousel paths. It posts a standard notification with the worker's
     * context and no style.
     */
    private void setCrouselAsStandard(Intent intent, String nid, String sid, String actionParamsArray) {
        generateNotification(context, intent, null, nid, sid, actionParamsArray);
    }

    /**
     * Schedules the payload intent as an activity launch with an RTC_WAKEUP alarm. For a time of
     * 30, the alarm fires 30000 ms after now. The request code comes from the current time, so
     * each call gets its own PendingIntent rather than updating an earlier one.
     */
    private void showAfterXMillis(long millis, Context context, Intent intent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // the delay is given in seconds
        if (alarmManager != null) {
            // A null AlarmManager skips scheduling without logging.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millis * 1000, pendingIntent);
        }
    }

    /**
     * Tints a bitmap. It copies the source into a mutable ARGB_8888 bitmap that is one pixel
     * narrower and shorter, then draws that copy onto itself through a SRC_IN color filter. Each
     * visible pixel takes the given color while keeping its alpha. A 96x96 icon yields a 95x95
     * tinted result.
     */
    private Bitmap changeBitmapColor(Bitmap sourceBitmap, int color) {

        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1).copy(Bitmap.Config.ARGB_8888, true);
        Paint p = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        p.setColorFilter(filter);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, p);
        return resultBitmap;
    }

    /**
     * Starts the sticky flow. The logo download and the icon downloads run as separate AsyncTasks,
     * and only completion of the icon task builds the notification. The logo appears only if its
     * download has finished by then, because sendStickyNotification reads iconLogo at that moment.
     */
    public void showStickyPush() {

        String logoURL = parsePushData.getPushBigIcon();

        if (logoURL != null && !logoURL.equals(""))
            new DowmloadLogo(logoURL).execute();

        // The URL list keeps "noImage" placeholders, so positions map directly onto the four icon
        // slots.
        ArrayList<String> mURLList = parsePushData.getStickyUrlList();
        urlList = mURLList;

        // Without URLs the sticky notification is never built; only an error is logged.
        if (mURLList != null && mURLList.size() > 0) {
            new FetchDataFromUrl(null, mURLList).execute();
        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error25 = Error in icons List",0);
        }
    }


    /**
     * Downloads the sticky logo into iconLogo and records its extension in logoType for the PNG
     * check. onPostExecute does nothing, so the result is used only through those fields.
     */
    @SuppressLint("StaticFieldLeak")
    public class DowmloadLogo extends AsyncTask<Void, Void, Bitmap> {
        public String mURL;
        public HttpURLConnection connection = null;

        public DowmloadLogo(String mURL) {
            this.mURL = mURL;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Bitmap doInBackground(Void... args) {
            try {
                URL url1 = new NVUtils(context).stringToURL(mURL);
                HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                this.connection = connection;
                // The instrumentation callbacks bracket the connection so the monitoring agent
                // sees the request, its sending and any network error. The error is then rethrown
                // to the outer catch.
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                try {
                    connection.connect();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                InputStream in = InstrumentationCallbacks.getInputStream(this.connection);
                BufferedInputStream buf = new BufferedInputStream(in);
                // For a URL ending in logo.png this gives ".png". sendStickyNotification compares
                // it case-sensitively against ".png" and ".PNG".
                logoType = mURL.substring(mURL.lastIndexOf("."));
                iconLogo = BitmapFactory.decodeStream(buf);
                buf.close();
            } catch (IOException e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error26 = " + e, 0);
            } finally {
                // The finally block disconnects whether or not decoding succeeded.
                if (this.connection != null) this.connection.disconnect();
            }
            return iconLogo;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Downloads the sticky icons in list order and stores the first four by position in bitmap1 to
     * bitmap4, together with their extensions. On completion it calls sendStickyNotification.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchDataFromUrl extends AsyncTask<Void, Void, ArrayList<Bitmap>> {

        public HttpURLConnection connection = null;
        public int delay = 10;
        public ArrayList urlList;
        public int urlLength;
        public Intent autoSliderIntent;

        public FetchDataFromUrl(Intent intent, ArrayList<String> urlList) {
            this.urlList = urlList;
            this.autoSliderIntent = intent;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "Please wait while Download images from Url",0);
            // The list size is captured on the main thread before the background loop runs.
            urlLength = urlList.size();
        }

        @Override
        public ArrayList<Bitmap> doInBackground(Void... args) {
            // iconsList collects only successful downloads, in order, so its indices do not follow
            // URL positions. For ["a.png","noImage","c.jpg"] it holds two bitmaps, while bitmap1
            // and bitmap3 are set.
            iconsList = new ArrayList<>();

            for (int i = 0; i < urlLength; i++) {
                String mURL = urlList.get(i).toString();

                // The "noImage" placeholder keeps its position without making a request.
                if (!mURL.equals("noImage")) {
                    URL url1 = new NVUtils(context).stringToURL(mURL);
                    try {
                        HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                        this.connection = connection;
                        InstrumentationCallbacks.requestAboutToBeSent(connection);
                        try {
                            connection.connect();
                            InstrumentationCallbacks.requestSent(connection);
                        } catch (IOException e) {
                            InstrumentationCallbacks.networkError(connection, e);
                            throw e;
                        }
                        InputStream in = InstrumentationCallbacks.getInputStream(this.connection);
                        BufferedInputStream buf = new BufferedInputStream(in);
                        Bitmap bMap = BitmapFactory.decodeStream(buf);
                        buf.close();
                        String ftype = mURL.substring(mURL.lastIndexOf("."));

                        // Only positions 0 to 3 have slots. A fifth URL is downloaded into
                        // iconsList but has no slot of its own.
                        if (i == 0) {
                            bitmap1 = bMap;
                            icon1Type = ftype;
                        }

                        if (i == 1) {
                            bitmap2 = bMap;
                            icon2Type = ftype;
                        }

                        if (i == 2) {
                            bitmap3 = bMap;
                            icon3Type = ftype;
                        }
                        if (i == 3) {
                            bitmap4 = bMap;
                            icon4Type = ftype;
                        }

                        iconsList.add(bMap);
                    } catch (IOException e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error27 = " + e, 0);
                    } finally {
                        if (this.connection != null) this.connection.disconnect();
                    }
                }


            }

            return iconsList;
        }

        @Override
        public void onPostExecute(ArrayList<Bitmap> result) {
            super.onPostExecute(result);
            NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "Images Download From Server Successfully",0);
            sendStickyNotification(result);
        }
    }

    /**
     * Assembles the sticky RemoteViews: tinted logo and icons with click actions, optional
     * captions, per-slot visibility and a close button. It then posts an ongoing notification that
     * taps do not cancel, under stickyNotificationID. It relies on fields filled by the two
     * download tasks and on urlList holding at least four entries, since positions 0 to 3 are read
     * directly.
     */
    private void sendStickyNotification(ArrayList<Bitmap> conList) {
        String text1 = parsePushData.getStickyText1();
        String text2 = parsePushData.getStickyText2();
        String text3 = parsePushData.getStickyText3();
        String text4 = parsePushData.getStickyText4();

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.nv_sticky_push_layout);
        // The main push layout section is hidden, so only the sticky row shows.
        remoteViews.setViewVisibility(R.id.mainPushLayout, View.GONE);

        //Set Icons
        if (iconLogo != null) {
            try {
                // Only PNG logos are tinted, using the nvStickyLogoColorFilter color. Other
                // formats are shown as downloaded.
                if (logoType.equals(".png") || logoType.equals(".PNG")) {
                    Bitmap iconPng = changeBitmapColor(iconLogo, getLogoColorFromFile());
                    remoteViews.setImageViewBitmap(R.id.logoIcon, iconPng);
                } else {
                    remoteViews.setImageViewBitmap(R.id.logoIcon, iconLogo);
                }
            }catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error28 = " + e, 0);
            }
        }

        // Each slot is filled only when its URL is not "noImage". A PNG icon is tinted with the
        // shared icon color, and a tap on its layout fires the matching imageN action. A null
        // bitmap makes changeBitmapColor throw, which is logged for that slot alone.
        if (!urlList.get(0).equals("noImage")) {
            try {
                if (icon1Type.equals(".png") || icon1Type.equals(".PNG")) {
                    Bitmap iconOne = changeBitmapColor(bitmap1, getIconsColorFromFile());
                    remoteViews.setImageViewBitmap(R.id.iconOneI, iconOne);
                } else {
                    remoteViews.setImageViewBitmap(R.id.iconOneI, bitmap1);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error29 = " + e, 0);
            }
            try {
                PendingIntent pendingIntent = null;
                pendingIntent = parsePushData.getPushAction("image1", false);
                remoteViews.setOnClickPendingIntent(R.id.layoutOne, pendingIntent);

            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error30 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Image url for Icon 1 is empty!!", 0);
        }
        if (!urlList.get(1).equals("noImage")) {
            try {
                if (icon2Type.equals(".png") || icon2Type.equals(".PNG")) {
                    Bitmap iconTwo = changeBitmapColor(bitmap2, getIconsColorFromFile());
                    remoteViews.setImageViewBitmap(R.id.iconTwoI, iconTwo);
                } else {
                    remoteViews.setImageViewBitmap(R.id.iconTwoI, bitmap2);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error31 = " + e, 0);
            }
            try {
                PendingIntent pendingIntent2 = null;
                pendingIntent2 = parsePushData.getPushAction("image2", false);
                remoteViews.setOnClickPendingIntent(R.id.layoutTwo, pendingIntent2);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error32 = " + e, 0);
            }
        }
        if (!urlList.get(2).equals("noImage")) {
            try {
                if (icon3Type.equals(".png") || icon3Type.equals(".PNG")) {
                    Bitmap iconThree = changeBitmapColor(bitmap3, getIconsColorFromFile());
                    remoteViews.setImageViewBitmap(R.id.iconThreeI, iconThree);
                } else {
                    remoteViews.setImageViewBitmap(R.id.iconThreeI, bitmap3);
                }

            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error33 = " + e, 0);
            }

            try {
                PendingIntent pendingIntent3 = null;
                pendingIntent3 = parsePushData.getPushAction("image3", false);
                remoteViews.setOnClickPendingIntent(R.id.layoutThree, pendingIntent3);

            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error34 = " + e, 0);
            }
        }
        if (!urlList.get(3).equals("noImage")) {
            try {
                if (icon4Type.equals(".png") || icon4Type.equals(".PNG")) {
                    Bitmap iconFour = changeBitmapColor(bitmap4, getIconsColorFromFile());
                    remoteViews.setImageViewBitmap(R.id.iconFourI, iconFour);
                } else {
                    remoteViews.setImageViewBitmap(R.id.iconFourI, bitmap4);
                }

            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error35 = " + e, 0);
            }

            try {
                PendingIntent pendingIntent4 = parsePushData.getPushAction("image4", false);
                remoteViews.setOnClickPendingIntent(R.id.layoutFour, pendingIntent4);


            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error36 = " + e, 0);
            }
        }

        //Set Text
        try {
            // Caption visibility comes from the integer resource isIconTextVisible. When the
            // resource is absent, it defaults to 1, meaning shown.
            int textVisibleId = context.getResources().getIdentifier("isIconTextVisible", "integer", context.getPackageName());
            if (textVisibleId != 0) {
                iconTextVisibility = context.getResources().getInteger(textVisibleId);// 1=show , 0=hide
            } else {
                iconTextVisibility = 1;
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error37 = " + e, 0);
        }

        // Any positive value shows the captions. Zero or a negative value hides all four.
        if (!(iconTextVisibility == 1 || iconTextVisibility > 0)) {
            remoteViews.setViewVisibility(R.id.tv1, View.GONE);
            remoteViews.setViewVisibility(R.id.tv2, View.GONE);
            remoteViews.setViewVisibility(R.id.tv3, View.GONE);
            remoteViews.setViewVisibility(R.id.tv4, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.tv1, text1);
            // Each caption re-reads size and color from resources, so all four get the same
            // values.
            remoteViews.setTextViewTextSize(R.id.tv1, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            remoteViews.setTextColor(R.id.tv1, getIconTextColorFromFile());

            remoteViews.setTextViewText(R.id.tv2, text2);
            remoteViews.setTextViewTextSize(R.id.tv2, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            remoteViews.setTextColor(R.id.tv2, getIconTextColorFromFile());
            remoteViews.setTextViewText(R.id.tv3, text3);
            remoteViews.setTextViewTextSize(R.id.tv3, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            remoteViews.setTextColor(R.id.tv3, getIconTextColorFromFile());

            remoteViews.setTextViewText(R.id.tv4, text4);
            remoteViews.setTextViewTextSize(R.id.tv4, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            remoteViews.setTextColor(R.id.tv4, getIconTextColorFromFile());
        }
        // An empty caption is hidden even when captions are enabled. The texts must be non-null
        // for these checks.
        if (text1.equals("")) {
            remoteViews.setViewVisibility(R.id.tv1, View.GONE);
        }

        if (text2.equals("")) {
            remoteViews.setViewVisibility(R.id.tv2, View.GONE);
        }

        if (text3.equals("")) {
            remoteViews.setViewVisibility(R.id.tv3, View.GONE);
        }
        if (text4.equals("")) {
            remoteViews.setViewVisibility(R.id.tv4, View.GONE);
        }

        try {
            // lineAfterIcon is read from the integer resource isLineVisibleAfterIcon and is 0 when
            // the resource is absent.
            int lineVisibleId = context.getResources().getIdentifier("isLineVisibleAfterIcon", "integer", context.getPackageName());
            if (lineVisibleId != 0) {
                lineAfterIcon = context.getResources().getInteger(lineVisibleId);
            } else {
                lineAfterIcon = 0;
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error38 = " + e, 0);
        }

        //Set Visibility
        String iconUrl1 = parsePushData.getStickyIconUrl1();
        String iconUrl2 = parsePushData.getStickyIconUrl2();
        String iconUrl3 = parsePushData.getStickyIconUrl3();
        String iconUrl4 = parsePushData.getStickyIconUrl4();

        // A slot is hidden when its download produced no bitmap or its icon URL is empty, so a
        // failed image never leaves an empty tile.
        if (bitmap1 == null || iconUrl1.equals("")) {
            remoteViews.setViewVisibility(R.id.layoutOne, View.GONE);
        }
        if (bitmap2 == null || iconUrl2.equals("")) {
            remoteViews.setViewVisibility(R.id.layoutTwo, View.GONE);
        }
        if (bitmap3 == null || iconUrl3.equals("")) {
            remoteViews.setViewVisibility(R.id.layoutThree, View.GONE);
        }
        if (bitmap4 == null || iconUrl4.equals("")) {
            remoteViews.setViewVisibility(R.id.layoutFour, View.GONE);
        }

        // Set Cancel Icon
        Drawable drawable = context.getResources().getDrawable(R.drawable.cross_nv_new);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        try {
            Bitmap crossCustom = changeBitmapColor(bitmap, getCloseButtonColorFromFile());
            remoteViews.setImageViewBitmap(R.id.closeBtn, crossCustom);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error39 = " + e, 0);
        }

        // A "0" close-button flag hides the close area; any other value shows it.
        if (parsePushData.getStickyCloseBtn().equals("0")) {
            remoteViews.setViewVisibility(R.id.layoutFive, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.layoutFive, View.VISIBLE);
        }

        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String channelData = "";
        try{
            channelData = parsePushData.getChannelData();
        }catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error40 = " + e, 0);
        }

        mBuilder = new NVPushBuilder().getChannel(context, channelData, "");

        // setOngoing together with setAutoCancel(false) keeps the notification pinned until
        // something cancels it. It is posted at low priority.
        mBuilder.setSmallIcon(R.drawable.small)
                .setCustomContentView(remoteViews)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSound(nvBuilder.getRingtone(context, toneResource))
                .setPriority(Notification.PRIORITY_LOW);

        notification = mBuilder.build();

        // The close PendingIntent targets StickyPushCloseReceiver and uses this value both as its
        // request code and as the "id" extra.
        int closeServiceId = 780;
        final Intent cancelIntent = new Intent(context,
                PushIntentService.StickyPushCloseReceiver.class);
        cancelIntent.putExtra("id", closeServiceId);

        final PendingIntent closePI = PendingIntent.getService(context,
                closeServiceId, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.layoutFive, closePI);

        // Reusing stickyNotificationID replaces any sticky notification already shown.
        mNotificationManager.notify(stickyNotificationID, notification);
    }

    /**
     * Reads the nvStickyLogoColorFilter color resource and parses a fixed fallback when it is
     * missing. If anything throws, the error is logged and the field's previous value is returned,
     * which is initially 0.
     */
    private Integer getLogoColorFromFile() {
        try {
            checkValue = 0;
            checkValue = context.getResources().getIdentifier("nvStickyLogoColorFilter", "color", context.getPackageName());
            if (checkValue != 0) {
                logoIconColorFilter = context.getResources().getColor(checkValue);
            } else {
                logoIconColorFilter = Color.parseColor("#0000");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error43 = " + e, 0);
        }
        return logoIconColorFilter;
    }

    /**
     * Same lookup for the nvStickyCloseBtnColorFilter resource, which colors the close icon. It
     * falls back the same way, keeping the last stored value if an exception is thrown.
     */
    private Integer getCloseButtonColorFromFile() {
        try {
            checkValue = 0;
            checkValue = context.getResources().getIdentifier("nvStickyCloseBtnColorFilter", "color", context.getPackageName());
            if (checkValue != 0) {
                closeButtonColorFilter = context.getResources().getColor(checkValue);
            } else {
                closeButtonColorFilter = Color.parseColor("#0000");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error44 = " + e, 0);
        }
        return closeButtonColorFilter;
    }

    /**
     * Same lookup for the resource named nvStickyIconsColorFiler, spelled exactly as the app
     * resource must be named. The color is applied to all four PNG icons.
     */
    private Integer getIconsColorFromFile() {
        try {
            checkValue = context.getResources().getIdentifier("nvStickyIconsColorFiler", "color", context.getPackageName());
            if (checkValue != 0) {
                iconColorFilter = context.getResources().getColor(checkValue);
            } else {
                iconColorFilter = Color.parseColor("#0000");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error41 = " + e, 0);
        }
        return iconColorFilter;
    }

    /**
     * Caption color from nvStickyIconTextColor, with a fixed dark-grey hex fallback when the
     * resource is missing.
     */
    private Integer getIconTextColorFromFile() {
        try {
            checkValue = 0;
            checkValue = context.getResources().getIdentifier("nvStickyIconTextColor", "color", context.getPackageName());
            if (checkValue != 0) {
                iconTextColor = context.getResources().getColor(checkValue);
            } else {
                iconTextColor = Color.parseColor("#424242");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error45 = " + e, 0);
        }
        return iconTextColor;
    }

    /**
     * Caption size in sp from nvStickyIconsTextSize, limited to 6 through 14. A value outside that
     * range, such as 20, becomes 10, as does a missing resource.
     */
    private Integer getTextSizeFromFile() {
        try {
            checkValue = 0;
            checkValue = context.getResources().getIdentifier("nvStickyIconsTextSize", "integer", context.getPackageName());
            if (checkValue != 0) {
                iconTextSize = context.getResources().getInteger(checkValue);
                if (iconTextSize < 6 || iconTextSize > 14) {
                    iconTextSize = 10;
                }
            } else {
                iconTextSize = 10;
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error42 = " + e, 0);
        }
        return iconTextSize;
    }

    /**
     * Sends one "views" event for the nid and sid. It goes to stats_url when that field holds a
     * real value, and through the default constructor otherwise. The literal string "null" is
     * treated like no URL, since payload values arrive as strings.
     */
    private void sendStats(Context context, String parsedNID, String parsedSID) {
        SendStatsClass sendStatsClass;

        if (stats_url != null && !stats_url.isEmpty()) {
            if (!stats_url.equals("null")) {
                sendStatsClass = new SendStatsClass(context, parsedNID, parsedSID, "views", "", "", stats_url);
                sendStatsClass.sendStats();
                return;
            }
        }

        sendStatsClass = new SendStatsClass(context, parsedNID, parsedSID, "views", "", "");
        sendStatsClass.sendStats();

    }
}
