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
        // On a phone Retrofit answers on the main thread; it picks that once, from java.vm.name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        call("POST", "/__admin/reset", "{}");
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c0ffee00001");
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        try {
            // ButterKnife takes clicks again only once a runnable it posts has run; a test that ended
            // before its looper ran it would leave every later @OnClick ignored.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** The texts a user sees in a view tree (shown TextViews and Buttons, a field's hint while empty), in layout order. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (!view.isShown()) return out;
        android.widget.TextView text = view instanceof android.widget.TextView ? (android.widget.TextView) view : null;
        CharSequence shown = text == null ? view instanceof com.google.android.material.textfield.TextInputLayout
                ? ((com.google.android.material.textfield.TextInputLayout) view).getHint() : null
                : text.getText().length() > 0 ? text.getText() : text.getHint();
        if (shown != null && shown.length() > 0) out.add(shown.toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Opens the screen an intent names, as the system would (created, started, resumed). */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> T open(android.content.Intent intent) {
        try {
            return org.robolectric.Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What the PAN + OTP sign-in leaves on the device: credentials, PAN and DOB, the server's ValidatePAN
     * answer, its default folio selected, PAN OTP verified, an MPIN, the dashboard's first-run tour seen, and
     * the device ids the splash screen stores.
     */
    public static com.torrora.activecash.data.DataManager signIn(String pan, String dob) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.torrora.activecash.injection.component.ApplicationComponent app = com.torrora.activecash.ABFSApplication.get(context).getComponent();
        com.torrora.activecash.data.DataManager dm = app.dataManager();
        dm.setUserDetails();
        com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel in = new com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel();
        com.torrora.activecash.data.model.panCard.ValidatePanCardInputModel.ValidatePAN v = in.new ValidatePAN();
        v.setPANNo(pan);
        v.setDOB(dob);
        in.setValidatePAN(v);
        com.torrora.activecash.data.model.panCard.ValidatePANOutputModel.ValidatePANResult r = app.apiClient().validatePan(in).execute().body().getValidatePANResult();
        dm.saveDetails(pan, dob);
        dm.saveFolioObject(r);
        for (com.torrora.activecash.data.model.panCard.Folio f : r.getFolios()) if ("Y".equalsIgnoreCase(f.getDefaultFlag())) dm.saveSelectedFolio(f);
        dm.saveMobileNumber(dm.getSelectedFolio().getMobileNumber());
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        dm.setDeviceId(androidId);
        dm.setImei("||||" + androidId);
        dm.setUserEmail(dm.getSelectedFolio().getEmailID());
        dm.savePanOtpVerified();
        dm.saveMpin("1357");
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("locked", true).commit();
        return dm;
    }

    /** Types key by key (the PAN and mobile fields refuse pasted text). */
    public static void type(android.app.Activity a, int id, String text) {
        android.widget.EditText field = a.findViewById(id);
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Taps a view and lets the main looper run what the tap posted (dialog buttons, ButterKnife's re-enable). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Unregisters the EventBus subscribers that earlier tests' screens (never destroyed) left behind. */
    public static void dropSubscribers() {
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(s);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
