/*
 * Dagger MembersInjector for ActivityOtp. injectMembers first fills the DataManager field
 * inherited from BaseActivity, through that class's injector, and then the presenter field. Each
 * value comes from its provider on every call.
 */
package com.torrora.activecash.ui.otpConfirmation;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityOtp_MembersInjector implements MembersInjector<ActivityOtp> {
  /**
   * This provider feeds the base-class field, not a field declared on ActivityOtp.
   */
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<OtpPresenter> mOtpPresenterProvider;

  public ActivityOtp_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<OtpPresenter> mOtpPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mOtpPresenterProvider = mOtpPresenterProvider;
  }

  public static MembersInjector<ActivityOtp> create(
      Provider<DataManager> mDatamanagerProvider, Provider<OtpPresenter> mOtpPresenterProvider) {
    return new ActivityOtp_MembersInjector(mDatamanagerProvider, mOtpPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOtp instance) {
    // The base-class field is set before the activity's own field, and each value is a fresh
    // provider get().
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMOtpPresenter(instance, mOtpPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.otpConfirmation.ActivityOtp.mOtpPresenter")
  public static void injectMOtpPresenter(ActivityOtp instance, OtpPresenter mOtpPresenter) {
    instance.mOtpPresenter = mOtpPresenter;
  }
}
