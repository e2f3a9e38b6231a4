/*
 * Redraws a carousel push notification at one slide index and posts it again in place of the one
 * already shown. Each start of this service brings an intent with every value the notification
 * needs. onStartCommand copies those extras into fields and loads the saved slide list from a
 * per-nid file. It then picks the entry at index currId and calls generateCrouselUI.
 * generateCrouselUI builds the RemoteViews, the click intents, and the previous/next intents,
 * which start this same service again with a neighbouring index and all the same extras. It then
 * posts the notification under the same tag and nid, so the shown one is replaced, and stops the
 * service.
 */
package com.welmetix.welmetix.push.crousel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Started-only service; its fields carry state from onStartCommand into generateCrouselUI within
 * one start, so the parsing pass must run before the UI pass.
 */
public class UpdateCrouselPN extends Service {

    /**
     * Expanded layout of the carousel; it is set as the custom big content view and filled with
     * the image, texts, arrows and button bindings.
     */
    public RemoteViews nv_carouselRV = null;
    public Bitmap nvAppIcon;
    public Context context;

    public String defaultUrl, defaultTarget;
    public PendingIntent resultPendingIntent, pendIntent, pendingIntent;
    public NotificationManager notificationManager;
    public Notification notification;
    public NotificationCompat.Builder mBuilder;
    public String nv_journeyInfo;
    /**
     * Parsed from the "crouselSavedIconArray" string extra; entry 0's "icon" field names the
     * large-icon file, and the array is forwarded as a string in both navigation intents.
     */
    public JSONArray crouselSavedIconArray;
    public Bitmap largeImage;
    private String type, nid, icon, title, message, actionExtra, summary, tag;
    private String imageTarget, imageTargetURL;
    private String btnTitleOne, btnTitleTwo, btnUrlOne, btnUrlTwo, btnTargetOne, btnTargetTwo, actionParamsArray;
    /**
     * Zero-based index of the slide to draw; it is read from the "nextId" extra, so each
     * navigation intent chooses the slide by setting that key.
     */
    private int currId;
    /**
     * 9999 marks "no neighbour": a value still equal to it after the neighbour step hides that
     * arrow, and the navigation intent falls back to currId.
     */
    private int  nextId = 9999, prevID = 9999;
    /**
     * Read and forwarded to the navigation and button intents, but the notify call is keyed by nid
     * and tag instead.
     */
    private int notiID;
    /**
     * Slide list loaded from internal storage; each entry is read for "imageName" (the bitmap
     * file), "k" (click target) and "v" (click URL).
     */
    public JSONArray crouselSavedImageArray;
    public NVUtils nvUtils;
  public Intent defaultIntent = null;
    private String showHeader;

    public String statsUrl;

