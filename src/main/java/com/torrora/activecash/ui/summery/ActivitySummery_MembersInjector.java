/*
 * Fills the injectable fields of ActivitySummery. injectMembers sets the base activity's
 * mDatamanager through the base injector, then assigns a SummeryPresenter to mSummeryPresenter.
 * Each value is fetched from its provider at injection time.
 */
package com.torrora.activecash.ui.summery;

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
public final class ActivitySummery_MembersInjector implements MembersInjector<ActivitySummery> {
  private final Provider<DataManager> mDatamanagerProvider;

  // Queried once per injectMembers call, so injecting the same activity again replaces its
  // presenter with whatever the provider returns next.
  private final Provider<SummeryPresenter> mSummeryPresenterProvider;

  public ActivitySummery_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<SummeryPresenter> mSummeryPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mSummeryPresenterProvider = mSummeryPresenterProvider;
  }

  // Equivalent to the constructor: both providers are stored without being called, so nothing is
  // created until injectMembers runs.
  public static MembersInjector<ActivitySummery> create(Provider<DataManager> mDatamanagerProvider,
      Provider<SummeryPresenter> mSummeryPresenterProvider) {
    return new ActivitySummery_MembersInjector(mDatamanagerProvider, mSummeryPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySummery instance) {
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMSummeryPresenter(instance, mSummeryPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.summery.ActivitySummery.mSummeryPresenter")
  public static void injectMSummeryPresenter(ActivitySummery instance,
      SummeryPresenter mSummeryPresenter) {
    instance.mSummeryPresenter = mSummeryPresenter;
  }
}
