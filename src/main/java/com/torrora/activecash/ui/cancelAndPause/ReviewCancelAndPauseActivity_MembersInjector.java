/*
 * Fills the injected fields of ReviewCancelAndPauseActivity from two providers. The DataManager is
 * handed to BaseActivity_MembersInjector, which sets the field declared in the base class, and the
 * presenter is written straight into the activity's own mPresenter field. Each injectMembers call
 * asks both providers for a fresh value, so the providers passed to create or to the constructor
 * decide whether the activity gets a shared or a new instance.
 */
package com.torrora.activecash.ui.cancelAndPause;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReviewCancelAndPauseActivity_MembersInjector
    implements MembersInjector<ReviewCancelAndPauseActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<ReviewCancelAndPausePresenter> mPresenterProvider;

  public ReviewCancelAndPauseActivity_MembersInjector(
      Provider<DataManager> mDatamanagerProvider,
      Provider<ReviewCancelAndPausePresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewCancelAndPauseActivity> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<ReviewCancelAndPausePresenter> mPresenterProvider) {
    return new ReviewCancelAndPauseActivity_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewCancelAndPauseActivity instance) {
    // The base-class field is filled before the subclass field, each from its own get call.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.cancelAndPause.ReviewCancelAndPauseActivity.mPresenter")
  public static void injectMPresenter(ReviewCancelAndPauseActivity instance,
      ReviewCancelAndPausePresenter mPresenter) {
    // A direct field write, so mPresenter cannot be private in the activity.
    instance.mPresenter = mPresenter;
  }
}
