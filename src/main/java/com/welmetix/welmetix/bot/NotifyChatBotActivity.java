/*
 * Shows a chat bot page inside a WebView and routes the bot's link clicks either back into the
 * host app or out to other apps. onCreate builds a vertical root layout with a spinner and calls
 * fetchData. fetchData reads a screen name from the intent and, on a worker thread, looks up a
 * story ID and header settings in the "nv_chatbot_data" file. It then posts setStatusBar and
 * setActionbar to the main thread. setActionbar adds the header and calls loadChatWebView, which
 * builds the chat URL on another worker thread and posts loadUrl back. nv_storyID is written by
 * the first worker and read by the second, and every failure ends in showErrorMsg, which toasts
 * and finishes.
 */
package com.welmetix.welmetix.bot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.net.URL;

import org.json.JSONObject;

public class NotifyChatBotActivity extends Activity {

    /**
     * Log tag passed to every NVLogger call in this activity.
     */
    private final String TAG = "NV-NCBA";
    /**
     * Header colour string from chat_window.head_bgcolor, parsed with Color.parseColor by
     * setStatusBar, so it needs a form such as "#RRGGBB".
     */
    private String nv_headerBgColor;
    private String nv_headerTextColor;
    private String screenName;
    /**
     * Header title; "Chat" stays only until fetchData reads bot_name, and a missing bot_name
     * aborts the page instead of keeping the default.
     */
    private String nv_botName = "Chat";
    private String nv_icon;
    public UIUtils uiUtils;

    /**
     * Written by the fetchData worker before it posts setActionbar, so the loadChatWebView worker
     * started later on the main thread sees it; a null or empty value sends loadChatWebView to the
     * error path.
     */
    private String nv_storyID;

    /**
     * Spinner container added to mainLayout first; both onPageFinished and showErrorMsg remove it,
     * and they null-check it in case setProgressBar failed.
     */
    private RelativeLayout progressBarRL;
    private ProgressBar progressBar;
    /**
     * Root view; children are stacked top to bottom in the order added: spinner container, header,
     * then the WebView container.
     */
    public LinearLayout mainLayout;

    //For checking whether we have to dismiss the ChatBot page after redirection
    private boolean checkWhetherDismissBotPage() {
        // Looks up an integer resource named nvDismissBotPageAfterRedirection; an ID of 0 means
        // the app does not define it. Only the value 1 returns true, so a value of 2 or 0 keeps
        // the page open. Any exception is logged and treated as false.
        try {
            boolean whetherDismissBotPage = false;

            int dismissBotPageAfterRedirectionID = new UIUtils(this).checkForIntegerResource("nvDismissBotPageAfterRedirection");

            if (dismissBotPageAfterRedirectionID != 0) {
                int dismissBotPageAfterRedirection = getResources().getInteger(dismissBotPageAfterRedirectionID);
                if (dismissBotPageAfterRedirection == 1)
                    whetherDismissBotPage = true;
            }

            return whetherDismissBotPage;
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error23 = " + e, 0);
        }
        return false;
    }

    //For fetching data and giving call back over it
    private void fetchData() {
        // Input checks run on the caller's (main) thread, so showErrorMsg(false) toasts and
        // finishes directly without posting.
        if (getIntent() == null || getIntent().getExtras() == null) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = ChatBot --> No data found, to show view..", 0);

            showErrorMsg(false);
            return;
        } else {
            Bundle chatBundle = getIntent().getExtras();

            if (chatBundle == null || chatBundle.isEmpty()) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = ChatBot --> No data found, to show view.", 0);

                showErrorMsg(false);
                return;
            } else {
                // The screen name is the key looked up in the file's "integrations" object, so it
                // must be present and non-empty.
                screenName = chatBundle.getString("chat_screen_name");

                if (screenName == null || screenName.isEmpty()) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + "To use Notify's ChatBot, ScreenName is **MANDATORY**", 0);

