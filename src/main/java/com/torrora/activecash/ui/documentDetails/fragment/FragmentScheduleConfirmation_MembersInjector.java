/*
 * Fills FragmentScheduleConfirmation's mDocumentPresenter field from a Dagger Provider held since
 * construction. Each injectMembers call takes one presenter from the provider and passes it to the
 * static injectMDocumentPresenter, which assigns the field. create builds the same injector as the
 * constructor.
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
public final class FragmentScheduleConfirmation_MembersInjector
    implements MembersInjector<FragmentScheduleConfirmation> {
  /**
   * The provider is kept instead of a presenter, so each injection asks it for a value at that
   * moment.
   */
  private final Provider<DocumentPresenter> mDocumentPresenterProvider;

  public FragmentScheduleConfirmation_MembersInjector(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    this.mDocumentPresenterProvider = mDocumentPresenterProvider;
  }

  public static MembersInjector<FragmentScheduleConfirmation> create(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    return new FragmentScheduleConfirmation_MembersInjector(mDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentScheduleConfirmation instance) {
    // Whether successive injections get the same presenter depends on the provider's scope.
    injectMDocumentPresenter(instance, mDocumentPresenterProvider.get());
  }

  /**
   * The annotation names the field being written. The assignment below needs mDocumentPresenter to
   * be visible from this package, and the field is public in FragmentScheduleConfirmation.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleConfirmation.mDocumentPresenter")
  public static void injectMDocumentPresenter(
      FragmentScheduleConfirmation instance,
      DocumentPresenter mDocumentPresenter) {
    instance.mDocumentPresenter = mDocumentPresenter;
  }
}
