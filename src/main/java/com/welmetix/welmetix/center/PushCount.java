/*
 * Every method compares nids against the viewed list kept in preferences, through unreadIds.
 * unreadIds returns each not-yet-viewed nid once, in list order. getReadCount is the only method
 * that adds to the viewed list. The count methods only read it and report through a listener or
 * the static callbacks in WelmeTixApiCore. Counts therefore drop only after a list has passed
 * through getReadCount.
 */
package com.welmetix.welmetix.center;

import android.content.Context;
import android.content.Intent;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.inapp.StoredListDetails;
import com.welmetix.welmetix.interfaces.OnNotificationViewInCenter;
import com.welmetix.welmetix.interfaces.OnTabUnreadPushCountListener;
import com.welmetix.welmetix.internal.ListDataManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unread means not yet shown in the centre. The nids shown there are kept under
 * "nv_viewed_nid_in_center" (also read by NVPushAmplification).
 */
public class PushCount {
    private final String TAG = "NV-PC";
    private final Context context;
    private final NVPreferenceManager prefsMgr;

    public PushCount(Context context) {
        this.context = context;
        prefsMgr = new NVPreferenceManager(context);
    }

    /**
     * A missing key reads as an empty array. A stored value that is not a JSON array is logged and
     * treated as empty, so every nid then counts as unread.
     */
    private JSONArray viewedList() {
        try {
            return new JSONArray(prefsMgr.readP().getString("nv_viewed_nid_in_center", "[]"));
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
            return new JSONArray();
        }
    }

    // nids of the list not shown in the centre yet, each once
    private ArrayList<String> unreadIds(ArrayList<NotificationsListDetails> list) {
        ArrayList<String> ids = new ArrayList<>();
        // The viewed array is matched as text, with each nid quoted first. E.g. nid 12 is searched
        // as "12" with its quotes, so it does not match inside "112".
        String viewed = viewedList().toString();
        // A null list yields no ids.
        for (int i = 0; list != null && i < list.size(); i++) {
            String nid = list.get(i).nid;
            // The ids.contains check counts a repeated nid once, e.g. nids a, b, a with a already
            // viewed gives [b].
            if (!viewed.contains(JSONObject.quote(nid)) && !ids.contains(nid)) {
                ids.add(nid);
            }
        }
        return ids;
    }

    /**
     * Marks the shown list as viewed and reports the nids seen for the first time.
     */
    public void getReadCount(ArrayList<NotificationsListDetails> details, OnNotificationViewInCenter listener) {
        ArrayList<String> ids = unreadIds(details);
        // Read again because unreadIds keeps only the text form of the viewed array.
        JSONArray viewed = viewedList();
        for (String nid : ids) {
            viewed.put(nid);
        }
        // Written before the listener runs, so a count taken inside the callback already sees
        // these nids as viewed.
        prefsMgr.writeP("nv_viewed_nid_in_center", viewed.toString());
        // An empty ids list reports 0 and rewrites the unchanged viewed array.
        listener.getViewCount(ids.size(), ids);
    }

    public void getTabsUnreadCount(OnTabUnreadPushCountListener listener, ArrayList<NotificationsListDetails> tab1, ArrayList<NotificationsListDetails> tab2, ArrayList<NotificationsListDetails> tab3) {
        // Each tab is checked on its own, so a nid in two tabs counts in both.
        listener.unreadCountForTabs(unreadIds(tab1).size(), unreadIds(tab2).size(), unreadIds(tab3).size());
    }

    /**
     * Stores the unread nids as "PushNotificationLists" (NVClickHandler drops clicked ones from
     * it) and reports their number to WelmeTixApiCore.countInterface.
     */
    public void getUnreadCount2(ArrayList<NotificationsListDetails> detailsArrayList) {
        ArrayList<StoredListDetails> unread = new ArrayList<>();
        // The stored list is rebuilt from the current unread nids on each call.
        for (String nid : unreadIds(detailsArrayList)) {
            StoredListDetails stored = new StoredListDetails();
            stored.notificationID = nid;
            unread.add(stored);
        }
        new ListDataManager(context).addListToPreference(unread, "PushNotificationLists");
        // The list is stored even when no count callback is set.
        if (WelmeTixApiCore.countInterface != null) {
            WelmeTixApiCore.countInterface.getCount(unread.size());
        }
    }

    /**
     * Reports {"total": n} to WelmeTixApiCore.countInterface2, with the unread count of each tab
     * under its label when the tab config travels in passingIntent.
     */
    public void getUnreadCount3(ArrayList<NotificationsListDetails> detailsArrayList, ArrayList<NotificationsListDetails> tab1, ArrayList<NotificationsListDetails> tab2, ArrayList<NotificationsListDetails> tab3, Intent passingIntent) {
        JSONObject countData = new JSONObject();
        try {
            // total covers the whole list whatever the tab config, e.g. 5 entries with 2 viewed
            // gives 3.
            countData.put("total", unreadIds(detailsArrayList).size());
            if (passingIntent != null) {
                NVTabConfig config = new NVTabConfig(passingIntent);
                config.checkForTabsConfig();
                String[] labels = {config.firstTabLabel(), config.secondTabLabel(), config.thirdTabLabel()};
                ArrayList[] tabs = {tab1, tab2, tab3};
                for (int i = 0; i < 3; i++) {
                    // A tab with no label or no list adds no key.
                    if (labels[i] != null && !labels[i].isEmpty() && tabs[i] != null) {
                        countData.put(labels[i], unreadIds(tabs[i]).size());
                    }
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
        // After an error, the JSON built so far is still reported, e.g. only total if reading the
        // tab config throws.
        if (WelmeTixApiCore.countInterface2 != null) {
            WelmeTixApiCore.countInterface2.getCount(countData);
        }
    }
}
