/*
 * Runs an install-or-update check once per start on a background thread and reports the result on
 * the main thread. The thread reads the installed version code, the version code stored under
 * "VER_CODE" and the "IsUpdated" flag. If the flag is already set, it fires the update event. If
 * the installed version is higher than the stored one, it polls the flag once a second for up to
 * 20 tries: a set flag still gives the update event, otherwise it stores the new version and
 * tracks an install. Any other case tracks an install.
 */
package com.welmetix.welmetix;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.welmetix.welmetix.events.NVSystemEvents;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;

/*
 * Checks the stored version code and update flag to decide whether an
 * install or an update event has to be tracked.
 */
public class CheckUpdateService extends Service {

    /**
     * Tag attached to every log entry written by this service.
     */
    private final String TAG = "NV-CUS";


    public CheckUpdateService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        NVLogger.nv_log(this, NVLogger.LogLevel.INFO, TAG, "****Checking for the App Update****", 2);
        // checkUpdate returns as soon as its worker thread is started, so this method does not
        // wait for the check to finish.
        checkUpdate();
        return super.onStartCommand(intent, flags, startId);
    }

    public void checkUpdate() {

        new Thread() {
            @Override
            public void run() {
                super.run();

                NVPreferenceManager nvPreferenceManager = new NVPreferenceManager(CheckUpdateService.this);
                // Both version codes default to 1, so if either read fails they compare equal and
                // the install branch is taken unless the flag is set. Example: the package lookup
                // throws, so current stays 1, stored is 1, 1 > 1 is false, and an install is
                // tracked.
                int currentVersionCode = 1, previousVersionCode = 1;
                boolean appUpdateBool = false;

                try {
                    currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
                }

                try {
                    // A missing "VER_CODE" reads as 1, so a first run with version code 3 gives 3
                    // > 1 and enters the polling loop.
                    previousVersionCode = nvPreferenceManager.readP().getInt("VER_CODE", 1);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
                }

                try {
                    appUpdateBool = nvPreferenceManager.readP().getBoolean("IsUpdated", false);
                } catch (Exception e) {
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
                }

                //Check App is Updated (using shared preference!)
                if (appUpdateBool) {
                    NVLogger.nv_log(CheckUpdateService.this, NVLogger.LogLevel.INFO, TAG, "Event-UPDATE!", 2);
                    //trigger update event and making updateBool false
                    triggerUpdateEvent(nvPreferenceManager);
                } else {
                    // Example: stored 2 and installed 3 means an update may have happened but the
                    // flag is not set yet, so the code waits for it.
                    if (currentVersionCode > previousVersionCode) {
                        //wait up to 20 seconds for the update flag to be set
                        int waitCount = 0;
                        // Gives the flag up to about 20 seconds to appear; waitCount only grows
                        // after a sleep that was not interrupted.
                        while (waitCount < 20) {
                            try {
                                appUpdateBool = nvPreferenceManager.readP().getBoolean("IsUpdated", false);
                            } catch (Exception e) {
                                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
                            }
                            if (appUpdateBool) {
                                NVLogger.nv_log(CheckUpdateService.this, NVLogger.LogLevel.INFO, TAG, "Event-UPDATE!!", 2);
                                triggerUpdateEvent(nvPreferenceManager);
                                // Leaving here keeps waitCount below 20, so the install branch
                                // below is skipped.
                                break;
                            } else {
                                try {
                                    Thread.sleep(1000);
                                    waitCount++;
                                } catch (InterruptedException e) {
                                    NVLogger.nv_log(CheckUpdateService.this, NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 1);
                                }
                            }
                        }

                        // Reaching 20 means the flag never appeared. The installed version is then
                        // stored, so a later run with the same version no longer enters the
                        // polling loop.
                        if (waitCount == 20) {
                            NVLogger.nv_log(CheckUpdateService.this, NVLogger.LogLevel.INFO, TAG, "Event-INSTALL.", 2);
                            //update sharedPreference with the version code
                            nvPreferenceManager.writeP("VER_CODE", currentVersionCode);
                            triggerInstallEvent();
                        }
                    } else {
                        NVLogger.nv_log(CheckUpdateService.this, NVLogger.LogLevel.INFO, TAG, "Event-INSTALL..", 2);
                        // The installed version is not higher than the stored one and the flag is
                        // false.
                        triggerInstallEvent();
                    }//version code check
                }//update bool check
                NVLogger.nv_log(CheckUpdateService.this, NVLogger.LogLevel.INFO, TAG, "****Checking for App Update is completed****", 2);
            }//run
        }.start();

        // stopSelf is requested right after the thread starts and does not wait for the check to
        // finish.
        stopSelf();
    }

    private void triggerInstallEvent() {
        try {

            // Posting to the main looper makes track_install run on the main thread instead of the
            // worker thread.
            new Handler(getApplicationContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WelmeTixApiCore.getInstance(getApplicationContext()).track_install();
                }
            });
        } catch (Exception e) {
            NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 1);
        }
    }


    /**
     * Queues the update event for the main thread, then clears "IsUpdated" and "isFirstLaunch" so
     * a later check does not report the same update again.
     */
    private void triggerUpdateEvent(NVPreferenceManager nvPreferenceManager) {

        try {
            new Handler(getApplicationContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    NVLogger.nv_log(NVLogger.LogLevel.INFO,TAG,"Found Install/Update Event!!",0);
                    new NVSystemEvents(CheckUpdateService.this).updateEvent();
                }
            });

            // These writes run on the calling worker thread and can finish before the posted
            // runnable runs.
            nvPreferenceManager.writeP("IsUpdated", false);
            nvPreferenceManager.writeP("isFirstLaunch", false);
        } catch (Exception e) {
            NVLogger.nv_log(this, NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 1);
        }
    }
}
