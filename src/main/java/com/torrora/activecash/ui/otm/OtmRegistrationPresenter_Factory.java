/*
 * Dagger Factory that builds an OtmRegistrationPresenter. get() pulls a DataManager from the
 * provider and hands it to newInstance, which calls the constructor directly. create only wraps a
 * provider.
 */
package com.torrora.activecash.ui.otm;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtmRegistrationPresenter_Factory implements Factory<OtmRegistrationPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OtmRegistrationPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OtmRegistrationPresenter get() {
    // The provider is asked again on every get(), so whether presenters share one DataManager
    // depends on that provider's scope.
    return newInstance(dataManagerProvider.get());
  }

  public static OtmRegistrationPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OtmRegistrationPresenter_Factory(dataManagerProvider);
  }

  public static OtmRegistrationPresenter newInstance(DataManager dataManager) {
    return new OtmRegistrationPresenter(dataManager);
  }
}
