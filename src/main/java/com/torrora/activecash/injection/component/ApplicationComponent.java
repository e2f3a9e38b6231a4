/*
 * Declares the root @Singleton Dagger component, built from ApplicationModule. Only bindings with
 * a provision method here are visible to ConfigPersistentComponent, which depends on it, and
 * through it to the activity subcomponent.
 */
package com.torrora.activecash.injection.component;

import android.app.Application;
import android.content.Context;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.local.PreferencesHelper;
import com.torrora.activecash.data.remote.ApiClient;
import com.torrora.activecash.injection.ApplicationContext;
import com.torrora.activecash.injection.module.ApplicationModule;
import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    // The qualifier makes this resolve to the @ApplicationContext binding rather than to an
    // unqualified Context.
    @ApplicationContext
    Context context();

    Application application();

    ApiClient apiClient();

    PreferencesHelper preferencesHelper();

    Gson gson();

    DataManager dataManager();
}
