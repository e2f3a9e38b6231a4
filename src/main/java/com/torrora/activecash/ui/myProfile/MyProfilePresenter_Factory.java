/*
 * Dagger factory that builds a MyProfilePresenter from a DataManager provider. Each get() call
 * constructs a new presenter with the DataManager taken from the provider at that moment.
 */
package com.torrora.activecash.ui.myProfile;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyProfilePresenter get() {
    // Any scoping happens outside this factory; here every call creates a new presenter.
    return newInstance(dataManagerProvider.get());
  }

  public static MyProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyProfilePresenter_Factory(dataManagerProvider);
  }

  // Lets other generated code build a presenter from a DataManager it already holds, without going
  // through a provider.
  public static MyProfilePresenter newInstance(DataManager dataManager) {
    return new MyProfilePresenter(dataManager);
  }
}
