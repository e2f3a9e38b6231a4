package com.torrora.activecash.ui.mPin;

import com.torrora.activecash.ui.base.MvpView;

/**
 * View contract of the MPIN create and check screens.
 */
public interface MpinMvpView extends MvpView {

    /** The MPIN was set or matched; the screen closes with result 1. */
    void loginSuccess();

    /** The entered MPIN did not match. */
    void showError();

    void openSplashScreen();

    /** Unlocked another way (fingerprint). */
    void proceed();

    void onBackPressed();
}
