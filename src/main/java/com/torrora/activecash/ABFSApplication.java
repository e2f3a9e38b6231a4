/*
 * Application subclass that sets up process-wide services when the app starts. In onCreate it
 * stores itself in a static field, turns on Crashlytics collection, applies the default app lock,
 * registers Branch and WelmeTixApplication, loads Firebase Remote Config and starts the
 * AppDynamics agent. The Dagger ApplicationComponent is built lazily by getComponent unless
 * setComponent has already supplied one.
 */
package com.torrora.activecash;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.torrora.activecash.autolock.ApplockManager;
import com.torrora.activecash.injection.component.ApplicationComponent;
import com.torrora.activecash.injection.component.DaggerApplicationComponent;
import com.torrora.activecash.injection.module.ApplicationModule;
import com.torrora.activecash.utilities.Constants;
import com.torrora.activecash.utilities.UtilitiesKotlinKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welmetix.welmetix.WelmeTixApplication;

import io.branch.referral.Branch;

public class ABFSApplication extends MultiDexApplication {
    public static final boolean isPrebookEnabled =false;
    /**
     * Assigned in onCreate, so getApplication returns null until onCreate has run.
     */
    private static ABFSApplication application;
    public ApplicationComponent mApplicationComponent;

    /**
     * The cast throws ClassCastException if the application context is not an ABFSApplication.
     */
    public static ABFSApplication get(Context context) {
        return (ABFSApplication) context.getApplicationContext();
    }


    public static Application getApplication() {
        return application;
    }

    private void initAppDynamics() {
        String appDynamics_prod = Constants.appDynamics_prod;
        AgentConfiguration.Builder builder = AgentConfiguration.builder()
                .withAppKey(appDynamics_prod)
                .withContext(getApplicationContext())
                .withCollectorURL(Constants.appDynamics_collector_url)
                .withCompileTimeInstrumentationCheck(true)
                .withLoggingEnabled(false)
                .withScreenshotURL(
                        Constants.appDynamics_image_url
                );
        // The agent uses the app key, collector URL and screenshot URL from Constants, with SDK
        // logging turned off.
        AgentConfiguration aConfig = builder.build();
        Instrumentation.start(aConfig);
    }

    public ApplicationComponent getComponent() {
        // Built only on the first call; every later call, or any call after setComponent, returns
        // the stored instance without building.
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()

                    // list of modules that are part of this component need to be created here too
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so getApplication returns this instance for the rest of
        // the process.
        application = this;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);



        ApplockManager.getInstance().enableDefaultAppLockIfAvailable(this);


        //register Branch and Notify Visitors
        Branch.getAutoInstance(this);
        WelmeTixApplication.register(this);

        UtilitiesKotlinKt.initFirebaseRemoteConfig();

        //App Dynamics events logging
        initAppDynamics();
    }

    /**
     * Replaces any stored component, so later getComponent calls return this one.
     */
    public void setComponent(ApplicationComponent applicationComponent){
         mApplicationComponent =applicationComponent;
    }


    public void touch() {
        ApplockManager.getInstance().updateTouch();
    }


}
