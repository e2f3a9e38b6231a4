/*
 * Fills FragmentSelectPayment's mPresenter field from a Provider. create builds the injector;
 * injectMembers asks the provider for a presenter on each call and assigns it through
 * injectMPresenter. The field is assigned directly, so it cannot be private.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import com.torrora.activecash.ui.myProfile.SelectPaymentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentSelectPayment_MembersInjector implements MembersInjector<FragmentSelectPayment> {
  private final Provider<SelectPaymentPresenter> mPresenterProvider;

  public FragmentSelectPayment_MembersInjector(Provider<SelectPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentSelectPayment> create(
      Provider<SelectPaymentPresenter> mPresenterProvider) {
    return new FragmentSelectPayment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentSelectPayment instance) {
    // Calls get on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be assigned without an injector instance.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment.mPresenter")
  public static void injectMPresenter(FragmentSelectPayment instance,
      SelectPaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
