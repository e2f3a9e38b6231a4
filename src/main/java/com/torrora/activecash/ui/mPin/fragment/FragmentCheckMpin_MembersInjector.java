/*
 * Puts an MpinPresenter into FragmentCheckMpin's public mMpinPresenter field. injectMembers asks
 * the provider for a presenter on every call, so whether two injections share one instance depends
 * on how the provider is bound, not on this class.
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
public final class FragmentCheckMpin_MembersInjector implements MembersInjector<FragmentCheckMpin> {
  private final Provider<MpinPresenter> mMpinPresenterProvider;

  public FragmentCheckMpin_MembersInjector(Provider<MpinPresenter> mMpinPresenterProvider) {
    this.mMpinPresenterProvider = mMpinPresenterProvider;
  }

  public static MembersInjector<FragmentCheckMpin> create(
      Provider<MpinPresenter> mMpinPresenterProvider) {
    return new FragmentCheckMpin_MembersInjector(mMpinPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCheckMpin instance) {
    // The provider is read on every injection and is not cached here.
    injectMMpinPresenter(instance, mMpinPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.mPin.fragment.FragmentCheckMpin.mMpinPresenter")
  public static void injectMMpinPresenter(FragmentCheckMpin instance,
      MpinPresenter mMpinPresenter) {
    // A direct field write, which needs the field to stay non-private.
    instance.mMpinPresenter = mMpinPresenter;
  }
}
