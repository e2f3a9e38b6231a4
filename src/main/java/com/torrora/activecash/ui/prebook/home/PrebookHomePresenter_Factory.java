/*
 * Builds PrebookHomePresenter instances from a DataManager. get takes a DataManager from the
 * provider on every call and hands it to newInstance. Whether callers receive one shared presenter
 * or a fresh one therefore depends on how this factory and the provider are wrapped.
 */
package com.torrora.activecash.ui.prebook.home;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrebookHomePresenter_Factory implements Factory<PrebookHomePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PrebookHomePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PrebookHomePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PrebookHomePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PrebookHomePresenter_Factory(dataManagerProvider);
  }

  /**
   * Lets callers build a presenter from a DataManager they already hold, without going through a
   * provider.
   */
  public static PrebookHomePresenter newInstance(DataManager dataManager) {
    return new PrebookHomePresenter(dataManager);
  }
}
