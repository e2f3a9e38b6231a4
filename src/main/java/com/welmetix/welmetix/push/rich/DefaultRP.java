/*
 * Turns a push-message Intent into a status-bar notification that shows a large picture. Control
 * runs sendPush, parseIntentData, checkForRichImage, checkForStandardPush, checkForPushIcon,
 * fetchPushAllData, proceedToBuildRichUI and finally notifyPush. The picture is either loaded from
 * internal storage or downloaded, and the push icon is downloaded, both on the AsyncTask thread
 * pool, so the chain resumes in download callbacks. When no picture can be obtained, the original
 * Intent is handed to DefaultSP instead. Per-push data lives in instance fields written during
 * parsing and read during building, so each push processed by an instance overwrites the previous
 * push's values.
 */
package com.welmetix.welmetix.push.rich;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.downloaders.PushIconDownloader;
import com.welmetix.welmetix.downloaders.RichPushDownloader;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.push.standard.DefaultSP;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

/**
 * This built in class is used to handle the Rich Push notifications
 * and then display them on status bar.
 */
public class DefaultRP {
    private final String TAG = "NV-DRP";
    public Context context;
    public NVPushBuilder nvBuilder;
    public UIUtils uiUtils;
    public NVUtils nvUtils;
    /**
     * Extras of the incoming Intent; parsing, the channel lookup and the vibration settings all
     * read from this same bundle.
     */
    private Bundle pushBundle;
    /**
     * Kept so that the standard fallback can forward the original Intent, with its extras altered,
     * to DefaultSP.
     */
    private Intent pushMainIntent;

    private String pushNID;
    private String pushTAG;
    private String title;
    private String message;
    private String summary;
    private String defaultTarget;
    private String sound;
    private String pushIcon;

    private String btnTitleOne;
    private String btnUrlOne;
    private String btnTitleTwo;
    private String btnUrlTwo;

    private Bitmap nvAppIcon;

    private PendingIntent defaultActionIntent;
    private PendingIntent actionOnePI;
    private PendingIntent actionTwoPI;

    private Notification notification;

    /**
     * Set to true when the bundle carries a "bigImgBitmap" key, meaning the picture value is a
     * file name inside the "CrouselFolder" storage folder rather than a URL to download.
     */
    private boolean isRichFromCrousel = false;

