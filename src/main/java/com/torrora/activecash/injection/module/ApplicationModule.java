/*
 * Gives a Dagger graph the Application it was built with, both as Application and as an
 * @ApplicationContext Context, plus one ApiClient and one Gson per singleton-scoped component.
 */
package com.torrora.activecash.injection.module;

import android.app.Application;
import android.content.Context;

import com.torrora.activecash.data.remote.ApiClient;
import com.torrora.activecash.injection.ApplicationContext;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides application-level dependencies.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    ApiClient provideApiClient() {
        return ApiClient.Creator.newApiClient();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
