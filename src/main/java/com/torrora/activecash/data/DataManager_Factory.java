/*
 * Dagger's factory for DataManager. create stores three providers, and each get() pulls an
 * ApiClient, a PreferencesHelper and a Gson from them and hands them to newInstance. newInstance
 * is the only place the constructor is called, so its argument order must match DataManager's. The
 * singleton scope recorded in ScopeMetadata is applied by the component that holds this factory,
 * not here.
 */
package com.torrora.activecash.data;

import com.torrora.activecash.data.local.PreferencesHelper;
import com.torrora.activecash.data.remote.ApiClient;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> mGsonProvider;

  public DataManager_Factory(Provider<ApiClient> apiClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> mGsonProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public DataManager get() {
    // Builds a new DataManager on every call, because nothing here caches the result.
    return newInstance(apiClientProvider.get(), preferencesHelperProvider.get(), mGsonProvider.get());
  }

  public static DataManager_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> mGsonProvider) {
    return new DataManager_Factory(apiClientProvider, preferencesHelperProvider, mGsonProvider);
  }

  public static DataManager newInstance(ApiClient apiClient, PreferencesHelper preferencesHelper,
      Gson mGson) {
    return new DataManager(apiClient, preferencesHelper, mGson);
  }
}
