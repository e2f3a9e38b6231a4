/*
 * Hands incoming push messages on to background work. For a data message, every intent extra is
 * copied into a JSON object. That object is passed as one string under "nv_fcm_payload" to a
 * one-time WorkManager request for NVPushWorkManager. A notification payload on its own is only
 * logged, and a refreshed token is only logged.
 */
package com.welmetix.welmetix;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.push.NVPushWorkManager;

import org.json.JSONObject;

public class NVFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "NV-FCMS";
    /**
     * Set only in onMessageReceived, so it holds null until the first message arrives.
     */
    public Context context;

    @Override
    public void onNewToken(@NonNull String token) {
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Refreshed token: " + token, 1);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        context = this;
        NVLogger.nv_log(this, NVLogger.LogLevel.INFO, TAG, "INOnreceive!!!" + remoteMessage.getFrom(), 1);

        // Only messages with data entries are enqueued; notification-only messages end with the
        // log below.
        if (remoteMessage.getData().size() > 0) {
            handleNow(remoteMessage);
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody(), 0);
        }
    }//onMessageReceived

    private void handleNow(RemoteMessage remoteMessage) {

        //fetching intent
        try {

            Bundle bundle = remoteMessage.toIntent().getExtras();

            JSONObject messageBody = new JSONObject();

            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    // JSONObject.wrap turns bundle values such as strings, collections and arrays
                    // into JSON-compatible values before they are stored.
                    messageBody.put(key, JSONObject.wrap(bundle.get(key)));
                }

                // WorkManager Data has a size limit; a payload too large makes build throw, and
                // the error ends in the catch below.
                Data data = new Data.Builder().putString("nv_fcm_payload", messageBody.toString()).build();
                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(NVPushWorkManager.class).setInputData(data).build();
                WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);

            } else {
                NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, "NULL fcm bundle !!", 1);
            }
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "Message Received Going For Push.", 2);

        } catch (Throwable throwable) {
            // Catching Throwable means that any failure while building or enqueuing the work is
            // logged and does not propagate.
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + throwable, 1, new JSONObject());
        }

    }
}
