/*
 * Dagger factory for WalkThroughPresenter: each get takes a DataManager from its provider and
 * builds a new presenter through newInstance. The scope metadata names ConfigPersistent, so
 * sharing one presenter is handled by whatever wraps this factory, not here.
 */
package com.torrora.activecash.ui.walkthrough;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.torrora.activecash.injection.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalkThroughPresenter_Factory implements Factory<WalkThroughPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WalkThroughPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WalkThroughPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static WalkThroughPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WalkThroughPresenter_Factory(dataManagerProvider);
  }

  // newInstance is static, so other Dagger code can build a presenter from an existing DataManager
  // without a factory instance.
  public static WalkThroughPresenter newInstance(DataManager dataManager) {
    return new WalkThroughPresenter(dataManager);
  }
}