                    showErrorMsg(false);
                    return;
                }
            }
        }

        // File reading and JSON parsing run off the main thread; every error branch inside
        // therefore calls showErrorMsg(true) so the toast and finish() are posted to the main
        // looper.
        new Thread(new Runnable() {
            public void run() {
                JSONObject fetchDataFromFile = null;

                try {
                    // An exception from openFile is taken to mean the data file is absent and ends
                    // the page.
                    fetchDataFromFile = new NVUtils(NotifyChatBotActivity.this).openFile("nv_chatbot_data");
                } catch (Exception e) {
                    showErrorMsg(true);

                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Notify's CHAT-BOT data doesn't EXIST!!!", 0);
                    return;
                }

                try {
                    // Lookup chain: integrations[screenName].storyID gives the story, then
                    // stories[storyID].settings.chat_window gives the header fields; any missing
                    // link stops with an error.
                    if (fetchDataFromFile != null && fetchDataFromFile.length() > 0) {
                        if (fetchDataFromFile.has("integrations")) {
                            JSONObject integrations = fetchDataFromFile.getJSONObject("integrations");
                            if (integrations.length() > 0 && integrations.has(screenName)) {
                                JSONObject screenData = integrations.getJSONObject(screenName);

                                if (screenData.length() > 0 && screenData.has("storyID")) {
                                    nv_storyID = screenData.getString("storyID");
                                } else {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = ChatBot --> No STORY found against ScreenName passed as INPUT. Kindly re-check the ScreenName.", 0);

                                    showErrorMsg(true);
                                    return;
                                }
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = ChatBot --> No dat found for integrations!!", 0);

                                showErrorMsg(true);
                                return;
                            }
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = ChatBot --> integrations ISSUE Found!!", 0);

                            showErrorMsg(true);
                            return;
                        }

                        //Setting things on ActionBar
                        if (fetchDataFromFile.has("stories")) {
                            JSONObject storiesObj = fetchDataFromFile.getJSONObject("stories");

                            if (storiesObj.length() > 0 && storiesObj.has(nv_storyID)) {
                                JSONObject storiesIDsObj = storiesObj.getJSONObject(nv_storyID);

                                if (storiesIDsObj.length() > 0 && storiesIDsObj.has("settings")) {
                                    JSONObject settingsObj = storiesIDsObj.getJSONObject("settings");

                                    if (settingsObj.length() > 0 && settingsObj.has("chat_window")) {
                                        JSONObject chatWindow = settingsObj.getJSONObject("chat_window");

                                        if (chatWindow.length() > 0) {
                                            // getString throws JSONException when a key is
                                            // missing, so all four of bot_name, bot_icon,
                                            // head_bgcolor and head_text_color are required; the
                                            // exception lands in the catch below and closes the
                                            // page.
                                            nv_botName = chatWindow.getString("bot_name");
                                            nv_icon = chatWindow.getString("bot_icon");

                                            nv_headerBgColor = chatWindow.getString("head_bgcolor");
                                            nv_headerTextColor = chatWindow.getString("head_text_color");

                                            // Views may only be touched on the main thread; this
                                            // post is the only route to setActionbar and so to
                                            // loadChatWebView.
                                            new Handler(NotifyChatBotActivity.this.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setStatusBar();
                                                    setActionbar();
                                                }
                                            });
                                        } else {
                                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error9 = ChatBot --> windows data not Found!!", 0);

                                            showErrorMsg(true);
                                        }
                                    } else {
                                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = ChatBot --> settings ISSUE Found!!", 0);

                                        showErrorMsg(true);
                                    }
                                } else {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = ChatBot --> storiesID's data ISSUE Found!!", 0);

                                    showErrorMsg(true);
                                }
                            } else {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = ChatBot --> stories ISSUE Found!!", 0);

                                showErrorMsg(true);
                            }
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = ChatBot --> Not found any stories!!", 0);

                            showErrorMsg(true);
                        }
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error14 = No DATA found for ChatBot.", 0);

                        showErrorMsg(true);
                    }
                } catch (Exception e) {
                    // Catches JSON type errors (for example a non-object "integrations" value) as
                    // well as the missing keys noted above.
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error15 = " + e, 0);

                    showErrorMsg(true);
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread from setActionbar. It puts a white container and a WebView under the
     * header, then gathers the request values on a worker thread. The worker posts loadUrl back to
     * the main looper, and that post cannot run until this method returns. The JavaScript, storage
     * and client settings applied further down are therefore in place before the first load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadChatWebView() {
        //creating WebView
        RelativeLayout totalRLView = new RelativeLayout(this);
        totalRLView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        totalRLView.setBackgroundColor(Color.WHITE);

        mainLayout.addView(totalRLView);

        WebView webView = new WebView(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        totalRLView.addView(webView);

        webView.setWebViewClient(new WebViewClient());

        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Is Screen Mode is FullScreen? = " + isFullScreen(), 0);

        //If the app is in full-screen mode, leave it before showing the WebView
        if (isFullScreen()) {
            // Clears the full-screen window flag so the status bar, coloured by setStatusBar,
            // shows above the bot header.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A brand ID of 0 is treated as missing and sends the flow to the error branch
                    // below.
                    int nv_bid = new NVManifestWorker(NotifyChatBotActivity.this).getNvBid();
                    String cookieData = null;

                    // Cookie data is optional: a failure here is only logged and the URL is built
                    // without it.
                    try {
                        NVCookiesManager cookiesManager = new NVCookiesManager(NotifyChatBotActivity.this);
                        cookieData = cookiesManager.getCookiesData();
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error24 = " + e, 0);
                    }
                    // Falls back to an empty deviceID when the preference is absent; the parameter
                    // is still appended.
                    final String nv_didString_SDK = new NVPreferenceManager(NotifyChatBotActivity.this).readP().getString("ANDROID_ID", "");

                    String mobile_app_id = new NVUtils(NotifyChatBotActivity.this).getAppPackageName();

                    if (nv_bid != 0 && (nv_storyID != null && !nv_storyID.isEmpty())) {

                        Uri.Builder uriBuilder = new Uri.Builder()
                                .scheme("https")
                                .authority("livechat.welmetix.com")
                                .path("api/chatbot/template")
                                .appendQueryParameter("brandID", String.valueOf(nv_bid))
                                .appendQueryParameter("storyID", nv_storyID)
                                .appendQueryParameter("sdk_version", "5.3.8.2")
                                .appendQueryParameter("deviceID",nv_didString_SDK)
                                .appendQueryParameter("device", "1");

                        if (cookieData != null && !cookieData.isEmpty()) {
                            uriBuilder.appendQueryParameter("cookieData", cookieData);
                        }

                        if (mobile_app_id != null && !mobile_app_id.isEmpty()) {
                            uriBuilder.appendQueryParameter("mobile_app_id", mobile_app_id);
                        }

                        // Building a java.net.URL throws MalformedURLException on a bad string,
                        // which goes to the catch below.
                        final URL url = new URL(uriBuilder.build().toString());

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                // Reports the load to the AppDynamics agent before loadUrl so the
                                // page load can be tracked.
                                InstrumentationCallbacks.loadUrlCalled(webView);
                                webView.loadUrl(String.valueOf(url));
                            }
                        });
                    } else {
                        // Posted so that showErrorMsg(false) runs on the main thread, where the
                        // non-posting branch is valid.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found issue, either with the BrandID or with the StoryID. Kindly re-check.", 0);

                                showErrorMsg(false);
                            }
                        });
                    }

                } catch (Exception e) {
                    // Still on the worker thread, hence the posting variant of showErrorMsg.
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = " + e, 0);
                    showErrorMsg(true);
                }
            }
        }).start();

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // Remote inspection of the WebView's pages is turned on only when the host app is built as
        // debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // DOM storage and database APIs are enabled for the chat page's scripts.
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);

        // Replaces the plain client set above; onPageFinished clears the spinner and
        // shouldOverrideUrlLoading routes every navigation the page starts.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                super.onPageFinished(view, url);
                // Both checks guard against setProgressBar having failed, and onPageFinished can
                // fire more than once.
                if(progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }

                if(progressBarRL!=null && mainLayout!=null){
                    mainLayout.removeView(progressBarRL);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "Load URL in Bots' WebView = " + url, 2);

                try {
                    // URLs starting with "nvinapp" go to the host app's redirection callback; any
                    // other URL is handed to an external ACTION_VIEW activity. Returning true
                    // stops the WebView from loading it itself.
                    if (url.startsWith("nvinapp")) {
                        formatDataAndSendCallback(url);
                    } else {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);

                        // Closes the chat only when the app's resource asks for it; otherwise the
                        // user can come back to the conversation.
                        if(checkWhetherDismissBotPage()){
                            finish();
                        }

                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error21 = " + e, 0);

                    // Returning false lets the WebView load the URL itself. For example, when no
                    // app handles the link, startActivity throws ActivityNotFoundException and the
                    // page opens inside the chat instead.
                    return false;
                }

                return true;
            }
        });
    }

    //Setting actionbar view
    private void setActionbar() {
        // Must run on the main thread after fetchData has filled the header fields. Adding the
        // header before calling loadChatWebView keeps it above the web content. Any exception is
        // logged and loadChatWebView is not reached.
        try {
            ChatBotActionbar actionbar = new ChatBotActionbar(this);
            View actionbarView = actionbar.chatBotActionbarView(nv_headerBgColor, nv_botName, nv_headerTextColor, nv_icon);

            mainLayout.addView(actionbarView);

            loadChatWebView();
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error16 = " + e, 0);
        }
    }

    //SettingProgressBar
    private void setProgressBar() {
        // The container fills the parent and centres its child; showErrorMsg and onPageFinished
        // remove it as a whole.
        try {
            progressBarRL=new RelativeLayout(this);
            RelativeLayout.LayoutParams progressBarRLParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            progressBarRLParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBarRL.setLayoutParams(progressBarRLParams);
            progressBarRL.setGravity(Gravity.CENTER);
            mainLayout.addView(progressBarRL);

            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleInverse);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBarRL.addView(progressBar);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
    }

    /**
     * Runs twice: from onCreate, when nv_headerBgColor is still null, and again after the data
     * loads. Colour priority is the header colour from the data, then the app's nvCBStatusBarColor
     * color resource, then the fixed fallback. A string Color.parseColor rejects, such as "blue1",
     * throws, is logged, and leaves the previous status bar colour in place.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBar() {
        try {
            Window window = this.getWindow();
            int defaultStatusBarColorFromConfig = getResources().getIdentifier("nvCBStatusBarColor", "color", getPackageName());

            if (nv_headerBgColor != null && !nv_headerBgColor.isEmpty()) {
                window.setStatusBarColor(Color.parseColor(nv_headerBgColor));
            } else if (defaultStatusBarColorFromConfig != 0) {
                window.setStatusBarColor(getResources().getColor(defaultStatusBarColorFromConfig));
            } else {
                window.setStatusBarColor(Color.parseColor("#1890ff"));
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error17 = " + e, 0);
        }
    }

    //Checking for Full Screen mode in the Launched APP.
    private boolean isFullScreen() {
        // Masks the window flags so other flags set on the window do not affect the result.
        return ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //A method to show Error Message if anything went wrong
    private void showErrorMsg(boolean runInMainThread) {
        // The flag selects posting to the main looper, for worker-thread callers, or acting at
        // once, for main-thread callers. Both branches hide the spinner, show the toast and finish
        // the activity.
        if (runInMainThread) {
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    if (progressBarRL != null && mainLayout != null) {
                        mainLayout.removeView(progressBarRL);
                    }

                    try {
                        Toast.makeText(NotifyChatBotActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
                    }
                }
            });
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            if (progressBarRL != null && mainLayout != null) {
                mainLayout.removeView(progressBarRL);
            }

            try {
                Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                finish();
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error20 = " + e, 0);
            }
        }
    }

    //Parsing an nvinapp URL and sending it to the In-app-re-direction callback
    private void formatDataAndSendCallback(String url) {
        try {
            JSONObject callbackObject = new JSONObject();

            String[] tempTokens = null;
            // A URL without "://" leaves a single token, so the index below throws and the catch
            // logs it; no callback is sent.
            tempTokens = url.split("://");
            tempTokens = tempTokens[1].split("\\?");

            if (tempTokens[0].contains("/")) {
                String[] tempTokens_0 = null;
                tempTokens_0 = tempTokens[0].split("/");
                callbackObject.put("pageToLoad", tempTokens_0[0]);
                callbackObject.put("fragmentName", tempTokens_0[1]);
            } else {
                callbackObject.put("pageToLoad", tempTokens[0]);
            }

            JSONObject dataObject = new JSONObject();

            //The query part is optional
            if (tempTokens.length > 1) {
                String[] tempTokens_1 = null;
                tempTokens_1 = tempTokens[1].split("&");

                for (String token : tempTokens_1) {
                    // A key without "=" gets an empty string; a repeated key is overwritten by
                    // JSONObject.put, so "a=1&a=2" yields a=2.
                    String[] tempArr = token.split("=");

                    dataObject.put(tempArr[0], tempArr.length > 1 ? tempArr[1] : "");
                }
            }

            // "parameters" is added only when at least one pair was parsed, so the host may
            // receive just pageToLoad.
            if (dataObject.length() > 0) {
                callbackObject.put("parameters", dataObject);
            }

            // If the static listener is unset, the resulting exception is caught below and only
            // logged.
            WelmeTixApiCore.onNotifyBotClickListener.onInAppRedirection(callbackObject);
            if(checkWhetherDismissBotPage()){
                finish();
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error22 = " + e, 0);
        }
    }

    /**
     * Order matters here. mainLayout must exist before the status bar, spinner or header touch it.
     * setProgressBar runs before fetchData because fetchData's error paths remove the spinner.
     * setStatusBar at this point can only use the resource colour or the fallback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        mainLayout=new LinearLayout(this);
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        setContentView(mainLayout);

        setStatusBar();

        //Removing default ActionBar from OS
        try {
            if (this.getActionBar() != null) {
                this.getActionBar().hide();
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }

        //Setting custom progressBar
        setProgressBar();

        uiUtils = new UIUtils(this);

        //Fetching the required data
        fetchData();
    }

    /**
     * Each lifecycle override reports the event to the AppDynamics agent first and then defers to
     * the framework with no other behaviour.
     */
    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Touch events are reported to the agent and then dispatched normally; the framework's result
     * is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
