/*
 * Shows a push notification with a live countdown and replaces it with a plain push when the
 * countdown ends. sendPush parses the intent into fields, works out the countdown length in
 * seconds, and starts an image download. When the download finishes, on the main thread,
 * goForPushNotification builds collapsed and expanded RemoteViews with a counting-down chronometer
 * and posts them through the static notification manager. timerRunner then schedules a check just
 * before the countdown ends; if the notification is still in the tray, a standard or rich push is
 * sent from the same intent.
 */
package com.welmetix.welmetix.push.timer;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.push.rich.DefaultRP;
import com.welmetix.welmetix.push.standard.DefaultSP;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Calendar;

public class CustomTP {
    /**
     * Static, so it is shared by every instance; sendPush assigns it before any rendering path can
     * read it.
     */
    private static NotificationManager mNotificationManager;
    private final String TAG = "NV-CTP";
    public Context context;
    private String pushBgColor, nv_Title, nv_Msg, nv_Tag, nv_Summary, titleTextColor, msgTextColor, titleAfterTimerEnd, msgAfterTimerEnd, ctaLabel1, ctaUrl1, ctaLabel2, ctaUrl2;
    /**
     * timerEnd and timerThreshold are in seconds. timerThreshold is -1 when no threshold was
     * supplied.
     */
    private int nid, timerEnd, timerThreshold;
    private Bitmap richImg;
    private ParsePushData parseNotificationData;
    public NVUtils nvUtils;
    public UIUtils uiUtils;
    private NotificationCompat.Builder mBuilder;
    public Intent intentInfo;
    public NVPushBuilder notificationBuilder;
    private String showHeader;
    public boolean checkHeader = true;
    /**
     * Shared singleton used to post the end-of-timer replacement push off the main thread.
     */
    public AsyncHelper asyncHelper;

    public CustomTP(Context context) {
        this.context = context;
        this.nvUtils = new NVUtils(this.context);
        this.uiUtils = new UIUtils(this.context);
        this.notificationBuilder = new NVPushBuilder();
        this.asyncHelper = AsyncHelper.getInstance();
    }

    /**
     * Takes the text after "$D_" as an epoch time in seconds and returns the seconds left until
     * then. For example, "$D_5000" with a current epoch second of 4940 gives 60. Without the
     * marker, "-1" is used as the epoch value, so the result is negative. A non-numeric part
     * throws NumberFormatException, and the int cast truncates values outside int range.
     */
    private int getTimerEnd(String timerEndDate) {
        if (timerEndDate == null || timerEndDate.isEmpty() || !timerEndDate.contains("$D_"))
            timerEndDate = "-1";
        else
            timerEndDate = timerEndDate.split("\\$D_")[1];
        long timerEnd = Long.parseLong(timerEndDate) - (System.currentTimeMillis() / 1000);
        return (int) (timerEnd);
    }

    /**
     * A null or empty threshold becomes -1. Any other text is parsed as an int, and non-numeric
     * text throws NumberFormatException up to sendPush.
     */
    private int getTimerThreshold(String timerThresholdString) {
        String timerThreshold;
        if (timerThresholdString == null || timerThresholdString.isEmpty())
            timerThreshold = "-1";
        else
            timerThreshold = timerThresholdString;
        return Integer.parseInt(timerThreshold);
    }

