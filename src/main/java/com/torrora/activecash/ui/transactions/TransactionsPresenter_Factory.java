/*
 * Dagger factory that builds a TransactionsPresenter from a DataManager provider. create wraps the
 * provider, and each get call pulls a DataManager and passes it to newInstance, so this class
 * caches no presenter.
 */
package com.torrora.activecash.ui.transactions;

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
public final class TransactionsPresenter_Factory implements Factory<TransactionsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TransactionsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // The provider is asked on every call, so any sharing of one DataManager is decided by the
    // provider, not by this factory.
    return newInstance(dataManagerProvider.get());
  }

  public static TransactionsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TransactionsPresenter_Factory(dataManagerProvider);
  }

  public static TransactionsPresenter newInstance(DataManager dataManager) {
    return new TransactionsPresenter(dataManager);
  }
}
