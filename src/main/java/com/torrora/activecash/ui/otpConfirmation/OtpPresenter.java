/*
 * Presenter for the OTP screen that keeps no state beyond its DataManager. Each method forwards to
 * DataManager: reads and writes of OTP details, mobile number, email and PAN, setting the
 * PAN-verified flag, and sending or verifying an OTP. attachView and detachView only defer to the
 * base class.
 */
package com.torrora.activecash.ui.otpConfirmation;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel;
import com.torrora.activecash.data.model.otp.ValidateOtpInputModel;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class OtpPresenter extends BasePresenter<OtpMvpView> {

    private final DataManager mDataManager;

    @Inject
    public OtpPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void attachView(OtpMvpView baseUserInfoView) {
        super.attachView(baseUserInfoView);
    }


    @Override
    public void detachView() {
        super.detachView();
    }




    /**
     * Returns whatever saveOtpDetails last stored through DataManager, either an email or a PAN.
     */
    public String getOtpDetails() {
        return mDataManager.getOtpDetails();
    }

    public void saveOtpDetails(String emailOrPanNumber) {
        mDataManager.saveOtpDetails(emailOrPanNumber);
    }


    public String getMobileNumber() {
        return mDataManager.getMobileNumber();

    }

    public void savePanOTPVerified() {
        mDataManager.savePanOtpVerified();

    }

    public void saveMobileNumber(String mobileNumber) {
        mDataManager.saveMobileNumber(mobileNumber);
    }

    /**
     * Both network calls return nothing here, and the presenter keeps no record of pending
     * requests.
     */
    public void sendOtp(GenerateOtpInputModel generateOtpInputModel) {
        mDataManager.sendOtp(generateOtpInputModel);
    }

    public void verifyOtp(ValidateOtpInputModel validateOtpInputModel) {
        mDataManager.verifyOtp(validateOtpInputModel);
    }

    /**
     * Returns DataManager's user details object directly.
     */
    public UserDetailModel getUserDetails() {
        UserDetailModel userDetailModel = new UserDetailModel();
       return mDataManager.getUserDetails();
    }

    public void saveUserEmail(String email) {
        mDataManager.setUserEmail(email);
    }

    public String getUserEmail() {
        return mDataManager.getUserEmail();
    }

    /**
     * Reads the same getPanDetails value that OtmRegistrationPresenter puts in its login request.
     */
    public String getUserpan() {
        return mDataManager.getPanDetails();
    }
}
