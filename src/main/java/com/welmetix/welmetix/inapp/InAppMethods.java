/*
 * Backs an in-app notification's screen: a JavaScript bridge object lets page script dial, copy
 * text, open activities, other apps or links, share text and report survey steps, with most calls
 * first reporting an event through eventResHandler. The same instance reports views and clicks
 * through the shared ReadInAppNotification, launches NVClickHandler for button taps, turns colour
 * strings into colours for views and button drawables, and records when a notification may show
 * again. Show-again records go to a process-wide session list for per-session rules or to
 * SharedPreferences for day-based rules. A separate survey list stops the recording from repeating
 * after a survey call to action.
 */
package com.welmetix.welmetix.inapp;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.events.NVEventResponseHandler;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.DateUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppMethods {

    private final String TAG="NV-IAM";
    public Context context;
    public NotificationDetails details;
    public Object javaScriptInterface;
    /**
     * Shared notification reader: supplies prefs for show-again records, the action field and
     * notifyServer used by the notify_server_* methods.
     */
    public ReadInAppNotification instance;
    /**
     * When true, the three-argument setColors fills the drawable with a fully transparent colour
     * whatever fillColor says; the stroke colour is not affected.
     */
    public boolean maketransparent=false;
    public NVEventResponseHandler eventResHandler;

    public InAppMethods(Context context, NotificationDetails details, ReadInAppNotification readInAppNotification) {
        // The anonymous class captures the constructor's context parameter, but reads details and
        // eventResHandler from the outer instance at call time. eventResHandler is only assigned
        // after this object is built, so no bridge method may run before the constructor returns.
        this.javaScriptInterface = new Object() {
            // Opens the dialer with the number filled in, using ACTION_DIAL rather than placing
            // the call. Any failure, such as no dialer app, is logged and swallowed.
            @JavascriptInterface
            public void call(String phoneNumber) {
                try {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "call", 0);
                    // Each bridge method passes its own numeric code with the event, so the
                    // handler can tell which action fired.
                    eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.4, "banner");
                    Intent callDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    context.startActivity(callDialIntent);
                }catch (Exception e){
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e,0);
                }
            }

            // Unlike the other bridge methods, this one has no try block, so a failure in the
            // clipboard or toast calls propagates back to the caller.
            @JavascriptInterface
            public void copyToClipboard(String str) {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "copyToClipboard", 0);
                eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.5, "banner");
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", str);
                clipboard.setPrimaryClip(clip);

                // Looks up a string resource named message_copied in the host app by name;
                // getIdentifier returns 0 when it is absent, which selects the built-in English
                // text below.
                int resId = context.getResources().getIdentifier("message_copied","string", context.getPackageName());

                Toast toast;
                if(resId != 0 && !context.getString(resId).isEmpty() && !context.getString(resId).equals(null)){
                    toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_LONG);
                }else{
                    toast = Toast.makeText(context, "Message has been copied", Toast.LENGTH_LONG);
                }
                toast.show();
            }

            // Expects a fully qualified Activity class name. An unknown name makes Class.forName
            // throw ClassNotFoundException, which is logged and the call does nothing else.
            @JavascriptInterface
            public void openInApp(String str) {
                try {
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "javaScriptInterface openInApp", 0);
                    eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.0, "banner");
                    Class calledClass = Class.forName(str);

                    Intent i = new Intent(context, calledClass);
                    // NEW_TASK lets startActivity work when context is not an Activity. CLEAR_TOP
                    // with SINGLE_TOP reuses an existing instance of the target at the top of the
                    // stack instead of stacking a copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(i);

                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + ex,0);
                }

            }

            @JavascriptInterface
            public void openThirdPartyApp(String str) {
                try {
                    NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"openThirdPartyApp",0);
                    eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.2, "banner");

                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity; that case falls through to the store page for the
                    // same package name.
                    Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(str);
                    if (mIntent != null) {
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    } else onGoToAnotherInAppStore(mIntent,str,context);
                }catch (Exception e){
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e,0);
                }
            }
            @JavascriptInterface
            public void openWeb(String str) {
                try {
                    NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"openWeb",0);
                    eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.1, "banner");
                    // The URL string is handed to whatever app handles ACTION_VIEW for its scheme.
                    // A string with no handler throws ActivityNotFoundException, which is logged.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(str));
                    context.startActivity(i);

                }catch (Exception e){
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e,0);
                }
            }

            @JavascriptInterface
            public void share(String str) {
                try {
                    NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"share",0);
                    eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.3, "banner");
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, str);
                    // Wraps the send intent in a chooser so the user always picks the target app,
                    // titled "Share via".
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));

                }catch (Exception e){
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e,0);
                }
            }

            // Both stopShowAgain overloads do the same thing: they record a survey-style click
            // under the click rule (nv_repeatClick). The string argument is only logged.
            @JavascriptInterface
            public void stopShowAgain(){
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Javascript Function Called from Backend",2);
                if(details!=null){
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Found ND(s) NOT NULL.",2);
                }else NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Found ND(s) NULL.",2);
                // Unlike setInAppShowRules, this path first checks and fills the session-wide
                // survey list, so repeated calls for the same notification record nothing after
                // the first.
                setInAppShowRules2("actionBtn",true);

            }

            @JavascriptInterface
            public void stopShowAgain(String str){
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Javascript Function Called from Backend.\nURL = "+str,2);
                if(details!=null){
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Found ND(s) NOT NULL.",2);
                }else NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Found ND(s) NULL.",2);
                setInAppShowRules2("actionBtn",true);

            }

            @JavascriptInterface
            public void surveyAttempt(String str){
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Survey Attempted..!",0);
                eventResHandler.set("Survey Attempt", "success", "Survey attempted successfully.", 14.0,str, "survey");
            }

            @JavascriptInterface
            public void surveySubmit(String str){
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Survey Submittted..!",0);
                eventResHandler.set("Survey Submit", "success", "Survey submitted successfully.", 14.1,str, "survey");
            }


        };
        this.context = context;
        this.details = details;
        this.instance = readInAppNotification;
        eventResHandler=new NVEventResponseHandler();

    }

    /*
    * Dismiss the dialog if "dismiss":"1" is set in the action extras
    * */
    public void check_for_dismiss(DialogInterface dialog) {
        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG,"check_for_dismiss",0);
            // Only the exact string "1" dismisses; a missing key, another value or a null
            // actionExtra leaves the dialog open. The last case throws NullPointerException, which
            // is caught and logged.
            if (details.actionExtra.has("dismiss")) {
                String dismiss = details.actionExtra.getString("dismiss");
                if (dismiss != null) {
                    if (dismiss.equals("1")) {
                        dialog.dismiss();
                    }
                }
            }
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e,0);
        }
    }

    /*
    * On Notification clicked
    * */
    public void notify_server_clicks() {
        try {
            NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"notify_server_clicks",0);
            // The first click on a notification ID is reported as uniqueClick and later ones as
            // click. checkIfFirstClick decides which; action is set on the shared reader before
            // notifyServer sends details.
            if (instance.checkIfFirstClick(details.notificationID)) {
                instance.action = "uniqueClick";
            } else {
                instance.action = "click";
            }
            instance.notifyServer(details);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e,0);
        }

    }

    /*
    * On Notification viewed
    * */
    public void notify_server_views(boolean popshow) {
        try {
            NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"notify_server_views",0);
            // Same pattern as clicks: uniqueView on the first view, otherwise view. popshow is
            // passed through to checkIfFirstView unchanged.
            if (instance.checkIfFirstView(details.notificationID, popshow)) {
                instance.action = "uniqueView";
            } else {
                instance.action = "view";
            }
            instance.notifyServer(details);
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e,0);
        }
    }


    /**
     * Tries the market: scheme first, which a store app handles. If no app handles it,
     * ActivityNotFoundException triggers the web store page for the same package ID. A failure
     * there is not caught here and propagates to the caller.
     */
    public void onGoToAnotherInAppStore(Intent mIntent,String str, Context context) {
        try {
            NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"onGoToAnotherInAppStore",0);
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setData(Uri.parse("market://details?id=" + str));
            context.startActivity(intent1);
        } catch (ActivityNotFoundException anfe) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + str));
            context.startActivity(intent1);

        }
    }

    /*
    * Click Action
    * */
    public void setClickAction(NotificationDetails notificationDetails, int tag) {
        try{
            NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"click action",0);
            eventResHandler.set("Banner Clicked", "success", "InApp Banner clicked.", 15.15, "banner");
            Intent notifyClickIntent = new Intent(context, NVClickHandler.class);
            notifyClickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyClickIntent.putExtra("isFromInApp", true);
            notifyClickIntent.putExtra("nid", notificationDetails.notificationID);
            if (tag == 1) {
                // activityToLaunch and url both carry the action URL, so the receiver can read
                // either key.
                notifyClickIntent.putExtra("activityToLaunch", notificationDetails.actionUrl);
                // A null actionParamsArray or actionExtra throws here, and the outer catch logs
                // it; in that case no activity is started.
                String tempValueParams = notificationDetails.actionParamsArray.toString();
                notifyClickIntent.putExtra("actionParamsArray", tempValueParams);
                notifyClickIntent.putExtra("target", notificationDetails.actionTarget);
                notifyClickIntent.putExtra("url", notificationDetails.actionUrl);
                notifyClickIntent.putExtra("clickButton", "1");
                notifyClickIntent.putExtra("callToAction", "1");
                String tempValue = notificationDetails.actionExtra.toString();
                notifyClickIntent.putExtra("actionExtra", tempValue);
            } else if (tag == 2) {
                notifyClickIntent.putExtra("activityToLaunch", notificationDetails.actionUrlTwo);
                String tempValueParams = notificationDetails.actionParamsArrayTwo.toString();
                notifyClickIntent.putExtra("actionParamsArray", tempValueParams);
                notifyClickIntent.putExtra("target", notificationDetails.actionTargetTwo);
                notifyClickIntent.putExtra("url", notificationDetails.actionUrlTwo);
                notifyClickIntent.putExtra("clickButton", "2");
                notifyClickIntent.putExtra("callToAction", "2");
                String tempValue = notificationDetails.actionExtraTwo.toString();
                notifyClickIntent.putExtra("actionExtra", tempValue);
            }

            try {
                // Inner try separates a launch failure from a failure while building the intent;
                // both are logged and neither reaches the caller.
                context.startActivity(notifyClickIntent);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 1);
            }
        }catch (Exception e){
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e,0);
        }
    }
    /*
     * Set Text and background Color of View
     * */
    public int setColors(String colorInput, View view, boolean isTextView, boolean defaultAlphaZeroToOne) {
        NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"setColors",0);
        if (colorInput.length() != 0) {
            if (colorInput.substring(0, 1).equals("#")) {
                try {
                    if (view != null) {
                        if (!isTextView) {
                            view.setBackgroundColor(android.graphics.Color.parseColor(colorInput));
                        } else ((TextView) view).setTextColor(android.graphics.Color.parseColor(colorInput));
                    }
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = " + ex,0);
                }
                // Parsed again for the return value outside the try, so an invalid hex string is
                // logged above and then throws IllegalArgumentException to the caller.
                return Color.parseColor(colorInput);
            } else if (colorInput.substring(0, 1).equals("r")) {
                // Strips the five-character "rgba(" prefix and the closing ")". For example
                // "rgba(255,0,0,0.5)" gives parts 255, 0, 0 and 0.5. Input without four
                // comma-separated parts throws from get(3), and this method does not catch it.
                List<String> stringList = Arrays.asList(colorInput.substring(5, colorInput.length() - 1).split(","));
                float alphaFraction = Float.parseFloat(stringList.get(3));
                // With defaultAlphaZeroToOne set, an alpha of 0 becomes 1, so "rgba(10,20,30,0)"
                // renders opaque instead of invisible.
                if (defaultAlphaZeroToOne) {
                    if (alphaFraction == 0) {
                        alphaFraction = 1;
                    }
                }
                int redColor = Integer.parseInt(stringList.get(0));
                int greenColor = Integer.parseInt(stringList.get(1));
                int blueColor = Integer.parseInt(stringList.get(2));
                // Scales the 0–1 alpha to 0–255 and truncates: 0.5 gives 127.5, which becomes 127.
                int transparency = (int) (alphaFraction * 255);
                try {
                    if (!isTextView) {
                        view.setBackgroundColor(Color.argb(transparency, redColor, greenColor, blueColor));
                    } else ((TextView) view).setTextColor(Color.argb(transparency, redColor, greenColor, blueColor));
                } catch (Exception ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = " + ex,0);
                }
                return Color.argb(transparency, redColor, greenColor, blueColor);
            }
        }
        return -1;
    }

    /*
     * Set Fill and stroke Color of button
     * */
    public void setColors(String fillColor, String strokeColor, GradientDrawable widgetGradient) {
        NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"setColors",0);
        if (fillColor != null && fillColor.length() != 0) {
            if (fillColor.substring(0, 1).equals("#")) {
                int colorCodeFill;
                if (maketransparent) {
                    colorCodeFill = Color.TRANSPARENT;
                } else {
                    colorCodeFill = Color.parseColor(fillColor);
                }
                widgetGradient.setColor(colorCodeFill);
            } else if (fillColor.substring(0, 1).equals("r")) {
                // Same "rgba(" parsing as the view variant; malformed input throws to the caller.
                List<String> stringList = Arrays.asList(fillColor.substring(5, fillColor.length() - 1).split(","));
                float transparency = Float.parseFloat(stringList.get(3));
                int redColor = Integer.parseInt(stringList.get(0));
                int greenColor = Integer.parseInt(stringList.get(1));
                int blueColor = Integer.parseInt(stringList.get(2));
                int colorCodeFill;
                if (maketransparent) {
                    if (maketransparent) {
                        colorCodeFill = Color.argb(0, redColor, greenColor, blueColor);
                        widgetGradient.setColor(colorCodeFill);
                    }
                } else {
                    // Masking to the low 24 bits drops the alpha, so the six-digit hex parses as
                    // fully opaque. For example "rgba(16,32,48,0.2)" gives "#102030" and an opaque
                    // fill.
                    int color = Color.argb(1, redColor, greenColor, blueColor);
                    // Pad to six hex digits so parseColor accepts low red/green values
                    String hex = String.format("#%06x", color & 0x00ffffff);
                    colorCodeFill = Color.parseColor(hex);
                    widgetGradient.setColor(colorCodeFill);
                }

            }
        }

        if (strokeColor != null && strokeColor.length() != 0) {
            if (strokeColor.substring(0, 1).equals("#")) {
                int colorCodeStroke = Color.parseColor(strokeColor);
                widgetGradient.setStroke(3, colorCodeStroke);
            } else if (strokeColor.substring(0, 1).equals("r")) {
                List<String> stringList = Arrays.asList(strokeColor.substring(5, strokeColor.length() - 1).split(","));
                float transparency = Float.parseFloat(stringList.get(3));
                int redColor = Integer.parseInt(stringList.get(0));
                int greenColor = Integer.parseInt(stringList.get(1));
                int blueColor = Integer.parseInt(stringList.get(2));
                // Scales alpha to 0–255 and raises 0 to 1, so a stroke with alpha 0 is still drawn
                // at alpha 1.
                transparency = transparency * 255;
                if(transparency==0) transparency=1;
                int color = Color.argb((int)transparency, redColor, greenColor, blueColor);
                // Eight hex digits keep the alpha byte. For example "rgba(0,0,255,0.5)" gives
                // alpha 127 and "#7f0000ff"; %x prints negative ints as their unsigned
                // two's-complement digits, so alphas of 128 and up format correctly too.
                String hex = String.format("#%08x", color);
                int colorCodeStroke = Color.parseColor(hex);
                widgetGradient.setStroke(3, colorCodeStroke);
            }
        }
    }

    /**
     * Records when this notification may show again, after a close ("crossBtn" uses
     * nv_repeatClose) or any other button (nv_repeatClick). "501" records nothing, "0" records for
     * the current session only, and any other value is a number of days persisted with a resume
     * date.
     */
    public void setInAppShowRules(String btnType) {
        String nid;
        String nv_repeat;
        try {
            NVLogger.nv_log(context,NVLogger.LogLevel.INFO, TAG,"set InApp Showing Rules",0);

            nid = details.notificationID;
            nv_repeat = btnType.equals("crossBtn") ? details.nv_repeatClose : details.nv_repeatClick;
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e,0);
            // Returns early if details or btnType is null, so the rule code below can rely on nid
            // and nv_repeat having been read.
            return;
        }
        try {
            // Load always
            if (nv_repeat.equals("501")) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"Banner with NID = " + nid + " loads every time.",0);
                return;
            }

            // Data Save in SessionList if Per Session Type Scenario
            if (nv_repeat.equals("0")) {
                boolean nidExist = false;
                // Linear scan so each nid appears at most once in the process-wide session list,
                // no matter how often the banner is closed.
                for (int i = 0; i < WelmeTixApiCore.nv_inAppSessionList.length(); i++) {
                    JSONObject objnid = WelmeTixApiCore.nv_inAppSessionList.getJSONObject(i);
                    String existNid = objnid.getString("nid");
                    if (existNid.equals(nid)) {
                        nidExist = true;
                        break;
                    }
                }
                if (!nidExist) {
                    JSONObject nvObj = new JSONObject();
                    nvObj.put("nid", nid);
                    WelmeTixApiCore.nv_inAppSessionList.put(nvObj);
                }
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"-- * Per Session Data Saved * --",2);
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,WelmeTixApiCore.nv_inAppSessionList + "",2);
            }
            // Persist in Storage for other type rules
            else {
                JSONArray oldNotificationDataList;
                // Loads the stored list, treating a missing key, a null value or an empty array as
                // a fresh list. Only the first entry with this nid is removed, so the entry
                // appended below replaces it instead of duplicating it.
                if (instance.prefs.contains("NV_ClosedNotificationList")) {
                    String storedString = instance.prefs.getString("NV_ClosedNotificationList", null);
                    if (storedString != null) {
                        oldNotificationDataList = new JSONArray(storedString);
                        if(oldNotificationDataList.length()>0) {
                            for (int i = 0; i < oldNotificationDataList.length(); i++) {
                                JSONObject objnid = oldNotificationDataList.getJSONObject(i);
                                String existNid = objnid.getString("nid");
                                if (existNid.equals(nid)) {
                                    oldNotificationDataList.remove(i);
                                    break;
                                }
                            }
                        }else{
                            oldNotificationDataList = new JSONArray();
                        }
                    }else{
                        oldNotificationDataList = new JSONArray();
                    }
                }else{
                    oldNotificationDataList = new JSONArray();
                }
                JSONArray notificationDataList = oldNotificationDataList;
                // A non-numeric value throws NumberFormatException; the catch below logs it and
                // nothing is saved.
                int nv_repeat_repeatClick = Integer.parseInt(nv_repeat);
                // Converts days to hours for DateUtils, for example "3" becomes "72", and stores
                // the resulting date as resumeDate next to the raw rule value.
                String printableDate = DateUtils.getDateWithAdditionalHrs(String.valueOf((long) nv_repeat_repeatClick * 24));
                JSONObject nvObj = new JSONObject();
                nvObj.put("nid", nid);
                nvObj.put("conditionVal", nv_repeat);
                nvObj.put("resumeDate", printableDate);
                notificationDataList.put(nvObj);

                SharedPreferences.Editor editor=instance.prefs.edit();
                editor.putString("NV_ClosedNotificationList", notificationDataList.toString());
                // apply() writes the whole list back under the same key and commits to disk
                // asynchronously.
                editor.apply();
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"-- * Updated Data Saved * --",2);
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,notificationDataList + "",2);
            }

        } catch (Exception e) {
            try {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e,0);
            } catch (Exception e1) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e1,0);
            }
        }
    }

    /**
     * Survey-aware form of setInAppShowRules. If nid is already in the survey CTA list it records
     * nothing. Otherwise a survey click under a non-"501" rule first adds nid to that list, and
     * then the same per-session or day-based record is made. details and btnType must be non-null,
     * since these lookups sit outside any try.
     */
    public void setInAppShowRules2(String btnType,boolean isSurvey) {
            String nid = details.notificationID;
            String nv_repeat = btnType.equals("crossBtn") ? details.nv_repeatClose : details.nv_repeatClick;

            Boolean IsAlreadyClicked = false;
            // A JSONException on one entry is logged and the scan continues with the next entry.
            for (int i = 0; i < WelmeTixApiCore.nv_surveyCTAClickedList.length(); i++) {
                try {

                    JSONObject objnid = WelmeTixApiCore.nv_surveyCTAClickedList.getJSONObject(i);
                    String existNid = objnid.getString("nid");
                    if (existNid.equals(nid)) {
                        IsAlreadyClicked = true;
                        break;
                    }

                } catch (JSONException ex) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + ex,0);
                }
            }



            if (IsAlreadyClicked==false) {
                // The survey list is only filled for rules other than "501", so an always-show
                // banner can be recorded again on every call.
                if(isSurvey && !nv_repeat.equals("501")) {
                    JSONObject nvObjct = new JSONObject();
                    try {
                        nvObjct.put("nid", nid);
                        WelmeTixApiCore.nv_surveyCTAClickedList.put(nvObjct);
                    }catch (JSONException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = "+ e,0);
                    }
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG, "----------Data stored in SurveyList---------",2);
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG, WelmeTixApiCore.nv_surveyCTAClickedList + "",2);
                }



                try {
                    // Load always
                    if (nv_repeat.equals("501")) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,"Banner with NID = " + nid + " loads every time.",0);
                        return;
                    }

                    // Data Save in SessionList if Per Session Type Scenario
                    if (nv_repeat.equals("0")) {
                        boolean nidExist = false;
                        // Same de-duplicated per-session record as in setInAppShowRules.
                        for (int i = 0; i < WelmeTixApiCore.nv_inAppSessionList.length(); i++) {
                            JSONObject objnid = WelmeTixApiCore.nv_inAppSessionList.getJSONObject(i);
                            String existNid = objnid.getString("nid");
                            if (existNid.equals(nid)) {
                                nidExist = true;
                                break;
                            }
                        }
                        if (!nidExist) {
                            JSONObject nvObj = new JSONObject();
                            nvObj.put("nid", nid);
                            WelmeTixApiCore.nv_inAppSessionList.put(nvObj);
                        }
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,"--------Per Session Data Saved---------",2);
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG,WelmeTixApiCore.nv_inAppSessionList + "",2);
                    }
                    // Persist in Storage for other type rules
                    else {
                        JSONArray oldNotificationDataList;
                        // Same replace-by-nid read, append and write of the persisted list as in
                        // setInAppShowRules, including the NumberFormatException case for a
                        // non-numeric rule.
                        if (instance.prefs.contains("NV_ClosedNotificationList")) {
                            String storedString = instance.prefs.getString("NV_ClosedNotificationList", null);
                            if (storedString != null) {
                                oldNotificationDataList = new JSONArray(storedString);
                                if (oldNotificationDataList.length() > 0) {
                                    for (int i = 0; i < oldNotificationDataList.length(); i++) {
                                        JSONObject objnid = oldNotificationDataList.getJSONObject(i);
                                        String existNid = objnid.getString("nid");
                                        if (existNid.equals(nid)) {
                                            oldNotificationDataList.remove(i);
                                            break;
                                        }
                                    }
                                } else {
                                    oldNotificationDataList = new JSONArray();
                                }
                            } else {
                                oldNotificationDataList = new JSONArray();
                            }
                        } else {
                            oldNotificationDataList = new JSONArray();
                        }
                        JSONArray notificationDataList = oldNotificationDataList;
                        int nv_repeat_repeatClick = Integer.parseInt(nv_repeat);
                        String printableDate = DateUtils.getDateWithAdditionalHrs(String.valueOf((long) nv_repeat_repeatClick * 24));
                        JSONObject nvObj = new JSONObject();
                        nvObj.put("nid", nid);
                        nvObj.put("conditionVal", nv_repeat);
                        nvObj.put("resumeDate", printableDate);
                        notificationDataList.put(nvObj);

                        SharedPreferences.Editor editor = instance.prefs.edit();
                        editor.putString("NV_ClosedNotificationList", notificationDataList.toString());
                        editor.apply();
                        NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,"--------Updated Data Saved---------",2);
                        NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,notificationDataList + "",2);
                    }

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = "+ e,0);
                }
            } else
                NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,"For Current Session SURVEY_CTA is clicked for NID = " + nid + ", so don't proceed further",2);
    }


}
