/*
 * Fills ActivityCallback's injected fields: first the data manager field inherited from
 * BaseActivity, through BaseActivity_MembersInjector, then mCallbackPresenter.
 */
package com.torrora.activecash.ui.contact.requestCallback;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActivityCallback_MembersInjector implements
        MembersInjector<ActivityCallback> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<CallBackPresenter> mCallbackPresenterProvider;

  public ActivityCallback_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<CallBackPresenter> mCallbackPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mCallbackPresenterProvider = mCallbackPresenterProvider;
  }

  public static MembersInjector<ActivityCallback> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<CallBackPresenter> mCallbackPresenterProvider) {
    return new ActivityCallback_MembersInjector(mDatamanagerProvider, mCallbackPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCallback instance) {
    // Each call asks both providers for a value, so whether instances are shared across screens
    // depends on how those providers are scoped.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMCallbackPresenter(instance, mCallbackPresenterProvider.get());
  }

  /**
   * Writes straight to the field, which is why mCallbackPresenter must not be private.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.contact.requestCallback.ActivityCallback.mCallbackPresenter")
  public static void injectMCallbackPresenter(ActivityCallback instance,
      CallBackPresenter mCallbackPresenter) {
    instance.mCallbackPresenter = mCallbackPresenter;
  }
}
