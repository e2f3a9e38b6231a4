/*
 * Dagger members injector that fills the injected fields of an ActivityMyProfile after the
 * activity is created. It keeps one provider per field and, on each injectMembers call, takes a
 * value from each provider and writes it into the instance. The DataManager field is set through
 * the base activity's injector, and the presenter field is set directly here.
 */
package com.torrora.activecash.ui.myProfile;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityMyProfile_MembersInjector implements MembersInjector<ActivityMyProfile> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<MyProfilePresenter> mPresenterProvider;

  public ActivityMyProfile_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<MyProfilePresenter> mPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityMyProfile> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<MyProfilePresenter> mPresenterProvider) {
    return new ActivityMyProfile_MembersInjector(mDatamanagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityMyProfile instance) {
    // The DataManager field belongs to the base activity, so its static setter is reused.
    // Base-class fields are filled before the subclass's own field.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myProfile.ActivityMyProfile.mPresenter")
  public static void injectMPresenter(ActivityMyProfile instance, MyProfilePresenter mPresenter) {
    // Plain field write, so mPresenter must not be private and must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
