/*
 * Dagger members injector for FragmentConnect. It holds a provider of ContactPresenter, and on
 * each injectMembers call it takes one presenter from the provider and writes it into the
 * fragment's public mContactPresenter field.
 */
package com.torrora.activecash.ui.contact;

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
public final class FragmentConnect_MembersInjector implements MembersInjector<FragmentConnect> {
  private final Provider<ContactPresenter> mContactPresenterProvider;

  public FragmentConnect_MembersInjector(Provider<ContactPresenter> mContactPresenterProvider) {
    this.mContactPresenterProvider = mContactPresenterProvider;
  }

  public static MembersInjector<FragmentConnect> create(
      Provider<ContactPresenter> mContactPresenterProvider) {
    return new FragmentConnect_MembersInjector(mContactPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentConnect instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider's scope.
    injectMContactPresenter(instance, mContactPresenterProvider.get());
  }

  // Assigns the field directly, so the field must stay public and non-final.
  @InjectedFieldSignature("com.torrora.activecash.ui.contact.FragmentConnect.mContactPresenter")
  public static void injectMContactPresenter(
      FragmentConnect instance, ContactPresenter mContactPresenter) {
    instance.mContactPresenter = mContactPresenter;
  }
}
