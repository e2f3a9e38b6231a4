/*
 * Builds and shows a one-button in-app alert whose body is the notification's HTML, rendered in a
 * WebView with JavaScript enabled. The constructor stores the context, details and reader, then
 * creates one InAppMethods helper before calling showAlert. That helper is shared by the WebView's
 * script bridge, the colour setup and the button handler. The dialog is created at once but shown
 * only from onPageFinished, so it appears after the HTML has loaded. Pressing the button runs the
 * click action, the show rule, the click report and the dismiss check, in that order.
 */
package com.welmetix.welmetix.inapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.internal.NVLogger;

public class Alert_Dialog {
    private final String TAG = "NV-AD";
    public WebView alertWebView;
    public AlertDialog inAppAlert;
    public Context context;
    public NotificationDetails details;
    public String inAppNid;
    public ReadInAppNotification instance;
    public InAppMethods inAppMethods;
    public RelativeLayout mainLayout;

    public Alert_Dialog(Context context, NotificationDetails details, ReadInAppNotification instance) {
        this.context = context;
        this.details = details;
        this.instance = instance;
        // The helper must exist before showAlert runs, because showAlert reads its
        // javaScriptInterface and calls its colour and reporting methods.
        this.inAppMethods = new InAppMethods(context, details, instance);
        showAlert();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void showAlert() {
        try {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, "NV-AD", "show_alert", 0);
            this.mainLayout = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(-1, -2);
            // Full width and wrapped height; rule 13 with -1 is RelativeLayout.CENTER_IN_PARENT
            // set to TRUE.
            rl_params.addRule(13, -1);
            this.mainLayout.setLayoutParams(rl_params);
            this.alertWebView = new WebView(this.context);
            this.alertWebView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            WebView webView = this.alertWebView;
            String description = this.details.description;
            InstrumentationCallbacks.loadUrlCalled(webView);
            // A null base URL with the text/html type renders description as inline markup. The
            // load completes asynchronously, so the WebViewClient attached at the end of this
            // method still receives onPageFinished.
            webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
            this.inAppNid = this.details.notificationID;
            this.alertWebView.getSettings().setJavaScriptEnabled(true);
            // Scripts inside description can call the helper's bridge object under the JavaScript
            // name NV.
            this.alertWebView.addJavascriptInterface(this.inAppMethods.javaScriptInterface, "NV");
            this.inAppMethods.setColors(this.details.bgColor, this.alertWebView, false, false);
            this.mainLayout.addView(this.alertWebView);
            String ok = "OK";
            String text = this.details.actionText;
            // A missing, empty or literal "null" action text keeps the default label. For example,
            // an actionText of "null" gives a button labelled OK.
            if (text != null && !text.equals("null") && !this.details.actionText.isEmpty()) {
                ok = this.details.actionText;
            }
            // The cast requires an Activity context. Any other Context throws ClassCastException,
            // which the outer catch logs as Error2, and no dialog is built.
            Activity activity = (Activity) this.context;
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog);
            // Cancelling with Back or an outside touch closes the dialog without running
            // yesListener, so no click is reported in that case.
            dialog.setCancelable(true);
            dialog.setView(this.mainLayout);
            DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The click action runs only when an action URL is set. The show rule,
                        // click report and dismiss check run on every press.
                        if (Alert_Dialog.this.details.actionUrl != null) {
                            Alert_Dialog.this.inAppMethods.setClickAction(Alert_Dialog.this.details, 1);
                        }
                        Alert_Dialog.this.inAppMethods.setInAppShowRules("actionBtn");
                        Alert_Dialog.this.inAppMethods.notify_server_clicks();
                        Alert_Dialog.this.inAppMethods.check_for_dismiss(dialog);
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-AD", "Error1 = " + e, 0);
                    }
                }
            };
            dialog.setPositiveButton((CharSequence) ok, yesListener);
            this.inAppAlert = dialog.create();
            // The view is reported when the dialog is created, which is before the page loads and
            // the dialog appears.
            this.inAppMethods.notify_server_views(true);
            Window window = this.inAppAlert.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT for both dimensions. The gradient carries the background
                // colour with 15px rounded corners, and gravity 17 centres the window.
                window.setLayout(-2, -2);
                GradientDrawable myGrad = new GradientDrawable();
                this.inAppMethods.setColors(this.details.bgColor, null, myGrad);
                myGrad.setCornerRadius(15.0f);
                window.setBackgroundDrawable(myGrad);
                window.setGravity(17);
            }
            this.alertWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                    // Showing here holds the dialog back until the HTML has rendered. getButton
                    // returns the buttons only after show has built them, so the styling must
                    // follow this call.
                    Alert_Dialog.this.inAppAlert.show();
                    // -1 is DialogInterface.BUTTON_POSITIVE. Its text and background take the
                    // call-to-action colours from the int each setColors call returns.
                    Button positive = Alert_Dialog.this.inAppAlert.getButton(-1);
                    positive.setTextColor(Alert_Dialog.this.inAppMethods.setColors(Alert_Dialog.this.details.ctaColor, null, false, false));
                    positive.setBackgroundColor(Alert_Dialog.this.inAppMethods.setColors(Alert_Dialog.this.details.ctaBgColor, null, false, false));
                }
            });
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-AD", "Error2 = " + e, 0);
        }
    }
}