    /**
     * Fetches the rich image on a background thread, then always continues to rendering on the
     * main thread, with or without a bitmap.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadImage extends AsyncTask<Void, Void, Bitmap> {
        public String mURL;
        public Bitmap image_Bitmap = null;
        public HttpURLConnection connection = null;

        private DownloadImage(String URL) {
            this.mURL = URL;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                connection = (HttpURLConnection) nvUtils.stringToURL(mURL).openConnection();
                // The connect call is wrapped in AppDynamics instrumentation callbacks so the
                // request and any network error are reported. The IOException is rethrown after
                // reporting so the outer catch logs it.
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                try {
                    connection.connect();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                InputStream inputStream = InstrumentationCallbacks.getInputStream(connection);
                BufferedInputStream buf = new BufferedInputStream(inputStream);
                image_Bitmap = BitmapFactory.decodeStream(buf);
                buf.close();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
            return image_Bitmap;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Image Downloading finish.", 2);
                richImg = result;
            } else {
                richImg = null;
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "NULL Bitmap Image going for simple push.", 2);
            }
            goForPushNotification();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "Image Downloading Start", 2);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void goForPushNotification() {
        try {
            RemoteViews contentView_collapsed = new RemoteViews(context.getPackageName(), R.layout.nv_timer_push_coll);
            RemoteViews contentView_expanded = new RemoteViews(context.getPackageName(), R.layout.nv_timer_push_exp);
            // timerAdd is in milliseconds, with 1000 added on top of the chosen duration. A
            // threshold of 30 gives 31000 ms. With no usable threshold and timerEnd 45, it gives
            // 46000 ms.
            int timerAdd = 1000;
            // A threshold of 10 or more wins over timerEnd. With no threshold, or one below 10, an
            // end time under 10 seconds away drops to an ordinary push instead of a timer.
            if (timerThreshold != -1 && timerThreshold >= 10) {
                timerAdd += timerThreshold * 1000;
            } else if (timerEnd < 10) {
                NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "Not rendering notification as Timer as Timer End value lesser than threshold (10 seconds) from current time: " + timerEnd, 0);
                DefaultSP defaultSP = new DefaultSP(context);
                defaultSP.sendPush(this.intentInfo);
                return;
            } else {
                timerAdd += timerEnd * 1000;
            }

            // From Android 12 on the header is always hidden, overriding the showHeader extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                showHeader = "no";
            }

            // With no showHeader extra, the app's optional integer resource
            // nvShowHeaderCustomNotif decides. A missing resource or a nonzero value keeps the
            // header, and 0 hides the metadata row in both layouts. Any extra other than "yes"
            // hides it.
            if (showHeader == null || showHeader.isEmpty()) {
                int showHeaderOpt = 0;
                int resNotifHeaderId = context.getResources().getIdentifier("nvShowHeaderCustomNotif", "integer", context.getPackageName());
                if (resNotifHeaderId != 0)
                    showHeaderOpt = context.getResources().getInteger(resNotifHeaderId);
                if (resNotifHeaderId == 0 || showHeaderOpt != 0) {
                    checkHeader = true;
                } else {
                    checkHeader = false;
                    contentView_expanded.setViewVisibility(R.id.metadata, View.GONE);
                    contentView_collapsed.setViewVisibility(R.id.metadata, View.GONE);
                }
            } else if (showHeader.equals("yes")) {
                checkHeader = true;
            } else {
                checkHeader = false;
                contentView_expanded.setViewVisibility(R.id.metadata, View.GONE);
                contentView_collapsed.setViewVisibility(R.id.metadata, View.GONE);
            }
            contentView_collapsed.setTextViewText(R.id.title, nv_Title);
            contentView_expanded.setTextViewText(R.id.title, nv_Title);
            contentView_collapsed.setTextViewText(R.id.msg2, nv_Msg);
            contentView_collapsed.setImageViewBitmap(R.id.small_icon, BitmapFactory.decodeResource(context.getResources(), R.drawable.sm_push_logo));
            contentView_expanded.setImageViewBitmap(R.id.small_icon, BitmapFactory.decodeResource(context.getResources(), R.drawable.sm_push_logo));
            contentView_collapsed.setTextViewText(R.id.subtitle, nv_Summary);
            contentView_expanded.setTextViewText(R.id.subtitle, nv_Summary);


            // The separator before the subtitle is hidden when there is no summary, so no dangling
            // divider is shown.
            if (nv_Summary == null || nv_Summary.isEmpty()) {
                contentView_collapsed.setViewVisibility(R.id.sep_subtitle, View.GONE);
                contentView_expanded.setViewVisibility(R.id.sep_subtitle, View.GONE);
            }

            // The chronometer base is set timerAdd ms into the future, and counting down displays
            // the time left until that base. Both layouts get the same base so they agree.
            contentView_collapsed.setChronometer(R.id.chronometer, (SystemClock.elapsedRealtime() + timerAdd), null, true);
            contentView_expanded.setChronometer(R.id.chronometer, (SystemClock.elapsedRealtime() + timerAdd), null, true);

            contentView_collapsed.setChronometerCountDown(R.id.chronometer, true);
            contentView_expanded.setChronometerCountDown(R.id.chronometer, true);

            // With an image, the expanded layout shows it and moves the message into msgS. Without
            // one, the image view is hidden and the message goes in msg.
            if (richImg != null) {
                contentView_expanded.setViewVisibility(R.id.big_image, View.VISIBLE);
                contentView_expanded.setImageViewBitmap(R.id.big_image, richImg);
                contentView_expanded.setTextViewText(R.id.msgS, nv_Msg);
                contentView_expanded.setViewVisibility(R.id.msg, View.GONE);
            } else {
                contentView_expanded.setViewVisibility(R.id.big_image, View.GONE);
                contentView_expanded.setTextViewText(R.id.msg, nv_Msg);
                contentView_expanded.setViewVisibility(R.id.msgS, View.GONE);
            }

            // The app name comes from the application label. If there is no label resource, it
            // falls back to a string named app_name, and if that is also missing or empty, the
            // field is blanked.
            int stringId = context.getApplicationInfo().labelRes;
            String appNameSt;
            if (stringId == 0) {
                int fallbackStringId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
                if (fallbackStringId != 0) {
                    appNameSt = context.getResources().getString(fallbackStringId);
                    if (!appNameSt.isEmpty()) {
                        contentView_collapsed.setTextViewText(R.id.app_name, appNameSt);
                        contentView_expanded.setTextViewText(R.id.app_name, appNameSt);
                    } else {
                        contentView_collapsed.setTextViewText(R.id.app_name, "");
                        contentView_expanded.setTextViewText(R.id.app_name, "");
                    }
                } else {
                    contentView_collapsed.setTextViewText(R.id.app_name, "");
                    contentView_expanded.setTextViewText(R.id.app_name, "");
                }
            } else {
                appNameSt = context.getString(stringId);
                contentView_collapsed.setTextViewText(R.id.app_name, appNameSt);
                contentView_expanded.setTextViewText(R.id.app_name, appNameSt);
            }
            // Builds a 12-hour timestamp for the header. Hour 0 becomes 12 AM, 12 stays 12 PM, and
            // 15 becomes 3 PM. Minutes under 10 get a leading zero, so 15:07 shows as "3:07 PM".
            Calendar cal = Calendar.getInstance();
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            String mode;
            if (hours >= 12) {
                mode = "PM";
                hours = hours - 12;
                if (hours == 0)
                    hours = 12;
            } else {
                mode = "AM";
                if (hours == 0)
                    hours = 12;
            }
            String timestamp;
            int minutes = cal.get(Calendar.MINUTE);
            if (minutes < 10)
                timestamp = hours + ":0" + minutes + " " + mode;
            else
                timestamp = hours + ":" + minutes + " " + mode;

            contentView_collapsed.setTextViewText(R.id.timestamp, timestamp);
            contentView_expanded.setTextViewText(R.id.timestamp, timestamp);

            // Colour setters do nothing for null or empty colour strings, so layout defaults
            // remain. Title and message colours are applied to both layouts, and each background
            // goes to its own root view.
            setCustomContentViewTitleColour(contentView_collapsed, titleTextColor);
            setCustomContentViewMessageColour(contentView_collapsed, msgTextColor);
            setCustomContentViewTitleColour(contentView_expanded, titleTextColor);
            setCustomContentViewMessageColour(contentView_expanded, msgTextColor);
            setCustomContentViewCollapsedBackgroundColour(contentView_collapsed, pushBgColor);
            setCustomContentViewExpandedBackgroundColour(contentView_expanded, pushBgColor);

            // The default tap action covers the whole layout in both views and is also the
            // builder's content intent.
            PendingIntent pendingIntentMainTap = parseNotificationData.getPushAction("default", true);
            contentView_collapsed.setOnClickPendingIntent(R.id.mainPushLayout, pendingIntentMainTap);
            contentView_expanded.setOnClickPendingIntent(R.id.mainPushLayout, pendingIntentMainTap);
            // A button shows only when both its label and its URL are non-empty. Buttons exist
            // only in the expanded layout and are tinted with the builder's mono colour.
            if (ctaLabel1 != null && !ctaLabel1.isEmpty() && ctaUrl1 != null && !ctaUrl1.isEmpty()) {
                contentView_expanded.setViewVisibility(R.id.cta1, View.VISIBLE);
                contentView_expanded.setTextViewText(R.id.cta1, ctaLabel1);
                setCustomContentViewCtaColour(contentView_expanded, notificationBuilder.getMonoColor(context), R.id.cta1);
                PendingIntent pendingIntent1 = parseNotificationData.getPushAction("button1", true);
                contentView_expanded.setOnClickPendingIntent(R.id.cta1, pendingIntent1);
            } else {
                contentView_expanded.setViewVisibility(R.id.cta1, View.GONE);
            }
            if (ctaLabel2 != null && ctaUrl2 != null && !ctaLabel2.isEmpty() && !ctaUrl2.isEmpty()) {
                contentView_expanded.setViewVisibility(R.id.cta2, View.VISIBLE);
                setCustomContentViewCtaColour(contentView_expanded, notificationBuilder.getMonoColor(context), R.id.cta2);
                contentView_expanded.setTextViewText(R.id.cta2, ctaLabel2);
                PendingIntent pendingIntent2 = parseNotificationData.getPushAction("button2", true);
                contentView_expanded.setOnClickPendingIntent(R.id.cta2, pendingIntent2);
            } else {
                contentView_expanded.setViewVisibility(R.id.cta2, View.GONE);
            }
            // When all four button fields are empty and an image exists, the bottom row is hidden
            // and the image is shown full size instead.
            if ((ctaLabel1 == null || ctaLabel1.isEmpty()) && (ctaUrl1 == null || ctaUrl1.isEmpty()) && (ctaLabel2 == null || ctaLabel2.isEmpty()) && (ctaUrl2 == null || ctaUrl2.isEmpty())) {
                if (richImg != null) {
                    contentView_expanded.setViewVisibility(R.id.bottomLayout, View.GONE);
                    contentView_expanded.setViewVisibility(R.id.big_image_full, View.VISIBLE);
                    contentView_expanded.setImageViewBitmap(R.id.big_image_full, richImg);
                }
            }

            // setTimeoutAfter(timerAdd) lets the system remove the notification when the countdown
            // reaches zero. setContentTitle and setContentText give a text fallback alongside the
            // custom views.
            mBuilder.setCustomContentView(contentView_collapsed)
                    .setCustomBigContentView(contentView_expanded)
                    .setContentTitle(nv_Title)
                    .setContentText(nv_Msg)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntentMainTap)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntentMainTap)
                    .setColor(notificationBuilder.getMonoColor(context))
                    .setTimeoutAfter(timerAdd);

            // Below Android 12 the builder's own chronometer flag is also set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                mBuilder.setUsesChronometer(true);
            }

            if (nv_Summary != null && !nv_Summary.isEmpty())
                mBuilder.setSubText(nv_Summary);

            Notification notif = mBuilder.build();

            // With a tag, the notification is posted under tag and nid. Otherwise it is posted
            // under nid alone. isNotificationInTray later checks only the id.
            if (this.nv_Tag != null && !this.nv_Tag.equals("") && !this.nv_Tag.isEmpty()) {
                mNotificationManager.notify(this.nv_Tag, this.nid, notif);
            } else {
                mNotificationManager.notify(this.nid, notif);
            }
            // Called only after notify succeeds, so the replacement push is scheduled only for a
            // timer that was actually shown.
            timerRunner(timerAdd);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
    }

    /**
     * Fully transparent white is the fallback colour if the string can't be parsed by getColour;
     * the expanded variant below does the same for its own root view.
     */
    private void setCustomContentViewCollapsedBackgroundColour(RemoteViews contentView, String pushBgColor) {
        if (pushBgColor != null && !pushBgColor.isEmpty())
            contentView.setInt(R.id.content_view_small, "setBackgroundColor", uiUtils.getColour(pushBgColor, "#00FFFFFF"));
    }

