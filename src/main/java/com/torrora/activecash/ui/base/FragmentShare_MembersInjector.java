/*
 * Sets the injected DataManager on a FragmentShare: injectMembers pulls one instance from the
 * provider on each call and writes it straight into the public mDatamanager field.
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
public final class FragmentShare_MembersInjector implements MembersInjector<FragmentShare> {
  private final Provider<DataManager> mDatamanagerProvider;

  public FragmentShare_MembersInjector(Provider<DataManager> mDatamanagerProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
  }

  public static MembersInjector<FragmentShare> create(
      Provider<DataManager> mDatamanagerProvider) {
    return new FragmentShare_MembersInjector(mDatamanagerProvider);
  }

  @Override
  public void injectMembers(FragmentShare instance) {
    injectMDatamanager(instance, mDatamanagerProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance; the annotation records the
   * exact field it writes.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.base.FragmentShare.mDatamanager")
  public static void injectMDatamanager(FragmentShare instance, DataManager mDatamanager) {
    instance.mDatamanager = mDatamanager;
  }
}
