/*
 * Posts an animated push notification. init saves the push intent as a URI in shared preferences,
 * reads frame URLs from the "crousel" JSON extra and starts DownloadBitMaps, which fetches the
 * frames and an optional large icon off the main thread. replaceImageWithUrl stores the frames as
 * strings in gif_file.txt and in mainFileData, then gotoNextForNotification builds and posts a
 * notification whose expanded RemoteViews shows one frame. mPlayGif keeps re-posting it with the
 * next frame on a background thread, and mPauseGif and playPauseFunction stop or resume that
 * thread through the shared static flag playNotificationCheck. getInstance must run first so the
 * static context is set, and failures fall back to simplePush.
 */
package com.welmetix.welmetix.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVBitmapMethods;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class GifPN {
    /**
     * Integer form of the push NID, set each time the notification is built.
     */
    public static int iGifNid;
    /**
     * True while frames should keep cycling; the playback thread exits once it reads false, and
     * playPauseFunction uses it to choose between resuming and pausing.
     */
    public static Boolean playNotificationCheck = false;
    /**
     * Expanded view currently on the notification; after playback starts it points to the latest
     * frame copy, and when it is null mPlayGif rebuilds everything from gif_file.txt.
     */
    private static RemoteViews bigRemoteView;
    /**
     * Template for frames: the built expanded view with header, buttons and tap handler set up and
     * the play button hidden, but without a frame image.
     */
    private static RemoteViews baseRemoteView;
    /**
     * Incremented by each mPlayGif start; a playback thread stops once this no longer equals the
     * value it captured, so older threads stop posting frames.
     */
    private static volatile int playGeneration;
    public static NotificationManager gifNotificationManager;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static GifPN instance;
    /**
     * Push tag; when empty, the notification is posted and updated by id alone.
     */
    public static String tag = "";
    private static Notification gifNotification;
    /**
     * Frames decoded by gotoNextForNotification and indexed by the playback thread.
     */
    private static AnimationDrawable animationDrawable;
    /**
     * Push NID as a string, parsed to an int at every notify call.
     */
    private static String nid = "";
    /**
     * Frame interval in milliseconds, kept as a string; it comes from a "t" entry in init or from
     * a resource, and it is forced into 500–5000 before use.
     */
    private static String animationDelay = null;
    private final String TAG = "NV-GIS";
    public String nv_journeyInfo;
    private Bitmap iconbmp;
    private String iconUrl = null;
    /**
     * Parsed "crousel" array; replaceImageWithUrl later overwrites its entries in place with frame
     * strings.
     */
    private JSONArray imagesUrlArray;
    private JSONObject jsonLogs;
    private SharedPreferences settings;
    /**
     * Frames as an array of {"d": string} entries, handed from replaceImageWithUrl to
     * gotoNextForNotification(false).
     */
    private JSONArray mainFileData;
    /**
     * Frame URLs in payload order; DownloadBitMaps reads this list.
     */
    private ArrayList<String> urlList;
    public boolean checkHeader = true;
    public String actionExtra = "";
    public String sid = "";
    private Intent pushIntent;
    private NVPushBuilder nvBuilder;
    private ParsePushData parsePushData;
    private SharedPreferences.Editor editor;

    /**
     * Creates the shared instance lazily, without locking, and always replaces the static context,
     * so later work uses the most recent caller's context.
     */
    public static GifPN getInstance(Context context) {
        if (instance == null) {
            instance = new GifPN();
        }
        GifPN.context = context;
        return instance;
    }

    /**
     * Builds the whole notification from stored frames and the saved push intent, posts it showing
     * frame 0, then starts playback. With isFileExist true the frames are read from gif_file.txt;
     * with false, mainFileData is used.
     */
    private void gotoNextForNotification(Boolean isFileExist) {
        Context mContext = context;
        JSONArray movieJsonData = null;
        if (isFileExist.equals(true)) {
            NVUtils nvUtils = new NVUtils(context);
            movieJsonData = nvUtils.openFile(context, "gif_file.txt", 10);
        } else {
            movieJsonData = mainFileData;
        }
        if (movieJsonData != null) {
            // Each "d" string becomes one frame. Entries that fail to decode are logged and
            // skipped, so there can be fewer frames than payload entries. The 800 ms duration here
            // is not used for playback, which sleeps for animationDelay.
            animationDrawable = new AnimationDrawable();
            for (int i = 0; i < movieJsonData.length(); i++) {
                try {
                    JSONObject jsonObject = movieJsonData.getJSONObject(i);
                    String getImageString = jsonObject.getString("d");
                    Bitmap bitmap = NVBitmapMethods.stringToBitmap(getImageString);
                    animationDrawable.addFrame(new BitmapDrawable(bitmap), 800);
                } catch (Exception ex) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error9 = " + ex, 0);
                }
            }
        }
        String defaultValue = "0";
        Intent intent = null;
        // The intent that init saved as a URI is read back so this method can still run when only
        // preferences and the file remain; if parsing fails, intent stays null.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
        String extrasData = prefs.getString("GifData", defaultValue);
        try {
            intent = Intent.parseUri(extrasData, 0);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
        }
        // A new instance (the process was restarted) takes its payload from that URI too.
        if (parsePushData == null && intent != null) {
            pushIntent = intent;
            parsePushData = new ParsePushData(context, intent);
            parsePushData.initiate();
            nvBuilder = new NVPushBuilder();
        }
        // From here parsePushData must be non-null, set either by init or by the rebuild above.
        tag = parsePushData.getPushTag();
        String pushTitle = parsePushData.getTitle();
        String message = parsePushData.getMessage();
        nid = parsePushData.getPushNID();
        sid = parsePushData.getSid();
        String soundName = parsePushData.getSoundResName();
        String summeryTile = parsePushData.getSummary();
        actionExtra = parsePushData.getActionExtra();
        String btnTitleOne = parsePushData.getBtnTitleOne();
        String btnTitleTwo = parsePushData.getBtnTitleTwo();
        String btnTargetUrlOne = parsePushData.getBtnTargetUrlOne();
        String btnTargetUrlTwo = parsePushData.getBtnTargetUrlTwo();
        nv_journeyInfo = parsePushData.getJourneyInfo();

        Bitmap largeIconNull = null;
        // Large icon stored by DownloadBitMaps.onPostExecute; the default "0" means none was
        // stored.
        String getIconBmp = prefs.getString("iconBmp", defaultValue);

        if (!getIconBmp.equals(defaultValue)) {
            largeIconNull = NVBitmapMethods.stringToBitmap(getIconBmp);
        }

        try {
            // With no "t" from the payload, the nv_gifAnimationDelay integer resource is used if
            // present. Any value outside 500–5000, or one that fails to parse, becomes 800: a
            // resource of 6000 gives 800, a "t" of "1200" stays 1200, and "abc" lands in the catch
            // and gives 800.
            if (animationDelay == null) {
                int animDelay = 800;
                int resID = context.getResources().getIdentifier("nv_gifAnimationDelay", "integer",
                        context.getPackageName());

                if (resID != 0) {
                    animDelay = context.getResources().getInteger(resID);
                    if (animDelay < 500 || animDelay > 5000) {
                        animDelay = 800;
                    }
                }
                animationDelay = String.valueOf(animDelay);
            } else {
                int delay = Integer.parseInt(animationDelay);
                if (delay < 500 || delay > 5000) {
                    animationDelay = "800";
                }
            }
        } catch (Exception e) {
            animationDelay = "800";
        }
        try {
            // A missing or empty autoPlay means play; otherwise Boolean.parseBoolean decides, so
            // only "true" in any letter case plays. A null intent throws here, and the catch also
            // defaults to playing.
            String autoPlay = intent.getStringExtra("autoPlay");
            if (autoPlay != null && !autoPlay.isEmpty()) {
                if (Boolean.parseBoolean(autoPlay)) {
                    playNotificationCheck = true;
                } else {
                    playNotificationCheck = false;
                }
            } else {
                playNotificationCheck = true;
            }

        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 0);
            playNotificationCheck = true;
        }
        bigRemoteView = new RemoteViews(context.getPackageName(), R.layout.bigcustompush);
        String showHeader;
        try {
            showHeader = intent.getStringExtra("showHeader");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 0);
            showHeader = null;
        }
        // From API 31 up the header is always hidden, overriding both the extra and the resource.
        if (Build.VERSION.SDK_INT >= 31) {
            showHeader = "no";
        }
        // An extra of "yes" shows the header and any other non-empty value hides it. Without the
        // extra, the nvShowHeaderCustomNotif resource decides: only 0 hides, and a missing
        // resource shows.
        if (showHeader != null && !showHeader.isEmpty()) {
            if (showHeader.equals("yes")) {
                checkHeader = true;
            } else {
                checkHeader = false;
                bigRemoteView.setViewVisibility(R.id.headerLayout, View.GONE);
            }
        } else {
            int showCustomHeader = 0;
            int resID = context.getResources().getIdentifier("nvShowHeaderCustomNotif", "integer",
                    context.getPackageName());
            if (resID != 0) {
                showCustomHeader = context.getResources().getInteger(resID);
                if (showCustomHeader == 1) {
                    checkHeader = true;
                } else if (showCustomHeader == 0) {
                    checkHeader = false;
                    bigRemoteView.setViewVisibility(R.id.headerLayout, View.GONE);
                } else {
                    checkHeader = true;
                }
            } else {
                checkHeader = true;
            }
        }
        // The header title is the app label resource, then an app_name string resource, else
        // empty.
        int stringId = context.getApplicationInfo().labelRes;
        if (stringId != 0) {
            String setHeader = context.getString(stringId);
            bigRemoteView.setTextViewText(R.id.headerTile, setHeader);
        } else {
            int setResID = context.getResources().getIdentifier("app_name", "string",
                    context.getPackageName());
            if (setResID != 0) {
                String setHeader = context.getResources().getString(setResID);
                if (!setHeader.isEmpty() && !setHeader.equals(null)) {
                    bigRemoteView.setTextViewText(R.id.headerTile, setHeader);
                } else {
                    bigRemoteView.setTextViewText(R.id.headerTile, "");
                }
            } else {
                bigRemoteView.setTextViewText(R.id.headerTile, "");
            }
        }

        UIUtils uiUtils = new UIUtils(context);
        Bitmap mIconBitmap = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());
        bigRemoteView.setImageViewBitmap(R.id.smallicon, mIconBitmap);

        if (summeryTile != null && !summeryTile.isEmpty()) {
            bigRemoteView.setTextViewText(R.id.summmeryTile, "\u2022 " + summeryTile);
        }

        // Builds a 12-hour time label with a zero-padded minute: 00:05 gives "12:05 AM", 12:30
        // gives "12:30 PM", and 13:07 gives "1:07 PM".
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        String amPM = "AM";

        if (hours >= 12) {
            hours = hours - 12;
            amPM = "PM";
            if (hours == 0) {
                hours = 12;
            }
        } else if (hours == 0) {
            hours = 12;
        }

        int minutes = calendar.get(Calendar.MINUTE);
        String min;
        if (minutes < 10) {
            min = hours + ":0" + minutes + " " + amPM;
        } else {
            min = hours + ":" + minutes + " " + amPM;
        }

        bigRemoteView.setTextViewText(R.id.timepush, min);
        // A button shows only when it has both a title and a target URL; when both are hidden, the
        // whole button row is removed.
        int hideCountBtn = 0;
        if (btnTitleOne.equals("") || btnTargetUrlOne.equals("")) {
            bigRemoteView.setViewVisibility(R.id.btnId1, View.GONE);
            hideCountBtn++;
        } else {
            bigRemoteView.setViewVisibility(R.id.btnId1, View.VISIBLE);
            bigRemoteView.setTextViewText(R.id.btnId1, btnTitleOne);
            PendingIntent btnClickPending = parsePushData.getPushAction("button1", true);
            bigRemoteView.setOnClickPendingIntent(R.id.btnId1, btnClickPending);
        }

        if (btnTitleTwo.equals("") || btnTargetUrlTwo.equals("")) {
            bigRemoteView.setViewVisibility(R.id.btnId2, View.GONE);
            hideCountBtn++;
        } else {
            bigRemoteView.setViewVisibility(R.id.btnId2, View.VISIBLE);
            bigRemoteView.setTextViewText(R.id.btnId2, btnTitleTwo);
            PendingIntent btnClickPending = parsePushData.getPushAction("button2", true);
            bigRemoteView.setOnClickPendingIntent(R.id.btnId2, btnClickPending);
        }

        if (hideCountBtn == 2) {
            bigRemoteView.setViewVisibility(R.id.btnLayout, View.GONE);
        }

        // The channel name comes from the intent given to init or rebuilt above; it stays empty if
        // reading it throws.
        String channel = "";
        try {
            channel = pushIntent.getStringExtra("channel");
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }
        gifNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = nvBuilder.getChannel(context, channel, "");
        notificationBuilder.setCustomBigContentView(bigRemoteView)
                .setContentTitle(pushTitle)
                .setSmallIcon(R.drawable.sm_push_logo)
                .setContentText(message)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);


        if (largeIconNull != null) {
            notificationBuilder.setLargeIcon(largeIconNull);
        }

        if (summeryTile != null && !summeryTile.isEmpty()) {
            notificationBuilder.setSubText(summeryTile);
        }

        PendingIntent defaultpending = parsePushData.getPushAction("default", true);
        notificationBuilder.setContentIntent(defaultpending);

        // getVibration returns the builder used for the rest of the setup, so all later settings
        // go to defaultSound.
        NotificationCompat.Builder defaultSound = nvBuilder.getVibration(context, notificationBuilder, pushIntent.getExtras());
        Boolean smallIconNull1 = false;

        // The small icon is a drawable named by the nv_monoImageName string resource, else the
        // drawable found by the name sm_push_logo; if neither resolves, the icon set on the
        // builder above stays.
        int monoImageID = context.getResources().getIdentifier("nv_monoImageName", "string", context.getPackageName());
        if (monoImageID != 0) {
            String monoImageName = context.getString(monoImageID);
            int monoImage = context.getResources().getIdentifier(monoImageName, "drawable", context.getPackageName());
            if (monoImage != 0) {
                defaultSound.setSmallIcon(monoImage);
            } else {
                smallIconNull1 = true;
            }
        } else {
            smallIconNull1 = true;
        }

        if (smallIconNull1 == true) {
            int resId = context.getResources().getIdentifier("sm_push_logo", "drawable", context.getPackageName());
            if (resId != 0) {
                defaultSound.setSmallIcon(resId);
            }
        }

        // The accent colour comes from the push_small_icon_background resource, with a fixed
        // colour used when the resource is missing or cannot be read.
        int smallIconColor = context.getResources().getIdentifier("push_small_icon_background", "color", context.getPackageName());
        if (smallIconColor != 0) {
            try {
                defaultSound.setColor(context.getResources().getColor(smallIconColor));
            } catch (Exception e) {
                defaultSound.setColor(Color.parseColor("#a03844"));
            }
        } else {
            defaultSound.setColor(Color.parseColor("#a03844"));
        }
        Uri ringTone = nvBuilder.getRingtone(context, soundName);
        defaultSound.setSound(ringTone);

        // The expanded view is also put on the notification's legacy bigContentView field, which
        // playback and pause change before each re-post.
        gifNotification = defaultSound.build();
        gifNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        gifNotification.bigContentView = bigRemoteView;

        // Both PendingIntents target the same service but use different request codes, 110 for
        // dismissal and 113 for taps on the image, so the system keeps them apart; the "id" extra
        // carries the same number.
        int dismissPendingId = 110;
        Intent dismissIntent = new Intent(context, PushDismissListener.class);
        dismissIntent.putExtra("id", dismissPendingId);
        PendingIntent piDismiss = PendingIntent.getService(context, dismissPendingId, dismissIntent, PendingIntent.FLAG_IMMUTABLE);

        // Throws if the NID is not numeric; every notify call parses it again.
        iGifNid = Integer.parseInt(nid);
        int playStopID = 113;

        Intent dismissPI = new Intent(context, PushDismissListener.class);
        dismissPI.putExtra("id", playStopID);
        dismissPI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent playStopDismiss = PendingIntent.getService(context, playStopID, dismissPI, PendingIntent.FLAG_IMMUTABLE);
        bigRemoteView.setOnClickPendingIntent(R.id.gifBackground, playStopDismiss);
        gifNotification.deleteIntent = piDismiss;
        // Each played frame is drawn on a copy of this base view.
        baseRemoteView = bigRemoteView.clone();
        baseRemoteView.setViewVisibility(R.id.videoPreviewPlayButton, View.INVISIBLE);

        // Frame 0 is shown at once and playback starts from frame 1. With no frames this throws,
        // and when called from replaceImageWithUrl that reaches its catch and the simplePush
        // fallback.
        BitmapDrawable Frame = (BitmapDrawable) animationDrawable.getFrame(0);
        gifNotification.bigContentView.setImageViewBitmap(R.id.gifBackground, Frame.getBitmap());

        // With a tag, the notification is keyed by tag and id, otherwise by id alone; every
        // re-post uses the same key, so it updates the existing notification.
        if (tag == null || tag.equals("") || tag.isEmpty()) {
            bigRemoteView.setViewVisibility(R.id.videoPreviewPlayButton, View.INVISIBLE);
            gifNotificationManager.notify(Integer.parseInt(nid), gifNotification);
        } else {
            bigRemoteView.setViewVisibility(R.id.videoPreviewPlayButton, View.INVISIBLE);
            gifNotificationManager.notify(tag, Integer.parseInt(nid), gifNotification);
        }

        mPlayGif();
    }

    /**
     * Starts playback of the posted notification. If bigRemoteView is null, the notification is
     * first rebuilt from gif_file.txt, and that rebuild ends by calling this method again, now
     * with the view set.
     */
    private void mPlayGif() {
        if (bigRemoteView == null) {
            gotoNextForNotification(true);
        } else {
            bigRemoteView.setViewVisibility(R.id.videoPreviewPlayButton, View.INVISIBLE);
            // Clearing defaults keeps the repeated posts from requesting the default sound,
            // vibration or lights.
            gifNotification.defaults = 0;
            // Cycles through the frames and re-posts the notification until playback is paused
            final int generation = ++playGeneration;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Starts at 1 because frame 0 was already posted when the notification was
                    // built.
                    int currentFrame = 1;
                    int totalFrame;
                    try {
                        while (true) {
                            if (!playNotificationCheck || generation != playGeneration) {
                                return;
                            }
                            // Waits one interval before each frame; animationDelay was clamped
                            // when the notification was built.
                            SystemClock.sleep(Integer.parseInt(animationDelay));

                            // The index advances after the read and wraps below, so with three
                            // frames the order is 1, 2, 0, 1, 2. With a single frame, index 1 is
                            // out of range, which ends the loop through the catch.
                            BitmapDrawable Frame = (BitmapDrawable) animationDrawable.getFrame(currentFrame++);
                            // A fresh copy of the template is used for every frame, because
                            // RemoteViews records each setter as an action, and reusing one view
                            // would keep piling up bitmap actions.
                            RemoteViews frameView = baseRemoteView.clone();
                            frameView.setImageViewBitmap(R.id.gifBackground, Frame.getBitmap());
                            // Both references move to the new frame view, so mPauseGif later edits
                            // the view that shows the last frame.
                            bigRemoteView = frameView;
                            gifNotification.bigContentView = frameView;
                            // Checked again after the sleep and copy, so a pause or a newer start
                            // that arrives meanwhile is not overwritten by this frame.
                            if (playNotificationCheck.equals(true) && generation == playGeneration) {
                                if (tag == null || tag.equals("") || tag.isEmpty()) {
                                    gifNotificationManager.notify(Integer.parseInt(nid), gifNotification);
                                } else {
                                    gifNotificationManager.notify(tag, Integer.parseInt(nid), gifNotification);
                                }
                            }
                            totalFrame = animationDrawable.getNumberOfFrames();
                            if (currentFrame >= totalFrame) {
                                currentFrame = 0;
                            }
                        }
                    } catch (Exception ex) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error17 = " + ex, 0);
                    }
                }
            }).start();
            gifNotification.defaults = 0;
        }
    }

    /**
     * Entry point for a new push; it needs getInstance called first so the context is set, and it
     * does nothing when pushIntent is null.
     */
    public void init(Intent pushIntent, ParsePushData pushData) {
        String extrasData = "";
        String getSmallIconURL;
        NVUtils nvUtils = null;

        if (pushIntent != null) {
            this.pushIntent = pushIntent;
            settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            editor = settings.edit();
            // The whole intent is saved as a URI so gotoNextForNotification can rebuild the
            // payload later.
            extrasData = pushIntent.toUri(Intent.URI_INTENT_SCHEME);
            editor.putString("GifData", extrasData);
            editor.apply();
            parsePushData = pushData;
            nvUtils = new NVUtils(context);
            nvBuilder = new NVPushBuilder();

            // jsonLogs is attached to the download error logs below.
            try {
                nid = pushData.getPushNID();
                jsonLogs = new JSONObject();
                jsonLogs.put("PUSH-NID", nid);
                jsonLogs.put("Payload", nvUtils.formatIntentData(pushIntent.getExtras(), false));
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0);
            }

            try {
                // A missing extra gives null, which makes the JSONArray parse below throw and
                // sends the push to simplePush.
                getSmallIconURL = pushIntent.getStringExtra("crousel");
            } catch (Exception ex) {
                getSmallIconURL = "";
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + ex, 0);
            }

            try {
                //Check icon URL
                iconUrl = pushIntent.getStringExtra("icon");

            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
            }

            // Each entry needs a "d" URL, and an entry's "t" sets the frame delay, with the last
            // entry that has "t" winning. Any parse error falls back to simplePush, and no
            // download starts.
            try {
                imagesUrlArray = new JSONArray(getSmallIconURL);

                urlList = new ArrayList<>();

                for (int i = 0; i < imagesUrlArray.length(); i++) {
                    JSONObject jsonObject = imagesUrlArray.getJSONObject(i);
                    String mainUrl = jsonObject.getString("d");
                    urlList.add(mainUrl);
                    if (jsonObject.has("t")) {
                        animationDelay = jsonObject.getString("t");
                    }
                }
                // The download runs on a background thread; onPostExecute continues on the main
                // thread.
                new DownloadBitMaps(urlList).execute();

            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                simplePush(this.pushIntent, context);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadBitMaps extends AsyncTask<Void, Void, ArrayList<Bitmap>> {

        /**
         * Reused by the frame loop and the icon fetch; each request disconnects it in its finally
         * block.
         */
        public HttpURLConnection connection = null;
        public ArrayList<String> mUrlList;
        public int urlLength;
        public ArrayList<Bitmap> bitmapArrayList;


        private DownloadBitMaps(ArrayList<String> urlList) {
            mUrlList = urlList;
        }


        @Override
        public ArrayList<Bitmap> doInBackground(Void... param) {
            // Reads the outer urlList, which init passed in as mUrlList. A URL that fails to open
            // or connect is logged and skipped, so the result can hold fewer bitmaps than URLs.
            for (int i = 0; i < urlLength; i++) {
                String mUrl = urlList.get(i);
                NVUtils nvUtils = new NVUtils(context);
                URL url = nvUtils.stringToURL(mUrl);
                InputStream inputStream = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    // Each request is reported through the AppDynamics instrumentation callbacks
                    // before it is sent, after it is sent, or on a network error.
                    InstrumentationCallbacks.requestAboutToBeSent(connection);
                    try {
                        connection.connect();
                        InstrumentationCallbacks.requestSent(connection);
                    } catch(IOException e){
                        InstrumentationCallbacks.networkError(connection, e);
                        throw e;
                    }
                    inputStream = InstrumentationCallbacks.getInputStream(connection);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    Bitmap currentBmp = BitmapFactory.decodeStream(bufferedInputStream);
                    bitmapArrayList.add(currentBmp);
                } catch (Exception ex) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error4 = " + ex, 0, jsonLogs);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            InputStream inputStream1 = null;
            try {
                // Fetched only when the payload had an "icon" extra; a failure is logged and
                // leaves the icon unset.
                if (iconUrl != null) {
                    NVUtils nvUtils1 = new NVUtils(context);
                    URL url = nvUtils1.stringToURL(iconUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    InstrumentationCallbacks.requestAboutToBeSent(connection);
                    try {
                        connection.connect();
                        InstrumentationCallbacks.requestSent(connection);
                    } catch(IOException e){
                        InstrumentationCallbacks.networkError(connection, e);
                        throw e;
                    }
                    inputStream1 = InstrumentationCallbacks.getInputStream(connection);
                    BufferedInputStream bufferedInputStream1 = new BufferedInputStream(inputStream1);
                    iconbmp = BitmapFactory.decodeStream(bufferedInputStream1);
                }

            } catch (Exception ex) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error5 = " + ex, 0, jsonLogs);
            } finally {
                try {
                    if (inputStream1 != null) {
                        inputStream1.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmapArrayList;
        }

        @Override
        public void onPostExecute(ArrayList<Bitmap> result) {
            super.onPostExecute(result);

            try {
                if (iconbmp != null) {
                    settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                    editor = settings.edit();
                    String iconBmpData = NVBitmapMethods.bitmapToString(iconbmp);
                    editor.putString("iconBmp", iconBmpData);
                    editor.apply();
                }

                // An empty list still reaches replaceImageWithUrl, which then builds a
                // notification from the unchanged URL entries.
                if (result != null) {
                    replaceImageWithUrl(result);
                }
            } catch (Exception ex) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + ex, 0);
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            urlLength = mUrlList.size();
            bitmapArrayList = new ArrayList<>();
        }
    }

    /**
     * Converts each bitmap to a string and writes {"d": string} over the matching index of
     * imagesUrlArray, dropping that entry's URL and "t". If fewer bitmaps came back than URLs, the
     * later entries keep their URL objects. The notification is built from the in-memory copy only
     * when the file write succeeds and the file reads back non-null.
     */
    private void replaceImageWithUrl(ArrayList<Bitmap> decoded) {
        try {
            mainFileData = new JSONArray();
            JSONObject gifObject = null;
            int urlLength = decoded.size();
            for (int i = 0; i < urlLength; i++) {
                gifObject = new JSONObject();
                String bitmapString = NVBitmapMethods.bitmapToString(decoded.get(i));
                gifObject.put("d", bitmapString);
                imagesUrlArray.put(i, gifObject);
            }

            mainFileData = imagesUrlArray;
            String stringData = mainFileData.toString();
            NVUtils nvUtils = new NVUtils(context);
            Boolean fileStatus = nvUtils.writeToFile("gif_file.txt", stringData);

            if (fileStatus.equals(true)) {
                NVUtils nvUtils1 = new NVUtils(context);
                JSONArray movieJson = nvUtils1.openFile(context, "gif_file.txt", 1);
                if (movieJson != null) {
                    gotoNextForNotification(false);
                }
            } else {
                // A failed write is only logged: no notification is posted and no fallback runs.
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "File Not Written !!!", 0);
            }

        } catch (Exception e) {
            // Any failure here, including one thrown while building the notification, sends the
            // push to simplePush.
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0, jsonLogs);
            simplePush(pushIntent, context);
        }
    }

    /**
     * Fallback that re-sends the intent to PushIntentService as type "1" with a fixed job id. An
     * empty type enqueues nothing; a missing "type" makes equals throw, which is only logged, so
     * nothing is enqueued either.
     */
    private void simplePush(Intent intent, Context context) {
        try {
            String sendType = intent.getStringExtra("type");
            if (!sendType.equals("")) {
                intent.putExtra("type", "1");
                JobIntentService.enqueueWork(context, PushIntentService.class, 557890, intent);
            }
        } catch (Exception ex) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error18 = " + ex, 0);
        }
    }

    /**
     * Stops playback by clearing the flag, then, 80 ms later on the calling thread's looper, shows
     * the play icon over the current frame and re-posts once. It needs a Looper on the calling
     * thread and an already built notification.
     */
    public void mPauseGif() {
        playNotificationCheck = false;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // bigRemoteView and gifNotification.bigContentView are the same object here, so
                // both edits land in the posted view; resuming discards them, since new frames are
                // copied from the template, where the button is hidden.
                bigRemoteView.setViewVisibility(R.id.videoPreviewPlayButton, View.VISIBLE);
                gifNotification.bigContentView.setImageViewResource(R.id.videoPreviewPlayButton, R.drawable.playgificon);

                if (tag == null || tag.equals("") || tag.isEmpty()) {
                    gifNotificationManager.notify(Integer.parseInt(nid), gifNotification);
                } else {
                    gifNotificationManager.notify(tag, Integer.parseInt(nid), gifNotification);
                }
            }
        }, 80);
    }

    /**
     * Toggles on the shared flag: when paused it resumes through mPlayGif, which starts a new
     * generation, and when playing it pauses.
     */
    public void playPauseFunction() {
        if (!playNotificationCheck) {
            playNotificationCheck = true;
            mPlayGif();
        } else {
            mPauseGif();
        }
    }
}
