/*
 * Dagger factory that builds a WithdrawalPresenter. get() asks the DataManager provider for an
 * instance on each call and passes it to the constructor through newInstance.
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
public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WithdrawalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static WithdrawalPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WithdrawalPresenter_Factory(dataManagerProvider);
  }

  // Static, so the presenter can be built straight from a DataManager without a Provider.
  public static WithdrawalPresenter newInstance(DataManager dataManager) {
    return new WithdrawalPresenter(dataManager);
  }
}
