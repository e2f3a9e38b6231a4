/*
 * Turns a parsed push payload into a notification with a custom layout showing one downloaded
 * picture, a title, a message and the app icon, and uses the same picture for the expanded
 * big-picture view. sendPush parses the intent, picks the channel builder and, when the payload
 * names a rich image, starts DownloadImage. Only a successful download reaches
 * goForPushNotification, which posts the notification and then queues downloadIcon. downloadIcon
 * reposts the same notification with a large icon, either downloaded by iconImageAsync or the app
 * icon. The instance fields carry the parsed values, the builder and the log context between these
 * asynchronous steps, which read them when they finish rather than when they start.
 */
package com.welmetix.welmetix.push.rich;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.push.ParsePushData;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructs a custom-layout push notification with one image and text.
 */
public class CustomRP1 {
    public Context context;
    public NVPushBuilder notificationBuilder;
    public NVUtils nvUtils;
    /**
     * Filled from the payload only when parsing succeeds; otherwise they keep whatever an earlier
     * call on this instance left, or null on a first call.
     */
    private String nv_Nid, nv_Msg, nv_Title, nv_Tag;
    /**
     * Set only from a successful rich-image download, and shown both in the custom layout and as
     * the big picture.
     */
    private Bitmap nv_PushImage;
    /**
     * Loaded at the end of sendPush and used as the large icon whenever no icon gets downloaded.
     */
    private Bitmap nv_appIcon; //default-app-icon
    private ParsePushData parsePushData;
    /**
     * Static, so each sendPush call replaces the manager used by every instance.
     */
    public static NotificationManager mNotificationManager;
    /**
     * Channel builder from sendPush; goForPushNotification fills in the content, and the icon step
     * later adds a large icon to this same builder before rebuilding.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Log context holding the notification id and the formatted payload, attached to download and
     * icon log entries.
     */
    private JSONObject logsJSon;
    private Notification mNotification;

    public CustomRP1(Context mContext){
        this.context = mContext;
        nvUtils = new NVUtils(context);
        notificationBuilder = new NVPushBuilder();
    }

    private final String TAG = "NV-CRP1";

