/*
 * Builds SipAcknowledgementPresenter objects for Dagger, handing each one the DataManager drawn
 * from the provider given at construction. get() asks that provider on every call and passes the
 * result to newInstance. Code that already holds a DataManager can call newInstance directly.
 */
package com.torrora.activecash.ui.acknowledgement.sip;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SipAcknowledgementPresenter_Factory implements Factory<SipAcknowledgementPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SipAcknowledgementPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SipAcknowledgementPresenter get() {
    // Nothing is cached here, so every call returns a new presenter. Whether the DataManager
    // inside it is shared depends on its provider.
    return newInstance(dataManagerProvider.get());
  }

  public static SipAcknowledgementPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new SipAcknowledgementPresenter_Factory(dataManagerProvider);
  }

  public static SipAcknowledgementPresenter newInstance(DataManager dataManager) {
    return new SipAcknowledgementPresenter(dataManager);
  }
}
