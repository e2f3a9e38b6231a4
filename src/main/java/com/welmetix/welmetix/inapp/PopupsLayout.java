/*
 * Builds in-app notification views and shows them over the host activity. A popup is a dimmed
 * overlay with a centered card that holds a web page or a downloaded image. A banner is a
 * full-width strip above or below the activity's content, and full-screen popups are handed to
 * FullScreenBanner. Web content gets a JavaScript bridge named "NV" whose methods dial, copy,
 * share, open pages or apps and record events. Popup and banner views are reported to the reader,
 * and taps start NVClickHandler through setClickAction. Closing or tapping applies the payload's
 * repeat rule in setNotificationCloseListener, which writes shared session lists and a preference.
 * Display is deferred: popups attach only once their page finishes or image arrives, banners
 * animate in after two seconds, and close buttons appear after a per-payload delay.
 */
package com.welmetix.welmetix.inapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.events.NVEventResponseHandler;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.DateUtils;
import com.welmetix.welmetix.utilities.NVKeys;
import com.welmetix.welmetix.utilities.NVUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one bridge object plus the payload, reader and ID of the last built content in public
 * fields shared by the builders and the bridge. One instance can build several popups and banners,
 * and each build overwrites those fields.
 */
public class PopupsLayout {
    /**
     * Log tag passed to the NVLogger calls in this class.
     */
    private final String TAG = "NV-PL";
    /**
     * Set once by the constructor and used to start activities, read resources and reach the
     * clipboard from the bridge and from click handling; the view builders use the reader's own
     * context instead.
     */
    public Context context;
    /**
     * Reader last handed to fullPopup, popupView or topBannerView; the bridge's stopShowAgain
     * methods pass it on, so they act for the most recently built content.
     */
    public ReadInAppNotification instance;
    /**
     * Notification ID of the payload most recently loaded into a web view.
     */
    public String nid;
    public Object javaScriptInterface;

    /**
     * 0 for web content and 1 for an image; only fullPopup stores it here, while the builders use
     * their own parameter.
     */
    public int loadImage;
    public boolean maketransparent = false;
    /**
     * Payload last stored by fullPopup, popupView or topBannerView; the bridge's stopShowAgain
     * methods pass it to setNotificationCloseListener.
     */
    public NotificationDetails notificationDetails;

    /**
     * Records result events made of a name, status, message, numeric code and category; each
     * bridge method and setClickAction uses its own code.
     */
    public NVEventResponseHandler eventResHandler;

    /**
     * Stores the context and builds the bridge object once, so every web view built by this
     * instance shares the same bridge and the same fields it reads.
     */
    public PopupsLayout(Context context) {
        this.context = context;
        eventResHandler = new NVEventResponseHandler();

        // Only the @JavascriptInterface methods of this anonymous object can be called by page
        // scripts, through the name "NV" given to addJavascriptInterface; call, openInApp,
        // openWeb, openThirdPartyApp and share catch any exception and only log it, so a bad
        // argument from the page is not thrown back.
        javaScriptInterface = new Object() {

            @JavascriptInterface
            public void call(String phone) {
                try {
                    eventResHandler.set("Banner Clicked",
                            "success",
                            "InApp Banner clicked.", 15.1, "banner");

                    // The number is appended to "tel:" as given; ACTION_DIAL opens the dialer with
                    // it filled in and does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                }

            }

            @JavascriptInterface
            public void copyToClipboard(String copyValue) {
                // The click event is recorded before the clipboard is touched, so it is recorded
                // even if a later step fails.
                eventResHandler.set("Banner Clicked",
                        "success",
                        "InApp Banner clicked.", 15.11, "banner");

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", copyValue);
                clipboard.setPrimaryClip(clip);
                Toast toast;
                // Looks up a "message_copied" string resource by name in the host app's package;
                // getIdentifier returns 0 when no such resource exists, which selects the built-in
                // English text.
                int b = context.getResources().getIdentifier("message_copied", "string", context.getPackageName());

                if (b != 0) {
                    String message = context.getString(b);
                    // An empty resource string also falls back to the default text, so a host
                    // defining message_copied as "" still shows "Message has been copied".
                    if (!message.isEmpty() && !message.equals(null)) {
                        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    } else {
                        toast = Toast.makeText(context, "Message has been copied", Toast.LENGTH_LONG);
                    }
                } else {
                    toast = Toast.makeText(context, "Message has been copied", Toast.LENGTH_LONG);
                }
                toast.show();
            }

            @JavascriptInterface
            public void openInApp(String activityName) {
                try {
                    eventResHandler.set("Banner Clicked",
                            "success",
                            "InApp Banner clicked.", 15.6, "banner");

                    // Class.forName needs a fully qualified class name present in the app; an
                    // unknown name throws ClassNotFoundException, which is only logged.
                    Intent intent2 = new Intent(context, Class.forName(activityName));
                    context.startActivity(intent2);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }
            }

            @JavascriptInterface
            public void openWeb(String url) {
                try {
                    eventResHandler.set("Banner Clicked",
                            "success",
                            "InApp Banner clicked.", 15.7, "banner");

                    // ACTION_VIEW lets the system pick a handler for the URL's scheme; if none
                    // exists, startActivity throws ActivityNotFoundException, which is caught and
                    // logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                }
            }

            @JavascriptInterface
            public void openThirdPartyApp(String packageName) {

                try {
                    eventResHandler.set("Banner Clicked",
                            "success",
                            "InApp Banner clicked.", 15.8, "banner");

                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity; in that case the store listing for the package is
                    // opened instead.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        // NEW_TASK lets the other app start in its own task and allows starting
                        // from a context that is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        onGoToAnotherInAppStore(intent, packageName, context);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                }

            }

            @JavascriptInterface
            public void share(String message) {
                try {
                    eventResHandler.set("Banner Clicked",
                            "success",
                            "InApp Banner clicked.", 15.9, "banner");

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                    sendIntent.setType("text/plain");
                    // Wrapping the send intent in createChooser shows the app picker titled "Share
                    // via" rather than going straight to a remembered default app.
                    context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                }
            }

            @JavascriptInterface
            public void stopShowAgain(String closeValue) {

                // The value passed by the page is only logged; the close rule applied is the same
                // as in the no-argument form.
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Javascript Function Called from Backend.\nURL = " + closeValue, 2);

                if (notificationDetails != null) {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found ND(s) NOT NULL.", 2);
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found ND(s) NULL.", 2);
                }

                // Uses the fields last set by popupView or topBannerView, not a payload from the
                // page; isDefaultClose true also puts the nid into the session's survey CTA list
                // unless the repeat-click rule is "501".
                setNotificationCloseListener(notificationDetails, instance, "actionBtn", true);
            }

            @JavascriptInterface
            public void stopShowAgain() {

                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Javascript Function Called from Backend", 2);

                if (notificationDetails != null) {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found ND(s) NOT NULL.", 2);
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Found ND(s) NULL.", 2);
                }

                // Same effect as the one-argument overload: the "actionBtn" type selects the
                // payload's repeat-click rule.
                setNotificationCloseListener(notificationDetails, instance, "actionBtn", true);
            }

            @JavascriptInterface
            public void surveyAttempt(String tags) {

                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Survey Attempted..!", 0);

                // Only records an event carrying the page-supplied tags; nothing is shown or
                // closed.
                eventResHandler.set("Survey Attempt",
                        "success",
                        "Survey attempted successfully.", 14.2, tags, "survey");
            }

            @JavascriptInterface
            public void surveySubmit(String tags) {

                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Survey Submittted..!", 0);

                // Records the submission event with the page's tags, in the same form as
                // surveyAttempt but with its own code.
                eventResHandler.set("Survey Submit",
                        "success",
                        "Survey submitted successfully.", 14.3, tags, "survey");
            }
        };
    }

    /**
     * Handles a tap on the first action: setClickAction(…, 1) starts NVClickHandler with the first
     * action's fields, then the given view is hidden if actionExtra's "dismiss" is "1". A missing
     * "dismiss" key makes getString throw JSONException, which is caught and logged, so the view
     * stays visible; any other value, such as "0", also leaves it shown.
     */
    public void action(NotificationDetails notificationDetails, Context context, View rl) {

        setClickAction(notificationDetails, 1);

        //hide the view if the dismiss value of the action is "1"
        try {
            String dismiss = notificationDetails.actionExtra.getString("dismiss");
            if (dismiss != null) {
                if (dismiss.equals("1"))
                    rl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error28 = " + e, 0);
        }
    }

    /**
     * Second-action counterpart of action: sends the second set of action fields and reads
     * "dismiss" from actionExtraTwo.
     */
    @RequiresApi(api = 23)
    public void actionTwo(NotificationDetails notificationDetails, Context context, View rl) {

        setClickAction(notificationDetails, 2);

        //hide the view if the dismiss value of the second action is "1"
        try {
            String dismiss = notificationDetails.actionExtraTwo.getString("dismiss");
            if (dismiss != null) {
                if (dismiss.equals("1"))
                    rl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error43 = " + e, 0);
        }
    }

    /**
     * Each animate method makes a GONE view VISIBLE before starting its animation resource,
     * because an animation on a GONE view is not seen; banners and the popup card are built GONE
     * and rely on this to appear.
     */
    public void animateBounce(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
    }

    /**
     * Code "0" in setAnimation: reveals the view without any animation.
     */
    public void animateNone(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void animateRollIn(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rollin));
    }

    public void animateRotateIn(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_in));
    }

    public void animateRotateInDownLeft(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_in_down_left));
    }

