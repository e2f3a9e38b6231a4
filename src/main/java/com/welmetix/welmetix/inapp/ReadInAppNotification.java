/*
 * Loads the cached in-app notification definitions for the current brand, keeps those that target
 * the current screen, and decides which to display and when. startAsync runs ReadAsync, whose
 * background step reads the cache file and calls parseJsonToList; that fills
 * notificationDetailsList and merges the ids into the per-day "NotificationLists" record.
 * onPostExecute then calls showTemplates on the main thread, which runs each entry through the
 * gate methods and either posts a delayed display or hands the entry to ScrollHandler. The gates
 * share state kept in SharedPreferences ("ViewedIds", "ClickedIds", "NV_ClosedNotificationList",
 * "currentDate", "app_launches"), the ListDataManager lists "NotificationLists" and
 * "NeverShowList", and WelmeTixApiCore.nv_inAppSessionList. showTemplates depends on the parse
 * step having already filled the list and refreshed the stored counts.
 */
package com.welmetix.welmetix.inapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.api.NotifyServerAsync;
import com.welmetix.welmetix.internal.ListDataManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.ScrollHandler;
import com.welmetix.welmetix.utilities.DateUtils;
import com.welmetix.welmetix.utilities.NVUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public, and the display classes receive this instance through
 * ReadInAppNotification.this, so they can call back into the counters, first-view and first-click
 * records, and notifyServer.
 */
@SuppressWarnings("WeakerAccess")
public class ReadInAppNotification {

    public String action;
    private final String TAG = "NV-RIN";
    public Context context;
    /**
     * parseJsonToList fills this list on the background thread, and showTemplates reads it
     * afterwards on the main thread. Nothing in the shown code clears it, so each parse appends to
     * whatever the list already holds.
     */
    public ArrayList<NotificationDetails> notificationDetailsList = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * fragmentName is set only when the caller passes a screen name. When the name comes from the
     * context class, it stays null.
     */
    public String activityName, fragmentName, fileName;
    /**
     * valuesObj supplies the replacement values for [[key]] tokens in tokensCheck and is also
     * passed to some popup layouts. customObjects holds the user attributes that customRuleCheck
     * tests rules against.
     */
    public JSONObject valuesObj, customObjects;
    public ListDataManager listDataMgr;

    /**
     * The screen name resolved here is what parseJsonToList compares against each notification's
     * pageUrls entries.
     */
    public ReadInAppNotification(Context context, SharedPreferences prefs, JSONObject valuesObj, JSONObject customObjects, String activityName) {
        this.context = context;
        this.prefs = prefs;
        // The cache file is scoped per brand id. For example, a stored "bid" of 7 gives
        // "nv_notifications_7.txt", and a missing bid gives "nv_notifications_0.txt".
        this.fileName = "nv_notifications_" + prefs.getInt("bid", 0) + ".txt";
        if (activityName == null) {
            // With no name supplied, the simple class name of the context is used, which makes the
            // match depend on the context being the calling activity.
            this.activityName = this.context.getClass().getSimpleName(); //Current activity name will get in real calling
        } else {
            // Strips any package prefix so that a name like "com.app.ui.HomeActivity" becomes
            // "HomeActivity", matching the short names used in pageUrls.
            if (activityName.contains(".")) {
                activityName = activityName.substring(activityName.lastIndexOf(".") + 1,
                        activityName.length());
            }
            this.fragmentName = this.activityName = activityName;
        }
        this.valuesObj = valuesObj;
        this.customObjects = customObjects;
        // Gives access to the persisted notification lists that the count and never-show checks
        // read and write.
        this.listDataMgr = new ListDataManager(this.context);
    }

    @SuppressLint("ObsoleteSdkInt")
    public void startAsync() {
        // A fresh task is created on each call because an AsyncTask instance can only be executed
        // once.
        ReadAsync readAsync = new ReadAsync();
        // The thread pool executor lets this read run alongside other AsyncTasks instead of
        // waiting behind them on the serial executor.
        readAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public class ReadAsync extends android.os.AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... arg0) {
            try {
                // A null or empty result skips parsing entirely, so in that case the stored
                // per-day list and the "currentDate" preference are not touched either.
                JSONArray cache_data = new NVUtils(context).openFile(context, fileName, 10);
                if(cache_data != null && cache_data.length()>0){
                    parseJsonToList(cache_data);
                }
            } catch (Exception e) {
                // Any failure is only logged, so onPostExecute still runs and shows whatever
                // entries were added before the failure.
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Error44 = "+e, 0);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, which is where the Handler posting and the ScrollHandler
            // setup in showTemplates happen.
            showTemplates();
        }
    }

