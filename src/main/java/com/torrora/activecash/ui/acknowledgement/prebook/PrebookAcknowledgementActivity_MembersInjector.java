/*
 * Fills the injectable fields of a PrebookAcknowledgementActivity from two providers: the
 * DataManager field that belongs to the base activity, and the activity's own presenter field.
 * injectMembers takes one value from each provider per call and passes it to a static setter,
 * setting the base-class field before the presenter.
 */
package com.torrora.activecash.ui.acknowledgement.prebook;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PrebookAcknowledgementActivity_MembersInjector implements MembersInjector<PrebookAcknowledgementActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<PrebookAcknowledgementPresenter> mPresenterProvider;

  public PrebookAcknowledgementActivity_MembersInjector(
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrebookAcknowledgementPresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrebookAcknowledgementActivity> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrebookAcknowledgementPresenter> mPresenterProvider) {
    return new PrebookAcknowledgementActivity_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PrebookAcknowledgementActivity instance) {
    // The DataManager field belongs to the base activity, so its setter is reused from
    // BaseActivity_MembersInjector. Whether get() returns a shared or a fresh object depends on
    // how the provider was bound.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.acknowledgement.prebook.PrebookAcknowledgementActivity.mPresenter")
  public static void injectMPresenter(PrebookAcknowledgementActivity instance,
      PrebookAcknowledgementPresenter mPresenter) {
    // Direct assignment means mPresenter cannot be private. Being static, this setter needs no
    // injector instance.
    instance.mPresenter = mPresenter;
  }
}
