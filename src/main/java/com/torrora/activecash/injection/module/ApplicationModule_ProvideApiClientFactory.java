/*
 * Lets a Dagger component obtain the ApiClient: get delegates to the static provideApiClient,
 * which calls the module's method.
 */
package com.torrora.activecash.injection.module;

import com.torrora.activecash.data.remote.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; get does not cache, so reuse depends on the component
 * that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(module);
  }

  public static ApplicationModule_ProvideApiClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiClientFactory(module);
  }

  public static ApiClient provideApiClient(ApplicationModule instance) {
    // A null from the module method is turned into a NullPointerException here rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient());
  }
}
