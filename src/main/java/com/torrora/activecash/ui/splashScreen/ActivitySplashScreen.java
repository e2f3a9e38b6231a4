/*
 * Runs the launch screen: it records an app-open event, loads Firebase Remote Config defaults,
 * reads a Branch deep link for advisor details (ARN, EUIN, name), and then decides which screen
 * comes next. One chain starts in onCreate. The phone-state permission result leads to
 * getGoogleAdId, which gathers device identifiers on a background thread and then calls
 * handleNavigation on the UI thread. A second chain starts in the first onStart. There
 * getUpdatePackage and getLatestVersion compare the installed version code with remote values,
 * then show an update, maintenance or alert dialog or go on through ShowARNPopUp to proceed, which
 * opens the MPIN or OTP screens. The shared dialog field, the ArnOpen flag set by the Branch
 * callback and the EventBus subscribers for config and OTP results tie the two chains together.
 */
package com.torrora.activecash.ui.splashScreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.ConfigApiInputModel;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.ValidateArnRequest;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.panCard.ValidatePANOutputModel;
import com.torrora.activecash.events.EventConfigUpdate;
import com.torrora.activecash.events.EventGenerateOtp;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.walkthrough.ActivityWalkThrough;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.RootUtil;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.FontedButton;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welmetix.welmetix.WelmeTixApi;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the launch activity and as an EventBus subscriber; onConnectionFailed from
 * GoogleApiClient has an empty body, so a connection failure has no effect here.
 */
