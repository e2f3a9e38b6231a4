/*
 * Lists what the presenter may call on the registration screen: dialogs, network check, toasts and
 * the first page load.
 */
package com.torrora.activecash.ui.otm;

import com.torrora.activecash.ui.base.MvpView;

public interface OtmRegistrationMvpView extends MvpView {
    void cancelProgressDialog();
    void displayProgressDialog(String msg);
    boolean isNetworkAvailable();
    void shortToast(String message);

    void loadPwaInitPage(String accessToken);
}
