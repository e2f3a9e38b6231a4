/*
 * Drives the SDK's push handling in Robolectric. Each test starts from StandIn.fresh() with a
 * stored registration token and an initialised SDK. It then feeds in pushes, taps, geofence
 * transitions or API calls, and checks what the shadow NotificationManager holds and what
 * StandIn.state() recorded on the server side. The helpers build data bundles, hand them straight
 * to the messaging service, find posted notifications by title, filter reported stats by type, and
 * pull click intents out of RemoteViews by reflection. Posting and reporting finish off the test
 * thread, so every check goes through StandIn.waitFor.
 */
package com.welmetix.welmetix.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.firebase.messaging.RemoteMessage;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.welmetix.welmetix.NVFirebaseMessagingService;
import com.welmetix.welmetix.WelmeTixApi;
import com.welmetix.welmetix.center.NotificationRV_CustomAdapter;
import com.welmetix.welmetix.center.NotificationsListActivity;
import com.welmetix.welmetix.geofence.GeofenceTransitionsIntentService;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.push.crousel.UpdateCrouselPN;
import com.welmetix.welmetix.push.rate.UpdateRatingPN;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** Pushes as Firebase hands them over, their taps, the centre, bot, geofence, schedule, channels, review, auto-start. */
@RunWith(RobolectricTestRunner.class)
public class SdkPushJobsTest {
    /**
     * IMG is the base for every image URL in the pushes; STATS is sent as stats_url on the first
     * tap test's push.
     */
    private static final String IMG = "https://assets.example/images/", STATS = "https://push.welmetix.com/mobile/api/stats";
    /**
     * Two carousel items, each with an image (d), a k value, a link (v) and a caption. Types 3, 5,
     * 6 and 11 and the untitled push all reuse it.
     */
    private static final String CROUSEL = "[{\"d\":\"" + IMG + "a.png\",\"k\":\"1\",\"v\":\"https://funds.example/a\",\"text\":\"A\"},"
            + "{\"d\":\"" + IMG + "b.png\",\"k\":\"1\",\"v\":\"https://funds.example/b\",\"text\":\"B\"}]";
    private Context context;
    private NotificationManager nm;

    @Before
    public void setUp() {
        context = StandIn.fresh();
        nm = context.getSystemService(NotificationManager.class);
        // Written before initialize so the SDK finds a token. scheduleNotification later reports
        // this value as subscriptionID.
        new NVPreferenceManager(context).writeP("GCM_Registration_ID", "fcm-token-1");  // as Firebase registration leaves it
        WelmeTixApi.getInstance(context).initialize();
        // ClickIdCheck turns true once the click id lookup ends; each test starts after that
        // point.
        StandIn.waitFor(() -> new NVPreferenceManager(context).readP().getBoolean("ClickIdCheck", false));
    }

