/*
 * Dagger-generated injector that fills the activity's injected fields from providers: the
 * DataManager field declared in BaseActivity and the QueryPresenter field declared here. Each
 * injectMembers call takes one value from each provider; whether those values are new or shared
 * depends on how the providers are scoped.
 */
package com.torrora.activecash.ui.contact.query;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityPostQuery_MembersInjector implements MembersInjector<ActivityPostQuery> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<QueryPresenter> mQueryPresenterProvider;

  public ActivityPostQuery_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<QueryPresenter> mQueryPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mQueryPresenterProvider = mQueryPresenterProvider;
  }

  public static MembersInjector<ActivityPostQuery> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<QueryPresenter> mQueryPresenterProvider) {
    return new ActivityPostQuery_MembersInjector(mDatamanagerProvider, mQueryPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityPostQuery instance) {
    // The base class field is set first, then the subclass field, so superclass members are ready
    // before subclass ones.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMQueryPresenter(instance, mQueryPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.contact.query.ActivityPostQuery.mQueryPresenter")
  public static void injectMQueryPresenter(ActivityPostQuery instance,
      QueryPresenter mQueryPresenter) {
    instance.mQueryPresenter = mQueryPresenter;
  }
}
