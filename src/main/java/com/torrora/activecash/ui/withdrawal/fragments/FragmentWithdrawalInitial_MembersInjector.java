/*
 * Sets the presenter field of FragmentWithdrawalInitial from a Provider of
 * WithdrawalInitialPresenter. injectMembers gets one presenter per call and passes it to
 * injectMPresenter, which assigns the field directly. injectMPresenter can also be called on its
 * own with a ready presenter.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import com.torrora.activecash.ui.withdrawal.WithdrawalInitialPresenter;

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
public final class FragmentWithdrawalInitial_MembersInjector implements MembersInjector<FragmentWithdrawalInitial> {
  // Kept for the injector's lifetime and queried on each injectMembers call, so injecting the same
  // fragment again replaces its presenter with whatever the provider returns.
  private final Provider<WithdrawalInitialPresenter> mPresenterProvider;

  public FragmentWithdrawalInitial_MembersInjector(
      Provider<WithdrawalInitialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentWithdrawalInitial> create(
      Provider<WithdrawalInitialPresenter> mPresenterProvider) {
    return new FragmentWithdrawalInitial_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentWithdrawalInitial instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial.mPresenter")
  public static void injectMPresenter(FragmentWithdrawalInitial instance,
      WithdrawalInitialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
