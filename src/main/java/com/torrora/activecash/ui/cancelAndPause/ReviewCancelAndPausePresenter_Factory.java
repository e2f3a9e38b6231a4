/*
 * Dagger factory that builds ReviewCancelAndPausePresenter. get pulls a DataManager from the
 * stored provider and passes it to newInstance, which calls the presenter's constructor. create
 * and the constructor only wrap the provider.
 */
package com.torrora.activecash.ui.cancelAndPause;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewCancelAndPausePresenter_Factory implements Factory<ReviewCancelAndPausePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ReviewCancelAndPausePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReviewCancelAndPausePresenter get() {
    // The provider is asked for a DataManager on every get, and every call builds a new presenter.
    return newInstance(dataManagerProvider.get());
  }

  public static ReviewCancelAndPausePresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ReviewCancelAndPausePresenter_Factory(dataManagerProvider);
  }

  public static ReviewCancelAndPausePresenter newInstance(DataManager dataManager) {
    return new ReviewCancelAndPausePresenter(dataManager);
  }
}
