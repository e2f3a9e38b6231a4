/*
 * Fills ActivityContact's two DataManager fields from two separate providers. The first provider's
 * value goes through BaseActivity_MembersInjector into the base class, and the second goes into
 * ActivityContact's own public mDatamanager. Whether the two fields hold the same object depends
 * on the providers supplied to create.
 */
package com.torrora.activecash.ui.contact;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityContact_MembersInjector implements MembersInjector<ActivityContact> {
  private final Provider<DataManager> mBaseDatamanagerProvider;

  private final Provider<DataManager> mDatamanagerProvider;

  public ActivityContact_MembersInjector(
      Provider<DataManager> mBaseDatamanagerProvider,
      Provider<DataManager> mDatamanagerProvider) {
    this.mBaseDatamanagerProvider = mBaseDatamanagerProvider;
    this.mDatamanagerProvider = mDatamanagerProvider;
  }

  public static MembersInjector<ActivityContact> create(
      Provider<DataManager> mBaseDatamanagerProvider,
      Provider<DataManager> mDatamanagerProvider) {
    return new ActivityContact_MembersInjector(mBaseDatamanagerProvider, mDatamanagerProvider);
  }

  @Override
  public void injectMembers(ActivityContact instance) {
    // The base-class field is set first, then the subclass field, each from its own get call.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mBaseDatamanagerProvider.get());
    injectMDatamanager(instance, mDatamanagerProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.contact.ActivityContact.mDatamanager")
  public static void injectMDatamanager(ActivityContact instance, DataManager mDatamanager) {
    // A direct write to ActivityContact's public field.
    instance.mDatamanager = mDatamanager;
  }
}
