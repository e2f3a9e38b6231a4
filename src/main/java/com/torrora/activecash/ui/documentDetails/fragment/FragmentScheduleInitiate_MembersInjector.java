/*
 * Sets the mDocumentPresenter field of a FragmentScheduleInitiate from a Provider of
 * DocumentPresenter. injectMembers asks the provider for a value on every call and hands it to the
 * static injectMDocumentPresenter, which writes the public field directly. The provider decides
 * whether each call gets a new presenter or a shared one.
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
public final class FragmentScheduleInitiate_MembersInjector implements MembersInjector<FragmentScheduleInitiate> {
  private final Provider<DocumentPresenter> mDocumentPresenterProvider;

  public FragmentScheduleInitiate_MembersInjector(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    this.mDocumentPresenterProvider = mDocumentPresenterProvider;
  }

  public static MembersInjector<FragmentScheduleInitiate> create(
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    return new FragmentScheduleInitiate_MembersInjector(mDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentScheduleInitiate instance) {
    injectMDocumentPresenter(instance, mDocumentPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleInitiate.mDocumentPresenter")
  public static void injectMDocumentPresenter(FragmentScheduleInitiate instance,
      DocumentPresenter mDocumentPresenter) {
    // FragmentScheduleInitiate calls mDocumentPresenter.attachView in onCreateView, so a null
    // written here makes that call fail.
    instance.mDocumentPresenter = mDocumentPresenter;
  }
}
