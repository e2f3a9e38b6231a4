/*
 * Dagger-generated injector that fills both DataManager fields of ActivityProfile: the inherited
 * one through BaseActivity_MembersInjector and the one declared in ActivityProfile itself.
 */
package com.torrora.activecash.ui.profile;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityProfile_MembersInjector implements MembersInjector<ActivityProfile> {
  /**
   * Feeds the base class's mDatamanager field; its name differs from mDataManagerProvider only in
   * letter case.
   */
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ActivityProfile_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ActivityProfile> create(
      Provider<DataManager> mDatamanagerProvider, Provider<DataManager> mDataManagerProvider) {
    return new ActivityProfile_MembersInjector(mDatamanagerProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ActivityProfile instance) {
    // The base-class field is set first, then this class's field. Each provider's get() is called
    // separately, so whether both fields share one instance depends on the provider's scope.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.profile.ActivityProfile.mDataManager")
  public static void injectMDataManager(ActivityProfile instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
