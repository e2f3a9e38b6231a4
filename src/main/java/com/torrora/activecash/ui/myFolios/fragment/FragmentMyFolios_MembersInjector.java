/*
 * Supplies FragmentMyFolios with its presenter for Dagger field injection. A
 * Provider<MyFoliosPresenter> is kept from the constructor or from create. Each injectMembers call
 * takes one instance from it and writes it into the fragment's mMyFolioPresenter field through the
 * static helper, which can also be called on its own.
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
public final class FragmentMyFolios_MembersInjector implements MembersInjector<FragmentMyFolios> {
  private final Provider<MyFoliosPresenter> mMyFolioPresenterProvider;

  public FragmentMyFolios_MembersInjector(
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    this.mMyFolioPresenterProvider = mMyFolioPresenterProvider;
  }

  public static MembersInjector<FragmentMyFolios> create(
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    return new FragmentMyFolios_MembersInjector(mMyFolioPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyFolios instance) {
    // get() is called once per injection; whether that yields a new or a shared presenter depends
    // on the Provider's binding.
    injectMMyFolioPresenter(instance, mMyFolioPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myFolios.fragment.FragmentMyFolios.mMyFolioPresenter")
  public static void injectMMyFolioPresenter(FragmentMyFolios instance,
      MyFoliosPresenter mMyFolioPresenter) {
    instance.mMyFolioPresenter = mMyFolioPresenter;
  }
}
