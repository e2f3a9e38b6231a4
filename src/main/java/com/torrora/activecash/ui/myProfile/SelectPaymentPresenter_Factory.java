/*
 * Dagger factory that builds a SelectPaymentPresenter from a DataManager provider. Each get() call
 * constructs a new presenter with the DataManager taken from the provider at that moment, and
 * create() wraps a provider into a factory for the generated component.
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
public final class SelectPaymentPresenter_Factory implements Factory<SelectPaymentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SelectPaymentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectPaymentPresenter get() {
    // Any scoping happens outside this factory; here every call creates a new presenter.
    return newInstance(dataManagerProvider.get());
  }

  public static SelectPaymentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SelectPaymentPresenter_Factory(dataManagerProvider);
  }

  // Lets other generated code build a presenter from a DataManager it already holds, without going
  // through a provider.
  public static SelectPaymentPresenter newInstance(DataManager dataManager) {
    return new SelectPaymentPresenter(dataManager);
  }
}
