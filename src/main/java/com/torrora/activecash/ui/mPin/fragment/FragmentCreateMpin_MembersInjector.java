/*
 * Dagger members injector that fills FragmentCreateMpin's presenter field from a Provider.
 * injectMembers asks the provider for an MpinPresenter on every call and passes it to the static
 * injectMMPINPresenter, which assigns the public field directly.
 */
package com.torrora.activecash.ui.mPin.fragment;

import com.torrora.activecash.ui.mPin.MpinPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentCreateMpin_MembersInjector implements MembersInjector<FragmentCreateMpin> {
  private final Provider<MpinPresenter> mMPINPresenterProvider;

  public FragmentCreateMpin_MembersInjector(Provider<MpinPresenter> mMPINPresenterProvider) {
    this.mMPINPresenterProvider = mMPINPresenterProvider;
  }

  public static MembersInjector<FragmentCreateMpin> create(
      Provider<MpinPresenter> mMPINPresenterProvider) {
    return new FragmentCreateMpin_MembersInjector(mMPINPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCreateMpin instance) {
    // The provider is queried on every injection, so whether fragments share one presenter depends
    // on the provider's scope.
    injectMMPINPresenter(instance, mMPINPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.mPin.fragment.FragmentCreateMpin.mMPINPresenter")
  public static void injectMMPINPresenter(FragmentCreateMpin instance,
      MpinPresenter mMPINPresenter) {
    instance.mMPINPresenter = mMPINPresenter;
  }
}
