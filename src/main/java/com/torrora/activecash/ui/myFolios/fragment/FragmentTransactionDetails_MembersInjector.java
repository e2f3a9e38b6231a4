/*
 * Sets the fragment's mMyFolioPresenter field from a Provider of MyFoliosPresenter. create or the
 * constructor keeps the provider, and each injectMembers call asks the provider for an instance
 * and passes it to the static setter, which writes the field directly.
 */
package com.torrora.activecash.ui.myFolios.fragment;

import com.torrora.activecash.ui.myFolios.MyFoliosPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentTransactionDetails_MembersInjector implements MembersInjector<FragmentTransactionDetails> {
  private final Provider<MyFoliosPresenter> mMyFolioPresenterProvider;

  public FragmentTransactionDetails_MembersInjector(
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    this.mMyFolioPresenterProvider = mMyFolioPresenterProvider;
  }

  public static MembersInjector<FragmentTransactionDetails> create(
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    return new FragmentTransactionDetails_MembersInjector(mMyFolioPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentTransactionDetails instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on how the
    // provider is scoped, not on this class.
    injectMMyFolioPresenter(instance, mMyFolioPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myFolios.fragment.FragmentTransactionDetails.mMyFolioPresenter")
  public static void injectMMyFolioPresenter(FragmentTransactionDetails instance,
      MyFoliosPresenter mMyFolioPresenter) {
    instance.mMyFolioPresenter = mMyFolioPresenter;
  }
}
