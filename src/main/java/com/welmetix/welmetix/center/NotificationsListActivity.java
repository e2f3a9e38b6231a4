/*
 * Builds a notification center screen entirely in code. The screen is a vertical root layout
 * holding a configurable action bar, an optional rounded header, and one of three bodies: a
 * swipe-to-delete list, up to three tabs backed by a ViewPager, or an empty-state view. onCreate
 * builds the fixed parts, shows a blocking spinner, then initializeInstances either shows the
 * cached list or starts NotificationCenterApiAsync; that request's callback replaces the shared
 * static listDetails and rebuilds through mainView. mainView first drops entries the user deleted
 * earlier, then picks the tabbed or plain layout. View statistics and stored click ids are
 * processed on background threads. Several fields are static and shared with the adapter and
 * callbacks, so the most recently created instance owns them.
 */
package com.welmetix.welmetix.center;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.api.NotificationCenterApiAsync;
import com.welmetix.welmetix.api.SendStatsClass;
import com.welmetix.welmetix.downloaders.BitmapImageTask;
import com.welmetix.welmetix.inapp.StoredListDetails;
import com.welmetix.welmetix.interfaces.BitmapAsyncResponse;
import com.welmetix.welmetix.interfaces.NotificationCenterInterface;
import com.welmetix.welmetix.interfaces.OnNotificationViewInCenter;
import com.welmetix.welmetix.interfaces.OnTabUnreadPushCountListener;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVManifestWorker;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.internal.ObjectSerializer;
import com.welmetix.welmetix.internal.SwipeHelper;
import com.welmetix.welmetix.utilities.DateUtils;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsListActivity extends FragmentActivity {
    /**
     * Callback given to getAPiCallbackToShowView, stored in a static slot before the async request
     * starts, so it is replaced each time a request is made.
     */
    public static NotificationCenterInterface centerInterface;
    /**
     * Adapter of the plain list built by buildWithoutTabUI. It is static so hitApi and mainView
     * can call notifyDataSetChanged after changing listDetails; it stays null until the first
     * plain list is built.
     */
    public static RecyclerView.Adapter mAdapter;
    /**
     * Static empty-view callback set through ShowEmptyNCListener and invoked by
     * ShowEmptyNCCallback. This lets code without a reference to the activity swap the list for
     * the empty view.
     */
    public static ShowEmptyNCInterface showEmptyNCInterface;
    /**
     * This instance's own registration. onDestroy compares it with the static slot so it clears
     * that slot only when no newer instance has replaced it.
     */
    private ShowEmptyNCInterface emptyNCInterface;
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView notificationRV;
    public AlertDialog.Builder alertDialogBuilder;
    public String android_id;
    public int bid;
    public String bid_e;
    public LinearLayout mainLayout;
    public WelmeTixApiCore welmeTixApi = null;
    public NVPreferenceManager prefsMgr;
    public String subscriptionID;
    /**
     * Normalised to 0 or 1 in onCreate from the nv_show_NC_header integer resource; 1 adds the
     * rounded header above the list or pages.
     */
    public int showHeader = 1;
    /**
     * Spinner created by showDialog before any content exists. Each path that finishes the body
     * (plain list, tabs, empty view) dismisses it, and so does onDestroy.
     */
    public AlertDialog alertDialog = null;
    /**
     * Passed to addListToPreference in onCreate.
     */
    public ArrayList<StoredListDetails> detailsArrayList = new ArrayList<>();
    /**
     * Read from the launching intent's "dismiss" extra, keeping 0 when the extra is absent.
     */
    public int dismiss = 0;
    public String userID;
    private final String TAG = "NV-NLA";
    /**
     * Current notification list, shared across instances and with background threads. Removals in
     * mainView and the snapshot in centerNotificationsClickData both lock on the class object.
     */
    private static ArrayList<NotificationsListDetails> listDetails;
    /**
     * Filtered lists at indexes 4 to 6 of getDataForFragments. They are used for view counting
     * when the tab at position 0, 1 or 2 is first viewed, and tab1List also feeds the plain list
     * when there are too few tabs.
     */
    private ArrayList<NotificationsListDetails> tab1List = null, tab2List = null, tab3List = null;
    /**
     * Per-tab lists at indexes 1 to 3 of getDataForFragments. They decide through authenticateTab
     * whether each tab is added, and they are passed to the unread-count query.
     */
    public ArrayList<NotificationsListDetails> tabOneList = null, tabTwoList = null, tabThreeList = null;
    public NVUtils nvUtils;
    public Typeface nv_customFont;
    private UIUtils uiUtils;
    private NVTabConfig config1;
    /**
     * Makes buildWithoutTabUI report views only on its first build; a rebuild after the API
     * refresh skips checkViewCount so views are not sent twice.
     */
    private boolean checkIfMainViewAlreadyLoaded = false;
    /**
     * One flag per tab position, so view statistics and badge hiding happen at most once per
     * position for each activity instance.
     */
    private boolean isTab1Viewed = false, isTab2Viewed = false, isTab3Viewed = false;
    /**
     * Read from the tab config's "totalTabCount". A value above 1 builds tabs; otherwise the plain
     * list is built from tab1List.
     */
    private int totalTabCount = 0;

    /**
     * Static entry point that swaps the registered list for the empty view; it does nothing when
     * no listener is registered, for example after onDestroy has cleared it.
     */
    public static void ShowEmptyNCCallback() {
        if (showEmptyNCInterface != null) {
            showEmptyNCInterface.showEmptyView();
        }
    }

    /**
     * A count of 0 or below leaves the tab without a badge. For a count of 5 the badge shows "5"
     * in colours taken from resources, falling back to white text on red.
     */
    private void addBadgeToTab(int unreadCount, TabLayout.Tab tab) {
        if (unreadCount > 0) {
            BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
            badgeDrawable.setNumber(unreadCount);
            badgeDrawable.setBadgeTextColor(uiUtils.getColor("nv_center_tab_badge_textColor", "#ffffff"));
            badgeDrawable.setBackgroundColor(uiUtils.getColor("nv_center_tab_badge_bg", "#ff0000"));
        }
    }

    /**
     * Builds the plain list body. It reports views on the first build only, optionally adds the
     * header, creates a RecyclerView bound to the given list, adds a swipe Delete button,
     * registers the empty-view swap, scrolls to the top, dismisses the spinner and finally
     * attaches the column to mainLL.
     */
    @SuppressLint("RestrictedApi")
    private void buildWithoutTabUI(LinearLayout mainLL, ArrayList<NotificationsListDetails> list) {
        if (!checkIfMainViewAlreadyLoaded) {
            checkViewCount(list);
        }
        // The header goes on the activity root; every caller passes that same root as mainLL, so
        // it lands just before the list column added at the end.
        if (showHeader == 1) {
            mainLayout.addView(headerView(26));
        }
        LinearLayout mv = new LinearLayout(this);
        LinearLayout.LayoutParams mvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mv.setLayoutParams(mvParams);
        mv.setOrientation(LinearLayout.VERTICAL);
        // The static field is replaced here, so hitApi always refreshes the most recently built
        // list.
        notificationRV = new RecyclerView(this);
        RecyclerView.LayoutParams rvParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        notificationRV.setLayoutParams(rvParams);
        notificationRV.setId(R.id.nv_recycler_view);
        notificationRV.setHasFixedSize(true);
        notificationRV.setItemViewCacheSize(20);
        notificationRV.setDrawingCacheEnabled(true);
        notificationRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mv.addView(notificationRV);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        notificationRV.setLayoutManager(mLayoutManager);
        notificationRV.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same list object that the caller holds. Later removals from
        // listDetails are therefore seen by the adapter once notifyDataSetChanged is called, which
        // mainView does after each removal.
        mAdapter = new NotificationRV_CustomAdapter(this, list, notificationRV);
        notificationRV.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        int nv_removeIconID;

//        logic for buttons and swipe helper
        String nv_removeIconName;

        int nv_removeIconName_type;

        /* logic for image name for deleting item in recycler*/
        nv_removeIconName_type = getResources().getIdentifier("nv_center_removeIconName", "string", getPackageName());
        if (nv_removeIconName_type != 0) {
            nv_removeIconName = getResources().getString(nv_removeIconName_type);
            if (nv_removeIconName != null && !nv_removeIconName.isEmpty()) {
                nv_removeIconID = getResources().getIdentifier(nv_removeIconName, "drawable", getPackageName());
                /*if the icon is not found then use default image*/
                if (nv_removeIconID == 0) {
                    nv_removeIconID = R.drawable.nv_delbtn;
                }
            } else {
                /*if Image Name is not defined use default image*/
                nv_removeIconID = R.drawable.nv_delbtn;
            }
        } else {
            /*if Image Name is not defined use default image*/
            nv_removeIconID = R.drawable.nv_delbtn;
        }

        /*Start- Logic for Image background color for deleting item in recycler */
        int nv_removeIcon_bgColor;
        int nv_removeIcon_bgColorID;
        // The colour resource is optional; when it is absent the value 0 is passed to the button
        // unchanged.
        nv_removeIcon_bgColor = getResources().getIdentifier("nv_center_removeIconBg", "color", getPackageName());
        nv_removeIcon_bgColorID = nv_removeIcon_bgColor != 0 ? getResources().getColor(nv_removeIcon_bgColor) : 0;
        /*End- Logic for Image background color for deleting item in recycler */

        final int finalButtonId = nv_removeIconID;
        final int finale_RemoveIcon_bgColor = nv_removeIcon_bgColorID;

        //Swipe handler
        new SwipeHelper(this, notificationRV) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new SwipeHelper.UnderlayButton("Delete",
                        finalButtonId,
                        finale_RemoveIcon_bgColor,
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                NotificationRV_CustomAdapter.removeNotifCallback(pos);
                            }
                        }, NotificationsListActivity.this.getResources()));
            }
        };
        // When ShowEmptyNCCallback fires, the list column is cleared and replaced in place by the
        // empty view, leaving the header and action bar untouched.
        ShowEmptyNCListener(new ShowEmptyNCInterface() {
            @Override
            public void showEmptyView() {
                mv.removeAllViews();
                mv.addView(setEmptyView());
            }
        });
        // Starts at the first item, using a fresh RecyclerView.State because none is available
        // outside a layout pass.
        notificationRV.getLayoutManager().smoothScrollToPosition(notificationRV, new RecyclerView.State(), 0);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        mainLL.addView(mv);

        checkIfMainViewAlreadyLoaded = true;
    }

    /**
     * Prunes the stored list of clicked notification ids, under key nv_clicked_nid_in_center, to
     * those still present in listDetails. The work runs on a background thread. For example, with
     * stored ["a","b","c"] and a list holding b and c, ["b","c"] is written back. When nothing
     * matches, the stored list is empty, or the key is absent, the key ends up deleted. If
     * listDetails is null, copying it throws before the delete step, so the stored ids are left as
     * they were and the error is logged.
     */
    private void centerNotificationsClickData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray clickDataArray = new JSONArray();
                    if (prefsMgr.readP().contains("nv_clicked_nid_in_center")) {
                        String clickDataList = prefsMgr.readP().getString("nv_clicked_nid_in_center", null);
                        if (clickDataList != null && !clickDataList.isEmpty()) {
                            JSONArray clickData = new JSONArray(clickDataList);
                            ArrayList<NotificationsListDetails> snapshot;
                            // Copies the list under the class lock so that mainView's removals
                            // cannot change it during the scan below.
                            synchronized (NotificationsListActivity.class) {
                                snapshot = new ArrayList<>(listDetails);
                            }
                            if (clickData.length() > 0 && snapshot.size() > 0) {
                                String nid_name = "";
                                // For each list entry, scans the stored ids and stops at the first
                                // match, leaving nid_name holding that id. A nid shared by two
                                // list entries is therefore written twice.
                                for (int i = 0; i < snapshot.size(); i++) {
                                    NotificationsListDetails detail = snapshot.get(i);
                                    String nid_list = detail.nid;
                                    boolean failed = true;
                                    for (int j = 0; j < clickData.length(); j++) {
                                        nid_name = clickData.getString(j);
                                        if (nid_list.equals(nid_name)) {
                                            failed = false;
                                            break;
                                        }
                                    }
                                    // After a break, nid_name equals the matching id; an empty id
                                    // is not written back even when it matched.
                                    if (!failed && !nid_name.isEmpty()) {
                                        clickDataArray.put(nid_name);
                                    }
                                }
                            }
                        }
                    }
                    // The key is always deleted and only rewritten when something matched, so an
                    // empty result removes it instead of storing "[]".
                    prefsMgr.deleteP("nv_clicked_nid_in_center");
                    if (clickDataArray.length() > 0) {
                        prefsMgr.writeP("nv_clicked_nid_in_center", String.valueOf(clickDataArray));
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error12 = " + e, 1);
                }
            }
        }).start();
    }

    /**
     * Reports list views on a new thread. NVPushAmplification.checkData yields ids that are sent
     * as one "inbox_push_view" stat joined with "-", so ["11","12"] becomes "11-12". Only inside
     * that callback does PushCount.getReadCount run, and its campaign ids go out the same way as
     * "inbox_view". The method lock covers only creating and starting the thread. Failures are
     * logged as Error10 for the read count and as Error11 for everything else.
     */
    private synchronized void checkViewCount(final ArrayList<NotificationsListDetails> details) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NVPushAmplification dataObj = new NVPushAmplification(NotificationsListActivity.this);
                    dataObj.checkData(details, new NVPushAmplification.OnPushAmplifyListener() {
                        @Override
                        public void onComplete(ArrayList<String> allId) {
                            if (allId != null && allId.size() > 0) {
                                SendStatsClass sendStatsClass = new SendStatsClass(NotificationsListActivity.this, TextUtils.join("-", allId), null, "inbox_push_view", "", "");
                                sendStatsClass.sendStats();
                            }
                            try {
                                PushCount pushCount = new PushCount(NotificationsListActivity.this);
                                pushCount.getReadCount(details, new OnNotificationViewInCenter() {
                                    @Override
                                    public void getViewCount(int count, ArrayList<String> pushCampID) {
                                        if (pushCampID != null && pushCampID.size() > 0) {
                                            SendStatsClass sendStatsClass = new SendStatsClass(NotificationsListActivity.this, TextUtils.join("-", pushCampID), null, "inbox_view", "", "");
                                            sendStatsClass.sendStats();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error10 = " + e, 1);
                            }
                        }
                    });
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error11 = " + e, 1);
                }
            }
        });
        thread.start();
    }

    /**
     * Builds the rounded banner shown above the list (top margin 26 dp) or between the tabs and
     * the pages (16 dp). The sides use 24 dp margins and the bottom 15 dp. The border width from
     * nv_headerBorderHeight goes to setStroke unconverted, while the corner radius, 13 by default,
     * is converted with dpToPx.
     */
    @SuppressLint("SetTextI18n")
    private View headerView(int topDp) {
        LinearLayout header = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = uiUtils.dpToPx(topDp);
        params.leftMargin = uiUtils.dpToPx(24);
        params.rightMargin = uiUtils.dpToPx(24);
        params.bottomMargin = uiUtils.dpToPx(15);
        header.setLayoutParams(params);
        header.setGravity(Gravity.CENTER);
        header.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(uiUtils.getColor("nv_headerBgColor", "#0389c8"));
        gradientDrawable.setStroke(uiUtils.getInteger1("nv_headerBorderHeight", 1), uiUtils.getColor("nv_headerBorderColor", "#0389c8"));
        gradientDrawable.setCornerRadius(uiUtils.dpToPx(uiUtils.getInteger1("nv_headerBorderRadius", 13)));
        header.setBackground(gradientDrawable);

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        header.addView(textView, textViewLayoutParams);
        textView.setTextColor(uiUtils.getColor("nv_headerTextColor", "#ffffff"));
        textView.setTextSize(uiUtils.getInteger("nv_headerTextFontSize", 20));
        int leftDp = uiUtils.dpToPx(8);
        int topDp1 = uiUtils.dpToPx(12);
        textView.setPadding(leftDp, topDp1, leftDp, topDp1);
        textView.setText(uiUtils.getString("notifications_offers", "Your latest updates and offers"));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(nv_customFont, uiUtils.getTextStyle("nv_headerTextStyle", Typeface.NORMAL));
        return header;
    }

    /**
     * Loads the ids used by the API request, then chooses what to show. While the stored
     * hitNotificationsApi flag is true, which is the default when it is absent, any cached list is
     * shown at once, a refresh is requested, and the flag is written false right away, so later
     * openings only show the cached list or the empty view. Click-id pruning runs on both paths.
     */
    private void initializeInstances() {
        NVManifestWorker manifestObj = new NVManifestWorker(this);
        bid = manifestObj.getNvBid();
        bid_e = manifestObj.getNvBidE();
        prefsMgr = new NVPreferenceManager(this);
        subscriptionID = prefsMgr.readP().getString("GCM_Registration_ID", "");
        android_id = prefsMgr.readP().getString("ANDROID_ID", "");
        userID = prefsMgr.readP().getString("userID", "");
        boolean hitNotificationsApi = prefsMgr.readP().getBoolean("hitNotificationsApi", true);
        if (hitNotificationsApi) {
            if (listDetails != null && !listDetails.isEmpty()) {
                mainView(mainLayout);
            }
            // Must come after the reads above, because getAPiCallbackToShowView passes bid, bid_e,
            // subscriptionID, android_id and userID to the request.
            hitApi();
            prefsMgr.writeP("hitNotificationsApi", false);
        } else {
            if (listDetails != null && !listDetails.isEmpty()) {
                mainView(mainLayout);
            } else {
                mainLayout.addView(setEmptyView());
            }
        }
        centerNotificationsClickData();
    }

    /**
     * Takes the previously deleted entries out of listDetails, then shows the empty view, the
     * tabbed layout or the plain list.
     */
    @SuppressLint("SimpleDateFormat")
    private void mainView(LinearLayout mainLL) {
        // remove logical deleted list from listDetails
        String removedSntPrefs = "";
        removedSntPrefs = prefsMgr.readP().getString("nv_removed_notifications", null);
        if (removedSntPrefs != null && !removedSntPrefs.isEmpty()) {
            try {
                JSONArray removedSntdata = new JSONArray(removedSntPrefs);
                if (removedSntdata.length() != 0) {
                    for (int i = 0; i < removedSntdata.length(); i++) {
                        for (int j = 0; j < listDetails.size(); j++) {
                            if (removedSntdata.getJSONObject(i).get("nv_stored_nid").equals(listDetails.get(j).nid)) {
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "list_nid = " + listDetails.get(j).nid + " = nv_stored_nid = " + removedSntdata.getJSONObject(i).get("nv_stored_nid"), 0);
                                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "list_send_time = " + listDetails.get(j).send_time + " nv_stored_time = " + removedSntdata.getJSONObject(i).get("nv_stored_time"), 0);

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                Date deletedSntDateUtil = null, sentTimeDateUtil = null;
                                try {
                                    deletedSntDateUtil = simpleDateFormat.parse(removedSntdata.getJSONObject(i).get("nv_stored_time").toString());
                                    sentTimeDateUtil = simpleDateFormat.parse(listDetails.get(j).send_time);
                                } catch (ParseException e) {
                                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 1);
                                }
                                if (sentTimeDateUtil != null && deletedSntDateUtil != null && DateUtils.compareTo(deletedSntDateUtil, sentTimeDateUtil) > 0) {
                                    synchronized (NotificationsListActivity.class) {
                                        listDetails.remove(j);
                                    }
                                    // Steps back after removing so the element that moved into
                                    // index j is checked too.
                                    j--;
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                if (sentTimeDateUtil != null && deletedSntDateUtil != null && DateUtils.compareTo(deletedSntDateUtil, sentTimeDateUtil) <= 0) {
                                    removedSntdata.remove(i);
                                    prefsMgr.writeP("nv_removed_notifications", removedSntdata.toString());
                                    // The record at index i is gone, so i is stepped back so that
                                    // the next record, now at index i, is not skipped, and the
                                    // break ends the search for this removed record.
                                    i--;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "No removed_notification list found.", 0);
                }
            } catch (JSONException e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 1);
            }
        }

        // Removal above can empty the list, in which case the empty view is shown instead of tabs
        // or a list.
        if (listDetails.size() == 0) {
            mainLL.addView(setEmptyView());
        } else {
            /* logic for tab view*/
            boolean nv_buildWithoutTab = false;
            // Tabs are used only when the config reports isDataFound as true and
            // filterDataAccordingToTags accepts the list. A missing config or an exception while
            // reading it falls back to the plain list.
            try {
                config1 = new NVTabConfig(this);
                JSONObject object = config1.checkForTabsConfig();
                if (object != null && object.length() > 0 && object.has("isDataFound") && object.getBoolean("isDataFound")) {
                    // a failure while building the tabs is only logged
                    try {
                        totalTabCount = object.getInt("totalTabCount");
                        if (config1.filterDataAccordingToTags(listDetails)) {
                            tabView(mainLL);
                        } else {
                            nv_buildWithoutTab = true;
                        }
                    } catch (Exception e) {
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 1);
                    }
                } else {
                    nv_buildWithoutTab = true;
                }
            } catch (Exception e) {
                nv_buildWithoutTab = true;
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error14 = " + e, 1);
            }
            if (nv_buildWithoutTab) {
                buildWithoutTabUI(mainLL, listDetails);
            }
        }
    }

    /**
     * Applies the root background named by the string resource nv_NC_ActivityBg, tried in this
     * order. A value ending in .jpg, .jpeg or .png is passed to BitmapImageTask, and a null bitmap
     * gives white. Otherwise a drawable with that name is used if one exists. An "rgba(" value is
     * converted by uiUtils.rgba_calculate and its four values go to Color.argb in array order. A
     * 7-character "#RRGGBB" such as "#1A2B3C" is parsed, while "#1A2B3C80" logs a warning and
     * gives white. A missing resource, an empty value, the text "null" and anything else also give
     * white.
     */
    private void setBackground(final LinearLayout mainLayout) {
        String nv_NC_ActivityBg;
        int nvNCActivityBgColor;
        nvNCActivityBgColor = getResources().getIdentifier("nv_NC_ActivityBg", "string", getPackageName());
        if (nvNCActivityBgColor != 0) {
            nv_NC_ActivityBg = getResources().getString(nvNCActivityBgColor);
            int nvDrawableId = getResources().getIdentifier(nv_NC_ActivityBg, "drawable", getPackageName());
            if (!nv_NC_ActivityBg.equals(null) && !nv_NC_ActivityBg.equals("null") && !nv_NC_ActivityBg.isEmpty()) {
                if (nv_NC_ActivityBg.endsWith(".jpg") || nv_NC_ActivityBg.endsWith(".jpeg") || nv_NC_ActivityBg.endsWith(".png")) {
                    BitmapAsyncResponse bitmapAsyncResponse_1 = new BitmapAsyncResponse() {
                        @Override
                        public void processFinish(Bitmap mBitmap) {
                            if (mBitmap != null) {
                                Drawable bgImage = new BitmapDrawable(mBitmap);
                                mainLayout.setBackgroundDrawable(bgImage);
                            } else {
                                mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    };
                    BitmapImageTask BitmapImageTask = new BitmapImageTask(bitmapAsyncResponse_1);
                    BitmapImageTask.execute(nv_NC_ActivityBg);
                } else if (nvDrawableId != 0) {
                    mainLayout.setBackgroundDrawable(getResources().getDrawable(nvDrawableId));
                } else {
                    if (nv_NC_ActivityBg.startsWith("rgba(")) {
                        int[] nv_actionbarBackground1 = uiUtils.rgba_calculate(nv_NC_ActivityBg);
                        mainLayout.setBackground(new ColorDrawable(Color.argb(nv_actionbarBackground1[0], nv_actionbarBackground1[1], nv_actionbarBackground1[2], nv_actionbarBackground1[3])));
                    } else if (nv_NC_ActivityBg.startsWith("#")) {
                        if (nv_NC_ActivityBg.length() == 7) {
                            mainLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor(nv_NC_ActivityBg)));
                        } else {
                            NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, "Color Code Warning : Hex color code format is not correct. Correct format is: #RRGGBB", 1);
                            mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                    } else {
                        mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            } else {
                mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Shows a non-cancelable indeterminate spinner while the body is built or fetched; it stays up
     * until a build path or onDestroy dismisses it.
     */
    private void showDialog() {
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Please Wait......").setView(progressBar).setCancelable(false);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds the tabbed body. getDataForFragments returns a list holding a Bundle for the pager at
     * index 0, the per-tab lists at indexes 1 to 3, and filtered lists at indexes 4 to 6. With
     * more than one tab, unread counts are fetched first and the tabs, header and pager are built
     * on the main thread when they arrive. Otherwise the plain list is built from the filtered
     * first list.
     */
    private void tabView(final LinearLayout mainLL) {
        config1.checkForAllAndOthersTabData(listDetails);
        final TabLayout tabLayout = new TabLayout(this);
        int tab_bar_ht = 40;
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, uiUtils.dpToPx(tab_bar_ht));
        tabLayoutParams.rightMargin = uiUtils.dpToPx(0);
        tabLayoutParams.leftMargin = uiUtils.dpToPx(0);
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(config1.getSelectTabIndicatorCol());
        tabLayout.setBackgroundColor(uiUtils.getColor("nv_center_tab_view_bg", "#FFFFFF"));
        tabLayout.setTabTextColors(config1.getUnSelectTabCol(), config1.getSelectTabCol());
        ArrayList<Object> tabDataList = config1.getDataForFragments();
        Bundle frag1bundle = (Bundle) tabDataList.get(0);
        tabOneList = (ArrayList<NotificationsListDetails>) tabDataList.get(1);
        tabTwoList = (ArrayList<NotificationsListDetails>) tabDataList.get(2);
        tabThreeList = (ArrayList<NotificationsListDetails>) tabDataList.get(3);
        //filtered list for all and others tab
        tab1List = (ArrayList<NotificationsListDetails>) tabDataList.get(4);
        tab2List = (ArrayList<NotificationsListDetails>) tabDataList.get(5);
        tab3List = (ArrayList<NotificationsListDetails>) tabDataList.get(6);
        //Badge functionality
        if (totalTabCount > 1) {
            PushCount pushCount = new PushCount(this);
            // The callback may arrive off the main thread, so all view work is posted to the main
            // looper. Tabs whose list authenticateTab rejects are not added, so positions shift
            // down.
            pushCount.getTabsUnreadCount(new OnTabUnreadPushCountListener() {
                @Override
                public void unreadCountForTabs(final int tab1count, final int tab2count, final int tab3count) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            boolean first = config1.authenticateTab(config1.firstTabLabel(), config1.firstTabTitle(), tabOneList);
                            if (first) {
                                TabLayout.Tab Tab1 = tabLayout.newTab();
                                Tab1.setTag(config1.firstTabLabel());
                                Tab1.setText(config1.firstTabTitle());
                                addBadgeToTab(tab1count, Tab1);
                                // Selecting the first tab here happens before the selection
                                // listener is attached, so it triggers no view count; the delayed
                                // task further down covers that case.
                                tabLayout.addTab(Tab1, true);
                            }
                            boolean second = config1.authenticateTab(config1.secondTabLabel(), config1.secondTabTitle(), tabTwoList);
                            if (second) {
                                TabLayout.Tab Tab2 = tabLayout.newTab();
                                Tab2.setTag(config1.secondTabLabel());
                                Tab2.setText(config1.secondTabTitle());
                                addBadgeToTab(tab2count, Tab2);
                                tabLayout.addTab(Tab2);
                            }
                            boolean third = config1.authenticateTab(config1.thirdTabLabel(), config1.thirdTabTitle(), tabThreeList);
                            if (third) {
                                TabLayout.Tab Tab3 = tabLayout.newTab();
                                Tab3.setTag(config1.thirdTabLabel());
                                Tab3.setText(config1.thirdTabTitle());
                                addBadgeToTab(tab3count, Tab3);
                                tabLayout.addTab(Tab3);
                            }
                            ViewPager viewPager = new ViewPager(NotificationsListActivity.this);
                            LinearLayout.LayoutParams vpParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            viewPager.setLayoutParams(vpParam);
                            viewPager.setId(R.id.ir_frame_container);
                            // The order of additions puts the tab strip first, then the optional
                            // header, then the pages, so in tab mode the header sits between the
                            // tabs and their content.
                            mainLL.addView(tabLayout);
                            if (showHeader == 1) {
                                mainLayout.addView(headerView(16));
                            }
                            mainLL.addView(viewPager);
                            // The pager is sized to the tabs actually added. The offscreen limit
                            // of count minus 1 keeps every page alive: 3 tabs give a limit of 2,
                            // while 1 tab keeps the minimum of 1.
                            TabPager tabPagerAdapter = new TabPager(getSupportFragmentManager(), tabLayout.getTabCount(), frag1bundle);
                            int limit = 1;
                            if (tabPagerAdapter.getCount() > 1) {
                                limit = tabPagerAdapter.getCount() - 1;
                            }
                            viewPager.setAdapter(tabPagerAdapter);
                            viewPager.setOffscreenPageLimit(limit);
                            // Syncs both ways: swiping pages moves the tab selection, and
                            // selecting a tab moves the page. Select, unselect and reselect all
                            // try the one-time view count for that position.
                            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                            viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
                            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    viewPager.setCurrentItem(tab.getPosition());
                                    updateTabBadgeAndViewCount(tab);
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    updateTabBadgeAndViewCount(tab);
                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                    updateTabBadgeAndViewCount(tab);
                                }
                            });
                            //Handle Viewcount for all and other categories here
                            final int postDelayedTime = 3000;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isTab1Viewed && tabLayout.getSelectedTabPosition() == 0) {
                                        checkViewCount(tab1List);
                                        if (tabLayout.getTabAt(0) != null) {
                                            if (Objects.requireNonNull(tabLayout.getTabAt(0)).getBadge() != null) {
                                                BadgeDrawable badge = Objects.requireNonNull(tabLayout.getTabAt(0)).getBadge();
                                                BadgeDrawable notification = (BadgeDrawable) Objects.requireNonNull(badge);
                                                notification.setVisible(false);
                                            }
                                        }
                                        isTab1Viewed = true;
                                    }
                                }
                            }, postDelayedTime);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                }
            }, tabOneList, tabTwoList, tabThreeList);
        } else {
            // With one tab or none, the spinner is dismissed and the filtered first-tab list is
            // shown as a plain list. Because this is the first plain build, buildWithoutTabUI
            // reports its views.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            buildWithoutTabUI(mainLL, tab1List);
            checkIfMainViewAlreadyLoaded = true;
        }
    }

    /**
     * Reports views and hides the badge once per tab position, using the filtered list for
     * positions 0, 1 or 2; higher positions and repeat calls do nothing. Errors are logged rather
     * than thrown, so a failure cannot break tab switching.
     */
    private void updateTabBadgeAndViewCount(TabLayout.Tab tab) {
        try {
            if (!isTab1Viewed && tab.getPosition() == 0) {
                checkViewCount(tab1List);
                if (tab.getBadge() != null) {
                    tab.getBadge().setVisible(false);
                }
                isTab1Viewed = true;
            } else if (!isTab2Viewed && tab.getPosition() == 1) {
                checkViewCount(tab2List);
                if (tab.getBadge() != null) {
                    tab.getBadge().setVisible(false);
                }
                isTab2Viewed = true;
            } else if (!isTab3Viewed && tab.getPosition() == 2) {
                checkViewCount(tab3List);
                if (tab.getBadge() != null) {
                    tab.getBadge().setVisible(false);
                }
                isTab3Viewed = true;
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error13 = " + e, 0);
        }

    }

    /**
     * Stores the listener in both the static slot and this instance's slot; a later instance
     * overwrites the static slot but not this one's.
     */
    public void ShowEmptyNCListener(ShowEmptyNCInterface showEmptyNCInterface1) {
        showEmptyNCInterface = emptyNCInterface = showEmptyNCInterface1;
    }

    /**
     * Builds the 50 dp bar placed as the root's first child. Its background follows the same
     * resolution rules as setBackground, using the nv_actionbarBackground resource. The title
     * takes the remaining width through its weight of 1. The close button is 10% of the display
     * width, so 108 px on a 1080 px display, and finishes the activity.
     */
    @SuppressLint("SetTextI18n")
    public View actionBarView() {
        final LinearLayout nv_actionBarLL = new LinearLayout(this);
        LinearLayout.LayoutParams actionBarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, uiUtils.dpToPx(50));
        nv_actionBarLL.setLayoutParams(actionBarLayoutParams);
        nv_actionBarLL.setOrientation(LinearLayout.HORIZONTAL);
        nv_actionBarLL.setPadding(uiUtils.dpToPx(10), uiUtils.dpToPx(12), uiUtils.dpToPx(5), uiUtils.dpToPx(9));
        nv_actionBarLL.setGravity(Gravity.CENTER);
        //Action Bar background
        Integer nv_actionbarBackground = getResources().getIdentifier("nv_actionbarBackground", "string", getPackageName());
        if (nv_actionbarBackground != 0) {
            String nv_BackgroundName = getResources().getString(nv_actionbarBackground);
            if (nv_BackgroundName != null && !nv_BackgroundName.isEmpty() && !nv_BackgroundName.equals("") && !nv_BackgroundName.equals("null")) {
                int backgroundId = getResources().getIdentifier(nv_BackgroundName, "drawable", getPackageName());
                if (nv_BackgroundName.endsWith(".jpg") || nv_BackgroundName.endsWith(".jpeg") || nv_BackgroundName.endsWith(".png")) {
                    BitmapAsyncResponse bitmapAsyncResponse = new BitmapAsyncResponse() {
                        @Override
                        public void processFinish(Bitmap mBitmap) {
                            if (mBitmap != null) {
                                Drawable dr = new BitmapDrawable(mBitmap);
                                nv_actionBarLL.setBackgroundDrawable(dr);
                            } else {
                                nv_actionBarLL.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    };
                    BitmapImageTask BitmapImageTask = new BitmapImageTask(bitmapAsyncResponse);
                    BitmapImageTask.execute(nv_BackgroundName);
                } else if (backgroundId != 0) {
                    nv_actionBarLL.setBackgroundDrawable(getResources().getDrawable(backgroundId));
                } else if (nv_BackgroundName.startsWith("rgba(")) {
                    int[] nv_actionbarBackground1 = uiUtils.rgba_calculate(nv_BackgroundName);
                    nv_actionBarLL.setBackground(new ColorDrawable(Color.argb(nv_actionbarBackground1[0], nv_actionbarBackground1[1], nv_actionbarBackground1[2], nv_actionbarBackground1[3])));

                } else if (nv_BackgroundName.startsWith("#")) {
                    if (nv_BackgroundName.length() == 7) {
                        nv_actionBarLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor(nv_BackgroundName)));
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.WARN, TAG, "Color Code Warning : Hex color code format is not correct. Correct format is: #RRGGBB", 1);
                        nv_actionBarLL.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    nv_actionBarLL.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                //Default value
                nv_actionBarLL.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            nv_actionBarLL.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        //end Action Bar background

        /*Start- actionbar title*/
        TextView nv_actionbarTitle = new TextView(this);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        nv_actionbarTitle.setLayoutParams(textLayoutParams);
        nv_actionbarTitle.setGravity(Gravity.CENTER);
        // textLayoutParams is the same object already set on the title, so the left margin still
        // takes effect at layout.
        textLayoutParams.setMargins(uiUtils.dpToPx(22), 0, 0, 0);
        nv_actionbarTitle.setMaxLines(2);

        nv_actionBarLL.addView(nv_actionbarTitle);
        nv_actionbarTitle.setText(uiUtils.getString("nv_actionbarTitle", "Notifications"));
        nv_actionbarTitle.setTextColor(uiUtils.getColor("nv_actionbarTitleTextColor", "#ffffff"));
        nv_actionbarTitle.setTextSize(uiUtils.getInteger("nv_actionbarTitleFontSize", 22));
        nv_actionbarTitle.setTypeface(nv_customFont, uiUtils.getTextStyle("nv_actionbarTitleStyle", Typeface.BOLD));
        /*End- actionbar title*/
        int buttonpadding = getWindowManager().getDefaultDisplay().getWidth() * 10 / 100;
        ImageButton btn = new ImageButton(this);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams((int) buttonpadding, LinearLayout.LayoutParams.MATCH_PARENT);
        btn.setLayoutParams(btnLayoutParams);
        btn.setBackgroundColor(Color.TRANSPARENT);
        nv_actionBarLL.addView(btn);
        btn.setClickable(true);
        btn.setColorFilter(uiUtils.getColor("nv_actionbarButtonColor", "#ffffff"));
        InstrumentationCallbacks.setOnClickListenerCalled(btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bitmap bitmap;
        // The icon comes from the drawable named by nv_actionbarCloseBtnImage. A missing resource,
        // an empty value, "null" or an unknown drawable all fall back to R.drawable.cross_nv_new.
        int imageResId = getResources().getIdentifier("nv_actionbarCloseBtnImage", "string", getPackageName());
        if (imageResId != 0) {
            String imageName = getString(imageResId);
            if (imageName.isEmpty() || imageName.equals("null")) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cross_nv_new);
            } else {
                int drawableId = getResources().getIdentifier(imageName, "drawable", getPackageName());
                if (drawableId != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cross_nv_new);
                }
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cross_nv_new);
        }
        int btnWidth = uiUtils.getInteger("nv_actionbarButtonSize", 18);
        // Scaled to a square of nv_actionbarButtonSize dp, 18 by default, regardless of the source
        // bitmap's proportions.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, uiUtils.dpToPx(btnWidth), uiUtils.dpToPx(btnWidth), true);
        btn.setImageBitmap(scaleBitmap);
        return nv_actionBarLL;
    }

    /**
     * Writes to the "WelmeTix" preferences a serialized, newly created empty list under
     * PushNotificationLists and the current time, formatted "yyyy-MM-dd HH:mm:ss" in the English
     * locale, under nv_ReadPushResetTime. It runs on every onCreate. If serialization throws, the
     * error is logged and apply still saves whatever was put before the exception.
     */
    @SuppressLint("SimpleDateFormat")
    public void addListToPreference(ArrayList<StoredListDetails> detailsArrayList) {
        ArrayList<StoredListDetails> storedDetailsArrayList = new ArrayList<StoredListDetails>();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String sent_time = df.format(c.getTime());
        SharedPreferences prefs = getSharedPreferences("WelmeTix", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString("PushNotificationLists", ObjectSerializer.serialize(storedDetailsArrayList));
            editor.putString("nv_ReadPushResetTime", sent_time);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 1);
        }
        editor.apply();
    }

    /**
     * Stores the callback in the static slot, then starts the request with the application context
     * from WelmeTixApiCore and the ids read in initializeInstances.
     */
    public void getAPiCallbackToShowView(NotificationCenterInterface centerInterface1) {
        centerInterface = centerInterface1;
        NotificationCenterApiAsync async = new NotificationCenterApiAsync(WelmeTixApiCore.getContext(), bid, bid_e, subscriptionID, android_id, userID);
        async.startAsync();
    }

    /**
     * Handles the request result. View changes are posted to the main looper because the callback
     * may not run there. removeViews keeps child 0, the action bar, and drops everything after it:
     * with children [bar, header, list], it removes 2 views starting at index 1. A non-empty
     * result replaces listDetails and rebuilds through mainView. An empty or null result is stored
     * as it is and the empty view is shown.
     */
    public void hitApi() {
        getAPiCallbackToShowView(new NotificationCenterInterface() {
            @Override
            public void showNotifications(final ArrayList<NotificationsListDetails> detailsArrayList) {
                if (detailsArrayList != null && !detailsArrayList.isEmpty()) {
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mainLayout.removeViews(1, mainLayout.getChildCount() - 1);
                            listDetails = detailsArrayList;
                            mainView(mainLayout);
                        }
                    });
                } else {
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mainLayout.removeViews(1, mainLayout.getChildCount() - 1);
                            listDetails = detailsArrayList;
                            mainLayout.addView(setEmptyView());
                        }
                    });
                }
                centerNotificationsClickData();
                // Refreshes whatever plain list was built last, if any.
                if (notificationRV != null && mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    notificationRV.invalidate();
                }
            }
        });
    }

    /**
     * Builds the fixed parts before any content. The action bar must be the root's first child,
     * because hitApi removes every view after index 0. The spinner must be shown before
     * initializeInstances, because the build paths started there dismiss it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        mainLayout = new LinearLayout(this);
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        setContentView(mainLayout);

        welmeTixApi = WelmeTixApiCore.getInstance(this);

        nvUtils = new NVUtils(this);

        uiUtils = new UIUtils(this);

        // A copy is taken so that removals made in mainView do not change
        // WelmeTixApiCore.detailsArrayList. When the source is null, the static listDetails
        // keeps the value left by an earlier instance of this activity.
        if (WelmeTixApiCore.detailsArrayList != null) {
            listDetails = new ArrayList<>(WelmeTixApiCore.detailsArrayList);
        }

        String nv_fontAsset = "nv_fontAsset";
        // The string resource nv_fontAsset names a font file in assets. A missing resource, an
        // empty value, "null" or a load failure leaves Typeface.DEFAULT, and a load failure is
        // also logged.
        int nv_fontResId = getResources().getIdentifier(nv_fontAsset, "string", getPackageName());

        if (nv_fontResId != 0) {
            String fontAssetValue = getString(nv_fontResId);
            if (fontAssetValue.isEmpty() || fontAssetValue.equals("null")) {
                nv_customFont = Typeface.DEFAULT;
            } else {
                try {
                    nv_customFont = Typeface.createFromAsset(getAssets(), fontAssetValue);
                } catch (Exception e) {
                    nv_customFont = Typeface.DEFAULT;
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 1);
                }
            }
        } else {
            nv_customFont = Typeface.DEFAULT;
        }

        super.onCreate(savedInstanceState);

        try {
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }
        getWindow().setStatusBarColor(uiUtils.getColor("nv_statusBarColor", "#303F9F"));

        try {
            dismiss = getIntent().getIntExtra("dismiss", dismiss);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
        }

        setBackground(mainLayout);
        mainLayout.addView(actionBarView());

        // Any non-zero value of nv_show_NC_header becomes 1 and 0 hides the header; without the
        // resource the default of 1 stays.
        int nv_showHeader = getResources().getIdentifier("nv_show_NC_header", "integer", getPackageName());
        if (nv_showHeader != 0) {
            showHeader = getResources().getInteger(nv_showHeader);
            if (showHeader != 0) {
                showHeader = 1;
            }
        }

        showDialog();

        initializeInstances();
        addListToPreference(detailsArrayList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listener only if it still belongs to this instance, so a newer
        // instance's registration survives.
        if (showEmptyNCInterface == emptyNCInterface) {
            showEmptyNCInterface = null;
        }
        emptyNCInterface = null;
        // Dismissing here avoids a showing dialog outliving its activity window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //Empty view
    public View setEmptyView() {
        // Views are reported even for the empty state, using whatever listDetails holds at this
        // point.
        checkViewCount(listDetails);
        // A new local container that shadows the mainLayout field; it does not refer to the
        // activity root.
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams alertParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(alertParmas);
        LinearLayout alertLayout = new LinearLayout(this);
        alertLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams alertParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        alertLayout.setGravity(Gravity.CENTER);
        alertLayout.setLayoutParams(alertParams);
        alertLayout.setWeightSum(1.0f);
        View fakeSpaceLeft = new View(this);
        fakeSpaceLeft.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
        alertLayout.addView(fakeSpaceLeft);
        int nv_show_NC_emptyImage;
        // The integer resource nv_show_NC_emptyImage controls the image: a missing resource or any
        // non-zero value shows it, and 0 hides it.
        nv_show_NC_emptyImage = getResources().getIdentifier("nv_show_NC_emptyImage", "integer", getPackageName());
        if (nv_show_NC_emptyImage != 0) {
            nv_show_NC_emptyImage = getResources().getInteger(nv_show_NC_emptyImage);
            if (nv_show_NC_emptyImage != 0) {
                nv_show_NC_emptyImage = 1;
            }
        } else {
            nv_show_NC_emptyImage = 1;
        }
        if (nv_show_NC_emptyImage == 1) {
            ImageView noIntersts = new ImageView(this);
            // Sizes come from integer resources and go straight to the layout params as pixels,
            // defaulting to 200 wide by 300 high.
            int height = uiUtils.getInteger("nv_emptyImageHeight", 300);
            int width = uiUtils.getInteger("nv_emptyImageWidth", 200);
            LinearLayout.LayoutParams imgViewParam = new LinearLayout.LayoutParams(width, height);
            imgViewParam.gravity = Gravity.CENTER;
            noIntersts.setLayoutParams(imgViewParam);
            int id;
            // The drawable is named by the string resource nv_emptyImage, falling back to
            // R.drawable.empty for an unknown name. Without that resource no image is set and only
            // a tint is applied.
            int emptImageId = getResources().getIdentifier("nv_emptyImage", "string", getPackageName());
            if (emptImageId != 0) {
                String emptyImageName = getString(emptImageId);
                id = getResources().getIdentifier(emptyImageName, "drawable", getPackageName());
                if (id == 0) {
                    id = R.drawable.empty;
                }
                noIntersts.setImageResource(id);
            } else {
                noIntersts.setColorFilter(Color.parseColor("#9C9C9C"));
            }
            // This tint is applied in every case and replaces the filter set just above.
            noIntersts.setColorFilter(uiUtils.getColor("nv_emptyImageTintColor", "#9C9C9C"));
            alertLayout.addView(noIntersts);
        }

        TextView alert_text = new TextView(this);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER;
        alert_text.setLayoutParams(textViewParams);
        alert_text.setText(uiUtils.getString("no_notifications", "No New Notifications!"));
        alert_text.setTextSize(uiUtils.getInteger("nv_noNotificationMsgFontSize", 20));
        alert_text.setTextColor(uiUtils.getColor("nv_noNotificatioMsgColor", "#9C9C9C"));
        alert_text.setPadding(10, 10, 10, 10);
        alert_text.setTypeface(null, uiUtils.getTextStyle("nv_noNotificationTextStyle", Typeface.NORMAL));
        alertLayout.addView(alert_text);

        View fakeSpaceRight = new View(this);
        fakeSpaceRight.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
        alertLayout.addView(fakeSpaceRight);
        mainLayout.addView(alertLayout);
        //stop loading spinner
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        return mainLayout;
    }

    /**
     * Implemented by buildWithoutTabUI's list column, which replaces its content with the empty
     * view when called.
     */
    public interface ShowEmptyNCInterface {
        void showEmptyView();
    }
}
