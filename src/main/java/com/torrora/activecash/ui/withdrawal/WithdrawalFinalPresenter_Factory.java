/*
 * Dagger factory for the final withdrawal presenter. Each get() builds a new presenter with the
 * data manager the provider supplies at that moment, while newInstance builds one directly from a
 * given data manager.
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
public final class WithdrawalFinalPresenter_Factory implements Factory<WithdrawalFinalPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WithdrawalFinalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithdrawalFinalPresenter get() {
    // Nothing is cached here, so whether presenters are shared depends on how the component scopes
    // this factory.
    return newInstance(dataManagerProvider.get());
  }

  public static WithdrawalFinalPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new WithdrawalFinalPresenter_Factory(dataManagerProvider);
  }

  public static WithdrawalFinalPresenter newInstance(DataManager dataManager) {
    return new WithdrawalFinalPresenter(dataManager);
  }
}
