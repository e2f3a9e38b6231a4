/*
 * getStoredPushList parses the JSON array in FILE_NAME into NotificationsListDetails entries and
 * appends them to the caller's list. It works out each row's visibility flags from which fields
 * are present. It fills instead of returning, so the caller owns the list. An exception ends
 * parsing, keeps the entries already added, and is only logged.
 */
package com.welmetix.welmetix.center;

import android.content.Context;
import android.view.View;

import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the centre's list stored on the device: the last list the push service returned, kept in
 * a file until a new push arrives (the push receivers delete it then).
 */
public class ReadCenterData {
    /**
     * NotificationCenterApiAsync writes this file and NotificationListClass reads it raw, so all
     * of them share the name through this constant.
     */
    public static final String FILE_NAME = "nv_push_notifications.txt";
    private final String TAG = "NV-RCD";
    private final Context context;

    public ReadCenterData(Context context) {
        this.context = context;
    }

    public void getStoredPushList(ArrayList<NotificationsListDetails> detailsArrayList) {
        try {
            // A null array is treated as no entries.
            JSONArray array = new NVUtils(context).openFile(context, FILE_NAME, 10);
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                NotificationsListDetails d = new NotificationsListDetails();
                // nid is the one required key. getString throws on a missing nid, which stops
                // parsing for this and every later entry.
                d.nid = o.getString("nid");
                // optString gives "" for a missing key, so the isEmpty checks below treat a
                // missing field and an empty one alike.
                d.title = o.optString("title");
                d.message = o.optString("message");
                d.summary = o.optString("summary");
                // "yyyy-MM-dd HH:mm:ss", also compared with the removal times
                d.send_time = o.optString("send_time");
                // date starts as the raw send time, and nothing here formats it.
                d.date = d.send_time;
                d.url = o.optString("url");
                // A missing type defaults to "1", and a missing target to "0".
                d.type = o.optString("type", "1");
                d.tag = o.optString("tag");
                d.target = o.optString("target", "0");
                d.icon = o.optString("icon");
                d.bigUrl = o.optString("bigUrl");
                d.actionExtra = o.optString("actionExtra");
                d.btnTitleOne = o.optString("btnTitleOne");
                d.btnUrlOne = o.optString("btnUrlOne");
                d.btnTargetOne = o.optString("btnTargetOne");
                d.btnResourceOne = o.optString("btnResourceOne");
                d.btnTitleTwo = o.optString("btnTitleTwo");
                d.btnUrlTwo = o.optString("btnUrlTwo");
                d.btnTargetTwo = o.optString("btnTargetTwo");
                d.btnResourceTwo = o.optString("btnResourceTwo");
                // A missing actionParams gives an empty array, while a missing campaignLabel stays
                // null.
                d.actionParams = o.has("actionParams") ? o.getJSONArray("actionParams") : new JSONArray();
                d.campaignLabel = o.optJSONArray("campaignLabel");
                // slider (3), GIF (5) and carousel (6) images: {url, target, targetValue}
                ArrayList<String> urls = new ArrayList<>(), targets = new ArrayList<>(), values = new ArrayList<>();
                JSONArray images = o.optJSONArray("images");
                for (int j = 0; images != null && j < images.length(); j++) {
                    // An image without "url" throws and ends all parsing, as a missing nid does.
                    urls.add(images.getJSONObject(j).getString("url"));
                    targets.add(images.getJSONObject(j).optString("target", "0"));
                    values.add(images.getJSONObject(j).optString("targetValue"));
                }
                // One list object backs all three URL fields, so a change made through one field
                // shows in the others.
                d.carouselImagesUrl = d.sliderImagesUrl = d.gifImagesUrl = urls;
                d.crousalTarget = d.sliderTarget = targets;
                d.crousalTargetValue = d.sliderTargetValue = values;
                // Slider rows (type "3") show both action buttons even without titles. Other rows
                // show a button only when its title is set.
                boolean slider = d.type.equals("3");
                d.actionOneVisibility = slider || !d.btnTitleOne.isEmpty() ? View.VISIBLE : View.GONE;
                d.actionTwoVisibility = slider || !d.btnTitleTwo.isEmpty() ? View.VISIBLE : View.GONE;
                // The button row shows if either button does, e.g. titles "Buy" and "" give
                // VISIBLE, GONE and a visible row.
                d.actionViewVisibility = d.actionOneVisibility == View.VISIBLE || d.actionTwoVisibility == View.VISIBLE ? View.VISIBLE : View.GONE;
                d.couponCodeVisibility = d.actionExtra.isEmpty() ? View.GONE : View.VISIBLE;
                d.summaryVisibility = d.summary.isEmpty() ? View.GONE : View.VISIBLE;
                d.richVisibility = d.bigUrl.isEmpty() ? View.GONE : View.VISIBLE;
                detailsArrayList.add(d);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
    }
}
