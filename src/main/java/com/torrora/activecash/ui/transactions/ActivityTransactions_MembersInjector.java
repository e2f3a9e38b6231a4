/*
 * Supplies an ActivityTransactions instance with its injected fields. It fills the data manager
 * declared in BaseActivity through BaseActivity_MembersInjector, then sets mTransactionPresenter.
 * Each Provider is asked for a value every time injectMembers runs, so whatever the provider hands
 * out is what each activity receives.
 */
package com.torrora.activecash.ui.transactions;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityTransactions_MembersInjector implements MembersInjector<ActivityTransactions> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<TransactionsPresenter> mTransactionPresenterProvider;

  public ActivityTransactions_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<TransactionsPresenter> mTransactionPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mTransactionPresenterProvider = mTransactionPresenterProvider;
  }

  /**
   * Static factory that keeps the two providers for later injectMembers calls.
   */
  public static MembersInjector<ActivityTransactions> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<TransactionsPresenter> mTransactionPresenterProvider) {
    return new ActivityTransactions_MembersInjector(mDatamanagerProvider, mTransactionPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityTransactions instance) {
    // The base-class field is set first, then the presenter.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMTransactionPresenter(instance, mTransactionPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mTransactionPresenter has to stay non-private in
   * ActivityTransactions.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.transactions.ActivityTransactions.mTransactionPresenter")
  public static void injectMTransactionPresenter(ActivityTransactions instance,
      TransactionsPresenter mTransactionPresenter) {
    instance.mTransactionPresenter = mTransactionPresenter;
  }
}
