/*
 * Turns a decoded referrer query string into a key-value map, then into a JSON object holding only
 * the non-empty utm_campaign, utm_medium, utm_source, utm_content and utm_term values.
 * splitReferrerData() runs first, and its map feeds parseReferrerToJSON(). The parse also stores
 * its result in the static utmJSONReceivedInSDK, which is shared by all instances and overwritten
 * by each parse.
 */
package com.welmetix.welmetix.analytics;

import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVKeys;

import java.util.HashMap;

import org.json.JSONObject;

public class UTMDetails implements NVKeys
{
    private final String TAG = "NV-UtmD";

    /**
     * Holds the JSON from the most recent parseReferrerToJSON call; it is empty if that call found
     * no UTM value, and null before the first call.
     */
    public static JSONObject utmJSONReceivedInSDK;

    public UTMDetails() {
    }

    /**
     * Splits on & and then on =, keeping only the text between the first and second =. Example:
     * "utm_source=x&gclid&a=b=c" gives {utm_source:x, gclid:"", a:b}. A repeated key keeps its
     * last value. A null referrer throws inside the try and yields an empty map, never null.
     */
    public HashMap<String, String> splitReferrerData(String referrer)
    {
        HashMap<String, String> splitReferrerData = null;
        try {
            splitReferrerData = new HashMap<>();
            String[] splitedValues = referrer.split("&");
            for (String value : splitedValues) {
                String[] temp = value.split("=");
                String tempString = "";
                if (temp.length > 1) {
                    tempString = temp[1];
                }
                splitReferrerData.put(temp[0], tempString);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = "+e, 0 );
        }
        return splitReferrerData;
    }

    /**
     * Each of the five keys is copied only when it is present with a non-empty value; a key that
     * is absent or has an empty value is logged and left out. A null map throws on the first
     * lookup and leaves an empty object, which is still stored and returned.
     */
    public JSONObject parseReferrerToJSON(HashMap<String, String> splitReferrerData)
    {
        JSONObject utmJSON = null;

        try {
            utmJSON = new JSONObject();

            if (splitReferrerData.containsKey("utm_campaign"))
            {
                String utmCampaign = splitReferrerData.get("utm_campaign");
                if (utmCampaign != null && !utmCampaign.isEmpty()) {
                    utmJSON.put("utm_campaign", utmCampaign);
                }
                else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "Value of UTM_CAMPAIGN not found!!", 2);}
            } else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "UTM_CAMPAIGN not found!!", 2);}

            if (splitReferrerData.containsKey("utm_medium")) {
                String utmMedium = splitReferrerData.get("utm_medium");
                if (utmMedium != null && !utmMedium.isEmpty()) {
                    utmJSON.put("utm_medium", utmMedium);
                }
                else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "Value of UTM_MEDIUM not found!!", 2);}
            } else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "UTM_MEDIUM not found!!", 2);}

            if (splitReferrerData.containsKey("utm_source")) {
                String utmSource = splitReferrerData.get("utm_source");
                if (utmSource != null && !utmSource.isEmpty()) {
                    utmJSON.put("utm_source", utmSource);
                }
                else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "Value of UTM_SOURCE not found!!", 2);}
            } else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "UTM_SOURCE not found!!", 2);}

            if (splitReferrerData.containsKey("utm_content")) {
                String utmContent = splitReferrerData.get("utm_content");
                if (utmContent != null && !utmContent.isEmpty()) {
                    utmJSON.put("utm_content", utmContent);
                }
                else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "Value of UTM_CONTENT not found!!", 2);}
            } else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "UTM_CONTENT not found!!", 2);}

            if (splitReferrerData.containsKey("utm_term")) {
                String utmTerm = splitReferrerData.get("utm_term");
                if (utmTerm != null && !utmTerm.isEmpty()) {
                    utmJSON.put("utm_term", utmTerm);
                }
                else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "Value of UTM_TERM not found!!", 2);}
            } else {NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG , "UTM_TERM not found!!", 2);}

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = "+e, 0 );
        }
        utmJSONReceivedInSDK = utmJSON;
        return utmJSON;
    }
}
