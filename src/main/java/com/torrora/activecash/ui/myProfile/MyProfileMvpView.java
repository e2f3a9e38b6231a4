/*
 * View contract for the profile screen, adding one callback for OTP success.
 */
package com.torrora.activecash.ui.myProfile;

import com.torrora.activecash.ui.base.MvpView;

public interface MyProfileMvpView extends MvpView {
    void informOtpSuccessInInitialFragment();
}
