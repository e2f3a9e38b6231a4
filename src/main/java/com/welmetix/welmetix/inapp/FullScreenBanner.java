/*
 * Shows a full-screen in-app message as a dialog, either as a downloaded image or as a web page,
 * and closes it after a click. The constructor copies the shared popup state (instance,
 * notification details, load mode) and immediately calls showBanner. Image mode downloads on a
 * worker thread and builds the view when the bitmap arrives. Web mode builds the view at once: a
 * survey URL for template 102, or inline HTML for template 4. Both paths add a close icon, report
 * a view through showAlertView and close through cancelInApp after a short delay.
 */
package com.welmetix.welmetix.inapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FullScreenBanner {

    private final String TAG = "NV-FSB";
    public Context context;
    /**
     * Created in showAlertView; setAnimation and cancelInApp both read it, so they only work once
     * a dialog has been built.
     */
    private AlertDialog fullScreenAlert;
    public ReadInAppNotification instance;
    public NotificationDetails notificationDetails;

    public WebView bannerWebView;
    public InAppMethods inAppMethods;
    public TemplateClass templateClass;
    /**
     * Copied from the shared popup layout: 1 selects the image banner, 0 the web banner; any other
     * value shows nothing.
     */
    public int loadImage;
    /**
     * Holds the most recent icon built by setCloseIcon; the delayed reveal in
     * setCloseButtonVisibility reads this field when it runs, not when it is posted.
     */
    public ImageView crossIcon;
    public String bannerImageUrl;
    public ImageView bannerImageView;
    public RelativeLayout mainLayout;
    /**
     * Reused to hold whichever color string is being applied: the background color in the web
     * path, the CTA color in setCloseIcon.
     */
    public String colors;
    public PopupHandler popupHandler;
    public JSONObject tokens;

    /**
     * Everything runs inside one try, so a missing popup layout or a null field is logged and no
     * banner is shown. Showing starts from inside the constructor, so callers need only construct
     * the object.
     */
    public FullScreenBanner(Context context, PopupHandler popupHandler, JSONObject tokens) {
        this.context = context;
        try {
            this.popupHandler = popupHandler;
            // The three values are read from the same shared layout object and must already be
            // filled in by whoever created the PopupHandler.
            this.instance = popupHandler.popupsLayout.get().instance;
            this.notificationDetails = this.popupHandler.popupsLayout.get().notificationDetails;
            this.loadImage = this.popupHandler.popupsLayout.get().loadImage;
            this.tokens = tokens;
            // Built before showBanner because every later step (colors, clicks, view reporting,
            // show rules) goes through it.
            this.inAppMethods = new InAppMethods(this.context, this.notificationDetails, this.instance);
            showBanner();
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
    }

    /**
     * In image mode the notification description is treated as the image URL; the dialog appears
     * only after the download finishes.
     */
    public void showBanner() {
        try {
            if (this.loadImage == 1) {
                this.bannerImageUrl = this.notificationDetails.description;
                new DownloadBannerImage(this.bannerImageUrl).execute(new Void[0]);
            } else if (this.loadImage == 0) {
                showFullScreenBannerWeb();
            }
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
    }

    /**
     * Runs the image download off the main thread; the bitmap is handed to
     * showFullScreenBannerImage in onPostExecute, which runs on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadBannerImage extends AsyncTask<Void, Void, Bitmap> {
        public HttpURLConnection connection = null;
        public Bitmap iconLogo;
        public String mURL;

        public DownloadBannerImage(String mURL) {
            this.mURL = mURL;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The instrumentation callbacks are told before the request, after it is sent, or on a
         * network error, which is rethrown so the outer catch logs it and null is returned.
         */
        public Bitmap doInBackground(Void... voids) {
            try {
                this.connection = (HttpURLConnection) new NVUtils(context).stringToURL(this.mURL).openConnection();
                InstrumentationCallbacks.requestAboutToBeSent(this.connection);
                try {
                    this.connection.connect();
                    InstrumentationCallbacks.requestSent(this.connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(this.connection, e);
                    throw e;
                }
                InputStream inputStream = InstrumentationCallbacks.getInputStream(this.connection);
                // The stream is closed even if decoding throws; decodeStream itself returns null
                // for data it cannot decode, which also leaves the result null.
                try {
                    this.iconLogo = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                } finally {
                    inputStream.close();
                }
            } catch (IOException e) {
                NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
            } finally {
                if (this.connection != null) {
                    this.connection.disconnect();
                }
            }
            return this.iconLogo;
        }

        /**
         * The success message is logged for every result, including null; only a non-null bitmap
         * goes on to be shown.
         */
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "banner image download successfully ", 0);
            if (bitmap != null) {
                showFullScreenBannerImage(bitmap);
            } else {
                NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "downloaded image is null", 0);
            }
        }
    }

    /**
     * Builds a full-screen layout: the image fills the screen and the close icon is added after it
     * so it is drawn on top in the top-right corner.
     */
    private void showFullScreenBannerImage(Bitmap bitmap) {
        try {
            this.mainLayout = new RelativeLayout(this.context);
            this.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            this.bannerImageView = new ImageView(this.context);
            this.bannerImageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // FIT_XY stretches the bitmap to the view on both axes, so the aspect ratio is not
            // kept.
            this.bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.bannerImageView.setImageBitmap(bitmap);
            linearLayout.addView(this.bannerImageView);
            this.mainLayout.addView(linearLayout);
            // setCloseIcon must run before setCloseButtonClickListener, because the visibility
            // step it triggers reveals the icon stored in the crossIcon field.
            ImageView closeIcon = setCloseIcon();
            setCloseButtonClickListener(closeIcon);
            this.mainLayout.addView(closeIcon);
            // A tap on the image counts as action 1: the click is recorded, reported to the server
            // and the show rules are updated before the dialog closes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.bannerImageView, new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        inAppMethods.setClickAction(notificationDetails, 1);
                        inAppMethods.notify_server_clicks();
                        inAppMethods.setInAppShowRules("actionBtn");
                        if (notificationDetails.actionExtra.has("dismiss")) {
                            String dismiss = notificationDetails.actionExtra.getString("dismiss");
                            if (dismiss != null && dismiss.equals("1")) {
                            }
                        }
                        cancelInApp();
                    } catch (Exception e) {
                        NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                    }
                }
            });
            NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, TAG, "going to show full screen image banner", 0);
            showAlertView(this.mainLayout);
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
        }
    }

    /**
     * Builds a full-screen WebView with a close icon and, where button texts exist, a bottom
     * button bar, then shows it through showAlertView.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void showFullScreenBannerWeb() {
        try {
            this.mainLayout = new RelativeLayout(this.context);
            this.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.bannerWebView = new WebView(this.context);
            this.bannerWebView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            // A bad background color is logged and skipped so the banner is still built.
            try {
                String bgColor = this.notificationDetails.bgColor;
                this.inAppMethods.setColors(bgColor, this.bannerWebView, false, false);
            } catch (Exception e) {
                NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error25 = " + e, 0);
            }
            String template = this.notificationDetails.template;
            // Template 102 is a survey page loaded from a URL; template 4 is inline HTML; for
            // other templates the WebView is left empty.
            if (template.equals("102")) {
                // Returning true from shouldOverrideUrlLoading cancels the WebView's own
                // navigation; a link on the survey host is reloaded into this view, and every
                // other or malformed URL is simply not opened.
                this.bannerWebView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        // only pages of the survey host are loaded inside the banner
                        try {
                            if ("www.exampleco.example".equals(new URL(url).getHost())) {
                                InstrumentationCallbacks.loadUrlCalled(webView);
                                webView.loadUrl(url);
                                return true;
                            }
                        } catch (MalformedURLException e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error24 = " + e, 0);
                        }
                        return true;
                    }

                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    }

                    public void onPageFinished(WebView webView, String url) {
                        InstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                    }
                });
                // The brand id defaults to 0 when none is stored; together with the other stored
                // values it becomes a query parameter.
                int brandId = this.instance.prefs.getInt("bid", 0);
                this.bannerWebView.getSettings().setJavaScriptEnabled(true);
                // JavaScript on the page can call the interface object under the name NV, so the
                // page can talk back to the in-app logic.
                this.bannerWebView.addJavascriptInterface(this.inAppMethods.javaScriptInterface, "NV");
                // Writes the notification id and instance back into the shared popup layout so
                // other code holding that layout sees which notification is on screen.
                this.popupHandler.popupsLayout.get().nid = this.notificationDetails.notificationID;
                this.popupHandler.popupsLayout.get().instance = this.instance;
                try {
                    String cookiesData;
                    try {
                        cookiesData = new NVCookiesManager(this.context).getCookiesData();
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
                        cookiesData = null;
                    }
                    String appPackageName = null;
                    String screenName = null;
                    double osVersion = 0.0d;
                    int appVersion = 0;
                    JSONObject userDeviceInfo = null;
                    // Each lookup group has its own catch, so a failure leaves its values null or
                    // 0 and the URL is still built, just without those parameters.
                    try {
                        NVUtils utils = new NVUtils(this.context);
                        appPackageName = utils.getAppPackageName();
                        screenName = NVUtils.PAGE_NAME_VALUE;
                        appVersion = utils.getAppVersion();
                        osVersion = utils.getOSVersion();
                        userDeviceInfo = utils.getUserDeviceInfo();
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e, 0);
                    }
                    int gmOffset = 0;
                    try {
                        // UTC's raw offset is 0, so this is minus the local offset in minutes: for
                        // UTC+5:30, 19800000 ms gives -330.
                        gmOffset = (TimeZone.getTimeZone("UTC").getRawOffset() - TimeZone.getDefault().getRawOffset()) / 60000;
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error22 = " + e, 0);
                    }
                    String deviceId = this.instance.prefs.getString("ANDROID_ID", "");
                    String userId = this.instance.prefs.getString("userID", "");
                    String displayLanguage = Locale.getDefault().getDisplayLanguage();
                    String mode = this.instance.prefs.getString("mode", "");
                    String clickId = this.instance.prefs.getString("nv_anal_id", "");
                    boolean clickIdChecked = this.instance.prefs.getBoolean("ClickIdCheck", false);
                    // wait until the click id lookup has finished, for at most 2 s: this is the
                    // main thread
                    if (clickId.isEmpty() && !clickIdChecked) {
                        // The flag is read before each 500 ms sleep, so the loop exits at the next
                        // check after it turns true; the click id is then read once more and may
                        // still be empty.
                        for (int tries = 0; !clickIdChecked && tries < 4; tries++) {
                            clickIdChecked = this.instance.prefs.getBoolean("ClickIdCheck", false);
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error23 = " + e, 0);
                            }
                        }
                        clickId = this.instance.prefs.getString("nv_anal_id", "");
                    }
                    // Fixed parameters are always sent, even when their values are empty strings
                    // or 0; the optional ones below are appended only when they hold data.
                    Uri.Builder builder = new Uri.Builder().scheme("https").authority("mobile.exampleco.example").path("user/survey/modal").appendQueryParameter("brandid", String.valueOf(brandId)).appendQueryParameter("notificationid", this.notificationDetails.notificationID).appendQueryParameter("sdk_version", "5.3.8.2").appendQueryParameter("deviceID", deviceId).appendQueryParameter("device", "1").appendQueryParameter("userID", userId).appendQueryParameter("gmOffset", String.valueOf(gmOffset)).appendQueryParameter("clickID", clickId).appendQueryParameter("language", displayLanguage).appendQueryParameter("mode", mode).appendQueryParameter("app_version", String.valueOf(appVersion)).appendQueryParameter("os_version", String.valueOf(osVersion)).appendQueryParameter("sdk_version", "5.3.8.2");
                    JSONObject tokens = this.tokens;
                    // Tokens go in as their JSON text and are skipped when absent or empty.
                    if (!(tokens == null || tokens.length() == 0)) {
                        builder.appendQueryParameter("tokens", this.tokens.toString());
                    }
                    if (!(appPackageName == null || appPackageName.isEmpty())) {
                        builder.appendQueryParameter("mobile_app_id", appPackageName);
                    }
                    if (!(userDeviceInfo == null || userDeviceInfo.length() <= 0)) {
                        builder.appendQueryParameter("device_info", userDeviceInfo.toString());
                    }
                    if (!(cookiesData == null || cookiesData.isEmpty())) {
                        builder.appendQueryParameter("cookieData", cookiesData);
                    }
                    if (!(screenName == null || screenName.isEmpty())) {
                        builder.appendQueryParameter("screen_name", screenName);
                    }
                    // Passing the built string through java.net.URL throws on a malformed result;
                    // that is caught below, so nothing loads but the dialog is still shown.
                    URL url = new URL(builder.build().toString());
                    WebView webView = this.bannerWebView;
                    String surveyUrl = url.toString();
                    InstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(surveyUrl);
                    // The shared layout gets these notification details only after the load call
                    // succeeds.
                    this.popupHandler.popupsLayout.get().notificationDetails = this.notificationDetails;
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                }
            } else if (this.notificationDetails.template.equals("4")) {
                this.bannerWebView.getSettings().setJavaScriptEnabled(true);
                this.bannerWebView.addJavascriptInterface(this.inAppMethods.javaScriptInterface, "NV");
                WebView webView = this.bannerWebView;
                String description = this.notificationDetails.description;
                InstrumentationCallbacks.loadUrlCalled(webView);
                webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
            }
            // The WebView is added before the close icon so the icon sits above the page.
            this.mainLayout.addView(this.bannerWebView);
            ImageView closeIcon = setCloseIcon();
            setCloseButtonClickListener(closeIcon);
            this.mainLayout.addView(closeIcon);
            // Full screen width in pixels; two pixels less is passed on as the width available for
            // the buttons.
            int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout buttonsLayout = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            // Verb 12 is ALIGN_PARENT_BOTTOM, which pins the button bar to the bottom of the
            // banner.
            layoutParams.addRule(12);
            buttonsLayout.setLayoutParams(layoutParams);
            TextView firstButton = new TextView(this.context);
            firstButton.setPadding(25, 18, 25, 18);
            float textSize = 17;
            firstButton.setTextSize(textSize);
            TextView secondButton = new TextView(this.context);
            secondButton.setPadding(25, 18, 25, 18);
            secondButton.setTextSize(textSize);
            LinearLayout firstButtonLayout = new LinearLayout(this.context);
            LinearLayout secondButtonLayout = new LinearLayout(this.context);
            this.templateClass = new TemplateClass();
            // Fills both button views and their layouts from the notification details; whether
            // they appear depends on the checks below.
            this.templateClass.setButtonsView(this.notificationDetails, firstButtonLayout, secondButtonLayout, firstButton, secondButton, widthPixels - 2);
            this.colors = this.notificationDetails.bgColor;
            this.inAppMethods.setColors(this.colors, buttonsLayout, false, false);
            String actionText = this.notificationDetails.actionText;
            String actionTextTwo = this.notificationDetails.actionTextTwo;
            // The bar is considered only when at least one button text is set, and it is attached
            // only for template 4, holding the first button's layout.
            if ((actionText != null && !actionText.isEmpty()) || (actionTextTwo != null && !actionTextTwo.isEmpty())) {
                String buttonsTemplate = this.notificationDetails.template;
                if (buttonsTemplate.equals("4")) {
                    buttonsLayout.addView(firstButtonLayout);
                    this.mainLayout.addView(buttonsLayout);
                    InstrumentationCallbacks.setOnClickListenerCalled(firstButton, new View.OnClickListener() {
                        public void onClick(View view) {
                            inAppMethods.setClickAction(notificationDetails, 1);
                            inAppMethods.notify_server_clicks();
                            inAppMethods.setInAppShowRules("actionBtn");
                            cancelInApp();
                        }
                    });
                    // The second button reports action 2 instead of 1; the rest of its sequence
                    // matches the first button's.
                    InstrumentationCallbacks.setOnClickListenerCalled(secondButton, new View.OnClickListener() {
                        public void onClick(View view) {
                            inAppMethods.setClickAction(notificationDetails, 2);
                            inAppMethods.notify_server_clicks();
                            inAppMethods.setInAppShowRules("actionBtn");
                            cancelInApp();
                        }
                    });
                }
            }
            NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, TAG, "going to show full screen web banner/survey", 0);
            showAlertView(this.mainLayout);
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error9 = " + e, 0);
        }
    }

    /**
     * Closing through this icon records the cross button in the show rules but sends no click to
     * the server, unlike the action buttons.
     */
    public void setCloseButtonClickListener(ImageView imageView) {
        InstrumentationCallbacks.setOnClickListenerCalled(imageView, new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    inAppMethods.setInAppShowRules("crossBtn");
                    cancelInApp();
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 0);
                }
            }
        });
        // A failure while scheduling the reveal is logged and leaves the icon hidden, but the
        // listener is already in place.
        try {
            setCloseButtonVisibility();
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 0);
        }
    }

    /**
     * The setting is read as a number of seconds to wait before the icon appears; "0" keeps it
     * hidden for good.
     */
    public void setCloseButtonVisibility() {
        try {
            if (notificationDetails.nv_closeBtnShowTime.equals("0")) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "InApp's close button is off from Exampleco panel for NID: " + notificationDetails.notificationID + ".", 0);
                return;
            }
            // A non-numeric value throws here; it is logged and the icon stays hidden.
            int closeButtonShowTime = Integer.parseInt(notificationDetails.nv_closeBtnShowTime);
            // Any value of 5000 or more becomes 0, so the icon appears at once; for example "3"
            // waits 3000 ms, while "6000" is shown immediately.
            if (closeButtonShowTime >= 5000) {
                closeButtonShowTime = 0;
            }
            // A Handler built with no arguments posts to the calling thread's looper, so this must
            // run on a thread with a looper, here the main thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    crossIcon.setVisibility(View.VISIBLE);
                }
            }, closeButtonShowTime * 1000);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
        }
    }

    /**
     * Creates a new hidden, tinted icon each call and stores it in crossIcon;
     * setCloseButtonVisibility decides when it appears.
     */
    public ImageView setCloseIcon() {
        NVLogger.nv_log(this.context, NVLogger.LogLevel.INFO, TAG, "close button is adding .. ", 0);
        // The icon is a square of one thirtieth of the screen width with a floor: 1080 px gives
        // 36, raised to 39; 1440 px gives 48, which is kept.
        int iconSize = this.context.getResources().getDisplayMetrics().widthPixels / 30;
        if (iconSize < 38) {
            iconSize = 39;
        }
        this.crossIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // Verb 11 is ALIGN_PARENT_RIGHT; with 15 px top and right margins, the icon sits near the
        // top-right corner.
        layoutParams.addRule(11, -1);
        layoutParams.addRule(6, -1);
        layoutParams.setMargins(1, 15, 15, 1);
        this.crossIcon.setLayoutParams(layoutParams);
        // The drawable is looked up by name at run time, so it must exist in the host app's
        // resources under that name; getIdentifier returns 0 when it does not.
        this.crossIcon.setImageResource(this.context.getResources().getIdentifier("cross_nv_new", "drawable", this.context.getPackageName()));
        // The CTA background color tints the icon; setColors is called without a view here and its
        // returned color is used as the filter.
        this.colors = this.notificationDetails.ctaBgColor;
        this.crossIcon.setColorFilter(this.inAppMethods.setColors(this.colors, null, false, false));
        this.crossIcon.setVisibility(View.GONE);
        return this.crossIcon;
    }

    /**
     * Codes 3, 4 and 6 slide the content in from the left, 5 slides it out to the right, and any
     * other code shows no animation.
     */
    public void setAnimation(String animation) {
        try {
            int animationId;
            switch (animation) {
                case "3":
                case "4":
                case "6":
                    animationId = android.R.anim.slide_in_left;
                    break;
                case "5":
                    animationId = android.R.anim.slide_out_right;
                    break;
                default:
                    animationId = 0;
                    break;
            }
            // The animation runs on the first child of the dialog's decor view; any error here is
            // logged and the dialog is still shown.
            if (animationId != 0) {
                ((ViewGroup) this.fullScreenAlert.getWindow().getDecorView()).getChildAt(0).startAnimation(AnimationUtils.loadAnimation(this.context, animationId));
            }
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
        }
    }

    /**
     * The view is reported to the server before the dialog is built, so it is counted even if
     * building or showing later fails.
     */
    public void showAlertView(RelativeLayout relativeLayout) {
        try {
            this.inAppMethods.notify_server_views(true);
            // The cast needs an Activity context; any other context throws, which is logged and
            // nothing is shown.
            AlertDialog.Builder builder = new AlertDialog.Builder((Activity) this.context, android.R.style.Theme_DeviceDefault_NoActionBar);
            builder.setCancelable(true);
            builder.setView(relativeLayout);
            // The dialog must be created before setAnimation, which reaches into its window.
            this.fullScreenAlert = builder.create();
            setAnimation(this.notificationDetails.animation);
            this.fullScreenAlert.show();
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 0);
        }
    }

    /**
     * Closes the dialog after 400 ms, which leaves time for click reporting to start first.
     */
    private void cancelInApp() {
        try {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    // Cancelling the timer from its own task ends the Timer's thread after this
                    // one run.
                    timer.cancel();
                    NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "closing banner/surveys", 0);
                    fullScreenAlert.isShowing();
                    fullScreenAlert.dismiss();
                }
            }, 400);
        } catch (Exception e) {
            NVLogger.nv_log(this.context, NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0);
        }
    }
}
