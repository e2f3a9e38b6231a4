/*
 * Dagger-generated factory for QueryPresenter: get takes a DataManager from the provider and
 * passes it to the constructor, so every get call builds a new presenter.
 */
package com.torrora.activecash.ui.contact.query;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueryPresenter_Factory implements Factory<QueryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public QueryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public QueryPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static QueryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new QueryPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already holds, without going through a
   * provider.
   */
  public static QueryPresenter newInstance(DataManager dataManager) {
    return new QueryPresenter(dataManager);
  }
}
