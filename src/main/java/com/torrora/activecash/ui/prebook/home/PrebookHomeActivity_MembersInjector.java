/*
 * Fills the injected fields of a PrebookHomeActivity from two providers. The first is the
 * DataManager field shared with the base activity, and the second is the activity's own presenter.
 * injectMembers reads a value from each provider every time it runs. It assigns the data manager
 * through the base activity's injector first and the presenter second. create only wraps the two
 * providers.
 */
package com.torrora.activecash.ui.prebook.home;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PrebookHomeActivity_MembersInjector implements MembersInjector<PrebookHomeActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<PrebookHomePresenter> mPresenterProvider;

  public PrebookHomeActivity_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<PrebookHomePresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrebookHomeActivity> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrebookHomePresenter> mPresenterProvider) {
    return new PrebookHomeActivity_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PrebookHomeActivity instance) {
    // The base class field is set before the subclass field, so both are assigned by the time the
    // presenter field is.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the presenter can be assigned without a provider; the annotation records which field
   * receives it.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.prebook.home.PrebookHomeActivity.mPresenter")
  public static void injectMPresenter(PrebookHomeActivity instance,
      PrebookHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