public class ActivitySplashScreen extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = ActivitySplashScreen.class.getSimpleName();
    /**
     * Request code shared by the check-MPIN and create-MPIN screens, so onActivityResult handles
     * both results in one branch; proceed also passes it directly to trigger OTP generation.
     */
    private static final int MPIN_REQUESTCODE = 0;
    /**
     * Set in onCreate with XML defaults and then read in getLatestVersion's completion callback,
     * so a failed fetch still leaves the default values readable.
     */
    public FirebaseRemoteConfig fbRemoteConfig;

    @Inject
    public DataManager mDataManager;
    /**
     * Holds the activity itself; the background ad-id task and the dialog helpers use it as their
     * Context.
     */
    public Context mContext;
    /**
     * One dialog shared by appForceUpdate and showAlert; each call swaps its content view, so the
     * later call replaces the earlier content rather than stacking a second window.
     */
    public Dialog dialog;
    public EventBus bus = EventBus.getDefault();
    /**
     * Becomes true only when the Branch link in this session carries an ARN other than the text
     * "null"; ShowARNPopUp shows the advisor popup only while it is true.
     */
    public Boolean ArnOpen = false;
    /**
     * Makes the remote-config version check run only on the first onStart; later onStart calls,
     * such as after coming back from the Play Store, skip it.
     */
    public Boolean Notcalled = true;


    /*** called on create activity ***/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate start = " + this);
        // Injection must come before any use of mDataManager, which starts a few lines below.
        activityComponent().inject(this);
        setDisplayActionBar(false);
        setNavigationDrawer(false);
        // The splash layout goes into the base activity's frame, so BaseActivity's chrome stays
        // and is only hidden by the two setters above.
        getLayoutInflater().inflate(R.layout.activity_splash, frameLayoutBase);
        ButterKnife.bind(this);
        mContext = ActivitySplashScreen.this;
        dialog = new Dialog(ActivitySplashScreen.this);
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // a second onCreate on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            bus.register(this);
        }
        // The open event carries the current date under "open_date"; if the put fails, the event
        // still goes out with an empty JSON object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("open_date", Utilities.getCurrentDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WelmeTixApi.getInstance(this).event("open_app", jsonObject, "", "1");

        fbRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Defaults let getString and getBoolean return values from the XML resource before any
        // fetch has completed.
        fbRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        fbRemoteConfig.fetchAndActivate();


        // A zero minimum fetch interval asks for fresh values and ignores the cache;
        // getLatestVersion fetches again the same way before it reads the values.
        fbRemoteConfig.fetch(0);
        // Must run before getUserDetails below, which supplies the user id and password for the
        // ARN request.
        mDataManager.setUserDetails();
        // Starts the permission and device-identifier chain that ends in handleNavigation.
        handlePhoneStatePermission();
        // The server lookup runs only when an ARN is stored but the advisor name is missing, for
        // example after a deep link that had "arn" but no "name"; an ARN that already has a name
        // makes no call.
        if (mDataManager.getArn() != null && !mDataManager.getArn().isEmpty() && (mDataManager.getAdvisorName() == null || mDataManager.getAdvisorName().isEmpty())) {

            ValidateArnRequest validateArnRequest = new ValidateArnRequest();
            ValidateArnRequest.CAMSBrokerInfoRequest camsBrokerInfoRequest = validateArnRequest.new CAMSBrokerInfoRequest(mDataManager.getUserDetails().getmUserId(),
                    mDataManager.getUserDetails().getmUserPassword(), mDataManager.getArn());
            ValidateArnRequest createvalidateArnRequest = new ValidateArnRequest(camsBrokerInfoRequest);
            UtilEncrypt.getChecksum(mDataManager.getArn());
            mDataManager.validateARNandGetName(createvalidateArnRequest);


        }


    }

    /**
     * AdvertisingIdClient blocks and must not run on the main thread, so the lookup runs on
     * AsyncTask's executor and posts the rest back with runOnUiThread. The flag says whether
     * READ_PHONE_STATE was granted and decides whether an IMEI is put at the start of the device
     * strings.
     */
    private void getGoogleAdId(Boolean isImeiAvailable) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String adId = null;
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    if (idInfo != null) {
                        adId = idInfo.getId();
                    }
                    // adId stays null when Play Services returns no info, and that null is stored
                    // as is.
                    mDataManager.setAdId(adId);
                    String deviceId = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    mDataManager.setDeviceId(deviceId);
                    // Stored IMEI field joins IMEI and Android id with four bars, e.g. IMEI ""
                    // (always empty above API 28) and id "d9" give "||||d9".
                    mDataManager.setImei(isImeiAvailable ? getIMEI() + "||||" + deviceId : "||||" + deviceId);
                    // The inner Runnable can only capture effectively final locals, so the
                    // possibly reassigned adId is copied first.
                    String finalAdId = adId;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Three fields joined by "||": IMEI, ad id and Android id; e.g. IMEI
                            // "", ad id "a1", id "d9" give "||a1||d9", which is also what the
                            // no-permission branch produces.
                            String deviceParams = isImeiAvailable ? getIMEI() + "||" + finalAdId + "||" + deviceId : "||" + finalAdId + "||" + deviceId;
                            mDataManager.setAPIDeviceParams(getIPAddress(), deviceParams, getOsApk());
                            Logger.d("MY TAG", getIPAddress() + " " + finalAdId);
                            handleNavigation();
                        }
                    });
                } catch (IOException | GooglePlayServicesRepairableException |
                         GooglePlayServicesNotAvailableException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String deviceId = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            String deviceParams2 = isImeiAvailable ? getIMEI() + "||||" + deviceId : "||||" + deviceId;
                            mDataManager.setAPIDeviceParams(getIPAddress(), deviceParams2, getOsApk());
                            Logger.d("MY TAG", getIPAddress());
                            handleNavigation();
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns "" when there is no telephony service, when SDK_INT is above 28, or when getDeviceId
     * throws (for example without permission), so callers always get a non-null string.
     */
    @SuppressLint("MissingPermission")
    private String getIMEI() {
        String imeiNo = "";
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                if (Build.VERSION.SDK_INT <= 28) {
                    imeiNo = telephonyManager.getDeviceId();
                }
            } catch (Exception ignored) {
            }

        }
        return imeiNo;
    }

    /**
     * Checks every network for a connected WIFI or MOBILE type. If both are connected, the mobile
     * lookup runs last and its value wins. With neither connected the result is "", and the mobile
     * lookup can return null.
     */
    private String getIPAddress() {
        /*** Is connect to wifi ***/
        boolean isConnectWifi = false;
        /*** Is connect to Mobile ***/
        boolean isConnectMobile = false;
        /*** Ip address of the device corresponding to wifi or mobile data ***/
        String finalIp = "";
        /*** Getting the list of network connection information from the device ***/
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();
        for (NetworkInfo networkInfo : networkInfos) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected()) {
                    isConnectWifi = true;
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()) {
                    isConnectMobile = true;
                }
            }
        }

        if (isConnectWifi) {
            finalIp = GetDeviceipWiFiData();
        }
        if (isConnectMobile) {
            finalIp = GetDeviceipMobileData();
        }

        return finalIp;
    }


    /*** Method: GetDeviceipMobileData() ***/
    public String GetDeviceipMobileData() {
        try {
            // List of network interfaces
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                // List of IP addresses
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("Current IP", e.toString());
        }
        return null;
    }

    /*** Method: GetDeviceipWiFiData() ***/
    public String GetDeviceipWiFiData() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * False when no folio is selected, so a user without a selection never counts as invested.
     */
    private boolean doesFolioHaveInvestments() {
        Folio selectedFolio = mDataManager.getSelectedFolio();
        return selectedFolio != null && doesFolioHaveInvestments(selectedFolio);
    }

    private boolean doesFolioHaveInvestments(@NonNull Folio selectedFolio) {
        if (selectedFolio == null) {
            throw new IllegalArgumentException("selectedFolio cannot be null");
        }
        // Counts as invested only when the folio's total market value string parses to more than
        // zero.
        return isGreaterThanZero(selectedFolio.getTotalMarketValue());
    }

    private boolean isGreaterThanZero(String value) {
        // Null gives false; otherwise the text is cleaned by replaceRegular and parsed, and any
        // result of zero or below, such as "0.00", gives false.
        return value != null && Utilities.parseDoubleOrZero(Utilities.replaceRegular(value)) > 0;
    }

    /**
     * Sets the flag after firing so that handleTransOnceDoneEvent skips the event on every later
     * launch while the stored flag stays set.
     */
    private void fireTransactionDoneOnceEvent() {
        /*** Fire Transaction Done Once Event ***/
        NotifyVisitorEventList.fireEvent(this, "Transaction_Done_Once");

        /*** Set the flag ***/
        mDataManager.setTransactionOnceEventFired();
    }

    /**
     * Fires only when the stored flag is still unset and the selected folio shows a positive
     * market value.
     */
    private void handleTransOnceDoneEvent() {
        /*** Handle the transaction done once event ***/
        if (!mDataManager.getTransactedOnceEventFired()) {
            if (doesFolioHaveInvestments()) {
                fireTransactionDoneOnceEvent();
            }
        }
    }

    /**
     * True when a stored PAN validation result exists and lists at least one folio.
     */
    private boolean isTG3Pan() {
        ValidatePANOutputModel.ValidatePANResult panResult = mDataManager.getFolioObject();
        return panResult != null && panResult.getFolios().size() > 0;
    }

    /**
     * Reached only from handleNavigation for a TG3 user with network; the PAN event fires on every
     * such launch, unlike the one-time transaction event.
     */
    private void handleNotifyVisitorEvents() {
        /*** Handle the transaction done once event ***/
        handleTransOnceDoneEvent();

        /*** Fire Pan Success for TG3 users ***/
        NotifyVisitorEventList.fireEvent(this, "Pan_Success_TG3");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch init runs on every start with the intent's data URI; the callback writes advisor
        // details into DataManager before the remote-config callback reads them in ShowARNPopUp.
        Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error) {
                Logger.d(TAG, "onInitFinished referringParams = " + referringParams + ", error = " + (error != null ? error.getMessage() : ""));
                if (error == null) {
                    try {
                        if (referringParams.has("arn")) {
                            referringParams.getString("arn");
                            // A JSON null comes back from getString as the text "null", so that
                            // value is treated as no ARN and neither ARN slot is written.
                            if (!referringParams.getString("arn").equalsIgnoreCase("null")) {
                                String arn = referringParams.getString("arn");
                                ArnOpen = true;
                                Logger.d("ARN", arn);
                                // ARN is written to both stored slots and the install is marked as
                                // coming from a link; ShowARNPopUp's cancel button clears all of
                                // these again.
                                mDataManager.setArn(arn);
                                mDataManager.setMyArn(arn);

                                mDataManager.setIsInstalledFromLink(true);

                            }

                        }
                        if (referringParams.has("euin") && referringParams.getString("euin") != null) {
                            String euin = referringParams.getString("euin");
                            Logger.d("EUIN", euin);
                            mDataManager.setEuin(euin);
                            mDataManager.setMyEuin(euin);

                        }
                        if (referringParams.has("name") && referringParams.getString("name") != null) {
                            String name = referringParams.getString("name");
                            Logger.d("EUIN", name);
                            mDataManager.setAdvisorName(name);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.d("MyApp", error.getMessage());


                }
            }
        }).withData(getIntent().getData()).init();
        // The first start runs the version check and clears the flag at once, so a later start
        // cannot queue a second check.
        if (Notcalled) {
            getUpdatePackage();
            Notcalled = false;
        }

    }

    private void getUpdatePackage() {
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),
                    0);
            // versionName is passed but not compared; only the numeric versionCode string drives
            // the update decision.
            getLatestVersion(String.valueOf(pinfo.versionName), String.valueOf(pinfo.versionCode));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same decision path as getLatestVersion but reads "dev_" version keys. It parses
     * "user_alert_data" as a single object instead of an array and reads "user_alert_enable". A
     * JSON error throws a RuntimeException, an unsuccessful fetch goes straight to the ARN popup,
     * and a fetch failure shows the retry dialog.
     */
    private void getLatestVersionDebug(String versionName, String verCode) {
        fbRemoteConfig.fetch(0).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                long latestVersion = Long.parseLong(fbRemoteConfig.getString("dev_latest_version"));
                long AllowedVersion = Long.parseLong(fbRemoteConfig.getString("dev_allowed_version"));
                String message = fbRemoteConfig.getString("version_message");
                String version_force_message = fbRemoteConfig.getString("force_version_message");

                if (AllowedVersion > Long.parseLong(verCode)) {
                    appForceUpdate("Attention", version_force_message, false);

                } else if (latestVersion > Long.parseLong(verCode)) {
                    appForceUpdate("", message, true);

                } else {
                    if (fbRemoteConfig.getString("cams_down").equals("true")) {
                        maintenanceDownMessage(fbRemoteConfig.getString("cams_message"));
                    } else {
                        if (!fbRemoteConfig.getString("instant_withdrawal_msg").isEmpty()) {
                            mDataManager.setInstantRedemptionText(fbRemoteConfig.getString("instant_withdrawal_msg").toString());
                        }
                        if (!fbRemoteConfig.getString("regular_withdrawal_msg").isEmpty()) {
                            mDataManager.setRegularRedemptionText(fbRemoteConfig.getString("regular_withdrawal_msg").toString());
                        }
                        Log.wtf("ER!2113313", fbRemoteConfig.getBoolean("user_alert_enable") + "");
                        if (fbRemoteConfig.getBoolean("user_alert_enable")) {
                            String jsonArrayString = fbRemoteConfig.getString("user_alert_data");
                            try {
                                JSONObject jsonObject = new JSONObject(jsonArrayString);
                                String alertTitle = jsonObject.getString("alert_title");
                                String alertContent = jsonObject.getString("alert_content");
                                String alertButton = jsonObject.getString("alert_button");
                                Boolean appClosed = jsonObject.getBoolean("app_close");
                                showAlert(alertContent, alertTitle, alertButton, appClosed);

                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            ShowARNPopUp();
                        }

                    }
                }
            }else {
                ShowARNPopUp();
            }

        }).addOnFailureListener(this, e -> showDialog());

    }

    /**
     * Gate that runs after a fresh remote-config fetch. Both version keys must hold whole numbers
     * for Long.parseLong. Example with verCode "45": allowed 47 forces an update; allowed 40 and
     * latest 46 offer an optional one; allowed 40 and latest 45 go on to the maintenance, alert
     * and ARN steps.
     */
    private void getLatestVersion(String versionName, String verCode) {
        fbRemoteConfig.fetch(0).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                long latestVersion = Long.parseLong(fbRemoteConfig.getString("latest_version"));
                long AllowedVersion = Long.parseLong(fbRemoteConfig.getString("allowed_version"));
                String message = fbRemoteConfig.getString("version_message");
                String version_force_message = fbRemoteConfig.getString("force_version_message");
                fbRemoteConfig.getString("user_alert_data");

                if (AllowedVersion > Long.parseLong(verCode)) {
                    // An empty title and cancelable false hide the cancel button, so the only way
                    // out is the store button or leaving the app.
                    appForceUpdate("Attention", version_force_message, false);

                } else if (latestVersion > Long.parseLong(verCode)) {
                    appForceUpdate("", message, true);

                } else {
                    // Only the exact lowercase text "true" counts as down; the message dialog then
                    // closes the activity from either button.
                    if (fbRemoteConfig.getString("cams_down").equals("true")) {
                        maintenanceDownMessage(fbRemoteConfig.getString("cams_message"));
                    } else {
                        // An empty remote value leaves the stored redemption text unchanged
                        // instead of clearing it.
                        if (!fbRemoteConfig.getString("instant_withdrawal_msg").isEmpty()) {
                            mDataManager.setInstantRedemptionText(fbRemoteConfig.getString("instant_withdrawal_msg").toString());
                        }
                        if (!fbRemoteConfig.getString("regular_withdrawal_msg").isEmpty()) {
                            mDataManager.setRegularRedemptionText(fbRemoteConfig.getString("regular_withdrawal_msg").toString());
                        }
                        if (fbRemoteConfig.getBoolean("alert_box_enable")) {
                            String jsonArrayString = fbRemoteConfig.getString("user_alert_data");
                            Boolean appClosed = false;
                            String alertTitle = "";
                            String alertContent = "";
                            String alertButton = "";

                            try {
                                // The loop overwrites the four values on each pass, so only the
                                // last alert in the array is shown, e.g. for two entries only the
                                // second. An empty array still calls showAlert, with empty strings
                                // and appClosed false.
                                JSONArray jsonArray = new JSONArray(jsonArrayString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    alertTitle = jsonObject.getString("alert_title");
                                    alertContent = jsonObject.getString("alert_content");
                                    alertButton = jsonObject.getString("alert_button");
                                    appClosed = jsonObject.getBoolean("app_close");
                                }
                                showAlert(alertContent, alertTitle, alertButton, appClosed);

                            } catch (JSONException e) {
                                // Malformed alert JSON or a missing key skips the alert and
                                // continues the normal flow.
                                e.printStackTrace();
                                ShowARNPopUp();

                            }
                        } else {
                            ShowARNPopUp();
                        }

                    }
                }
            }else if (Utilities.isNetworkAvailable(mContext)) {
                ShowARNPopUp();
            }

        }).addOnFailureListener(this, e -> Logger.e(TAG, "Remote config fetch failed: " + e.getMessage()));

    }

    /**
     * Shows the update dialog in the shared dialog. Back-press dismissal is off, and canCelable
     * decides whether the cancel button is shown at all.
     */
    private void appForceUpdate(String mTitle, String message, Boolean canCelable) {

        dialog.setContentView(R.layout.dialog_force_update);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        TextView message_data = (TextView) dialog.findViewById(R.id.mesg);
        TextView cnslbtn = (TextView) dialog.findViewById(R.id.cnslbtn);
        message_data.setText(message);
        if (canCelable) {
            cnslbtn.setVisibility(View.VISIBLE);
        } else if (!canCelable) {
            cnslbtn.setVisibility(View.GONE);
        }

        FontedButton proceedButton = (FontedButton) dialog.findViewById(R.id.prceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The market: URI opens the Play Store app; if no app handles it, the
                // ActivityNotFoundException path opens the same listing on the web.
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        cnslbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Skipping the optional update continues the launch: with no stored folios it
                // routes through proceed directly, otherwise through the ARN popup.
                if (mDataManager.getFolios().isEmpty()) {
                    proceed();
                } else {
                    ShowARNPopUp();
                }
                Log.wtf("ER1236", "Cancel Clicked!!");

            }
        });

        dialog.show();

    }

    /**
     * Reuses the update layout with the cancel button hidden, so the single button either closes
     * the activity (appClose true) or continues the launch the same way as skipping an optional
     * update.
     */
    private void showAlert(String message, String title, String buttonText, Boolean appClose) {

        dialog.setContentView(R.layout.dialog_force_update);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        TextView message_data = (TextView) dialog.findViewById(R.id.mesg);
        TextView cnslbtn = (TextView) dialog.findViewById(R.id.cnslbtn);
        TextView title_data = (TextView) dialog.findViewById(R.id.title);
        Button proceedButton = (FontedButton) dialog.findViewById(R.id.prceed);
        message_data.setText(message);
        cnslbtn.setVisibility(View.GONE);
        proceedButton.setText(buttonText);
        title_data.setText(title);

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appClose) {
                    dialog.dismiss();
                    finish();
                } else {
                    // The route is chosen before the dialog is dismissed; the screens proceed
                    // opens, or the ARN popup, come up after the alert is gone.
                    if (mDataManager.getFolios().isEmpty()) {
                        proceed();
                    } else {
                        ShowARNPopUp();
                    }
                    dialog.dismiss();
                }
            }
        });
        cnslbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appClose) {
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
                Log.wtf("ER1236", "Cancel Clicked!!");
            }
        });

        dialog.show();

    }

    public void showDialog() {
        // RETRY reruns handleNavigation and, when the network is available, repeats the remote
        // config fetch.
        DialogUtils.dialogBoxWithButtons(mContext, "", getString(R.string.error_internet_message),
                "RETRY", "EXIT", false,
                (dialog, which) -> {
                    if (Utilities.isNetworkAvailable(mContext)) {
                        getUpdatePackage();
                    }
                    handleNavigation();
                },
                (dialog, which) -> finish());
    }

    /**
     * Both outcomes leave the splash screen: proceed opens the app's store listing, with the web
     * URL as a fallback, and cancel closes the activity.
     */
    private void showTryAgainToCallGenerateOtpApi(String message) {
        DialogUtils.dialogBoxWithButtons(this, "", message, getString(R.string.proceed),
                getString(R.string.cancel), false, (dialog, which) -> {
                    dialog.dismiss();
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    /**
     * Both buttons close the activity, so this dialog ends the launch whichever one is pressed.
     */
    public void showErrorDialog(String title, String message, String positiveBtn, String negativeBtn) {
        DialogUtils.dialogBoxWithButtons(mContext, title, message, positiveBtn, negativeBtn, false,
                (dialog, which) -> finish(),
                (dialog, which) -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /*** called on distroy current activity ***/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to the destroyed activity, so no event
        // reaches a dead instance.
        if (EventBus.getDefault().isRegistered(this)) {
            bus.unregister(this);
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /*** Method to move to page to check mpin ***/
    public void openCheckMpin() {
        // The MPIN screen gets "Check_Mpin"; its result code arrives in onActivityResult under
        // MPIN_REQUESTCODE, and the splash screen stays underneath to receive it.
        Logger.d(TAG, "openCheckMpin start");
        Intent intent = new Intent(this, ActivityMpin.class);
        intent.putExtra("Open_Which_Mpin", "Check_Mpin");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, MPIN_REQUESTCODE);
    }

    /*** Method to get the mobile no ***/
    public String getMobileNumber() {
        return mDataManager.getMobileNumber();
    }

    public String getEmail() {
        return mDataManager.getUserEmail();
    }


    /*** Method to move to page to create mpin ***/
    public void openCreateMpin() {
        Logger.d(TAG, "openCreateMpin start");
        // Same request code as the check screen, so a create-MPIN result also reaches the same
        // onActivityResult branch.
        Intent intent = new Intent(this, ActivityMpin.class);
        intent.putExtra("Open_Which_Mpin", "Create_Mpin");
        startActivityForResult(intent, MPIN_REQUESTCODE);
    }

    /*** Method to move to the walkthrough or the document page ***/
    public void openOtpFlow() {
        // A first-time user gets the walk-through in a cleared task; otherwise the document screen
        // opens on top. In both cases the splash screen finishes.
        boolean hasToShowWT = !mDataManager.getWalkThroughVisited();
        Intent intent;
        if (hasToShowWT) {
            intent = new Intent(this, ActivityWalkThrough.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(this, ActivityDocument.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Both branches make the same request with code 11; the answer comes back in
     * onRequestPermissionsResult. When the permission is already held, the chain goes straight to
     * getGoogleAdId with IMEI allowed.
     */
    private void handlePhoneStatePermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 11);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 11);
            }
        } else {
            // Permission has already been granted
            getGoogleAdId(true);
        }
    }

    /**
     * Returns early when none of the checks match; otherwise it shows the matching message in
     * showErrorDialog, whose buttons both close the activity.
     */
    private void vaptCheck() {
        int messageResId = 0;
        if (RootUtil.isDeviceRooted()) {
            messageResId = R.string.error_emulator;
        } else if (RootUtil.isDeviceRooted()) {
            messageResId = R.string.rooted_device;
        } else if (RootUtil.isRenamed(this, "com.torrora.activecash")) {
            messageResId = R.string.package_mismatch;
        } else {
            return; // Proceed with normal flow
        }
        showErrorDialog("", getString(messageResId), getString(R.string.dialog_ok), "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as from an interrupted request, counts as denied; either
        // way getGoogleAdId runs, so a denial only drops the IMEI from the device strings.
        if (requestCode == 11) {
            getGoogleAdId(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }


    /**
     * Also called directly by proceed with null data to start the forgot-MPIN path. Result 1 opens
     * the summary and finishes this screen; result 2 requests an OTP; any other result leaves the
     * splash screen shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MPIN_REQUESTCODE) {
            if (resultCode == 1) {
                startActivity(new Intent(ActivitySplashScreen.this, ActivitySummery.class));
                finish();
            } else if (resultCode == 2) {
                /* The code to generate the request for generate gen api. */
                DialogUtils.displayProgressDialog(ActivitySplashScreen.this, "Generating OTP");
                GenerateOtpInputModel generateOtpInputModel = new GenerateOtpInputModel();
                GenerateOtpInputModel.GenerateOTPRequest generateOTPRequest = generateOtpInputModel.new GenerateOTPRequest();
                UserDetailModel userDetailModel = mDataManager.getUserDetails();
                generateOTPRequest.setUserId(userDetailModel.getmUserId());
                generateOTPRequest.setPassword(userDetailModel.getmUserPassword());
                generateOTPRequest.setSource(userDetailModel.getmSource());
                generateOTPRequest.setMobileNo(mDataManager.getMobileNumber());
                generateOTPRequest.setEmail(mDataManager.getUserEmail());
                generateOTPRequest.setFunctionality("FMPIN");
                generateOTPRequest.setUDP("");
                generateOtpInputModel.setGenerateOTPRequest(generateOTPRequest);
                // The checksum input is the lowercased mobile number followed by "|FMPIN", e.g.
                // "9000000000|FMPIN", matching the functionality set on the request.
                UtilEncrypt.getChecksum(mDataManager.getMobileNumber().toLowerCase() + "|FMPIN");
                mDataManager.sendOtp(generateOtpInputModel);

            }
        }
    }

    /*** Method to handle navigation ***/
    public void handleNavigation() {
        setDisplayActionBar(false);
        setNavigationDrawer(false);
        if (Utilities.isNetworkAvailable(this)) {
            // Check if the folio of the user is TG3 or not
            if (isTG3Pan()) {
                // NotifyVisitor API Calls
                handleNotifyVisitorEvents();

            }
        } else {
            onConfigApiNetworkFailure();
        }
    }

    /**
     * Builds "android|<SDK_INT>|<versionName>"; if the package lookup fails, the last field is
     * empty, e.g. "android|30|".
     */
    private String getOsApk() {
        String versionName = "";
        String osApk = "";
        String versionRelease = Build.VERSION.SDK_INT + "";
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            versionName = pInfo.versionName;
        }
        osApk = "android" + "|" + versionRelease + "|" + versionName;
        return osApk;
    }

    /**
     * The advisor popup appears only when this session's deep link set an ARN and PAN details are
     * stored; in every other case it goes straight to proceed.
     */
    private void ShowARNPopUp() {


        if (ArnOpen && !mDataManager.getPanDetails().isEmpty()) {
            Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
            dialog.setContentView(R.layout.arn_popup);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
            View allowNotes2 = dialog.findViewById(R.id.popupCancel);
            allowNotes2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Declining clears all link-derived advisor data (both ARN slots, both EUIN
                    // slots, the name and the link-install flag) before continuing, so later
                    // screens see no advisor.
                    mDataManager.removeArn();
                    mDataManager.removeMyArn();
                    mDataManager.removeIsInstalledFromLink();
                    mDataManager.removeEuin();
                    mDataManager.removeAdvisorName();
                    mDataManager.removeMyEuin();
                    dialog.dismiss();

                    proceed();

                }
            });
            View allowNotes21 = dialog.findViewById(R.id.btn_allow);
            allowNotes21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting keeps the stored advisor details and continues the same way as
                    // declining.
                    dialog.dismiss();

                    proceed();
                }
            });

            dialog.show();
        } else {
            proceed();

        }
    }

    /**
     * The order matters: the forgot-MPIN extra wins first, then an existing MPIN leads to
     * verification, then a pending MPIN leads to creation, and anyone else gets the OTP or
     * onboarding flow.
     */
    private void proceed() {
        // "Forgot MPIN" on the app lock's MPIN screen
        if (getIntent().getBooleanExtra("Forgot_Mpin", false)) {
            // Fakes a result code of 2 so that the OTP request is built in one place,
            // onActivityResult.
            onActivityResult(MPIN_REQUESTCODE, 2, null);
            return;
        }
        // Check for MPIN presence
        if (mDataManager.isMpinPresent()) {
            // Open check mpin page
            openCheckMpin();
        } else if (mDataManager.isMpinCreationPending()) {
            // Open create mpin page
            openCreateMpin();
        } else {
            // Open Login page
            openOtpFlow();
        }
    }

    /**
     * Offline routing: a user with saved config continues with cached data, while a user without
     * it gets the retry dialog, because nothing is cached to continue with.
     */
    private void onConfigApiNetworkFailure() {
        if (mDataManager.getIsConfigSaved()) {
            if (mDataManager.getFolios().isEmpty()) {
                proceed();
            } else {
                ShowARNPopUp();
            }
        } else {
            /*** Fresh User Case Scenario ***/
            showDialog();
        }
    }

    private void maintenanceDownMessage(String message) {
        // An empty negative label and finish on both buttons mean the maintenance message always
        // ends the launch.
        DialogUtils.dialogBoxWithButtons(this, "", message, getString(R.string.ok),
                "", false, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    /**
     * Version name and code come from the package info; if the lookup fails, the request is still
     * sent without them. The answer arrives as an EventConfigUpdate.
     */
    private void callConfigApi() {
        /*** Create and fill the request ***/
        ConfigApiInputModel configApiInputModel = new ConfigApiInputModel();
        configApiInputModel.setAppOS("Android");
        configApiInputModel.setBuildNumber("1");
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            configApiInputModel.setVersionName(String.valueOf(pInfo.versionName));
            configApiInputModel.setVersionCode(String.valueOf(pInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.d("ConfigCalled", "Success");
        /*** Make the API call ***/
        mDataManager.callConfigApi(configApiInputModel);
    }

    /**
     * The checks run in order: forced update, then maintenance, then storing the redemption texts
     * and routing. A success with no model routes directly, and an error event is handled like an
     * offline launch.
     */
    @Subscribe
    public void OnEvent(EventConfigUpdate eventConfigUpdate) {
        Logger.d("ConfigSucces", "Recieved");
        if (!(eventConfigUpdate.isError)) {
            if (eventConfigUpdate.getModel() != null) {
                if (eventConfigUpdate.getModel().getMessage().getIsForceUpdate() != null && eventConfigUpdate.getModel().getMessage().getIsForceUpdate()) {
                    showTryAgainToCallGenerateOtpApi("Please update your app.");
                } else {
                    if (eventConfigUpdate.getModel().getMessage().getCams_down() != null && eventConfigUpdate.getModel().getMessage().getCams_down()) {
                        maintenanceDownMessage(eventConfigUpdate.getModel().getMessage().getCams_message());
                    } else {
                        // Null texts are skipped, so earlier stored redemption messages stay in
                        // place.
                        if (eventConfigUpdate.getModel().getMessage() != null && eventConfigUpdate.getModel().getMessage().getInstant_withdrawal_msg() != null) {
                            mDataManager.setInstantRedemptionText(eventConfigUpdate.getModel().getMessage().getInstant_withdrawal_msg());
                        }
                        if (eventConfigUpdate.getModel().getMessage() != null && eventConfigUpdate.getModel().getMessage().getRegular_withdrawal_msg() != null) {
                            mDataManager.setRegularRedemptionText(eventConfigUpdate.getModel().getMessage().getRegular_withdrawal_msg());
                        }
                        if (mDataManager.getFolios().isEmpty()) {
                            proceed();
                        } else {
                            ShowARNPopUp();
                        }
                    }
                }
            } else {
                if (mDataManager.getFolios().isEmpty()) {
                    proceed();
                } else {
                    ShowARNPopUp();
                }
            }
        } else {
            /*** config api call failed ***/
            if (mDataManager.getIsConfigSaved()) {
                /*** Returning user who has already fetched folios ***/
                if (mDataManager.getFolios().isEmpty()) {
                    proceed();
                } else {
                    ShowARNPopUp();
                }
            } else {
                /*** Fresh User with no internet ***/
                showDialog();
            }
        }
    }

    /**
     * The progress dialog is cancelled before any check, so a failed or empty answer also removes
     * it. Only a return code of 1 moves on to the OTP screen. A null model or code, or any other
     * value, leaves the splash screen as it is.
     */
    @Subscribe
    public void OnEvent(EventGenerateOtp eventGenerate) {
        // Cancel the progress dialog
        DialogUtils.cancelProgressDialog();
        if (!(eventGenerate.getModel() == null || eventGenerate.getModel().getReturnCode() == null)) {

            if (Integer.parseInt(eventGenerate.getModel().getReturnCode()) == 1) {
                Toast.makeText(this, getString(R.string.otp_sent_text), Toast.LENGTH_LONG).show();
                //Moving to ActivityOtp.
                Intent intent = new Intent(this, ActivityOtp.class);
                // The OTP screen gets the flow name and the contact details that the OTP request
                // used, taken again from DataManager.
                intent.putExtra("OTP_FLOW", "Forget MPIN Flow");
                intent.putExtra("User_Mobile_Number", getMobileNumber());
                intent.putExtra("User_Email", getEmail());
                startActivity(intent);
                finish();
            }
        }
    }


}
