package com.welmetix.welmetix.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.welmetix.welmetix.badger.ShortcutBadger;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App, device and file helpers shared by the SDK. Files live in the app's private files folder;
 * images of carousel pushes in private folders of their own.
 */
public class NVUtils {

    /**
     * Simple class name of the last resumed activity, sent as screen_name with the SDK requests.
     */
    public static String PAGE_NAME_VALUE = null;
    private final String TAG = "NV-U";
    public Context context;

    public NVUtils(Context context) {
        this.context = context;
    }

    public static void getScreenName(Activity activity) {
        PAGE_NAME_VALUE = activity.getClass().getSimpleName();
        NVLogger.nv_log(NVLogger.LogLevel.INFO, "NV-U", "Screen = " + PAGE_NAME_VALUE, 2);
    }

    /**
     * Collapses the notification tray after a push click. Newer systems refuse this to apps, which
     * is only logged.
     */
    public static void closeTray(Context context) {
        try {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-U", "Error1 = " + e, 0);
        }
    }

    /**
     * Copies the manifest's brand id and key into the preferences the SDK requests read. Fails
     * when either is missing.
     */
    public boolean authenticateSdkCredentials() {
        NVManifestWorker manifestWorker = new NVManifestWorker(context);
        int bid = manifestWorker.getNvBid();
        String bidE = manifestWorker.getNvBidE();
        if (bid == 0 || bidE == null || bidE.isEmpty()) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Wrong Credentials found. Re-check welmetix_bid and welmetix_bid_e in the manifest.", 1);
            return false;
        }
        NVPreferenceManager manager = new NVPreferenceManager(context);
        manager.writeP("bid", bid);
        manager.writeP("bid_e", bidE);
        return true;
    }

    public void clearBadgeCount() {
        new NVPreferenceManager(context).writeP("badge_count", 0);
        ShortcutBadger.removeCount(context);
    }

    /**
     * A click id older than the 15 minutes after which ClickIdCheckAsync fetches it again is
     * dropped.
     */
    public void clearClickId(NVPreferenceManager manager) {
        if (timeCheck(context, System.currentTimeMillis(), manager.readP().getLong("click_id_stored_time", 0), 900000)) {
            manager.deleteP("nv_anal_id");
        }
    }

    public void clearSourceReferrer() {
        new NVPreferenceManager(context).deleteP("nv_source");
    }

    /**
     * Session hit events belong to one app session, and a new process starts a new one.
     */
    public void clearStoredEventsFromPref(NVPreferenceManager manager) {
        manager.deleteP("nv_hit_data");
    }

    public void clearGeofenceStoredData() {
        deleteStoredFile("nv_geofence_" + new NVPreferenceManager(context).readP().getInt("bid", 0) + ".txt");
    }

    public void clearInAppNotificationsData() {
        deleteStoredFile("nv_notifications_" + new NVPreferenceManager(context).readP().getInt("bid", 0) + ".txt");
    }

    public void deleteStoredFile(String fileName) {
        context.deleteFile(fileName);
    }

    /**
     * With skipEmpty, null and empty values are left out.
     */
    public JSONObject formatIntentData(Bundle bundle, boolean skipEmpty) {
        JSONObject data = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                try {
                    if (!skipEmpty || (value != null && !String.valueOf(value).isEmpty())) {
                        data.put(key, value instanceof Bundle ? formatIntentData((Bundle) value, skipEmpty) : JSONObject.wrap(value));
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                }
            }
        }
        return data;
    }

    public String getAppName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public String getAppPackageName() {
        return context.getPackageName();
    }

    public int getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
            return 0;
        }
    }

    /**
     * The payload of a rating tap travels inside the "bundle" extra; other intents carry it as
     * their own extras.
     */
    public Bundle getBundle(Intent intent) {
        Bundle nested = intent.getBundleExtra("bundle");
        return nested != null ? nested : intent.getExtras();
    }

    /**
     * Major.minor of the Android release, e.g. "9.0.1" gives 9.0 and "15" gives 15.0.
     */
    public double getOSVersion() {
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        try {
            return Double.parseDouble(parts[0] + "." + (parts.length > 1 ? parts[1] : "0"));
        } catch (NumberFormatException e) {
            return Build.VERSION.SDK_INT;
        }
    }

    public JSONObject getUserDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("api_level", Build.VERSION.SDK_INT);
            info.put("resolution", metrics.widthPixels + "x" + metrics.heightPixels);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }
        return info;
    }

    public Bitmap loadBitmapFromInternalStorage(String fileName, String folder) {
        File file = new File(context.getDir(folder, Context.MODE_PRIVATE), fileName);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * Saves the downloaded carousel images (entry i of images belongs to entry i of the payload's
     * "crousel" array) into folder, and the icons into CrouselIconFolder. The lists of saved
     * files go to imagesFile ({"imageName", "k", "v"} per image) and iconsFile ({"icon"}).
     */
    public boolean saveBitmapToInternalStorage(Bitmap[] images, String nid, JSONArray crousel, String imagesFile,
                                               Bitmap[] icons, String iconsFile, String folder, String type) {
        try {
            JSONArray saved = new JSONArray();
            for (int i = 0; images != null && i < images.length; i++) {
                if (images[i] != null && saveBitmap(images[i], nid + "_" + i + ".png", folder)) {
                    JSONObject entry = new JSONObject(crousel.getJSONObject(i).toString());
                    saved.put(entry.put("imageName", nid + "_" + i + ".png"));
                }
            }
            JSONArray savedIcons = new JSONArray();
            for (int i = 0; icons != null && i < icons.length; i++) {
                if (icons[i] != null && saveBitmap(icons[i], nid + "_icon_" + i + ".png", "CrouselIconFolder")) {
                    savedIcons.put(new JSONObject().put("icon", nid + "_icon_" + i + ".png"));
                }
            }
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Type " + type + " push, saved images = " + saved.length(), 2);
            return writeToFile(imagesFile, saved.toString()) && writeToFile(iconsFile, savedIcons.toString());
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
            return false;
        }
    }

    private boolean saveBitmap(Bitmap bitmap, String fileName, String folder) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(context.getDir(folder, Context.MODE_PRIVATE), fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public URL stringToURL(String url) {
        try {
            return new URL(url);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
            return null;
        }
    }

    /**
     * True once interval milliseconds have passed since storedTime.
     */
    public boolean timeCheck(Context context, long currentTime, long storedTime, int interval) {
        boolean passed = currentTime - storedTime >= interval;
        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Time passed since " + storedTime + " = " + passed, 2);
        return passed;
    }

    public boolean writeToFile(String fileName, String data) {
        try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            writer.write(data);
            return true;
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
            return false;
        }
    }

    /**
     * Reads a JSON array written by writeToFile. A file that does not parse, e.g. because it is
     * being rewritten, is read again up to attempts times, 100 ms apart; a missing file gives null
     * at once.
     */
    public JSONArray openFile(Context context, String fileName, int attempts) {
        for (int i = 0; i < attempts; i++) {
            if (i > 0) {
                SystemClock.sleep(100);
            }
            String text = readFile(context, fileName);
            if (text == null) {
                return null;
            }
            try {
                return new JSONArray(text);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
            }
        }
        return null;
    }

    public JSONObject openFile(String fileName) throws Exception {
        String text = readFile(context, fileName);
        return text == null ? null : new JSONObject(text);
    }

    private String readFile(Context context, String fileName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)))) {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            return text.toString();
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0);
            return null;
        }
    }
}
