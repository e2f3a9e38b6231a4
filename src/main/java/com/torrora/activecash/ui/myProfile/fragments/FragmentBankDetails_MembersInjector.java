/*
 * Injects a MyFoliosPresenter into a FragmentBankDetails through Dagger's MembersInjector
 * contract. The constructor, reached directly or via create, keeps a Provider. Each injectMembers
 * call asks that provider for a presenter and passes it to the static injectMMyFolioPresenter,
 * which writes the fragment's mMyFolioPresenter field.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import com.torrora.activecash.ui.myFolios.MyFoliosPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FragmentBankDetails_MembersInjector implements MembersInjector<FragmentBankDetails> {
  private final Provider<MyFoliosPresenter> mMyFolioPresenterProvider;

  public FragmentBankDetails_MembersInjector(Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    this.mMyFolioPresenterProvider = mMyFolioPresenterProvider;
  }

  public static MembersInjector<FragmentBankDetails> create(
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    return new FragmentBankDetails_MembersInjector(mMyFolioPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentBankDetails instance) {
    // get() runs on every injection, so whether two fragments share one presenter depends on the
    // provider's scope, not on this class.
    injectMMyFolioPresenter(instance, mMyFolioPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails.mMyFolioPresenter")
  public static void injectMMyFolioPresenter(FragmentBankDetails instance,
      MyFoliosPresenter mMyFolioPresenter) {
    // The field is assigned directly, so it must stay non-private and reachable from this package.
    // A null presenter is stored without any check.
    instance.mMyFolioPresenter = mMyFolioPresenter;
  }
}
