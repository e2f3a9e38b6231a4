/*
 * Builds and shows a two-button in-app confirmation whose body is the notification's HTML,
 * rendered in a WebView with JavaScript enabled. The constructor runs show_Dialog immediately. One
 * InAppMethods helper, built from the same context, details and reader, is shared by the script
 * bridge, the colour setup and both button handlers. The two buttons differ only in which action
 * URL they check and whether they pass 1 or 2 to setClickAction. Both then apply the "actionBtn"
 * show rule, report a click and check for dismissal. The dialog is created at once but shown only
 * when the page finishes loading.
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

public class Confirmation_Dialog {
    private final String TAG = "NV-CD";
    public WebView confirmationWebView;
    public AlertDialog confirmationDialog;
    public Context context;
    public NotificationDetails details;
    public String inAppNid;
    public ReadInAppNotification instance;
    public InAppMethods inAppMethods;
    public RelativeLayout mainLayout;

    public Confirmation_Dialog(Context context, NotificationDetails details, ReadInAppNotification instance) {
        this.context = context;
        this.details = details;
        this.instance = instance;
        // The helper is created before show_Dialog because every later step reads its bridge
        // object or calls its methods.
        this.inAppMethods = new InAppMethods(context, details, instance);
        show_Dialog();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void show_Dialog() {
        try {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, "NV-CD", "show_Dialog", 0);
            String ok = "OK";
            String ignore = "Ignore";
            String actionText = this.details.actionText;
            String actionTextTwo = this.details.actionTextTwo;
            // Each label falls back to its default when its text is null, empty or the literal
            // "null". For example, an actionText of "Buy" with an actionTextTwo of "" gives the
            // buttons Buy and Ignore.
            if (actionText != null && !actionText.equals("null") && !actionText.isEmpty()) {
                ok = actionText;
            }
            if (actionTextTwo != null && !actionTextTwo.equals("null") && !actionTextTwo.isEmpty()) {
                ignore = actionTextTwo;
            }
            this.mainLayout = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(-1, -2);
            // Rule 13 with -1 is RelativeLayout.CENTER_IN_PARENT set to TRUE, inside a layout of
            // full width and wrapped height.
            rl_params.addRule(13, -1);
            this.mainLayout.setLayoutParams(rl_params);
            this.confirmationWebView = new WebView(this.context);
            this.confirmationWebView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            WebView webView = this.confirmationWebView;
            String description = this.details.description;
            InstrumentationCallbacks.loadUrlCalled(webView);
            // The HTML load is asynchronous, so the WebViewClient attached later in this method
            // still gets onPageFinished.
            webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
            this.inAppNid = this.details.notificationID;
            this.confirmationWebView.getSettings().setJavaScriptEnabled(true);
            // Page scripts reach the helper's bridge object under the JavaScript name NV.
            this.confirmationWebView.addJavascriptInterface(this.inAppMethods.javaScriptInterface, "NV");
            this.inAppMethods.setColors(this.details.bgColor, this.confirmationWebView, false, false);
            this.mainLayout.addView(this.confirmationWebView);
            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Action 1 runs only when actionUrl is set. Reporting and the dismiss
                        // check happen on every press of the positive button.
                        if (Confirmation_Dialog.this.details.actionUrl != null) {
                            Confirmation_Dialog.this.inAppMethods.setClickAction(Confirmation_Dialog.this.details, 1);
                        }
                        Confirmation_Dialog.this.inAppMethods.setInAppShowRules("actionBtn");
                        Confirmation_Dialog.this.inAppMethods.notify_server_clicks();
                        Confirmation_Dialog.this.inAppMethods.check_for_dismiss(dialog);
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-CD", "Error1 = " + e, 0);
                    }
                }
            };
            // Mirrors okListener but checks actionUrlTwo and passes 2, so the second button can
            // have its own target. It still records the "actionBtn" show rule, the same as the
            // first button.
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        if (Confirmation_Dialog.this.details.actionUrlTwo != null) {
                            Confirmation_Dialog.this.inAppMethods.setClickAction(Confirmation_Dialog.this.details, 2);
                        }
                        Confirmation_Dialog.this.inAppMethods.setInAppShowRules("actionBtn");
                        Confirmation_Dialog.this.inAppMethods.notify_server_clicks();
                        Confirmation_Dialog.this.inAppMethods.check_for_dismiss(dialog);
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-CD", "Error2 = " + e, 0);
                    }
                }
            };
            // A non-Activity context makes this cast throw. The outer catch logs it as Error3, and
            // no dialog is shown.
            Activity activity = (Activity) this.context;
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog);
            // Cancelling with Back or an outside touch runs neither listener, so no click is
            // reported.
            dialog.setCancelable(true);
            dialog.setView(this.mainLayout);
            dialog.setPositiveButton((CharSequence) ok, okListener);
            dialog.setNegativeButton((CharSequence) ignore, cancelListener);
            this.confirmationDialog = dialog.create();
            // The view is reported at creation time, before the HTML has loaded and before show.
            this.inAppMethods.notify_server_views(true);
            Window window = this.confirmationDialog.getWindow();
            if (window != null) {
                // The window wraps its content, uses a gradient background with 15px corners, and
                // is centred by gravity 17.
                window.setLayout(-2, -2);
                GradientDrawable myGrad = new GradientDrawable();
                this.inAppMethods.setColors(this.details.bgColor, null, myGrad);
                myGrad.setCornerRadius(15.0f);
                window.setBackgroundDrawable(myGrad);
                window.setGravity(17);
            }
            this.confirmationWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                    // Deferring show until the page has rendered keeps an empty dialog from
                    // flashing up. getButton needs the dialog to have been shown before it returns
                    // the buttons.
                    Confirmation_Dialog.this.confirmationDialog.show();
                    Button positive = Confirmation_Dialog.this.confirmationDialog.getButton(-1);
                    positive.setTextColor(Confirmation_Dialog.this.inAppMethods.setColors(Confirmation_Dialog.this.details.ctaColor, null, false, false));
                    positive.setBackgroundColor(Confirmation_Dialog.this.inAppMethods.setColors(Confirmation_Dialog.this.details.ctaBgColor, null, false, false));
                    // -2 is DialogInterface.BUTTON_NEGATIVE. It takes the same text and background
                    // colours as the positive button, so both buttons look alike.
                    Button negative = Confirmation_Dialog.this.confirmationDialog.getButton(-2);
                    negative.setTextColor(Confirmation_Dialog.this.inAppMethods.setColors(Confirmation_Dialog.this.details.ctaColor, null, false, false));
                    negative.setBackgroundColor(Confirmation_Dialog.this.inAppMethods.setColors(Confirmation_Dialog.this.details.ctaBgColor, null, false, false));
                }
            });
        } catch (Exception e) {
            // An exception thrown before the WebViewClient is attached leaves nothing to call
            // show, so the dialog never appears.
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-CD", "Error3 = " + e, 0);
        }
    }
}
