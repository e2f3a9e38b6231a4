package com.welmetix.welmetix.internal;

import android.content.Context;

import com.welmetix.welmetix.utilities.UIUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the campaign cookies the servers send as "campaignCookie" and hands them back as
 * "cookieData". Each section of the cookie ("utm", "uid", "session", "hit", "hit_uid") is stored
 * under "nv_<section>_data" and expires after the minutes the app sets in the integer resource
 * "nv_<section>_expiry".
 */
public class NVCookiesManager {

    private static final String[] SECTIONS = {"utm", "uid", "session", "hit", "hit_uid"};
    private final String TAG = "NV-CM";
    private final Context context;
    private final NVPreferenceManager prefsMgr;

    public NVCookiesManager(Context context) {
        this.context = context;
        this.prefsMgr = new NVPreferenceManager(context);
    }

    /**
     * The lifecycle callbacks expire the sections after a stay in the background. On a cold start
     * the gap is measured from when the previous process went to the background, or else from
     * its last resumed activity.
     */
    public void checkForCookiesData() {
        long lastSeen = prefsMgr.readP().getLong("nv_app_bg_time", prefsMgr.readP().getLong("nv_app_bg_time_alternate", 0));
        if (lastSeen == 0) {
            return;
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastSeen);
        for (String section : SECTIONS) {
            if (minutes > expiry(section)) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Cookie " + section + " expired.", 2);
                prefsMgr.deleteP("nv_" + section + "_data");
            }
        }
    }

    public String getCookiesData() {
        JSONObject cookies = new JSONObject();
        for (String section : SECTIONS) {
            String value = prefsMgr.readP().getString("nv_" + section + "_data", null);
            try {
                if (value != null) {
                    cookies.put(section, new JSONTokener(value).nextValue());
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
            }
        }
        return cookies.length() > 0 ? cookies.toString() : null;
    }

    public void parseCookiesData(String data) {
        try {
            JSONObject cookies = new JSONObject(data);
            for (String section : SECTIONS) {
                Object value = cookies.opt(section);
                if (value != null) {
                    prefsMgr.writeP("nv_" + section + "_data", value instanceof String ? JSONObject.quote((String) value) : value.toString());
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
    }

    public long getUtmExpiryTime() {
        return expiry("utm");
    }

    public long getUidExpiryTime() {
        return expiry("uid");
    }

    public long getSessionExpiryTime() {
        return expiry("session");
    }

    public long getHitExpiryTime() {
        return expiry("hit");
    }

    public long getHitUidExpiryTime() {
        return expiry("hit_uid");
    }

    // Session-long sections default to 30 minutes, user-long ones to a year.
    private long expiry(String section) {
        return new UIUtils(context).getInteger("nv_" + section + "_expiry", section.endsWith("uid") ? 525600 : 30);
    }
}
