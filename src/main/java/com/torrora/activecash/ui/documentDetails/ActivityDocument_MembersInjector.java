/*
 * Dagger member injector for ActivityDocument. It holds one provider for the DataManager and one
 * for the DocumentPresenter, and injectMembers fills the activity's fields from them. The
 * DataManager goes through the base activity's injector, so the field declared in BaseActivity is
 * set the same way as on other screens. The presenter is written straight into
 * ActivityDocument.mDocumentPresenter.
 */
package com.torrora.activecash.ui.documentDetails;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityDocument_MembersInjector implements MembersInjector<ActivityDocument> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<DocumentPresenter> mDocumentPresenterProvider;

  public ActivityDocument_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mDocumentPresenterProvider = mDocumentPresenterProvider;
  }

  public static MembersInjector<ActivityDocument> create(Provider<DataManager> mDatamanagerProvider,
      Provider<DocumentPresenter> mDocumentPresenterProvider) {
    return new ActivityDocument_MembersInjector(mDatamanagerProvider, mDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDocument instance) {
    // The base-class field is set first, then this class's own. Each call asks the provider again,
    // so a provider without a scope gives each injected activity a fresh instance.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMDocumentPresenter(instance, mDocumentPresenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set on its own without running a full injection.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.documentDetails.ActivityDocument.mDocumentPresenter")
  public static void injectMDocumentPresenter(ActivityDocument instance,
      DocumentPresenter mDocumentPresenter) {
    instance.mDocumentPresenter = mDocumentPresenter;
  }
}
