/*
 * Fills the injected fields of an ActivityMyFolios for Dagger. injectMembers takes one DataManager
 * for the field declared in BaseActivity and one MyFoliosPresenter for the activity's own field,
 * and writes the base field first. Each call asks both providers again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.torrora.activecash.ui.myFolios;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityMyFolios_MembersInjector implements MembersInjector<ActivityMyFolios> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<MyFoliosPresenter> mMyFolioPresenterProvider;

  public ActivityMyFolios_MembersInjector(
      Provider<DataManager> mDatamanagerProvider,
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mMyFolioPresenterProvider = mMyFolioPresenterProvider;
  }

  public static MembersInjector<ActivityMyFolios> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<MyFoliosPresenter> mMyFolioPresenterProvider) {
    return new ActivityMyFolios_MembersInjector(mDatamanagerProvider, mMyFolioPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityMyFolios instance) {
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMMyFolioPresenter(instance, mMyFolioPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myFolios.ActivityMyFolios.mMyFolioPresenter")
  public static void injectMMyFolioPresenter(
      ActivityMyFolios instance, MyFoliosPresenter mMyFolioPresenter) {
    // The field is assigned directly, so it must stay reachable from this class and cannot be
    // private.
    instance.mMyFolioPresenter = mMyFolioPresenter;
  }
}