    /**
     * kv must hold key/value pairs: an odd length makes kv[i + 1] throw. A null type leaves the
     * key out, as push 101 does. For example, push("102", "2", "bigUrl", url) gives six keys: nid,
     * sid, type, title, message and bigUrl.
     */
    private static Bundle push(String nid, String type, String... kv) {
        Bundle b = new Bundle();
        b.putString("nid", nid);
        b.putString("sid", "1");
        if (type != null) b.putString("type", type);
        b.putString("title", "Title " + nid);
        b.putString("message", "Message " + nid);
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private void deliver(Bundle data) {
        // Calls onMessageReceived directly on a created service, so no messaging transport is
        // involved.
        Robolectric.buildService(NVFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Works only for bundles from push() that keep their title, since the match is on "Title
     * <nid>". Returns the first match, or null.
     */
    private Notification posted(String nid) {
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (n.extras != null && ("Title " + nid).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        return null;
    }

    private Notification show(Bundle data) {
        deliver(data);
        StandIn.waitFor(() -> posted(data.getString("nid")) != null);
        // Looked up again, so a caller gets the notification as posted when the wait ended.
        return posted(data.getString("nid"));
    }

    private JSONArray stats(String type) throws Exception {
        // getJSONArray throws while no stat exists yet, which is why each wait on stats() catches
        // exceptions and returns false.
        JSONArray all = StandIn.state().getJSONArray("sdk_stats"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) if (type.equals(all.getJSONObject(i).optString("type"))) out.put(all.getJSONObject(i));
        return out;
    }

    /** The intent a tap on a view of a custom notification layout sends (its click PendingIntent's). */
    private static Intent tap(RemoteViews views, int id) throws Exception {
        // Walks the view's actions for the SetOnClickResponse on the given view id, then reads its
        // response's PendingIntent to get the intent saved in it.
        for (Object action : (java.util.List<?>) field(views, "mActions"))
            if (action.getClass().getSimpleName().equals("SetOnClickResponse") && (int) field(action, "mViewId") == id)
                return shadowOf((PendingIntent) field(field(action, "mResponse"), "mPendingIntent")).getSavedIntent();
        // Thrown while the layout has no click for that view yet; the retrying tap(String, int)
        // treats it as "keep waiting".
        throw new AssertionError("no click on " + id);
    }

    private static Object field(Object o, String name) throws Exception {
        // The loop has no exit test: it ends either by returning the field or by rethrowing at the
        // top of the hierarchy.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // Only Object has a null superclass, so a field missing all the way up is reported
                // as NoSuchFieldException.
                if (c.getSuperclass() == null) throw e;
            }
    }

    /**
     * Runs the click handler activity with the PendingIntent's saved intent and returns what that
     * handler started, which is what a tap leads to.
     */
    private static Intent open(PendingIntent pi) {
        Intent i = shadowOf(pi).getSavedIntent();
        Activity handler = Robolectric.buildActivity(com.welmetix.welmetix.internal.NVClickHandler.class, i).setup().get();
        return shadowOf(handler).getNextStartedActivity();
    }

    @Test
    public void receiveAndShowPush() throws Exception {
        // Seven pushes of different types. 113's timerEnd is "$D_" plus epoch seconds one hour
        // ahead, so its timer has not run out.
        Bundle[] all = {push("101", null), push("102", "2", "bigUrl", IMG + "big.png"), push("103", "3", "crousel", CROUSEL),
                push("105", "5", "crousel", CROUSEL), push("108", "8"), push("113", "13", "timerEnd", "$D_" + (System.currentTimeMillis() / 1000 + 3600)),
                push("111", "11", "crousel", CROUSEL)};
        for (Bundle b : all) {
            if (b.getString("type", "").equals("11")) {
                deliver(b);
                // The type 11 push is looked up by the sticky notification id rather than by
                // title.
                StandIn.waitFor(() -> shadowOf(nm).getNotification(NVPushWorkManager.stickyNotificationID) != null);
                continue;
            }
            Notification n = show(b);
            assertEquals("Message " + b.getString("nid"), String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        // One view stat per delivered push, the type 11 one included.
        StandIn.waitFor(() -> { try { return stats("views").length() == 7; } catch (Exception e) { return false; } });
        // a carousel without a title is not posted
        Bundle untitled = push("104", "3", "crousel", CROUSEL);
        untitled.remove("title");
        deliver(untitled);
        // The untitled carousel still adds an eighth view stat, yet the posted count below stays
        // at seven.
        StandIn.waitFor(() -> { try { return stats("views").length() == 8; } catch (Exception e) { return false; } });
        assertEquals(7, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void actOnNotification() throws Exception {
        // Target "0" with a class name opens that activity, and the actionParams entry becomes an
        // extra (folio = 1039000001). Target "1" with a web address opens it with ACTION_VIEW.
        Intent screen = open(show(push("201", "1", "target", "0", "url", ActivitySplashScreen.class.getName(),
                "actionParams", "[{\"k\":\"folio\",\"v\":\"1039000001\",\"d\":\"2\"}]", "stats_url", STATS)).contentIntent);
        assertEquals(ActivitySplashScreen.class.getName(), screen.getComponent().getClassName());
        assertEquals("1039000001", screen.getStringExtra("folio"));
        Intent web = open(show(push("202", "1", "target", "1", "url", "https://funds.example/tmf")).contentIntent);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://funds.example/tmf", web.getDataString());
        // Both taps are reported as click stats.
        StandIn.waitFor(() -> { try { return stats("clicks").length() == 2; } catch (Exception e) { return false; } });

        // carousel: the next arrow shows the second image
        show(push("203", "6", "crousel", CROUSEL));
        Intent next = tap("203", R.id.nv_carouselNext);
        Notification first = posted("203");
        // nextId 1 is the second of the two carousel items.
        assertEquals(1, next.getIntExtra("nextId", 0));
        Robolectric.buildService(UpdateCrouselPN.class, next).create().startCommand(0, 1);
        // The service re-posts the push, so posted() returns a different Notification object.
        StandIn.waitFor(() -> posted("203") != first);

        // rating: a star tap re-posts the push with that star selected, and its submit sends that rating
        show(push("204", "8", "ratingApi", "https://push.welmetix.com/mobile/api/rating?nid=204&r=", "askReview", "0"));
        Intent star = tap("204", R.id.rating_star4);
        Notification unrated = posted("204");
        // The fourth star's click carries countStar 4.
        assertEquals(4, star.getIntExtra("countStar", 0));
        Robolectric.buildService(UpdateRatingPN.class, star).create().startCommand(0, 1);
        StandIn.waitFor(() -> posted("204") != unrated);
        Robolectric.buildActivity(com.welmetix.welmetix.internal.NVClickHandler.class, tap("204", R.id.rating_submit)).setup();
        // The submit tap makes the server record one rating, for nid 204 with r 4.
        StandIn.waitFor(() -> StandIn.state().optJSONArray("sdk_ratings").length() == 1);
        JSONObject rating = StandIn.state().getJSONArray("sdk_ratings").getJSONObject(0);
        assertEquals("204|4", rating.getString("nid") + "|" + rating.getString("r"));

        // GIF: a tap on the image pauses it; once the process has restarted (its static state gone), a tap plays it again from the cache
        show(push("205", "5", "crousel", CROUSEL));
        Intent image = tap("205", R.id.gifBackground);
        // The first tap on the GIF image pauses it; the main looper is then run for 100 ms.
        Robolectric.buildService(PushDismissListener.class, image).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // the paused animation's thread ends before the process goes
        StandIn.waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(GifPN.class.getName() + "$"))));
        // Nulling the static instance and view copies what a process restart leaves, so the second
        // tap must play from the cache.
        for (String name : new String[]{"instance", "bigRemoteView"}) {
            java.lang.reflect.Field f = GifPN.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Notification paused = posted("205");
        Robolectric.buildService(PushDismissListener.class, image).create().startCommand(0, 1);
        StandIn.waitFor(() -> posted("205") != paused);
        // setUp does not reset static fields, so this flag is set back to false here.
        GifPN.playNotificationCheck = false;
    }

    /** Waits until the posted push's layout has its clicks wired (after its images load), then taps. */
    private Intent tap(String nid, int id) {
        AtomicReference<Intent> out = new AtomicReference<>();
        StandIn.waitFor(() -> {
            // Any Throwable means try again: a null from posted() gives a NullPointerException,
            // and a missing click gives an AssertionError.
            try { out.set(tap(posted(nid).bigContentView, id)); return true; } catch (Throwable e) { return false; }
        });
        return out.get();
    }

    @Test
    public void notificationCentre() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // the centre's data without its screen: the server's list, kept on the device, not yet seen
        AtomicReference<JSONArray> data = new AtomicReference<>();
        // The listener receives the server's list. The trailing 0 is passed unchanged, as to
        // showNotifications and removeNotifCallback below.
        WelmeTixApi.getInstance(app).getNotificationDataListener(data::set, 0);
        StandIn.waitFor(() -> data.get() != null);
        assertEquals(2, data.get().length());
        assertEquals(2, unreadTotal(app));
        WelmeTixApi.getInstance(app).showNotifications(0);
        NotificationsListActivity centre = StandIn.open(shadowOf(app).getNextStartedActivity());
        // The centre's adapter is static, so the test waits on it directly.
        StandIn.waitFor(() -> NotificationsListActivity.mAdapter != null && NotificationsListActivity.mAdapter.getItemCount() == 2);
        assertTrue(StandIn.texts(centre.getWindow().getDecorView()).contains("NAV update"));
        assertTrue(new File(context.getFilesDir(), "nv_push_notifications.txt").exists());
        // both are now seen: reported as inbox views, and nothing is left unread
        StandIn.waitFor(() -> { try { return stats("inbox_view").length() == 1; } catch (Exception e) { return false; } });
        // Both ids are reported together in one inbox_view stat, joined by a hyphen.
        assertEquals("8001-8002", stats("inbox_view").getJSONObject(0).getString("notificationID"));
        assertEquals(0, unreadTotal(app));
        // the list on top (the kept one; the server's answer is drawn again below it)
        RecyclerView shown = centre.findViewById(R.id.nv_recycler_view);
        // Removes the first entry, as the swipe's Delete button does, leaving one row in the shown
        // list.
        NotificationRV_CustomAdapter.removeNotifCallback(0);  // the swipe's Delete button
        StandIn.waitFor(() -> shown.getAdapter().getItemCount() == 1);
    }

    /** The centre's unread count, as getNotificationCenterCount reports it. */
    private static int unreadTotal(Activity app) throws Exception {
        AtomicReference<JSONObject> count = new AtomicReference<>();
        // The second argument is null; the result's "total" is the unread count.
        WelmeTixApi.getInstance(app).getNotificationCenterCount(count::set, null);
        StandIn.waitFor(() -> count.get() != null);
        return count.get().getInt("total");
    }

    private void startSdk() {
        // Blocks until both the chatbot data file and the geofence list file exist in the app's
        // files directory.
        StandIn.waitFor(() -> new File(context.getFilesDir(), "nv_chatbot_data").exists() && new File(context.getFilesDir(), "nv_geofence_1.txt").exists());
    }

    @Test
    public void chatBot() {
        startSdk();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the bot screen for "Contact" and returns through the app activity's next started
        // activity.
        WelmeTixApi.getInstance(app).startChatBot("Contact", null);
        Activity bot = StandIn.open(shadowOf(app).getNextStartedActivity());
        android.webkit.WebView web = findWebView(bot.getWindow().getDecorView());
        StandIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page loaded must be the chatbot template address for brand 1 and story 501.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://livechat.welmetix.com/api/chatbot/template?brandID=1&storyID=501"));
    }

    /**
     * Searches the view tree depth-first and returns the first WebView it finds, or null if there
     * is none.
     */
    private static android.webkit.WebView findWebView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    private Notification enterFence(String id, String title) {
        // A 500 m entry fence that never expires. Its request id selects which of the server's
        // fences is shown.
        Geofence fence = new Geofence.Builder().setRequestId(id).setCircularRegion(18.9256, 72.8242, 500)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // The fence travels as serialised bytes under the location extras, which is how
        // onHandleIntent reads transitions.
        Intent enter = new Intent(context, GeofenceTransitionsIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list",
                        new ArrayList<>(Collections.singletonList(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence))));
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, enter).create().get().onHandleIntent(enter);
        AtomicReference<Notification> shown = new AtomicReference<>();
        StandIn.waitFor(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications())
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) shown.set(n);
            return shown.get() != null;
        });
        return shown.get();
    }

    @Test
    public void geofencePush() throws Exception {
        startSdk();
        // a carousel fence first: it keeps the other fences' data
        enterFence("9002-nv-0", "Funds fair");
        Notification shown = enterFence("9001-nv-0", "Visit us");
        // Each fence entry reports one view.
        StandIn.waitFor(() -> { try { return stats("views").length() == 2; } catch (Exception e) { return false; } });
        // its tap opens the screen the server names
        assertEquals(ActivitySplashScreen.class.getName(), open(shown.contentIntent).getComponent().getClassName());
    }

    @Test
    public void scheduleNotification() throws Exception {
        WelmeTixApi.getInstance(context).scheduleNotification("301", "sip", "2030-01-01 10:00:00", "SIP due", "Your SIP is due tomorrow", "https://funds.example/sip", "");
        StandIn.waitFor(() -> StandIn.state().optJSONArray("sdk_schedules").length() == 1);
        JSONObject s = StandIn.state().getJSONArray("sdk_schedules").getJSONObject(0);
        // subscriptionID is the token written in setUp.
        assertEquals("301/SIP due/fcm-token-1", s.getString("notificationID") + "/" + s.getString("title") + "/" + s.getString("subscriptionID"));
    }

    @Test
    public void notificationChannels() {
        WelmeTixApi api = WelmeTixApi.getInstance(context);
        api.createNotificationChannelGroup("funds", "Funds");
        NVNotificationChannels.Builder b = new NVNotificationChannels.Builder("nav", "NAV updates");
        // The group id is set before the channel is created, so the "nav" channel is created
        // inside "funds".
        b.groupId = "funds";
        api.createNotificationChannel(Collections.singleton(b));
        assertEquals("funds", nm.getNotificationChannel("nav").getGroup());
        assertNotNull(nm.getNotificationChannelGroup("funds"));
        api.deleteNotificationChannel("nav");
        api.deleteNotificationChannelGroup("funds");
        // Deleting the channel and then its group leaves neither behind.
        assertNull(nm.getNotificationChannel("nav"));
        assertNull(nm.getNotificationChannelGroup("funds"));
    }

    @Test
    public void inAppReview() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> status = new AtomicReference<>();
        WelmeTixApi.getInstance(app).enableGoogleInAppReview(status::set);
        StandIn.waitFor(() -> status.get() != null);
        // Under Robolectric the review flow's callback reports "success".
        assertEquals("success", status.get());
    }

    @Test
    public void autoStartPermission() {
        // The brand is set and its auto-start settings activity is registered, so the SDK has a
        // target it can start.
        ShadowBuild.setBrand("xiaomi");
        ComponentName settings = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(settings);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        WelmeTixApi.getInstance(app).setAutoStartPermission(app);
        // The SDK first asks through a dialog; only the positive button starts the settings
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        assertEquals(settings, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
