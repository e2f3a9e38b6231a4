/*
 * Fills FragmentPanCard's mDocumentPresenter field from a Dagger Provider. The provider is kept
 * from create or the constructor. On each injectMembers call, one presenter is taken from it and
 * handed to the static injectMDocumentPresenter, which assigns the field.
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
public final class FragmentPanCard_MembersInjector implements MembersInjector<FragmentPanCard> {
  private final Provider<DocumentPresenter> mDocumentPresenterProvider;

  public FragmentPanCard_MembersInjector(Provider<DocumentPresenter> mDocumentPresenterProvider) {
    this.mDocumentPresenterProvider = mDocumentPresenterProvider;
  }

  public static MembersInjector<FragmentPanCard> create(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    return new FragmentPanCard_MembersInjector(mDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentPanCard instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectMDocumentPresenter(instance, mDocumentPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard.mDocumentPresenter")
  public static void injectMDocumentPresenter(
      FragmentPanCard instance, DocumentPresenter mDocumentPresenter) {
    // Plain field assignment, so mDocumentPresenter must be visible from this package.
    instance.mDocumentPresenter = mDocumentPresenter;
  }
}
