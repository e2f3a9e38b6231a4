/*
 * Plain holder of public fields for one in-app message, with no methods or logic. Whatever fills
 * it sets each field directly, so an unset int stays 0 and an unset string or JSON field stays
 * null.
 */
package com.welmetix.welmetix.inapp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One in-app message of the settings reply, filled by ReadInAppNotification.
 */
public class NotificationDetails {
    public String brandID, description, notificationID, template, actionTarget, actionText, actionUrl,
            pageUrlCond, bgColor, ctaBgColor, ctaColor, fontColor, animation, actionTargetTwo, actionTextTwo,
            actionUrlTwo, nv_closeBtnShowTime, nv_repeatClick, nv_repeatClose;
    public int timeDelayPage, notificationsPerDay, scroll, pos, customRuleGC, appLaunches, ctaTemplate,
            noOfTimesPerAL, width, height, hideTokens, notificationCount;
    public JSONArray customRuleArray, actionParamsArray, actionParamsArrayTwo, app_version, os_version;
    public JSONObject actionExtra, actionExtraTwo, keysObject;
}
