/*
 * Static helpers that pass app activity to the WelmeTix SDK: named events, user identity fields
 * keyed by mobile number, and show requests tied to a screen value.
 */
package com.torrora.activecash.utilities.notifyvisitor;

import android.content.Context;

import com.torrora.activecash.data.model.UserIdentifierModel;
import com.welmetix.welmetix.WelmeTixApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each helper gets the WelmeTix instance for the given context on every call and keeps no
 * state.
 */
public class NotifyVisitorEventList {

    public static void fireEvent(Context aContext, String aEventName) {
        WelmeTixApi mNotifyVisitor = WelmeTixApi.getInstance(aContext);
        // Sends the event with no attributes, an empty string and "1" as the remaining arguments.
        mNotifyVisitor.event(aEventName, null, "", "1");
    }

    public static void fireUserProperty(Context aContext, UserIdentifierModel aUserIdentifierModel) {
        WelmeTixApi mNotifyVisitor = WelmeTixApi.getInstance(aContext);
        JSONObject mJsonObject = new JSONObject();

        // A JSONException is only printed, so the identity is still sent with whatever fields were
        // put before the failure.
        try {
            mJsonObject.put("deviceId", aUserIdentifierModel.getmDeviceId());
            mJsonObject.put("imei", aUserIdentifierModel.getmImeiNumber());
            mJsonObject.put("adId", aUserIdentifierModel.getmAdID());
            mJsonObject.put("pan", aUserIdentifierModel.getmPan());
            mJsonObject.put("name", aUserIdentifierModel.getmUserName());
            mJsonObject.put("email", aUserIdentifierModel.getmEmailId());
            mJsonObject.put("mobile", aUserIdentifierModel.getmMobileNumber());
        } catch (JSONException aE) {
            aE.printStackTrace();
        }

        // The mobile number serves as the SDK identifier and is also repeated inside the JSON
        // payload.
        mNotifyVisitor.userIdentifier(aUserIdentifierModel.getmMobileNumber(), mJsonObject);
    }

    public static void showScreen(Context aContext, String aScreenValue) {
        WelmeTixApi mNotifyVisitor = WelmeTixApi.getInstance(aContext);
        JSONObject mJsonObject = new JSONObject();

        try {
            mJsonObject.put("Screen", aScreenValue);
            // The show call sits inside the try, so a failure while building the JSON skips the
            // show entirely.
            mNotifyVisitor.show(null, mJsonObject, null);
        } catch (JSONException aE) {
            aE.printStackTrace();
        }
    }
}
