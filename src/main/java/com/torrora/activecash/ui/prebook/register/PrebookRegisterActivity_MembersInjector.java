/*
 * Fills the injected fields of a PrebookRegisterActivity. The base activity's DataManager comes
 * from one provider and the presenter field from another. Each injectMembers call asks both
 * providers for a value, then sets the data manager through the base activity injector before the
 * presenter. The constructor and create only store the providers.
 */
package com.torrora.activecash.ui.prebook.register;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PrebookRegisterActivity_MembersInjector implements MembersInjector<PrebookRegisterActivity> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<PrebookRegisterPresenter> presenterProvider;

  public PrebookRegisterActivity_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<PrebookRegisterPresenter> presenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrebookRegisterActivity> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrebookRegisterPresenter> presenterProvider) {
    return new PrebookRegisterActivity_MembersInjector(mDatamanagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PrebookRegisterActivity instance) {
    // The inherited field is set first, matching the base activity's own injection, and the
    // presenter follows.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set directly from a ready instance; the annotation names the
   * field it writes.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.prebook.register.PrebookRegisterActivity.presenter")
  public static void injectPresenter(PrebookRegisterActivity instance,
      PrebookRegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