    /**
     * Entries are parsed one by one. A missing required field drops that entry, while a missing
     * optional field leaves its default from NotificationDetails. Each surviving entry is then
     * added or left out according to the page targeting rules.
     */
    private void parseJsonToList(JSONArray data) {
        try {
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "InparseJsn!!!!!!", 0);
                    NotificationDetails notificationDetails = new NotificationDetails();
                    JSONObject rootObj;
                    // Every key in this block is required. A JSONException on any of them logs the
                    // error and moves on to the next entry through continue, so the partly filled
                    // object is thrown away.
                    try {
                        rootObj = data.getJSONObject(i);
                        notificationDetails.brandID = rootObj.getString("brandID");
                        notificationDetails.description = rootObj.getString("description");
                        notificationDetails.notificationID = rootObj.getString("notificationID");
                        notificationDetails.template = rootObj.getString("template");
                        notificationDetails.timeDelayPage = rootObj.getInt("timeDelayPage");
                        // The JSON key "noOfTimesPerUser" feeds notificationsPerDay, which
                        // checkMaxCount compares against the stored daily display count.
                        notificationDetails.notificationsPerDay = rootObj.getInt("noOfTimesPerUser");
                        notificationDetails.actionTarget = rootObj.getString("actionTarget");
                        notificationDetails.actionText = rootObj.getString("actionText");
                        notificationDetails.actionUrl = rootObj.getString("actionUrl");
                        notificationDetails.pageUrlCond = rootObj.getString("pageUrlCond");
                        notificationDetails.bgColor = rootObj.getString("bgColor");
                        notificationDetails.ctaBgColor = rootObj.getString("ctaBgColor");
                        notificationDetails.ctaColor = rootObj.getString("ctaColor");
                        notificationDetails.fontColor = rootObj.getString("fontColor");
                        notificationDetails.scroll = rootObj.getInt("scroll");
                        notificationDetails.pos = rootObj.getInt("pos");
                        notificationDetails.customRuleGC = rootObj.getInt("customRuleGC");
                        notificationDetails.customRuleArray = rootObj.getJSONArray("customRule");
                        notificationDetails.actionParamsArray = rootObj.getJSONArray("actionParams");
                        notificationDetails.appLaunches = rootObj.getInt("appLaunches");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error24 = " + e, 0);
                        continue;
                    }
                    // Each optional key has its own try, so one missing key does not stop the keys
                    // after it from being read.
                    try {
                        notificationDetails.animation = rootObj.getString("animation");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = "+e, 0);
                    }
                    try {
                        notificationDetails.ctaTemplate = rootObj.getInt("ctaTemplate");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = "+e, 0);
                    }
                    try {
                        notificationDetails.app_version = rootObj.getJSONArray("app_version");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = "+e, 0);
                    }
                    try {
                        notificationDetails.os_version = rootObj.getJSONArray("os_version");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = "+e, 0);
                    }
                    try {
                        notificationDetails.noOfTimesPerAL = rootObj.getInt("noOfTimesPerAL");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = "+e, 0);
                    }
                    try {
                        notificationDetails.width = rootObj.getInt("width");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = "+e, 0);
                    }
                    try {
                        notificationDetails.height = rootObj.getInt("height");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = "+e, 0);
                    }
                    try {
                        notificationDetails.actionExtra = rootObj.getJSONObject("actionExtra");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error14 = "+e, 0);
                    }
                    try {
                        notificationDetails.actionExtraTwo = rootObj.getJSONObject("actionExtraTwo");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = "+e, 0);
                    }
                    try {
                        notificationDetails.actionTargetTwo = rootObj.getString("actionTargetTwo");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = "+e, 0);
                    }
                    try {
                        notificationDetails.actionTextTwo = rootObj.getString("actionTextTwo");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = "+e, 0);
                    }
                    try {
                        notificationDetails.actionUrlTwo = rootObj.getString("actionUrlTwo");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = "+e, 0);
                    }
                    try {
                        notificationDetails.actionParamsArrayTwo = rootObj.getJSONArray("actionParamsTwo");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error19 = "+e, 0);
                    }
                    // These three reads catch Exception rather than JSONException, but the outcome
                    // is the same: the field keeps its default.
                    try {
                        notificationDetails.nv_closeBtnShowTime = rootObj.getString("close_btn");
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error20 = "+e, 0);
                    }
                    try {
                        notificationDetails.nv_repeatClick = rootObj.getString("repeat_click");
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error21 = "+e, 0);
                    }
                    try {
                        notificationDetails.nv_repeatClose = rootObj.getString("repeat_close");
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error22 = "+e, 0);
                    }
                    try {
                        notificationDetails.keysObject = rootObj.getJSONObject("dynamicTokens");
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error23 = "+e, 0);
                        // Falls back to an empty object so that tokensCheck can always iterate the
                        // keys, and with no tokens it simply returns true.
                        notificationDetails.keysObject = new JSONObject();
                    }
                    // hideTokens and pageUrls are required here. If either one is missing, the
                    // entry is never added to the list, even though every earlier field parsed.
                    try {
                        notificationDetails.hideTokens = rootObj.getInt("hideTokens");
                        JSONArray pageArray = rootObj.getJSONArray("pageUrls");
                        // An empty pageUrls array means the notification targets every screen.
                        // getJSONArray throws rather than returning null for a missing key, so in
                        // practice only the empty-array case reaches this branch.
                        if (pageArray == null || pageArray.length() == 0) {
                            notificationDetailsList.add(notificationDetails);
                        } else if (notificationDetails.pageUrlCond.equals("0")) {
                            for (int j = 0; j < pageArray.length(); j++) {
                                if (pageArray.getString(j).equals(activityName)) {
                                    notificationDetailsList.add(notificationDetails);
                                    break;
                                }
                            }
                        } else if (notificationDetails.pageUrlCond.equals("1")) {
                            boolean flagtemp = false;
                            for (int k = 0; k < pageArray.length(); k++) {
                                if (pageArray.getString(k).equals(activityName)) {
                                    flagtemp = true;
                                }
                            }
                            if (!flagtemp) {
                                notificationDetailsList.add(notificationDetails);
                            }
                        }
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error24 = "+e, 0);
                    }
                }
            }
        } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error25 = "+e, 0);
            }
        // This runs even if the loop above threw partway through, so the ids parsed up to that
        // point are still recorded in the per-day list.
        storeListInPreference(optimizeList(notificationDetailsList));
    }

    /**
     * Returns the index of the n-th occurrence of substr, or 0 when there is no such occurrence or
     * str is null. For example, "10.3.1" with "." and n=2 finds index 2 and then 4, so it returns
     * 4. "10.3" returns 0 because the second search gives -1.
     */
    public static int ordinalIndexOf(String str, String substr, int n) {
        int pos = 0;
        try {
            pos = str.indexOf(substr);
            // The pre-decrement means n=1 does no extra search, and each larger n adds one more
            // search starting just after the previous hit.
            while (--n > 0 && pos != -1)
                pos = str.indexOf(substr, pos + 1);
        } catch (Exception e) {
        }
        // Mapping "not found" to 0 is what the version checks use to mean "keep the whole string".
        // A match at index 0 is indistinguishable from not found.
        if (pos != -1)
            return pos;
        else
            return 0;
    }

    /**
     * Each os_version entry gives a minimum in "d" and a maximum in "e". Both are cut to
     * major.minor before parsing, so "8.1.0" becomes "8.1" and then 8.1. Any single matching range
     * is enough for the check to pass.
     */
    public boolean osVersionCheck(NotificationDetails data) {
        NVUtils utils = new NVUtils(context);
        double os_version = utils.getOSVersion();
        // No ranges configured means the notification is not restricted by OS version.
        if (data.os_version == null || data.os_version.length() == 0) {
            return true;
        }
        // The bounds are declared outside the loop, so if a value fails to parse, that entry
        // reuses the bound from the previous entry, or the default of 0.0 or 1000.0 for the first
        // entry.
        double mindata = 0.0, maxdata = 1000.0;
        boolean flag = false;
        for (int k = 0; k < data.os_version.length(); k++) {
            try {
                String df_1 = data.os_version.getJSONObject(k).getString("d");
                int so = 0;
                so = ordinalIndexOf(df_1, ".", 2);
                if (so != 0) {
                    df_1 = df_1.substring(0, so);
                }
                mindata = Double.parseDouble(df_1);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error28 = "+e, 0);
            }
            try {
                String df_1 = data.os_version.getJSONObject(k).getString("e");
                int so = 0;
                so = ordinalIndexOf(df_1, ".", 2);
                if (so != 0) {
                    df_1 = df_1.substring(0, so);
                }
                maxdata = Double.parseDouble(df_1);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error29 = "+e, 0);
            }
            // Both bounds are inclusive. With the device at 9.0 and a range of "8.0" to "10", the
            // check passes because 8.0 <= 9.0 <= 10.0, and the loop stops at that first match.
            if (os_version >= mindata && os_version <= maxdata) {
                flag = true;
                break;
            }
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "OSVersion = " + flag, 1);
        return flag;
    }

    /**
     * Works the same way as osVersionCheck, but compares NVUtils.getAppVersion against the "d" and
     * "e" ranges in app_version, with a default upper bound of 2100000000.0.
     */
    public boolean appVersionCheck(NotificationDetails data) {
        double app_version;
        NVUtils utils = new NVUtils(context);
        app_version = utils.getAppVersion();
        // Missing or empty app_version ranges allow every app version.
        if (data.app_version == null || data.app_version.length() == 0) {
            return true;
        }
        double mindata = 0.0, maxdata = 2100000000.0;
        boolean flag = false;
        for (int k = 0; k < data.app_version.length(); k++) {
            try {
                String df_1 = data.app_version.getJSONObject(k).getString("d");
                int so = 0;
                so = ordinalIndexOf(df_1, ".", 2);
                if (so != 0) {
                    df_1 = df_1.substring(0, so);
                }
                mindata = Double.parseDouble(df_1);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error26 = "+e, 0);
            }
            try {
                String df_1 = data.app_version.getJSONObject(k).getString("e");
                int so = 0;
                so = ordinalIndexOf(df_1, ".", 2);
                if (so != 0) {
                    df_1 = df_1.substring(0, so);
                }
                maxdata = Double.parseDouble(df_1);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error27 = "+e, 0);
            }
            // Inclusive range test. The first entry that contains the app version returns true,
            // and if no entry does, the result is false.
            if (app_version >= mindata && app_version <= maxdata) {
                flag = true;
                break;
            }
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "AppVersion = " + flag, 1);
        return flag;
    }

    /**
     * For every candidate entry, all gates must pass. Timer-based entries are then counted and
     * scheduled after their delay, and scroll-based entries are registered with ScrollHandler
     * instead.
     */
    public void showTemplates() {
        // A single ScrollHandler is shared by every scroll-triggered notification from this pass.
        final ScrollHandler scrollHandler = new ScrollHandler(this);
        try {
            if (notificationDetailsList != null) {
                for (int i = 0; i < notificationDetailsList.size(); i++) {
                    // Each notification gets its own PopupsLayout, which the delayed Runnable
                    // captures and uses when it fires.
                    final PopupsLayout popupsLayout = new PopupsLayout(context);
                    final String id = notificationDetailsList.get(i).notificationID;
                    final NotificationDetails notificationDetails = notificationDetailsList.get(i);
                    // timeDelayPage is given in seconds and postDelayed expects milliseconds, so 3
                    // becomes 3000.
                    final int timeDelayPage = notificationDetails.timeDelayPage * 1000;
                    final int appLaunch = prefs.getInt("app_launches", 0);
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "AppLaunchCount = " + appLaunch, 1);
                    // The && chain short-circuits, so later gates run only if earlier ones pass.
                    // tokensCheck rewrites the description before any later gate can reject the
                    // entry, and checkShowConditionValue, the last gate, may also write to prefs.
                    // The view clause passes on a first view, or on every appLaunches-th launch:
                    // with appLaunches 3 and app_launches 6, 6 % 3 == 0. An appLaunches of 0 skips
                    // the modulo. checkIfFirstView is called with false here, so this check does
                    // not record a view.
                    if (checkMaxCount(id, notificationDetails) && checkMaxCountLaunch(id, notificationDetails) && tokensCheck(notificationDetails.keysObject, notificationDetails) && customRuleCheck(notificationDetails, customObjects) && (checkIfFirstView(id, false) || (notificationDetails.appLaunches != 0 && appLaunch % notificationDetails.appLaunches == 0)) && appVersionCheck(notificationDetails) && osVersionCheck(notificationDetails) && !checkIsNeverShowAgain(id) && !checkShowConditionValue(id)) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "InApp Showing Condition found to be true !!!!", 0);
                        // A scroll value of 0 means the display is timer-based. The daily and
                        // per-launch counters are raised here, when the display is scheduled,
                        // before the Runnable checks whether the activity is still usable.
                        if (notificationDetails.scroll == 0) {
                            increaseCountById(id);
                            increaseCountByIdLaunch(id);
                            // Templates map to displays as follows: 1 is an alert dialog, 2 a
                            // confirmation dialog, 3, 7 and 101 are popup variants, 4, 102 and 8
                            // are full popups, and 5 and 6 are banners whose pos picks top (0) or
                            // bottom (1). A template with no matching branch is still counted but
                            // never shown.
                            if (notificationDetails.template.equals("1")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked when the Runnable fires, not when it is
                                        // scheduled, so a screen that has been left or is
                                        // finishing during the delay gets no display.
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            new Alert_Dialog(context, notificationDetails, ReadInAppNotification.this);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("2")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            new Confirmation_Dialog(context, notificationDetails, ReadInAppNotification.this);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("3")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.popup(notificationDetails, ReadInAppNotification.this, 0, null);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("7")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.popup(notificationDetails, ReadInAppNotification.this, 1, null);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("101")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            // Template 101 passes valuesObj on to the popup,
                                            // whereas templates 3 and 7 pass null.
                                            popupsLayout.popup(notificationDetails, ReadInAppNotification.this, 0, valuesObj);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("4") || notificationDetails.template.equals("102")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.fullPopup(notificationDetails, ReadInAppNotification.this, 0, valuesObj);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("8")) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.fullPopup(notificationDetails, ReadInAppNotification.this, 1, valuesObj);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("5") && notificationDetails.pos == 0) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.topBanner(notificationDetails, ReadInAppNotification.this, 0);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("5") && notificationDetails.pos == 1) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.bottomBanner(notificationDetails, ReadInAppNotification.this, 0);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("6") && notificationDetails.pos == 0) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.topBanner(notificationDetails, ReadInAppNotification.this, 1);
                                        }
                                    }
                                }, timeDelayPage);
                            } else if (notificationDetails.template.equals("6") && notificationDetails.pos == 1) {
                                WelmeTixApiCore.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity a = getCurrentActivity(context);
                                        if (a != null && !a.isFinishing()) {
                                            popupsLayout.bottomBanner(notificationDetails, ReadInAppNotification.this, 1);
                                        }
                                    }
                                }, timeDelayPage);
                            }
                        } else {
                            // A non-zero scroll hands the entry to ScrollHandler, and these
                            // counters are not raised along this path.
                            scrollHandler.setScroll(notificationDetails);
                        }
                    } else {
                        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "InApp Showing Condition is false !!!!", 0);
                    }
                }
            }
        } catch (Exception e) {
            // An exception here ends the loop, so the entries after the one that failed are not
            // evaluated in this pass.
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = "+e, 0);
        }
    }

    /**
     * Returns null when the context is not an Activity: the ClassCastException is caught, so the
     * delayed Runnables skip their display.
     */
    public Activity getCurrentActivity(Context cont) {
        Activity a = null;
        try {
            a = (Activity) cont;
        } catch (Exception e) {
        }
        return a;
    }

    public void notifyServer(NotificationDetails data) {
        // Passes both this instance and the notification to NotifyServerAsync, which then starts
        // its own asynchronous work.
        NotifyServerAsync notifyServerAsync = new NotifyServerAsync(ReadInAppNotification.this, data);
        notifyServerAsync.startAsync();
    }

    /**
     * Each rule names a key "e" in customObjects, a condition code "c", a type "d" and a value
     * "v". When customRuleGC is 1, every rule must pass; otherwise a single passing rule is
     * enough. For example, the rule {e:"age",c:"2",d:"1",v:18} checked against {age:21} passes
     * because 21 > 18.
     */
    public boolean customRuleCheck(NotificationDetails data, JSONObject customObjects) {
        JSONArray conditionArray = data.customRuleArray;
        // A null rule array is treated as empty, and either way the result is true, meaning no
        // custom restriction.
        if (conditionArray == null) {
            conditionArray = new JSONArray();
        }
        if (conditionArray.length() == 0) {
            return true;
        }
        String customValue = "", userValue = "";
        boolean flag = false;
        String datatype = "";
        int dataTypes;
        String condition = "";
        String arrayKey;
        for (int i = 0; i < conditionArray.length(); i++) {
            try {
                arrayKey = conditionArray.getJSONObject(i).getString("e");
                Log.e(TAG, "Expression = "+arrayKey);
                Log.e(TAG, "UserObject = "+customObjects);
                // A rule whose key is absent from the user attributes counts as failed.
                if (customObjects.has(arrayKey)) {
                    condition = conditionArray.getJSONObject(i).getString("c");
                    Log.e(TAG, "Condition = "+condition);
                    datatype = conditionArray.getJSONObject(i).getString("d");
                    Log.e(TAG, "DataTypes = "+datatype);
                    // Turns the type code string into an int so the next switch can branch on it.
                    // Any unknown code becomes -1 and makes the rule fail.
                    switch (datatype) {
                        case "0":
                            dataTypes = 0;
                            break;
                        case "1":
                            dataTypes = 1;
                            break;
                        case "2":
                            dataTypes = 2;
                            break;
                        case "3":
                            dataTypes = 3;
                            break;
                        default:
                            dataTypes = -1;
                            break;
                    }
                    switch (dataTypes) {
                        // String comparison: "0" is equals, "1" is not equals, "4" is contains and
                        // "5" is not contains. Any other code fails the rule.
                        case 0:
                            customValue = conditionArray.getJSONObject(i).getString("v");
                            Log.e(TAG, "Value = "+customValue);
                            userValue = customObjects.getString(arrayKey);
                            Log.e(TAG, "UserValue = "+userValue);
                            switch (condition) {
                                case "0":
                                    flag = userValue.equals(customValue) == true ? true : false;
                                    break;
                                case "1":
                                    flag = userValue.equals(customValue) == true ? false : true;
                                    break;
                                case "4":
                                    flag = userValue.contains(customValue) == true ? true : false;
                                    break;
                                case "5":
                                    flag = userValue.contains(customValue) == true ? false : true;
                                    break;
                                default:
                                    flag = false;
                                    break;
                            }
                            break;
                        // Integer comparison of the user value against the rule value: "0" ==, "1"
                        // !=, "2" >, "3" <.
                        case 1:
                            int customKeys = conditionArray.getJSONObject(i).getInt("v");
                            int keyValue = customObjects.getInt(arrayKey);
                            switch (condition) {
                                case "0":
                                    flag = keyValue == customKeys;
                                    break;
                                case "1":
                                    flag = keyValue != customKeys;
                                    break;
                                case "2":
                                    flag = keyValue > customKeys;
                                    break;
                                case "3":
                                    flag = keyValue < customKeys;
                                    break;
                                default:
                                    flag = false;
                                    break;
                            }
                            break;
                        // Both strings are parsed as yyyy-MM-dd. If either parse fails, that date
                        // stays null, the comparison below throws, and the outer catch marks the
                        // rule as failed.
                        case 2:
                            customValue = conditionArray.getJSONObject(i).getString("v");
                            userValue = customObjects.getString(arrayKey);
                            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Date currentSystem = null;
                            Date currentData = null;
                            try {
                                currentData = dateFormatter.parse(userValue);
                                currentSystem = dateFormatter.parse(customValue);
                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error32 = " + e, 0);
                            }
                            switch (condition) {
                                case "0":
                                    flag = currentData.equals(currentSystem) == true ? true : false;
                                    break;
                                case "1":
                                    flag = currentData.equals(currentSystem) == true ? false : true;
                                    break;
                                case "2":
                                    flag = currentData.after(currentSystem) == true ? true : false;
                                    break;
                                // Condition "3" passes when the user's date is strictly earlier
                                // than the rule date, and "2" when it is strictly later.
                                case "3":
                                    flag = currentData.before(currentSystem) == true ? true : false;
                                    break;
                                default:
                                    flag = false;
                                    break;
                            }
                            break;
                        // Boolean comparison: "0" passes when the user value equals the rule
                        // value, and "1" when they differ.
                        case 3:
                            boolean customBoolean = conditionArray.getJSONObject(i).getBoolean("v");
                            boolean userBoolean = customObjects.getBoolean(arrayKey);
                            switch (condition) {
                                case "0":
                                    flag = userBoolean != customBoolean == true ? false : true;
                                    break;
                                case "1":
                                    flag = userBoolean != customBoolean == true ? true : false;
                                    break;
                                default:
                                    flag = false;
                                    break;
                            }
                            break;
                        default:
                            flag = false;
                            break;
                    }
                } else {
                    flag = false;
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error33 = " + e, 0);
                flag = false;
            }
            // In all-rules mode, a passing rule moves on to the next one, and true is returned
            // only once the last index passes. In any-rule mode, the first passing rule returns
            // true right away.
            if (flag) {
                if (data.customRuleGC == 1) {
                    if(i == conditionArray.length() -1){
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "tokensCheck1 !!!!!!true", 0);
                        return true;
                    }else{
                        continue;
                    }
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "tokensCheck2 !!!!!!true", 0);
                    return true;
                }
            } else {
                // In all-rules mode, the first failing rule returns false. In any-rule mode,
                // evaluation continues with the next rule.
                if (data.customRuleGC == 1) {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "tokensCheck3 !!!!!!false", 0);
                    return false;
                }
            }
        }
        // This is reached only in any-rule mode after every rule has failed, so flag is false
        // here.
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "tokensCheck4 !!!!!!"+flag, 1);
        return flag;
    }

    /**
     * Replaces each [[key]] placeholder in data.description in place. With the description "Hi
     * [[city]]" and valuesObj {"city":"Paris"}, the result is "Hi Paris". Because the stored
     * description is rewritten, a placeholder that has been replaced is not replaced again later.
     */
    public boolean tokensCheck(JSONObject keysObject, NotificationDetails data) {
        ArrayList<String> keysList = new ArrayList<>();
        for (Iterator<String> iter = keysObject.keys(); iter.hasNext(); ) {
            String key = iter.next();
            keysList.add(key);
        }
        for (int i = 0; i < keysList.size(); i++) {
            // With a null valuesObj, nothing is replaced and the method returns true.
            if (valuesObj != null) {
                if (valuesObj.has(keysList.get(i))) {
                    try {
                        data.description = data.description.replace("[["+keysList.get(i)+"]]",valuesObj.getString(keysList.get(i)));
                    } catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error34 = "+e, 0);
                    }
                }else{//Check for keys with no value
                    // With hideTokens 1, a token that has no supplied value blocks the whole
                    // notification.
                    if(data.hideTokens == 1){
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "tokensCheck!!!!!!false", 0);
                        return false;
                    } else  if (data.hideTokens == 0){
                        try {
                            data.description = data.description.replace("[["+keysList.get(i)+"]]",keysObject.getString(keysList.get(i)));
                        } catch (JSONException e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error35 = "+e, 0);
                        }
                    }
                }
            }
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "tokensCheck!!!!!!true", 0);
        return true;
    }

    /**
     * Returns true when ids_temp is not yet in "ViewedIds". Only a call with flagshow true records
     * the id, which is why showTemplates can test with false without marking anything as viewed.
     */
    public boolean checkIfFirstView(String ids_temp, boolean flagshow) {
        SharedPreferences config = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> viewIds = config.getStringSet("ViewedIds", null);
        // Builds a new set because the set returned by getStringSet must not be modified in place.
        // When the loop breaks early, the id is already known and nothing is written back, so a
        // partial copy is never stored.
        Set<String> tempViewIds = new HashSet<>();
        boolean firstView = true;
        if (viewIds != null) {
            for (String id : viewIds) {
                tempViewIds.add(id);
                if (id.equals(ids_temp)) {
                    firstView = false;
                    break;
                }
            }
        }
        if (firstView) {
            if (flagshow) {
                tempViewIds.add(ids_temp);
                editor.putStringSet("ViewedIds", tempViewIds);
                editor.apply();
            }
        }
        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "checkIfFirstView!!!!!!" + firstView, 1);
        return firstView;
    }

    /**
     * Same pattern as checkIfFirstView, but applied to "ClickedIds" and always recording. The
     * first call for an id returns true and stores it, and every later call for that id returns
     * false.
     */
    public boolean checkIfFirstClick(String ids_temp) {
        SharedPreferences config = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> clickIds = config.getStringSet("ClickedIds", null);
        Set<String> tempClickIds = new HashSet<>();
        boolean firstView = true;
        if (clickIds != null) {
            for (String id : clickIds) {
                tempClickIds.add(id);
                if (id.equals(ids_temp)) {
                    firstView = false;
                    break;
                }
            }
        }
        if (firstView) {
            tempClickIds.add(ids_temp);
            editor.putStringSet("ClickedIds", tempClickIds);
            editor.apply();
        }
        return firstView;
    }

    /**
     * Returns true when the notification should stay hidden for now. "NV_ClosedNotificationList"
     * holds a JSON array of {nid, resumeDate}, with the date written as yyyy-MM-dd HH:mm:ss. When
     * the resume time has been reached, the entry is removed and the notification may show;
     * otherwise it stays hidden. It also stays hidden if its id appears in the in-memory session
     * list.
     */
    public boolean checkShowConditionValue(String notificationID) {
        boolean hideNotification = false;
        boolean updateList = false;
        Date resumeDate = null;
        if(prefs.contains("NV_ClosedNotificationList")){
            String closedInAppLists = prefs.getString("NV_ClosedNotificationList", "");
            if(!closedInAppLists.isEmpty()){
                try {
                    JSONArray jsonArray = new JSONArray(closedInAppLists);
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "-------Data Fetched from Prefs------", 2);
                    int index = 0;
                    for(index = 0; index < jsonArray.length(); index ++){
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "" + jsonArray.get(index), 2);
                        String nid = jsonArray.getJSONObject(index).getString("nid");
                        if(nid.equals(notificationID)){
                            String resumeOnDate = jsonArray.getJSONObject(index).getString("resumeDate");
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date currentDate = null;
                            try {
                                resumeDate = fmt.parse(resumeOnDate);
                                currentDate = Calendar.getInstance().getTime();
                            } catch (Exception e){
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error41 = " +e, 0);
                            }
                            // A result of zero or more from DateUtils.compareTo is treated as the
                            // resume time having been reached, so the closed entry is dropped.
                            if(DateUtils.compareTo(currentDate, resumeDate) >= 0){
                                updateList = true;
                                jsonArray.remove(index);
                            } else {
                                hideNotification = true;
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "InApp with NID = "+notificationID+" will resume on "+ resumeDate + ".", 0);
                            }
                            // Only the first entry matching the id is looked at.
                            break;
                        }
                    }
                    // The list is written back only when an expired entry was removed, so a plain
                    // lookup makes no write.
                    if(updateList){
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("NV_ClosedNotificationList", jsonArray.toString()).apply();
                    }
                } catch (JSONException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error42 = " +e, 0);
                }
            }
        }
        // The session list is checked only when the closed list did not already hide the
        // notification, and a match there keeps it hidden for the rest of this session.
        if(!hideNotification && WelmeTixApiCore.nv_inAppSessionList.length() > 0){
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "-------Data Fetched from SessionList------", 2);
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "" + WelmeTixApiCore.nv_inAppSessionList, 2);
            int index = 0;
            for(index = 0; index < WelmeTixApiCore.nv_inAppSessionList.length(); index ++){
                String nid = null;
                try {
                    nid = WelmeTixApiCore.nv_inAppSessionList.getJSONObject(index).getString("nid");
                } catch (JSONException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error43 = " +e, 0);
                }
                if(nid.equals(notificationID)){
                    hideNotification = true;
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "InApp with NID = "+notificationID+" will resume in next session.", 0);
                    break;
                }
            }
        }
        return hideNotification;
    }

    /**
     * Reduces each entry to its id and count, keeping the order, because that pair is all the
     * per-day record stores.
     */
    public ArrayList<StoredListDetails> optimizeList(ArrayList<NotificationDetails> realList) {
        ArrayList<StoredListDetails> tempList = new ArrayList<>();
        if (realList != null) {
            for (int i = 0; i < realList.size(); i++) {
                NotificationDetails data = realList.get(i);
                StoredListDetails storeInList = new StoredListDetails();
                storeInList.notificationID = data.notificationID;
                storeInList.notificationCount = data.notificationCount;
                tempList.add(storeInList);
            }
        }
        return tempList;
    }

    /**
     * Keeps "NotificationLists" scoped to the calendar day. On a new day, the list is replaced, so
     * counts start over. On the same day, only ids not seen before are appended, so the counts
     * already stored are kept. If the stored date is later than today, the list is left alone. In
     * every case, today's date is stored at the end.
     */
    @SuppressLint("SimpleDateFormat")
    public void storeListInPreference(ArrayList<StoredListDetails> templist) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date storedDate = null;
        Date currentDate = null;
        currentDate = new Date();
        String systemDate = sdf.format(currentDate);
        // The default is today's date, so the very first run takes the same-day merge path.
        String checkDate = prefs.getString("currentDate", systemDate);
        try {
            // Formatting and then re-parsing truncates the current time to midnight, so the
            // comparisons below are by calendar day only.
            currentDate = sdf.parse(systemDate);
            storedDate = sdf.parse(checkDate);
        } catch (ParseException e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error36 = " +e, 0);
        }
        if (storedDate.compareTo(currentDate) < 0) {
            listDataMgr.clearList("NotificationLists");
            listDataMgr.addListToPreference(templist, "NotificationLists");
        } else if (storedDate.compareTo(currentDate) == 0) {
            ArrayList<StoredListDetails> oldList = listDataMgr.getInAppNotificationList("NotificationLists");
            if (oldList == null) {
                oldList = new ArrayList<>();
            }
            if (oldList != null) {
                for (int i = 0; i < templist.size(); i++) {
                    boolean flag = false;
                    for (int j = 0; j < oldList.size(); j++) {
                        // Ids already in the stored list keep their stored counts, which is what
                        // lets the daily limits hold across repeated parses on different screens.
                        if (oldList.get(j).notificationID.equals(templist.get(i).notificationID)) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        oldList.add(templist.get(i));
                    }
                }
            }
            listDataMgr.addListToPreference(oldList, "NotificationLists");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("currentDate", "" + systemDate);
        editor.apply();
    }

    //Check InApp Notification Never Show Again Condition
    public boolean checkIsNeverShowAgain(String notificationId) {
        // Looks the id up in the "NeverShowList" kept by ListDataManager. A match returns true,
        // while a missing list, no match, or an error all let the notification through.
        try {
            ArrayList<StoredListDetails> oldList = listDataMgr.getInAppNotificationList("NeverShowList");
            if (oldList != null) {
                for (int i = 0; i < oldList.size(); i++) {
                    if (notificationId.equals(oldList.get(i).notificationID)) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "IsNeverShowAgain!!!!!!" + true, 1);
                        return true;
                    }
                }
            }
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "IsNeverShowAgain!!!!!!" + false, 0);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = "+e, 0);
        }
        return false;
    }


    /**
     * Daily limit. For the stored entry with this id, the check passes only while
     * notificationCount < notificationsPerDay; for example, a limit of 2 with a count of 2 returns
     * false. An id not in the list, or an error, passes.
     */
    public boolean checkMaxCount(String notificationId, NotificationDetails data) {
        try {
            ArrayList<StoredListDetails> oldList = listDataMgr.getInAppNotificationList("NotificationLists");
            if (oldList != null) {
                for (int i = 0; i < oldList.size(); i++) {
                    if (notificationId.equals(oldList.get(i).notificationID)) {
                        if (oldList.get(i).notificationCount < data.notificationsPerDay) {
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "checkMaxCount!!!!!!" + true, 0);
                            return true;
                        }
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "checkMaxCount!!!!!!false", 0);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = "+e, 0);
        }
        return true;
    }

    /**
     * Per-launch limit. The stored notificationCountLaunch must be below noOfTimesPerAL, and an id
     * that is not stored passes.
     */
    public boolean checkMaxCountLaunch(String notificationId, NotificationDetails data) {
        try {
            ArrayList<StoredListDetails> oldList = listDataMgr.getInAppNotificationList("NotificationLists");
            if (oldList != null) {
                for (int i = 0; i < oldList.size(); i++) {
                    if (notificationId.equals(oldList.get(i).notificationID)) {
                        if (oldList.get(i).notificationCountLaunch < data.noOfTimesPerAL) {
                            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "MaxCountLaunch!!!!!!" + true, 0);
                            return true;
                        }
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "MaxCountLaunch!!!!!!false", 0);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = "+e, 0);
        }
        return true;
    }

    /**
     * Reads the stored list, increments the daily count of the first entry with this id, and
     * writes the whole list back. An id that is not stored changes nothing.
     */
    public void increaseCountById(String notificationId) {
        try {
            ArrayList<StoredListDetails> oldList = listDataMgr.getInAppNotificationList("NotificationLists");
            if (oldList != null) {
                for (int i = 0; i < oldList.size(); i++) {
                    if (notificationId.equals(oldList.get(i).notificationID)) {
                        oldList.get(i).notificationCount = oldList.get(i).notificationCount + 1;
                        listDataMgr.addListToPreference(oldList, "NotificationLists");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = "+e, 0);
        }
    }

    /**
     * Same read, increment and write-back as increaseCountById, but applied to
     * notificationCountLaunch, which checkMaxCountLaunch compares against noOfTimesPerAL.
     */
    public void increaseCountByIdLaunch(String notificationId) {
        try {
            ArrayList<StoredListDetails> oldList = listDataMgr.getInAppNotificationList("NotificationLists");
            if (oldList != null) {
                for (int i = 0; i < oldList.size(); i++) {
                    if (notificationId.equals(oldList.get(i).notificationID)) {
                        oldList.get(i).notificationCountLaunch = oldList.get(i).notificationCountLaunch + 1;
                        listDataMgr.addListToPreference(oldList, "NotificationLists");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " +e, 0);
        }
    }

}
