/*
 * Dagger member injector for ActivityMpin. It keeps a provider for the DataManager and one for the
 * MpinPresenter. injectMembers sets the base activity's DataManager through BaseActivity's
 * injector and sets the public mPinPresenter field directly.
 */
package com.torrora.activecash.ui.mPin;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityMpin_MembersInjector implements MembersInjector<ActivityMpin> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<MpinPresenter> mPinPresenterProvider;

  public ActivityMpin_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<MpinPresenter> mPinPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPinPresenterProvider = mPinPresenterProvider;
  }

  public static MembersInjector<ActivityMpin> create(Provider<DataManager> mDatamanagerProvider,
      Provider<MpinPresenter> mPinPresenterProvider) {
    return new ActivityMpin_MembersInjector(mDatamanagerProvider, mPinPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityMpin instance) {
    // The BaseActivity field is set before this class's own, and each injection asks both
    // providers again.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPinPresenter(instance, mPinPresenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set on its own without running a full injection.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.mPin.ActivityMpin.mPinPresenter")
  public static void injectMPinPresenter(ActivityMpin instance, MpinPresenter mPinPresenter) {
    instance.mPinPresenter = mPinPresenter;
  }
}
