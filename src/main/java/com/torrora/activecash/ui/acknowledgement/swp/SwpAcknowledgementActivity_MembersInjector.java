/*
 * Sets the injectable fields of a SwpAcknowledgementActivity: the base activity's DataManager and
 * the activity's SwpAcknowledgementPresenter. Each injectMembers call draws one value from each of
 * the two providers given at construction. It writes the base-class field first, then the
 * presenter.
 */
package com.torrora.activecash.ui.acknowledgement.swp;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SwpAcknowledgementActivity_MembersInjector implements MembersInjector<SwpAcknowledgementActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<SwpAcknowledgementPresenter> mPresenterProvider;

  public SwpAcknowledgementActivity_MembersInjector(
      Provider<DataManager> mDatamanagerProvider,
      Provider<SwpAcknowledgementPresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwpAcknowledgementActivity> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<SwpAcknowledgementPresenter> mPresenterProvider) {
    return new SwpAcknowledgementActivity_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SwpAcknowledgementActivity instance) {
    // This goes through the base activity's injector because the DataManager field is declared
    // there. The provider binding decides whether the instance is shared.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.acknowledgement.swp.SwpAcknowledgementActivity.mPresenter")
  public static void injectMPresenter(SwpAcknowledgementActivity instance,
      SwpAcknowledgementPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must be visible to this package. The method is
    // static and can be called with a presenter obtained elsewhere.
    instance.mPresenter = mPresenter;
  }
}
