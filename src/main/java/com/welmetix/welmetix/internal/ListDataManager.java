/*
 * Saves and loads lists of StoredListDetails as serialized strings in preferences, under a
 * caller-given key or the fixed "PushNotificationLists" key. Reads fall back to an empty list when
 * the key is missing or decoding fails.
 */
package com.welmetix.welmetix.internal;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welmetix.welmetix.inapp.StoredListDetails;

import java.util.ArrayList;

public class ListDataManager {

    private final String TAG = "NV-LDM";
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public NVPreferenceManager prefsMgr;

    public ListDataManager(Context context) {
        this.context = context;
        prefsMgr = new NVPreferenceManager(context);
    }

    public void addListToPreference(ArrayList<StoredListDetails> al, String key) {
        try {
            prefsMgr.writeP(key, ObjectSerializer.serialize(al));
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
    }

    /**
     * Writes a serialized empty list rather than removing the key, so later reads decode an empty
     * list.
     */
    public void clearList(String key) {
        ArrayList<StoredListDetails> al = new ArrayList<>();
        try {
            prefsMgr.writeP(key, ObjectSerializer.serialize(al));
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }
    }

    public ArrayList<StoredListDetails> getInAppNotificationList(String key) {
        ArrayList<StoredListDetails> al = new ArrayList<>();
        try {
            // The default is a serialized empty list, so a missing key decodes to an empty list;
            // any exception leaves the empty list made above in place.
            al = (ArrayList<StoredListDetails>) ObjectSerializer.deserialize(prefsMgr.readP().getString(key, ObjectSerializer.serialize(new ArrayList<StoredListDetails>())));
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
        }
        return al;
    }

    public ArrayList<StoredListDetails> getNotificationList() {
        ArrayList<StoredListDetails> al = new ArrayList<>();
        try {
            // Same read as getInAppNotificationList with a fixed key, but the failure is logged
            // through the overload that takes the context.
            al = (ArrayList<StoredListDetails>) ObjectSerializer.deserialize(prefsMgr.readP().getString("PushNotificationLists", ObjectSerializer.serialize(new ArrayList<StoredListDetails>())));
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
        return al;
    }
}
