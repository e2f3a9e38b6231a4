/*
 * Wraps the push payload Bundle and turns each value into a string through get. initiate must run
 * first, because it rejects an empty payload and parses "crousel" into slots; before it runs,
 * every slot-based getter returns "". getPushAction turns one named action into a PendingIntent
 * for NVClickHandler, combining the shared ids with that action's target and url.
 */
package com.welmetix.welmetix.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the push payload (the FCM data, as Bundle or Intent extras). Text values are "" when
 * absent; only the type stays null, which the templates show as a standard push.
 * The "crousel" array describes the image slots of carousel, GIF and sticky pushes:
 * {"d": image url, "k": click target, "v": click url, "text": sticky label}.
 */
public class ParsePushData {

    private final String TAG = "NV-PPD";
    private final Context context;
    private final Bundle payload;
    /**
     * Stays empty when "crousel" is missing or is not a valid JSON array, and slot then yields "".
     */
    private JSONArray slots = new JSONArray();

    public ParsePushData(Context context, Bundle payload) {
        this.context = context;
        this.payload = payload;
    }

    public ParsePushData(Context context, Intent intent) {
        // getExtras returns null for an intent without extras, and initiate then returns false.
        this(context, intent.getExtras());
    }

    /**
     * False when there is no payload.
     */
    public boolean initiate() {
        if (payload == null || payload.isEmpty()) {
            return false;
        }
        try {
            // A parse failure is only logged, and initiate still returns true with slots left
            // empty.
            if (!get("crousel").isEmpty()) {
                slots = new JSONArray(get("crousel"));
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
        return true;
    }

    private String get(String key) {
        // Bundle values can be of any type; String.valueOf turns, for example, Integer 5 into "5".
        Object value = payload.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private String slot(int index, String key) {
        // optJSONObject gives null for an index out of range or a non-object entry, and optString
        // gives "" for a missing key.
        JSONObject slot = slots.optJSONObject(index);
        return slot == null ? "" : slot.optString(key);
    }

    public String getPushNID() {
        return get("nid");
    }

    public String getSid() {
        return get("sid");
    }

    public String getPushTag() {
        return get("tag");
    }

    public String getPushType() {
        // An absent key gives null, while a key present with a null value gives "".
        return payload.containsKey("type") ? get("type") : null;
    }

    public String getTitle() {
        return get("title");
    }

    public String getMessage() {
        return get("message");
    }

    public String getSummary() {
        return get("summary");
    }

    public String getPushRichImage() {
        return get("bigUrl");
    }

    public String getPushBigIcon() {
        return get("icon");
    }

    public Bitmap getAppIcon() {
        return new UIUtils(context).getAppIcon(context.getPackageManager(), context.getPackageName());
    }

    public String getSoundResName() {
        return get("sound");
    }

    public String getJourneyInfo() {
        return get("journeyInfo");
    }

    public String getChannelData() {
        return get("channel");
    }

    public String getChannelConfig() {
        // Returns the same "channel" value as getChannelData.
        return getChannelData();
    }

    /**
     * Display delay in seconds ("TIME"), 0 to show at once.
     */
    public long getTime() {
        try {
            // Example: "30" gives 30, "" gives 0, and "abc" is logged and gives 0.
            return get("TIME").isEmpty() ? 0 : Long.parseLong(get("TIME"));
        } catch (NumberFormatException e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
            return 0;
        }
    }

    public String getDefaultTarget() {
        return get("target");
    }

    public String getDefaultTargetUrl() {
        return get("url");
    }

    public String getBtnTitleOne() {
        return get("btnTitleOne");
    }

    public String getBtnTitleTwo() {
        return get("btnTitleTwo");
    }

    public String getBtnTargetOne() {
        return get("btnTargetOne");
    }

    public String getBtnTargetTwo() {
        return get("btnTargetTwo");
    }

    public String getBtnTargetUrlOne() {
        return get("btnUrlOne");
    }

    public String getBtnTargetUrlTwo() {
        return get("btnUrlTwo");
    }

    public String getActionExtra() {
        return get("actionExtra");
    }

    public String getActionParams() {
        return get("actionParams");
    }

    public String getStatsUrl() {
        return get("stats_url");
    }

    public String getRatingApi() {
        return get("ratingApi");
    }

    public String getRatingAskReview() {
        return get("askReview");
    }

    public String getRatingSelectColor() {
        return get("selectColor");
    }

    public String getPushBackground() {
        return get("pushBgColor");
    }

    public String getTitleColor() {
        return get("titleColor");
    }

    public String getMsgColor() {
        return get("msgColor");
    }

    public String getTimerThreshold() {
        return get("timerThreshold");
    }

    public String getTimerEnd() {
        return get("timerEnd");
    }

    public String getTimerTitleAlt() {
        return get("timerTitleAlt");
    }

    public String getTimerMsgAlt() {
        return get("timerMsgAlt");
    }

    public String getStickyCloseBtn() {
        return get("closeBtn");
    }

    public String getStickyIconUrl1() {
        return slot(0, "d");
    }

    public String getStickyIconUrl2() {
        return slot(1, "d");
    }

    public String getStickyIconUrl3() {
        return slot(2, "d");
    }

    public String getStickyIconUrl4() {
        return slot(3, "d");
    }

    public String getStickyText1() {
        return slot(0, "text");
    }

    public String getStickyText2() {
        return slot(1, "text");
    }

    public String getStickyText3() {
        return slot(2, "text");
    }

    public String getStickyText4() {
        return slot(3, "text");
    }

    /**
     * The four sticky icon urls, "noImage" for an empty slot.
     */
    public ArrayList<String> getStickyUrlList() {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Example: with only two slots filled, the result is [url1, url2, "noImage",
            // "noImage"].
            urls.add(slot(i, "d").isEmpty() ? "noImage" : slot(i, "d"));
        }
        return urls;
    }

    /**
     * Tap of "default", "button1", "button2" (reported as clickType 0, 1, 2) or "image1".."image4"
     * (reported as actionType 0..3), opening NVClickHandler with that action's target and url.
     */
    public PendingIntent getPushAction(String action, boolean isClick) {
        // The index is the action's last digit: "button2" gives 2, "image3" gives 3, and "default"
        // gives 0.
        int index = action.equals("default") ? 0 : action.charAt(action.length() - 1) - '0';
        String target, url;
        // Image actions are numbered from 1 in the action name but from 0 in slots; "image3" reads
        // slot 2 and reports "2".
        if (action.startsWith("image")) {
            target = slot(index - 1, "k");
            url = slot(index - 1, "v");
            index--;
        } else if (index == 0) {
            target = getDefaultTarget();
            url = getDefaultTargetUrl();
        } else {
            // Any index other than 1 selects the second button.
            target = index == 1 ? getBtnTargetOne() : getBtnTargetTwo();
            url = index == 1 ? getBtnTargetUrlOne() : getBtnTargetUrlTwo();
        }
        // The url goes out as both "url" and "activityToLaunch", and callToAction repeats the
        // index; isClick chooses whether the index is sent as clickType or actionType.
        Intent intent = new Intent(context, NVClickHandler.class)
                .putExtra("nid", getPushNID())
                .putExtra("sid", getSid())
                .putExtra("tag", getPushTag())
                .putExtra("type", getPushType())
                .putExtra("target", target)
                .putExtra("url", url)
                .putExtra("activityToLaunch", url)
                .putExtra(isClick ? "clickType" : "actionType", String.valueOf(index))
                .putExtra("callToAction", String.valueOf(index))
                .putExtra("actionParamsArray", getActionParams())
                .putExtra("actionExtra", getActionExtra())
                .putExtra("journeyInfo", getJourneyInfo())
                .putExtra("stats_url", getStatsUrl())
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the hash of nid plus action, so each action of each push gets its
        // own PendingIntent unless two hashes collide; FLAG_UPDATE_CURRENT refreshes the extras of
        // an existing one.
        return PendingIntent.getActivity(context, (getPushNID() + action).hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
