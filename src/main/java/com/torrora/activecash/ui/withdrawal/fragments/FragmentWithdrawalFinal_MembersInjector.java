/*
 * Sets the presenter field of FragmentWithdrawalFinal from a Provider, and the fragment triggers
 * this through the activity component's inject call in onCreateView. injectMembers asks the
 * provider for a presenter on each call and hands it to injectMPresenter, which writes the public
 * field directly.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import com.torrora.activecash.ui.withdrawal.WithdrawalFinalPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FragmentWithdrawalFinal_MembersInjector implements MembersInjector<FragmentWithdrawalFinal> {
  private final Provider<WithdrawalFinalPresenter> mPresenterProvider;

  public FragmentWithdrawalFinal_MembersInjector(
      Provider<WithdrawalFinalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentWithdrawalFinal> create(
      Provider<WithdrawalFinalPresenter> mPresenterProvider) {
    return new FragmentWithdrawalFinal_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentWithdrawalFinal instance) {
    // Calls get() once per injection; whether that returns a shared instance or a new one depends
    // on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalFinal.mPresenter")
  public static void injectMPresenter(FragmentWithdrawalFinal instance,
      WithdrawalFinalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
