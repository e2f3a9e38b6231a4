/*
 * Marker view contract for the OTP screen; adds nothing to MvpView.
 */
package com.torrora.activecash.ui.otpConfirmation;

import com.torrora.activecash.ui.base.MvpView;

public interface OtpMvpView extends MvpView
{
}
