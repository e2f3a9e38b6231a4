/*
 * Supplies the fragment's mPresenter field. injectMembers takes a presenter from the Provider and
 * assigns it through the static injectMPresenter. create is a static factory with the same effect
 * as the constructor.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import com.torrora.activecash.ui.myProfile.MyProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentNewFolioFinal_MembersInjector implements MembersInjector<FragmentNewFolioFinal> {
  private final Provider<MyProfilePresenter> mPresenterProvider;

  public FragmentNewFolioFinal_MembersInjector(Provider<MyProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentNewFolioFinal> create(
      Provider<MyProfilePresenter> mPresenterProvider) {
    return new FragmentNewFolioFinal_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentNewFolioFinal instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myProfile.fragments.FragmentNewFolioFinal.mPresenter")
  public static void injectMPresenter(FragmentNewFolioFinal instance, MyProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
