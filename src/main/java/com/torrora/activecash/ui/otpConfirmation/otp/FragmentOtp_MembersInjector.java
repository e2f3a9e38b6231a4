/*
 * Dagger member injector for FragmentOtp. It holds a Provider of OtpPresenter and, on each
 * injectMembers call, takes one presenter from it and writes it into the fragment's mOtpPresenter
 * field.
 */
package com.torrora.activecash.ui.otpConfirmation.otp;

import com.torrora.activecash.ui.otpConfirmation.OtpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FragmentOtp_MembersInjector implements MembersInjector<FragmentOtp> {
  private final Provider<OtpPresenter> mOtpPresenterProvider;

  public FragmentOtp_MembersInjector(Provider<OtpPresenter> mOtpPresenterProvider) {
    this.mOtpPresenterProvider = mOtpPresenterProvider;
  }

  public static MembersInjector<FragmentOtp> create(
      Provider<OtpPresenter> mOtpPresenterProvider) {
    return new FragmentOtp_MembersInjector(mOtpPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOtp instance) {
    // Each call asks the provider again, so each injected fragment gets whatever presenter the
    // provider returns then.
    injectMOtpPresenter(instance, mOtpPresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp.mOtpPresenter")
  public static void injectMOtpPresenter(FragmentOtp instance, OtpPresenter mOtpPresenter) {
    instance.mOtpPresenter = mOtpPresenter;
  }
}
