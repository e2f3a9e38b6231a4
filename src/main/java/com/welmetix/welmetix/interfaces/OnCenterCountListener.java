package com.welmetix.welmetix.interfaces;

import org.json.JSONObject;

public interface OnCenterCountListener {
    // {"total": n} plus one entry per configured tab label
    void getCount(JSONObject countData);
}