    /**
     * Creates the helper objects once and binds them to the given context; no push work starts
     * until sendPush is called.
     */
    public DefaultRP(Context mContext) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-1", 2);
        this.context = mContext;
        uiUtils = new UIUtils(context);
        nvUtils = new NVUtils(context);
        nvBuilder = new NVPushBuilder();
    }

    /*
    This public method acts as an entry point for this class.
    * */
    public void sendPush(Intent msgIntent) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-2", 2);
        this.pushMainIntent = msgIntent;

        // Every failure is logged and swallowed, so callers never see an exception. A null Intent
        // or empty extras ends the flow with no notification at all, not even a standard one.
        try {
            if (msgIntent != null) {
                pushBundle = msgIntent.getExtras();
                if (pushBundle != null && !pushBundle.isEmpty()) {
                    parseIntentData();
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = Data in Intent found NULL/Empty.", 0);
                }
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = Intent found NULL/Empty.", 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
        }

    }

    /*----------------------Rich common code starts here-----------------------------*/

    /*
    this method is used to handles the all Rich type data
    * */
    private void parseIntentData() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-3", 2);
        try {
            // If initiate() returns false the flow stops here with only a log entry; there is no
            // standard fallback for data that fails to parse.
            ParsePushData parsePD = new ParsePushData(context, pushBundle);
            if (parsePD.initiate()) {
                pushNID = parsePD.getPushNID();
                pushIcon = parsePD.getPushBigIcon();
                String pushRichImage;
                // Only the presence of the key selects the stored-image path, so the key wins even
                // if the bundle also holds a picture URL.
                if (pushBundle.containsKey("bigImgBitmap")) {
                    isRichFromCrousel = true;
                    pushRichImage = pushBundle.getString("bigImgBitmap");
                } else {
                    pushRichImage = parsePD.getPushRichImage();
                }
                //Calls method to check for Rich image
                checkForRichImage(parsePD, pushRichImage);
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = Rich Push data parsing failed.", 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
        }
    }

    /*
    This method verifies the ImageURL and then, if 'isRichFromCrousel' is set, loads the stored
    Rich image, else downloads it. Falls back to Standard push when no image can be processed.
    * */
    private void checkForRichImage(final ParsePushData parsePD, String pushRichImage) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-4 -> NID = " + pushNID, 2);

        // Starts true and is cleared only after the load or download has been started without an
        // exception. An empty or null picture value, or any failure before that point, therefore
        // sends the push as standard.
        boolean gotoStandardPush = true;

        try {
            if (pushRichImage != null && !pushRichImage.isEmpty()) {
                try {
                    Bitmap input_rpBitmap = null;
                    if (isRichFromCrousel) {
                        input_rpBitmap = nvUtils.loadBitmapFromInternalStorage(pushRichImage, "CrouselFolder");
                        checkForStandardPush(input_rpBitmap, parsePD);
                    } else {
                        // The download runs asynchronously and reports through the listener; a
                        // null resultBitmap is treated as failure by checkForStandardPush, which
                        // then falls back by itself.
                        RichPushDownloader richPushDownloader = new RichPushDownloader(context, new RichPushDownloader.RichPushListener() {
                            @Override
                            public void onResult(Bitmap resultBitmap) {
                                checkForStandardPush(resultBitmap, parsePD);
                            }

                        });
                        richPushDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pushRichImage);
                    }
                    // Reached only when neither branch threw. In the stored-image case
                    // checkForStandardPush has already run synchronously and handled a null
                    // bitmap, so the fallback below must not fire a second time.
                    gotoStandardPush = false;
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                }
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = No RichImage URL is found for NID = " + pushNID + ".", 2);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
        }
        if (gotoStandardPush) {
            //Calls method to send Push with Standard UI.
            proceedForStandardPush();
        }

    }


    /*
    Continues with the push icon when the Rich image is available, else falls back to Standard push.
    * */
    private void checkForStandardPush(Bitmap rpBitmap, ParsePushData parsePD) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-8 -> NID = " + pushNID, 2);
        boolean gotoStandardPush = true;
        try {
            // A null bitmap comes from a failed download or a missing stored file; both cases fall
            // back to the standard push.
            if (rpBitmap != null) {
                gotoStandardPush = false;
                checkForPushIcon(parsePD, rpBitmap);
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = RichImage downloading failed for NID = " + pushNID + ".", 2);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = " + e, 0);
        }
        if (gotoStandardPush) {
            //Calls method to send Push with Standard UI.
            proceedForStandardPush();
        }
    }

    /**
     * Downloads the push icon when its URL is non-empty and continues in the listener with
     * whatever bitmap arrives, possibly null. Otherwise it calls fetchPushAllData directly with a
     * null icon, so the notification later uses the app icon.
     */
    private void checkForPushIcon(final ParsePushData parsePD, final Bitmap richImgBitmap) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-5 -> NID = " + pushNID, 2);

        boolean goForPushData = true;
        try {
            if (pushIcon != null && !pushIcon.isEmpty()) {
                // Cleared before the download starts so that the direct call below does not run in
                // addition to the listener's call.
                goForPushData = false;
                PushIconDownloader pushIConDownloader = new PushIconDownloader(context, new PushIconDownloader.PushIconListener() {
                    @Override
                    public void onResult(Bitmap iconBitmap) {
                        fetchPushAllData(parsePD, richImgBitmap, iconBitmap);
                    }
                });
                pushIConDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pushIcon);
            } else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = Push Icon not found for NID = " + pushNID, 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
        }
        if (goForPushData) {
            fetchPushAllData(parsePD, richImgBitmap, null);
        }

    }


    /**
     * Synchronized and reached from download callbacks. It copies every display field from the
     * parsed data into this instance and then builds the notification. The three PendingIntents
     * are requested for the "default", "button1" and "button2" actions.
     */
    private synchronized void fetchPushAllData(ParsePushData parsePD, Bitmap rpBitmap, Bitmap iconBitmap) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-6 -> NID = " + pushNID, 2);
        try {
            title = parsePD.getTitle();
            pushTAG = parsePD.getPushTag();
            message = parsePD.getMessage();
            summary = parsePD.getSummary();
            sound = parsePD.getSoundResName();

            btnTitleOne = parsePD.getBtnTitleOne();
            btnUrlOne = parsePD.getBtnTargetUrlOne();
            btnTitleTwo = parsePD.getBtnTitleTwo();
            btnUrlTwo = parsePD.getBtnTargetUrlTwo();

            // The app's own icon, used as the large icon when no downloaded push icon is
            // available.
            nvAppIcon = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());

            defaultTarget = parsePD.getDefaultTarget();
            defaultActionIntent = parsePD.getPushAction("default", true);
            actionOnePI = parsePD.getPushAction("button1", true);
            actionTwoPI = parsePD.getPushAction("button2", true);

            proceedToBuildRichUI(rpBitmap, iconBitmap);

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }
    }


    /**
     * Posts the built notification. pushNID is turned into an int with Integer.parseInt; a null or
     * non-numeric ID throws, and the exception is only logged, so nothing is shown.
     */
    private void notifyPush() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-10 -> NID = " + pushNID, 2);
        try {
            NotificationManager notifier = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifier != null) {
                //send Push
                if (pushTAG != null && !pushTAG.isEmpty()) {
                    // With a tag, the pair of tag and ID identifies the notification, so a later
                    // push with the same tag and ID replaces this one.
                    notifier.notify(pushTAG, Integer.parseInt("" + pushNID), notification);
                } else {
                    notifier.notify(Integer.parseInt("" + pushNID), notification);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0);
        }
    }

    /*----------------------Rich common code ends here-----------------------------*/

    /*
    This method falls back to sending the push as a Standard push, without the Rich image.
    * */
    private synchronized void proceedForStandardPush() {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-9 -> NID = " + pushNID, 2);
        try {
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Go for Standard.. for NID = " + pushNID, 0);
            // Blanks both image extras and sets the type to "1" on the same Intent object before
            // DefaultSP receives it, so the caller's Intent is modified as well.
            pushMainIntent.putExtra("bigImgBitmap", "");
            pushMainIntent.putExtra("bigUrl", "");
            pushMainIntent.putExtra("type", "1");
            DefaultSP defaultSP = new DefaultSP(context);
            defaultSP.sendPush(pushMainIntent);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }
    }


    /*
    This method build the Rich UI using parsed data and finally call notifyPush to show on Status bar.
    * */
    private void proceedToBuildRichUI(Bitmap rpBitmap, Bitmap iconBitmap) {
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Rich-7 -> NID = " + pushNID, 2);
        try {
            // Stays "" if reading the extra throws; a missing key returns null from getString, and
            // that null is what reaches getChannel.
            String channelSent = "";
            try {
                channelSent = pushBundle.getString("channel");
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e, 0);
            }
            //Building Rich Notification
            NotificationCompat.Builder builder = nvBuilder.getChannel(context, channelSent, "");

            // R.drawable.sm_push_logo set here is the baseline small icon; the lookup further down
            // may replace it with a custom or name-resolved drawable.
            builder.setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true)
                    .setColor(nvBuilder.getMonoColor(context));

            //set default largeIcon
            if (iconBitmap != null) {
                // A downloaded push icon takes priority; otherwise the app icon fetched in
                // fetchPushAllData is used.
                builder.setLargeIcon(iconBitmap);
            } else {
                builder.setLargeIcon(nvAppIcon);
            }

            if (summary != null && !summary.isEmpty()) {
                builder.setSubText(summary);
            }

            try {
                NotificationCompat.BigPictureStyle rpStyle = new NotificationCompat.BigPictureStyle();
                // On API levels above M the expanded summary line always shows the message. On M
                // and below the summary is preferred and the message is used only when no summary
                // exists. Example: with summary "Sale" and message "50% off", API 24 shows "50%
                // off" while API 23 shows "Sale".
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    if (message != null && !message.isEmpty()) {
                        rpStyle.setSummaryText(message);
                    }
                } else {
                    if (summary != null && !summary.isEmpty()) {
                        rpStyle.setSummaryText(summary);
                    } else {
                        if (message != null && !message.isEmpty()) {
                            rpStyle.setSummaryText(message);
                        }
                    }
                }
                // rpBitmap is never null here, because checkForStandardPush only continues with a
                // non-null bitmap.
                rpStyle.bigPicture(rpBitmap);
                builder.setStyle(rpStyle);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 0);
            }


            /* Set Notification Icon... logic */
            try {
                Boolean isServed = Boolean.FALSE;

                // Looks up a string resource named "nv_monoImageName" whose value names a
                // drawable. If either lookup returns 0, isServed is set and the drawable
                // "sm_push_logo" is looked up by name. If that lookup also returns 0, the small
                // icon set earlier stays in place.
                int resId = context.getResources().getIdentifier("nv_monoImageName", "string", context.getPackageName());
                if (resId != 0) {
                    String psiName = context.getString(resId);
                    int monoImgResId = context.getResources().getIdentifier(psiName, "drawable", context.getPackageName());
                    if (monoImgResId != 0) {
                        //Custom icon var found.
                        builder.setSmallIcon(monoImgResId);
                    } else {
                        //custom -> default icon Id is not found in drawable.
                        isServed = Boolean.TRUE;
                    }
                } else {
                    //Custom variable not found.
                    isServed = Boolean.TRUE;
                }
                if (isServed == Boolean.TRUE) {
                    //Default icons.
                    int infinId = context.getResources().getIdentifier("sm_push_logo", "drawable", context.getPackageName());
                    if (infinId != 0) {
                        builder.setSmallIcon(infinId);
                    }
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
            }

            // getVibration returns the builder it configured, so the result is assigned back
            // before more settings are applied.
            builder = nvBuilder.getVibration(context, builder, pushBundle);
            builder.setSound(nvBuilder.getRingtone(context, sound));

            // This first build happens before the content intent and the action buttons are added;
            // the build further down replaces it with the complete notification.
            notification = builder.build();

            try {
                // Tapping the notification body fires the "default" action. Together with
                // setAutoCancel(true) above, the tap also dismisses the notification.
                builder.setContentIntent(defaultActionIntent);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 0);
            }
            try {
                // A button is added only when both its title and its target URL are non-empty; the
                // matching PendingIntent is passed as it is, and the icon id 0 means the action
                // has no icon.
                if (btnTitleOne != null && btnUrlOne != null && !btnTitleOne.isEmpty() && !btnUrlOne.isEmpty()) {
                    builder.addAction(0, btnTitleOne, actionOnePI);
                }
                if (btnTitleTwo != null && btnUrlTwo != null && !btnTitleTwo.isEmpty() && !btnUrlTwo.isEmpty()) {
                    builder.addAction(0, btnTitleTwo, actionTwoPI);
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
            }

            // Rebuilt so that the posted notification includes the content intent and any buttons
            // added above.
            notification = builder.build();

            notifyPush();

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0);
        }
    }


}//class ends
