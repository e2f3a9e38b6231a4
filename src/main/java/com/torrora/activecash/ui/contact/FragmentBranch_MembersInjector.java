/*
 * Fills FragmentBranch's one injected field, mContactPresenter, with a value from the stored
 * provider each time injectMembers runs. FragmentBranch requests injection through the activity
 * component in onCreateView. The static injectMContactPresenter writes the public field directly,
 * so it also works with a presenter obtained some other way.
 */
package com.torrora.activecash.ui.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentBranch_MembersInjector implements MembersInjector<FragmentBranch> {
  private final Provider<ContactPresenter> mContactPresenterProvider;

  public FragmentBranch_MembersInjector(Provider<ContactPresenter> mContactPresenterProvider) {
    this.mContactPresenterProvider = mContactPresenterProvider;
  }

  public static MembersInjector<FragmentBranch> create(
      Provider<ContactPresenter> mContactPresenterProvider) {
    return new FragmentBranch_MembersInjector(mContactPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentBranch instance) {
    // The provider is asked again on every call, so injecting the same fragment twice replaces its
    // presenter.
    injectMContactPresenter(instance, mContactPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.contact.FragmentBranch.mContactPresenter")
  public static void injectMContactPresenter(FragmentBranch instance,
      ContactPresenter mContactPresenter) {
    instance.mContactPresenter = mContactPresenter;
  }
}
