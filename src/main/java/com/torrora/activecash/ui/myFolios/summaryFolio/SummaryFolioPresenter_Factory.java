/*
 * Builds SummaryFolioPresenter instances from a DataManager provider. get() asks the provider for
 * a DataManager on every call and passes it to newInstance, which calls the presenter's
 * constructor. create is a static wrapper around this factory's constructor.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SummaryFolioPresenter_Factory implements Factory<SummaryFolioPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SummaryFolioPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SummaryFolioPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SummaryFolioPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SummaryFolioPresenter_Factory(dataManagerProvider);
  }

  public static SummaryFolioPresenter newInstance(DataManager dataManager) {
    return new SummaryFolioPresenter(dataManager);
  }
}
