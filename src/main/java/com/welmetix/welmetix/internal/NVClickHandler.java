/*
 * Handles a tap on a push notification or an in-app banner: a short-lived activity reads the click
 * details from its launch intent, reports the click, carries out the chosen action and then
 * finishes itself. onCreate copies each extra into a field inside its own try, so one bad extra
 * does not stop the rest. For pushes it then sends click stats, skipping an inbox click whose
 * notification id is already in preferences, and calls separateFragmentAndActivity and
 * intentToLaunch in that order. intentToLaunch switches on the target to open an activity of the
 * host app, a web page, another app or its store page, a share chooser or the dialer, and for
 * pushes it then clears the badge, trims the stored notification list, cancels the notification
 * and submits a rating. Action parameters arrive as a JSON array string and become intent extras,
 * listener event attributes or a "click_Data" record in preferences paired with "click_Signal" set
 * to true.
 */
package com.welmetix.welmetix.internal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.api.SendStatsClass;
import com.welmetix.welmetix.api.SubmitRatingData;
import com.welmetix.welmetix.badger.ShortcutBadger;
import com.welmetix.welmetix.events.JourneyPushWorker;
import com.welmetix.welmetix.inapp.StoredListDetails;
import com.welmetix.welmetix.interfaces.NotificationCountInterface;
import com.welmetix.welmetix.push.GifPN;
import com.welmetix.welmetix.utilities.NVUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NVClickHandler extends Activity {

    /**
     * Log tag passed to every NVLogger call in this class.
     */
    private final String TAG = "NV-CHS";
    public Context context;
    /**
     * Filled from the launch intent in onCreate; activityToLaunch may later be split by
     * separateFragmentAndActivity, and ratingApi has the rating appended in submitRating.
     */
    private String url, target, activityToLaunch, sid, nid, actionParams, fragment, callToAction, ratingApi, ratingAskReview, statsType, tag;
    /**
     * inAppClickValue starts at "1" and is overwritten only for banner clicks; customStatsUrl
     * stays null unless a usable "stats_url" extra is present.
     */
    public String id, actionExtra, pushType, journeyInfo, inAppClickValue = "1", customStatsUrl;
    /**
     * clickInfo names the extra that supplied clickInfoValue, either "clickType" or "actionType",
     * and is set only for push clicks.
     */
    private String clickInfo, clickInfoValue;
    /**
     * Written by both parseActionParams overloads; triggerClickListener reads it to decide whether
     * to attach attributes.
     */
    public JSONArray actionParamArray;
    /**
     * Built in openApp and then read by saveDataForPush, so openApp has to run first.
     */
    private Intent intentToLaunch;
    public ArrayList<StoredListDetails> detailsArrayList = new ArrayList<>();
    public boolean isFromInApp;
    /**
     * Stays 0 unless the intent carries an int "rating" extra.
     */
    private int rating;


    /**
     * Like each lifecycle override below, this one reports the call to the instrumentation runtime
     * before the framework runs, and it leaves the dispatch result unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    /**
     * Runs the whole click flow synchronously, so any finish posted by finishTempActivity can only
     * run after this method returns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        try {
            context = this;
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Clicks Handling Work Start", 0);

            Intent receivedIntent = getIntent();
            // When the intent carries no extras, none of the click handling runs and nothing here
            // calls finish.
            if (receivedIntent.getExtras() != null) {
                try {
                    // Only the presence of "isFromInApp" matters; its value is never read. Every
                    // later push-or-banner branch keys off this flag.
                    isFromInApp = receivedIntent.hasExtra("isFromInApp");
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }

                try {
                    if (isFromInApp) {
                        // Replaced only for banner clicks; if "clickButton" is absent the field
                        // becomes null instead of keeping the default "1".
                        inAppClickValue = receivedIntent.getStringExtra("clickButton");
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("activityToLaunch")) {
                        activityToLaunch = receivedIntent.getStringExtra("activityToLaunch");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error3 = activityToLaunch not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("actionParamsArray")) {
                        actionParams = receivedIntent.getStringExtra("actionParamsArray");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error5 = actionParamsArray not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("type")) {
                        pushType = receivedIntent.getStringExtra("type");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error7 = type not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("callToAction")) {
                        callToAction = receivedIntent.getStringExtra("callToAction");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error9 = callToAction not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
                }

                try {
                    // Read without a hasExtra check, so nid is null when the extra is missing.
                    nid = receivedIntent.getStringExtra("nid");
                    // Banner clicks leave the previously stored id untouched.
                    if (!isFromInApp) {
                        // Save last notification id received for track event
                        WelmeTixApiCore.nv_lastNidClickedForEvent = nid;
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NID-Stored-ForEvent = " + nid, 2);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("actionExtra")) {
                        actionExtra = receivedIntent.getStringExtra("actionExtra");
                        if (!isFromInApp) {
                            // The coupon is copied to the clipboard only for push clicks, and
                            // before any action runs.
                            copyCouponCode(actionExtra);
                        }
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error12 = actionExtra not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("sid")) {
                        sid = receivedIntent.getStringExtra("sid");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error14 = sid not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("tag")) {
                        tag = receivedIntent.getStringExtra("tag");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error16 = tag not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("journeyInfo")) {
                        journeyInfo = receivedIntent.getStringExtra("journeyInfo");
                        // The journey worker is started only for a non-null, non-empty value.
                        if (journeyInfo != null && !journeyInfo.isEmpty()) {
                            JourneyPushWorker worker = new JourneyPushWorker(this);
                            worker.fetchAndSaveJourneyPushData(journeyInfo);
                        }
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error18 = journeyInfo not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("target")) {
                        target = receivedIntent.getStringExtra("target");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error20 = target not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("url")) {
                        url = receivedIntent.getStringExtra("url");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error22 = url not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error23 = " + e, 0);
                }

                // clickType takes precedence: actionType is read only when no "clickType" extra
                // exists, and then it may be null.
                if (!isFromInApp) {
                    if (receivedIntent.hasExtra("clickType")) {
                        clickInfo = "clickType";
                        clickInfoValue = receivedIntent.getStringExtra("clickType");
                    } else {
                        clickInfo = "actionType";
                        clickInfoValue = receivedIntent.getStringExtra("actionType");
                    }


                    try {
                        if (receivedIntent.hasExtra("stats_url")) {
                            String statsUrl = receivedIntent.getStringExtra("stats_url");
                            // A literal "null" string is treated like a missing URL, so sendStats
                            // falls back to the constructor without a custom URL.
                            if (statsUrl != null && !statsUrl.isEmpty() && !statsUrl.equals("null")) {
                                customStatsUrl = statsUrl;
                            }
                        } else {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error42 = stats_url not found", 0);
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error61 = " + e, 0);
                    }
                }

                try {
                    if (receivedIntent.hasExtra("rating")) {
                        // getIntExtra yields the default 0 if the extra holds another type.
                        rating = receivedIntent.getIntExtra("rating", 0);
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error25 = rating not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error26 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("askReview")) {
                        ratingAskReview = receivedIntent.getStringExtra("askReview");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error27 = askReview not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error28 = " + e, 0);
                }

                try {
                    if (receivedIntent.hasExtra("ratingApi")) {
                        ratingApi = receivedIntent.getStringExtra("ratingApi");
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error29 = ratingApi not found", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error30 = " + e, 0);
                }

                try {
                    if (!isFromInApp) {
                        // Push clicks without a "statsType" extra are reported as "clicks".
                        if (receivedIntent.hasExtra("statsType")) {
                            statsType = receivedIntent.getStringExtra("statsType");
                        } else {
                            statsType = "clicks";
                        }
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error31 = " + e, 0);
                }

                if (!isFromInApp) {
                    NVPreferenceManager manager = new NVPreferenceManager(NVClickHandler.this);
                    boolean isClicked = true;
                    JSONArray array = null;
                    try {
                        // Inbox clicks are de-duplicated: the preference holds a JSON array string
                        // of nids already reported, and a match sets isClicked to false, so no
                        // stats are sent and nothing is appended.
                        if (statsType != null && !statsType.isEmpty() && statsType.equals("inbox_click")) {
                            if (manager.readP().contains("nv_clicked_nid_in_center")) {
                                String clickedNids = manager.readP().getString("nv_clicked_nid_in_center", null);
                                if (clickedNids != null && !clickedNids.isEmpty()) {
                                    array = new JSONArray(clickedNids);
                                    if (array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            String savedNid = array.getString(i);
                                            if (savedNid.equals(nid)) {
                                                isClicked = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error62 = " + e, 0);
                    }
                    // Reached for every non-inbox push, and for an inbox click whose nid was not
                    // found or when reading the list failed.
                    if (isClicked) {
                        if (statsType != null && !statsType.isEmpty() && statsType.equals("inbox_click")) {
                            // Starts a fresh list when none was stored or it was empty, then
                            // appends this nid and writes the whole array back as a string.
                            if (array == null || array.length() <= 0) {
                                array = new JSONArray();
                            }
                            array.put(nid);
                            manager.writeP("nv_clicked_nid_in_center", String.valueOf(array));
                        }
                        // clickInfo is always set on this push path, so this only forwards the
                        // extra name and its value to sendStats.
                        if (clickInfo.equals("clickType")) {
                            sendStats("clickType", clickInfoValue, statsType);
                        } else {
                            sendStats("actionType", clickInfoValue, statsType);
                        }

                    }
                }
                // The split must come first so that openApp launches the bare class name and
                // passes the fragment part as an extra.
                separateFragmentAndActivity();
                intentToLaunch();
            } else {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, " RECEIVED INTENT WAS NULL !! ", 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error63 = " + e, 0);
        }
    }

    @Override
    public void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

    private void intentToLaunch() {
        try {
            // Target values: "0" launches an activity of this app, "1" opens url in a browser, "2"
            // opens the app whose package is in url, "3" shares url as text, "4" dials url as a
            // phone number.
            if (target != null && !target.isEmpty()) {

                switch (target) {
                    case "0":
                        // Launch Activity
                        try {
                            openApp();
                            // The save runs after openApp because saveDataForPush reads the intent
                            // that openApp built; it also runs if the start itself failed, since
                            // openApp logs that error itself.
                            if (isFromInApp)
                                saveDataForInApp();
                            else
                                saveDataForPush(intentToLaunch);

                            finishTempActivity();
                        } catch (Exception e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error32 = " + e, 0);
                        }
                        break;
                    case "1":
                        // Open Url in browser
                        try {
                            openUrl(url);
                            finishTempActivity();
                        } catch (Exception e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error33 = " + e, 0);
                        }
                        break;
                    case "2":
                        // Switch To Other App
                        try {
                            // Cases 2 to 4 pass true as isNewTask and finish this activity inside
                            // the called method.
                            openThirdPartyApp(url, true);
                        } catch (Exception e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error34 = " + e, 0);
                        }
                        break;
                    case "3":
                        // Share Any Text
                        try {
                            shareText(url, true);
                        } catch (Exception e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error35 = " + e, 0);
                        }
                        break;
                    case "4":
                        // Calling to Any number
                        try {
                            callNumber(url, true);
                        } catch (Exception e) {
                            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error36 = " + e, 0);
                        }
                        break;
                    default:
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error37 = Action Not Available ", 0);
                        break;
                }

            } else {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error38 target is null ", 0);
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error39 = " + e, 0);
        }
        // Push post-processing runs whatever the target outcome, even if the target was missing or
        // unknown.
        if (!isFromInApp) {
            changeBadgeCount();
            resetNotificationCount();
            try {
                // A null or non-numeric nid throws NumberFormatException here, which is logged,
                // and the notification is then left in place.
                cancelNotification(Integer.parseInt(nid), tag);
            } catch (NumberFormatException e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error66 = " + e, 0);
            }
            NVUtils.closeTray(NVClickHandler.this);
            // Runs last; when the review page is opened it posts another finish.
            submitRating();
        }
    }

    /**
     * Walks the action parameter array and adds extras to the given intent. An entry with "ap" is
     * applied only if it matches the click: actionType "2" matches "slide_2" and is rewritten to
     * "slide_3"; clickType "0" matches "default"; clickType "1" matches "action1", which becomes
     * "button_1". An entry without "ap" is always applied. Any exception ends the loop, and the
     * intent is returned with the extras added so far.
     */
    private Intent parseActionParams(Intent intent) {
        try {
            if (actionParams != null && !actionParams.equals("")) {
                actionParamArray = new JSONArray(actionParams);
                if (actionParamArray.length() > 0) {
                    for (int i = 0; i < actionParamArray.length(); i++) {
                        JSONObject jsonObject = actionParamArray.getJSONObject(i);
                        if (jsonObject.has("ap")) {
                            String valueToCheck = jsonObject.getString("ap");

                            if (clickInfo.equals("actionType")) {
                                // Throws, and so ends the loop, if clickInfoValue is not numeric.
                                int action = Integer.parseInt(clickInfoValue);
                                if (valueToCheck.equals("slide_" + action)) {
                                    action = action + 1;
                                    jsonObject.put("ap", "slide_" + action);
                                    intent = setIntentData(jsonObject, intent);
                                }
                            } else if (clickInfo.equals("clickType")) {
                                if (clickInfoValue.equals("0") && (valueToCheck.equals("default"))) {
                                    jsonObject.put("ap", "default");
                                    intent = setIntentData(jsonObject, intent);
                                } else {
                                    int action = Integer.parseInt(clickInfoValue);
                                    if (valueToCheck.equals("action" + action)) {
                                        jsonObject.put("ap", "button_" + action);
                                        intent = setIntentData(jsonObject, intent);
                                    }
                                }
                            }
                        } else {
                            intent = setIntentData(jsonObject, intent);
                            // callToAction is copied onto the intent for each entry that has no
                            // "ap" key, even when it is null.
                            intent.putExtra("callToAction", callToAction);
                        }
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error40 = " + e, 0);
        }

        return intent;
    }

    /**
     * Builds the event attributes for triggerClickListener, {"action_params": {...},
     * "notification_id": nid}, mapping each entry's "k" to its typed "v". It returns null if
     * parsing fails, for example when a type "1" value is not an integer.
     */
    private JSONObject parseActionParams() {

        try {
            JSONObject eventAttributes = new JSONObject();

            if (actionParams != null && !actionParams.isEmpty()) {
                actionParamArray = new JSONArray(actionParams);
                if (actionParamArray.length() > 0) {
                    for (int i = 0; i < actionParamArray.length(); i++) {
                        JSONObject jsonObject = actionParamArray.getJSONObject(i);
                        String keyName = "", d = "";

                        if (jsonObject.has("k"))
                            keyName = jsonObject.getString("k");

                        if (jsonObject.has("d"))
                            d = jsonObject.getString("d");

                        // Only types "1", "2" and "3" produce an attribute; any other or missing
                        // "d" value is skipped without error.
                        switch (d) {
                            case "1":  //Integer
                                eventAttributes.put(keyName, Integer.parseInt(jsonObject.getString("v")));
                                break;
                            case "2":  //String
                                eventAttributes.put(keyName, jsonObject.getString("v"));
                                break;
                            case "3":  //Boolean
                                eventAttributes.put(keyName, Boolean.parseBoolean(jsonObject.getString("v")));
                        }
                    }
                }
            }
            JSONObject object = new JSONObject();
            object.put("action_params", eventAttributes);
            object.put("notification_id", nid);
            return object;
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error64 = " + e, 0);
        }

        return null;
    }

    /**
     * A notification whose id matches the id in GifPN is cancelled through GifPN's own manager and
     * tag; any other is cancelled through the system NotificationManager with the tag passed in.
     */
    public void cancelNotification(int uniqueId, String tag) {
        try {
            // Set to false on every call, whichever branch follows.
            GifPN.playNotificationCheck = false;
            if (GifPN.gifNotificationManager != null && uniqueId == GifPN.iGifNid) {
                if (GifPN.tag != null && !GifPN.tag.isEmpty()) {
                    GifPN.gifNotificationManager.cancel(GifPN.tag, GifPN.iGifNid);
                } else {
                    GifPN.gifNotificationManager.cancel(GifPN.iGifNid);
                }
            } else {
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Cancel Notification", 2);
                        if (tag != null && !tag.isEmpty()) {
                            notificationManager.cancel(tag, uniqueId);
                        } else {
                            notificationManager.cancel(uniqueId);
                        }
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error49 = " + e, 0);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error50 = " + e, 0);
        }
    }

    /**
     * Posts to the main thread a reset of the stored "badge_count" to 0 in the "WelmeTix"
     * preferences, followed by ShortcutBadger.removeCount.
     */
    public void changeBadgeCount() {
        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Change Badge Count", 1);
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPreferences.Editor editor = context.getSharedPreferences("WelmeTix", Context.MODE_PRIVATE).edit();
                    editor.putInt("badge_count", 0);
                    editor.apply();
                    ShortcutBadger.removeCount(context);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error44 = " + e, 0);
                }
            }
        });
    }

    /**
     * The custom stats URL, when set, selects the SendStatsClass constructor that takes it; both
     * variants send the nid and sid read from the intent.
     */
    public void sendStats(String clickType, String clickValue, String statsType) {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Sending Stats On Server", 0);
            if (customStatsUrl != null && !customStatsUrl.isEmpty()) {
                SendStatsClass clickStats = new SendStatsClass(context, nid, sid, statsType, clickType, clickValue, customStatsUrl);
                clickStats.sendStats();
            } else {
                SendStatsClass clickStats = new SendStatsClass(context, nid, sid, statsType, clickType, clickValue);
                clickStats.sendStats();
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error45 = " + e, 0);
        }
    }

    /**
     * Accepts either a JSON object such as {"copy":"SAVE10"} or an array whose first element has
     * that form, such as [{"copy":"SAVE10"}]. Any failure of the object form, including a missing
     * "copy" key, falls through to the array form, and nothing is copied if that fails too.
     */
    public void copyCouponCode(String actionExtra) {
        boolean isString = false;
        String couponString = null;
        try {
            JSONObject object = new JSONObject(actionExtra);
            couponString = object.getString("copy");
        } catch (Exception e) {
            isString = true;
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error47 = " + e, 1);
        }

        if (isString) {
            try {
                JSONArray jsonArray = new JSONArray(actionExtra);
                JSONObject json_data = jsonArray.getJSONObject(0);
                couponString = json_data.getString("copy");
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error48 = " + e, 0);
            }
        }

        if (couponString != null) {
            // The clip goes onto the system clipboard under the label "label"; a null clipboard
            // service skips it.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", couponString);

            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    /* NV Core Tasks Work*/
    //-----------------------------------------------------------------------------------------------------------------------------------

    private void submitRating() {
        // Does nothing without a ratingApi extra. The rating is appended as raw text, so a
        // ratingApi of "X" with rating 4 becomes "X4"; the field itself is changed.
        try {
            if (ratingApi != null && !ratingApi.isEmpty()) {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Submit Rating", 1);
                ratingApi = ratingApi.concat(String.valueOf(rating));
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "ratingApi = " + ratingApi, 2);
                // askReview "0" submits in the background on the serial AsyncTask executor; any
                // other value, including a missing one, opens the URL in a browser and finishes
                // this activity.
                if (ratingAskReview != null && ratingAskReview.equals("0")) {
                    SubmitRatingData ratingData = new SubmitRatingData();
                    ratingData.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, ratingApi);
                } else {
                    openUrl(ratingApi);
                    finishTempActivity();
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error60 = " + e, 0);
        }
    }

    /**
     * Removes the clicked entry from the stored notification list and reports the new size to
     * WelmeTixApiCore.countInterface on the main thread.
     */
    private void resetNotificationCount() {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "reset Notification Count", 0);
            // The nid takes precedence over the sid; with neither present nothing is changed or
            // reported.
            if (nid != null) {
                id = nid;
            } else if (sid != null) {
                id = sid;
            }
            if (id != null) {
                ListDataManager manager = new ListDataManager(this);
                detailsArrayList = manager.getNotificationList();
                if (detailsArrayList != null && detailsArrayList.size() > 0) {
                    for (int i = 0; i < detailsArrayList.size(); i++) {
                        try {
                            // Only the first entry whose notificationID equals id is removed; a
                            // list of 3 with one match leaves 2.
                            if (detailsArrayList.get(i).notificationID.equals(id)) {
                                detailsArrayList.remove(i);
                                break;
                            }
                        } catch (Exception e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error41 = " + e, 0);
                        }
                    }
                }
                // The list is written back under "PushNotificationLists" even when no entry
                // matched.
                manager.addListToPreference(detailsArrayList, "PushNotificationLists");

                // The runnable reads detailsArrayList when it runs, after this method has stored
                // the trimmed list.
                Handler handler = new Handler(this.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        NotificationCountInterface countInterface = WelmeTixApiCore.countInterface;
                        if (countInterface != null)
                            countInterface.getCount(detailsArrayList.size());
                    }
                });
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error42 = " + e, 0);
        }

    }
    //-----------------------------------------------------------------------------------------------------------------------------------

    /*Open WebSite in their default browser*/
    public void openUrl(String url) {
        // Opens the URL with ACTION_VIEW in a new task, using the CLEAR_TOP and SINGLE_TOP flags.
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Open Url", 1);
            Intent openUrl = new Intent(Intent.ACTION_VIEW);
            openUrl.setData(Uri.parse(url));
            openUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openUrl);
            // When this flag is set, the activity in context is finished at once instead of after
            // the delayed finishTempActivity.
            if (WelmeTixApiCore.notificationCanterCloseWhenClick) {
                try {
                    Activity activity = (Activity) context;
                    activity.finish();
                } catch (Exception e) {
                    NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error55 = " + e, 0);
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error32 = " + e, 0);
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------//


    /* Share any text in other apps*/
    public void shareText(String url, boolean isNewTask) {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Share Text", 1);
            // Shares the text through a chooser titled "Share via"; with isNewTask the chooser is
            // started in a new task with CLEAR_TOP and SINGLE_TOP.
            Intent shareText = new Intent(android.content.Intent.ACTION_SEND);
            shareText.setType("text/plain");
            shareText.putExtra(android.content.Intent.EXTRA_TEXT, url);
            if (isNewTask) {
                context.startActivity(Intent.createChooser(shareText, "Share via")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                context.startActivity(Intent.createChooser(shareText, "Share via"));
            }
            finishTempActivity();
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error59 = " + e, 0);
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------//

    /*Open caller to call any number*/
    public void callNumber(String phoneNumber, boolean isNewTask) {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Dialling Number", 1);
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            finishTempActivity();
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error58 = " + e, 0);
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------//

    /* Launch your own app or Activity*/
    public void openApp() {
        // Starts an activity of this app by class name with extras built from the action
        // parameters, tagged with "source" "nv" and "nv_type" "banner" or "push", plus "fragment"
        // when one was split off.
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Launch Activity", 0);
            String packageName = context.getPackageName();
            // An explicit component in the host app's own package; activityToLaunch must already
            // be a bare class name.
            intentToLaunch = new Intent(Intent.ACTION_MAIN);
            intentToLaunch.setComponent(new ComponentName(packageName, activityToLaunch));
            intentToLaunch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Must come before triggerClickListener, because it fills actionParamArray, which
            // decides whether the event carries attributes.
            intentToLaunch = parseActionParams(intentToLaunch);
            intentToLaunch.putExtra("source", "nv");
            if (isFromInApp) {
                intentToLaunch.putExtra("nv_type", "banner");
            } else {
                triggerClickListener();   // For forwarding data to developers if developer wants to get it.
                intentToLaunch.putExtra("nv_type", "push");
            }
            if (fragment != null) {
                if (intentToLaunch != null) {
                    intentToLaunch.putExtra("fragment", fragment);
                }
            }
            try {
                // A start failure is logged but not rethrown, so the caller still saves the click
                // data.
                startActivity(intentToLaunch);
            } catch (Exception e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error53 = " + e, 0);
            }

        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error54 = " + e, 0);
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------//

    /* Open Other App from Notification*/
    public void openThirdPartyApp(String packageUrl, boolean isNewTask) {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Open Third Party App", 1);
            PackageManager pm = context.getPackageManager();
            // A null launch intent, meaning nothing launchable was found for the package, sends
            // the user to the store page instead.
            Intent i = pm.getLaunchIntentForPackage(packageUrl);
            if (i != null) {
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                if (isNewTask) {
                    finishTempActivity();
                }
            } else {
                onGoToAnotherInAppStore(packageUrl, isNewTask);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error56 = " + e, 0);
        }
    }

    /**
     * Opens the store listing through the market scheme and falls back to the web listing when no
     * app handles that scheme. The finish runs after either start, whatever isNewTask is.
     */
    private void onGoToAnotherInAppStore(String packageName, boolean isNewTask) {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Going to Play Store", 1);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                context.startActivity(i);
            }
            finishTempActivity();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error57 = " + e, 0);
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------//

    private Intent setIntentData(JSONObject jsonObject, Intent intent) {
        // Adds one typed extra from an entry: "k" names it and "d" picks its type, so
        // {"k":"count","d":"1","v":"5","ap":"button_1"} adds int count 5 and "parameterIndex"
        // "button_1". An unparsable integer throws before the parameterIndex step, so neither
        // extra is added.
        try {
            String keyName = "", d = "", param = "";
            if (jsonObject.has("k"))
                keyName = jsonObject.getString("k");
            if (jsonObject.has("d"))
                d = jsonObject.getString("d");
            if (jsonObject.has("ap"))
                param = jsonObject.getString("ap");

            switch (d) {
                case "1":  //Integer
                    intent.putExtra(keyName, Integer.parseInt(jsonObject.getString("v")));
                    break;
                case "2":  //String
                    intent.putExtra(keyName, jsonObject.getString("v"));
                    break;
                case "3":  //Boolean
                    intent.putExtra(keyName, Boolean.parseBoolean(jsonObject.getString("v")));
            }
            // "parameterIndex" keeps the last matched "ap" value; saveDataForPush later moves it
            // into its own field.
            if (!param.equals(""))
                intent.putExtra("parameterIndex", param);

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error43 = " + e, 0);
        }
        return intent;
    }

    /**
     * Splits "a.b.Main,Detail" at the first comma into activityToLaunch "a.b.Main" and fragment
     * "Detail"; a value without a comma is left as it is and fragment stays null.
     */
    private void separateFragmentAndActivity() {
        try {
            if (activityToLaunch != null && activityToLaunch.contains(",")) {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Separate Fragment And Activity", 1);
                int commaIndex = activityToLaunch.indexOf(",");
                int length = activityToLaunch.length();
                fragment = activityToLaunch.substring(commaIndex + 1, length);
                activityToLaunch = activityToLaunch.substring(0, commaIndex);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error46 = " + e, 0);
        }
    }

    /**
     * Sends a "Push_Clicked" success event to the registered listener, if any, and adds
     * "attributes" only when the action parameter array is non-empty.
     */
    private void triggerClickListener() {
        try {
            if (WelmeTixApiCore.onEventTrackListener != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "success");
                jsonObject.put("eventName", "Push_Clicked");
                if (actionParamArray != null && actionParamArray.length() > 0) {
                    jsonObject.put("attributes", parseActionParams());
                }
                WelmeTixApiCore.onEventTrackListener.onResponse(jsonObject);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error63 = " + e, 0);
        }
    }

    /**
     * The finish is posted to the main looper with a 100 ms delay, so it can only run after
     * onCreate and the rest of the click flow have returned.
     */
    private void finishTempActivity() {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Going to finish click handing work !!", 0);
            Handler h = new Handler(Looper.getMainLooper());
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 100);

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error65 = " + e, 0);
        }
    }

    /**
     * Copies every extra of the launch intent into "parameters", then moves "parameterIndex" up to
     * the top level. If no entry set "parameterIndex", getString throws, and nothing is written to
     * preferences.
     */
    public void saveDataForPush(Intent interceptedIntent) {
        try {
            JSONObject object = new JSONObject();
            Bundle b = interceptedIntent.getExtras();
            for (String key : b.keySet()) {
                try {
                    // Keys whose values cannot be wrapped as JSON are skipped without stopping the
                    // loop.
                    object.put(key, JSONObject.wrap(b.get(key)));
                } catch (JSONException ignored) {
                }
            }
            String param = object.getString("parameterIndex");
            object.remove("parameterIndex");
            JSONObject data = new JSONObject();
            data.put("source", "nv");
            data.put("type", "push");
            data.put("parameters", object);
            data.put("ViewControllerToLoad", activityToLaunch);
            data.put("parameterIndex", param);

            // The click record and its "click_Signal" flag are written one after the other in this
            // order.
            NVPreferenceManager manager = new NVPreferenceManager(context);
            manager.writeP("click_Data", data.toString());
            manager.writeP("click_Signal", true);

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error51 = " + e, 0);
        }
    }

    /**
     * Flattens each action parameter into a "k" to "v" string pair, ignoring "d", and saves it as
     * a banner click record. Any entry without "k" or "v", or an actionParams that is not a JSON
     * array, aborts the save.
     */
    public void saveDataForInApp() {
        try {
            JSONArray array = new JSONArray(actionParams);
            JSONObject object = new JSONObject();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                object.put(jsonObject.getString("k"), jsonObject.getString("v"));
            }
            // Only "1" maps to "button_1"; any other value, such as "2", maps to "button_2".
            String buttonName = inAppClickValue.equals("1") ? "button_1" : "button_2";

            JSONObject data = new JSONObject();
            data.put("source", "nv");
            data.put("type", "banner");
            data.put("parameters", object);
            data.put("ViewControllerToLoad", activityToLaunch);
            data.put("parameterIndex", buttonName);

            NVPreferenceManager manager = new NVPreferenceManager(context);
            manager.writeP("click_Data", data.toString());
            manager.writeP("click_Signal", true);

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error52 = " + e, 0);
        }
    }


}
