/*
 * Dagger factory for ContactPresenter. get takes a DataManager from the stored provider and builds
 * a new presenter through newInstance, while create only wraps the provider.
 */
package com.torrora.activecash.ui.contact;

import com.torrora.activecash.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ContactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ContactPresenter get() {
    // Each get builds a separate presenter, asking the provider again every time.
    return newInstance(dataManagerProvider.get());
  }

  public static ContactPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ContactPresenter_Factory(dataManagerProvider);
  }

  public static ContactPresenter newInstance(DataManager dataManager) {
    return new ContactPresenter(dataManager);
  }
}
