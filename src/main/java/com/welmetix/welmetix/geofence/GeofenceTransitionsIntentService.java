/*
 * Turns location-service geofence enter and exit events into local notifications. The service
 * reads the event, checks a stored global pause window, loads the app-private geofence file and
 * takes each triggering fence's nid from its request id. For each nid not shown in the last two
 * hours, it takes the first matching file entry to broadcastNotification. That method picks a
 * standard, big-picture or carousel layout, records the nid's show time in preferences for the
 * two-hour check and reports a "views" stat. Image downloads run in AsyncTasks whose callbacks
 * build and post the notifications.
 */
package com.welmetix.welmetix.geofence;

import static com.welmetix.welmetix.internal.NVLogger.LogLevel.ERROR;
import static com.welmetix.welmetix.internal.NVLogger.LogLevel.INFO;
import static com.welmetix.welmetix.internal.NVLogger.LogLevel.VERBOSE;
import static com.welmetix.welmetix.internal.NVLogger.nv_log;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.api.SendStatsClass;
import com.welmetix.welmetix.internal.NVBitmapMethods;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.push.NVPushBuilder;
import com.welmetix.welmetix.utilities.DateUtils;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on an IntentService worker thread, so onHandleIntent and the synchronous helpers it calls
 * finish before the AsyncTask callbacks post image-based notifications on the main thread. Many
 * fields are public mutable state written during one intent and read by later helpers or inner
 * tasks.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    private final String TAG = "NV-GTIS";
    /**
     * Set by broadcastNotification from the payload's "type" and used only to choose the layout;
     * generateNotification reads its own copy from the JSON.
     */
    public String type = null;
    /**
     * Filled by generateCarouselPush and read by generateNotification for type "3", so the
     * carousel parse must happen before the notification is built.
     */
    public JSONArray crouselArray=new JSONArray();
    /**
     * filename is rebuilt on every intent from the bid; tag holds the payload's "tag" as last read
     * by broadcastNotification.
     */
    public String filename, tag;
    public int bid;
    /**
     * Stays null until getFileDetails returns a parsed array; a null after the retry loop means no
     * notification is sent.
     */
    public JSONArray geofenceFileData=null;
    public boolean broadcastPushCheck=false;
    public Context context;
    public NVPreferenceManager prefsMgr;
    public ArrayList<String> geofencesIdsList;
    /**
     * Result of shouldSendGeofencePush for the current event; false suppresses every fence in the
     * event.
     */
    public Boolean shouldActivateBroadcast;
    public JSONArray timeAndNidStoredJson;
    /**
     * Collects the nid and payload being handled and is passed to some log calls so they carry
     * that context.
     */
    public JSONObject logsJSOn;

    /**
     * Parsed copy of the "nv_GeofenceNidAndTime" preference, held only while broadcastNotification
     * adds the current nid before writing it back.
     */
    public JSONArray getTimeAndNidFromPref;


    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        context = this;
        nv_log(this, INFO, TAG, "InGeoService!!!!!", 0);
        prefsMgr = new NVPreferenceManager(context);
        NVManifestWorker manifestWorker = new NVManifestWorker(context);
        bid = manifestWorker.getNvBid();
        // A bid of 0 from the manifest counts as unset, so the value saved in preferences is used
        // instead, defaulting to 0 as well.
        if (bid == 0) {
            bid = prefsMgr.readP().getInt("bid",0);
        }
        // Each bid has its own file; bid 42 gives "nv_geofence_42.txt".
        filename = "nv_geofence_"+bid+".txt";
        timeAndNidStoredJson = new JSONArray();
        logsJSOn = new JSONObject();
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // A null event means the intent did not come from the geofencing API, and the service does
        // nothing.
        if (geofencingEvent != null) {
            // Handling errors
            if ( geofencingEvent.hasError() ) {
                nv_log(this, ERROR, TAG, "////---------Geofence Error--------////", 1, logsJSOn);
                return;
            }

            int geofenceTransition = geofencingEvent.getGeofenceTransition();

            // Only enter and exit transitions are handled; any other transition value falls
            // through and ends the intent silently.
            if ( geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

                // The global pause is checked once per event, before the file is read, so a paused
                // event never touches the file.
                shouldActivateBroadcast=shouldSendGeofencePush();
                if (shouldActivateBroadcast) {
                    // The geofence file may still be written elsewhere; retry for up to 20 seconds
                    for (int i = 0; i < 20; i++) {
                        geofenceFileData = getFileDetails(filename);
                        if (geofenceFileData != null) {
                            nv_log(this, VERBOSE, TAG, "Data fetched from file.", 0);
                            break;
                        } else {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                nv_log(this, ERROR, TAG, "Error1 = " + e, 0);
                            }
                        }
                    }

                    if (geofenceFileData != null) {
                        geofencesIdsList = new ArrayList<>();

                        // All request ids are collected before any notification is built, so every
                        // fence that fired in the same event is handled in turn.
                        for (Geofence g : triggeringGeofences) {
                            geofencesIdsList.add(g.getRequestId());

                        }

                        for (int i = 0; i < geofencesIdsList.size(); i++) {
                            String tempNid = geofencesIdsList.get(i);
                            // Each request id must contain a '-'; the nid is the text before the
                            // first one, so "1234-7" gives "1234". An id without a '-' makes
                            // substring throw, and nothing here catches it.
                            final String nid = tempNid.substring(0, tempNid.indexOf("-"));
                            try {
                                logsJSOn.put("Geo-PUSH-NID", nid);
                            } catch (JSONException e) {
                                nv_log(this, ERROR, TAG, "Error73 = " + e, 0);
                            }

                            // True means the nid was shown less than two hours ago and is skipped;
                            // that call also rewrites the stored list, dropping this nid's entry
                            // if its window has run out.
                            Boolean timeCheck = twoHourCheckforNidRestriction(nid);
                            nv_log(this, INFO, TAG, "NidRestricted = " + timeCheck, 0);
                            if (!timeCheck) {
                                // The file is scanned in order and only the first entry whose
                                // "nid" matches is shown, because of the break below.
                                for (int j = 0; j < geofenceFileData.length(); j++) {
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = geofenceFileData.getJSONObject(j);

                                    } catch (JSONException e) {
                                        nv_log(this, ERROR, TAG, "Error2 = " + e, 0);
                                    }
                                    String nidFromFile = "";
                                    try {
                                        nidFromFile = jsonObject.getString("nid");
                                    } catch (JSONException e) {
                                        nv_log(this, ERROR, TAG, "Error3 = " + e, 0);
                                    }
                                    try {
                                        // An entry whose "nid" could not be read keeps the empty
                                        // string and never matches.
                                        if (nidFromFile.equals(nid)) {
                                            broadcastNotification(jsonObject);
                                            // The payload is logged only after
                                            // broadcastNotification returns without throwing.
                                            logsJSOn.put("Geo-Payload", jsonObject);
                                            break;
                                        }
                                    } catch (Exception e) {
                                        nv_log(this, ERROR, TAG, "Error5 = " + e, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public Boolean shouldSendGeofencePush(){
        // The stored date is saved outside this service; an empty or missing value means no pause
        // applies.
        String eventStoredRemindersDate = prefsMgr.readP().getString("nv_GeoTransactionalEventStoredDate","");
        nv_log(this, INFO, TAG, "EventStoredLastDate = " +eventStoredRemindersDate, 2);
        if (eventStoredRemindersDate != null && !eventStoredRemindersDate.isEmpty()) {

            // Every path that lacks the pause length, sets it to 0 or below, or fails to parse the
            // dates returns true; false comes only from the elapsed-time check below.
            if(prefsMgr.readP().contains("nv_blockGeofencePushForHours")) {
                long blockhours = prefsMgr.readP().getLong("nv_blockGeofencePushForHours",0);

                String newString="";
                nv_log(this, INFO, TAG, "Geo Push blocked for " + blockhours + " hrs.", 0);
                // The value is compared with elapsed minutes further down and divided by 60 for
                // the log, so in this method it acts as a count of minutes.
                if (blockhours > 0) {
                    // The pattern is worked out from the stored string, and the current time is
                    // formatted and reparsed with the same pattern so both dates have the same
                    // precision before they are subtracted.
                    String dateFormatStyle = DateUtils.checkDateFormat(eventStoredRemindersDate);
                    nv_log(this, INFO, TAG, "Geo-DateFormat-Style = " +dateFormatStyle , 0);
                    try {
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStyle, Locale.ENGLISH);
                        newString = sdf.format(cal.getTime());
                        Date pushDate = sdf.parse(eventStoredRemindersDate);
                        Date dateWithCurrentTime = sdf.parse(newString);
                        // For example, a stored 10:00 and a current 10:45 give 2,700,000 ms, which
                        // is 45 minutes.
                        long difference = dateWithCurrentTime.getTime() - pushDate.getTime();
                        long minDiff = TimeUnit.MILLISECONDS.toMinutes(difference);
                        nv_log(this, INFO, TAG, "difference = " + difference + "     minDiff = " + minDiff, 2);

                        // With a pause of 60 and 45 minutes elapsed, this is false and 15 minutes
                        // remain; with 60 or more minutes elapsed, pushes are allowed again.
                        if (minDiff >= blockhours) {
                            return true;
                        } else {
                            long remainingTime = blockhours - minDiff;
                            String hrOrMin = " min(s)";
                            // A remainder over 60 minutes is shown in whole hours by integer
                            // division: 195 minutes becomes 3 hour(s).
                            if (remainingTime > 60) {
                                remainingTime = remainingTime / 60;
                                hrOrMin = " hour(s)";
                            }

                            nv_log(this, INFO, TAG, "Geofence push has been stopped for " + blockhours / 60 + " hour(s). It will be resumed in " + remainingTime + hrOrMin, 1);
                        }
                    } catch (ParseException e) {
                        nv_log(this, ERROR, TAG, "Error69 = " + e, 0);
                        // A date that cannot be parsed lifts the pause rather than blocking
                        // pushes.
                        return true;
                    }
                } else {
                    return true;
                }
            }else {
                return true;
            }
        }else{
            return true;
        }

        // Reached only when the pause is still running.
        return false;
    }

    /**
     * Returns null on any failure, including a missing file, bad JSON or any thrown error, and
     * onHandleIntent treats null as "not ready yet" and tries again.
     */
    public JSONArray getFileDetails(String fileName) {
        JSONArray jsonArray = null;

        try {
            InputStream inputStream = openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                // Lines are joined with no separator, so the file's JSON must still parse once its
                // line breaks are removed.
                while ((receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                String ret = stringBuilder.toString();
                // The whole file content must be one JSON array; a top-level object fails here and
                // yields null.
                jsonArray = new JSONArray(ret);
            }
        }
        catch (FileNotFoundException e) {
            nv_log(this, ERROR, TAG, "Error63 = " + e, 0);
        } catch (IOException e) {
            nv_log(this, ERROR, TAG, "Error64 = " + e, 0);
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error65 = " + e, 0);
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error66 = " + e, 0);
        }catch (StackOverflowError e){
            nv_log(this, ERROR, TAG, "Error67 = " + e, 0);
        }catch (Throwable e){
            nv_log(this, ERROR, TAG, "Error68 = " + e, 0);
        }

        return jsonArray;
    }

    /**
     * Each field lookup is guarded separately, so a missing key leaves its value null and the rest
     * still run. After the layout is chosen, the nid is recorded with the current time and a view
     * is reported, whatever the layout outcome.
     */
    private void broadcastNotification(JSONObject jsonObject) {
        broadcastPushCheck=false;
        String ctaParams = null;
        try{
            ctaParams = jsonObject.getString("actionParams");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error8 = " + e, 0);
        }
        try{
            type = jsonObject.getString("type");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error9 = " + e, 0);
        }
        String nid = null;

        try{
            nid = jsonObject.getString("nid");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error10 = " + e, 0);
        }

        String sid = null;
        try{
            sid = jsonObject.getString("sid");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error11 = " + e, 0);
        }
        String bigImageUrl = null;

        try{
            bigImageUrl = jsonObject.getString("bigUrl");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error12 = " + e, 0);
        }

        String stats_url = null;
        try{
            stats_url = jsonObject.getString("stats_url");
            // Empty or the literal "null" text is turned into a real null, so sendStats takes its
            // branch without a URL.
            if (stats_url != null && !stats_url.isEmpty() && !stats_url.equals("null")) {

            }else{
                stats_url = null;
            }
        } catch (Exception e){
            nv_log(this, ERROR, TAG, "Error71 = " + e, 0);
        }

        try{
            tag = jsonObject.getString("tag");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error13 = " + e, 0);
        }

            // Type "2" needs a non-empty "bigUrl" to be rich; types other than 1, 2 and 3 show no
            // notification, but the nid is still recorded and the stat still sent below.
            if (type!=null) {
                switch (type) {
                    case "1":
                        generateNotification(this, jsonObject,null, nid,sid,ctaParams);
                        break;
                    case "2":
                        if (bigImageUrl != null && !bigImageUrl.isEmpty()) {
                            generateRichNotification(this, jsonObject,nid,sid,ctaParams);
                        } else {
                            nv_log(INFO, TAG, "\"bigurl\" is NULL/EMpty. So, push will be shown as Standard.", 2, logsJSOn);
                            generateNotification(this, jsonObject,null, nid,sid,ctaParams);
                        }
                        break;
                    case "3":
                        generateCarouselPush(this, jsonObject);
                        break;
                }
            }else{
                nv_log(INFO, TAG, "\"type\" is NULL. So, push will be shown as Standard.", 2, logsJSOn);
                generateNotification(this, jsonObject,null, nid,sid,ctaParams);
            }

        // The stored list holds objects with "nv_nid" and "nv_time" in milliseconds;
        // twoHourCheckforNidRestriction reads it on the next event to block the nid for two hours.
        try {
            JSONObject timeAndNidJsonObj = new JSONObject();
            boolean isNidNew = true;
            String getTimeAndNidFromPref = prefsMgr.readP().getString("nv_GeofenceNidAndTime","");
            if (getTimeAndNidFromPref != null && !getTimeAndNidFromPref.isEmpty()) {
                this.getTimeAndNidFromPref = new JSONArray(getTimeAndNidFromPref);

                for (int i=0; i < this.getTimeAndNidFromPref.length(); i++){
                    // If the nid is already present, its original time is kept, so a repeat show
                    // does not extend the window.
                    if (this.getTimeAndNidFromPref.getJSONObject(i).getString("nv_nid").equals(nid)) {
                        isNidNew = false;
                        break;
                    }
                }

                if (isNidNew) {
                    timeAndNidJsonObj.put("nv_nid", nid);
                    timeAndNidJsonObj.put("nv_time",System.currentTimeMillis());
                    this.getTimeAndNidFromPref.put(timeAndNidJsonObj);
                }
            }else{
                this.getTimeAndNidFromPref = new JSONArray();
                timeAndNidJsonObj.put("nv_nid", nid);
                timeAndNidJsonObj.put("nv_time",System.currentTimeMillis());
                this.getTimeAndNidFromPref.put(timeAndNidJsonObj);
            }
            // The list is written back even when unchanged; any exception here only logs and does
            // not stop the stat call.
            prefsMgr.writeP("nv_GeofenceNidAndTime",this.getTimeAndNidFromPref.toString());
        } catch (Exception e){
            nv_log(this, ERROR, TAG, "Error14 = " + e, 0);
        }

        // Runs after the notification methods return; for image layouts the notification itself is
        // posted later by an AsyncTask.
        sendStats(this,nid,sid,stats_url);
    }

    /**
     * A stat URL is passed only when it is non-empty and not the text "null"; otherwise the
     * shorter constructor is used.
     */
    private void sendStats(Context context, String nid, String sid,String stats_url) {
        if(stats_url!= null && !stats_url.isEmpty() && !stats_url.equals("null")) {
            new SendStatsClass(context,nid,sid,"views","",
                    "",stats_url).sendStats();
        }else{
            new SendStatsClass(context,nid,sid,"views","",
                    "").sendStats();
        }
    }

    /**
     * Posts a prepared notification only after its large icon has been downloaded. The builder,
     * manager and id come from generateNotification, and the caller sets tag before execute.
     */
    @SuppressLint("StaticFieldLeak")
    public class ImageAsync extends AsyncTask<String, Void, Bitmap> {
        public InputStream in = null;
        public Bitmap imgBitmap = null;

        public NotificationManager mNotificationManager;
        public NotificationCompat.Builder mBuilder;
        public int notiID;
        public String tag;
        public ImageAsync(NotificationCompat.Builder mBuilder,
                          NotificationManager nm, int notiID) {
            this.mBuilder = mBuilder;
            this.mNotificationManager = nm;
            this.notiID = notiID;
        }

        @Override
        public Bitmap doInBackground(String... param) {
            try {
                URL imageURL = new URL(param[0]);
                in = imageURL.openStream();
                imgBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                nv_log(GeofenceTransitionsIntentService.this, ERROR, TAG, "Error61 = " + e, 0, logsJSOn);
            }
            return imgBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            try {
                // Runs on the main thread; the notification is posted here even when result is
                // null.
                mBuilder.setLargeIcon(result);

                // A non-empty tag makes the tag and id pair the notification's identity, so a
                // later push with the same tag and id replaces it.
                if (tag!=null && !tag.equals("")
                        && !tag.isEmpty() ){
                    mNotificationManager.notify(tag, notiID,mBuilder.build());
                }else{
                    mNotificationManager.notify(notiID, mBuilder.build());
                }

            } catch (Exception e1) {
                nv_log(GeofenceTransitionsIntentService.this, ERROR, TAG, "Error62 = " + e1, 0);
            }
        }
    }//End of ImageAsync

    /**
     * Builds and posts one notification from a payload. A non-null bigPicStyle replaces the
     * big-text style, and type "3" adds carousel actions. Nothing is shown unless message, title
     * and target are all non-empty; otherwise stopSelf is called.
     */
    private void generateNotification(Context context,
                                      JSONObject jsonObject, NotificationCompat.Style bigPicStyle, String nid, String sid, String ctaParams) {

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String type = jsonObject.optString("type", null);
        String tag = jsonObject.optString("tag", null);
        String message = null;
        try{
            message = jsonObject.getString("message");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error30 = " + e, 0);
        }


        String summary = null;
        try{
            summary = jsonObject.getString("summary");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error31 = " + e, 0);
        }


        String tActionTitle = null;
        try{
            tActionTitle = jsonObject.getString("btnTargetOne");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error32 = " + e, 0);
        }

        String fActionTitle = null;
        try{
            fActionTitle = jsonObject.getString("btnTargetTwo");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error33 = " + e, 0);
        }

        String actionExtra = null;
        try{
            actionExtra = jsonObject.getString("actionExtra");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error34 = " + e, 0);
        }

        if (message == null) {
            message = "";
        }

        String title = null;
        try{
            title = jsonObject.getString("title");
        }catch (Exception e){
            nv_log(this, ERROR, TAG, "Error35 = " + e, 0);
        }
        if (title == null) {
            title = "";
        }

        String stats_url = null;
        try{
            stats_url = jsonObject.getString("stats_url");
            if (stats_url != null && !stats_url.isEmpty() && !stats_url.equals("null")) {

            }else{
                stats_url = null;
            }
        } catch (Exception e){
            nv_log(this, ERROR, TAG, "Error72 = " + e, 0);
        }

        String imgUrl = null;
        try{
            imgUrl = jsonObject.getString("icon");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error36 = " + e, 0);
        }

        String launchUrl = null;
        try{
            launchUrl = jsonObject.getString("url");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error37 = " + e, 0);
        }
        if (launchUrl == null) {
            launchUrl = "";
        }

        String target = null;
        try{
            target = jsonObject.getString("target");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error38 = " + e, 0);
        }
        if (target == null) {
            target = "";
        }

        // Missing keys have already been turned into "" above, so one check covers both absent and
        // empty values.
        if (!message.equals("") && !title.equals("") && !target.equals("")) {

            // Truncated millisecond clock, used only as the carousel's notification id extra; the
            // posted notification uses the nid instead.
            int id = (int) System.currentTimeMillis();
            String firstCategory = null;
            try{
                firstCategory = jsonObject.getString("btnTitleOne");
            }catch (JSONException e){
                nv_log(this, ERROR, TAG, "Error39 = " + e, 0);
            }

            String category1URL = null;
            try{
                category1URL = jsonObject.getString("btnUrlOne");
            } catch (JSONException e){
                nv_log(this, ERROR, TAG, "Error40 = " + e, 0);
            }

            String secondCategory = null;
            try{
                secondCategory = jsonObject.getString("btnTitleTwo");
            }catch (JSONException e){
                nv_log(this, ERROR, TAG, "Error41 = " + e, 0);
            }

            String category2URL = null;
            try{
                category2URL = jsonObject.getString("btnUrlTwo");
            } catch (JSONException e){
                nv_log(this, ERROR, TAG, "Error42 = " + e, 0);
            }

            // Vibration is opt-in: only "1" turns it on, and a missing key keeps "0".
            String setVib = "0";
            try{
                if(jsonObject.has("setVib")){
                    setVib = jsonObject.getString("setVib");
                }else{
                    setVib = "0";
                }
            } catch (Exception e){
                nv_log(this, ERROR, TAG, "Error43 = " + e, 0);
            }
            long[] vibrationCycle = { 1000, 1000, 1000, 1000, 1000 };

            String channelId = "";
            try {
                channelId = jsonObject.getString("channel");
            } catch (Exception e) {
                nv_log(context, ERROR, TAG, "Error70 = " + e, 0);
            }
            NVPushBuilder nvPushBuilder = new NVPushBuilder();

            // The builder comes from NVPushBuilder for the payload's "channel", or "" when the key
            // is missing.
            NotificationCompat.Builder mBuilder = nvPushBuilder.getChannel(this,channelId,"");

            mBuilder.setContentTitle(title)
                    .setContentText("" + message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.sm_push_logo)
                    .setOnlyAlertOnce(true);
            if (summary != null && !summary.isEmpty()) {
                mBuilder.setSubText("" + summary);
            }


            mBuilder.setSmallIcon(R.drawable.sm_push_logo);
            mBuilder.setColor(getResources().getColor(R.color.push_small_icon_background));

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Normal and silent modes change nothing here; only vibrate mode with setVib "1" adds
            // vibration.
            switch( audio.getRingerMode() ){
                case AudioManager.RINGER_MODE_NORMAL:
                    break;
                case AudioManager.RINGER_MODE_SILENT:
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    if(setVib.equals("1")) {
                        try {
                            if (jsonObject.has("vibMode")) {
                                String vibMode = jsonObject.getString("vibMode");
                                if (vibMode != null && !vibMode.equals("null") && !vibMode.equals("") && !vibMode.isEmpty()) {
                                    // A "p(a,b,...)" value becomes a millisecond pattern, so
                                    // "p(0,500,200,500)" gives [0, 500, 200, 500]. A part that is
                                    // not a number throws, and the catch below skips vibration
                                    // entirely.
                                    if (vibMode.startsWith("p(")) {
                                        vibMode = vibMode.substring(vibMode.indexOf("(") + 1, vibMode.lastIndexOf(")"));
                                        String[] separated = vibMode.split(",");
                                        long[] pattern = new long[separated.length];
                                        for (int i = 0; i < separated.length; i++) {
                                            pattern[i] = Long.parseLong(separated[i]);
                                        }

                                        //check whether has the vibrator or not
                                        if (Build.VERSION.SDK_INT > 23){
                                            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                                            if(v.hasVibrator()) {
                                                v.vibrate(pattern, -1);
                                            }
                                        }else{
                                            mBuilder.setVibrate(vibrationCycle);
                                        }

                                    } else {
                                        mBuilder.setVibrate(vibrationCycle);
                                    }
                                } else {
                                    mBuilder.setVibrate(vibrationCycle);
                                }
                            } else {
                                mBuilder.setVibrate(vibrationCycle);
                            }
                        } catch (Exception e) {
                            nv_log(this, ERROR, TAG, "Error44 = " + e, 0);
                        }
                    }
                    break;
            }
        	// The default notification sound is set in every ringer mode.
        	mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Intent nextImgIntent = null;
            Intent clickIntent = null;
            try {
                // For carousel pushes, the click target and launch URL come from the first
                // carousel item's "k" and "v", replacing the payload's own values. If
                // UpdateNotificationService cannot be loaded, the outer catch skips the whole
                // click-intent setup and no content intent is set.
                if ("3".equals(type)) {
                    nextImgIntent = new Intent(context, Class.forName("com.welmetix.welmetix.UpdateNotificationService"));
                    nextImgIntent.putExtra("nextId", 1);
                    nextImgIntent.putExtra("notiID", id);

                    target = crouselArray.getJSONObject(0).getString("k");
                    launchUrl = crouselArray.getJSONObject(0).getString("v");
                }

                try {
                    clickIntent = new Intent(context,NVClickHandler.class);
                    clickIntent.putExtra("activityToLaunch", launchUrl);
                    clickIntent.putExtra("actionParamsArray", ctaParams);
                    clickIntent.putExtra("target", target);
                    clickIntent.putExtra("url", launchUrl);
                    clickIntent.putExtra("type", type);
                    clickIntent .putExtra("journeyInfo", "");
                    clickIntent.putExtra("stats_url",stats_url);
                } catch (Exception e) {
                    nv_log(this, ERROR, TAG, "Error45 = " + e, 0);
                }
                try {
                    // "0" marks a tap on the notification body; the button intents below use "1"
                    // and "2".
                    clickIntent.putExtra("callToAction", "0");
                } catch (Exception e) {
                    nv_log(this, ERROR, TAG, "Error46 = " + e, 0);
                }
                try{
                    if (nid != null) {
                        clickIntent.putExtra("nid", nid);
                    }
                    if (sid != null){
                        clickIntent.putExtra("sid",sid);
                    }
                } catch (Exception e){
                    nv_log(this, ERROR, TAG, "Error47 = " + e, 0);
                }
                try{
                    clickIntent.putExtra("tag",tag);
                } catch (Exception e){
                    nv_log(this, ERROR, TAG, "Error48 = " + e, 0);
                }
                try{
                    clickIntent.putExtra("actionExtra",actionExtra);
                } catch (Exception e){
                    nv_log(this, ERROR, TAG, "Error49 = " + e, 0);
                }
                try{
                    clickIntent.putExtra("isFromNC",false);
                    clickIntent.putExtra("clickType","0");
                } catch (Exception e){
                    nv_log(this, ERROR, TAG, "Error50 = " + e, 0);
                }
                clickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The clock value as request code keeps this PendingIntent distinct from earlier
                // ones, which Android would otherwise reuse when the intents match.
                PendingIntent contentIntent = PendingIntent.getActivity(context,
                        (int) System.currentTimeMillis(), clickIntent,PendingIntent.FLAG_IMMUTABLE);
                mBuilder.setContentIntent(contentIntent);
            } catch (Exception e) {
                nv_log(this, ERROR, TAG, "Error51 = " + e, 0);
            }

            // Carousel notifications always get two buttons, labelled "Previous" and "Next" unless
            // the payload names them.
            if("3".equals(type)) {

                if (firstCategory == null) {
                    firstCategory = "Previous";
                }
                if (secondCategory == null) {
                    secondCategory = "Next";
                }

                // The first action has no PendingIntent; only the second starts
                // UpdateNotificationService with nextId 1 and the carousel id.
                mBuilder.addAction(R.drawable.small, firstCategory,null);
                mBuilder.addAction(R.drawable.small, secondCategory,

                        PendingIntent.getActivity(context, (int) System.currentTimeMillis() + 1, nextImgIntent,
                                PendingIntent.FLAG_IMMUTABLE));
            }else {

                // A button is added only when both its title and URL are non-empty; the button's
                // "target" extra comes from btnTargetOne and btnTargetTwo, not the body's target.
                if (firstCategory != null && category1URL != null &&
                        !firstCategory.isEmpty() && !category1URL.isEmpty()) {

                    try {
                        clickIntent = new Intent(context, NVClickHandler.class);
                        clickIntent.putExtra("activityToLaunch", category1URL);
                        clickIntent.putExtra("actionParamsArray", ctaParams);
                        clickIntent.putExtra("target", tActionTitle);
                        clickIntent.putExtra("url", category1URL);
                        clickIntent.putExtra("type", type);
                        clickIntent.putExtra("stats_url",stats_url);
                        try {
                            clickIntent.putExtra("journeyInfo", "");
                            clickIntent.putExtra("isFromNC",false);
                            clickIntent.putExtra("clickType","0");
                        } catch (Exception e) {
                            nv_log(this, ERROR, TAG, "Error52 = " + e, 0);
                        }
                        try {
                            clickIntent.putExtra("callToAction", "1");
                            clickIntent.putExtra("clickType","1");
                        } catch (Exception e) {
                            nv_log(this, ERROR, TAG, "Error53 = " + e, 0);
                        }
                        try{
                            clickIntent.putExtra("actionExtra",actionExtra);
                        } catch (Exception e){
                            nv_log(this, ERROR, TAG, "Error54 = " + e, 0);
                        }
                        if (nid != null) {
                            clickIntent.putExtra("nid", nid);
                        }
                        if (tag != null){
                            clickIntent.putExtra("tag",tag);
                        }
                        if (sid != null) {
                            clickIntent.putExtra("sid", sid);
                        }
                        clickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Request codes offset by +1 and +2 from the clock keep the two button
                        // PendingIntents apart from the body's and from each other.
                        PendingIntent c1ContentIntent = PendingIntent.getActivity(context,
                                (int) System.currentTimeMillis() + 1, clickIntent,PendingIntent.FLAG_IMMUTABLE);

                        mBuilder.addAction(0, firstCategory,
                                c1ContentIntent);
                    } catch (Exception e) {
                        nv_log(this, ERROR, TAG, "Error55 = " + e, 0);
                    }
                }

                if (secondCategory != null && category2URL != null &&
                        !secondCategory.isEmpty() && !category2URL.isEmpty()) {

                    try {
                        clickIntent = new Intent(context, NVClickHandler.class);
                        clickIntent.putExtra("activityToLaunch", category2URL);
                        clickIntent.putExtra("actionParamsArray", ctaParams);
                        clickIntent.putExtra("target", fActionTitle);
                        clickIntent.putExtra("url", category2URL);
                        clickIntent.putExtra("stats_url",stats_url);
                    } catch (Exception e) {
                        nv_log(this, ERROR, TAG, "Error57 = " + e, 0);
                    }
                    try {
                        clickIntent
                                .putExtra("journeyInfo", "");
                        clickIntent.putExtra("isFromNC",false);
                        clickIntent.putExtra("clickType","2");
                    } catch (Exception e) {
                        nv_log(this, ERROR, TAG, "Error57.1 = " + e, 0);
                    }
                    try {
                        clickIntent
                                .putExtra("callToAction", "2");
                    } catch (Exception e) {
                        nv_log(this, ERROR, TAG, "Error58 = " + e, 0);
                    }
                    try{
                        clickIntent.putExtra("actionExtra",actionExtra);
                    } catch (Exception e){
                        nv_log(this, ERROR, TAG, "Error59 = " + e, 0);
                    }
                    try {
                        if (nid != null) {
                            clickIntent.putExtra("nid", nid);
                        }
                        if (tag != null){
                            clickIntent.putExtra("tag",tag);
                        }
                        if (sid != null) {
                            clickIntent.putExtra("sid", sid);
                        }
                        clickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent c2ContentIntent = PendingIntent.getActivity(
                                context, (int) System.currentTimeMillis() + 2,
                                clickIntent, PendingIntent.FLAG_IMMUTABLE);
                        mBuilder.addAction(0, secondCategory,
                                c2ContentIntent);
                    } catch (Exception e) {
                        nv_log(this, ERROR, TAG, "Error60 = " + e, 0);
                    }

                }

            }

            // Set last, so a big-picture style replaces the big-text style set earlier on the
            // builder.
            if (bigPicStyle != null){
                mBuilder.setStyle(bigPicStyle);}

            // With an icon URL, the post is handed to ImageAsync and happens later; without one,
            // the app icon is used and the post happens at once.
            if (imgUrl != null) {
                // The nid must parse as an int; it becomes the notification id, so a later push
                // with the same nid and tag replaces this one.
                ImageAsync imageAsync = new ImageAsync(mBuilder,mNotificationManager,Integer.parseInt(nid));
                imageAsync.tag = tag;
                imageAsync.execute(imgUrl);
            } else {
                mBuilder.setLargeIcon(new UIUtils(context).getAppIcon(context.getPackageManager(),
                        context.getPackageName()));
                if (tag!=null && !tag.equals("")
                        && !tag.isEmpty() ) {
                    mNotificationManager.notify(tag, Integer.parseInt(nid), mBuilder.build());
                } else {
                    mNotificationManager.notify(Integer.parseInt(nid), mBuilder.build());
                }

            }

        } else {
            // Incomplete payloads end the service instead of showing a blank notification.
            stopSelf();
        }
    }


    /**
     * Downloads the big picture and then calls generateNotification with the style filled in, or
     * with no style when the bitmap is null. Used for both rich and carousel pushes.
     */
    @SuppressLint("StaticFieldLeak")
    public class BigStyleAsync extends AsyncTask<String, Void, Bitmap> {

        public NotificationCompat.BigPictureStyle notiStyle;
        public Context context;
        public JSONObject jsonObject;
        public String nid,sid,actionParamsArray;
        public BigStyleAsync(NotificationCompat.BigPictureStyle notificationStyle, Context context,
                             JSONObject jsonObject, String nid, String sid, String actionParamsArray) {
            this.notiStyle = notificationStyle;
            this.context = context;
            this.jsonObject = jsonObject;
            this.nid = nid;
            this.sid = sid;
            this.actionParamsArray = actionParamsArray;
        }

        @Override
        public Bitmap doInBackground(String... param) {
            InputStream inputStream = null;
            try {
                URL url = new URL(param[0]);
                inputStream = url.openStream();
            } catch (IOException e) {
                nv_log(GeofenceTransitionsIntentService.this, ERROR, TAG, "Error29 = " + e, 0, logsJSOn);
            }
            // A failed open leaves the stream null, and the bitmap is still decoded from it; a
            // null bitmap leads to the standard fallback in onPostExecute.
            Bitmap downloadedImage = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    nv_log(GeofenceTransitionsIntentService.this, ERROR, TAG, "Error29.1 = " + e, 0);
                }
            }
            return downloadedImage;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The outcome is the same notification either way; only the expanded picture depends
            // on the download.
            if (bitmap != null) {
                notiStyle.bigPicture(bitmap);
                generateNotification(context,jsonObject, notiStyle,nid,sid,actionParamsArray);
            } else {
                nv_log(INFO, TAG,"Downloaded Rich bitmap is NULL. So, push will be shown as Standard.", 0, logsJSOn);
                generateNotification(context,jsonObject,null, nid,sid,actionParamsArray);
            }
        }
    }

    /**
     * Builds the big-picture style and delegates downloading and posting to BigStyleAsync, so this
     * method returns before anything is shown.
     */
    private void generateRichNotification(Context context, JSONObject jsonObject,String nid,String sid, String ctaParams) {
        String title = null;
        try{
            title = jsonObject.getString("title");
        } catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error25 = " + e, 0);
        }

        String imageUrl = null;
        try{
            imageUrl = jsonObject.getString("bigUrl");
        } catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error26 = " + e, 0);
        }

        String msg = null;
        try{
            msg = jsonObject.getString("message");
        } catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error27 = " + e, 0);
        }

        String summary = null;
        try{
            summary = jsonObject.getString("summary");
        }catch (JSONException e){
            nv_log(this, ERROR, TAG, "Error28 = " + e, 0);
        }

        NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
        notiStyle.setBigContentTitle(title);
        // On API 24 and up, the expanded summary is always the message; older versions prefer
        // "summary" and fall back to the message.
        if (Build.VERSION.SDK_INT > 23) {
            if (msg != null && !msg.isEmpty())
                notiStyle.setSummaryText("" + msg);
        } else {
            if (summary != null && !summary.isEmpty())
                notiStyle.setSummaryText("" + summary);
            else if (msg != null && !msg.isEmpty())
                notiStyle.setSummaryText("" + msg);
        }

        // The "bigUrl" value was already checked to be non-empty by broadcastNotification before
        // this path is taken.
        new BigStyleAsync(notiStyle,context,jsonObject,nid,sid,ctaParams).execute(imageUrl);
    }

    /**
     * Parses the "crousel" array, which is a JSON string inside the payload, into the shared
     * crouselArray, downloads each item's image and saves the array to a file. The first item's
     * image then becomes the big picture through BigStyleAsync, whose callback builds the type "3"
     * notification from crouselArray.
     */
    public void generateCarouselPush(Context context, JSONObject jsonObject) {
        try {
            String crouselString = jsonObject.getString("crousel");
            crouselArray = new JSONArray(crouselString);

            String imageUrl = null;
            try{
                // The first item's original "d" URL is captured before the loop below replaces
                // each "d" with the downloaded image.
                imageUrl = crouselArray.getJSONObject(0).getString("d");
            }catch (JSONException e){
                nv_log(this, ERROR, TAG, "Error15 = " + e, 0);
            }

            String actionParams = null;
            try{
                actionParams = jsonObject.getString("actionParams");
            }catch (Exception e){
                nv_log(this, ERROR, TAG, "Error16 = " + e, 0);
            }

            // Each item is rebuilt to hold only "k", "v" and the downloaded "d"; the first also
            // gets the payload's actionParams as "actnPrmsAry". An item that fails keeps its
            // original content.
            for (int i = 0; i < crouselArray.length(); i++) {
                try {
                    JSONObject imageJson = new JSONObject();
                    if (i == 0) {
                        imageJson.put("actnPrmsAry",actionParams);
                    }
                    imageJson.put("k", crouselArray.getJSONObject(i).getString("k"));
                    imageJson.put("v", crouselArray.getJSONObject(i).getString("v"));
                    // Downloads run on this worker thread one after another, so a long carousel
                    // delays the notification by the sum of all downloads.
                    String imgUrl = NVBitmapMethods.downloadBitmapToString(crouselArray.getJSONObject(i).getString("d"));
                    imageJson.put("d", imgUrl);
                    crouselArray.put(i,imageJson);
                } catch (Exception e) {
                    nv_log(this, ERROR, TAG, "Error17 = " + e, 0);
                }
            }
            String crouselArrString = crouselArray.toString();
            NVUtils nvUtils = new NVUtils(context);
            // A file of its own: the geofence file under filename still holds every fence's entry.
            nvUtils.writeToFile("crousel_" + filename,crouselArrString);

            String title = null;
            try{
                title = jsonObject.getString("title");
            } catch (Exception e){
                nv_log(this, ERROR, TAG, "Error18 = " + e, 0);
            }

            String msg = null;
            try{
                msg = jsonObject.getString("message");
            } catch (Exception e){
                nv_log(this, ERROR, TAG, "Error19 = " + e, 0);
            }


            String nid = null;
            try{
                nid = jsonObject.getString("nid");
            }catch (Exception e){
                nv_log(this, ERROR, TAG, "Error20 = " + e, 0);
            }
            String sid = null;
            try{
                sid = jsonObject.getString("sid");
            }catch (Exception e){
                nv_log(this, ERROR, TAG, "Error21 = " + e, 0);
            }

            // Unlike the rich path, the message is always used as the summary and no API level
            // check is made.
            NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
            notiStyle.setBigContentTitle(title);
            notiStyle.setSummaryText(msg);
            new BigStyleAsync(notiStyle,context,jsonObject,nid,sid,actionParams).execute(imageUrl);

        } catch (Exception e) {
            nv_log(this, ERROR, TAG, "Error22 = " + e, 0);
        }
    }

    /**
     * Returns true when this nid was recorded less than two hours ago, which the caller treats as
     * restricted. The stored list is rewritten with entries for other nids and any still-active
     * entry for this one; an expired entry for this nid is not copied over.
     */
    private Boolean twoHourCheckforNidRestriction(String nidToLookFor) {
        JSONObject timeNidJsonObj;

        // Two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms.
        long twoHInMils = (2 * 60 * 60 * 1000);
        long nidTime = 0;
        Boolean timeToShowPush = false;
        String getTimeAndNidFromPref = prefsMgr.readP().getString("nv_GeofenceNidAndTime","");
        JSONArray tempTimeAndNidStoredJson = new JSONArray();

        // With nothing stored, the nid is unrestricted and the preference is left as it is.
        if (getTimeAndNidFromPref != null && !getTimeAndNidFromPref.isEmpty()) {
            try {
                JSONArray storedTimeAndNidJson = new JSONArray(getTimeAndNidFromPref);
                for (int i = 0; i < storedTimeAndNidJson.length(); i++) {
                    timeNidJsonObj = storedTimeAndNidJson.getJSONObject(i);

                    if (timeNidJsonObj.getString("nv_nid").equals(nidToLookFor)) {
                        nidTime = timeNidJsonObj.getLong("nv_time");
                        long nidTime2hr = nidTime + twoHInMils;
                        // For a stored time of 1,000,000 ms the window ends at 8,200,000; at
                        // 4,600,000 the nid is blocked with 3,600,000 ms, or 60 minutes, left.
                        if (nidTime2hr > System.currentTimeMillis()) {
                            timeToShowPush = false;
                            tempTimeAndNidStoredJson.put(timeNidJsonObj);
                            try {
                                long remainingTime = nidTime2hr - System.currentTimeMillis();
                                long mins = (remainingTime / 1000) / 60;

                                nv_log(context, INFO, TAG, "Push will resume after " + mins + " minutes", 1);
                            } catch (Exception e) {
                                nv_log(this, ERROR, TAG, "Error6 = " + e, 0);
                            }

                            nv_log(context, VERBOSE, TAG, "Geofence ---> 2hr check activated.", 0);

                            // Only this branch yields true; the false set a few lines up is
                            // replaced here.
                            timeToShowPush = true;
                        } else {
                            // Expired entries are dropped from the stored list
                            timeToShowPush = false;
                        }
                    } else {
                        // Entries for other nids are copied unchanged, whatever their age.
                        tempTimeAndNidStoredJson.put(timeNidJsonObj);
                    }
                }
            } catch (JSONException e) {
                nv_log(this, ERROR, TAG, "Error7 = " + e, 0);
            }
            // Written on every call that found stored data, so expired entries for the checked nid
            // disappear as a side effect of the check.
            prefsMgr.writeP("nv_GeofenceNidAndTime",tempTimeAndNidStoredJson.toString());
        }

        // With duplicate entries for one nid, the last one seen decides the result.
        return timeToShowPush;
    }
}
