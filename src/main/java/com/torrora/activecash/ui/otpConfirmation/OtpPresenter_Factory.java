/*
 * Dagger Factory for OtpPresenter. get() pulls a DataManager from the provider and passes it to
 * newInstance, which calls the constructor. create only wraps the provider.
 */
package com.torrora.activecash.ui.otpConfirmation;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpPresenter_Factory implements Factory<OtpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OtpPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OtpPresenter get() {
    // Each call builds a new presenter and asks the provider again for its DataManager.
    return newInstance(dataManagerProvider.get());
  }

  public static OtpPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OtpPresenter_Factory(dataManagerProvider);
  }

  public static OtpPresenter newInstance(DataManager dataManager) {
    return new OtpPresenter(dataManager);
  }
}
