/*
 * Logs the user in as soon as a view attaches, and routes the outcome back to that view. When the
 * network is up, it shows a progress dialog and passes DataManager.loginApi a JSON request built
 * from the stored PAN, device id, IP address and IMEI, plus the OS level. When an EventLoginResult
 * reaches onEvent, the dialog is closed. The view then gets either the error text or the returned
 * GUID for loadPwaInitPage. Resource strings are read through the view, so every step here expects
 * a view to be attached.
 */
package com.torrora.activecash.ui.otm;

import android.os.Build;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.login.LoginRequestModel;
import com.torrora.activecash.data.model.login.LoginResult;
import com.torrora.activecash.events.EventLoginResult;
import com.torrora.activecash.ui.base.BasePresenter;
import com.google.gson.Gson;

import javax.inject.Inject;

public class OtmRegistrationPresenter extends BasePresenter<OtmRegistrationMvpView> {
    private final DataManager mDataManager;

    @Inject
    public OtmRegistrationPresenter(DataManager dataManager) {mDataManager = dataManager;
    }

    @Override
    public void attachView(OtmRegistrationMvpView mvpView) {
        super.attachView(mvpView);
        // When offline, only a toast is shown and no request is sent, so no progress dialog is
        // left open waiting for a result.
        if (getMvpView().isNetworkAvailable()) {
            getMvpView().displayProgressDialog(getString(R.string.please_wait));
            login();
        }else {
            getMvpView().shortToast(getString(R.string.no_internet));

        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * The active flag is always 1, and OS reads like "ANDROID 33" on SDK level 33; Gson turns the
     * model into the string loginApi takes.
     */
    private String getLoginRequest(){
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setPANNumber(mDataManager.getPanDetails());
        loginRequestModel.setDeviceId(mDataManager.getDeviceId());
        loginRequestModel.setIPAddress(mDataManager.getIpAddress());
        loginRequestModel.setIMEI(mDataManager.getImei());
        loginRequestModel.setOS("ANDROID " + Build.VERSION.SDK_INT);
        loginRequestModel.setActive(1);

        return new Gson().toJson(loginRequestModel);
    }

    /**
     * Strings come from the attached view, not from a Context held here.
     */
    private String getString(int stringId) {
        return getMvpView().getString(stringId);
    }

    private void login() {
        mDataManager.loginApi(getLoginRequest());

    }

    public void onEvent(EventLoginResult event) {
        // The dialog is cancelled before branching, so it closes on error and on success alike.
        getMvpView().cancelProgressDialog();

        if (event.isError) {
            getMvpView().shortToast(event.mError.getMessage());
        } else {
            handleLoginResult(event.getModel());
        }
    }

    private void handleLoginResult(LoginResult resultModel) {
        String guid = resultModel.getGuid();
        // An empty GUID counts as a failed login and gets the generic error toast instead of the
        // page load.
        if (guid.isEmpty()){
            getMvpView().shortToast(getString(R.string.something_went_wrong));
        }else {
            getMvpView().loadPwaInitPage(guid);
        }

    }
}
