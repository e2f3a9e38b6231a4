/*
 * Fetches the current Firebase Messaging token and, when push is configured and active in
 * preferences, hands it to SendSenderId for server registration. startAsync returns at once. The
 * token arrives later in a completion listener, which then starts SendSenderId on the thread pool.
 */
package com.welmetix.welmetix.api;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVKeys;

import org.json.JSONObject;

public class SendRegIDAsync implements NVKeys {

    public Context context;
    public NVPreferenceManager prefsMgr;
    /**
     * Set inside the listener and kept between calls. If the token matches the stored one and
     * tryOldToken is false, regID keeps its earlier value, which is null on a first call, and
     * SendSenderId then stops without sending.
     */
    private String regID = null;
    private final String TAG = "NV-SRIA";

    public SendRegIDAsync(Context context) {
        this.context = context;
        prefsMgr = new NVPreferenceManager(context);
    }

    public void startAsync(Boolean tryOldToken) {

        String senderID = prefsMgr.readP().getString("senderID", null);
        String nvPushActive = prefsMgr.readP().getString("nvPushActive", null);

        // Push counts as active unless its preference is missing or equals "0", and a sender id
        // must also be stored.
        if (senderID != null && nvPushActive != null && !nvPushActive.equals("0")) {
            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener((Task<String> task) -> {
                    if (!task.isSuccessful()) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Retrieving TOKEN Failed." + task.getException(), 1, new JSONObject());
                        return;
                    }
                    // Get new FCM registration token
                    String tempToken = task.getResult();
                    // Tokens that are null, empty, "BLACKLISTED" in any letter case or the text
                    // "null" are only logged and never sent.
                    if (tempToken == null || tempToken.equals("") || tempToken.equalsIgnoreCase("BLACKLISTED") || tempToken.equals("null")) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV_FCM Token :: = " + tempToken, 1);
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV_FCM Token : " + tempToken, 1);
                        String oldToken = prefsMgr.readP().getString("GCM_Registration_ID", "");
                        // Example: with "A" stored and "B" fetched, "B" is sent. With "A" stored
                        // and fetched and tryOldToken true, "A" is sent again. The stored id
                        // changes only when SendSenderId succeeds.
                        if (!oldToken.equals(tempToken)) {
                            regID = tempToken;
                        } else if (tryOldToken) {
                            regID = oldToken;
                        }
                        new SendSenderId(context, regID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            } catch (Exception e) {
                // Catches failures raised while requesting the token, not those thrown later
                // inside the listener.
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 1, new JSONObject());
            }
        }
    }
}
