/*
 * Fills the injectable fields of ActivitySplashScreen from two DataManager providers.
 * injectMembers first sets the base activity's mDatamanager through the base injector, then sets
 * the splash screen's own mDataManager.
 */
package com.torrora.activecash.ui.splashScreen;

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
public final class ActivitySplashScreen_MembersInjector implements MembersInjector<ActivitySplashScreen> {
  // Supplies the base activity's field; this provider and mDataManagerProvider are queried
  // separately, so the two fields share one instance only if both providers return it.
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ActivitySplashScreen_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ActivitySplashScreen> create(
      Provider<DataManager> mDatamanagerProvider, Provider<DataManager> mDataManagerProvider) {
    return new ActivitySplashScreen_MembersInjector(mDatamanagerProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ActivitySplashScreen instance) {
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.splashScreen.ActivitySplashScreen.mDataManager")
  public static void injectMDataManager(ActivitySplashScreen instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
