/*
 * One shared instance listens to every activity's lifecycle once enableDefaultAppLockIfAvailable
 * registers it. Pause and resume both stamp lastTouch, so idle time runs from the last pause to
 * the next resume. A resume after more than the timeout opens ActivityMpin in check mode.
 */
package com.torrora.activecash.autolock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;

/**
 * Asks for the MPIN again when a screen comes back after the app was left untouched for
 * LOCK_TIMEOUT_MS. Only once an MPIN exists; the splash and MPIN screens are never locked.
 */
public class ApplockManager implements Application.ActivityLifecycleCallbacks {

    /**
     * 5 × 60 × 1000 = 300000 ms, compared against SystemClock.elapsedRealtime, which keeps
     * counting while the device sleeps.
     */
    private static final long LOCK_TIMEOUT_MS = 5 * 60 * 1000;
    private static ApplockManager instance;
    private long lastTouch;

    public static synchronized ApplockManager getInstance() {
        if (instance == null) {
            instance = new ApplockManager();
        }
        return instance;
    }

    public void enableDefaultAppLockIfAvailable(Application app) {
        app.registerActivityLifecycleCallbacks(this);
        // Starts the clock at registration, so the first resume is not measured from lastTouch's
        // initial zero.
        updateTouch();
    }

    public void updateTouch() {
        lastTouch = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Example: a pause at 1,000,000 ms and a resume at 1,400,000 ms give 400,000 > 300,000, so
        // the lock fires. The MPIN-present lookup runs last, only after the time and screen tests
        // pass.
        if (SystemClock.elapsedRealtime() - lastTouch > LOCK_TIMEOUT_MS
                && !(activity instanceof ActivityMpin) && !(activity instanceof ActivitySplashScreen)
                && ABFSApplication.get(activity).getComponent().dataManager().isMpinPresent()) {
            Intent intent = new Intent(activity, ActivityMpin.class);
            intent.putExtra("Open_Which_Mpin", "Check_Mpin");
            activity.startActivity(intent);
        }
        // The stamp comes after the check, so the next resume measures from here.
        updateTouch();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        updateTouch();
    }

    // The remaining lifecycle steps do not move the idle clock.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
