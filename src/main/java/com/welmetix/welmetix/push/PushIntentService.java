/*
 * Receives push payloads as queued work, parses them with ParsePushData and turns each one into a
 * shown notification, a scheduled alarm, or nothing when the push is silent. onHandleWork copies
 * the parsed values into instance fields and updates the badge and preference bookkeeping. It then
 * picks a builder from the payload's type code: standard, big-picture, carousel, sticky icon bar,
 * or a hand-off to the other push classes. Image downloads run in AsyncTask subclasses whose
 * callbacks finish the notification later. Those callbacks read and write the same instance
 * fields, so they can see values from a push parsed after theirs. The sticky bar is closed through
 * a nested service that cancels its fixed notification id.
 */
package com.welmetix.welmetix.push;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.api.SendStatsClass;
import com.welmetix.welmetix.badger.ShortcutBadger;
import com.welmetix.welmetix.center.NVPushAmplification;
import com.welmetix.welmetix.downloaders.BitmapImageTask;
import com.welmetix.welmetix.interfaces.BitmapAsyncResponse;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVLogger.LogLevel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a JobIntentService, so onHandleWork is called on a worker thread once for each enqueued
 * intent. The public fields below are reused across those calls rather than reset.
 */
public class PushIntentService extends JobIntentService {

    private final String TAG = "NV-PIS";
    public Context context;

    public ParsePushData parsePushData;
    public NVPushBuilder nvBuilder;
    public NVUtils nvUtils;
    /**
     * Set from ParsePushData at the start of each onHandleWork call and read later by
     * generateNotification and the async callbacks. They hold the most recently parsed push, not
     * necessarily the push a callback belongs to.
     */
    public String nid, sid, tag, message, summary, type, bigURL, title, toneResource, channelDataStr, pushBigIcon;
    public String btnTitleOne, btnUrlOne, btnTitleTwo, btnUrlTwo, nv_journeyInfo;
    public int notiID;
    public String stats_url = null;
    /**
     * Static and fixed, so a new sticky push replaces the previous one. StickyPushCloseReceiver
     * cancels by this same id without needing any extra from the intent.
     */
    public static int stickyNotificationID = 1123;
    public Bitmap nv_appIcon;
    /**
     * Written by DowmloadLogo and FetchDataFromUrl on background threads and read by
     * sendStickyNotification on the main thread. bitmapN holds the download for list position N-1.
     */
    private Bitmap iconLogo, bitmap1, bitmap2, bitmap3, bitmap4;
    public NotificationCompat.Builder mBuilder;
    public NotificationManager mNotificationManager;
    public Notification notification;
    public ArrayList<String> urlList;
    public ArrayList<Bitmap> iconsList;
    public JSONObject jsonLogs;
    public long time = 0;
    /**
     * File extensions taken from the image URLs, such as ".png". They decide whether an icon is
     * recoloured before display.
     */
    private String icon1Type, icon2Type, icon3Type, icon4Type, logoType;
    private int checkValue;
    public int lineAfterIcon;
    /**
     * Caches of values read from app resources by the get...FromFile helpers. Each helper
     * overwrites its field and returns it.
     */
    private int iconColorFilter, closeButtonColorFilter, logoIconColorFilter, iconTextVisibility, iconTextColor, iconTextSize;

