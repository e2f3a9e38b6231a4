/*
 * Dagger factory that builds a SummeryPresenter from a provided DataManager, either through get()
 * or through the static newInstance.
 */
package com.torrora.activecash.ui.summery;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.torrora.activecash.injection.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class SummeryPresenter_Factory implements Factory<SummeryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SummeryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SummeryPresenter get() {
    // Each call pulls a DataManager from the provider and constructs a new presenter; this class
    // does not cache the instance.
    return newInstance(dataManagerProvider.get());
  }

  public static SummeryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SummeryPresenter_Factory(dataManagerProvider);
  }

  public static SummeryPresenter newInstance(DataManager dataManager) {
    return new SummeryPresenter(dataManager);
  }
}
