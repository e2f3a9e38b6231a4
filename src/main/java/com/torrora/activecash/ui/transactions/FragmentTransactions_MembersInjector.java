/*
 * Sets mTransactionPresenter on a FragmentTransactions instance. It asks the Provider for a value
 * on every injectMembers call, and the static injectMTransactionPresenter writes the field
 * directly, which is why that field is public in the fragment.
 */
package com.torrora.activecash.ui.transactions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentTransactions_MembersInjector implements MembersInjector<FragmentTransactions> {
  private final Provider<TransactionsPresenter> mTransactionPresenterProvider;

  public FragmentTransactions_MembersInjector(
      Provider<TransactionsPresenter> mTransactionPresenterProvider) {
    this.mTransactionPresenterProvider = mTransactionPresenterProvider;
  }

  /**
   * Static factory that keeps the provider for later injectMembers calls.
   */
  public static MembersInjector<FragmentTransactions> create(
      Provider<TransactionsPresenter> mTransactionPresenterProvider) {
    return new FragmentTransactions_MembersInjector(mTransactionPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentTransactions instance) {
    injectMTransactionPresenter(instance, mTransactionPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.transactions.FragmentTransactions.mTransactionPresenter")
  public static void injectMTransactionPresenter(FragmentTransactions instance,
      TransactionsPresenter mTransactionPresenter) {
    instance.mTransactionPresenter = mTransactionPresenter;
  }
}
