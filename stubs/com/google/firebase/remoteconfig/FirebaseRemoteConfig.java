// Stands in for Firebase Remote Config: defaults from a map or an XML defaults resource; fetch takes
// the values the stand-in server holds at GET https://settings.example/remote-config (a JSON object
// key -> string), activate makes the fetched values active, fetchAndActivate does both; getString and
// getBoolean read the active values over the defaults. A fetch that fails leaves the values as they were.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    private volatile Map<String, String> defaults = new HashMap<>(), fetched = new HashMap<>(),
            activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Fetches on every call: the stand-in applies no minimum fetch interval. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        defaults = values;
        return Tasks.forResult(null);
    }

    /** Reads a <defaultsMap><entry><key/><value/></entry>... resource of the application. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser p = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if (p.getName().equals("key")) key = p.nextText();
                else if (p.getName().equals("value")) values.put(key, p.nextText());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(values);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(executor, () -> {
            fetchValues();
            return null;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetchValues();
            return activateValues();
        });
    }

    public Task<Boolean> activate() {
        return Tasks.call(executor, this::activateValues);
    }

    /** Returns whether the active values changed. */
    private Boolean activateValues() {
        boolean changed = !fetched.equals(activated);
        activated = fetched;
        return changed;
    }

    private void fetchValues() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://settings.example/remote-config").openConnection();
        try (InputStream in = c.getInputStream()) {
            JSONObject o = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, o.optString(key));
            }
            fetched = values;
        } finally {
            c.disconnect();
        }
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.getOrDefault(key, "");
    }

    public boolean getBoolean(String key) {
        return Arrays.asList("1", "true", "t", "yes", "y", "on").contains(getString(key).toLowerCase(Locale.ROOT));
    }
}
