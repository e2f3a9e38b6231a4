/*
 * Builds a JSON outcome object and hands it to the OnEventTrackListener stored in
 * WelmeTixApiCore.onEventTrackListener by posting a Runnable to WelmeTixApiCore.handler. The three
 * set overloads differ only in how attributes arrive (absent, a String, or a JSONObject), and all
 * of them call report. If no listener is registered, nothing is built or posted.
 */
package com.welmetix.welmetix.events;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.interfaces.OnEventTrackListener;
import com.welmetix.welmetix.internal.NVLogger;

import org.json.JSONObject;

/**
 * Reports the outcome of an event, banner click or survey to the listener the app set with
 * getEventResponse, on the main thread.
 */
public class NVEventResponseHandler {

    private final String TAG = "NV-ERH";

    /**
     * Without attributes, the delivered object has no "attributes" key at all.
     */
    public void set(String eventName, String status, String description, double statusCode, String type) {
        report(eventName, status, description, statusCode, null, type);
    }

    public void set(String eventName, String status, String description, double statusCode, String attributes, String type) {
        report(eventName, status, description, statusCode, attributes, type);
    }

    public void set(String eventName, String status, String description, double statusCode, JSONObject attributes, String type) {
        report(eventName, status, description, statusCode, attributes, type);
    }

    private void report(String eventName, String status, String description, double statusCode, Object attributes, String type) {
        // The listener is read once into a local, so the posted Runnable calls the same listener
        // that was checked, even if the static field changes before it runs.
        final OnEventTrackListener listener = WelmeTixApiCore.onEventTrackListener;
        if (listener == null) {
            return;
        }
        try {
            final JSONObject response = new JSONObject();
            response.put("status", status);
            response.put("eventName", eventName);
            response.put("description", description);
            // A NaN or infinite statusCode makes put throw, so the catch below logs it and no
            // response is posted.
            response.put("statusCode", statusCode);
            response.put("type", type);
            if (attributes != null) {
                response.put("attributes", attributes);
            }
            // All keys are filled before posting, and the object is not touched afterwards, so the
            // listener sees a complete response.
            WelmeTixApiCore.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResponse(response);
                }
            });
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
    }
}
