package com.welmetix.welmetix.utilities;

import android.annotation.SuppressLint;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.analytics.FetchInstallReferrer;
import com.welmetix.welmetix.internal.NVLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /*
     This function takes the current date-time and current format as input and
     gives the date in required format and return the date in Date type to compare
     */
    public static Date getCurrentDateTime(String currentFormat) {
        Date newDate = null;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
            // Formatting and parsing back drops whatever the pattern leaves out; with "yyyy-MM-dd"
            // the result is today at midnight.
            String currentDateTime = dateFormat.format(calendar.getTime());
            newDate = dateFormat.parse(currentDateTime);
        } catch (Exception error) {
            // A pattern SimpleDateFormat rejects ends up here, and null is returned.
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-DU", "Error2 = " + error, 1);
        }
        return newDate;
    }

    /*
      This function get the current date and Time in desired format and gives result in
      string type
     */
    public static String getCurrentDateTime2(String desireFormat) {
        String currentDateTime = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(desireFormat, Locale.ENGLISH);
            currentDateTime = dateFormat.format(Calendar.getInstance().getTime());
        } catch (Exception error) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-DU", "Error6 = " + error, 1);
        }
        return currentDateTime;
    }

    /*
     This function takes a date and current format as input and gives the date in required format
     and return the date in Date type to compare
     */
    public static Date convertStringToDate(String date, String format) {
        Date newDate = null;
        try {
            // Null or empty input returns null without parsing, and a parse failure also returns
            // null.
            if (date != null && !date.isEmpty()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
                newDate = dateFormat.parse(date);
            }
        } catch (Exception error) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-DU", "Error1 = " + error, 1);
        }
        return newDate;
    }

    /*
     This function takes two dates and gives their difference in milliseconds
     */
    public static long compareTo(Date date, Date compareToDate) {
        // Positive when date is later than compareToDate. Neither argument may be null.
        return (date.getTime() - compareToDate.getTime());
    }

    /*
     This function takes start and end time and returns the string for
     time difference in format days:hours:minutes:seconds
     */
    public static String getDateDiff(Date startDate, Date endDate) {

        // A start after the end gives a negative duration, and % keeps the sign, so every
        // component comes out zero or negative.
        long duration = compareTo(endDate, startDate);
        long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        long sec = diffInSeconds % 60;
        // Each assignment divides the running total, leaving the remainder for the next unit.
        // Example: 90061000 ms is 90061 s, giving 1d:1h:1m:1s.
        long min = (diffInSeconds = (diffInSeconds / 60)) % 60;
        long hours = (diffInSeconds = (diffInSeconds / 60)) % 24;
        long days = diffInSeconds / 24;

        return days + "d:" + hours + "h:" + min + "m:" + sec + "s";
    }

    /*
     This function takes date type and minutes to be added as input and gives affected date
     as output in date datatype
     */
    public static Date getDateWithAdditionalMin(int minToBeAdded, Date date) {
        Date modifiedDate = null;
        // A null date gives null instead of a shifted date.
        if (date != null) {
            long t = date.getTime();
            modifiedDate = new Date(t + (minToBeAdded * 60000L));
        }
        return modifiedDate;
    }

    /*
     This method takes the hours to be added to the current time and formate and return the
     result date as string type
     */
    public static String getDateWithAdditionalHrs(String hoursToBeAdded) {
        String result = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Null or empty means no hours are added, so the current time is returned. A non-numeric
        // value makes parseInt throw, and nothing here catches it.
        if (hoursToBeAdded != null && !hoursToBeAdded.isEmpty()) {
            // Adding to HOUR_OF_DAY rolls over into the day, month and year, so 30 hours moves the
            // date forward by more than a day.
            calendar.add(Calendar.HOUR_OF_DAY, Integer.parseInt(hoursToBeAdded));
        }
        result = dateFormat.format(calendar.getTime());
        return result;
    }

    /*
     Converts the unix time into readable format in string
     */
    public static String convertTimeStampToDate(String unixTime) {
        String convertedDateTime = "";
        SimpleDateFormat simpleDateFormat;
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            // The input is in seconds and is scaled to milliseconds.
            calendar.setTimeInMillis(Long.parseLong(unixTime) * 1000);
            calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.getTimeInMillis()));
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            convertedDateTime = simpleDateFormat.format(calendar.getTime());
        } catch (Exception error) {
            // Null or non-numeric input lands here, and the empty string is returned.
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-DU", "Error3 = " + error, 0);
        }
        return convertedDateTime;
    }

    //This function let us find the date format of a string
    public static String checkDateFormat(String dateString) {
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("dd-MMM-hh:mm aaa", Locale.ENGLISH);
        // Only ParseException is caught, so any other exception from parse leaves this method.
        try {
            // Patterns are tried in this order and the first that parses wins, so reordering can
            // change the result. parse(String) accepts a match on a leading part of the text, and
            // parsing is lenient, so an earlier pattern can claim strings meant for a later one.
            sdf.parse(dateString);
            return "dd-MMM-hh:mm aaa";
        } catch (ParseException ep1) {
            try {
                sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH);
                sdf.parse(dateString);
                return "MM-dd HH:mm";
            } catch (ParseException pe2) {
                try {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    sdf.parse(dateString);
                    return "yyyy-MM-dd HH:mm:ss";
                } catch (ParseException pe3) {
                    try {
                        sdf = new SimpleDateFormat("MM-dd-yyyy h:mm a", Locale.ENGLISH);
                        sdf.parse(dateString);
                        return "MM-dd-yyyy h:mm a";
                    } catch (ParseException pe4) {
                        try {
                            sdf = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss", Locale.ENGLISH);
                            sdf.parse(dateString);
                            return "E, d MMM yyyy HH:mm:ss";
                        } catch (ParseException pe5) {
                            try {
                                sdf = new SimpleDateFormat("MMM d, h:mm a", Locale.ENGLISH);
                                sdf.parse(dateString);
                                return "MMM d, h:mm a";
                            } catch (ParseException pe6) {
                                try {
                                    sdf = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
                                    sdf.parse(dateString);
                                    return "dd/MM/yyyy h:mm a";
                                } catch (ParseException pe7) {
                                    try {
                                        sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH);
                                        sdf.parse(dateString);
                                        return "MM-dd-yyyy HH:mm";
                                    } catch (ParseException pe8) {
                                        try {
                                            sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aaa", Locale.ENGLISH);
                                            sdf.parse(dateString);
                                            return "dd-MMM-yyyy hh:mm aaa";
                                        } catch (ParseException pe9) {
                                            // When no pattern parses, this pattern is returned
                                            // without being tried.
                                            return "dd-MMM-HH:mm aaa";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*
    This method will give the time which user clicked on the campaign url.
    It will only give the time if user clicked on the campaign and the installed the app.
     */
    public long getClickTime() {

        long result = 0l;

        try {
            // Reads the stored referrer and asks for its click time. On any failure, 0 is
            // returned.
            FetchInstallReferrer fetchInstallReferrer = new FetchInstallReferrer(WelmeTixApiCore.getContext());
            String referralUrl = fetchInstallReferrer.fetchReferrerFromPref();
            result = fetchInstallReferrer.getReferralLinkClickTime(referralUrl);
        } catch (Exception error) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-DU", "Error5 = " + error, 0);
        }
        return result;
    }

    /*
    This method will give the time when user install the app
     */
    public long getInstallTime() {

        long result = 0l;
        try {
            // Same steps as getClickTime, but asks for the install time. On any failure, 0 is
            // returned.
            FetchInstallReferrer fetchInstallReferrer = new FetchInstallReferrer(WelmeTixApiCore.getContext());
            String referralUrl = fetchInstallReferrer.fetchReferrerFromPref();
            result = fetchInstallReferrer.getAppInstallTime(referralUrl);
        } catch (Exception error) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-DU", "Error4 = " + error, 0);
        }
        return result;
    }
}
