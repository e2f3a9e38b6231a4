/*
 * Callback that hands a JSONArray of notification data to its implementer.
 */
package com.welmetix.welmetix.interfaces;

import org.json.JSONArray;

public interface NotificationListDetailsCallback {
    void getNotificationData(JSONArray data);
}
