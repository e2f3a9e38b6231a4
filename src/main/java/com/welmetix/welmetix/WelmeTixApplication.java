/*
 * Connects the SDK to an Application. register logs how the SDK was registered, starts an
 * install-referrer fetch unless one was triggered before, and registers
 * NVActivityLifeCycleCallbacks for session and foreground tracking. An app can either declare this
 * class as its Application, which calls register from onCreate, or call register itself.
 */
package com.welmetix.welmetix;

import android.app.Application;
import android.content.Context;

import com.welmetix.welmetix.analytics.FetchInstallReferrer;
import com.welmetix.welmetix.internal.NVLogger;

public class WelmeTixApplication extends Application {

    public Context context;
    /**
     * Becomes true only when this class's onCreate runs; a direct register call from another
     * Application leaves it false.
     */
    private static boolean IS_SDK_REGISTER_FROM_MANIFEST = false;

    public static void register(Application application) {
        if (IS_SDK_REGISTER_FROM_MANIFEST) {
            NVLogger.nv_log(application.getApplicationContext(), NVLogger.LogLevel.INFO, "NV-NVA", "App is registered with WelmeTix using Manifest.", 1);
        } else {
            NVLogger.nv_log(application.getApplicationContext(), NVLogger.LogLevel.INFO, "NV-NVA", "App is registered with WelmeTix using FunctionCall.", 1);
        }

        //gather the install referrer details if not fetched before
        try {

            // The referrer step and the callback registration each have their own catch, so a
            // failure in one does not stop the other.
            FetchInstallReferrer fetchInstallReferrer = new FetchInstallReferrer(application.getApplicationContext());
            // The referrer connection is only opened when the referrer API was not triggered
            // before.
            if (fetchInstallReferrer.isReferrerApiNotTriggeredBefore()) {
                fetchInstallReferrer.connect();
            }
        } catch (Exception error) {
            NVLogger.nv_log(application.getApplicationContext(), NVLogger.LogLevel.ERROR, "NV-NVA", "Error2 = " + error, 0);
        }

        //this callback is used for session handling and app background/foreground tracking
        try {
            application.registerActivityLifecycleCallbacks(new NVActivityLifeCycleCallbacks());
        } catch (Exception e) {
            NVLogger.nv_log(application.getApplicationContext(), NVLogger.LogLevel.ERROR, "NV-NVA", "Received error while registering with Activity-Lifecycle-Callbacks.\nError1 = " + e, 0);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        // Set before register so the log inside it reports the manifest route.
        IS_SDK_REGISTER_FROM_MANIFEST = true;
        register(this);
    }

}
