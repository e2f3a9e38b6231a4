/*
 * Filters custom events by scope, and by a per-event day period read from preferences. Accepted
 * events are sent to NVEventTrackAPI on a new thread, and rejections go to
 * NVEventResponseHandler.set with a numeric code plus a log line. Pending user and event calls are
 * kept as a JSON array under the preference key "nvPendingUserEventData": addUserOrEventInPref
 * appends to it, checkAndTriggerPendingEventsOrUsers replays each entry through activate or
 * NVUserTrackAPI, and clearUnTriggerEventOrUserFromPref deletes the replayed entry. The eventName
 * field is shared state: activate must set it before scopeMoreThanSix runs, because that method
 * takes no name parameter.
 */
package com.welmetix.welmetix.events;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.api.NVEventTrackAPI;
import com.welmetix.welmetix.api.NVUserTrackAPI;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/** @exclude
 *  Class responsible for event tracking and for retrying pending user/event calls
 */
public class EventTracking
{
    /**
     * Both activate variants and scopeMoreThanSix test this for null and report a "Context not
     * found." failure instead of tracking.
     */
    public Context context;
    /**
     * Built from the context in the constructor; every read and write of pending data and event
     * period dates goes through it.
     */
    public NVPreferenceManager prefs;
    /**
     * Receives each failure outcome as name, status, message, numeric code, attributes and type;
     * the codes tell apart which branch rejected the event.
     */
    public NVEventResponseHandler eventHandler;
    private final String TAG = "NV-ET";
    /**
     * Holds the name last passed to activate. checkAndTriggerPendingEventsOrUsers also reads it in
     * its inactive branch, where it is null if activate never ran.
     */
    private String eventName;
    /**
     * Monitor for the pause between replayed pending entries; Object.wait needs its lock held, so
     * the replay loop holds it while it waits.
     */
    public final Object pendingEventUserTriggerDelay = new Object();

    /**
     Default constructor for this class </br>
     @param context - pass the context</br>
     */
    public EventTracking(Context context) {
        this.context = context;
        this.prefs = new NVPreferenceManager(this.context);
        this.eventHandler = new NVEventResponseHandler();
    }

    /**
     * Removes only the first entry whose eventName (for "nv_event") or userID (for "nv_user")
     * equals identifierName, so duplicates stay. Example:
     * [{apiType:"nv_event",eventName:"a"},{apiType:"nv_user",userID:"a"}] with "a" removes index 0
     * only. An entry before the match that lacks apiType or its name key makes getString throw;
     * the catch then logs, and nothing is written back.
     */
    private void clearUnTriggerEventOrUserFromPref(String identifierName) {
        try {
            String nvPendingUserEventData = prefs.readP().getString("nvPendingUserEventData", null);
            if (nvPendingUserEventData != null && !nvPendingUserEventData.isEmpty()) {
                JSONArray nvPendingUserEventDataArray = new JSONArray(nvPendingUserEventData);

                if (nvPendingUserEventDataArray.length() > 0) {
                    for (int i = 0; i < nvPendingUserEventDataArray.length(); i++) {
                        String type = nvPendingUserEventDataArray.getJSONObject(i).getString("apiType");
                        if (type.equals("nv_event")) {
                            String name = nvPendingUserEventDataArray.getJSONObject(i).getString("eventName");
                            if (name.equals(identifierName)) {
                                nvPendingUserEventDataArray.remove(i);
                                break;
                            }
                        } else if (type.equals("nv_user")) {
                            String nvUserId = nvPendingUserEventDataArray.getJSONObject(i).getString("userID");
                            if (nvUserId.equals(identifierName)) {
                                nvPendingUserEventDataArray.remove(i);
                                break;
                            }
                        }
                    }
                }
                // The array is written back even when nothing matched, so stored JSON is rewritten
                // in JSONArray's own serialized form.
                prefs.writeP("nvPendingUserEventData",String.valueOf(nvPendingUserEventDataArray));
            }
        } catch (Exception ex){
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Error12 = "+ex, 0);
        }
    }

