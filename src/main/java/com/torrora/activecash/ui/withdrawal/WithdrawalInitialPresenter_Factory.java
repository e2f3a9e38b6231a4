/*
 * Dagger factory that builds a WithdrawalInitialPresenter from a DataManager provider. get() asks
 * the provider for a DataManager on each call and hands it to the constructor through newInstance.
 */
package com.torrora.activecash.ui.withdrawal;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawalInitialPresenter_Factory implements Factory<WithdrawalInitialPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WithdrawalInitialPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithdrawalInitialPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static WithdrawalInitialPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WithdrawalInitialPresenter_Factory(dataManagerProvider);
  }

  // Static, so the presenter can be built straight from a DataManager without going through a
  // Provider.
  public static WithdrawalInitialPresenter newInstance(DataManager dataManager) {
    return new WithdrawalInitialPresenter(dataManager);
  }
}
