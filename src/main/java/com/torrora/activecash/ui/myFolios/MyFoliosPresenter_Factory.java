/*
 * Builds MyFoliosPresenter instances for Dagger. get() takes a DataManager from the provider and
 * passes it to the presenter's constructor through newInstance. The static create and newInstance
 * let callers build the factory or a presenter without a provider chain.
 */
package com.torrora.activecash.ui.myFolios;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFoliosPresenter_Factory implements Factory<MyFoliosPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyFoliosPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyFoliosPresenter get() {
    // Each call constructs a new presenter, so any reuse has to come from whatever holds this
    // factory.
    return newInstance(dataManagerProvider.get());
  }

  public static MyFoliosPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyFoliosPresenter_Factory(dataManagerProvider);
  }

  public static MyFoliosPresenter newInstance(DataManager dataManager) {
    return new MyFoliosPresenter(dataManager);
  }
}