    /**
     * Records whether the header row stays visible; generateCrouselUI sets it alongside hiding
     * headerLayout.
     */
    public boolean checkHeader = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started with intents.
        return null;
    }

    private final String TAG = "NV-UCS";

    /**
     * Reads each extra inside its own try so one missing or malformed value is logged and leaves
     * its field as is, while the rest still load.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.context = this;
        NVLogger.nv_log(this, NVLogger.LogLevel.INFO, TAG, "Update Crousal!!", 0);
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        try {
            nid = intent.getStringExtra("nid");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
        }

        nvUtils = new NVUtils(this);

        nv_carouselRV = new RemoteViews(getPackageName(), R.layout.nv_carousel_push_layout);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        try {
            channelId = intent.getStringExtra("channel");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error54 = " + e, 0);
        }
        // The builder comes from NVPushBuilder for the requested channel id; an absent "channel"
        // extra passes null here.
        mBuilder = new NVPushBuilder().getChannel(this, channelId, "UpdateCrouselPN");

        try {
            nv_journeyInfo = intent.getExtras().getString("journeyInfo");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
        try {
            // If the extra is absent, the JSONArray constructor throws, the error is logged, and
            // the field stays null, which later selects the app icon as the large icon.
            crouselSavedIconArray = new JSONArray(intent.getStringExtra("crouselSavedIconArray"));
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
        try {
            statsUrl = intent.getStringExtra("stats_url");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error55 = " + e, 0);
        }
        try {
            // Default 0 means the first slide is shown when the key is absent.
            currId = intent.getIntExtra("nextId", 0);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }
        try {
            notiID = intent.getIntExtra("notiID", 0);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
        }
        // A missing URL becomes an empty string, so the content intent and the navigation intents
        // always carry a non-null "url".
        try {
            defaultUrl = intent.getStringExtra("url");
            if (defaultUrl == null) {
                defaultUrl = "";
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
        }
        try {
            defaultTarget = intent.getStringExtra("target");
            if (defaultTarget == null) {
                defaultTarget = "";
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
        }

        // The file name embeds nid verbatim; a null nid produces "crousel_file_custom_null.txt"
        // through string concatenation.
        String filepath = "crousel_file_custom_"+nid+".txt";
        crouselSavedImageArray = nvUtils.openFile(context,filepath,1);
        try {
            // An index outside the saved array makes getJSONObject throw; that is logged and
            // largeImage is not loaded from this entry.
            largeImage = nvUtils.loadBitmapFromInternalStorage(crouselSavedImageArray.getJSONObject(currId).getString("imageName"), "CrouselFolder");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0);
        }

        try {
            // The "k" and "v" values of the current entry become the target and URL of the click
            // intent on the slide image.
            imageTarget = crouselSavedImageArray.getJSONObject(currId).getString("k");
        } catch (JSONException e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
        }

        try {
            imageTargetURL = crouselSavedImageArray.getJSONObject(currId).getString("v");
        } catch (JSONException e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
        }

        try {
            actionParamsArray = intent.getStringExtra("actionParamsArray");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 0);
        }
        try {
            tag = intent.getStringExtra("tag");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
        }
        try {
            title = intent.getStringExtra("title");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 0);
        }
        try {
            message = intent.getStringExtra("message");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
        }
        try {
            summary = intent.getStringExtra("summary");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0);
        }
        try {
            icon = intent.getExtras().getString("icon");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
        }
        try {
            // The app icon bitmap goes into the header's small icon view and also serves as the
            // fallback large icon.
            nvAppIcon = (new UIUtils(context)).getAppIcon(getPackageManager(), getPackageName());
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error18 = " + e, 0);
        }
        try {
            btnTitleOne = intent.getExtras().getString("btnTitleOne");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }
        try {
            btnUrlOne = intent.getExtras().getString("btnUrlOne");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0);
        }
        try {
            btnTitleTwo = intent.getExtras().getString("btnTitleTwo");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e, 0);
        }
        try {
            btnUrlTwo = intent.getExtras().getString("btnUrlTwo");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error22 = " + e, 0);
        }
        try {
            btnTargetOne = intent.getExtras().getString("btnTargetOne");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error23 = " + e, 0);
        }
        try {
            btnTargetTwo = intent.getExtras().getString("btnTargetTwo");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error24 = " + e, 0);
        }
        try {
            actionExtra = intent.getExtras().getString("actionExtra");
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error25 = " + e, 0);
        }
        try {
            showHeader = intent.getStringExtra("showHeader");
        } catch (Exception e) {
            NVLogger.nv_log( NVLogger.LogLevel.ERROR, TAG, "Error = " + e, 0);
        }
        // Logs the indices before generateCrouselUI computes prevID and nextId, so the neighbours
        // still show their initial values here.
        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "prevID1 = "+prevID+"           currID1 = " +currId+ "         nextID1 = "+nextId, 2);

        // Everything the UI pass reads (fields plus the original intent for "channel" and
        // "monoIcon") must be set by this point.
        generateCrouselUI(intent);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the whole notification in one pass: builder basics, header and time, icons, content
     * and image click intents, neighbour detection, navigation and button intents, then posting
     * and self-stop.
     */
    private void generateCrouselUI(Intent intent) {

        // An empty vibration pattern is passed, and the custom big view holds the carousel layout
        // while the title and message fill the collapsed form.
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[0])
                .setCustomBigContentView(nv_carouselRV).setPriority(Notification.PRIORITY_HIGH);


        // With type "3" the arrows are hidden; navigation is bound to the two action buttons
        // further down instead.
        if (type.equals("3")){
            nv_carouselRV.setViewVisibility(R.id.nv_carouselNext, View.GONE);
            nv_carouselRV.setViewVisibility(R.id.nv_carouselPrevious,View.GONE);
        }

        nv_carouselRV.setImageViewBitmap(R.id.nv_carouselFrameImages, largeImage);

        // The summary appears twice: as the builder's subtext and inside the layout with a bullet
        // prefix.
        if (summary != null && !summary.isEmpty()) {
            mBuilder.setSubText(summary);
            nv_carouselRV.setTextViewText(R.id.nv_carouselSummary, "\u2022 " + summary);
        }

      // From API 31 the header is forced hidden whatever the extra said, and this "no" is what
      // gets forwarded to later slides.
      if (Build.VERSION.SDK_INT >= 31){
          showHeader = "no";
      }

        // Precedence: a non-empty "showHeader" extra wins, where "yes" shows the header and any
        // other value hides it; otherwise the integer resource nvShowHeaderCustomNotif hides it
        // only when it is 0, and any other value or a missing resource shows it.
        if (showHeader != null && !showHeader.isEmpty()){
            if (showHeader.equals("yes")) checkHeader = true;
            else{
                checkHeader = false;
                nv_carouselRV.setViewVisibility(R.id.headerLayout,View.GONE);
            }
        } else {
            int resID = context.getResources().getIdentifier("nvShowHeaderCustomNotif", "integer", context.getPackageName());
            if (resID != 0) {
                int fileValue = context.getResources().getInteger(resID);
                if (fileValue == 1) checkHeader = true;
                else if (fileValue == 0) {
                    checkHeader = false;
                    nv_carouselRV.setViewVisibility(R.id.headerLayout, View.GONE);
                } else checkHeader = true;
            } else {
                checkHeader = true;
            }
        }

            // The app name comes from the application label resource, then from a "app_name"
            // string resource, and otherwise the field is blank; labelRes is 0 when the label is
            // not a resource.
            int appNameStringId = getApplicationInfo().labelRes;
            if (appNameStringId != 0) {
                String appName = getResources().getString(appNameStringId);
                nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, appName);
            } else {
                appNameStringId = getResources().getIdentifier("app_name", "string", getPackageName());
                if (appNameStringId != 0) {
                    String appName = getResources().getString(appNameStringId);
                    if (!appName.isEmpty() && !appName.equals(null)) {
                        nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, appName);
                    } else {
                        nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, "");
                    }
                } else {
                    nv_carouselRV.setTextViewText(R.id.nv_carouselAppName, "");
                }
            }

          // Builds a 12-hour time: 00:05 gives hour 0 → 12, "12:05 AM"; 12:30 gives 12−12=0 → 12,
          // "12:30 PM"; 13:07 gives 1, "1:07 PM".
          String timeString = "";
        Calendar mCal = Calendar.getInstance();
        int hour = mCal.get(Calendar.HOUR_OF_DAY);
        String am = "PM";
        if (hour >= 12) {
            am = "PM";
            hour = hour - 12;
            if (hour == 0) hour = 12;
        } else {
            am = "AM";
            if (hour == 0) hour = 12;
        }
        int min = mCal.get(Calendar.MINUTE);
        // Minutes under 10 get a leading zero, so 9:05 is not shown as "9:5".
        if (min < 10) {
            timeString = hour + ":" + "0" + min + " " + am;
        } else {
            timeString = hour + ":" + min + " " + am;
        }
            nv_carouselRV.setTextViewText(R.id.nv_carouselTime, timeString);


        // Small icon chain: a "monoIcon" extra naming a drawable, else a drawable named by the
        // string resource nv_monoImageName; if either route fails, the drawable sm_push_logo is
        // tried, and if that is absent too no small icon is set here.
        Boolean checkDefault = false;
        if (intent.hasExtra("monoIcon")){
            String monoImageName = intent.getExtras().getString("monoIcon");
            if (monoImageName.isEmpty() || monoImageName.equals(null) || monoImageName.equals("")){
                checkDefault = true;
            }
            else {
                int smImageId = getResources().getIdentifier(monoImageName,"drawable",getPackageName());
                if (smImageId == 0) checkDefault = true;
                else mBuilder.setSmallIcon(smImageId);
            }
        } else {
            int defSmallImage = getResources().getIdentifier("nv_monoImageName", "string", getPackageName());
            if (defSmallImage == 0) checkDefault = true;
            else {
                String default_notification_name = getString(defSmallImage);
            int smImageId = getResources().getIdentifier(default_notification_name, "drawable", getPackageName());
            if (smImageId == 0){
                checkDefault = true;
            } else{
                mBuilder.setSmallIcon(smImageId);
            }
            }
            }
        if (checkDefault == true) {
            int defSmallImageDef = getResources().getIdentifier("sm_push_logo", "drawable", getPackageName());
            if (defSmallImageDef != 0) mBuilder.setSmallIcon(defSmallImageDef);
        }

            int smImageId = 0;
            // The accent colour comes from the push_small_icon_background colour resource; a
            // lookup failure or a missing resource falls back to one fixed hex colour.
            int defIconBackgroundColor = getResources().getIdentifier("push_small_icon_background", "color", getPackageName());
            if (defIconBackgroundColor != 0) {
                try {
                    smImageId = getResources().getColor(defIconBackgroundColor);
                    mBuilder.setColor(smImageId);
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, " Push MonoIcon Color is not defined!!", 0);
                    mBuilder.setColor(Color.parseColor("#a03844"));
                }
            } else mBuilder.setColor(Color.parseColor("#a03844"));

        nv_carouselRV.setImageViewBitmap(R.id.nv_carouseSmallIcon, nvAppIcon);

          /*
        Default Action click Intent
         */
          try {
              // The default content intent opens NVClickHandler with clickType and callToAction
              // "0" and the notification-level URL and target.
              defaultIntent = new Intent(context, NVClickHandler.class);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error30 = "+e, 0);
          }
          try {
              defaultIntent.putExtra("activityToLaunch", defaultUrl);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error31 = "+e, 0);
          }
          try {
              defaultIntent.putExtra("actionParamsArray",actionParamsArray);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error32 = "+e, 0);
          }

          try {
              defaultIntent.putExtra("clickType", "0");
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error33 = "+e, 0);
          }
          try {
              defaultIntent.putExtra("type", type);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error34 = "+e, 0);
          }
          try {
              defaultIntent.putExtra("target", defaultTarget);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error35 = "+e, 0);
          }

          try {
              defaultIntent.putExtra("callToAction", "0");
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error36 = "+e, 0);
          }
          try {
              defaultIntent.putExtra("actionExtra",actionExtra);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error37 = "+e, 0);
          }
          try {
              defaultIntent.putExtra("url", defaultUrl);
              defaultIntent.putExtra("stats_url", statsUrl);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error38 = "+e, 0);
          }

          try {
              defaultIntent.putExtra("journeyInfo", nv_journeyInfo);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error39 = "+e, 0);
          }
          try {
              if (nid != null)
                  defaultIntent.putExtra("nid", nid);
              if (tag != null)
                  defaultIntent.putExtra("tag", tag);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error40 = "+e, 0);
          }

          try {
              defaultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
              // Request codes come from the current time cast to int so successive starts yield
              // distinct PendingIntents; FLAG_IMMUTABLE is required when targeting API 31 and
              // later.
              PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), defaultIntent, PendingIntent.FLAG_IMMUTABLE);
              mBuilder.setContentIntent(resultPendingIntent);
          } catch (Exception e) {
              NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error41 = "+e, 0);
          }
        // The image click intent carries the current slide's "k"/"v" values and passes currId as
        // both actionType and callToAction, so the handler can tell which slide was tapped.
        try {
            Intent resultIntent = null;
            try {
                resultIntent = new Intent(context, NVClickHandler.class);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error42 = "+e, 0);
            }
            try {
                resultIntent.putExtra("type", type);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error45 = "+e, 0);
            }
            try {
                resultIntent.putExtra("activityToLaunch", imageTargetURL);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error43 = "+e, 0);
            }
            try {
                resultIntent.putExtra("actionParamsArray",actionParamsArray);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error44 = "+e, 0);
            }
            try {
                resultIntent.putExtra("actionType", String.valueOf(currId));
                resultIntent.putExtra("callToAction", String.valueOf(currId));
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error46 = "+e, 0);
            }
            try {
                resultIntent.putExtra("target",imageTarget);
                resultIntent.putExtra("stats_url", statsUrl);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error47 = "+e, 0);
            }

            try {
                resultIntent.putExtra("journeyInfo",nv_journeyInfo);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error48 = "+e, 0);
            }
            try {
                resultIntent.putExtra("actionExtra", actionExtra);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error49 = "+e, 0);
            }
            try {
                if (nid != null)
                    resultIntent.putExtra("nid", nid);
                if (tag != null)
                    resultIntent.putExtra("tag", tag);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error50 = "+e, 0);
            }
            try {
                resultIntent.putExtra("url",imageTargetURL);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error38 = "+e, 0);
            }

            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The +1 offset keeps this request code apart from the content intent created in the
            // same millisecond.
            resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 1, resultIntent, PendingIntent.FLAG_IMMUTABLE);
            nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselFrameImages, resultPendingIntent);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error51 = "+e, 0);
        }

        // Example with 4 slides: currId 0 gives currIndex −1, so prevID stays 9999 and Previous is
        // hidden, while nextId becomes 1. currId 3 gives prevID 2, and 3 < 3 is false, so nextId
        // stays 9999 and Next is hidden. With one slide, both arrows are hidden.
        try {
            int currIndex = currId - 1;
            if (currIndex >= 0) prevID = currIndex;
            if (currId < crouselSavedImageArray.length() - 1) nextId = currId + 1;

            if (prevID == 9999) nv_carouselRV.setViewVisibility(R.id.nv_carouselPrevious, View.GONE);
            else nv_carouselRV.setViewVisibility(R.id.nv_carouselPrevious,View.VISIBLE);
            if (nextId == 9999) nv_carouselRV.setViewVisibility(R.id.nv_carouselNext, View.GONE);
            else nv_carouselRV.setViewVisibility(R.id.nv_carouselNext,View.VISIBLE);
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error43 = "+e, 0);
        }
        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "prevID2 = "+prevID+" currID2 = " +currId+ " nextID2 = "+nextId, 2);
        // Both navigation intents target this same service, so a tap re-runs the whole pipeline
        // with a new "nextId".
        Intent prevIntent = null, nextIntent = null;
        try {
            prevIntent = new Intent(this, Class.forName("com.welmetix.welmetix.push.crousel.UpdateCrouselPN"));
            // With no previous slide, the intent repeats currId, and tapping just redraws the same
            // slide.
            prevIntent.putExtra("nextId", prevID != 9999 ? prevID : currId);
            prevIntent.putExtra("notiID", notiID);
            prevIntent.putExtra("nid", nid);
            prevIntent.putExtra("tag", tag);
            prevIntent.putExtra("title", title);
            prevIntent.putExtra("message", message);
            prevIntent.putExtra("summary", summary);
            prevIntent.putExtra("type", type);
            prevIntent.putExtra("icon", icon);
            if (crouselSavedIconArray != null)
                prevIntent.putExtra("crouselSavedIconArray", crouselSavedIconArray.toString());
            prevIntent.putExtra("btnTitleOne", btnTitleOne);
            prevIntent.putExtra("btnUrlOne", btnUrlOne);
            prevIntent.putExtra("btnTitleTwo", btnTitleTwo);
            prevIntent.putExtra("btnUrlTwo", btnUrlTwo);
            prevIntent.putExtra("actionExtra", actionExtra);
            prevIntent.putExtra("btnTargetOne", btnTargetOne);
            prevIntent.putExtra("btnTargetTwo", btnTargetTwo);
            prevIntent.putExtra("target",defaultTarget);
            prevIntent.putExtra("url",defaultUrl);
            prevIntent.putExtra("stats_url", statsUrl);
            prevIntent.putExtra("showHeader", showHeader);
            // Channel and monoIcon are read from the original intent, not from fields, so each
            // slide keeps the same channel and small icon.
            prevIntent.putExtra("channel", intent.getStringExtra("channel"));
            if (intent.hasExtra("monoIcon"))
                prevIntent.putExtra("monoIcon", intent.getStringExtra("monoIcon"));

            if (actionParamsArray != null)
                prevIntent.putExtra("actionParamsArray", actionParamsArray);
            if (nv_journeyInfo != null) prevIntent.putExtra("journeyInfo", nv_journeyInfo);


            nextIntent = new Intent(this, Class.forName("com.welmetix.welmetix.push.crousel.UpdateCrouselPN"));
            // Same fallback as for the previous intent: with no next slide, currId is sent again.
            nextIntent.putExtra("nextId", nextId != 9999 ? nextId : currId);
            nextIntent.putExtra("notiID", notiID);
            nextIntent.putExtra("nid", nid);
            nextIntent.putExtra("tag", tag);
            nextIntent.putExtra("title", title);
            nextIntent.putExtra("message", message);
            nextIntent.putExtra("summary", summary);
            nextIntent.putExtra("type", type);
            nextIntent.putExtra("icon", icon);
            nextIntent.putExtra("target",defaultTarget);
            nextIntent.putExtra("url",defaultUrl);
            if (crouselSavedIconArray != null)
                nextIntent.putExtra("crouselSavedIconArray", crouselSavedIconArray.toString());
            nextIntent.putExtra("btnTitleOne", btnTitleOne);
            nextIntent.putExtra("btnUrlOne", btnUrlOne);
            nextIntent.putExtra("btnTitleTwo", btnTitleTwo);
            nextIntent.putExtra("btnUrlTwo", btnUrlTwo);
            nextIntent.putExtra("actionExtra", actionExtra);
            nextIntent.putExtra("btnTargetOne", btnTargetOne);
            nextIntent.putExtra("btnTargetTwo", btnTargetTwo);
            nextIntent.putExtra("stats_url", statsUrl);
            nextIntent.putExtra("showHeader", showHeader);
            nextIntent.putExtra("channel", intent.getStringExtra("channel"));
            if (intent.hasExtra("monoIcon"))
                nextIntent.putExtra("monoIcon", intent.getStringExtra("monoIcon"));

            if (actionParamsArray != null)
                nextIntent.putExtra("actionParamsArray", actionParamsArray);
            if (nv_journeyInfo != null) nextIntent.putExtra("journeyInfo", nv_journeyInfo);


        } catch (ClassNotFoundException e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "ClassNotFoundException = "+e, 0);
        }
        // The −1 and +1 offsets keep the two service PendingIntents distinct from each other and
        // from the activity intents made in the same run.
        pendIntent = PendingIntent.getService(this, (int) System.currentTimeMillis() - 1, prevIntent, PendingIntent.FLAG_IMMUTABLE);
        // System action buttons bound to previous/next, labelled with the button titles from the
        // extras.
        mBuilder.addAction(R.drawable.small, btnTitleOne, pendIntent);

        pendingIntent = PendingIntent.getService(this, (int) System.currentTimeMillis() + 1, nextIntent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.addAction(R.drawable.small, btnTitleTwo, pendingIntent);

        // Type "6" binds the arrow views to navigation; type "3" binds the in-layout action
        // buttons instead, and only when that neighbour exists.
        if (type.equals("6")) {
            nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselPrevious, pendIntent);
            nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselNext, pendingIntent);
        } else if (type.equals("3")) {
                nv_carouselRV.setViewVisibility(R.id.nv_carouselPrevious, View.GONE);
                nv_carouselRV.setViewVisibility(R.id.nv_carouselNext, View.GONE);
            if (prevID != 9999)
                nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn1, pendIntent);
            if (nextId != 9999)
                nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn2, pendingIntent);
        }

        // Labels fall back to "Previous" and "Next" when the title extras are null or empty.
        String actionBtnOne = "Previous";
        String actionBtnTwo = "Next";

        if (btnTitleOne != null && !btnTitleOne.isEmpty()) {
            actionBtnOne = btnTitleOne;
        }
        if (btnTitleTwo != null && !btnTitleTwo.isEmpty()) {
            actionBtnTwo = btnTitleTwo;
        }

        nv_carouselRV.setTextViewText(R.id.nv_carouselActionBtn1, actionBtnOne);
        nv_carouselRV.setTextViewText(R.id.nv_carouselActionBtn2, actionBtnTwo);

        // For type "6" the in-layout buttons open NVClickHandler with their own URL and target
        // (clickType "1"/"2"); a button whose title or URL is null or empty is hidden.
        if (type.equals("6")) {
            if (btnTitleOne != null && btnUrlOne != null && !btnTitleOne.isEmpty() && !btnUrlOne.isEmpty()) {
                try {
                    Intent action1Intent = new Intent(this, NVClickHandler.class);
                    action1Intent.putExtra("activityToLaunch", btnUrlOne);
                    action1Intent.putExtra("actionParamsArray",actionParamsArray);
                    action1Intent.putExtra("clickType", "1");
                    action1Intent.putExtra("type", type);
                    action1Intent.putExtra("target", btnTargetOne);
                    action1Intent.putExtra("url", btnUrlOne);
                    action1Intent.putExtra("notiID", notiID);
                    action1Intent.putExtra("callToAction", "1");
                    action1Intent.putExtra("actionExtra",actionExtra);
                    action1Intent.putExtra("tag", tag);
                    action1Intent.putExtra("nid", nid);
                    action1Intent.putExtra("journeyInfo", nv_journeyInfo);
                    action1Intent.putExtra("stats_url", statsUrl);
                    action1Intent.putExtra("showHeader", showHeader);

                    action1Intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // The +2 and +3 offsets give the two button intents request codes apart from
                    // the others made in this run.
                    PendingIntent resultPendingIntent1 = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 2, action1Intent, PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.addAction(0, btnTitleOne, pendIntent);
                    nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn1, resultPendingIntent1);
                } catch (Exception e) {
                    NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error56 = "+e, 0);
                }
            } else {
                nv_carouselRV.setViewVisibility(R.id.nv_carouselActionBtn1, View.GONE);
            }

            if (btnTitleTwo != null && btnUrlTwo != null && !btnTitleTwo.isEmpty() && !btnUrlTwo.isEmpty()) {
                try {
                    Intent action2Intent = new Intent(this, NVClickHandler.class);
                    action2Intent.putExtra("activityToLaunch", btnUrlTwo);
                    action2Intent.putExtra("actionParamsArray",actionParamsArray);
                    action2Intent.putExtra("clickType", "2");
                    action2Intent.putExtra("type", type);
                    try {
                        // "TIME" is attached only when the second button's URL parses as a long;
                        // otherwise the extra is left out and nothing is logged.
                        action2Intent.putExtra("TIME", Long.parseLong(btnUrlTwo));
                    } catch (NumberFormatException ignored) {
                    }
                    action2Intent.putExtra("notiID", notiID);
                    action2Intent.putExtra("target", btnTargetTwo);
                    action2Intent.putExtra("url", btnUrlTwo);
                    action2Intent.putExtra("callToAction", "2");
                    action2Intent.putExtra("actionExtra",actionExtra);
                    action2Intent.putExtra("journeyInfo", nv_journeyInfo);
                    action2Intent.putExtra("stats_url", statsUrl);
                    action2Intent.putExtra("showHeader", showHeader);
                    if (tag != null)
                        action2Intent.putExtra("tag", tag);
                    if (nid != null)
                        action2Intent.putExtra("nid", nid);

                    action2Intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    PendingIntent resultPendingIntent2 = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 3, action2Intent, PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.addAction(0, btnTitleTwo, pendingIntent);
                    nv_carouselRV.setOnClickPendingIntent(R.id.nv_carouselActionBtn2, resultPendingIntent2);
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error49 = "+e, 0);
                }
            } else {
                nv_carouselRV.setViewVisibility(R.id.nv_carouselActionBtn2, View.GONE);
            }
        }

        // The large icon comes from the file named by entry 0's "icon" in CrouselIconFolder; a
        // null array, an empty name, an unloadable bitmap or any exception selects the app icon.
        boolean useDefaultIcon = false;
        try {
            if (crouselSavedIconArray != null) {
                String iconUrl = crouselSavedIconArray.getJSONObject(0).getString("icon");
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    Bitmap carouselLargeIcon = nvUtils.loadBitmapFromInternalStorage(iconUrl, "CrouselIconFolder");
                    if (carouselLargeIcon != null) mBuilder.setLargeIcon(carouselLargeIcon);
                    else useDefaultIcon = true;
                } else useDefaultIcon = true;
            } else useDefaultIcon = true;
        } catch (Exception e) {
            useDefaultIcon = true;
        }
        if (useDefaultIcon) {
            mBuilder.setLargeIcon(nvAppIcon);
        }

        // Posting with the same tag and nid replaces the existing notification, which is how
        // changing slides updates it in place; nid must parse as an int or parseInt throws.
        notification = mBuilder.build();
        if (tag != null && !tag.equals("")&&!tag.isEmpty())
            notificationManager.notify(tag, Integer.parseInt(nid), notification);
        else
            notificationManager.notify(Integer.parseInt(nid), notification);

          // The service stops after each post; every arrow tap starts a fresh run through
          // onStartCommand.
          stopSelf();
    }

}
