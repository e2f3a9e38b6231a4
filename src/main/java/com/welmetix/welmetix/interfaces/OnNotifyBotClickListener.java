/*
 * Callback that receives a JSONObject describing an in-app redirection.
 */
package com.welmetix.welmetix.interfaces;

import org.json.JSONObject;

public interface OnNotifyBotClickListener {
    void onInAppRedirection(JSONObject data);
}