    /** @exclude
     * Internal method to activate the user event necessary initializations and parameters
     *
     * @param eventName          pass the custom event name</br>
     * @param eventAttr             (optional) pass the "event attribute" to be sent</br>
     * @param eventScope            pass the Scope value as String, on which you want to track the custom event name</br>
     */
    public void activate(String eventName, JSONObject eventAttr, String eventScope) {
        // With a null context, no thread is started and the failure is reported with code 2.1,
        // which tells it apart from the four-argument variant's 2.0.
        if (this.context != null) {
            // Kept in a field because scopeMoreThanSix reads the field rather than a parameter.
            this.eventName = eventName;

            try {
                // No scope or period check happens here and the lifetime value is null; pending
                // "install" and "update" entries are replayed through this path.
                trackEvent(eventName, eventScope, eventAttr, null);
            } catch (Exception ex) {
                NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error13 = "+ex, 0);
            }
        } else {
            eventHandler.set(eventName, "fail", "Context not found.", 2.1, eventAttr, "event");
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Context not found.", 0);
        }
    }

    /** @exclude
     * Internal method to activate the user event necessary initializations and parameters
     *
     * @param eventName          pass the custom event name</br>
     * @param eventAttr             (optional) pass the "event attribute" to be sent</br>
     * @param eventLifeTimeValue    (optional) pass the "life time value" to be sent</br>
     * @param eventScope            pass the Scope value as String, on which you want to track the custom event name</br>
     */
    public void activate(String eventName, JSONObject eventAttr, String eventLifeTimeValue, String eventScope) {
        if (this.context != null) {
            this.eventName = eventName;

            try {
                // Scope rules: "1" to "3" track at once. "4" to "6" are rejected. Any integer of 7
                // or more is a period in days checked by scopeMoreThanSix. 0 and negatives are
                // rejected. A non-numeric value makes parseInt throw; the catch below reports it
                // as an invalid scope.
                if(eventScope != null && !eventScope.isEmpty()) {
                    // Scopes "1" to "3" go straight to trackEvent, which still drops the event if
                    // the events API flag is off when the thread runs.
                    if (eventScope.equals("1") || eventScope.equals("2") || eventScope.equals("3")) {
                        trackEvent(eventName, eventScope, eventAttr, eventLifeTimeValue);
                    } else if (eventScope.equals("4") || eventScope.equals("5") || eventScope.equals("6")) {
                        eventHandler.set(eventName, "fail", "Invalid SCOPE value found.", 3.0, eventAttr, "event");
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "NV_Event_Error: Invalid Scope value. Kindly refer the Welmetix Docs.", 1);
                    } else if (Integer.parseInt(eventScope) >= 7) {
                        scopeMoreThanSix(eventScope, eventAttr, eventLifeTimeValue);
                    } else {
                        eventHandler.set(eventName, "fail", "Invalid SCOPE value found.", 3.1, eventAttr, "event");
                        NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, TAG, "Invalid Scope found for Event Tracking!", 0);
                    }
                } else{
                    NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, TAG, "Invalid Scope found for Event Tracking!", 0);
                    // A null or empty scope is the only case reported with code 3.2.
                    eventHandler.set(eventName, "fail", "Invalid SCOPE value found.", 3.2, eventAttr, "event");
                }
            } catch (NumberFormatException ex){
                eventHandler.set(eventName, "fail", "Invalid SCOPE value found.", 3.1, eventAttr, "event");
                NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error1 = "+ex,0);
            } catch (Exception ex){
                NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error1 = "+ex,0);
            }

        }
        else{
            eventHandler.set(eventName, "fail", "Context not found.", 2.0, eventAttr, "event");
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Context not found.", 0);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void scopeMoreThanSix(String eventScope, JSONObject eventAttr, String eventLifeTimeValue) {
        if(this.context != null) {
            try {
                String getLastDateOfEvent;
                String eventDateKey = "nv_Periodicity4Event_" + eventName;
                getLastDateOfEvent = prefs.readP().getString(eventDateKey, "");
                // When the resource value is 1, the event may fire on the day the elapsed days
                // equal the scope; otherwise the elapsed days must exceed it.
                boolean shouldIncludeScopeValueLastDay = this.context.getResources().getInteger(R.integer.nv_ShouldIncludeEventScopeValueLastDay) == 1;

                if (getLastDateOfEvent != null && !getLastDateOfEvent.isEmpty()) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        String pattern = "yyyy-MM-dd HH:mm:ss";
                        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                        // The current time is formatted and then parsed with the same pattern, so
                        // both dates drop milliseconds and compare at second precision.
                        String currentDate = dateFormat.format(cal.getTime());

                        Date d1 = dateFormat.parse(getLastDateOfEvent);
                        Date d2 = dateFormat.parse(currentDate);
                        long diff = d2.getTime() - d1.getTime();
                        // toDays truncates toward zero: 47 hours apart gives 1 day, and 23 hours
                        // gives 0.
                        long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
                        // Used only in messages. Example: scope "10" with 3 elapsed days gives
                        // remaining 7.
                        long remaining = Integer.parseInt(eventScope) - diffDays;


                        // Example with scope "10": with the flag set, 10 elapsed days tracks;
                        // without it, 10 days is rejected with code 4.1 and 11 days tracks.
                        if(shouldIncludeScopeValueLastDay) {
                            if (diffDays >= Integer.parseInt(eventScope)) {
                                trackEvent(eventName, eventScope, eventAttr, eventLifeTimeValue);
                            } else {
                                eventHandler.set(eventName, "fail", eventName + " event can be track once in " +
                                        eventScope + " days. It will track after " + remaining + " days.", 4.0, eventAttr, "event");
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, eventName + " event can be track once in " +
                                        eventScope + " days. It will track after " + remaining + " days", 1);
                            }
                        } else {
                            if (diffDays > Integer.parseInt(eventScope)) {
                                trackEvent(eventName, eventScope, eventAttr, eventLifeTimeValue);
                            } else if (diffDays != 0) {
                                eventHandler.set(eventName, "fail", eventName + " event can be track once in " +
                                        eventScope + " days. It will track after " + remaining + " days.", 4.1, eventAttr, "event");
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, eventName + " event can be track once in " +
                                        eventScope + " days. It will track after " + remaining + " days", 1);
                            } else {
                                eventHandler.set(eventName, "fail", eventName + " event can be track once in " +
                                        eventScope + " days. It will track from tomorrow or later.", 5.0, eventAttr, "event");
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, eventName + " event can be track once in " +
                                        eventScope + " days. It will track from tomorrow or later.", 1);
                            }
                        }
                    } catch (ParseException ex) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + ex, 0);
                    }
                } else {
                    trackEvent(eventName, eventScope, eventAttr, eventLifeTimeValue);
                }

            } catch (Exception ex){
                NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error7 = "+ex, 0);
            }


        }else{
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Found Context NULL", 0);
            eventHandler.set(eventName, "fail", "Context not found.", 2.2, eventAttr, "event");
        }
    }


    /**
     * Synchronized on this instance so that two appends from the same object cannot interleave
     * their read and write. An absent key or a stored empty array starts a new array holding only
     * eventParams. Stored text that is not a JSON array throws, is logged, and nothing is written,
     * so eventParams is lost.
     */
    public synchronized void addUserOrEventInPref(JSONObject eventParams) {

        JSONArray items = null;

        try {
            boolean createArray = true;
            if (prefs.readP().contains("nvPendingUserEventData")) {
                items = new JSONArray(prefs.readP().getString("nvPendingUserEventData", null));
                if (items.length() > 0) {
                    createArray = false;
                    items.put(eventParams);
                    prefs.writeP("nvPendingUserEventData",String.valueOf(items));
                }
            }
            if (createArray) {
                items = new JSONArray();
                items.put(eventParams);
                prefs.writeP("nvPendingUserEventData",String.valueOf(items));
            }

        } catch (Exception ex){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = "+ex, 0);
        }
    }

    /**
     * Replays stored pending entries only while WelmeTixApiCore.isHitEventsApi is set. The
     * loop walks the array read here. Each handled entry is then removed from the stored copy, and
     * for events this happens whatever activate's outcome.
     */
    public void checkAndTriggerPendingEventsOrUsers(){
        try {
            // When this static flag is off, nothing is replayed and the stored entries stay for a
            // later call.
            if (WelmeTixApiCore.isHitEventsApi) {
                if (prefs.readP().contains("nvPendingUserEventData")) {
                    String nvPendingUserEventData = prefs.readP().getString("nvPendingUserEventData", null);
                    if (nvPendingUserEventData != null && !nvPendingUserEventData.isEmpty()) {
                        JSONArray nvPendingUserEventDataArray = new JSONArray(nvPendingUserEventData);
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Pending Event(s) List :: "+nvPendingUserEventDataArray, 0);

                        if (nvPendingUserEventDataArray.length() > 0) {
                            for (int i = 0; i < nvPendingUserEventDataArray.length(); i++) {
                                try {
                                    synchronized (pendingEventUserTriggerDelay) {
                                        // The monitor is held for each whole entry, and wait(90)
                                        // releases it during the pause. An entry that throws skips
                                        // the wait because the catch sits outside the synchronized
                                        // block.
                                        JSONObject jsonData = nvPendingUserEventDataArray.getJSONObject(i);
                                        // An entry with no apiType is neither replayed nor
                                        // removed, so it stays stored for every later call.
                                        if (jsonData.length() > 0 && jsonData.has("apiType")) {
                                            String type = jsonData.getString("apiType");
                                            if (!type.isEmpty()) {
                                                if (type.equals("nv_user")) {
                                                    String nvUserId = "";
                                                    String params = "";
                                                    if (jsonData.has("userID")) {
                                                        nvUserId = jsonData.getString("userID");
                                                    }
                                                    if (jsonData.has("params")) {
                                                        params = jsonData.getString("params");
                                                    }
                                                    // A missing userID or params is passed on as an
                                                    // empty string rather than skipping the call.
                                                    NVUserTrackAPI userTrackAPI = new NVUserTrackAPI(context, nvUserId, params);
                                                    userTrackAPI.initiate();
                                                    clearUnTriggerEventOrUserFromPref(nvUserId);

                                                    // A pending user call stops processing of the rest of the list
                                                    break;

                                                } else if (type.equals("nv_event")) {
                                                    String name = "";
                                                    String ltv = "";
                                                    String scope = "";
                                                    JSONObject attributes = new JSONObject();
                                                    if (jsonData.has("eventName")) {
                                                        name = jsonData.getString("eventName");
                                                    }
                                                    if (jsonData.has("attributes")) {
                                                        String jsonAttribute = jsonData.getString("attributes");
                                                        if (!jsonAttribute.isEmpty()) {
                                                            // Attributes are stored as JSON text and parsed back
                                                            // here; an empty string leaves the empty object from
                                                            // above.
                                                            attributes = new JSONObject(jsonAttribute);
                                                        }
                                                    }
                                                    if (jsonData.has("ltv")) {
                                                        ltv = jsonData.getString("ltv");
                                                    }
                                                    if (jsonData.has("scope")) {
                                                        scope = jsonData.getString("scope");
                                                    }

                                                    // "install" and "update" bypass scope and period
                                                    // rules and drop any stored ltv. Other names go
                                                    // through the full scope rules, so a replayed period
                                                    // event can be rejected again.
                                                    if (name.equals("install") || name.equals("update"))
                                                        this.activate(name, attributes, scope);
                                                    else
                                                        this.activate(name, attributes, ltv, scope);

                                                    // Removal edits the stored copy only; the loop keeps
                                                    // walking its own array, so its indexes do not
                                                    // shift.
                                                    clearUnTriggerEventOrUserFromPref(name);
                                                }
                                            }
                                        }
                                        pendingEventUserTriggerDelay.wait(90);
                                    }
                                } catch (Exception ex) {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = " + ex, 0);
                                }
                            }
                        }
                    }
                }
            } else{
                // Uses the six-argument set without attributes, and passes whatever name is left
                // in the eventName field.
                eventHandler.set(eventName, "fail", "Analytics/Events Status is InActive from NV-Panel.", 6.1, "event");
            }
        } catch (Exception ex){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = "+ex, 0);
        }

    }

    /**
     * Method to track the event data on a background thread
     */
    public void trackEvent(final String eventId, final String eventScope, final JSONObject eventAttr, final String eventLifeTimeValue) {
        // Returns immediately and starts one new thread per call. The events flag is read when the
        // thread runs, not when this method is called, so a flag change in between decides the
        // outcome.
        Thread eventThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if(WelmeTixApiCore.isHitEventsApi) {
                    NVEventTrackAPI eventTrackAPI = new NVEventTrackAPI(context, eventId, eventScope, eventAttr, eventLifeTimeValue);
                    eventTrackAPI.initiate();
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found Analytics/Events Status is InActive.", 1);
                    eventHandler.set(eventId, "fail", "Analytics/Events Status is InActive from NV-Panel.", 6.0, eventAttr, "event");
                }
            }
        });
        eventThread.start();
    }

}