    private void setCustomContentViewExpandedBackgroundColour(RemoteViews contentView, String pushBgColor) {
        if (pushBgColor != null && !pushBgColor.isEmpty())
            contentView.setInt(R.id.content_view_big, "setBackgroundColor", uiUtils.getColour(pushBgColor, "#00FFFFFF"));
    }

    /**
     * The title and message setters fall back to black.
     */
    private void setCustomContentViewTitleColour(RemoteViews contentView, String pushTitleColor) {
        if (pushTitleColor != null && !pushTitleColor.isEmpty())
            contentView.setTextColor(R.id.title, uiUtils.getColour(pushTitleColor, "#000000"));
    }

    private void setCustomContentViewMessageColour(RemoteViews contentView, String pushMsgColor) {
        if (pushMsgColor != null && !pushMsgColor.isEmpty())
            contentView.setTextColor(R.id.msg, uiUtils.getColour(pushMsgColor, "#000000"));
    }

    private void setCustomContentViewCtaColour(RemoteViews contentView, int pushButtonColor, int viewId) {
        contentView.setTextColor(viewId, pushButtonColor);
    }

    /**
     * Schedules the end-of-timer swap. The alternate title and message are written into the shared
     * intent first, so the replacement push built from intentInfo carries them; each extra is only
     * overwritten when its alternate is non-empty.
     */
    private void timerRunner(int timerAdd) {
        Handler handler = new Handler(Looper.getMainLooper());

        if (titleAfterTimerEnd != null && !titleAfterTimerEnd.isEmpty())
            intentInfo.putExtra("title", titleAfterTimerEnd);

        if (msgAfterTimerEnd != null && !msgAfterTimerEnd.isEmpty())
            intentInfo.putExtra("message", msgAfterTimerEnd);

        // Fires 100 ms before timerAdd, just ahead of the builder's timeout, so the notification
        // can still be found in the tray. If the user dismissed it, nothing is sent. The send
        // itself is posted through AsyncHelper off the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void run() {
                if (isNotificationInTray(context, nid)) {
                    asyncHelper.postAsyncSafely("TemplateRenderer#timerRunner", new Runnable() {
                        @Override
                        public void run() {
                            // The check uses the original title and message. The replacement is
                            // rich when an image was downloaded and standard otherwise.
                            if (nv_Title != null && !nv_Title.isEmpty() && nv_Msg != null && !nv_Msg.isEmpty()) {
                                if (richImg != null) {
                                    DefaultRP defaultBP = new DefaultRP(context);
                                    defaultBP.sendPush(intentInfo);
                                } else {
                                    DefaultSP defaultSP = new DefaultSP(context);
                                    defaultSP.sendPush(intentInfo);
                                }
                            }
                        }
                    });
                }
            }
        }, (timerAdd - 100));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isNotificationInTray(Context ctx, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification active : activeNotifications) {
            if (active.getId() == notificationId) {
                // Notification is in tray.
                return true;
            }
        }
        // Not in tray or it got cancelled.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sendPush(Intent intentInfo) {
        this.intentInfo = intentInfo;
        parseNotificationData = new ParsePushData(this.context, this.intentInfo);
        boolean initiated = parseNotificationData.initiate();
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (initiated) {
            nid = Integer.parseInt(parseNotificationData.getPushNID());
            timerThreshold = getTimerThreshold(parseNotificationData.getTimerThreshold());
            timerEnd = getTimerEnd(parseNotificationData.getTimerEnd());
            // Returns early, posting nothing, when both computed values equal -1.
            if (timerThreshold == -1 && timerEnd == -1) {
                NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "Timer Threshold or End time not defined. Not showing notification for NID-> " + nid, 1);
                return;
            }
            nv_Msg = parseNotificationData.getMessage();
            nv_Title = parseNotificationData.getTitle();
            nv_Tag = parseNotificationData.getPushTag();
            nv_Summary = parseNotificationData.getSummary();
            // The builder comes from the channel configuration in the payload and is completed in
            // goForPushNotification.
            mBuilder = notificationBuilder.getChannel(this.context, parseNotificationData.getChannelConfig(), "");
            pushBgColor = parseNotificationData.getPushBackground();
            titleTextColor = parseNotificationData.getTitleColor();
            msgTextColor = parseNotificationData.getMsgColor();
            titleAfterTimerEnd = parseNotificationData.getTimerTitleAlt();
            msgAfterTimerEnd = parseNotificationData.getTimerMsgAlt();
            ctaLabel1 = parseNotificationData.getBtnTitleOne();
            ctaUrl1 = parseNotificationData.getBtnTargetUrlOne();
            ctaLabel2 = parseNotificationData.getBtnTitleTwo();
            ctaUrl2 = parseNotificationData.getBtnTargetUrlTwo();
            try {
                // A failure reading the showHeader extra is logged and leaves the field as it was,
                // which the header logic treats as no extra when still null.
                showHeader = intentInfo.getStringExtra("showHeader");
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error = " + e, 0);
            }
            // Rendering continues asynchronously in DownloadImage.onPostExecute, so sendPush
            // returns before anything is shown.
            new DownloadImage(parseNotificationData.getPushRichImage()).execute();
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "There was an Error in Parsing Push Data.", 0);
        }
    }
}
