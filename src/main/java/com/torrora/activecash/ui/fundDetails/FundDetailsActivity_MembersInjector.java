/*
 * Dagger-generated injector that fills the injected fields of a FundDetailsActivity from two
 * providers. injectMembers first sets the DataManager field declared in BaseActivity through
 * BaseActivity_MembersInjector, then sets the activity's own presenter field through
 * injectMPresenter. Each provider's get() runs at injection time, so the providers' own scoping
 * decides whether instances are shared between activities.
 */
package com.torrora.activecash.ui.fundDetails;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FundDetailsActivity_MembersInjector implements MembersInjector<FundDetailsActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<FundDetailsPresenter> mPresenterProvider;

  public FundDetailsActivity_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<FundDetailsPresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FundDetailsActivity> create(
      Provider<DataManager> mDatamanagerProvider, Provider<FundDetailsPresenter> mPresenterProvider) {
    return new FundDetailsActivity_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FundDetailsActivity instance) {
    // The base-class field is set first, then the subclass's own field.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter field can also be set without an injector instance; it writes the
   * field with no checks, so whatever is passed, including null, is stored as is.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.fundDetails.FundDetailsActivity.mPresenter")
  public static void injectMPresenter(FundDetailsActivity instance,
      FundDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