    public void animateRotateInDownRight(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_in_down_right));
    }

    public void animateRotateInUpLeft(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_in_up_left));
    }

    public void animateRotateInUpRight(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_in_up_right));
    }

    public void animateShake(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
    }

    public void animateSlideInDown(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom));
    }

    public void animateSlideInLeft(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.right_to_left));
    }

    public void animateSlideInRight(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_to_right));
    }

    public void animateSlideInUp(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top));
    }

    public void animateZoomIn(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in));
    }

    public void animateZoomRotate(View view, Activity activity) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_rotate));
    }

    /**
     * Stores the payload, reader and image flag in the fields, registers this object on the
     * PopupHandler singleton and creates a FullScreenBanner with that handler and the custom keys;
     * unlike popup and the banners, no view is reported here.
     */
    public void fullPopup(NotificationDetails payload, ReadInAppNotification instance, int loadImage, JSONObject customKeys) {

        this.notificationDetails = payload;
        this.instance = instance;
        this.loadImage = loadImage;
        final Context context = instance.context;
        final PopupHandler p = PopupHandler.getInstance();
        p.setPopupsLayout(this);
        new FullScreenBanner(context, p, customKeys);
    }

    public void bottomBanner(final NotificationDetails payload, ReadInAppNotification instance, int loadImage) {

        // The reader's context is cast to Activity, so it must be one; the activity's current root
        // view, the first child of android.R.id.content, is moved into a new RelativeLayout that
        // becomes the content view.
        final Activity a = (Activity) instance.context;
        final ViewGroup contentView = (ViewGroup) a.findViewById(android.R.id.content);
        final View activityView = contentView.getChildAt(0);
        RelativeLayout rl = new RelativeLayout(instance.context);
        RelativeLayout.LayoutParams mainRLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(mainRLp);
        // Match-parent params keep the activity content filling the new layout; the view has to
        // leave its old parent first because a view can have only one parent.
        activityView.setLayoutParams(mainRLp);
        if (activityView.getParent() != null)
            ((ViewGroup) activityView.getParent()).removeView(activityView);
        rl.addView(activityView);

        // Builds the same banner view as the top banner; it starts GONE so that setAnimation can
        // reveal it.
        final View b = topBannerView(instance.context, payload, instance, loadImage);
        b.setVisibility(View.GONE);
        RelativeLayout.LayoutParams RLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins the banner to the bottom edge; because it is added after the
        // activity view, it draws over that content.
        RLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b.setLayoutParams(RLParams);

        rl.addView(b);
        a.setContentView(rl);

        // Reveals the banner 2000 ms later; new Handler() binds to the calling thread's looper, so
        // this must run on a looper thread such as the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAnimation(payload, a, b);
            }
        }, 2000);

        // When checkIfFirstView returns true the reader's action is "uniqueView", otherwise
        // "view"; it is set just before notifyServer is called with the payload, and popup and
        // topBanner follow the same pattern.
        if (instance.checkIfFirstView(payload.notificationID, true)) {
            instance.action = "uniqueView";
        } else {
            instance.action = "view";
        }
        instance.notifyServer(payload);
    }

    /**
     * Creates a WebClass as the load callback and builds the popup with popupView. The returned
     * overlay is not attached here because WebClass attaches it once the page finishes or the
     * image arrives. The view is reported right away, before the content has loaded.
     */
    public void popup(NotificationDetails payload, ReadInAppNotification instance, int loadImage, JSONObject customKeys) {
        final PopupsLayout.WebClass w;
        final Activity a = (Activity) instance.context;
        w = new PopupsLayout.WebClass(a, payload);
        popupView(a, payload, instance, loadImage, w, customKeys);

        if (instance.checkIfFirstView(payload.notificationID, true)) {
            instance.action = "uniqueView";
        } else {
            instance.action = "view";
        }
        instance.notifyServer(payload);
    }

    /**
     * Returns 0 or 1 for alpha values from 0 to 1. For an "rgba(r,g,b,a)" string the fourth value
     * is rounded up, so "rgba(0,0,0,0)" gives 0 and "rgba(0,0,0,0.2)" gives 1. Strings not
     * starting with "r", including "#" colors and the empty string, give the default 1. popupView
     * hides the close button when the result is 0.
     */
    public int getOpacity(String input) {
        String rgbCheck = "";
        int opacity = 1;

        if (input.length() != 0) {
            rgbCheck = input.substring(0, 1);
        }

        if (rgbCheck.equals("r")) {
            /***********CODE TO GET OPACITY FROM BACKEND COLOR STRING START***********/
            List<String> list = Arrays.asList(input.substring(5, input.length() - 1).split(","));
            // Math.ceil turns any alpha above 0, even 0.01, into 1, so only an alpha of exactly
            // zero yields 0.
            opacity = (int) Math.ceil(Float.parseFloat(list.get(3)));
            /***********CODE TO GET OPACITY FROM BACKEND COLOR STRING END***********/
        }
        return opacity;
    }

    /**
     * Opens the store listing for packageName, first through a market: URI handled by an installed
     * store app. If no app handles that URI (ActivityNotFoundException), it falls back to the
     * store's HTTP page. The intent argument is replaced, so callers may pass null, as
     * openThirdPartyApp does.
     */
    public void onGoToAnotherInAppStore(Intent intent, String packageName, Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Builds, but does not attach, the centered popup: a dimmed full-screen overlay (mainRL)
     * holding a card (ll). The card has a content area (contentLL) for a web view or an image, a
     * delayed close button and, for template "3", a row of action buttons. When the page finishes,
     * or for images when the download arrives, the overlay is passed to loaded.onWebPageLoaded,
     * which attaches it. The overlay returned is still hidden.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public View popupView(Activity a, final NotificationDetails payload, final ReadInAppNotification instance, int loadImage, WebPageLoaded loaded, JSONObject customKeys) {
        final Context context = instance.context;
        final WebView wv = new WebView(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen size in pixels, used for the card's 10% margins.
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        int color;

        /***********CODE TO CREATE THE MAIN VIEW START***********/
        final RelativeLayout mainRL = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainRLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainRL.setLayoutParams(mainRLp);
        // #CC000000 is black at alpha 0xCC, which is 204 of 255 or about 80% opaque, dimming the
        // activity behind the popup.
        mainRL.setBackgroundColor(Color.parseColor("#CC000000"));
        mainRL.setVisibility(View.GONE);
        // Registers the overlay in the shared viewsList when that list exists.
        if (WelmeTixApiCore.viewsList != null)
            WelmeTixApiCore.viewsList.add(mainRL);
        // Tapping the dimmed area outside the card hides the overlay and destroys the web view;
        // unlike the close button, it does not call setNotificationCloseListener.
        mainRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /***********CODE TO CLOSE THE POPUP WHEN USER CLICKS OUTSIDE THE MAIN LL START***********/
                v.setVisibility(View.GONE);
                wv.destroy();
                /***********CODE TO CLOSE THE POPUP WHEN USER CLICKS OUTSIDE THE MAIN LL END***********/
            }
        });
        /***********CODE TO CREATE THE MAIN VIEW END***********/

        /***********CODE TO BACKGROUND LAYOUT START***********/
        String bgColor = payload.bgColor;
        LinearLayout ll = new LinearLayout(context);
        String cta_bgColor;
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        int margins_h;
        int margins_v;
        // Margins are 10% of the screen per side, with the two screen sides swapping roles in
        // landscape. Portrait 1080x2340 gives 108 px left and right and 234 px top and bottom.
        // Landscape 2340x1080 gives margins_h = 1080*10/100 = 108 and margins_v = 2340*10/100 =
        // 234, the same values.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            margins_h = (w * 10) / 100;
            margins_v = (h * 10) / 100;
        } else {
            margins_h = (h * 10) / 100;
            margins_v = (w * 10) / 100;
        }
        popupParams.setMargins(margins_h, margins_v, margins_h, margins_v);
        ll.setLayoutParams(popupParams);
        // The card starts GONE; the load callback's setAnimation call makes it visible, as
        // WebClass does.
        ll.setVisibility(View.GONE);
        color = setColors(payload.bgColor, ll, false, false);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks inside the popup so that they don't close it
            }
        });
        /***********CODE TO BACKGROUND LAYOUT END***********/

        /***********CODE TO CONTENT LAYOUT START***********/
        final RelativeLayout contentLL = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentLLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLLParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLL.setLayoutParams(contentLLParams);
        String contentBGColor = payload.bgColor;
        // Only web content gets bgColor behind it; an image fills the content area through its own
        // background drawable.
        if (loadImage == 0)
            setColors(contentBGColor, contentLL, false, false);
        /***********CODE TO CONTENT LAYOUT END***********/

        /***********CODE TO DECLARE IMAGEVIEW FOR OTHER TYPE START***********/
        final ImageView imageView = new ImageView(context);
        // Image view used when loadImage is 1; setImage sets the bitmap as a background drawable,
        // so it stretches to the view's size.
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageViewParams);
        /***********CODE TO DECLARE IMAGEVIEW FOR OTHER TYPE END***********/

        /***********CODE TO CLOSE BTN START***********/
        final RelativeLayout rl = new RelativeLayout(context);
        // Close-button container aligned to the content area's top-right corner with 3 px margins;
        // its 7 px padding widens the tap target around the 25 px icon.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(3, 3, 3, 3);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rl.setLayoutParams(lp);
        int imageviewPadding = 7;
        rl.setPadding(imageviewPadding, imageviewPadding, imageviewPadding, imageviewPadding);
        rl.setBackgroundColor(0);

        // The 25x25 px icon is tinted with ctaBgColor. setColors gets a null view, which it
        // tolerates because its view calls sit inside try blocks, so only the returned color is
        // used. The icon drawable itself is set only after the content is ready.
        final ImageView closeImage = new ImageView(context);
        RelativeLayout.LayoutParams iv_params = new RelativeLayout.LayoutParams(25, 25);
        closeImage.setLayoutParams(iv_params);
        cta_bgColor = payload.ctaBgColor;
        color = setColors(cta_bgColor, null, false, false);
        closeImage.setColorFilter(color);

        // check opacity value of backend color string
        int opacity = getOpacity(cta_bgColor);

        // The overlay is kept as the container's tag so the click handler can hide the whole popup
        // from the clicked view.
        rl.setTag(mainRL);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /***********CODE TO CHECK IF USER CLICKED ON CLOSE BTN IN FULL POPUP, CLOSE IT START***********/
                RelativeLayout rlCheck = (RelativeLayout) view.getTag();
                rlCheck.setVisibility(View.GONE);
                wv.destroy();
                // The "crossBtn" type makes the close apply the payload's repeat-close rule;
                // isDefaultClose false keeps the nid out of the survey CTA list.
                setNotificationCloseListener(payload, instance, "crossBtn", false);
                /***********CODE TO CHECK IF USER CLICKED ON CLOSE BTN IN FULL POPUP, CLOSE IT END***********/
            }
        });
        /***********CODE TO CLOSE BTN END***********/

        if (opacity == 0) {
            rl.setVisibility(View.GONE);
        }

        /* CTA/Action Buttons */
        LinearLayout ll1 = new LinearLayout(context);
        LinearLayout ll2 = new LinearLayout(context);

        final TextView bl1 = new TextView(context);
        // Both buttons share 25 px horizontal and 18 px vertical padding and 17 sp text.
        int btnPadding_h = 25;
        int btnPadding_v = 18;
        float btnFontSize = 17;
        bl1.setPadding(btnPadding_h, btnPadding_v, btnPadding_h, btnPadding_v);
        bl1.setTextSize(btnFontSize);

        final TextView bl2 = new TextView(context);
        bl2.setPadding(btnPadding_h, btnPadding_v, btnPadding_h, btnPadding_v);
        bl2.setTextSize(btnFontSize);

        if (loadImage == 0) {
            final WebViewClient webViewClient = new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                    // The cross icon comes from an optional host drawable named "cross_nv_new" and
                    // is set only once the page has finished.
                    int b1 = context.getResources().getIdentifier("cross_nv_new", "drawable", context.getPackageName());
                    if (b1 != 0)
                        closeImage.setImageResource(b1);

                    // The overlay is shown, and it and the card are handed to the load callback,
                    // which attaches them and animates the card.
                    mainRL.setVisibility(View.VISIBLE);
                    loaded.onWebPageLoaded(mainRL, ll);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    try {
                        URL baseURL = new URL(url);
                        String host = baseURL.getHost();

                        if ("www.samplevendor.example".equals(host)) {
                            InstrumentationCallbacks.loadUrlCalled(view);
                            view.loadUrl(url);
                            return true;
                        }
                    } catch (MalformedURLException e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error53 = " + e, 0);
                    }

                    return true;
                }

            };

            // The transparent web view background lets the card's color show through, and
            // scrollbars are hidden.
            wv.setBackgroundColor(0);
            wv.setVerticalScrollBarEnabled(false);
            wv.setHorizontalScrollBarEnabled(false);
            // JavaScript and DOM storage are enabled so the page can run scripts and call the "NV"
            // bridge.
            wv.getSettings().setJavaScriptEnabled(true);
            wv.getSettings().setDomStorageEnabled(true);

            // These fields are set before the bridge is attached because its stopShowAgain methods
            // read notificationDetails and instance; building another popup or banner overwrites
            // them.
            this.nid = payload.notificationID;
            this.notificationDetails = payload;
            this.instance = instance;
            wv.addJavascriptInterface(javaScriptInterface, "NV");
            wv.setWebViewClient(webViewClient);

            // Template "101" loads a remote survey page from a URL built from device and user
            // data, template "3" loads the payload's description as inline HTML, and other
            // templates load nothing into the web view here.
            if (payload.template.equals("101")) {

                String sdkVersion = "5.3.8.2";

                /**********GET BRAND ID FROM PREFERENCES, IF IT EXISTS**********/
                int brandId = instance.prefs.getInt("bid", 0);

                /**********GET COOKIES FROM COOKIES MANAGER START**********/
                String cookiesData = null;
                // Cookie data is optional: on failure it stays null and the cookieData parameter
                // is left out of the URL.
                try {
                    NVCookiesManager cookiesManager = new NVCookiesManager(context);
                    cookiesData = cookiesManager.getCookiesData();
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error48 = " + e, 0);
                }
                /**********GET COOKIES FROM COOKIES MANAGER END**********/


                /**************************GET HEADER PARAMETERS FOR WEB INAPP START**************************/
                int appVersion = 0;
                double osVersion = 0;
                String appPackage = null;
                JSONObject userDeviceInfo = null;
                String pageName = null;
                // A failure partway leaves the remaining values at 0 or null. Null or empty values
                // are then left out of the URL, while app_version and os_version are sent as 0.
                try {
                    NVUtils nvUtils = new NVUtils(context);
                    appPackage = nvUtils.getAppPackageName();
                    pageName = NVUtils.PAGE_NAME_VALUE;
                    appVersion = nvUtils.getAppVersion();
                    osVersion = nvUtils.getOSVersion();
                    userDeviceInfo = nvUtils.getUserDeviceInfo();
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error49 = " + e, 0);
                }
                /**************************GET HEADER PARAMETERS FOR WEB INAPP END**************************/


                /**********GET DEVICE TIMEZONE/GM OFFSET START**********/
                int timezone = 0;
                try {
                    TimeZone tz_UTC = TimeZone.getTimeZone("UTC");
                    TimeZone tz_Device = TimeZone.getDefault();

                    int rawOffset_UTC = tz_UTC.getRawOffset();
                    int rawOffset_Device = tz_Device.getRawOffset();

                    // Minutes from device time to UTC, using raw offsets and so ignoring daylight
                    // saving. A device at UTC+05:30 has a raw offset of 19,800,000 ms, giving (0 -
                    // 19800000) / 60000 = -330.
                    timezone = (rawOffset_UTC - rawOffset_Device) / (1000 * 60);

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error50 = " + e, 0);
                }
                /**********GET DEVICE TIMEZONE/GM OFFSET END**********/


                /**********GET DEVICE ID, USER ID AND LANGUAGE START**********/
                String deviceID = instance.prefs.getString("ANDROID_ID", "");
                String userID = instance.prefs.getString("userID", "");
                // The language is sent as a display name rather than a code, for example "English"
                // for an English default locale.
                Locale deviceLanguage = Locale.getDefault();
                String language = deviceLanguage.getDisplayLanguage();
                /**********GET DEVICE ID, USER ID AND LANGUAGE END**********/


                /**********GET MODE FROM PREFERENCES START**********/
                String mode = instance.prefs.getString("mode", "");
                /**********GET MODE FROM PREFERENCES END**********/


                /*******GET ANALYTICS_ID CREATED AT SERVER FROM PREFERENCES START*******/
                String nvAnalyticsId = instance.prefs.getString("nv_anal_id", "");

                boolean clickIdCheck = instance.prefs.getBoolean("ClickIdCheck", false);

                // Waits for the click id lookup for at most 2 s, as this is the main thread.
                if (nvAnalyticsId.isEmpty() && !clickIdCheck) {
                    // The flag is read before each 500 ms sleep, so a flag set during the fourth
                    // sleep is not seen; the analytics ID is re-read once after the loop whether
                    // or not the flag turned true.
                    for (int tries = 0; !clickIdCheck && tries < 4; tries++) {
                        clickIdCheck = instance.prefs.getBoolean("ClickIdCheck", false);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error51 = " + e, 0);
                        }

                    }
                    nvAnalyticsId = instance.prefs.getString("nv_anal_id", "");
                }
                /*******GET ANALYTICS_ID CREATED AT SERVER FROM PREFERENCES END*******/


                /**********CREATE THE URL STRING BASED ON VARIOUS KEY VALUE PAIRS AND EVALUATE THE STRING START**********/
                String url = null;
                String host_mobile_tld = "mobile.samplevendor.example";

                try {
                    // Uri.Builder percent-encodes each query value, so JSON strings such as tokens
                    // and device_info can be passed as they are; the fixed parameters come first,
                    // then the optional ones.
                    Uri.Builder uriBuilder = new Uri.Builder().scheme("https")
                            .authority(host_mobile_tld)
                            .path("user/survey/modal")
                            .appendQueryParameter("brandid", String.valueOf(brandId))
                            .appendQueryParameter("notificationid", payload.notificationID)
                            .appendQueryParameter("sdk_version", sdkVersion)
                            .appendQueryParameter("deviceID", deviceID)
                            .appendQueryParameter("device", "1")
                            .appendQueryParameter("userID", userID)
                            .appendQueryParameter("gmOffset", String.valueOf(timezone))
                            .appendQueryParameter("clickID", nvAnalyticsId)
                            .appendQueryParameter("language", language)
                            .appendQueryParameter("mode", mode)
                            .appendQueryParameter("app_version", String.valueOf(appVersion))
                            .appendQueryParameter("os_version", String.valueOf(osVersion));

                    // Custom keys are sent as one JSON string under "tokens" only when non-null
                    // and non-empty, so {"plan":"gold"} becomes
                    // tokens=%7B%22plan%22%3A%22gold%22%7D.
                    if (customKeys != null && customKeys.length() != 0) {
                        uriBuilder.appendQueryParameter("tokens", customKeys.toString());
                    }
                    if (cookiesData != null && !cookiesData.isEmpty()) {
                        uriBuilder.appendQueryParameter("cookieData", cookiesData);
                    }
                    if (appPackage != null && !appPackage.isEmpty()) {
                        uriBuilder.appendQueryParameter("mobile_app_id", appPackage);
                    }
                    if (userDeviceInfo != null && userDeviceInfo.length() > 0) {
                        uriBuilder.appendQueryParameter("device_info", userDeviceInfo.toString());
                    }
                    if (pageName != null && !pageName.isEmpty()) {
                        uriBuilder.appendQueryParameter("screen_name", pageName);
                    }

                    // Passing the result through java.net.URL rejects a malformed address; any
                    // exception here skips loadUrl, so the page never loads and the popup is not
                    // revealed.
                    URL finalURL = new URL(uriBuilder.build().toString());
                    url = finalURL.toString();

                    InstrumentationCallbacks.loadUrlCalled(wv);
                    wv.loadUrl(url);
                    this.notificationDetails = payload;

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error44 = " + e, 0);
                }
                /**********CREATE THE URL STRING BASED ON VARIOUS KEY VALUE PAIRS AND EVALUATE THE STRING END**********/
            } else if (payload.template.equals("3")) {

                // Template "3" shows the payload's description as HTML with a null base URL;
                // JavaScript and the bridge are set up again for this web view.
                wv.getSettings().setJavaScriptEnabled(true);
                String html = "";
                wv.addJavascriptInterface(javaScriptInterface, "NV");

                String datas = payload.description;
                html = datas;

                InstrumentationCallbacks.loadUrlCalled(wv);
                wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }

            // Waits for the first pre-draw with a non-zero measured web view width, passes that
            // width to TemplateClass.setButtonsView and removes itself. Returning false cancels
            // each such draw pass, including the one that configures the buttons, so the next
            // frame draws the updated layout.
            wv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = wv.getMeasuredWidth();
                    if (finalHeight != 0) {
                        TemplateClass templateClass = new TemplateClass();
                        templateClass.setButtonsView(payload, ll1, ll2, bl1, bl2, finalHeight);
                        ViewTreeObserver obs = wv.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                    }
                    return false;
                }
            });
        } else if (loadImage == 1) {
            // For images, payload.description holds the image URL.
            String imgURL = payload.description;

            /*
             * Once the image is measured, the contentLL is resized to keep the
             * image's aspect ratio: in portrait the width follows the image and the
             * height is scaled, in landscape the height follows and the width is scaled.
             * */

            setImage(imageView, imgURL, context, loaded, mainRL, ll);

            // Tapping the image counts as a click on the first action: it reports "uniqueClick" or
            // "click", runs action, which may hide the overlay, and applies the repeat-click rule.
            imageView.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View v) {
                    if (instance.checkIfFirstClick(payload.notificationID)) {
                        instance.action = "uniqueClick";
                    } else {
                        instance.action = "click";
                    }
                    instance.notifyServer(payload);
                    action(payload, context, mainRL);
                    setNotificationCloseListener(payload, instance, "actionBtn", false);
                }
            });

            // The overlay is INVISIBLE rather than GONE so that, once attached, it is laid out and
            // the image can be measured; the pre-draw listener then makes it VISIBLE.
            mainRL.setVisibility(View.INVISIBLE);

            ViewTreeObserver vto = imageView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    int width = imageView.getMeasuredWidth();
                    int height = imageView.getMeasuredHeight();

                    // Nothing is resized until the image has a measured width; payload dimensions
                    // of 0 skip the resize but still reveal the overlay.
                    if (width != 0) {
                        if (payload.width != 0 && payload.height != 0) {

                            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                // set base rl width to given image width and height proportional to that
                                contentLL.getLayoutParams().width = width;
                                // In portrait, a measured width of 800 with a 600x400 payload
                                // gives a height of 800*400/600 = 533, because integer division
                                // truncates.
                                contentLL.getLayoutParams().height = (width * payload.height) / payload.width;
                            } else {
                                // set base rl height to given image height and width proportional to that
                                contentLL.getLayoutParams().height = height;
                                // In landscape, a measured height of 500 with a 600x400 payload
                                // gives a width of 500*600/400 = 750.
                                contentLL.getLayoutParams().width = (height * payload.width) / payload.height;
                            }
                        }

                        contentLL.invalidate();

                        mainRL.setVisibility(View.VISIBLE);

                        int cross_nv_new = context.getResources().getIdentifier("cross_nv_new", "drawable", context.getPackageName());
                        if (cross_nv_new != 0)
                            closeImage.setImageResource(cross_nv_new);

                        ViewTreeObserver obs = imageView.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                    }
                    return false;
                }
            });
        }

        /*-------------setting close button visibility-------------*/
        setCloseButtonVisibility(payload, rl, closeImage, contentLL);

        /***********SETUP BUTTON ONE START***********/
        bl1.setOnClickListener(new View.OnClickListener() {
            // First button: reports a click, runs the first action and applies the repeat-click
            // rule, so the click is reported before NVClickHandler starts.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (instance.checkIfFirstClick(payload.notificationID)) {
                    instance.action = "uniqueClick";
                } else {
                    instance.action = "click";
                }
                instance.notifyServer(payload);
                action(payload, context, mainRL);
                setNotificationCloseListener(payload, instance, "actionBtn", false);
            }
        });
        /***********SETUP BUTTON ONE END***********/

        /***********SETUP BUTTON TWO START***********/
        bl2.setOnClickListener(new View.OnClickListener() {
            // Second button: same sequence, but with actionTwo, so NVClickHandler gets the second
            // action's fields.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (instance.checkIfFirstClick(payload.notificationID)) {
                    instance.action = "uniqueClick";
                } else {
                    instance.action = "click";
                }
                instance.notifyServer(payload);
                actionTwo(payload, context, mainRL);
                setNotificationCloseListener(payload, instance, "actionBtn", false);
            }
        });
        /***********SETUP BUTTON TWO END***********/

        /***********CODE TO ADD CONTENT LAYOUT TO POPUP LAYOUT BASED ON TYPE START***********/
        if (loadImage == 0) {
            // Exactly one content view goes into the content area; the close container is added
            // after it by the delayed task, so it draws on top.
            contentLL.addView(wv);
        } else {
            contentLL.addView(imageView);
        }
        /***********CODE TO ADD CONTENT LAYOUT TO POPUP LAYOUT BASED ON TYPE END***********/

        /***********CODE TO ADD CLOSE AND ACTION LAYOUT TO POPUP LAYOUT START***********/
        ll.addView(contentLL);
        // The button row is added only for template "3" with web content and at least one
        // non-empty action text. For example, actionText "Buy" with a null actionTextTwo
        // qualifies, while two empty strings do not.
        if (payload.actionText != null || payload.actionTextTwo != null) {
            if ((payload.actionText != null && !payload.actionText.isEmpty()) || (payload.actionTextTwo != null && !payload.actionTextTwo.isEmpty())) {
                if (payload.template.equals("3") && loadImage == 0) {
                    ll.addView(ll1);
                }
            }
        }
        // The card goes into the overlay last, and the overlay is returned without being attached.
        mainRL.addView(ll);
        /***********CODE TO ADD CLOSE AND ACTION LAYOUT TO POPUP LAYOUT END***********/

        return mainRL;
    }

    /**
     * Maps payload.animation codes "0" to "14" to the animate methods; any other code matches no
     * case, so a view that is still GONE stays hidden.
     */
    public void setAnimation(NotificationDetails payload, Activity a, View child) {

        /***********GET ANIMATION TYPE FROM PAYLOAD START***********/
        switch (payload.animation) {
            case "0":
                animateNone(child, a);
                break;
            case "1":
                animateBounce(child, a);
                break;
            case "2":
                animateShake(child, a);
                break;
            case "3":
                animateSlideInUp(child, a);
                break;
            case "4":
                animateSlideInDown(child, a);
                break;
            case "5":
                animateSlideInLeft(child, a);
                break;
            case "6":
                animateSlideInRight(child, a);
                break;
            case "7":
                animateZoomIn(child, a);
                break;
            case "8":
                animateRollIn(child, a);
                break;
            case "9":
                animateRotateIn(child, a);
                break;
            case "10":
                animateRotateInDownLeft(child, a);
                break;
            case "11":
                animateRotateInDownRight(child, a);
                break;
            case "12":
                animateRotateInUpLeft(child, a);
                break;
            case "13":
                animateRotateInUpRight(child, a);
                break;
            case "14":
                animateZoomRotate(child, a);
                break;
        }
        /***********GET ANIMATION TYPE FROM PAYLOAD END***********/
    }

    /**
     * Starts NVClickHandler with the notification ID and the chosen action's fields. A clickBtn of
     * 1 uses the first set and 2 the second; any other value sends only isFromInApp and nid.
     * CLEAR_TOP with SINGLE_TOP reuses an NVClickHandler already on top of its task, and NEW_TASK
     * allows starting from a context that is not an activity.
     */
    public void setClickAction(NotificationDetails payload, final int clickBtn) {

        try {
            NVLogger.nv_log(context, NVLogger.LogLevel.INFO, TAG, "click action", 0);

            eventResHandler.set("Banner Clicked",
                    "success",
                    "InApp Banner clicked.", 15.16, "banner");

            Intent intent = new Intent(context, NVClickHandler.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isFromInApp", true);
            intent.putExtra("nid", payload.notificationID);

            if (clickBtn == 1) {
                // Both "activityToLaunch" and "url" carry the same action URL.
                intent.putExtra("activityToLaunch", payload.actionUrl);
                // toString on a null actionParamsArray or actionExtra throws; the outer catch logs
                // it and no activity is started.
                intent.putExtra("actionParamsArray", payload.actionParamsArray.toString());
                intent.putExtra("target", payload.actionTarget);
                intent.putExtra("url", payload.actionUrl);
                intent.putExtra("clickButton", "1");
                intent.putExtra("callToAction", "1");
                intent.putExtra("actionExtra", payload.actionExtra.toString());

            } else if (clickBtn == 2) {
                intent.putExtra("activityToLaunch", payload.actionUrlTwo);
                intent.putExtra("actionParamsArray", payload.actionParamsArrayTwo.toString());
                intent.putExtra("target", payload.actionTargetTwo);
                intent.putExtra("url", payload.actionUrlTwo);
                intent.putExtra("clickButton", "2");
                intent.putExtra("callToAction", "2");
                intent.putExtra("actionExtra", payload.actionExtraTwo.toString());
            }

            // A start failure is logged separately from errors that occur while building the
            // intent.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error18 = " + e, 1);
            }
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error19 = " + e, 0);
        }
    }

    /**
     * Adds closeImage into rl, and rl into contentLL, after the payload's delay in seconds. A
     * value of "0" never adds them, so there is no close button. "3" adds them after 3000 ms, and
     * values of 5000 or more are treated as 0 s and added at once. A non-numeric value throws
     * NumberFormatException, which is caught and logged, and no button is added.
     */
    public void setCloseButtonVisibility(NotificationDetails payload, final RelativeLayout rl, final ImageView closeImage, final RelativeLayout contentLL) {
        try {

            /*
             * store the value of nv_closeBtnShowTime (in seconds) value in an int
             * if the nv_closeBtnShowTime == 0, don't show the X btn, otherwise show the cross button after nv_closeBtnShowTime seconds
             * */

            /*--------get when to show close button from payload--------*/
            if (payload.nv_closeBtnShowTime.equals("0")) {
                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "InApp's close button is off from Samplevendor panel for NID: " + payload.notificationID + ".", 0);
            } else {
                int showCloseImageAfter = Integer.parseInt(payload.nv_closeBtnShowTime);
                if (showCloseImageAfter >= 5000) {
                    showCloseImageAfter = 0;
                }
                // The delay is converted from seconds to milliseconds here; new Handler() binds to
                // the calling thread's looper, so this must run on a looper thread such as the
                // main one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        /*--------Add the Close Button Imageview to another RelativeLayout Element--------*/
                        rl.addView(closeImage);

                        contentLL.addView(rl);
                    }
                }, showCloseImageAfter * 1000);
            }

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error47 = " + e, 0);
        }
    }

    /**
     * Parses a backend color, applies it to the view as a background (or as text color when
     * isTextView is set) and returns the ARGB int. "#" strings go through Color.parseColor;
     * "rgba(r,g,b,a)" is split into integer channels and an alpha fraction scaled by 255. An empty
     * string or any other first letter returns -1, which is opaque white (0xFFFFFFFF), and changes
     * nothing. A null view is allowed because the view call fails inside try and is logged.
     */
    public int setColors(String color, View view, boolean isTextView, boolean changeopacity) {

        int color1 = -1;

        if (color.length() != 0) {

            String firstLetter = color.substring(0, 1);

            switch (firstLetter) {
                case "#":
                    try {
                        if (!isTextView) {
                            view.setBackgroundColor(Color.parseColor(color));
                        } else {
                            ((TextView) view).setTextColor(Color.parseColor(color));
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error45 = " + e, 0);
                    }
                    color1 = Color.parseColor(color);
                    break;
                case "r":
                    /***********CODE TO GET RGB INT VALUES AND ALPHA FLOAT VALUE FROM BACKEND COLOR STRING START***********/
                    List<String> list = Arrays.asList(color.substring(5, color.length() - 1).split(","));
                    float opacity;

                    // With changeopacity set, a zero alpha becomes fully opaque, so
                    // "rgba(0,0,0,0)" yields 0xFF000000 instead of transparent.
                    if (changeopacity && Float.parseFloat(list.get(3)) == 0)
                        opacity = 1;
                    else
                        opacity = Float.parseFloat(list.get(3));


                    int r = Integer.parseInt(list.get(0));
                    int g = Integer.parseInt(list.get(1));
                    int b = Integer.parseInt(list.get(2));
                    /***********CODE TO GET RGB INT VALUES AND ALPHA FLOAT VALUE FROM BACKEND COLOR STRING END***********/

                    try {
                        if (!isTextView) {
                            // Alpha is truncated: 0.5 gives (int) 127.5 = 127, and 1 gives 255.
                            view.setBackgroundColor(Color.argb((int) (opacity * 255.0f), r, g, b));
                        } else {
                            ((TextView) view).setTextColor(Color.argb((int) (opacity * 255.0f), r, g, b));
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error46 = " + e, 0);
                    }
                    color1 = Color.argb((int) (opacity * 255.0f), r, g, b);
                    break;
            }
        }
        return color1;
    }

    /**
     * Downloads and decodes the image on a new thread, then on the main looper sets it as the
     * view's background and calls loaded with the popup view and card. A null bitmap from
     * undecodable data, or an IOException, means the callback is never called, so a popup waiting
     * on it is not attached. loaded may be null, as it is for banner images.
     */
    public void setImage(final ImageView view, final String imgURL, final Context context, final WebPageLoaded loaded, final View poupView, final LinearLayout popupLL) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imgURL);
                    Bitmap mBitmap;
                    // try-with-resources closes the stream even if decoding fails.
                    try (InputStream in = url.openStream()) {
                        mBitmap = BitmapFactory.decodeStream(in);
                    }
                    Drawable drawable = new BitmapDrawable(context.getResources(), mBitmap);

                    if (mBitmap != null) {
                        // Views may only be touched on the main thread, hence the post to the
                        // context's main looper.
                        new Handler(context.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // As a background, the bitmap is scaled to whatever size the view
                                // is laid out at.
                                view.setBackgroundDrawable(drawable);
                                if (loaded != null) {
                                    loaded.onWebPageLoaded(poupView, popupLL);
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                }
            }
        });
        t.start();
    }

    /**
     * Applies the payload's repeat rule after a close or an action tap, using nv_repeatClose for
     * "crossBtn" and nv_repeatClick for anything else. "501" stores nothing, "0" adds the nid to
     * the session list, and a number of days N stores the nid with a resume date N*24 hours ahead
     * in NV_ClosedNotificationList. If the nid is already in the survey CTA list, nothing further
     * happens.
     */
    public void setNotificationCloseListener(NotificationDetails payload, ReadInAppNotification instance, String btnType, boolean isDefaultClose) {

        NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,"InApp Showing Rules",0);

        String nid = payload.notificationID;
        String condition_value = "";

        if (btnType.equals("crossBtn")) {
            condition_value = payload.nv_repeatClose;
        } else {
            condition_value = payload.nv_repeatClick;
        }

        boolean isRecord = false;
        // Linear search of the shared survey CTA list; a match means the nid was already recorded
        // there, and no rule is applied again.
        int surveyCTAClickedListLength = WelmeTixApiCore.nv_surveyCTAClickedList.length();


        if (surveyCTAClickedListLength > 0) {

            for (int j = 0; j < WelmeTixApiCore.nv_surveyCTAClickedList.length(); j++) {
                try {
                    // An entry whose nid cannot be read logs the JSONException, and the search
                    // continues with the next entry.
                    String recordNID = WelmeTixApiCore.nv_surveyCTAClickedList.getJSONObject(j).getString("nid");
                    if (recordNID.equals(nid)) {
                        isRecord = true;
                        break;
                    }
                } catch (JSONException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error52 = " + e, 0);
                }
            }

        }


        if (!isRecord) {

            // check if action button is clicked or not. add the nid to the array if it is.
            if (isDefaultClose && !condition_value.equals("501")) {
                JSONObject arrayElement = new JSONObject();
                try {
                    arrayElement.put("nid", nid);
                    WelmeTixApiCore.nv_surveyCTAClickedList.put(arrayElement);
                } catch (JSONException e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error54 = " + e, 0);
                }

                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "----------Data stored in SurveyList---------", 2);
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "" + WelmeTixApiCore.nv_surveyCTAClickedList, 2);
            }

            // also check if 'repeat' is set to 501, 0 or others

            try {
                // With "501" the notification keeps showing; only a log line is written.
                if (condition_value.equals("501")) {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Banner with NID = " + nid + " loads every time.", 0);

                } else if (condition_value.equals("0")) {
                    /*************CODE TO SET NOTIFICATION TO BE NOT SHOWN FOR THE CURRENT SESSION START*************/
                    /* Code to check whether the nid already exists in the session list */
                    JSONObject arrayElement;

                    // Adds the nid to the session list at most once, so repeated closes do not
                    // duplicate entries.
                    boolean isExists = false;
                    int length = WelmeTixApiCore.nv_inAppSessionList.length();
                    if (length > 0) {
                        for (int j = 0; j < WelmeTixApiCore.nv_inAppSessionList.length(); j++) {
                            String prevNID = WelmeTixApiCore.nv_inAppSessionList.getJSONObject(j).getString("nid");
                            if (prevNID.equals(nid)) {
                                isExists = true;
                                break;
                            }
                        }
                    }
                    if (!isExists) {
                        arrayElement = new JSONObject();
                        arrayElement.put("nid", nid);
                        WelmeTixApiCore.nv_inAppSessionList.put(arrayElement);
                    }

                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "--------Per Session Data Saved---------", 2);
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "" + WelmeTixApiCore.nv_inAppSessionList, 2);
                    /*************CODE TO SET NOTIFICATION TO BE NOT SHOWN FOR THE CURRENT SESSION END*************/

                } else {
                    /*************CODE TO STORE NID ALONG WITH LIFESPAN FOR N DAYS IN PREFERENCES START*************/
                    /* Code to drop an existing entry of the nid from closeNotificationList */
                    JSONObject arrayElement;
                    JSONArray prefJSONArray;

                    // Any existing entry for the nid is removed first, so the list keeps one entry
                    // per nid and a later close replaces its resume date; a missing or null
                    // preference starts an empty list.
                    if (instance.prefs.contains("NV_ClosedNotificationList")) {
                        String prefStrignArray = instance.prefs.getString("NV_ClosedNotificationList", null);
                        if (prefStrignArray != null) {
                            prefJSONArray = new JSONArray(prefStrignArray);

                            if (prefJSONArray.length() > 0) {
                                for (int x = 0; x < prefJSONArray.length(); x++) {
                                    String prevNID = prefJSONArray.getJSONObject(x).getString("nid");
                                    if (prevNID.equals(nid)) {
                                        prefJSONArray.remove(x);
                                        break;
                                    }
                                }
                            }
                        } else {
                            prefJSONArray = new JSONArray();
                        }
                    } else {
                        prefJSONArray = new JSONArray();
                    }

                    // Days become hours: "3" gives 24 * 3 = 72, so the resume date is now plus 72
                    // hours. A non-numeric rule throws NumberFormatException, which is caught
                    // below, and nothing is saved.
                    int noOfDaysToExpire = 24 * Integer.parseInt(condition_value);
                    String expireDate = DateUtils.getDateWithAdditionalHrs(String.valueOf(noOfDaysToExpire));

                    arrayElement = new JSONObject();
                    arrayElement.put("nid", nid);
                    arrayElement.put("conditionVal", condition_value);
                    arrayElement.put("resumeDate", expireDate);
                    prefJSONArray.put(arrayElement);
                    // apply writes the preference asynchronously, while reads from the same
                    // preferences object see the new list right away.
                    SharedPreferences.Editor editor = instance.prefs.edit();
                    editor.putString("NV_ClosedNotificationList", prefJSONArray.toString());
                    editor.apply();
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "--------Updated Data Saved---------", 2);
                    NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "" + prefJSONArray, 2);

                    /*************CODE TO STORE NID ALONG WITH LIFESPAN IN PREFERENCES END*************/
                }
            } catch (Exception e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error52 = " + e, 0);
            }
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "For Current Session SURVEY_CTA is clicked for NID = " + nid + ", so don't proceed further", 2);
        }

    }

    /**
     * Puts the banner above the activity's content in a vertical LinearLayout, so it pushes the
     * content down rather than overlaying it as bottomBanner does. The banner appears 2000 ms
     * later through setAnimation and is reported as a view immediately.
     */
    public void topBanner(NotificationDetails payload, final ReadInAppNotification instance, final int loadImage) {
        final Activity a = (Activity) instance.context;
        final ViewGroup contentView = (ViewGroup) a.findViewById(android.R.id.content);
        final View activityView = contentView.getChildAt(0);
        final LinearLayout linearLayout = new LinearLayout(instance.context);
        RelativeLayout.LayoutParams mainRLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(mainRLp);
        activityView.setLayoutParams(mainRLp);
        if (activityView.getParent() != null)
            ((ViewGroup) activityView.getParent()).removeView(activityView);

        final View b = topBannerView(instance.context, payload, instance, loadImage);
        b.setVisibility(View.GONE);
        linearLayout.addView(b);
        // The banner is added before the activity view so it sits at the top of the vertical
        // layout.
        linearLayout.addView(activityView);

        a.setContentView(linearLayout);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAnimation(payload, a, b);
            }
        }, 2000);

        if (instance.checkIfFirstView(payload.notificationID, true)) {
            instance.action = "uniqueView";
        } else {
            instance.action = "view";
        }
        instance.notifyServer(payload);
    }

    /**
     * Builds the banner shared by topBanner and bottomBanner: a full-width RelativeLayout holding
     * either an inline HTML web view or a downloaded image, with a close button added after the
     * payload's delay. A tap on the content counts as a click on the first action. The banner is
     * returned unattached, and callers set its visibility and position.
     */
    @SuppressLint({"ClickableViewAccessibility", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    public View topBannerView(final Context context, final NotificationDetails payload, final ReadInAppNotification instance, int loadImage) {
        // create a relative layout for the banner
        final RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(layoutParams);
        // setColors already sets the background; setting the returned int again means an empty or
        // unrecognised bgColor leaves the banner opaque white (-1).
        int color = setColors(payload.bgColor, rl, false, false);
        rl.setBackgroundColor(color);
        if (WelmeTixApiCore.viewsList != null)
            WelmeTixApiCore.viewsList.add(rl);

        // create a relative layout which follows the height of the banner content
        final RelativeLayout rl2 = new RelativeLayout(context);
        // rl2 takes the web view's measured height in the pre-draw listener below.
        rl2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (loadImage == 0) {
            WebView wv = new WebView(context);
            String datas = payload.description;
            String html = datas;
            InstrumentationCallbacks.loadUrlCalled(wv);
            // Loads payload.description as HTML with a null base URL; the fields are stored so the
            // bridge's calls from the page apply to this payload.
            wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            wv.getSettings().setJavaScriptEnabled(true);
            this.nid = payload.notificationID;
            this.notificationDetails = payload;
            this.instance = instance;

            wv.addJavascriptInterface(javaScriptInterface, "NV");
            wv.setBackgroundColor(0);

            // ACTION_DOWN counts as a click and runs the first action, which may hide the banner.
            // Returning true consumes every touch, so the page itself does not receive taps or
            // scrolls.
            wv.setOnTouchListener(new View.OnTouchListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                        if (instance.checkIfFirstClick(payload.notificationID)) {
                            instance.action = "uniqueClick";
                        } else {
                            instance.action = "click";
                        }
                        instance.notifyServer(payload);
                        action(payload, context, rl);
                    }
                    return true;
                }
            });
            rl.addView(wv);

            // Once the web view has a height, rl2 is given the same height and the listener
            // removes itself; returning false cancels each such draw pass.
            wv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = wv.getMeasuredHeight();
                    if (finalHeight != 0) {
                        rl2.getLayoutParams().height = finalHeight;
                        rl2.requestLayout();
                        ViewTreeObserver obs = wv.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                    }
                    return false;
                }
            });

        } else if (loadImage == 1) {
            final ImageView imageView = new ImageView(context);
            // The image is downloaded with no callback because the banner is revealed by its
            // caller's animation, not by load completion; a tap on the banner counts as a click on
            // the first action.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            String imgURL = payload.description;
            setImage(imageView, imgURL, context, null, null, null);
            rl.addView(imageView);

            rl.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View v) {
                    if (instance.checkIfFirstClick(payload.notificationID)) {
                        instance.action = "uniqueClick";
                    } else {
                        instance.action = "click";
                    }
                    instance.notifyServer(payload);

                    action(payload, context, rl);
                }
            });
        }
        rl.addView(rl2);

        RelativeLayout rl3 = new RelativeLayout(context);
        RelativeLayout.LayoutParams closeIV_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The close container sits on the right with 4 px and 2 px margins, is centred vertically
        // only for web banners, and has 14 px padding around the 25 px icon.
        closeIV_params.setMargins(4, 2, 4, 2);
        closeIV_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (loadImage == 0) {
            closeIV_params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        rl3.setLayoutParams(closeIV_params);
        int imageviewPadding = 14;
        rl3.setPadding(imageviewPadding, imageviewPadding, imageviewPadding, imageviewPadding);
        color = setColors(payload.bgColor, rl3, false, false);
        // The container background is transparent, so only the tinted icon shows.
        rl3.setBackgroundColor(0);

        // this is the close image which will be a child of rl3
        ImageView imageView0 = new ImageView(context);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(25, 25);
        imageView0.setLayoutParams(imageViewParams);
        // Without a host drawable named "cross_nv_new", the image view stays empty.
        int drawableId = context.getResources().getIdentifier("cross_nv_new", "drawable", context.getPackageName());
        if (drawableId != 0)
            imageView0.setImageResource(drawableId);
        imageView0.setColorFilter(setColors(payload.ctaBgColor, null, false, false));
        // The banner is kept as the tag so the close handler hides the whole banner and applies
        // the repeat-close rule.
        rl3.setTag(rl);
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout rlCheck = (RelativeLayout) view.getTag();
                rlCheck.setVisibility(View.GONE);
                setNotificationCloseListener(payload, instance, "crossBtn", false);
            }
        });
        // Schedules adding the icon into rl3, and rl3 into the banner, after the payload's close
        // delay.
        setCloseButtonVisibility(payload, rl3, imageView0, rl);
        return rl;
    }

    /**
     * Callback from popupView and setImage once content is ready: v is the overlay to attach and
     * ll the card to animate.
     */
    public interface WebPageLoaded {
        void onWebPageLoaded(View v, LinearLayout ll);
    }

    /**
     * Load callback used by popup: wraps the activity's current root content and the popup overlay
     * in a new RelativeLayout, makes it the content view and animates the card. As an inner class
     * it uses the outer context field for the new layout.
     */
    public class WebClass implements WebPageLoaded {
        public Activity a;
        public View mainView;
        public RelativeLayout mainRL;
        public NotificationDetails notificationDetails;

        public WebClass(Activity a, NotificationDetails payload) {
            this.a = a;
            this.notificationDetails = payload;
        }

        @Override
        public void onWebPageLoaded(View v, LinearLayout ll) {

            final ViewGroup contentView = (ViewGroup) a.findViewById(android.R.id.content);
            // The first child of android.R.id.content is the activity's own root view; it is
            // detached first because a view can have only one parent.
            mainView = contentView.getChildAt(0);
            mainRL = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainRLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainRL.setLayoutParams(mainRLp);
            FrameLayout.LayoutParams deckParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            mainView.setLayoutParams(deckParams);
            if (mainView.getParent() != null)
                ((ViewGroup) mainView.getParent()).removeView(mainView);
            mainRL.addView(mainView);

            // The overlay is added after the activity view, so it draws on top; a null v attaches
            // only the activity view.
            if (v != null) {
                if (v.getParent() != null)
                    ((ViewGroup) v.getParent()).removeView(v);
                mainRL.addView(v);
            }
            a.setContentView(mainRL);
            // Animates the card, which popupView built GONE; setAnimation makes it visible.
            setAnimation(notificationDetails, a, ll);
        }
    }
}
