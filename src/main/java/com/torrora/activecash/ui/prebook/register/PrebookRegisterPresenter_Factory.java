/*
 * Produces PrebookRegisterPresenter instances, each built around a DataManager. get pulls a
 * DataManager from its provider on every call and passes it to newInstance. newInstance and create
 * are static, so a presenter or a factory can be made without an existing factory object.
 */
package com.torrora.activecash.ui.prebook.register;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrebookRegisterPresenter_Factory implements Factory<PrebookRegisterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PrebookRegisterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PrebookRegisterPresenter get() {
    // Because the provider is queried on each call, a changed DataManager binding reaches new
    // presenters.
    return newInstance(dataManagerProvider.get());
  }

  public static PrebookRegisterPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new PrebookRegisterPresenter_Factory(dataManagerProvider);
  }

  public static PrebookRegisterPresenter newInstance(DataManager dataManager) {
    return new PrebookRegisterPresenter(dataManager);
  }
}
