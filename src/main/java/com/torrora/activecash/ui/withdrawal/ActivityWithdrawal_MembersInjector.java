/*
 * Dagger member injector for the withdrawal activity. injectMembers fills the base class's data
 * manager field and then the presenter field, taking a value from each provider on every call.
 * Whether those values are new or shared instances depends on how the providers are bound.
 */
package com.torrora.activecash.ui.withdrawal;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityWithdrawal_MembersInjector implements MembersInjector<ActivityWithdrawal> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<WithdrawalPresenter> mPresenterProvider;

  public ActivityWithdrawal_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<WithdrawalPresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityWithdrawal> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<WithdrawalPresenter> mPresenterProvider) {
    return new ActivityWithdrawal_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityWithdrawal instance) {
    // The superclass field is injected first, through the base activity's own injector.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.withdrawal.ActivityWithdrawal.mPresenter")
  public static void injectMPresenter(ActivityWithdrawal instance, WithdrawalPresenter mPresenter) {
    // The presenter field is public, so it is assigned directly.
    instance.mPresenter = mPresenter;
  }
}
