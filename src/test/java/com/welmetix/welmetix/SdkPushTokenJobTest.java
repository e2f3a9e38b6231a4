package com.welmetix.welmetix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's push token, in a process of its own: it starts Firebase afresh, which the other
 * SDK tests must not share.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPushTokenJobTest {
    @Test
    public void pushTokenSubscribedWithPreferenceTags() throws Exception {
        Context context = StandIn.fresh();
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        StandIn.waitFor(() -> SdkCoreJobsTest.hasEvent("app_launch"));
        // A phone that already holds an FCM token: Firebase Messaging keeps it in its token store
        // (no Play services here to issue one), keyed by the app's default sender id, with the
        // no-backup marker that tells the store it was not restored from a backup.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + context.getString(com.torrora.activecash.R.string.gcm_defaultSenderId) + "|*", new JSONObject()
                        .put("token", "fcm-token-5a1e").put("appVersion", "283").put("timestamp", System.currentTimeMillis()).toString()).commit();
        new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        // Firebase started afresh on this test's app, as in a new process
        FirebaseApp.clearInstancesForTest();
        java.lang.reflect.Method clearStore = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
        clearStore.setAccessible(true);
        clearStore.invoke(null);
        FirebaseApp.initializeApp(context);
        WelmeTixApi.getInstance(context).firstCall();
        WelmeTixApi.getInstance(context).initialize();
        StandIn.waitFor(() -> "fcm-token-5a1e".equals(subscription().optString("subscriptionId")));

        WelmeTixApi.getInstance(context).pushPreferences(new JSONArray().put("sip").put("nfo"), false);
        StandIn.waitFor(() -> "sip,nfo".equals(subscription().optString("category")));
        assertEquals("fcm-token-5a1e|true", subscription().getString("subscriptionId") + "|" + subscription().getBoolean("subscribed"));
    }

    private static JSONObject subscription() {
        JSONObject device = StandIn.state().optJSONObject("sdk_subscriptions").optJSONObject("5a1e0c0ffee00001");
        return device == null ? new JSONObject() : device;
    }
}
