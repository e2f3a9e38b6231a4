/*
 * Fills the DataManager field of a BaseActivity from a Provider. injectMembers takes one instance
 * from the provider and passes it to the static setter, which assigns the field directly. The
 * static setter also lets callers inject a DataManager they already hold, without going through a
 * provider.
 */
package com.torrora.activecash.ui.base;

import com.torrora.activecash.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  public BaseActivity_MembersInjector(Provider<DataManager> mDatamanagerProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DataManager> mDatamanagerProvider) {
    return new BaseActivity_MembersInjector(mDatamanagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() is called on every injection, so whether two activities share one DataManager depends
    // on how the provider scopes it.
    injectMDatamanager(instance, mDatamanagerProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.base.BaseActivity.mDatamanager")
  public static void injectMDatamanager(BaseActivity instance, DataManager mDatamanager) {
    instance.mDatamanager = mDatamanager;
  }
}
