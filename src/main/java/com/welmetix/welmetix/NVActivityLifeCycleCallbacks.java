package com.welmetix.welmetix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.welmetix.welmetix.internal.NVCookiesManager;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.push.AutoStartBgServices;
import com.welmetix.welmetix.utilities.NVUtils;

import java.util.concurrent.TimeUnit;

/**
 * Counts started activities to detect when the whole app moves between foreground and background.
 * It also applies the expiry of stored data after a stay in the background.
 */
public class NVActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final String TAG = "NV-ALCCs";
    /**
     * Static, so every registered instance shares this count. It goes up in onActivityStarted and
     * down in onActivityStopped.
     */
    private static int nv_currentActivitySessionStarted = 0;
    /**
     * Lets appForeground() run only once for each instance of this class.
     */
    private boolean nv_lockActivitySessionStatus = true;
    private boolean nv_isAppGoesToBackground = false;
    /**
     * Public and static. It is cleared in appForeground(), so firstCall() and initialize() run
     * only once per process.
     */
    public static boolean isALCActivatedFirstTime = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        if (isALCActivatedFirstTime) {
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "SDK Activated on App Open.", 1);
        }

        //parsing the deep link url of the intent that started the activity
        Intent intentGN = activity.getIntent();
        // uriData is null when the launching intent carries no URI.
        Uri uriData = intentGN.getData();
        WelmeTixApi.getInstance(activity).parseDeepLink(uriData);

        /*
         * *** Auto Start Permission ***
         * Restores the auto-start flags saved before a configuration change
         * and continues the auto-start flow if the dialog was not cancelled.
         */
        try {
            // A bundle exists only when the activity is being recreated, for example after a
            // rotation. The auto-start flags are restored from it.
            if (savedInstanceState != null) {
                //checking for user configuration change(i.g. screen rotation, dark mode, theme etc.)
                AutoStartBgServices.configChangeFlag = savedInstanceState.getInt("nv_configChangeFlag");
                AutoStartBgServices.isPermissionDialogCancelled = savedInstanceState.getBoolean("nv_as_isDialogCancelled");
            }
            //logging auto-start flags
            NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "configChangeFlag = " + AutoStartBgServices.configChangeFlag + ", isPermissionDialogCancelled = " + AutoStartBgServices.isPermissionDialogCancelled, 2);

            // The auto-start flow resumes only after a saved state and only if the dialog was not
            // cancelled.
            if (AutoStartBgServices.configChangeFlag==1 && !AutoStartBgServices.isPermissionDialogCancelled) {
                AutoStartBgServices.proceedTask(android.os.Build.BRAND.toLowerCase());
            }

        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

        //as soon app moves to foreground we are increment the current counter for app running.
        if (nv_currentActivitySessionStarted == 0) {

            if (nv_lockActivitySessionStatus) {
                nv_lockActivitySessionStatus = false;
                appForeground(activity);
            }

            if (nv_isAppGoesToBackground) {
                nv_isAppGoesToBackground = false;

                NVPreferenceManager nvPreferenceManager = new NVPreferenceManager(activity);

                // If no background time is stored, the default of 0 makes diffInMS equal to the
                // current epoch milliseconds, so every expiry check below counts as expired.
                long appBackGroundTime = nvPreferenceManager.readP().getLong("nv_app_bg_time", 0);
                long diffInMS = System.currentTimeMillis() - appBackGroundTime;

                NVCookiesManager nvCookiesManager = new NVCookiesManager(activity.getApplicationContext());

                NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "Session Resumed After " + TimeUnit.MILLISECONDS.toSeconds(diffInMS) + " Second(s). Expiry set by developer is " + nvCookiesManager.getSessionExpiryTime() + " Minutes.", 2);

                //Delete UTM data if it expired while the app was in background
                try {
                    // toMinutes truncates and the test is strictly greater. With a 30-minute
                    // expiry, 30 min 59 s gives 30, which is not expired, while 31 minutes is.
                    if (TimeUnit.MILLISECONDS.toMinutes(diffInMS) > nvCookiesManager.getUtmExpiryTime()) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV UTMs Expired!!", 0);
                        nvPreferenceManager.deleteP("nv_utm_data");
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV UTMs not expired!!", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                }


                //Delete UID data if it expired while the app was in background
                try {
                    if (TimeUnit.MILLISECONDS.toMinutes(diffInMS) > nvCookiesManager.getUidExpiryTime()) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV UIDs Expired!!", 0);
                        nvPreferenceManager.deleteP("nv_uid_data");
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV UIDs not expired!!", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
                }

                //If the session expired while the app was in background, delete it and call Initialize
                try {

                    // The session data is deleted before initialization is restarted, so the new
                    // initialization does not find the old session.
                    if (TimeUnit.MILLISECONDS.toMinutes(diffInMS) > nvCookiesManager.getSessionExpiryTime()) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV Session Expired!!", 1);
                        nvPreferenceManager.deleteP("nv_session_data");

                        WelmeTixApiCore.getInstance(activity.getApplicationContext()).startInitializationAPI();
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV Session Resumed!!", 1);
                    }

                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
                }


                //Delete session hit events if they expired while the app was in background
                try {
                    if (TimeUnit.MILLISECONDS.toMinutes(diffInMS) > nvCookiesManager.getHitExpiryTime()) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV Session Events Expired!", 1);
                        nvPreferenceManager.deleteP("nv_hit_data");
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV Session Events Resumed!", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
                }

                //Delete lifetime UID hit events if they expired while the app was in background
                try {
                    if (TimeUnit.MILLISECONDS.toMinutes(diffInMS) > nvCookiesManager.getHitUidExpiryTime()) {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV LifeTime Events Expired!", 1);
                        nvPreferenceManager.deleteP("nv_hit_uid_data");
                    } else {
                        NVLogger.nv_log(NVLogger.LogLevel.INFO, TAG, "NV LifeTime Events Resumed!", 0);
                    }
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error8 = " + e, 0);
                }

                // Removed after the checks so a later resume cannot measure its gap from this old
                // timestamp.
                nvPreferenceManager.deleteP("nv_app_bg_time");

            }
        }
        // Incremented after the foreground checks, so the checks above see a count of 0 only for
        // the first started activity.
        nv_currentActivitySessionStarted++;

    }


    @Override
    public void onActivityResumed(Activity activity) {
        NVUtils.getScreenName(activity);
        NVPreferenceManager nvPreferenceManager = new NVPreferenceManager(activity);
        nvPreferenceManager.writeP("nv_app_bg_time_alternate",System.currentTimeMillis());
    }

    @Override
    public void onActivityPaused(Activity activity) {

        /*** Auto Start Permission-Permission Dialog Data Flush ***
         * Scenario :: Here activity paused case may be any activity.
         *             If permission dialog is triggered and it is already showing then
         *             dialog will be dismissed so as to release current context attached
         *             with the permission dialog.
         */
        if (AutoStartBgServices.permissionDialog != null && AutoStartBgServices.permissionDialog.isShowing()) {
            // Dismissed so the dialog releases the activity context it holds while that activity
            // is paused.
            AutoStartBgServices.permissionDialog.dismiss();
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {

        nv_currentActivitySessionStarted--;
        // The last started activity has stopped, so the app is now in the background.
        if (nv_currentActivitySessionStarted == 0) {
            appBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        /*** Auto Start Permission-Autostart Case (Type-Screen rotation/Dark Mode change) ***
         * Scenario :: Here activity(all) save state case can be triggered for any activity.
         *             If any configuration change of app takes place, set configChangeFlag
         *             to one(1) to indicate that a change has occurred and save the flags.
         */
        try {
            // Set to 1 on every save-state call for any activity. The flag and the dialog-cancel
            // state are saved so onActivityCreated can restore them.
            AutoStartBgServices.configChangeFlag = 1;
            if (outState != null) {
                outState.putInt("nv_configChangeFlag", 1);
                outState.putBoolean("nv_as_isDialogCancelled", AutoStartBgServices.isPermissionDialogCancelled);
            }//outstate not null
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    private void appBackground(Activity activity) {
        // The timestamp written here is read in onActivityStarted to measure how long the app
        // stayed in the background.
        nv_isAppGoesToBackground = true;//record the time the app went to background
        NVPreferenceManager nvPreferenceManager = new NVPreferenceManager(activity);
        nvPreferenceManager.writeP("nv_app_bg_time", System.currentTimeMillis());
    }

    private void appForeground(Activity activity) {
        try {
            NVLogger.nv_log(activity, NVLogger.LogLevel.INFO, TAG, "Now App in Foreground", 0);
            if (isALCActivatedFirstTime) {
                isALCActivatedFirstTime = false;
                NVLogger.nv_log(activity, NVLogger.LogLevel.INFO, TAG, "Going to call register method", 1);
                // Firebase is initialized before the SDK calls below. firstCall() always runs
                // before initialize().
                FirebaseApp.initializeApp(activity);
                WelmeTixApi.getInstance(activity).firstCall();
                WelmeTixApi.getInstance(activity).initialize();
            }//ALC
        } catch (Exception e) {
            NVLogger.nv_log(activity, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
    }
}
