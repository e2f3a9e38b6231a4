/*
 * Sets the mDocumentPresenter field of a FragmentSchedule, taking the value from a Provider of
 * DocumentPresenter each time injectMembers runs. create is a static factory that builds the
 * injector around a given provider. injectMDocumentPresenter can also be called on its own to set
 * the field with a presenter already in hand.
 */
package com.torrora.activecash.ui.documentDetails.fragment;

import com.torrora.activecash.ui.documentDetails.DocumentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentSchedule_MembersInjector implements MembersInjector<FragmentSchedule> {
  private final Provider<DocumentPresenter> mDocumentPresenterProvider;

  public FragmentSchedule_MembersInjector(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    this.mDocumentPresenterProvider = mDocumentPresenterProvider;
  }

  public static MembersInjector<FragmentSchedule> create(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    return new FragmentSchedule_MembersInjector(mDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentSchedule instance) {
    injectMDocumentPresenter(instance, mDocumentPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.documentDetails.fragment.FragmentSchedule.mDocumentPresenter")
  public static void injectMDocumentPresenter(FragmentSchedule instance,
      DocumentPresenter mDocumentPresenter) {
    // Writing the field directly needs it to be visible from this package, so FragmentSchedule
    // cannot make it private.
    instance.mDocumentPresenter = mDocumentPresenter;
  }
}
