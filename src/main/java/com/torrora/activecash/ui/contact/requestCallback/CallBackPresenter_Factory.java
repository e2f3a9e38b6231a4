/*
 * Creates CallBackPresenter instances for dependency injection. get takes a DataManager from the
 * provider on each call and builds a new presenter with it.
 */
package com.torrora.activecash.ui.contact.requestCallback;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CallBackPresenter_Factory implements Factory<CallBackPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CallBackPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CallBackPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static CallBackPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CallBackPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller passes in, without using any provider.
   */
  public static CallBackPresenter newInstance(DataManager dataManager) {
    return new CallBackPresenter(dataManager);
  }
}