    /**
     * Order matters here. Nothing is shown unless parsing succeeds, a delayed push only schedules
     * itself, silent pushes stop after the bookkeeping, and stats are sent only once a push with
     * an nid has been dispatched.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        context = this;
        nvUtils = new NVUtils(context);
        nvBuilder = new NVPushBuilder();
        parsePushData = new ParsePushData(context, intent);
        jsonLogs = new JSONObject();

        // A false result ends the work with one log line. No badge, preference or notification
        // change happens in that case.
        if(parsePushData.initiate()) {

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

            // A missing extra leaves 0, which means show the push. A non-numeric value such as
            // "yes" throws inside parseInt, is logged, and also leaves 0.
            int isSilent = 0;
            try {
                if (intent.getExtras().getString("isSilent") != null) {
                    isSilent = Integer.parseInt(intent.getExtras().getString("isSilent"));
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error51 = " + e, 0);
            }

            try {
                jsonLogs.put("PUSH-NID", nid);
                jsonLogs.put("Payload", nvUtils.formatIntentData(intent.getExtras(),false));
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
            }

            // Bundle.getInt returns 0 when the key is absent. That 0 is the id later given to
            // cancel for delayed pushes.
            try {
                notiID = intent.getExtras().getInt("notiID");
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
            }

            mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            // A non-zero delay means this delivery only schedules a later one. The badge,
            // preferences, stats and display below are all skipped for it.
            if (time != 0) {
                // Removed before scheduling, so the intent handed to the alarm no longer carries
                // the TIME extra.
                intent.removeExtra("TIME");
                showAfterXMillis(time, context, intent);
                try {
                    // Clears any notification already posted under this tag and notiID, so only
                    // the scheduled delivery will appear.
                    mNotificationManager.cancel(tag, notiID);
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                }
                return;
            }


            // Bookkeeping runs for every parsed, undelayed push, silent or not, before the display
            // decision.
            NVPreferenceManager pManager = new NVPreferenceManager(this);

            pManager.writeP("hitNotificationsApi", true);
            int badge_count = 0;
            // Read, increment, write. A stored count of 4 becomes 5, and 5 is both saved and
            // applied to the launcher badge below.
            badge_count = pManager.readP().getInt("badge_count", 0) + 1;
            pManager.writeP("badge_count", badge_count);
            if (pManager.readP().contains("nvLastPushRecTime")) {
                // The old timestamp is deleted before the new one is written, so the key only ever
                // holds the latest receive time.
                pManager.deleteP("nvLastPushRecTime");
            }
            pManager.writeP("nvLastPushRecTime", DateUtils.getDateWithAdditionalHrs(null));

            try {
                nvUtils.deleteStoredFile("nv_push_notifications.txt");
            } catch (Exception e) {
                NVLogger.nv_log(LogLevel.ERROR, TAG, "Error4 = " + e, 0);
            }
            final int finalBadgeCount = badge_count;
            // The badge update is posted to the main looper rather than run on this worker thread.
            // finalBadgeCount exists because the Runnable can only capture an effectively final
            // local.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ShortcutBadger.applyCount(context, finalBadgeCount);
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                    }
                }
            });


            // Only a non-null, non-empty value replaces the field, otherwise stats_url stays as it
            // was. sendStats then chooses its constructor from it.
            try {
                if (intent.getExtras().containsKey("stats_url")) {
                    String vl = intent.getExtras().getString("stats_url");
                    if (vl != null && !vl.isEmpty()) {
                        stats_url = vl;
                    }
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
            }

            // A silent push, for example isSilent "1", stops here: no amplification record, no
            // notification and no stats.
            if (isSilent == 0) {
                // Without an nid nothing is shown. generateNotification also parses pushId as the
                // notification id, so a non-numeric nid fails there.
                if (nid != null && !nid.isEmpty()) {
                    // Records the nid for NVPushAmplification before any display path runs,
                    // whatever type follows.
                    new NVPushAmplification(this).storePushDataInPrefForAmplify(nid);

                    String actionParamsArray = null;
                    try {
                        actionParamsArray = intent.getExtras().getString("actionParams");
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                    }
                    if (type != null) {
                        int pushType = -1;
                        // Maps the payload's type string to a dense case index. For example "11"
                        // becomes 8, the sticky bar. Any string not listed, such as "9", leaves
                        // -1, so no case below matches: nothing is displayed, but stats are still
                        // sent.
                        switch (type) {
                            case "1":
                                pushType = 0;
                                break;
                            case "2":
                                pushType = 1;
                                break;
                            case "3":
                                pushType = 2;
                                break;
                            case "4":
                                pushType = 3;
                                break;
                            case "5":
                                pushType = 4;
                                break;
                            case "6":
                                pushType = 5;
                                break;
                            case "7":
                                pushType = 6;
                                break;
                            case "8":
                                pushType = 7;
                                break;
                            case "11":
                                pushType = 8;
                                break;
                            case "13":
                                pushType = 9;
                                break;
                        }

                        // Cases 0 and 1 build notifications here. Cases 2 and 5 go to the carousel
                        // flow. Case 4 and cases 6 to 9 hand the intent to other push classes or
                        // the sticky bar. Case 3 only logs.
                        switch (pushType) {
                            case 0:
                                generateNotification(context, intent, null, nid, sid, actionParamsArray);
                                break;
                            case 1:
                                // A rich type without an image URL falls back to a standard
                                // notification rather than an empty big picture.
                                if (bigURL != null && !bigURL.isEmpty()) {
                                    generateRichNotification(context, intent, nid, sid, actionParamsArray);
                                } else {
                                    generateNotification(context, intent, null, nid, sid, actionParamsArray);
                                }
                                break;
                            case 2:
                            // Types "3" and "6" share the carousel builder; the original type
                            // string is passed along to saveBitmapToInternalStorage.
                            case 5:
                                generateCarouselPush(context, intent, type, parsePushData);
                                break;
                            case 3:
                                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "PushGCM-Message: Modal Push currently not available..", 1);
                                break;
                            case 4:
                                // Gif Push Notification
                                GifPN.getInstance(context).init(intent, parsePushData);
                                break;
                            case 6:
                                new CustomRP1(context).sendPush(intent);
                                break;
                            case 7:
                                new RatingPN(context, intent).initiate();
                                break;
                            case 8:
                                // show sticky push
                                showStickyPush();
                                break;
                            case 9:
                                // CustomTP is only used from API 24. Older devices get the same
                                // payload as a standard notification.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    new CustomTP(context).sendPush(intent);
                                } else {
                                    generateNotification(context, intent, null, nid, sid, actionParamsArray);
                                }
                                break;
                        }


                    } else {
                        // A payload with no type at all is treated as standard.
                        generateNotification(context, intent, null, nid, sid, actionParamsArray);
                    }
                    // Sent right after dispatch, before any async image download has finished, so
                    // a view is counted even if a later rebuild fails.
                    sendStats(context, nid, sid);
                }
            }

        }else {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error9 = Error in Parsing payload ", 0);
        }
    }

    /**
     * Starts the two downloads that feed sendStickyNotification: the optional logo, then the
     * icons. Both go through execute(), which by default runs AsyncTasks one after another, so the
     * logo task completes before the icon task begins.
     */
    public void showStickyPush() {
        String pushBigIcon = parsePushData.getPushBigIcon();
        if (pushBigIcon != null && !pushBigIcon.equals("")) {
            // With no logo URL, iconLogo keeps whatever it already held and the logo branch in
            // sendStickyNotification checks it for null.
            new DowmloadLogo(pushBigIcon).execute();
        }

        // An empty or missing URL list means no bar is built at all, only an error log.
        urlList = parsePushData.getStickyUrlList();

        if (urlList != null && urlList.size() > 0) {
            new FetchDataFromUrl(null, urlList).execute();
        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error25 = Error in icons List", 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DowmloadLogo extends AsyncTask<Void, Void, Bitmap> {
        public String mURL = null;
        public HttpURLConnection connection = null;

        public DowmloadLogo(String pushBigIcon) {
            mURL = pushBigIcon;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            try {
                NVUtils nvUtils = new NVUtils(context);
                URL url = nvUtils.stringToURL(mURL);
                connection = (HttpURLConnection) url.openConnection();
                // Request is reported to the AppDynamics agent
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                try {
                    connection.connect();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                InputStream input = InstrumentationCallbacks.getInputStream(connection);
                InputStream inputStream = new BufferedInputStream(input);
                // Everything from the last dot on, so "logo.png" gives ".png".
                // sendStickyNotification compares this value when choosing whether to recolour.
                logoType = mURL.substring(mURL.lastIndexOf("."));
                iconLogo = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error26 = " + e, 0);
            } finally {
                // The finally block disconnects on success and on failure. connection is only
                // non-null once openConnection has returned.
                if (connection != null) connection.disconnect();
            }
            // On an IOException this returns the field unchanged, which may be null or a logo from
            // an earlier push.
            return iconLogo;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FetchDataFromUrl extends AsyncTask<Void, Void, ArrayList<Bitmap>> {

        public Intent autoSliderIntent;
        public HttpURLConnection connection = null;
        public int urlLength;
        public int delay = 10;
        public ArrayList urlList;


        public FetchDataFromUrl(Intent getIntent, ArrayList<String> Urllist) {
            urlList = Urllist;
            autoSliderIntent = getIntent;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.i("Msg", "Please wait while Download images from Url");
            // Size is captured on the main thread before doInBackground loops over it.
            urlLength = urlList.size();
        }

        @Override
        public ArrayList<Bitmap> doInBackground(Void... voids) {
            // Replaces the outer iconsList. Only successful downloads are appended, so its
            // positions may not match the URL positions.
            iconsList = new ArrayList<>();
            for (int i = 0; i < urlLength; i++) {
                String urllist = urlList.get(i).toString();
                // "noImage" marks an empty slot. Its bitmapN field is not written, which later
                // hides that slot's layout if the field is null.
                if (!urllist.equals("noImage")) {
                    NVUtils nvUtils = new NVUtils(context);
                    URL url = nvUtils.stringToURL(urllist);
                    try {
                        connection = (HttpURLConnection) url.openConnection();
                        // Request is reported to the AppDynamics agent
                        InstrumentationCallbacks.requestAboutToBeSent(connection);
                        try {
                            connection.connect();
                            InstrumentationCallbacks.requestSent(connection);
                        } catch (IOException e) {
                            InstrumentationCallbacks.networkError(connection, e);
                            throw e;
                        }
                        InputStream input = InstrumentationCallbacks.getInputStream(connection);
                        InputStream inputStream = new BufferedInputStream(input);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        String types = urllist.substring(urllist.lastIndexOf("."));
                        // Assignment is by list position, not by success count. For example, with
                        // list ["a.png","noImage","c.jpg"], bitmap1 and bitmap3 are set and
                        // bitmap2 is untouched. Positions past 3 are downloaded into iconsList
                        // only.
                        if (i == 0) {
                            bitmap1 = bitmap;
                            icon1Type = types;
                        }
                        if (i == 1) {
                            bitmap2 = bitmap;
                            icon2Type = types;
                        }
                        if (i == 2) {
                            bitmap3 = bitmap;
                            icon3Type = types;
                        }
                        if (i == 3) {
                            bitmap4 = bitmap;
                            icon4Type = types;
                        }
                        iconsList.add(bitmap);
                    } catch (IOException e) {
                        NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error27 = " + e, 0);
                    } finally {
                        if (connection != null) connection.disconnect();
                    }
                }
            }
            return iconsList;
        }

        @Override
        public void onPostExecute(ArrayList<Bitmap> bitmapArrayList) {
            super.onPostExecute(bitmapArrayList);
            Log.i("Msg", "Images Download From Server Successfully");
            sendStickyNotification(bitmapArrayList);
        }
    }

    /**
     * Returns a mutable ARGB_8888 copy one pixel narrower and shorter than the source; for example
     * 96x96 becomes 95x95. The copy is redrawn onto itself with a SRC_IN filter, which keeps each
     * pixel's alpha and replaces its colour. A 1-pixel-wide source gives a zero width, which makes
     * createBitmap throw; callers catch that.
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
     * Builds the ongoing icon bar from the downloaded bitmaps, the four sticky texts and app
     * colour resources, then posts it under stickyNotificationID. It expects urlList to hold at
     * least four entries, since each of the four slots reads its own position.
     */
    private void sendStickyNotification(ArrayList<Bitmap> bitmapArrayList) {
        String stickyText1 = parsePushData.getStickyText1();
        String stickyText2 = parsePushData.getStickyText2();
        String stickyText3 = parsePushData.getStickyText3();
        String stickyText4 = parsePushData.getStickyText4();

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.nv_sticky_push_layout);
        // The layout's mainPushLayout view is hidden, so only the icon bar part of
        // nv_sticky_push_layout shows.
        notificationView.setViewVisibility(R.id.mainPushLayout, View.GONE);

        if (iconLogo != null) {
            try {
                // Only PNG logos are tinted with the logo colour; other formats are shown as
                // downloaded. Any exception here, for example a null logoType, is logged and the
                // logo view is left unset.
                if ((logoType.equals(".png")) || (logoType.equals(".PNG"))) {
                    Bitmap bt = changeBitmapColor(iconLogo, getLogoColorFromFile());
                    notificationView.setImageViewBitmap(R.id.logoIcon, bt);
                } else {
                    notificationView.setImageViewBitmap(R.id.logoIcon, iconLogo);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error28 = " + e, 0);
            }
        }

        // Each slot follows the same pattern: tint if PNG, set the image, then attach the "imageN"
        // click action from ParsePushData. An exception in one step is logged without stopping the
        // other slots.
        if (!urlList.get(0).equals("noImage")) {
            try {
                if ((icon1Type.equals(".png")) || (icon1Type.equals(".PNG"))) {
                    Bitmap bt = changeBitmapColor(bitmap1, getIconsColorFromFile());
                    notificationView.setImageViewBitmap(R.id.iconOneI, bt);
                } else {
                    notificationView.setImageViewBitmap(R.id.iconOneI, bitmap1);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error29 = " + e, 0);
            }
            try {
                // The "image1" to "image4" keys select each icon's own action from the payload.
                // The second argument passed is false here.
                PendingIntent pendingIntentOne = parsePushData.getPushAction("image1", false);
                notificationView.setOnClickPendingIntent(R.id.layoutOne, pendingIntentOne);
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error30 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Image url for Icon 1 is empty!!", 0);
        }

        if (!urlList.get(1).equals("noImage")) {
            try {
                if ((icon2Type.equals(".png")) || (icon2Type.equals(".PNG"))) {
                    Bitmap bt = changeBitmapColor(bitmap2, getIconsColorFromFile());
                    notificationView.setImageViewBitmap(R.id.iconTwoI, bt);
                } else {
                    notificationView.setImageViewBitmap(R.id.iconTwoI, bitmap2);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error31 = " + e, 0);
            }
            try {
                PendingIntent pendingIntentOne = parsePushData.getPushAction("image2", false);
                notificationView.setOnClickPendingIntent(R.id.layoutTwo, pendingIntentOne);
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error32 = " + e, 0);
            }
        }

        if (!urlList.get(2).equals("noImage")) {
            try {
                if ((icon3Type.equals(".png")) || (icon3Type.equals(".PNG"))) {
                    Bitmap bt = changeBitmapColor(bitmap3, getIconsColorFromFile());
                    notificationView.setImageViewBitmap(R.id.iconThreeI, bt);
                } else {
                    notificationView.setImageViewBitmap(R.id.iconThreeI, bitmap3);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error33 = " + e, 0);
            }
            try {
                PendingIntent pendingIntentOne = parsePushData.getPushAction("image3", false);
                notificationView.setOnClickPendingIntent(R.id.layoutThree, pendingIntentOne);
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error34 = " + e, 0);
            }
        }

        if (!urlList.get(3).equals("noImage")) {
            try {
                if ((icon4Type.equals(".png")) || (icon4Type.equals(".PNG"))) {
                    Bitmap bt = changeBitmapColor(bitmap4, getIconsColorFromFile());
                    notificationView.setImageViewBitmap(R.id.iconFourI, bt);
                } else {
                    notificationView.setImageViewBitmap(R.id.iconFourI, bitmap4);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error35 = " + e, 0);
            }
            try {
                PendingIntent pendingIntentOne = parsePushData.getPushAction("image4", false);
                notificationView.setOnClickPendingIntent(R.id.layoutFour, pendingIntentOne);
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error36 = " + e, 0);
            }
        }
        // A missing isIconTextVisible integer resource means show the labels (1). The app can hide
        // them by defining it as 0.
        try {
            int isIconTextVisible = 0;
            int isIconTextVisibleID = context.getResources().getIdentifier("isIconTextVisible", "integer", context.getPackageName());
            if (isIconTextVisibleID != 0) {
                isIconTextVisible = context.getResources().getInteger(isIconTextVisibleID);
            } else {
                isIconTextVisible = 1;
            }
            iconTextVisibility = isIconTextVisible;
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error37 = " + e, 0);
        }

        // Any positive value shows the labels, each with the clamped text size and the configured
        // text colour.
        if (iconTextVisibility == 1 || iconTextVisibility > 0) {
            notificationView.setTextViewText(R.id.tv1, stickyText1);
            notificationView.setTextViewTextSize(R.id.tv1, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            notificationView.setTextColor(R.id.tv1, getIconTextColorFromFile());

            notificationView.setTextViewText(R.id.tv2, stickyText2);
            notificationView.setTextViewTextSize(R.id.tv2, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            notificationView.setTextColor(R.id.tv2, getIconTextColorFromFile());

            notificationView.setTextViewText(R.id.tv3, stickyText3);
            notificationView.setTextViewTextSize(R.id.tv3, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            notificationView.setTextColor(R.id.tv3, getIconTextColorFromFile());

            notificationView.setTextViewText(R.id.tv4, stickyText4);
            notificationView.setTextViewTextSize(R.id.tv4, TypedValue.COMPLEX_UNIT_SP, getTextSizeFromFile());
            notificationView.setTextColor(R.id.tv4, getIconTextColorFromFile());
        } else {
            notificationView.setViewVisibility(R.id.tv1, View.GONE);
            notificationView.setViewVisibility(R.id.tv2, View.GONE);
            notificationView.setViewVisibility(R.id.tv3, View.GONE);
            notificationView.setViewVisibility(R.id.tv4, View.GONE);
        }

        // An empty label is hidden even when labels are enabled, so the icon keeps its space
        // without a blank text line.
        if (stickyText1.equals("")) {
            notificationView.setViewVisibility(R.id.tv1, View.GONE);
        }

        if (stickyText2.equals("")) {
            notificationView.setViewVisibility(R.id.tv2, View.GONE);
        }

        if (stickyText3.equals("")) {
            notificationView.setViewVisibility(R.id.tv3, View.GONE);
        }

        if (stickyText4.equals("")) {
            notificationView.setViewVisibility(R.id.tv4, View.GONE);
        }

        try {
            // A missing isLineVisibleAfterIcon resource gives 0. The value is stored in the public
            // lineAfterIcon field.
            int lineAfterIconID = context.getResources().getIdentifier("isLineVisibleAfterIcon", "integer", context.getPackageName());
            if (lineAfterIconID != 0) {

                lineAfterIcon = context.getResources().getInteger(lineAfterIconID);
            } else {
                lineAfterIcon = 0;
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error38 = " + e, 0);
        }


        // A slot is hidden if its bitmap never arrived or if the payload has an empty icon URL for
        // it. Both conditions are checked independently.
        String icon1Visibility = parsePushData.getStickyIconUrl1();
        String icon2Visibility = parsePushData.getStickyIconUrl2();
        String icon3Visibility = parsePushData.getStickyIconUrl3();
        String icon4Visibility = parsePushData.getStickyIconUrl4();
        if (bitmap1 == null || icon1Visibility.equals("")) {
            notificationView.setViewVisibility(R.id.layoutOne, View.GONE);
        }

        if (bitmap2 == null || icon2Visibility.equals("")) {
            notificationView.setViewVisibility(R.id.layoutTwo, View.GONE);
        }

        if (bitmap3 == null || icon3Visibility.equals("")) {
            notificationView.setViewVisibility(R.id.layoutThree, View.GONE);
        }

        if (bitmap4 == null || icon4Visibility.equals("")) {
            notificationView.setViewVisibility(R.id.layoutFour, View.GONE);
        }


        // The cross drawable is packaged with the library. It is tinted with the app's
        // close-button colour, and a failure leaves the view's default image.
        Bitmap closeIcon = ((BitmapDrawable) context.getResources().getDrawable(
                R.drawable.cross_nv_new)).getBitmap();
        try {
            Bitmap bitmap = changeBitmapColor(closeIcon, getCloseButtonColorFromFile());
            notificationView.setImageViewBitmap(R.id.closeBtn, bitmap);
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error39 = " + e, 0);
        }

        // Only the exact string "0" hides the close button; any other value shows it.
        String isCloseBtn = parsePushData.getStickyCloseBtn();
        if (isCloseBtn.equals("0")) {
            notificationView.setViewVisibility(R.id.layoutFive, View.GONE);
        } else {
            notificationView.setViewVisibility(R.id.layoutFive, View.VISIBLE);
        }

        mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channelID = "";
        try {
            channelID = parsePushData.getChannelData();
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error40 = " + e, 0);
        }

        // The builder comes from NVPushBuilder.getChannel with the payload's channel data, falling
        // back to an empty id if reading it fails.
        mBuilder = new NVPushBuilder().getChannel(context, channelID, "");
        // Ongoing and not auto-cancelled, so the user cannot swipe it away. Low priority keeps it
        // from alerting like a normal push.
        mBuilder
                .setSmallIcon(R.drawable.small)
                .setCustomContentView(notificationView)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSound(nvBuilder.getRingtone(context, toneResource))
                .setPriority(Notification.PRIORITY_LOW);

        notification = mBuilder.build();
        // Tapping the close area starts StickyPushCloseReceiver as a service. 780 is its request
        // code and its "id" extra.
        Intent intent = new Intent(context, StickyPushCloseReceiver.class);
        int notification_id = 780;
        intent.putExtra("id", notification_id);
        PendingIntent activating = PendingIntent.getService(context, notification_id, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.layoutFive, activating);
        // Posting under the fixed id replaces any sticky bar already shown instead of stacking a
        // second one.
        mNotificationManager.notify(stickyNotificationID, notification);
    }

    /**
     * Declared as a Service so the close button's PendingIntent.getService can start it. Each
     * start cancels the sticky notification and nothing more.
     */
    public static class StickyPushCloseReceiver extends Service {

        private final String TAG = "NV_StickyPush";
        public NotificationManager mNotificationManager;
        public Context context;

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            try {
                context = this;
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.cancel(stickyNotificationID);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error46 = " + e, 0);
            }
            return super.onStartCommand(intent, flags, startId);
        }
    }

    /**
     * Reads nvStickyIconsTextSize from the app's integer resources, defaulting to 10. Values
     * outside 6 to 14 are reset to 10, so 16 becomes 10 and 8 stays 8.
     */
    private int getTextSizeFromFile() {
        try {
            checkValue = 0;

            int textSizeID = context.getResources().getIdentifier("nvStickyIconsTextSize", "integer", context.getPackageName());
            if (textSizeID != 0) {
                iconTextSize = context.getResources().getInteger(textSizeID);
            } else {
                iconTextSize = 10;
            }
            if (iconTextSize < 6 || iconTextSize > 14) { // for minimum visibility of text
                iconTextSize = 10;
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error42 = " + e, 0);
        }
        return iconTextSize;
    }

    /**
     * Looks up nvStickyIconsColorFiler by name among the app's colour resources, or uses a
     * fallback colour string. If anything throws, the value left from an earlier call is returned,
     * which is 0 before the first success.
     */
    private Integer getIconsColorFromFile() {
        try {
            int filterColorID = context.getResources().getIdentifier("nvStickyIconsColorFiler", "color", context.getPackageName());
            if (filterColorID != 0) {
                iconColorFilter = context.getResources().getColor(filterColorID);
            } else {
                iconColorFilter = Color.parseColor("#0000");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error41 = " + e, 0);
        }
        return iconColorFilter;
    }

    /**
     * Same lookup pattern for the logo tint, using the nvStickyLogoColorFilter resource name.
     */
    private Integer getLogoColorFromFile() {
        try {
            checkValue = 0;
            int filterColorID = context.getResources().getIdentifier("nvStickyLogoColorFilter", "color", context.getPackageName());
            if (filterColorID != 0) {
                logoIconColorFilter = context.getResources().getColor(filterColorID);
            } else {
                logoIconColorFilter = Color.parseColor("#0000");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error43 = " + e, 0);
        }
        return logoIconColorFilter;
    }

    /**
     * Same lookup pattern for the close-button tint, using nvStickyCloseBtnColorFilter.
     */
    private Integer getCloseButtonColorFromFile() {
        try {
            checkValue = 0;
            int filterColorID = context.getResources().getIdentifier("nvStickyCloseBtnColorFilter", "color", context.getPackageName());
            if (filterColorID != 0) {
                closeButtonColorFilter = context.getResources().getColor(filterColorID);
            } else {
                closeButtonColorFilter = Color.parseColor("#0000");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error44 = " + e, 0);
        }
        return closeButtonColorFilter;
    }

    /**
     * Same lookup pattern for the label colour, nvStickyIconTextColor, with a grey fallback colour
     * string.
     */
    private Integer getIconTextColorFromFile() {
        try {
            checkValue = 0;
            int textColorID = context.getResources().getIdentifier("nvStickyIconTextColor", "color", context.getPackageName());
            if (textColorID != 0) {
                iconTextColor = context.getResources().getColor(textColorID);
            } else {
                iconTextColor = Color.parseColor("#424242");
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error45 = " + e, 0);
        }
        return iconTextColor;
    }


    /**
     * Reports a "views" event for pushNID with the sid passed as userTime. A stats_url that is
     * non-empty and not the literal text "null" is passed as an extra argument; otherwise the
     * six-argument constructor is used.
     */
    private void sendStats(Context context, String pushNID, String userTime) {

        SendStatsClass sndStatsObj;
        if (stats_url != null && !stats_url.isEmpty() && !stats_url.equals("null")) {

            sndStatsObj = new SendStatsClass(context,
                    pushNID,
                    userTime,
                    "views",
                    "",
                    "",
                    stats_url);

        } else {
            sndStatsObj = new SendStatsClass(context,
                    pushNID,
                    userTime,
                    "views",
                    "",
                    "");
        }
        sndStatsObj.sendStats();

    }


    // Used for every Push
    public void generateNotification(final Context context, Intent intent, NotificationCompat.Style style, final String pushId, final String userId, final String actionParamsArray) {
        // Builds and posts a standard notification with the title, message, app icon, buttons and
        // an optional style, using Integer.parseInt(pushId) as the id. A non-numeric pushId
        // throws, the outer catch logs it, and nothing is posted. It then schedules a large-icon
        // refresh that reposts under the same tag and id.
        try {
            NVLogger.nv_log(context, LogLevel.INFO, TAG, "Going for Standard Push", 1);

            NVPushBuilder builder = new NVPushBuilder();
            // notiId is passed to iconImageAsync, but the notify calls here use the parsed pushId
            // instead.
            int notiId = (int) System.currentTimeMillis();

            mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            // The channel comes from the channel data parsed for the current push, not from the
            // intent argument.
            mBuilder = builder.getChannel(context, channelDataStr, "");
            mBuilder
                    .setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(nv_appIcon)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true);

            // Monochrome small icon, falls back to sm_push_logo
            Boolean forAppIcon = false;
            // The app can name its monochrome small icon through the nv_monoImageName string
            // resource. If that string or the drawable it names is missing, sm_push_logo is tried.
            // If that is missing too, no small icon is set by this method.
            int monoImageID = context.getResources().getIdentifier("nv_monoImageName", "string", context.getPackageName());
            if (monoImageID != 0) {
                String monoImageName = context.getString(monoImageID);
                int monoImageResID = context.getResources().getIdentifier(monoImageName, "drawable", context.getPackageName());
                if (monoImageResID != 0) {
                    mBuilder.setSmallIcon(monoImageResID);
                } else {
                    forAppIcon = true;
                }
            } else {
                forAppIcon = true;
            }
            if (forAppIcon == true) {
                int iconID = context.getResources().getIdentifier("sm_push_logo", "drawable", context.getPackageName());
                if (iconID != 0) {
                    mBuilder.setSmallIcon(iconID);
                }
            }


            // The accent colour is the app's push_small_icon_background colour, or a fixed
            // fallback when the resource is absent or unreadable.
            int smallIconColorID = context.getResources().getIdentifier("push_small_icon_background", "color", context.getPackageName());
            if (smallIconColorID == 0) {
                mBuilder.setColor(Color.parseColor("#a03844"));
            } else {
                try {
                    mBuilder.setColor(context.getResources().getColor(smallIconColorID));
                } catch (Exception e) {
                    mBuilder.setColor(Color.parseColor("#a03844"));
                }
            }


            // Push Vibration
            mBuilder = builder.getVibration(context, mBuilder, intent.getExtras());
            mBuilder.setSound(builder.getRingtone(context, toneResource));
            notification = mBuilder.build();

            // The default tap action is attached after the first build. Each button is added only
            // when both its title and its URL are non-empty, so a title without a URL shows no
            // button.
            PendingIntent defaultAction = parsePushData.getPushAction("default", true);
            mBuilder.setContentIntent(defaultAction);

            // Add buttons
            if (!btnTitleOne.equals("") && !btnUrlOne.equals("")) {
                PendingIntent button1Action = parsePushData.getPushAction("button1", true);
                mBuilder.addAction(0, btnTitleOne, button1Action);
            }

            if (!btnTitleTwo.equals("") && !btnUrlTwo.equals("")) {
                PendingIntent button2Action = parsePushData.getPushAction("button2", true);
                mBuilder.addAction(0, btnTitleTwo, button2Action);
            }

            // A supplied style, such as the BigPictureStyle from the rich path, replaces the
            // BigTextStyle set above.
            if (style != null) {
                mBuilder.setStyle(style);
            }

            notification = mBuilder.build();

            // A tagged push is posted under tag and id, so another push with the same id but a
            // different tag does not replace it.
            if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                mNotificationManager.notify(tag, Integer.parseInt(pushId), notification);
            } else {
                mNotificationManager.notify(Integer.parseInt(pushId), notification);
            }

            /*
             * Fetches the large icon from the 'icon' key.
             * This is done here so that default push gets displayed first & then its icon will be replaced as per 'icon' key
             * */
            try {
                // Posted to the main looper because iconImageAsync is an AsyncTask, which has to
                // be started on the main thread. This runs after generateNotification has
                // returned, so it keeps this push's builder, tag and icon, and builds into its own
                // notification: the next push may have replaced the fields by then.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    final NotificationCompat.Builder mBuilder = PushIntentService.this.mBuilder;
                    final String tag = PushIntentService.this.tag, pushBigIcon = PushIntentService.this.pushBigIcon;
                    Notification notification;

                    @Override
                    public void run() {

                        Boolean forAppIcon = false;
                        // An empty icon value goes straight to the app icon. A null value would
                        // throw inside run, which is on the main thread and outside the
                        // surrounding catch.
                        if (!pushBigIcon.equals("")) {
                            String iconName = pushBigIcon;
                            int iconIDepush = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());

                            // The URL suffix test comes first, so "banner.png" is downloaded even
                            // if a drawable with the same name exists. A plain name such as
                            // "promo" is looked up as a drawable in the app.
                            if (iconName.endsWith(".jpg") || iconName.endsWith(".jpeg") || iconName.endsWith(".png")) {
                                new iconImageAsync(mBuilder, mNotificationManager, notiId, tag, pushId).execute(iconName);
                            } else if (iconIDepush != 0) {
                                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), iconIDepush);
                                mBuilder.setLargeIcon(largeIcon);
                                notification = mBuilder.build();
                                if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                                    mNotificationManager.notify(tag, Integer.parseInt(pushId), notification);
                                } else {
                                    mNotificationManager.notify(Integer.parseInt(pushId), notification);
                                }
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "\"icon\" key not found in Payload. So, AppIcon will be displayed.", 0, jsonLogs);
                                forAppIcon = true;
                            }
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Value in \"icon\" key is not a URL nor Drawable. So, AppIcon will be displayed.", 0, jsonLogs);
                            forAppIcon = true;
                        }

                        if (forAppIcon == true) {
                            mBuilder.setLargeIcon(nv_appIcon);
                            notification = mBuilder.build();
                            if (tag != null && !tag.equals("") && !tag.isEmpty()) {
                                mNotificationManager.notify(tag, Integer.parseInt(pushId), notification);
                            } else {
                                mNotificationManager.notify(Integer.parseInt(pushId), notification);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error10 = " + e, 0);
            }


        } catch (Exception e) {
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }

    }

    /**
     * Downloads a large icon by URL off the main thread, then rebuilds the given builder and
     * reposts under the tag and id captured at construction. A failed download falls back to
     * nv_appIcon.
     */
    @SuppressLint("StaticFieldLeak")
    public class iconImageAsync extends AsyncTask<String, Void, Bitmap> {
        public InputStream in = null;
        public NotificationCompat.Builder mBuilder;
        public NotificationManager mNotificationManager;
        public int notiID;
        public Bitmap imgBitmap = null;
        // The push's own tag and id, as the fields may belong to a later push by onPostExecute.
        private final String tag, nid;
        private Notification notification;


        public iconImageAsync(NotificationCompat.Builder mBuilder, NotificationManager mNotificationManager, int notiId, String tag, String nid) {
            this.mBuilder = mBuilder;
            this.mNotificationManager = mNotificationManager;
            this.notiID = notiId;
            this.tag = tag;
            this.nid = nid;
        }

        @Override
        public Bitmap doInBackground(String... arg0) {
            // Any failure, including a malformed URL, is logged and leaves imgBitmap null.
            // onPostExecute treats that null as a reason to use the app icon.
            String url1 = arg0[0];
            try {
                URL url = new URL(url1);
                in = url.openStream();
                imgBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error12 = " + e, 2, jsonLogs);
            }
            return imgBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            try {
                // Both outcomes repost, so the notification ends with either the downloaded icon
                // or the app icon, never without a large icon from this step.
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
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error13 = " + e, 0);
            }
        }
    }


    /**
     * Schedules pushIntent to fire as an activity PendingIntent after the given delay, which is
     * treated as seconds: 30 gives an RTC_WAKEUP alarm 30000 ms from now. The request code is the
     * truncated current time, so two pushes scheduled at different moments get separate
     * PendingIntents. The Calendar set here is not used by the alarm.
     */
    private void showAfterXMillis(long seconds, Context context, Intent pushIntent) {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent activating = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), pushIntent,
                PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (manager != null) {
            // No alarm is set when the AlarmManager service is unavailable.
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (seconds * 1000L),
                activating);
        }
    }

    // used for Rich Push
    private void generateRichNotification(Context context, Intent intent, String pushId, String userId, String actionParamsArray) {

        // Builds a BigPictureStyle and passes it to generateNotification. The picture comes from a
        // file saved by the carousel path or from a download of the intent's bigUrl.
        NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();

        String messageString = intent.getStringExtra("message");
        String summaryString = intent.getStringExtra("summary");
        // From API 24 the message alone becomes the expanded summary. Below that, summary is
        // preferred and message is the fallback; if both are empty, no summary text is set.
        if (Build.VERSION.SDK_INT > 23) {
            if (messageString != null && !messageString.isEmpty()) {
                notiStyle.setSummaryText("" + messageString);
            }
        } else {
            if (summaryString != null && !summaryString.isEmpty()) {
                notiStyle.setSummaryText("" + summaryString);
            } else if (messageString != null && !messageString.isEmpty()) {
                notiStyle.setSummaryText("" + messageString);
            }
        }


        Bitmap bitmap = null;
        // The bigImgBitmap extra is added by downloadCrouselImagesFromUrl when exactly one
        // carousel image was saved. The file is then loaded from CrouselFolder and shown at once,
        // without a network call.
        if (intent.hasExtra("bigImgBitmap")) {
            String richFileName = intent.getStringExtra("bigImgBitmap");
            bitmap = nvUtils.loadBitmapFromInternalStorage(richFileName, "CrouselFolder");
            notiStyle.bigPicture(bitmap);
            generateNotification(context, intent, notiStyle, pushId, userId, actionParamsArray);
        } else {
            String bigURL = intent.getStringExtra("bigUrl");
            new BigStyleAsync(notiStyle, context, intent, pushId, userId, actionParamsArray).execute(bigURL);
        }

    }

    /**
     * Downloads the rich image and then calls generateNotification, with the picture style on
     * success or as a plain standard push on failure. It keeps its own copies of nid and sid for
     * that call.
     */
    @SuppressLint("StaticFieldLeak")
    public class BigStyleAsync extends AsyncTask<String, Void, Bitmap> {
        public NotificationCompat.BigPictureStyle notiStyle;
        public Context context;
        public String nid;
        public String sid;
        public Intent intent;
        public String actionParamsArray;

        public BigStyleAsync(NotificationCompat.BigPictureStyle objStyle, Context context, Intent intent, String pushId, String userId, String actionParamsArray) {
            this.notiStyle = objStyle;
            this.context = context;
            this.intent = intent;
            this.nid = pushId;
            this.sid = userId;
            this.actionParamsArray = actionParamsArray;
        }


        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap rcBitmap = null;
            try {
                InputStream in = new URL(params[0]).openStream();
                rcBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error14 = " + e, 0, jsonLogs);
            }

            return rcBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A failed download still results in a notification, just without the big picture.
            if (bitmap != null) {
                notiStyle.bigPicture(bitmap);
                generateNotification(context, intent, notiStyle, nid, sid, actionParamsArray);
            } else {
                NVLogger.nv_log(context, LogLevel.INFO, TAG, "RichImage is not downloaded. So, displayed as Standard.", 0, jsonLogs);
                generateNotification(context, intent, null, nid, sid, actionParamsArray);
            }
        }
    }

    //#--------------------------------------------------------------------------------------#//
    //#----------------------------- Crousal PUSH Generation ---------------------------------#//
    //#--------------------------------------------------------------------------------------#//

    // used for Crousel Push
    public void generateCarouselPush(Context context, Intent intent, String pushType, ParsePushData parsePushData2) {
        // Prepares the carousel: it clears any files saved earlier for this nid, resolves the
        // small carousel icon into slot 0 of the icon array, and then downloads the images listed
        // in the "crousel" JSON array. Any parsing failure or empty array falls back to a standard
        // notification.
        String nv_crouselFileName;
        String nv_crouselIconFileName;
        Bitmap[] nv_crouselIconBitmap = new Bitmap[9999];

        // An nid extra on the intent replaces the field, so the file names below use the intent's
        // value.
        if (intent.hasExtra("nid")) {
            nid = intent.getStringExtra("nid");
        }

        // For nid "42" the names are crousel_file_custom_42.txt and crousel_file_icon_42.txt.
        // Deleting them first stops stale data from an earlier push with the same nid being read
        // back.
        nv_crouselFileName = "crousel_file_custom_" + nid + ".txt";
        nv_crouselIconFileName = "crousel_file_icon_" + nid + ".txt";

        // To Clear Object if already exists, with NID Name
        try {
            deleteFile(nv_crouselFileName);
            deleteFile(nv_crouselIconFileName);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
        }

        //icon
        Boolean forAppIcon = false;
        // Resolution mirrors generateNotification: a .jpg, .jpeg or .png suffix means download, an
        // existing drawable name means decode, and anything else means the app icon. The download
        // result lands in slot 0 asynchronously, possibly after the array has already been passed
        // on below.
        if (intent.hasExtra("icon")) {
            String iconName = intent.getExtras().getString("icon");
            int iconIDepush = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());

            if (iconName != null && !iconName.isEmpty()) {
                if (iconName.endsWith(".jpg") || iconName.endsWith(".jpeg") || iconName.endsWith(".png")) {
                    new BitmapImageTask(new BitmapAsyncResponse() {
                        @Override
                        public void processFinish(Bitmap iconBitmap) {
                            try {
                                if (iconBitmap == null) {
                                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel-\"icon\" not downloaded. So AppIcon is displayed.", 0, jsonLogs);
                                    nv_crouselIconBitmap[0] = nv_appIcon;
                                } else {
                                    nv_crouselIconBitmap[0] = iconBitmap;
                                }
                            } catch (Exception e) {
                                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0, jsonLogs);
                                nv_crouselIconBitmap[0] = nv_appIcon;
                            }
                        }
                    }).execute(iconName);
                } else if (iconIDepush != 0) {
                    nv_crouselIconBitmap[0] = BitmapFactory.decodeResource(context.getResources(), iconIDepush);
                } else {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Value in Crousel-\"icon\" key is not URL or Drawable. So AppIcon is displayed.", 0, jsonLogs);
                    forAppIcon = true;
                }
            } else {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel-\"icon\" key is Null/Empty. So AppIcon is displayed.", 0, jsonLogs);
                forAppIcon = true;
            }
        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel-\"icon\" key is not found in Payload. So AppIcon is displayed.", 0, jsonLogs);
            forAppIcon = true;
        }

        if (forAppIcon == true) {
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

        String userId = null;
        try {
            userId = intent.getExtras().getString("sid");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }

        // flag starts at 1 and only becomes 0 once a non-empty array is handed to the downloader.
        // Invalid JSON, an empty array or a missing key therefore all end in the standard push.
        String jsonArrayMsg = intent.getExtras().getString("crousel");
        int flag = 1;
        if (jsonArrayMsg != null && !jsonArrayMsg.isEmpty()) {
            try {
                JSONArray arrayConfig = new JSONArray(jsonArrayMsg);
                int lengthOfConfig = arrayConfig.length();
                if (lengthOfConfig > 0) {
                    flag = 0;
                    Bitmap[] tempnv_crouselIconBitmap = nv_crouselIconBitmap;
                    downloadCrouselImagesFromUrl(arrayConfig, nv_crouselFileName, userId, actionParamsArray, intent, tempnv_crouselIconBitmap, nv_crouselIconFileName, pushType);
                } else {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel key is not having array. So, displayed as Standard.", 0, jsonLogs);
                }
            } catch (JSONException e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0, jsonLogs);
            }
        } else {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel key is Null/Empty. So, displayed as Standard.", 0, jsonLogs);
        }

        if (flag == 1) setCrouselAsStandard(intent, nid, userId, actionParamsArray);
    }


    // Downloads the carousel images, then shows them as Carousel, Rich or Standard push
    private void downloadCrouselImagesFromUrl(final JSONArray array, final String nv_crouselFileName, final String userId, final String actionParamsArray, final Intent intent, final Bitmap[] nv_crouselIconBitmap, final String nv_crouselIconFileName, final String pushType) {
        // Downloads every carousel image on the thread pool, saves them with their icon to
        // internal storage, and reads the saved lists back. The number of saved images then picks
        // the result: none gives standard, one gives rich from the saved file, and more than one
        // gives CarouselPN.
        try {
            new CrousalBitmapImageTask(new CrousalBitmapAsyncResponse() {
                @Override
                public void processFinish(Bitmap[] output) {

                    // Saving uses the current nid field and the array's JSON, and writes the two
                    // listing files that openFile reads just below.
                    boolean crouselStatus = nvUtils.saveBitmapToInternalStorage(output, nid, array, nv_crouselFileName, nv_crouselIconBitmap, nv_crouselIconFileName, "CrouselFolder", pushType);
                    int flag = 1;
                    if (crouselStatus == true) {

                        JSONArray crouselSavedImageArray = nvUtils.openFile(PushIntentService.this, nv_crouselFileName, 1);
                        JSONArray crouselSavedIconArray = nvUtils.openFile(PushIntentService.this, nv_crouselIconFileName, 1);
                        if (crouselSavedImageArray != null) {
                            NVLogger.nv_log(PushIntentService.this, NVLogger.LogLevel.INFO, TAG, "crouselSavedImageArray = " + crouselSavedImageArray.length(), 2);
                            // Worked cases: 0 saved gives the standard fallback, 1 saved goes
                            // through generateRichNotification, and 3 saved go to CarouselPN. Only
                            // the rich and carousel branches clear flag.
                            if (crouselSavedImageArray.length() == 0) {
                                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Standard, no image is found.", 0, jsonLogs);
                            } else if (crouselSavedImageArray.length() == 1) {
                                try {
                                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Rich, only 1 image is downloaded.", 0, jsonLogs);
                                    String imgFileName = crouselSavedImageArray.getJSONObject(0).getString("imageName");
                                    // The saved file name is passed as an extra so
                                    // generateRichNotification loads it from storage instead of
                                    // downloading bigUrl.
                                    intent.putExtra("bigImgBitmap", imgFileName);
                                    generateRichNotification(PushIntentService.this, intent, nid, userId, actionParamsArray);
                                    flag = 0;
                                } catch (JSONException e1) {
                                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e1, 0, jsonLogs);
                                }
                            } else if (crouselSavedImageArray.length() > 1) {
                                flag = 0;
                                // Constructing CarouselPN hands over the saved image and icon
                                // lists; nothing else is called on the object here.
                                CarouselPN carouselPNObj = new CarouselPN(PushIntentService.this, intent, crouselSavedImageArray, actionParamsArray, crouselSavedIconArray, parsePushData);
                            }
                        } else {
                            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Standard, no image is found..", 0, jsonLogs);
                        }
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Crousel will be display as Standard, no image is found...", 0, jsonLogs);
                    }

                    if (flag == 1) {
                        setCrouselAsStandard(intent, nid, userId, actionParamsArray);
                    }
                }
            }, array.length(), PushIntentService.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, array);
        } catch (Exception e) {
            NVLogger.nv_log(PushIntentService.this, NVLogger.LogLevel.INFO, TAG, "Error22 = " + e, 0);
        }
    }


    /**
     * Downloads the "d" URL of each array entry into an array sized to the entry count, keeping
     * positions aligned with the JSON: entry i's image goes to index i. Entries that fail stay
     * null.
     */
    @SuppressLint("StaticFieldLeak")
    public class CrousalBitmapImageTask extends AsyncTask<JSONArray, Void, Bitmap[]> {
        public CrousalBitmapAsyncResponse delegate = null;
        public Context context;
        public Bitmap[] bmImage;
        public int bitmapImgSize;

        public CrousalBitmapImageTask(CrousalBitmapAsyncResponse asyncResponse, int bitmapImgSize, Context context) {
            delegate = asyncResponse;
            this.bitmapImgSize = bitmapImgSize;
            this.context = context;
        }

        @Override
        public Bitmap[] doInBackground(JSONArray... array) {
            // Sized from the length given at construction, which is the array's length, so index i
            // always fits.
            bmImage = new Bitmap[bitmapImgSize];
            try {
                if (array[0].length() > 0) {
                    for (int i = 0; i < array[0].length(); i++) {
                        JSONObject jsonObject = array[0].getJSONObject(i);
                        // Only a JSONException, such as a missing "d" key, is caught per entry. A
                        // network or URL error reaches the outer catch and stops the remaining
                        // downloads, leaving their slots null.
                        try {
                            String imgUrl = jsonObject.getString("d");
                            if (imgUrl != null && !imgUrl.isEmpty()) {
                                URL url = new URL(imgUrl);
                                InputStream input = url.openStream();
                                Bitmap Mybitmap = BitmapFactory.decodeStream(input);
                                input.close();
                                bmImage[i] = Mybitmap;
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
            NVLogger.nv_log(PushIntentService.this, NVLogger.LogLevel.INFO, TAG, "Crousel Images downloaded..", 2);
            // Runs on the main thread, so the delegate's saving and notification building happen
            // there.
            delegate.processFinish(result);
        }
    }

    /**
     * Callback used by CrousalBitmapImageTask to hand its downloaded bitmaps back to
     * downloadCrouselImagesFromUrl.
     */
    public interface CrousalBitmapAsyncResponse {

        void processFinish(Bitmap[] output);
    }

    /**
     * Shared fallback for every carousel failure: a standard notification with no style, posted
     * under the given nid.
     */
    private void setCrouselAsStandard(Intent intent, String nid, String userId, String actionParamsArray) {
        // Crousel Push as Standard
        generateNotification(PushIntentService.this, intent, null, nid, userId, actionParamsArray);
    }



}
