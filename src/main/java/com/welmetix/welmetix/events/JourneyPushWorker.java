package com.welmetix.welmetix.events;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is used get the Journey Data of Push and Save the Journey ID and JET in preference..
 * Also get the Journey ID for which the events should be tracked associated with event API.
 * Important- Only those Journey Push Data should be saved in prefernces whose JET expiration date is not reached.
 * Once it reaches, then that entry should be removed from preference.
 */

public class JourneyPushWorker {
    public Context context;
    public NVPreferenceManager prefsMgr;
    private final String TAG = "NV-JPW";

    /**
     * Default constructor for this class </br>
     *
     * @param context - Pass the context</br>
     */
    public JourneyPushWorker(Context context) {
        this.context = context;
        this.prefsMgr = new NVPreferenceManager(this.context);
    }

    /** @exclude
     * Method to fetch the JSON String and Save the JSON data of JourneyID and JET in preference
     *
     * @param journeyData - Pass the "journeyData" String</br>
     */
    @SuppressLint("SimpleDateFormat")
    public void fetchAndSaveJourneyPushData(String journeyData) {
        // Rebuilds "nv_journeyInfo" as a JSON array of {"jid", "jet"}. Stored entries with another
        // jid whose expiry has not passed are kept. Expired entries and any entry with the
        // received jid are dropped. Then the received journey is appended. The input needs
        // "journeyID" parseable as an integer above 0 and a non-empty "time".
        try {
            if (journeyData != null && !journeyData.isEmpty()) {
                JSONArray addJourneyDataInArray = new JSONArray();
                String pattern = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                try {
                    JSONObject journeyDataJSONObject = new JSONObject(journeyData);
                    // getString also accepts a numeric "journeyID". A value parseInt rejects ends
                    // in the Error2 log and changes nothing.
                    Integer jIdData = Integer.parseInt(journeyDataJSONObject.getString("journeyID"));
                    String journeyExpTimeData = journeyDataJSONObject.getString("time");

                    if (jIdData > 0 && journeyExpTimeData != null && !journeyExpTimeData.isEmpty()) {
                        if (prefsMgr.readP().contains("nv_journeyInfo")) {
                            try {
                                String nvJourneyPushData = prefsMgr.readP().getString("nv_journeyInfo", "");
                                if (!nvJourneyPushData.isEmpty()) {
                                    JSONArray jArray = new JSONArray(nvJourneyPushData);
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject journeyInfo = jArray.getJSONObject(i);
                                        Integer jId = journeyInfo.getInt("jid");
                                        // Ids are compared with equals below because == on boxed
                                        // Integers compares identity and fails outside the cached
                                        // range -128 to 127.
                                        String journeyExpTime = journeyInfo.getString("jet");

                                        // If JourneyID recevied from Push is not equal or same to what we already have in the preference. And if same to the prefernce, then don't add the same prefernce data again. Remove it from the preference.
                                        if (!jIdData.equals(jId)) {
                                            // A stored expiry that fails to parse throws past the
                                            // inner catch to Error4, so the received journey is
                                            // not added in that call.
                                            Date currentDate = dateFormat.parse(DateUtils.getDateWithAdditionalHrs(null));
                                            Date expiryDateOfPref = dateFormat.parse(journeyExpTime);
                                            try {
                                                long diffMs = DateUtils.compareTo(expiryDateOfPref, currentDate);
                                                // An entry whose expiry equals the current time is
                                                // kept.
                                                if (diffMs >= 0L) {
                                                    JSONObject joureyInfoObj = new JSONObject();
                                                    joureyInfoObj.put("jid", jId);
                                                    joureyInfoObj.put("jet", journeyExpTime);
                                                    addJourneyDataInArray.put(joureyInfoObj);
                                                } else{
                                                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found current date greater than the expiry date. So " +jId+ " is removed from the stored list..", 2);
                                                }
                                            } catch (Exception exp) {
                                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + exp, 0);
                                            }
                                        }
                                    }
                                    // The stored expiry is what DateUtils.getDateWithAdditionalHrs
                                    // returns for the received "time", not the raw value.
                                    addJourneyDataInArray = addJourneyDataToArray(jIdData, journeyExpTimeData, addJourneyDataInArray);
                                }
                            } catch (Exception ex) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + ex, 1);
                            }
                        } else {
                            addJourneyDataInArray = addJourneyDataToArray(jIdData, journeyExpTimeData, addJourneyDataInArray);
                        }

                        // An empty array is never written, so the previous stored value stays when
                        // nothing was built.
                        if (addJourneyDataInArray.length() != 0) {
                            prefsMgr.writeP("nv_journeyInfo", addJourneyDataInArray.toString());
                        }
                    }
                } catch (Exception exp) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + exp, 1);
                }
            }
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + ex, 1);
        }
    }

    /** @exclude
     * Internal method to return the fetched Journey data and adding in the JSONArray..
     *
     * @param JourneyID - Pass the "journeyID"</br>
     * @param afterThirtyMinJET - Pass the journey expiry time String value</br>
     * @param addJourneyDataInArray - Pass the "JSONArray' object on which the JourneyID and Expiry datetime needs to be saved</br>
     */
    private JSONArray addJourneyDataToArray(Integer JourneyID, String afterThirtyMinJET, JSONArray addJourneyDataInArray){
         try {
             String afterThirtyMinsDate = DateUtils.getDateWithAdditionalHrs(afterThirtyMinJET);
             JSONObject joureyInfoObj = new JSONObject();
             joureyInfoObj.put("jid", JourneyID);
             joureyInfoObj.put("jet", afterThirtyMinsDate);
             addJourneyDataInArray.put(joureyInfoObj);
         } catch (Exception ex) {
             NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + ex, 1);
         }
        return addJourneyDataInArray;
     }

    /** @exclude
     * Method used to fetch the journey id and pass the journey id for which the journey id is not expired. So that event can relate with the Journey.
     * If all get expired, then return null..
     */
    @SuppressLint("SimpleDateFormat")
    public StringBuilder fetchJourneyIdForEventTracking() {
        // Returns the ids of unexpired journeys comma-joined in stored order, for example "12,45",
        // or null when none qualify. Expired entries are skipped here but left in preferences.
        StringBuilder journeySeqData = null;

        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            if (prefsMgr.readP().contains("nv_journeyInfo")) {
                String nvJourneyPushData = prefsMgr.readP().getString("nv_journeyInfo", "");
                if (nvJourneyPushData != null && !nvJourneyPushData.isEmpty()) {
                    JSONArray jArray = new JSONArray(nvJourneyPushData);
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject journeyInfo = jArray.getJSONObject(i);
                            Integer jId = journeyInfo.getInt("jid");
                            String journeyExpTime = journeyInfo.getString("jet");
                            // A malformed expiry throws to the outer catch and ends the loop. Ids
                            // gathered before it are still returned.
                            Date currentDate = dateFormat.parse(DateUtils.getDateWithAdditionalHrs(null));
                            Date expiryDateOfPref = dateFormat.parse(journeyExpTime);
                            try {
                                long diffMs = DateUtils.compareTo(expiryDateOfPref, currentDate);
                                if (diffMs >= 0L) {
                                    if(journeySeqData == null){
                                        journeySeqData = new StringBuilder(""+jId);
                                    } else{
                                        journeySeqData.append(",");
                                        journeySeqData.append(jId);
                                    }
                                } else{
                                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found current date greater than the expiry date. So " +jId+ " is removed from the stored list..", 2);
                                }
                            } catch (Exception ex) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + ex, 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + ex, 1);
        }
        return journeySeqData;
    }
}
