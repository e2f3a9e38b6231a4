/*
 * Injects two DataManager fields into an ActivitySchemeDetails: first the base-class field through
 * BaseActivity_MembersInjector, then the activity's own dataManager through injectDataManager.
 * Each comes from its own provider, so the two fields hold the same instance only if the providers
 * supply one.
 */
package com.torrora.activecash.ui.myFolios.popup;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivitySchemeDetails_MembersInjector implements MembersInjector<ActivitySchemeDetails> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  // The first provider feeds the field declared in the base activity and the second feeds the
  // subclass field. Swapping them would still compile, because both have the same type.
  public ActivitySchemeDetails_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ActivitySchemeDetails> create(
      Provider<DataManager> mDatamanagerProvider, Provider<DataManager> dataManagerProvider) {
    return new ActivitySchemeDetails_MembersInjector(mDatamanagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ActivitySchemeDetails instance) {
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myFolios.popup.ActivitySchemeDetails.dataManager")
  public static void injectDataManager(ActivitySchemeDetails instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
