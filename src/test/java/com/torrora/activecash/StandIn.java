package com.torrora.activecash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import androidx.work.testing.WorkManagerTestInitHelper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the stand-in server's admin calls (stubs/server), and the Robolectric host set up the
 * way a device has it (an ANDROID_ID, WorkManager).
 */
public final class StandIn {
    private StandIn() {}

    /** A fresh server state from its seed file, and a device as a phone would have it. */
    public static Context fresh() {
        call("POST", "/__admin/reset", "{}");
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c0ffee00001");
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        return context;
    }

    public static JSONObject state() {
        try {
            return new JSONObject(call("GET", "/__admin/state", null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void remoteConfig(String key, String value) {
        call("POST", "/__admin/remote-config", "{\"" + key + "\":\"" + value + "\"}");
    }

    /** The last OTP the server "sent" to this mobile number, as its log shows it. */
    public static String otp(String mobile) throws Exception {
        JSONArray otps = state().getJSONArray("otps");
        for (int i = otps.length() - 1; i >= 0; i--) {
            if (mobile.equals(otps.getJSONObject(i).optString("mobile"))) return otps.getJSONObject(i).getString("code");
        }
        throw new AssertionError("no OTP for " + mobile);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://settings.example" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError("stand-in server: " + e, e);
        }
    }
}