    /**
     * Posts the first version of the notification once nv_PushImage holds the rich image.
     * downloadIcon only queues a runnable on the main looper, and this method runs from
     * onPostExecute on the main thread, so that runnable runs after this method returns and sees
     * the fully configured builder.
     */
    private void goForPushNotification(){

        downloadIcon(parsePushData.getPushBigIcon());

        try{
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.nv_custom_sp_1);
            contentView.setViewVisibility(R.id.mainRL2, View.GONE);
            contentView.setImageViewBitmap(R.id.nv_pushImage, nv_PushImage);
            contentView.setTextViewText(R.id.nv_title, nv_Title);
            contentView.setTextViewText(R.id.nv_msg, nv_Msg);
            contentView.setImageViewBitmap(R.id.appIcon, nv_appIcon);
            // One intent serves taps on both the custom layout and the standard content, so both
            // open the default action.
            PendingIntent pendingIntent = parsePushData.getPushAction("default",true);

            contentView.setOnClickPendingIntent(R.id.mainPushLayout, pendingIntent);

            NotificationCompat.BigPictureStyle bigPictureStyle =
                    new NotificationCompat.BigPictureStyle()
                            .bigPicture(nv_PushImage).setSummaryText(nv_Msg);

            mBuilder.setCustomContentView(contentView)
                    .setContentTitle(nv_Title)
                    .setContentText(nv_Msg)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setAutoCancel(true)
                    .setStyle(bigPictureStyle)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setColor(notificationBuilder.getMonoColor(context));

            mNotification = mBuilder.build();
            // Stop Showing Multiple Notifications with the help of Custom Payload's Tags.
            if(nv_Tag != null && !nv_Tag.equals("") && !nv_Tag.isEmpty()){
                // Tag and id together key the entry, so the later large-icon repost with the same
                // pair replaces this one; for example, tag "promo" and id "42" post under
                // ("promo", 42). A non-numeric id throws NumberFormatException, which the catch
                // below logs, and nothing is posted.
                mNotificationManager.notify(nv_Tag, Integer.parseInt(nv_Nid), mNotification);
            }else {
                mNotificationManager.notify(Integer.parseInt(nv_Nid), mNotification);
            }

        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error2 = "+e,0);
        }

    }

    /**
     * Entry point for one push intent. The notification itself is posted only after the rich image
     * downloads, so a payload whose rich image is "empty", or whose download fails, shows nothing
     * from this class.
     */
    public void sendPush(Intent intent){

        // Initialise
        parsePushData = new ParsePushData(context, intent);
        boolean result = parsePushData.initiate(); // This will parse all data.

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName;

        try{
            // A null extras bundle throws here and falls back to an empty channel name; a missing
            // key passes null on to getChannel.
            channelName = intent.getExtras().getString("channel");
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = "+e, 0);
            channelName = "";
        }

        mBuilder = notificationBuilder.getChannel(context, channelName, "");

        logsJSon = new JSONObject();
        try{
            // When parsing failed, the id logged is whatever nv_Nid holds from an earlier call, or
            // null.
            logsJSon.put("PUSH-NID", result ? parsePushData.getPushNID() : nv_Nid);
            logsJSon.put("Payload", nvUtils.formatIntentData(intent.getExtras(), false));
        }catch (JSONException e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error6 = "+e,0);
        }

        if (result){
            nv_Nid = parsePushData.getPushNID();
            nv_Msg = parsePushData.getMessage();
            nv_Title = parsePushData.getTitle();
            nv_Tag = parsePushData.getPushTag();
            String url = parsePushData.getPushRichImage();

            // The literal "empty" marks a payload without a rich image, and url must be non-null
            // for this test.
            if (! url.equals("empty")){
                // if RichPush , Download Image
                new DownloadImage(url).execute();
            }
        }else {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"There was an Error in Parsing Push Data.", 0);
        }

        try {
            nv_appIcon = new UIUtils(context).getAppIcon(context.getPackageManager(), context.getPackageName());
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR,TAG,"Error47 = "+e,0);
        }
    }

    /**
     * Fetches the rich image off the main thread with network instrumentation and, on success,
     * hands it to goForPushNotification. As an inner class it writes the outer nv_PushImage and
     * reads the outer logsJSon.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadImage extends AsyncTask<Void,Void,Bitmap> {

        public String mURL;
        public Bitmap image_Bitmap;
        private DownloadImage(String mURL) {
            this.mURL = mURL;
        }
        public HttpURLConnection connection = null;

        /* Reads the image from the server and decodes it into a bitmap */
        @Override
        public Bitmap doInBackground(Void... params) {
            InputStream inputStream = null;
            try {
                URL url = nvUtils.stringToURL(mURL);
                connection = (HttpURLConnection) url.openConnection();
                // The callbacks bracket the connect, so a failed connect is reported as a network
                // error and then rethrown to the outer catch.
                InstrumentationCallbacks.requestAboutToBeSent(connection);

                try {
                    connection.connect();
                    InstrumentationCallbacks.requestSent(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }

                inputStream  = InstrumentationCallbacks.getInputStream(connection); // data is read through InputStream

                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // decodeStream returns null for data it cannot decode as an image, and that null
                // reaches onPostExecute and stops the notification.
                image_Bitmap= BitmapFactory.decodeStream(bufferedInputStream);
            }catch (Exception e){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error1 = "+e,0, logsJSon);
            }finally {
                // Runs on success and on failure, closing the stream and releasing the connection.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error1 = "+e,0, logsJSon);
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return image_Bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            NVLogger.nv_log(NVLogger.LogLevel.VERBOSE,TAG,"Image Downloading Start",2);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if(bitmap != null){
                NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,"Image Downloading finish.", 2);
                nv_PushImage = bitmap;
                goForPushNotification();

            }else {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Downloaded Bitmap Image is NULL.",2, logsJSon);
            }

        }
    }

    /**
     * Chooses the large icon and reposts the notification from a runnable on the main looper. Only
     * values ending in .jpg, .jpeg or .png count as image URLs, and the comparison is
     * case-sensitive, so "a.PNG" or "a.png?v=2" take the app-icon path.
     */
    private void downloadIcon(String nv_pushBigIcon) {
        //Handler used to run on the UI thread
        Handler mHandler = new Handler(context.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Boolean showNotification = false;
                if(nv_pushBigIcon!=null && !nv_pushBigIcon.isEmpty()){
                    if(nv_pushBigIcon.endsWith(".jpg") || nv_pushBigIcon.endsWith(".jpeg") || nv_pushBigIcon.endsWith(".png")){
                        iconImageAsync iconImageAsync = new iconImageAsync(mBuilder, mNotificationManager);
                        iconImageAsync.execute(nv_pushBigIcon);

                    }else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Icon Value is not a URL.",0, logsJSon);
                        showNotification = true;
                    }
                }else
                {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Icon Url is Null/Empty.",0, logsJSon);
                    showNotification = true;
                }

                //Without a usable icon URL, use the app icon as large icon
                if (showNotification == true){

                    // Reposts under the same tag and id as the first post, replacing it with a
                    // version that carries the app icon.
                    mBuilder.setLargeIcon(nv_appIcon);
                    mNotification = mBuilder.build();

                    try {
                        if(nv_Tag != null && !nv_Tag.equals("") && !nv_Tag.isEmpty()){
                            mNotificationManager.notify(nv_Tag, Integer.parseInt(nv_Nid), mNotification);
                        }else {
                            mNotificationManager.notify(Integer.parseInt(nv_Nid), mNotification);
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(context,NVLogger.LogLevel.ERROR,TAG,"Error8 = "+e,0);
                    }
                }
            }
        });
    }

    /**
     * Downloads the large icon through a plain URL stream, then sets it on the builder, or the app
     * icon if the download fails, and reposts the notification under the same tag and id.
     */
    @SuppressLint("StaticFieldLeak")
    public class iconImageAsync extends AsyncTask<String, Void, Bitmap> {

        public InputStream in = null;
        public Bitmap imgBitmap = null;
        /**
         * These fields shadow the outer mBuilder and mNotificationManager with the instances
         * passed in at construction.
         */
        public NotificationCompat.Builder mBuilder=null;
        public NotificationManager mNotificationManager = null;

        public iconImageAsync(NotificationCompat.Builder mBuilder, NotificationManager mNotificationManager) {
            this.mBuilder = mBuilder;
            this.mNotificationManager = mNotificationManager;
        }

        @Override
        public Bitmap doInBackground(String... params) {

            try {
                URL url = new URL(params[0]);

                in = url.openStream();
                imgBitmap = BitmapFactory.decodeStream(in);
            }
            catch (Exception e)
            {
                NVLogger.nv_log(context,NVLogger.LogLevel.ERROR,TAG,"Error4 = "+e,0);
            }
            finally
            {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        NVLogger.nv_log(context,NVLogger.LogLevel.ERROR,TAG,"Error4 = "+e,0);
                    }
                }
            }

            return imgBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            try
            {
                if(result == null){
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Downloaded Icon is Null.", 0, logsJSon);
                    mBuilder.setLargeIcon(nv_appIcon);
                }else
                {
                    mBuilder.setLargeIcon(result);
                }
                mNotification = mBuilder.build();
                // Same result as the tag test elsewhere, since isEmpty already covers the empty
                // string.
                if(nv_Tag != null && !nv_Tag.isEmpty()){
                    mNotificationManager.notify(nv_Tag,Integer.parseInt(nv_Nid),mNotification);
                }else {
                    mNotificationManager.notify(Integer.parseInt(nv_Nid),mNotification);
                }
            }
            catch (Exception e)
            {
                NVLogger.nv_log(context,NVLogger.LogLevel.ERROR,TAG,"Error3 = "+e,0);
            }
        }
    }
}
