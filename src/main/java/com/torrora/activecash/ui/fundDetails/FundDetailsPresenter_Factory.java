/*
 * Dagger-generated factory that builds a new FundDetailsPresenter on every get() call, taking the
 * DataManager from its provider at that moment; create wraps a provider in a factory, and
 * newInstance is the plain constructor call both paths end in.
 */
package com.torrora.activecash.ui.fundDetails;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FundDetailsPresenter_Factory implements Factory<FundDetailsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FundDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FundDetailsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static FundDetailsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FundDetailsPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static entry used by get(); it also lets a caller build a presenter with an explicit
   * DataManager.
   */
  public static FundDetailsPresenter newInstance(DataManager dataManager) {
    return new FundDetailsPresenter(dataManager);
  }
}
