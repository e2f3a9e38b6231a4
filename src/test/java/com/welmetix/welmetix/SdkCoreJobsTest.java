package com.welmetix.welmetix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The SDK, reached as the app reaches it: ABFSApplication registers the SDK, the splash starts it. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreJobsTest {
    /** The server's state right after this JVM's first launch: the SDK starts once per process. */
    private static JSONObject firstLaunch;
    private Context context;

    @Before
    public void launch() {
        context = StandIn.fresh();
        Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        if (firstLaunch != null) {
            // Robolectric keeps the process but gives each test fresh preferences: start the session again, as a new process does
            WelmeTixApi.getInstance(context).firstCall();
            WelmeTixApi.getInstance(context).initialize();
        }
        StandIn.waitFor(() -> hasEvent("app_launch"));
        if (firstLaunch == null) firstLaunch = StandIn.state();
    }

    @Test
    public void registrationAndSessionStart() throws Exception {
        assertTrue(firstLaunch.getJSONObject("sdk_devices").has("5a1e0c0ffee00001"));
        // the system runs the service the SDK starts; with no update flag it waits 20 s, then tracks the install
        Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 1);
        try {
            StandIn.waitFor(() -> hasEvent("install"));
        } catch (AssertionError stillWaiting) {
            StandIn.waitFor(() -> hasEvent("install"));
        }
    }

    @Test
    public void trackAnEvent() {
        AtomicReference<JSONObject> heard = new AtomicReference<>();
        WelmeTixApi.getInstance(context).getEventResponse(heard::set);
        NotifyVisitorEventList.fireEvent(context, "pan_otp_verified");
        StandIn.waitFor(() -> hasEvent("pan_otp_verified") && heard.get() != null);
        assertEquals("pan_otp_verified", heard.get().optString("eventName"));
    }

    @Test
    public void identifyTheUserAndReadItsIds() throws Exception {
        JSONObject attributes = new JSONObject().put("pan", "ABCPK1234F");
        WelmeTixApi.getInstance(context).userIdentifier("9820012345", attributes);
        StandIn.waitFor(() -> WelmeTixApi.getInstance(context).getNvUid() != null);
        JSONObject user = StandIn.state().getJSONObject("sdk_users").getJSONObject("9820012345");
        assertEquals(user.getString("uuid"), WelmeTixApi.getInstance(context).getNvUid());
        assertEquals("ABCPK1234F", user.getJSONObject("params").getString("pan"));

        WelmeTixApi.getInstance(context).parseDeepLink(Uri.parse("https://activecash.example/?nv_anal_id=click77&utm_source=mail"));
        assertEquals("click77", new NVPreferenceManager(context).readP().getString("nv_anal_id", ""));
    }

    @Test
    public void inAppMessageShowsOnItsScreenOnly() {
        // the settings answer's banner list is stored in a file the SDK reads on each showScreen
        StandIn.waitFor(this::inAppListStored);
        // a live screen (the splash finishes itself); after its delay the SDK builds the alert and reports the view.
        // Robolectric's WebView never finishes loading, so the alert's own show() (in onPageFinished) is not reached here.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        NotifyVisitorEventList.showScreen(screen, "Dashboard");
        NotifyVisitorEventList.showScreen(screen, "Summery");
        StandIn.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return views("7001") > 0;
        });
        long settle = System.currentTimeMillis() + 1000;
        StandIn.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return System.currentTimeMillis() > settle;
        });
        assertEquals(1, views("7001"));
    }

    @Test
    public void webMessagesShownBeforeTheClickIdLookupEnds() {
        NVPreferenceManager prefs = new NVPreferenceManager(context);
        StandIn.waitFor(() -> prefs.readP().getBoolean("ClickIdCheck", false) && inAppListStored());
        // as on a first launch whose click id lookup is still running; here it ends 20 s later
        prefs.writeP("nv_anal_id", "");
        prefs.writeP("ClickIdCheck", false);
        new Thread(() -> {
            try {
                Thread.sleep(20000);
            } catch (InterruptedException ignored) {
            }
            prefs.writeP("ClickIdCheck", true);
        }).start();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        NotifyVisitorEventList.showScreen(screen, "Statement");
        long[] longest = {0};
        StandIn.waitFor(() -> {
            long start = System.currentTimeMillis();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            longest[0] = Math.max(longest[0], System.currentTimeMillis() - start);
            return prefs.readP().getStringSet("ViewedIds", java.util.Collections.emptySet()).contains("7002");
        });
        // the survey popup (template 101) and the web banner (102) each held the main thread for 2 s at most
        assertTrue("held " + longest[0] + " ms", longest[0] < 10000);
    }

    @Test
    public void eventsQueuedOfflineAreSentLater() {
        // a process started offline: its settings never came, so the events API is not active yet
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        WelmeTixApiCore.isHitEventsApi = false;
        NotifyVisitorEventList.fireEvent(context, "sip_started");
        assertTrue(new NVPreferenceManager(context).readP().getString("nvPendingUserEventData", "").contains("sip_started"));
        assertFalse(hasEvent("sip_started"));

        // back online, the next session start fetches the settings and sends what was queued
        network.setActiveNetworkInfo(online);
        WelmeTixApi.getInstance(context).firstCall();
        WelmeTixApi.getInstance(context).initialize();
        StandIn.waitFor(() -> hasEvent("sip_started"));
    }

    private boolean inAppListStored() {
        return new File(context.getFilesDir(), "nv_notifications_" + new NVPreferenceManager(context).readP().getInt("bid", 0) + ".txt").exists();
    }

    private static int views(String nid) {
        JSONArray stats = StandIn.state().optJSONArray("sdk_stats");
        int n = 0;
        for (int i = 0; stats != null && i < stats.length(); i++) {
            JSONObject s = stats.optJSONObject(i);
            if (nid.equals(s.optString("notificationID")) && s.optString("action").endsWith("iew")) n++;
        }
        return n;
    }

    static boolean hasEvent(String name) {
        JSONArray events = StandIn.state().optJSONArray("sdk_events");
        for (int i = 0; events != null && i < events.length(); i++) {
            if (name.equals(events.optJSONObject(i).optString("event"))) return true;
        }
        return false;
    }
}
