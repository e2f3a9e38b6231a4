/*
 * Builds the singleton ApplicationComponent: the builder takes a required ApplicationModule, and
 * the implementation turns the module's factories into providers once, in its constructor. Gson,
 * ApiClient, PreferencesHelper and DataManager sit behind DoubleCheck, so each is created on its
 * first get and then reused for the life of this component instance. DataManager's provider is
 * wired last because it is built from the ApiClient, PreferencesHelper and Gson providers.
 */
package com.torrora.activecash.injection.component;

import android.app.Application;
import android.content.Context;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.DataManager_Factory;
import com.torrora.activecash.data.local.PreferencesHelper;
import com.torrora.activecash.data.local.PreferencesHelper_Factory;
import com.torrora.activecash.data.remote.ApiClient;
import com.torrora.activecash.injection.module.ApplicationModule;
import com.torrora.activecash.injection.module.ApplicationModule_ProvideApiClientFactory;
import com.torrora.activecash.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.torrora.activecash.injection.module.ApplicationModule_ProvideContextFactory;
import com.torrora.activecash.injection.module.ApplicationModule_ProvideGsonFactory;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once with a NullPointerException, so a bad module shows up here rather
      // than later.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule() was never called, because there is no
      // default module to fall back on.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private final ApplicationModule applicationModule;

    private Provider<Gson> provideGsonProvider;

    private Provider<ApiClient> provideApiClientProvider;

    /**
     * This provider is not wrapped in DoubleCheck, so each get runs the module's provideContext
     * again.
     */
    private Provider<Context> provideContextProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<DataManager> dataManagerProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // DoubleCheck gives lazy, thread-safe, once-only creation per component instance.
      this.provideGsonProvider =
          DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam));

      this.provideApiClientProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideApiClientFactory.create(applicationModuleParam));

      this.provideContextProvider =
          ApplicationModule_ProvideContextFactory.create(applicationModuleParam);

      // PreferencesHelper takes the uncached context provider. Because its own provider is
      // DoubleCheck, provideContext runs for it only once.
      this.preferencesHelperProvider =
          DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));

      // For example, the first dataManager() call creates ApiClient, PreferencesHelper and Gson
      // through their cached providers. A later apiClient() call then returns that same ApiClient
      // instance.
      this.dataManagerProvider =
          DoubleCheck.provider(
              DataManager_Factory.create(
                  provideApiClientProvider, preferencesHelperProvider, provideGsonProvider));
    }

    @Override
    public ApiClient apiClient() {
      return provideApiClientProvider.get();
    }

    @Override
    public Application application() {
      return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
    }

    /**
     * Like application(), this calls the module directly on every request instead of going through
     * provideContextProvider, so nothing is cached on either path.
     */
    @Override
    public Context context() {
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public DataManager dataManager() {
      return dataManagerProvider.get();
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public PreferencesHelper preferencesHelper() {
      return preferencesHelperProvider.get();
    }
  }
}
