/*
 * Dagger-generated injector for ActivitySelectLocation. injectMembers sets the DataManager field
 * declared in BaseActivity through BaseActivity_MembersInjector, then sets the activity's own
 * mLocationPresenter field. Both values are fetched from their providers at injection time. The
 * activity triggers this through activityComponent().inject(this) before it attaches the
 * presenter, so the presenter exists by the time attachView runs.
 */
package com.torrora.activecash.ui.location;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivitySelectLocation_MembersInjector implements MembersInjector<ActivitySelectLocation> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<LocationPresenter> mLocationPresenterProvider;

  public ActivitySelectLocation_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<LocationPresenter> mLocationPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mLocationPresenterProvider = mLocationPresenterProvider;
  }

  public static MembersInjector<ActivitySelectLocation> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<LocationPresenter> mLocationPresenterProvider) {
    return new ActivitySelectLocation_MembersInjector(mDatamanagerProvider, mLocationPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySelectLocation instance) {
    // The base-class field is set first, then the subclass's own field.
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMLocationPresenter(instance, mLocationPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mLocationPresenter has to stay non-private for this to compile;
   * a null presenter would be stored without any check.
   */
  @InjectedFieldSignature("com.torrora.activecash.ui.location.ActivitySelectLocation.mLocationPresenter")
  public static void injectMLocationPresenter(ActivitySelectLocation instance,
      LocationPresenter mLocationPresenter) {
    instance.mLocationPresenter = mLocationPresenter;
  }
}
