/*
 * Fills the injectable fields of ActivitySummaryFolio: the DataManager field declared by
 * BaseActivity and the activity's own summaryFolioPresenter. The two providers are stored at
 * construction. Each injectMembers call asks both providers for a value and assigns them, with the
 * base class field first.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivitySummaryFolio_MembersInjector implements MembersInjector<ActivitySummaryFolio> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<SummaryFolioPresenter> summaryFolioPresenterProvider;

  public ActivitySummaryFolio_MembersInjector(
      Provider<DataManager> mDatamanagerProvider,
      Provider<SummaryFolioPresenter> summaryFolioPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.summaryFolioPresenterProvider = summaryFolioPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor with the same two providers.
   */
  public static MembersInjector<ActivitySummaryFolio> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<SummaryFolioPresenter> summaryFolioPresenterProvider) {
    return new ActivitySummaryFolio_MembersInjector(mDatamanagerProvider, summaryFolioPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySummaryFolio instance) {

    // The base class field is set through BaseActivity's own injector before the subclass field.
    // Each get() call asks the provider afresh, so whether an instance is new or shared depends on
    // that provider.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectSummaryFolioPresenter(instance, summaryFolioPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio.summaryFolioPresenter")
  public static void injectSummaryFolioPresenter(ActivitySummaryFolio instance,
      SummaryFolioPresenter summaryFolioPresenter) {
    // Plain field assignment, so the target field must be visible from this package; it is
    // declared public.
    instance.summaryFolioPresenter = summaryFolioPresenter;
  }
}
