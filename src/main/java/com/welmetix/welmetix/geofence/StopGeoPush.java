package com.welmetix.welmetix.geofence;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVLogger.LogLevel;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * stops Geofence push for a specific time limit
 */
public class StopGeoPush {
    public final String TAG = "NV-SGP";
    public Context context;

    /**
     * class constructor
     *
     * @param context is used for getting application's context
     */
    public StopGeoPush(Context context) {
        this.context = context;
    }

    /**
     * this method can be used to stop geofence push until the given date time plus a number of hours
     *
     * @param dateString date time until which geofence push is stopped
     * @param hours      additional number of hours to stop geofence push for
     */
    @SuppressLint("SimpleDateFormat")
    public void stop(String dateString, int hours) {
        if (context != null) {
            try {
                String dateFormat = DateUtils.checkDateFormat(dateString);
                NVLogger.nv_log(LogLevel.INFO, TAG, "UserDateFormat = " + dateFormat, 0);
                // Locale.ENGLISH keeps month and day names parsable whatever the device locale is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
                Date date = null;
                //parsing DateString
                try {
                    date = simpleDateFormat.parse(dateString);
                } catch (ParseException ex) {
                    NVLogger.nv_log(LogLevel.ERROR, TAG, "Error1 = " + ex, 1);
                }
                //getting current Date of the device in a specific format
                String stringDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                NVLogger.nv_log(LogLevel.INFO, TAG, "FormattedCurrentDate = " + stringDate, 0);
                //storing current Date into a Date object
                Date currentDate = null;
                // Formatting and then parsing the current time drops whatever the format lacks.
                // With a date-only format, for example, the current date becomes midnight,
                // matching the precision of the given date.
                try {
                    currentDate = simpleDateFormat.parse(stringDate);
                } catch (Exception e) {
                    NVLogger.nv_log(LogLevel.ERROR, TAG, "Error2 = " + e, 1);
                }
                // If either parse failed, nothing is stored and nothing further is logged.
                if (date != null && currentDate != null) {
                    // A date equal to the current one is rejected, just like an earlier one.
                    if (DateUtils.compareTo(date, currentDate) > 0) {
                        long diffInMillis = date.getTime() - currentDate.getTime();
                        long minDiff = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);
                        // The multiplication is done in int before being widened to long.
                        long AdditionalTimeInMin = hours * 60;
                        NVLogger.nv_log(LogLevel.INFO, TAG, "MinDiff = " + minDiff + ", AdditionalTimeInMin = " + AdditionalTimeInMin, 0);
                        // Example: a date 2880 min ahead plus 5 hours gives 2880 + 300 = 3180,
                        // logged as 53 hour(s) and 0 minute(s). toMinutes truncates, so 90 s
                        // counts as 1 min. The stored start string uses the caller's format.
                        long totalTime = minDiff + AdditionalTimeInMin;
                        //storing current Date time when Geofence push was stopped
                        new NVPreferenceManager(context).writeP("nv_GeoTransactionalEventStoredDate", stringDate);
                        //storing the total blocking time in minutes in sharedPreference
                        new NVPreferenceManager(context).writeP("nv_blockGeofencePushForHours", totalTime);
                        NVLogger.nv_log(LogLevel.INFO, TAG, "Geofence Push has been stopped for " + (totalTime / 60) + " hour(s) and " + (totalTime % 60) + " minute(s) from now.", 1);
                    } else
                        NVLogger.nv_log(LogLevel.INFO, TAG, "Given Date time can not be less than current date time !!", 1);
                }
            } catch (Exception e) {
                NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error3 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(LogLevel.ERROR, TAG, "Found Context NULL.", 0);
        }
    }
}
