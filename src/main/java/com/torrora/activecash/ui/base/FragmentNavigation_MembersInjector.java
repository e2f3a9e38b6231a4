/*
 * Sets the public mDataManager field of a FragmentNavigation from a Provider. The field stays null
 * until injectMembers or the static setter runs, and FragmentNavigation asks for injection in
 * onCreateView.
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
public final class FragmentNavigation_MembersInjector implements MembersInjector<FragmentNavigation> {
  private final Provider<DataManager> mDataManagerProvider;

  public FragmentNavigation_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FragmentNavigation> create(Provider<DataManager> mDataManagerProvider) {
    return new FragmentNavigation_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FragmentNavigation instance) {
    // Takes a value from the provider on every call, so repeated injections may or may not get the
    // same DataManager, depending on the provider.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.base.FragmentNavigation.mDataManager")
  public static void injectMDataManager(FragmentNavigation instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
