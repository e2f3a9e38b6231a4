/*
 * Dagger-generated injector that fills an ActivityOTMRegistration from two providers. Each
 * injectMembers call sets the base class's data manager first, then the presenter field.
 */
package com.torrora.activecash.ui.otm;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActivityOTMRegistration_MembersInjector implements MembersInjector<ActivityOTMRegistration> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<OtmRegistrationPresenter> presenterProvider;

  public ActivityOTMRegistration_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<OtmRegistrationPresenter> presenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityOTMRegistration> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<OtmRegistrationPresenter> presenterProvider) {
    return new ActivityOTMRegistration_MembersInjector(mDatamanagerProvider, presenterProvider);
  }

  /**
   * Each call asks both providers again; whether that gives a new instance is up to the provider's
   * scope.
   */
  @Override
  public void injectMembers(ActivityOTMRegistration instance) {
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can set the field directly. The annotation records which field this
   * method fills.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.otm.ActivityOTMRegistration.presenter")
  public static void injectPresenter(ActivityOTMRegistration instance,
      OtmRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
