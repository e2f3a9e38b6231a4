/*
 * Receives the JSON outcome objects that NVEventResponseHandler builds and posts.
 */
package com.welmetix.welmetix.interfaces;

import org.json.JSONObject;

public interface OnEventTrackListener {
    void onResponse(JSONObject response);
}
